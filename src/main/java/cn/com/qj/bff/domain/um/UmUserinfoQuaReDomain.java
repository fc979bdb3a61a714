/*
 * Reply bean with a single userinfoCode field and its accessors.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 用户资质
 */
public class UmUserinfoQuaReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userinfoCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
