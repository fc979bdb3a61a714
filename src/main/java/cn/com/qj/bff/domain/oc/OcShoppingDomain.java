/*
 * Plain bean for a shopping cart record, keyed by shoppingId, with a member code, the tenant and a
 * data state.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 购物车
 */
public class OcShoppingDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed so that an unset id stays null instead of defaulting to 0.
	 */
	private Integer shoppingId;

	private String memberCode;

	private String tenantCode;

	private Integer dataState;

	public Integer getShoppingId() {
		return shoppingId;
	}

	public void setShoppingId(Integer shoppingId) {
		this.shoppingId = shoppingId;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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
