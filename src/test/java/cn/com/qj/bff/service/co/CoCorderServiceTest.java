/*
 * Drives CoCorderService against the gateway to check order CRUD, lookups by tenant and order
 * code, guarded state changes, batch saves, saves that carry goods lines, paging, and file
 * download. Records persist across tests in the shared gateway, so each test uses its own tenant
 * code (co7 to co13) to keep counts and lookups apart. The corder helper builds an order whose
 * goodsList holds one line per SKU code, each with goodsNum 1.
 */
package cn.com.qj.bff.service.co;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.GatewayTest;
import cn.com.qj.bff.domain.co.CoCorderDomain;
import cn.com.qj.bff.domain.co.CoCorderGoodsDomain;
import cn.com.qj.bff.domain.co.CoCorderReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;

class CoCorderServiceTest extends GatewayTest {

	@Autowired
	private CoCorderService coCorderService;

	private static CoCorderReDomain corder(String tenantCode, String corderCode, String... skuCodes) {
		CoCorderReDomain corder = new CoCorderReDomain();
		corder.setTenantCode(tenantCode);
		corder.setCorderCode(corderCode);
		corder.setGoodsList(new ArrayList<>());
		for (String skuCode : skuCodes) {
			CoCorderGoodsDomain line = new CoCorderGoodsDomain();
			line.setSkuCode(skuCode);
			line.setGoodsNum(BigDecimal.ONE);
			corder.getGoodsList().add(line);
		}
		return corder;
	}

	@Test
	void saveGetUpdateDelete() {
		// dataObj of the save reply is the new order's Integer id.
		Integer id = (Integer) coCorderService.saveCorder(corder("co7", "c7")).getDataObj();
		assertEquals("c7", coCorderService.getCorder(id).getCorderCode());
		CoCorderDomain change = new CoCorderDomain();
		change.setCorderId(id);
		change.setUserinfoCode("u7");
		assertTrue(coCorderService.updateCorder(change).isSuccess());
		assertEquals("u7", coCorderService.getCorder(id).getUserinfoCode());
		// The update sent only userinfoCode, yet corderCode is still "c7", so fields left null in
		// the change are not cleared.
		assertEquals("c7", coCorderService.getCorder(id).getCorderCode());
		assertTrue(coCorderService.deleteCorder(id).isSuccess());
		assertNull(coCorderService.getCorder(id));
		assertFalse(coCorderService.deleteCorder(id).isSuccess());
	}

	@Test
	void byCode() {
		coCorderService.saveCorder(corder("co8", "c8"));
		Map<String, Object> map = new HashMap<>();
		map.put("userinfoCode", "u8");
		// Moves the order from state 0 to 1 and also writes the map's entries (userinfoCode "u8")
		// into the record.
		assertTrue(coCorderService.updateCorderStateByCode("co8", "c8", 1, 0, map).isSuccess());
		CoCorderReDomain found = coCorderService.getCorderByCode("co8", "c8");
		assertEquals(1, found.getDataState());
		assertEquals("u8", found.getUserinfoCode());
		// The tenant code is part of the lookup key: the same order code under another tenant
		// finds nothing.
		assertNull(coCorderService.getCorderByCode("other", "c8"));
		assertTrue(coCorderService.deleteCorderByCode("co8", "c8").isSuccess());
		assertNull(coCorderService.getCorderByCode("co8", "c8"));
	}

	@Test
	void updateStateOnlyFromTheOldState() {
		Integer id = (Integer) coCorderService.saveCorder(corder("co9", "c9")).getDataObj();
		assertTrue(coCorderService.updateCorderState(id, 1, 0, null).isSuccess());
		// The order is now in state 1, so a change that expects old state 0 fails both by id and
		// by code.
		assertFalse(coCorderService.updateCorderState(id, 2, 0, null).isSuccess());
		assertFalse(coCorderService.updateCorderStateByCode("co9", "c9", 2, 0, null).isSuccess());
		assertEquals(1, coCorderService.getCorder(id).getDataState());
	}

	@Test
	void saveBatches() {
		assertTrue(coCorderService.saveCorderBatch(Arrays.asList(corder("co10", "a"), corder("co10", "b"))).isSuccess());
		assertEquals("b", coCorderService.getCorderByCode("co10", "b").getCorderCode());
		UmUserinfoQuaReDomain qua = new UmUserinfoQuaReDomain();
		qua.setUserinfoCode("u10");
		// Each order in the batch takes userinfoCode from the qualification object, as the two
		// asserts below check.
		assertTrue(coCorderService.saveCorderBatchByUserQua(Arrays.asList(corder("co10", "c"), corder("co10", "d")), qua).isSuccess());
		assertEquals("u10", coCorderService.getCorderByCode("co10", "c").getUserinfoCode());
		assertEquals("u10", coCorderService.getCorderByCode("co10", "d").getUserinfoCode());
	}

	@Test
	void saveAndUpdateWithGoods() {
		coCorderService.saveCorderStr(corder("co11", "c11", "s1", "s2"));
		CoCorderReDomain saved = coCorderService.getCorderByCode("co11", "c11");
		assertEquals(2, saved.getGoodsList().size());
		// The helper never sets corderCode on a line, so "c11" here shows that saving copies the
		// order's code onto each of its lines.
		assertEquals("c11", saved.getGoodsList().get(1).getCorderCode());
		saved.getGoodsList().get(0).setGoodsNum(BigDecimal.TEN);
		saved.getGoodsList().addAll(corder("co11", "c11", "s3").getGoodsList());
		saved.setUserinfoCode("u11");
		// The saved lines already have ids and are changed in place, while the added line "s3" has
		// none and is created, giving 3 lines.
		assertTrue(coCorderService.updateCorderAndGoods(saved).isSuccess());
		CoCorderReDomain updated = coCorderService.getCorder(saved.getCorderId());
		assertEquals("u11", updated.getUserinfoCode());
		assertEquals(3, updated.getGoodsList().size());
		// compareTo instead of equals, because BigDecimal.equals also compares scale, which may
		// differ once the number has gone through JSON.
		assertEquals(0, BigDecimal.TEN.compareTo(updated.getGoodsList().get(0).getGoodsNum()));
		assertEquals("s3", updated.getGoodsList().get(2).getSkuCode());
	}

	@Test
	void queryPages() {
		coCorderService.saveCorderStr(corder("co12", "x", "s1", "s2", "s3"));
		coCorderService.saveCorder(corder("co12", "y"));
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", "co12");
		map.put("rows", 1);
		// Two orders saved under co12, one per page with rows 1. Page 2 then holds "y", the second
		// order saved.
		assertEquals(2, coCorderService.queryCorderPage(map).getTotal());
		map.put("page", 2);
		assertEquals("y", coCorderService.queryCorderPage(map).getList().get(0).getCorderCode());
		map.put("corderCode", "x");
		// The same map, still at page 2 with rows 1, now also filters by corderCode "x": order x's
		// 3 lines give total 3, and page 2 holds the second line, "s2".
		assertEquals(3, coCorderService.queryCorderGoodsRefundPage(map).getTotal());
		assertEquals("s2", coCorderService.queryCorderGoodsRefundPage(map).getList().get(0).getSkuCode());
	}

	@Test
	void downLoadFileOnlyInItsFolder() throws Exception {
		File folder = new File(coCorderService.path);
		// mkdir returns false when the folder already exists, and only a folder made here is
		// removed in the finally block.
		boolean made = folder.mkdir();
		File file = new File(folder, "co13.txt");
		Files.write(file.toPath(), "order 13".getBytes());
		try {
			ResponseEntity<byte[]> entity = coCorderService.downLoadFile("co13.txt");
			assertArrayEquals("order 13".getBytes(), entity.getBody());
			assertEquals("attachment;filename=co13.txt", entity.getHeaders().getFirst(HttpHeaders.CONTENT_DISPOSITION));
			assertNull(coCorderService.downLoadFile("missing.txt"));
			// A name that climbs out of the folder gives null, even though pom.xml may exist one
			// level up.
			assertNull(coCorderService.downLoadFile("../pom.xml"));
		} finally {
			file.delete();
			if (made) {
				folder.delete();
			}
		}
	}
}
