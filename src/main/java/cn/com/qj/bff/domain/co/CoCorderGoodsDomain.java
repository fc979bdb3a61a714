/*
 * Plain bean for one order line, holding an order code, a SKU code, a quantity, the tenant and a
 * data state.
 */
package cn.com.qj.bff.domain.co;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单商品
 */
public class CoCorderGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer corderGoodsId;

	/**
	 * Same name and type as CoCorderDomain's corderCode field.
	 */
	private String corderCode;

	private String skuCode;

	/**
	 * BigDecimal keeps the exact decimal value read from JSON, with no binary floating-point
	 * rounding.
	 */
	private BigDecimal goodsNum;

	private String tenantCode;

	private Integer dataState;

	public Integer getCorderGoodsId() {
		return corderGoodsId;
	}

	public void setCorderGoodsId(Integer corderGoodsId) {
		this.corderGoodsId = corderGoodsId;
	}

	public String getCorderCode() {
		return corderCode;
	}

	public void setCorderCode(String corderCode) {
		this.corderCode = corderCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
