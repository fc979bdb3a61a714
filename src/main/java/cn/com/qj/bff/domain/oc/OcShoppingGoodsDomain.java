/*
 * Plain bean for one cart item, holding its own id, a shoppingId of the same type as
 * OcShoppingDomain's, a SKU code, a quantity, the tenant and a data state.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 购物车商品
 */
public class OcShoppingGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer shoppingGoodsId;

	/**
	 * Same name and type as the id field of OcShoppingDomain.
	 */
	private Integer shoppingId;

	private String skuCode;

	/**
	 * BigDecimal keeps the quantity's exact decimal value, with no binary floating-point rounding.
	 */
	private BigDecimal goodsNum;

	private String tenantCode;

	private Integer dataState;

	public Integer getShoppingGoodsId() {
		return shoppingGoodsId;
	}

	public void setShoppingGoodsId(Integer shoppingGoodsId) {
		this.shoppingGoodsId = shoppingGoodsId;
	}

	public Integer getShoppingId() {
		return shoppingId;
	}

	public void setShoppingId(Integer shoppingId) {
		this.shoppingId = shoppingId;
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
