/*
 * Wraps an SLF4J logger so that an error code and a message are written together at error level.
 */
package cn.com.qj.bff.core.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志：编码与信息一并记录
 */
public class CodeLogger {

	private final Logger logger;

	public CodeLogger(Class<?> clazz) {
		this.logger = LoggerFactory.getLogger(clazz);
	}

	public void error(String code, Object message) {
		// Writes the code, a space, then the message's string form; for example, code E01 with
		// message failed logs as E01 failed.
		logger.error("{} {}", code, message);
	}
}
