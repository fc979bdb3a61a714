/*
 * Runs the cart and cart-line web calls end to end through MockMvc and the gateway. Each CSV row
 * supplies the URL folder, the entity name used in the action names, the id parameter and one text
 * field to write. The tests cover save, get, update, delete, the state update guarded by the old
 * state, and a paged query.
 */
package cn.com.qj.bff.controller.oc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.GatewayTest;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The cart calls, through both controllers: /web/oc/{path}/{action}{Name}.json with the id {idName} and a text field.
 */
class OcShoppingConTest extends GatewayTest {

	/**
	 * Columns: URL folder, entity name, id parameter, text field; a row feeds each parameterized
	 * test once.
	 */
	private static final String CARTS = "ocshopping, OcShopping, shoppingId, memberCode";

	private static final String LINES = "ocshoppinggoods, OcShoppingGoods, shoppingGoodsId, skuCode";

	@Autowired
	private MockMvc mvc;

	/**
	 * params are read as name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException
	 * on the last name.
	 */
	private ResultActions call(String path, String action, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post("/web/oc/" + path + "/" + action + ".json");
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request);
	}

	private String save(String path, String name, String field, String value) throws Exception {
		String reply = call(path, "save" + name, field, value).andReturn().getResponse().getContentAsString();
		// The save reply's dataObj is the new record's id, turned into text so it can be sent back
		// as a request parameter.
		return JsonPath.read(reply, "$.dataObj").toString();
	}

	@ParameterizedTest
	@CsvSource({ CARTS, LINES })
	void saveGetUpdateDelete(String path, String name, String idName, String field) throws Exception {
		String id = save(path, name, field, "crud-1");
		// The test never sends a tenantCode, so "00000000" in the reply shows that the call path
		// fills it in.
		call(path, "get" + name, idName, id).andExpect(jsonPath(field).value("crud-1")).andExpect(jsonPath("tenantCode").value("00000000"));
		call(path, "update" + name, idName, id, field, "crud-2").andExpect(jsonPath("success").value(true));
		// The record is still in dataState 0 after an update, so an update leaves the state alone.
		call(path, "get" + name, idName, id).andExpect(jsonPath(field).value("crud-2")).andExpect(jsonPath("dataState").value(0));
		call(path, "delete" + name, idName, id).andExpect(jsonPath("success").value(true));
		// After a delete, get answers with an empty body, not a failure envelope.
		call(path, "get" + name, idName, id).andExpect(content().string(""));
		call(path, "delete" + name, idName, id).andExpect(jsonPath("success").value(false));
		// With no id at all, delete fails and errorCode is "error".
		call(path, "delete" + name).andExpect(jsonPath("success").value(false)).andExpect(jsonPath("errorCode").value("error"));
	}

	@ParameterizedTest
	@CsvSource({ CARTS, LINES })
	void updateStateOnlyFromTheOldState(String path, String name, String idName, String field) throws Exception {
		String id = save(path, name, field, "state");
		call(path, "update" + name + "State", idName, id, "dataState", "1", "oldDataState", "0").andExpect(jsonPath("success").value(true));
		// Fails because the record has been in state 1 since the previous call, not 0; the get
		// below confirms it stayed at 1.
		call(path, "update" + name + "State", idName, id, "dataState", "2", "oldDataState", "0").andExpect(jsonPath("success").value(false));
		call(path, "get" + name, idName, id).andExpect(jsonPath("dataState").value(1));
	}

	@ParameterizedTest
	@CsvSource({ CARTS, LINES })
	void queryPageFiltersNewestFirst(String path, String name, String idName, String field) throws Exception {
		save(path, name, field, "page-a");
		save(path, name, field, "page-b");
		save(path, name, field, "other");
		// Other tests save other field values, so exactly the two "page-" records match, total 2.
		// With rows 1, page 1 holds the newest, "page-b"; page 2 holds "page-a".
		call(path, "query" + name + "Page", field, "page-", "rows", "1").andExpect(jsonPath("total").value(2))
				.andExpect(jsonPath("list.length()").value(1)).andExpect(jsonPath("list[0]." + field).value("page-b"));
		call(path, "query" + name + "Page", field, "page-", "rows", "1", "page", "2").andExpect(jsonPath("list[0]." + field).value("page-a"));
	}
}
