/*
 * Posts a gateway call as an HTML form and maps the JSON reply into a Java type chosen by the
 * caller. The four public methods differ only in the Jackson JavaType they build: a plain class,
 * SupQueryResult of a class, or List of a class. Each one delegates to send, which turns the
 * PostParamMap into form fields, posts them to the configured gateway URL and parses the reply.
 * One injected ObjectMapper is used both to build those types and to read every reply.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * 发送端：把 PostParamMap 以表单提交到服务网关，读取 JSON 应答
 */
@Service
public class HtmlIBaseService {

	/**
	 * Built here instead of injected, so it uses RestTemplate defaults, and the one instance is
	 * shared by every call on this singleton bean.
	 */
	private final RestTemplate restTemplate = new RestTemplate();

	@Autowired
	private ObjectMapper objectMapper;

	@Value("${laser.gateway.url}")
	private String gatewayUrl;

	public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
		return send(pmap, objectMapper.constructType(HtmlJsonReBean.class));
	}

	public <T> T senReObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		return send(pmap, objectMapper.constructType(clazz));
	}

	public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		// Building SupQueryResult<T> keeps the page's rows typed as T; without it Jackson would
		// read them as plain maps.
		return send(pmap, objectMapper.getTypeFactory().constructParametricType(SupQueryResult.class, clazz));
	}

	public <T> List<T> getForList(PostParamMap<String, Object> pmap, Class<T> clazz) {
		return send(pmap, objectMapper.getTypeFactory().constructCollectionType(List.class, clazz));
	}

	/**
	 * 表单字段 method 为 API 编码，其余为参数的字符串形式；空应答为 null
	 */
	private <T> T send(PostParamMap<String, Object> pmap, JavaType type) {
		// Example: api code oc.shopping.getShopping with shoppingId 12 becomes the form fields
		// method=oc.shopping.getShopping and shoppingId=12. Because the body is a MultiValueMap,
		// RestTemplate sends it form-encoded.
		MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
		form.add("method", pmap.getApiCode());
		pmap.forEach((key, value) -> {
			// Null values are dropped instead of being sent as the text null. Other values go
			// through String.valueOf, so an object arrives as its toString form.
			if (null != value) {
				form.add(key, String.valueOf(value));
			}
		});
		String json = restTemplate.postForObject(gatewayUrl, form, String.class);
		// A blank reply yields null, so every public method here can return null.
		if (StringUtils.isBlank(json)) {
			return null;
		}
		try {
			return objectMapper.readValue(json, type);
		} catch (IOException e) {
			// JSON that cannot be parsed becomes an IllegalStateException carrying the api code
			// and the raw reply. Network and HTTP errors from RestTemplate propagate unchanged.
			throw new IllegalStateException(pmap.getApiCode() + ": " + json, e);
		}
	}
}
