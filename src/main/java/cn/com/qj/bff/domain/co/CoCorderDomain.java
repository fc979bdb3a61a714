/*
 * Plain bean for an order, holding its id and code, a user info code, the tenant and a data state;
 * each getter and setter maps straight onto its field.
 */
package cn.com.qj.bff.domain.co;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 订单
 */
public class CoCorderDomain extends BaseDomain implements Serializable {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer fields stay null when a value is absent, where an int would silently default
	 * to 0.
	 */
	private Integer corderId;

	private String corderCode;

	private String userinfoCode;

	private String tenantCode;

	private Integer dataState;

	public Integer getCorderId() {
		return corderId;
	}

	public void setCorderId(Integer corderId) {
		this.corderId = corderId;
	}

	public String getCorderCode() {
		return corderCode;
	}

	public void setCorderCode(String corderCode) {
		this.corderCode = corderCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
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
