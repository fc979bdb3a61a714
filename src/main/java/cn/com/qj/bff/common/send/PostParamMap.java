/*
 * Holds the named parameters of one service call, plus that call's API code. The API code is set
 * once at construction and kept outside the map entries. putParamToJson stores a value as its JSON
 * text instead of the object itself.
 */
package cn.com.qj.bff.common.send;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;

/**
 * 服务调用参数：API 编码及其参数
 */
public class PostParamMap<K, V> extends HashMap<K, V> {

	private static final long serialVersionUID = 1L;

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final String apiCode;

	public PostParamMap(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiCode() {
		return apiCode;
	}

	public void putParam(K key, V value) {
		put(key, value);
	}

	/**
	 * 参数以 JSON 文本传递
	 */
	@SuppressWarnings("unchecked")
	public void putParamToJson(K key, Object value) {
		try {
			put(key, (V) MAPPER.writeValueAsString(value));
		} catch (JsonProcessingException e) {
			// A value that Jackson cannot serialize surfaces here as an unchecked
			// IllegalArgumentException, so callers need no throws clause.
			throw new IllegalArgumentException(e);
		}
	}
}
