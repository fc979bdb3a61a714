package cn.com.qj.bff.stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform's service gateway, which belongs to the platform's maker and can't be had here. One small
 * program that keeps every record in memory, one table a kind, and does what each API code asks. It takes a form POST
 * (field method: the API code; the params in their string form, JSON text for objects) and answers JSON. Its only
 * argument is the port (8090 by default).
 */
public class StubGateway {

	private static final Pattern GENERIC = Pattern.compile("(save|update|delete|get|query)(\\w+?)(State|Page)?");

	private final ObjectMapper mapper = new ObjectMapper();

	private final Map<String, Map<Integer, Map<String, Object>>> tables = new HashMap<>();

	private final Map<String, Integer> lastIds = new HashMap<>();

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
	}

	/**
	 * @param port
	 *            0 for any free port
	 * @return the started server
	 */
	public static HttpServer start(int port) throws IOException {
		StubGateway gateway = new StubGateway();
		for (String kind : new String[] { "Shopping", "ShoppingGoods", "Corder", "CorderGoods", "GoodsClass" }) {
			gateway.tables.put(kind, new LinkedHashMap<>());
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", gateway::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
			}
		}
		byte[] reply;
		try {
			Object result = answer(params.get("method"), params);
			reply = null == result ? new byte[0] : mapper.writeValueAsBytes(result);
		} catch (Exception e) {
			reply = mapper.writeValueAsBytes(reply(false, String.valueOf(e), null));
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}

	private Object answer(String code, Map<String, String> p) throws IOException {
		String method = code.substring(code.lastIndexOf('.') + 1);
		switch (method) {
		case "getCorder":
			return withGoods(tables.get("Corder").get(id(p.get("corderId"))));
		case "getCorderByCode":
			return withGoods(find("Corder", filter(p, "tenantCode", "corderCode")));
		case "deleteCorderByCode":
			return delete("Corder", find("Corder", filter(p, "tenantCode", "corderCode")));
		case "updateCorderStateByCode":
			return updateState(find("Corder", filter(p, "tenantCode", "corderCode")), p);
		case "saveCorderBatch":
		case "saveCorderBatchByUserQua":
			Map<String, Object> qua = json(p.get("umUserinfoQuaReDomain"));
			List<Integer> ids = new ArrayList<>();
			for (Map<String, Object> corder : jsonList(p.get("coCorderDomainList"))) {
				if (null != qua) {
					corder.put("userinfoCode", qua.get("userinfoCode"));
				}
				ids.add(save("Corder", corder));
			}
			return reply(true, null, ids);
		case "saveCorderStr":
			Map<String, Object> corder = json(p.get("coCorderDomain"));
			Integer corderId = save("Corder", corder);
			saveLines(tables.get("Corder").get(corderId), corder);
			return reply(true, null, corderId);
		case "updateCorderAndGoods":
			Map<String, Object> changed = json(p.get("coCorderReDomain"));
			Map<String, Object> updated = update("Corder", changed);
			return Boolean.TRUE.equals(updated.get("success")) ? saveLines(tables.get("Corder").get(changed.get("corderId")), changed) : updated;
		case "queryCorderGoodsRefundPage":
			return page(tables.get("CorderGoods").values(), json(p.get("map")));
		case "getGoodsClassByCode":
			return find("GoodsClass", filter(json(p.get("map")), "tenantCode", "goodsClassCode"));
		case "delGoodsClassByCode":
			return delete("GoodsClass", find("GoodsClass", filter(json(p.get("map")), "tenantCode", "goodsClassCode")));
		case "updateStateList":
			Map<String, Object> inState = filter(p, "tenantCode", "goodsClassHide");
			inState.put("dataState", p.get("oldDataState"));
			for (Map<String, Object> goodsClass : select(tables.get("GoodsClass").values(), inState, false)) {
				goodsClass.put("dataState", Integer.valueOf(p.get("dataState")));
			}
			return reply(true, null, null);
		case "sendupdateOrder":
			for (Map<String, Object> goodsClass : jsonList(p.get("rsGoodsClassDomains"))) {
				Map<String, Object> reply = update("GoodsClass", goodsClass);
				if (!Boolean.TRUE.equals(reply.get("success"))) {
					return reply;
				}
			}
			return reply(true, null, null);
		case "queryGoodsClassByParent":
			return tree(p, p.get("goodsClassParentcode"));
		case "queryGoodsClassByParentAndChild":
			Map<String, Object> parentFilter = filter(p, "tenantCode");
			parentFilter.put("goodsClassCode", p.get("goodsClassParentcode"));
			Map<String, Object> parent = find("GoodsClass", parentFilter);
			if (null == parent) {
				return Collections.emptyList();
			}
			parent = new LinkedHashMap<>(parent);
			parent.put("childList", tree(p, p.get("goodsClassParentcode")));
			return Collections.singletonList(parent);
		default:
			return generic(code, method, p);
		}
	}

	/**
	 * save / update / delete / get / update...State / query...Page of any kind; the domain comes as
	 * {first part of the code}{Kind}Domain, the id as {kind}Id
	 */
	private Object generic(String code, String method, Map<String, String> p) throws IOException {
		Matcher m = GENERIC.matcher(method);
		if (!m.matches() || !tables.containsKey(m.group(2))) {
			return reply(false, "unknown API code " + code, null);
		}
		String kind = m.group(2);
		Map<Integer, Map<String, Object>> table = tables.get(kind);
		String domain = code.substring(0, code.indexOf('.')) + kind + "Domain";
		Map<String, Object> record = table.get(id(p.get(idName(kind))));
		switch (m.group(1) + (null == m.group(3) ? "" : m.group(3))) {
		case "save":
			return reply(true, null, save(kind, json(p.get(domain))));
		case "update":
			return update(kind, json(p.get(domain)));
		case "delete":
			return delete(kind, record);
		case "get":
			return record;
		case "updateState":
			return updateState(record, p);
		case "queryPage":
			return page(table.values(), json(p.get("map")));
		default:
			return reply(false, "unknown API code " + code, null);
		}
	}

	private Integer save(String kind, Map<String, Object> domain) {
		Map<String, Object> record = fields(domain);
		Integer id = lastIds.merge(kind, 1, Integer::sum);
		record.put(idName(kind), id);
		record.putIfAbsent("dataState", 0);
		tables.get(kind).put(id, record);
		return id;
	}

	private Map<String, Object> update(String kind, Map<String, Object> domain) {
		Map<String, Object> record = tables.get(kind).get(domain.get(idName(kind)));
		if (null == record) {
			return reply(false, "no " + kind + " " + domain.get(idName(kind)), null);
		}
		record.putAll(fields(domain));
		return reply(true, null, null);
	}

	private Map<String, Object> delete(String kind, Map<String, Object> record) {
		if (null == record || !tables.get(kind).values().remove(record)) {
			return reply(false, "no such " + kind, null);
		}
		return reply(true, null, null);
	}

	/**
	 * sets dataState when the record is in oldDataState, and each entry of the param map
	 */
	private Map<String, Object> updateState(Map<String, Object> record, Map<String, String> p) throws IOException {
		if (null == record || !String.valueOf(record.get("dataState")).equals(p.get("oldDataState"))) {
			return reply(false, "no record in dataState " + p.get("oldDataState"), null);
		}
		record.put("dataState", Integer.valueOf(p.get("dataState")));
		Map<String, Object> map = json(p.get("map"));
		if (null != map) {
			record.putAll(map);
		}
		return reply(true, null, null);
	}

	/**
	 * the records that equal every entry of the map but order, fuzzy, page and rows (contain it, for text, when fuzzy)
	 */
	private Map<String, Object> page(Collection<Map<String, Object>> records, Map<String, Object> map) {
		Map<String, Object> filter = null == map ? new HashMap<>() : new HashMap<>(map);
		boolean fuzzy = "true".equals(String.valueOf(filter.remove("fuzzy")));
		boolean newestFirst = "true".equals(String.valueOf(filter.remove("order")));
		Object page = filter.remove("page");
		Object rows = filter.remove("rows");
		int size = null == rows ? 10 : Integer.parseInt(rows.toString());
		List<Map<String, Object>> list = select(records, filter, fuzzy);
		if (newestFirst) {
			Collections.reverse(list);
		}
		int from = Math.min((null == page ? 0 : Integer.parseInt(page.toString()) - 1) * size, list.size());
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("list", list.subList(from, Math.min(from + size, list.size())));
		result.put("total", list.size());
		return result;
	}

	/**
	 * the classes under a parent code, each with its childList filled down the tree, in goodsClassSort order
	 */
	private List<Map<String, Object>> tree(Map<String, String> p, String parentcode) {
		Map<String, Object> filter = filter(p, "tenantCode", "goodsClassType", "channelCode");
		filter.put("goodsClassParentcode", parentcode);
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> goodsClass : select(tables.get("GoodsClass").values(), filter, false)) {
			Map<String, Object> node = new LinkedHashMap<>(goodsClass);
			node.put("childList", tree(p, (String) goodsClass.get("goodsClassCode")));
			list.add(node);
		}
		list.sort(Comparator.comparing(node -> (Integer) node.get("goodsClassSort"), Comparator.nullsLast(Comparator.naturalOrder())));
		return list;
	}

	/**
	 * saves each line of the order's goodsList (a line with an id is updated) with the order's corderCode and tenantCode
	 */
	private Map<String, Object> saveLines(Map<String, Object> corder, Map<String, Object> domain) {
		List<Map<String, Object>> lines = (List<Map<String, Object>>) domain.get("goodsList");
		for (Map<String, Object> line : null == lines ? new ArrayList<Map<String, Object>>() : lines) {
			line.put("corderCode", corder.get("corderCode"));
			line.put("tenantCode", corder.get("tenantCode"));
			if (null == line.get("corderGoodsId")) {
				save("CorderGoods", line);
			} else {
				update("CorderGoods", line);
			}
		}
		return reply(true, null, corder.get("corderId"));
	}

	private Map<String, Object> withGoods(Map<String, Object> corder) {
		if (null == corder) {
			return null;
		}
		Map<String, Object> result = new LinkedHashMap<>(corder);
		result.put("goodsList", select(tables.get("CorderGoods").values(), filter(corder, "tenantCode", "corderCode"), false));
		return result;
	}

	private Map<String, Object> find(String kind, Map<String, Object> filter) {
		List<Map<String, Object>> found = select(tables.get(kind).values(), filter, false);
		return found.isEmpty() ? null : found.get(0);
	}

	private static List<Map<String, Object>> select(Collection<Map<String, Object>> records, Map<String, Object> filter, boolean fuzzy) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> record : records) {
			if (matches(record, filter, fuzzy)) {
				list.add(record);
			}
		}
		return list;
	}

	private static boolean matches(Map<String, Object> record, Map<String, Object> filter, boolean fuzzy) {
		for (Map.Entry<String, Object> entry : filter.entrySet()) {
			Object value = record.get(entry.getKey());
			String wanted = String.valueOf(entry.getValue());
			if (!(fuzzy && value instanceof String ? ((String) value).contains(wanted) : String.valueOf(value).equals(wanted))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * the entries of the given keys that the source holds
	 */
	private static Map<String, Object> filter(Map<String, ?> source, String... keys) {
		Map<String, Object> filter = new HashMap<>();
		for (String key : keys) {
			if (source.containsKey(key)) {
				filter.put(key, source.get(key));
			}
		}
		return filter;
	}

	/**
	 * the domain's non-null fields, lists left out
	 */
	private static Map<String, Object> fields(Map<String, Object> domain) {
		Map<String, Object> fields = new LinkedHashMap<>(domain);
		fields.values().removeIf(value -> null == value || value instanceof List);
		return fields;
	}

	private static Map<String, Object> reply(boolean success, String msg, Object dataObj) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("success", success);
		reply.put("errorCode", success ? null : "error");
		reply.put("msg", msg);
		reply.put("dataObj", dataObj);
		return reply;
	}

	private static String idName(String kind) {
		return Character.toLowerCase(kind.charAt(0)) + kind.substring(1) + "Id";
	}

	private static Integer id(String text) {
		return null == text ? null : Integer.valueOf(text);
	}

	private Map<String, Object> json(String text) throws IOException {
		return null == text ? null : mapper.readValue(text, Map.class);
	}

	private List<Map<String, Object>> jsonList(String text) throws IOException {
		return mapper.readValue(text, List.class);
	}
}
