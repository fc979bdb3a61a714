/*
 * Plain bean for a goods class, holding its id and code, a parent code, a type, a class tree code,
 * a channel code, a hide flag, a sort value, the tenant and a data state.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 类目
 */
public class RsGoodsClassDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer goodsClassId;

	private String goodsClassCode;

	/**
	 * A String, so a parent is referenced by its code and not by the Integer id.
	 */
	private String goodsClassParentcode;

	private String goodsClassType;

	private String classtreeCode;

	private String channelCode;

	/**
	 * Kept as a String instead of a boolean, so its values arrive as text.
	 */
	private String goodsClassHide;

	/**
	 * Boxed and therefore nullable, so any ordering on this field must handle missing values.
	 */
	private Integer goodsClassSort;

	private String tenantCode;

	private Integer dataState;

	public Integer getGoodsClassId() {
		return goodsClassId;
	}

	public void setGoodsClassId(Integer goodsClassId) {
		this.goodsClassId = goodsClassId;
	}

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

	public String getGoodsClassParentcode() {
		return goodsClassParentcode;
	}

	public void setGoodsClassParentcode(String goodsClassParentcode) {
		this.goodsClassParentcode = goodsClassParentcode;
	}

	public String getGoodsClassType() {
		return goodsClassType;
	}

	public void setGoodsClassType(String goodsClassType) {
		this.goodsClassType = goodsClassType;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getGoodsClassHide() {
		return goodsClassHide;
	}

	public void setGoodsClassHide(String goodsClassHide) {
		this.goodsClassHide = goodsClassHide;
	}

	public Integer getGoodsClassSort() {
		return goodsClassSort;
	}

	public void setGoodsClassSort(Integer goodsClassSort) {
		this.goodsClassSort = goodsClassSort;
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
