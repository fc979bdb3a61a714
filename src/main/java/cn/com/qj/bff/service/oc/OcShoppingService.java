/*
 * Client facade for cart and cart-item operations on the gateway. Each method builds a
 * PostParamMap under an api code of the form oc.shopping.<name>, adds its arguments, and passes it
 * to one HtmlIBaseService method picked by the reply shape. Saves, updates, deletes and state
 * changes use sendMesReBean, single reads use senReObject, and paged queries use sendReSupObject.
 * No state is kept between calls, so the methods can be called in any order. A blank gateway reply
 * makes any of them return null.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OcShoppingService extends SupperFacade {

	/**
	 * 保存购物车
	 *
	 * @param ocShoppingDomain
	 *            购物车对象
	 * @return 保存结果
	 */
	public HtmlJsonReBean saveShopping(OcShoppingDomain ocShoppingDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.saveShopping");
		// The whole domain object is passed under one key through putParamToJson, while the
		// id-based methods use putParam.
		pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取购物车对象
	 *
	 * @param shoppingId
	 *            购物车ID
	 * @return 购物车对象
	 */
	public OcShoppingReDomain getShopping(Integer shoppingId) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.getShopping");
		// Example: shoppingId 7 is posted as method=oc.shopping.getShopping and shoppingId=7, and
		// the reply is read straight into OcShoppingReDomain.
		pmap.putParam("shoppingId", shoppingId);

		return htmlIBaseService.senReObject(pmap, OcShoppingReDomain.class);
	}

	/**
	 * 修改购物车
	 *
	 * @param ocShoppingDomain
	 *            购物车对象
	 * @return 修改结果
	 */
	public HtmlJsonReBean updateShopping(OcShoppingDomain ocShoppingDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.updateShopping");
		// Same key as in saveShopping; only the api code differs between the two requests.
		pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除购物车
	 *
	 * @param shoppingId
	 *            购物车ID
	 * @return 删除结果
	 */
	public HtmlJsonReBean deleteShopping(Integer shoppingId) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.deleteShopping");
		// A null id that reaches the form is dropped by send, so the request then carries no
		// shoppingId field.
		pmap.putParam("shoppingId", shoppingId);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据条件查询购物车分页
	 *
	 * @param map
	 *            查询条件
	 * @return 分页结果
	 */
	public SupQueryResult<OcShoppingReDomain> queryShoppingPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.queryShoppingPage");
		// The whole condition map goes under one key named map instead of as separate form fields.
		pmap.putParamToJson("map", map);

		// Asks for SupQueryResult<OcShoppingReDomain>, so each row comes back as a typed cart
		// bean.
		return htmlIBaseService.sendReSupObject(pmap, OcShoppingReDomain.class);
	}

	/**
	 * 修改购物车状态
	 *
	 * @param shoppingId
	 *            购物车ID
	 * @param dataState
	 *            数据状态
	 * @param oldDataState
	 *            老数据状态
	 * @return 修改结果
	 */
	public HtmlJsonReBean updateShoppingState(Integer shoppingId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.updateShoppingState");
		// The new and the old state travel as separate fields; what is done with them is decided
		// by the gateway, not here.
		pmap.putParam("shoppingId", shoppingId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 保存购物车商品
	 *
	 * @param ocShoppingGoodsDomain
	 *            购物车商品对象
	 * @return 保存结果
	 */
	public HtmlJsonReBean saveShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.saveShoppingGoods");
		// Same pattern as saveShopping, using the item bean under its own key and api code.
		pmap.putParamToJson("ocShoppingGoodsDomain", ocShoppingGoodsDomain);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取购物车商品对象
	 *
	 * @param shoppingGoodsId
	 *            购物车商品ID
	 * @return 购物车商品对象
	 */
	public OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.getShoppingGoods");
		// Returns null when the gateway reply is blank.
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);

		return htmlIBaseService.senReObject(pmap, OcShoppingGoodsReDomain.class);
	}

	/**
	 * 修改购物车商品
	 *
	 * @param ocShoppingGoodsDomain
	 *            购物车商品对象
	 * @return 修改结果
	 */
	public HtmlJsonReBean updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.updateShoppingGoods");
		// The request differs from saveShoppingGoods only in its api code.
		pmap.putParamToJson("ocShoppingGoodsDomain", ocShoppingGoodsDomain);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除购物车商品
	 *
	 * @param shoppingGoodsId
	 *            购物车商品ID
	 * @return 删除结果
	 */
	public HtmlJsonReBean deleteShoppingGoods(Integer shoppingGoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.deleteShoppingGoods");
		// A null id is dropped from the form by send, as in deleteShopping.
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据条件查询购物车商品分页
	 *
	 * @param map
	 *            查询条件
	 * @return 分页结果
	 */
	public SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.queryShoppingGoodsPage");
		// Conditions travel as one parameter named map, and rows are read into
		// OcShoppingGoodsReDomain.
		pmap.putParamToJson("map", map);

		return htmlIBaseService.sendReSupObject(pmap, OcShoppingGoodsReDomain.class);
	}

	/**
	 * 修改购物车商品状态
	 *
	 * @param shoppingGoodsId
	 *            购物车商品ID
	 * @param dataState
	 *            数据状态
	 * @param oldDataState
	 *            老数据状态
	 * @return 修改结果
	 */
	public HtmlJsonReBean updateShoppingGoodsState(Integer shoppingGoodsId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.updateShoppingGoodsState");
		// Same three fields as updateShoppingState, but keyed by shoppingGoodsId under its own api
		// code.
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);

		return htmlIBaseService.sendMesReBean(pmap);
	}
}
