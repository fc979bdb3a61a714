/*
 * Client-side facade for product class (category) records. Each public method packs its arguments
 * into a PostParamMap named after a remote route and hands it to the inherited htmlIBaseService,
 * returning a status bean, a single class, a paged result or a list. Scalar arguments go in
 * through putParam, while domain objects, lists and condition maps go in through putParamToJson.
 * No state is kept between calls apart from the inherited service and logger. Two recursive
 * helpers take a parent-code query result and walk its nested child lists, flattening either the
 * tree codes or the class codes into one list of strings.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsClassDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsGoodsClassService extends SupperFacade {

	/**
	 * 修改类目状态
	 *
	 * @param goodsClassId
	 *            类目
	 * @param dataState
	 *            数据状态
	 * @param oldDataState
	 *            老数据状态
	 * @return 返回结构
	 */
	public HtmlJsonReBean updateGoodsClassState(Integer goodsClassId, Integer dataState, Integer oldDataState) {
		// The route string picks the remote operation; the id, the new state and oldDataState are
		// each sent as separate named parameters.
		PostParamMap<String, Object> pmap = new PostParamMap("rs.goodsClass.updateGoodsClassState");
		pmap.putParam("goodsClassId", goodsClassId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 保存类目信息定义
	 *
	 * @param rsGoodsClassDomain
	 *            类目信息定义对象
	 * @return 返回值
	 */
	public HtmlJsonReBean saveGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("rs.resource.saveGoodsClass");
		// The whole domain object is serialized to JSON under one parameter name rather than sent
		// field by field.
		pmap.putParamToJson("rsGoodsClassDomain", rsGoodsClassDomain);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改类目信息定义对象
	 *
	 * @param rsGoodsClassDomain
	 *            类目信息对象
	 * @return
	 */
	public HtmlJsonReBean updateGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("rs.resource.updateGoodsClass");
		pmap.putParamToJson("rsGoodsClassDomain", rsGoodsClassDomain);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据id删除类目信息定义
	 *
	 * @param goodsClassId
	 *            类目信息id
	 * @return
	 */
	public HtmlJsonReBean deleteGoodsClass(Integer goodsClassId) {
		PostParamMap<String, Object> pmap = new PostParamMap("rs.resource.deleteGoodsClass");
		pmap.putParam("goodsClassId", goodsClassId);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据条件查询类目信息分页
	 *
	 * @param map
	 *            查询条件集合
	 * @return
	 */
	public SupQueryResult<RsGoodsClassReDomain> queryGoodsClassPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("rs.goodsClass.queryGoodsClassPage");
		// The condition map is passed through as JSON without any checks, so the keys it holds
		// decide the filtering and paging on the remote side.
		pmap.putParamToJson("map", map);

		// Unlike the status-returning methods, the reply is read as a paged SupQueryResult whose
		// rows are typed as RsGoodsClassReDomain.
		return htmlIBaseService.sendReSupObject(pmap, RsGoodsClassReDomain.class);
	}

	/**
	 * 根据编码获取类目信息对象
	 *
	 * @param map
	 * @return 类目信息对象
	 */
	public RsGoodsClassReDomain getGoodsClassByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("rs.goodsClass.getGoodsClassByCode");
		pmap.putParamToJson("map", map);

		// senReObject converts the reply into a single RsGoodsClassReDomain instead of a status
		// bean.
		return htmlIBaseService.senReObject(pmap, RsGoodsClassReDomain.class);
	}

	/**
	 * 根据编码删除类目信息定义
	 * 
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean delGoodsClassByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("rs.resource.delGoodsClassByCode");
		pmap.putParamToJson("map", map);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取分类信息
	 *
	 * @param goodsClassId
	 *            ID
	 * @return 分类对象
	 */
	public RsGoodsClassReDomain getGoodsClass(Integer goodsClassId) {
		// Overloads getGoodsClass: this version fetches one class by numeric id, while the
		// four-string version returns a flattened list of codes.
		PostParamMap<String, Object> pmap = new PostParamMap("rs.goodsClass.getGoodsClass");
		pmap.putParam("goodsClassId", goodsClassId);

		return htmlIBaseService.senReObject(pmap, RsGoodsClassReDomain.class);
	}

	/**
	 * 批量修改类目状态
	 * 
	 * @param tenantCode
	 * @param dataState
	 * @param oldDataState
	 * @param goodsClassHide
	 * @return
	 */
	public HtmlJsonReBean updateStateList(String tenantCode, Integer dataState, Integer oldDataState,String goodsClassHide) {
		// Batch form of the state change: it is keyed by tenantCode and goodsClassHide instead of
		// a single goodsClassId.
		PostParamMap<String, Object> pmap = new PostParamMap("rs.goodsClass.updateStateList");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParam("goodsClassHide", goodsClassHide);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据父类编码查询类目
	 *
	 * @param goodsClassParentcode
	 *            分类属性父类编码
	 * @param goodsClassType
	 *            分类属性
	 * @param channelCode
	 * @param tenantCode
	 * @return List
	 */
	public List<RsGoodsClassReDomain> queryGoodsClassByParent(String goodsClassParentcode, String goodsClassType, String channelCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("rs.goodsClass.queryGoodsClassByParent");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("goodsClassParentcode", goodsClassParentcode);
		pmap.putParam("goodsClassType", goodsClassType);
		pmap.putParam("channelCode", channelCode);

		// getForList reads the reply as a list of RsGoodsClassReDomain; getGoodsClass and
		// getGoodsClassAllByPcode walk the childList of these results.
		return htmlIBaseService.getForList(pmap, RsGoodsClassReDomain.class);
	}
	
	/**
	 * 父类 查询分类树（包括父子类）
	 *
	 * @param goodsClassParentcode
	 *            分类属性父类编码
	 * @param goodsClassType
	 *            分类属性
	 * @param channelCode
	 * @param tenantCode
	 * @return List
	 */
	public List<RsGoodsClassReDomain> queryGoodsClassByParentAndChild(String goodsClassParentcode, String goodsClassType, String channelCode, String tenantCode) {
		// Takes the same four parameters as queryGoodsClassByParent but sends them to a different
		// route.
		PostParamMap<String, Object> pmap = new PostParamMap("rs.goodsClass.queryGoodsClassByParentAndChild");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("goodsClassParentcode", goodsClassParentcode);
		pmap.putParam("goodsClassType", goodsClassType);
		pmap.putParam("channelCode", channelCode);

		return htmlIBaseService.getForList(pmap, RsGoodsClassReDomain.class);
	}

	/**
	 * 查询某一个目录下的所有类目树编码
	 *
	 * @param goodsClassParentcode
	 *            分类属性父类编码
	 * @param goodsClassType
	 *            分类属性
	 * @param channelCode
	 * @param tenantCode
	 * @return List
	 */
	public List<String> getGoodsClass(String goodsClassParentcode, String goodsClassType, String channelCode, String tenantCode) {
		// The query result is the root level of the tree; any nested childList entries it carries
		// are reached by makeClassCode below.
		List<RsGoodsClassReDomain> goodsList = queryGoodsClassByParent(goodsClassParentcode, goodsClassType, channelCode, tenantCode);
		if (ListUtil.isEmpty(goodsList)) {
			logger.error("RsGoodsClassServiceRepository.getGoodsClass.goodsList", goodsClassParentcode + "=:=" + goodsClassType + "=:=" + channelCode + "=:=" + tenantCode);
			// An empty lookup yields null, not an empty list, so callers must check for null; the
			// four inputs are logged joined by =:= to show which lookup came back empty.
			return null;
		}
		List<String> classCodeList = new ArrayList<>();
		// The helper fills classCodeList in place instead of returning a new list.
		makeClassCode(goodsList, classCodeList);
		return classCodeList;
	}
	
	/**
	 * 查询某一个目录下的所有类目编码
	 *
	 * @param goodsClassParentcode
	 *            分类属性父类编码
	 * @param goodsClassType
	 *            分类属性
	 * @param channelCode
	 * @param tenantCode
	 * @return List
	 */
	public List<String> getGoodsClassAllByPcode(String goodsClassParentcode, String goodsClassType, String channelCode, String tenantCode) {
		List<RsGoodsClassReDomain> goodsList = queryGoodsClassByParent(goodsClassParentcode, goodsClassType, channelCode, tenantCode);
		if (ListUtil.isEmpty(goodsList)) {
			logger.error("RsGoodsClassServiceRepository.getGoodsClass.goodsList", goodsClassParentcode + "=:=" + goodsClassType + "=:=" + channelCode + "=:=" + tenantCode);
			return null;
		}
		List<String> classCodeList = new ArrayList<String>();
		// Same flow as getGoodsClass above, but collects goodsClassCode values instead of
		// classtreeCode.
		makeGoodsClassCode(goodsList, classCodeList);
		return classCodeList;
	}

	/**
	 * 递归组装类目树编码集合
	 *
	 * @param goodsList
	 * @param classCodeList
	 */
	private void makeClassCode(List<RsGoodsClassReDomain> goodsList, List<String> classCodeList) {
		// Stops recursion on an empty level and on a missing output list; results accumulate in
		// the one classCodeList passed down through every call.
		if (ListUtil.isEmpty(goodsList) || null == classCodeList)
			return;
		for (RsGoodsClassReDomain rsGoodsClassReDomain : goodsList) {
			// Blank codes are skipped, but the entry's children are still visited below. Duplicate
			// codes are kept.
			if (StringUtils.isNotBlank(rsGoodsClassReDomain.getClasstreeCode())) {
				classCodeList.add(rsGoodsClassReDomain.getClasstreeCode());
			}
			// Depth-first, parent before children: for A with children B and C, where B has child
			// D, the list becomes A, B, D, C.
			if (ListUtil.isNotEmpty(rsGoodsClassReDomain.getChildList())) {
				makeClassCode(rsGoodsClassReDomain.getChildList(), classCodeList);
			}
		}
	}

	/**
	 * 递归组装类目编码集合
	 * 
	 * @param goodsList
	 * @param classCodeList
	 */
	private void makeGoodsClassCode(List<RsGoodsClassReDomain> goodsList, List<String> classCodeList) {
		if (ListUtil.isEmpty(goodsList) || null == classCodeList)
			return;
		for (RsGoodsClassReDomain rsGoodsClassReDomain : goodsList) {
			// Mirrors makeClassCode step for step but reads goodsClassCode; blank codes are
			// skipped while their children are still walked.
			if (StringUtils.isNotBlank(rsGoodsClassReDomain.getGoodsClassCode())) {
				classCodeList.add(rsGoodsClassReDomain.getGoodsClassCode());
			}
			if (ListUtil.isNotEmpty(rsGoodsClassReDomain.getChildList())) {
				makeGoodsClassCode(rsGoodsClassReDomain.getChildList(), classCodeList);
			}
		}
	}
	
	/**
	 * 修改商品类别顺序
	 * 
	 * @param rsGoodsClassDomains
	 * @return
	 */
	public HtmlJsonReBean sendupdateOrder(List<RsGoodsClassDomain> rsGoodsClassDomains) {
		PostParamMap<String, Object> pmap = new PostParamMap("rs.resource.sendupdateOrder");
		// The full list is sent as one JSON parameter, so all reordered classes travel in a single
		// call.
		pmap.putParamToJson("rsGoodsClassDomains", rsGoodsClassDomains);

		return htmlIBaseService.sendMesReBean(pmap);
	}
}
