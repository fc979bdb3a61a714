/*
 * Drives RsGoodsClassService against the gateway for goods classes: CRUD, lookup by code, paging,
 * guarded state changes, child trees and subtree code lists. Each test uses its own tenant code
 * (rs14 to rs20) because records persist in the shared gateway. save returns the domain with the
 * id from the reply set on it, so it can be updated or re-sorted later. The tree helper builds a
 * small three-level tree per tenant.
 */
package cn.com.qj.bff.service.rs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.GatewayTest;
import cn.com.qj.bff.domain.rs.RsGoodsClassDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RsGoodsClassServiceTest extends GatewayTest {

	@Autowired
	private RsGoodsClassService rsGoodsClassService;

	private RsGoodsClassDomain save(String tenantCode, String code, String parentcode, Integer sort) {
		RsGoodsClassDomain goodsClass = new RsGoodsClassDomain();
		goodsClass.setTenantCode(tenantCode);
		goodsClass.setGoodsClassCode(code);
		// The class-tree code is derived as "t-" plus the class code, so the subtree test can tell
		// the two code lists apart.
		goodsClass.setClasstreeCode("t-" + code);
		goodsClass.setGoodsClassParentcode(parentcode);
		goodsClass.setGoodsClassSort(sort);
		// dataObj of the save reply is the new class's Integer id.
		goodsClass.setGoodsClassId((Integer) rsGoodsClassService.saveGoodsClass(goodsClass).getDataObj());
		return goodsClass;
	}

	/** A, under it A1 (sort 2) and A2 (sort 1), under A1 A11 */
	private RsGoodsClassDomain tree(String tenantCode) {
		// "0" is the parent code used for a top-level class.
		save(tenantCode, "A", "0", 1);
		RsGoodsClassDomain a1 = save(tenantCode, "A1", "A", 2);
		save(tenantCode, "A2", "A", 1);
		save(tenantCode, "A11", "A1", 1);
		return a1;
	}

	@Test
	void saveGetUpdateDelete() {
		RsGoodsClassDomain goodsClass = save("rs14", "c", "0", 1);
		goodsClass.setGoodsClassHide("1");
		assertTrue(rsGoodsClassService.updateGoodsClass(goodsClass).isSuccess());
		assertEquals("1", rsGoodsClassService.getGoodsClass(goodsClass.getGoodsClassId()).getGoodsClassHide());
		assertTrue(rsGoodsClassService.deleteGoodsClass(goodsClass.getGoodsClassId()).isSuccess());
		assertNull(rsGoodsClassService.getGoodsClass(goodsClass.getGoodsClassId()));
	}

	@Test
	void byCode() {
		save("rs15", "d", "0", 1);
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", "rs15");
		map.put("goodsClassCode", "d");
		// The map carries tenantCode and goodsClassCode; the class saved as "d" comes back with
		// class-tree code "t-d".
		assertEquals("t-d", rsGoodsClassService.getGoodsClassByCode(map).getClasstreeCode());
		assertTrue(rsGoodsClassService.delGoodsClassByCode(map).isSuccess());
		assertNull(rsGoodsClassService.getGoodsClassByCode(map));
	}

	@Test
	void queryPage() {
		save("rs17", "e", "0", 1);
		save("rs17", "f", "0", 1);
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", "rs17");
		map.put("page", 2);
		map.put("rows", 1);
		assertEquals(2, rsGoodsClassService.queryGoodsClassPage(map).getTotal());
		// With rows 1, page 2 holds the second class saved under rs17, "f", while total still
		// counts both.
		assertEquals("f", rsGoodsClassService.queryGoodsClassPage(map).getList().get(0).getGoodsClassCode());
	}

	@Test
	void updateStatesOnlyFromTheOldState() {
		Integer id = save("rs16", "a", "0", 1).getGoodsClassId();
		Integer other = save("rs16", "b", "0", 1).getGoodsClassId();
		Integer otherTenant = save("rs16b", "a", "0", 1).getGoodsClassId();
		// From 0 to 2 succeeds; the next call expects old state 0 again and fails, because the
		// class is now in 2.
		assertTrue(rsGoodsClassService.updateGoodsClassState(id, 2, 0).isSuccess());
		assertFalse(rsGoodsClassService.updateGoodsClassState(id, 3, 0).isSuccess());
		// Moves only rs16's classes still in state 0 to 1. The class at 2 keeps 2, "b" goes to 1,
		// and the same code under tenant rs16b stays 0.
		assertTrue(rsGoodsClassService.updateStateList("rs16", 1, 0, null).isSuccess());
		assertEquals(2, rsGoodsClassService.getGoodsClass(id).getDataState());
		assertEquals(1, rsGoodsClassService.getGoodsClass(other).getDataState());
		assertEquals(0, rsGoodsClassService.getGoodsClass(otherTenant).getDataState());
	}

	@Test
	void treesUnderAParent() {
		tree("rs18");
		List<RsGoodsClassReDomain> children = rsGoodsClassService.queryGoodsClassByParent("A", null, null, "rs18");
		// Children of A come in goodsClassSort order, so A2 (sort 1) comes before A1 (sort 2), and
		// A1 at index 1 carries A11 in its childList.
		assertEquals("A2", children.get(0).getGoodsClassCode());
		assertEquals("A11", children.get(1).getChildList().get(0).getGoodsClassCode());
		// Unlike queryGoodsClassByParent, this returns the parent class itself, A, with its 2
		// direct children.
		RsGoodsClassReDomain parent = rsGoodsClassService.queryGoodsClassByParentAndChild("A", null, null, "rs18").get(0);
		assertEquals("A", parent.getGoodsClassCode());
		assertEquals(2, parent.getChildList().size());
	}

	@Test
	void codesOfASubtree() {
		tree("rs19");
		// The whole subtree under A is returned, as class-tree codes by getGoodsClass and as class
		// codes by getGoodsClassAllByPcode.
		assertEquals(Arrays.asList("t-A2", "t-A1", "t-A11"), rsGoodsClassService.getGoodsClass("A", null, null, "rs19"));
		assertEquals(Arrays.asList("A2", "A1", "A11"), rsGoodsClassService.getGoodsClassAllByPcode("A", null, null, "rs19"));
		// An unknown parent code or another tenant gives null, not an empty list.
		assertNull(rsGoodsClassService.getGoodsClass("none", null, null, "rs19"));
		assertNull(rsGoodsClassService.getGoodsClassAllByPcode("A", null, null, "other"));
	}

	@Test
	void sendupdateOrderChangesTheOrder() {
		RsGoodsClassDomain a1 = tree("rs20");
		a1.setGoodsClassSort(0);
		// Only A1's sort changes, from 2 to 0, which puts it before A2 (sort 1).
		assertTrue(rsGoodsClassService.sendupdateOrder(Arrays.asList(a1)).isSuccess());
		// A11 now sits right after A1 and before A2, so each class is followed by its own subtree.
		assertEquals(Arrays.asList("A1", "A11", "A2"), rsGoodsClassService.getGoodsClassAllByPcode("A", null, null, "rs20"));
	}
}
