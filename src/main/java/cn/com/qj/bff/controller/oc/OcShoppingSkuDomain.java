/*
 * Plain holder for one cart SKU entry: its id, code, BigDecimal quantity, channel code and
 * preferential price, each read and written through getters and setters that do no checks and
 * derive nothing.
 */
package cn.com.qj.bff.controller.oc;

import java.math.BigDecimal;

public class OcShoppingSkuDomain{
	private Integer skuId;
	private String skuCode;
	private BigDecimal goodsNum;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * The channel code field is declared after its accessors, but it is still an ordinary instance
	 * field.
	 */
	private String channelCode;
	
	private  BigDecimal PreferentialPrice;
	
	

	public BigDecimal getPreferentialPrice() {
		return PreferentialPrice;
	}

	public void setPreferentialPrice(BigDecimal preferentialPrice) {
		PreferentialPrice = preferentialPrice;
	}

	public OcShoppingSkuDomain() {

	}

	/**
	 * Only skuId and goodsNum are set here, so skuCode, channelCode and PreferentialPrice start as
	 * null.
	 */
	public OcShoppingSkuDomain(Integer skuId, BigDecimal goodsNum) {
		this.skuId = skuId;
		this.goodsNum = goodsNum;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

}
