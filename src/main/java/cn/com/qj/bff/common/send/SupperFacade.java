/*
 * Base for gateway facades: gives each subclass a logger named after its runtime class and an
 * injected HtmlIBaseService, which is filled only when the subclass is a Spring bean.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.log.CodeLogger;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 服务门面基类
 */
public abstract class SupperFacade {

	protected final CodeLogger logger = new CodeLogger(getClass());

	@Autowired
	protected HtmlIBaseService htmlIBaseService;
}
