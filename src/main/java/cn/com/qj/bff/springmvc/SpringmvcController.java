/*
 * Base controller that gives subclasses a logger, a tenant code taken from configuration, and a
 * helper that flattens request parameters into a map.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.log.CodeLogger;

import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Value;

/**
 * 控制器基类
 */
public abstract class SpringmvcController {

	protected final CodeLogger logger = new CodeLogger(getClass());

	@Value("${bff.tenantCode}")
	private String tenantCode;

	protected abstract String getContext();

	/**
	 * @return 本 BFF 服务的租户
	 */
	protected String getTenantCode(HttpServletRequest request) {
		// The request is ignored; this returns the configured value unless a subclass overrides
		// it.
		return tenantCode;
	}

	/**
	 * 请求中非空的参数，加上租户
	 */
	protected Map<String, Object> assemMapParam(HttpServletRequest request) {
		Map<String, Object> paramMap = new HashMap<>();
		// Only each parameter's first value is kept, and a blank first value is skipped; for
		// example, a=1&a=2&b= gives {a=1}.
		request.getParameterMap().forEach((key, values) -> {
			if (StringUtils.isNotBlank(values[0])) {
				paramMap.put(key, values[0]);
			}
		});
		// Put after the loop, so it replaces any tenantCode sent in the request.
		paramMap.put("tenantCode", getTenantCode(request));
		return paramMap;
	}
}
