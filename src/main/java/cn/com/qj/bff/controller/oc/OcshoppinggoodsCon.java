/*
 * Spring MVC controller for shopping-cart goods lines under /web/oc/ocshoppinggoods, shaped like
 * the cart controller but calling the goods methods of the same OcShoppingService. Save and update
 * stamp the request's tenant code onto the domain before delegating. Get, delete and state change
 * take a goods-line id. The paged query passes the request parameters, with order and fuzzy
 * matching switched on. On invalid input an endpoint logs under CODE and returns an error bean
 * with the message "null", except get, which returns null.
 */
package cn.com.qj.bff.controller.oc;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/ocshoppinggoods", name = "购物车")
public class OcshoppinggoodsCon extends SpringmvcController {

	/**
	 * Log tag prefix; each message joins it with the endpoint's method name.
	 */
	private static String CODE = "oc.ocshoppinggoods.con";

	@Autowired
	private OcShoppingService ocShoppingService;

	@Override
	protected String getContext() {
		// Context name returned to the SpringmvcController base class for this controller.
		return "ocshoppinggoods";
	}

	@RequestMapping(value = "saveOcShoppingGoods.json", name = "增加购物车")
	@ResponseBody
	public HtmlJsonReBean saveOcShoppingGoods(HttpServletRequest request, OcShoppingGoodsDomain ocshoppinggoodsDomain) {
		if (null == ocshoppinggoodsDomain) {
			this.logger.error(CODE + ".saveOcShoppingGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code is set from the request, replacing whatever the client bound into the
		// domain.
		ocshoppinggoodsDomain.setTenantCode(getTenantCode(request));
		return ocShoppingService.saveShoppingGoods(ocshoppinggoodsDomain);
	}

	@RequestMapping(value = "getOcShoppingGoods.json", name = "获取购物车信息")
	@ResponseBody
	public OcShoppingGoodsReDomain getOcShoppingGoods(Integer shoppingGoodsId) {
		// When no goods-line id is given, this returns null and never calls the service.
		if (StringUtils.isBlank(shoppingGoodsId)) {
			this.logger.error(CODE + ".getOcShoppingGoods", "param is null");
			return null;
		}
		return ocShoppingService.getShoppingGoods(shoppingGoodsId);
	}

	@RequestMapping(value = "updateOcShoppingGoods.json", name = "更新购物车")
	@ResponseBody
	public HtmlJsonReBean updateOcShoppingGoods(HttpServletRequest request,
			OcShoppingGoodsDomain ocshoppinggoodsDomain) {
		if (null == ocshoppinggoodsDomain) {
			this.logger.error(CODE + ".updateOcShoppingGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The update always runs under the tenant resolved from the request.
		ocshoppinggoodsDomain.setTenantCode(getTenantCode(request));
		return ocShoppingService.updateShoppingGoods(ocshoppinggoodsDomain);
	}

	@RequestMapping(value = "deleteOcShoppingGoods.json", name = "删除购物车")
	@ResponseBody
	public HtmlJsonReBean deleteOcShoppingGoods(Integer shoppingGoodsId) {
		if (StringUtils.isBlank(shoppingGoodsId)) {
			this.logger.error(CODE + ".deleteOcShoppingGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Only a non-blank id reaches the service; the result bean from deleteShoppingGoods is
		// returned unchanged.
		return ocShoppingService.deleteShoppingGoods(shoppingGoodsId);
	}

	@RequestMapping(value = "queryOcShoppingGoodsPage.json", name = "查询购物车分页列表")
	@ResponseBody
	public SupQueryResult<OcShoppingGoodsReDomain> queryOcShoppingGoodsPage(HttpServletRequest request) {
		// The query flags are set only on a non-null map; a null map is still forwarded to
		// queryShoppingGoodsPage.
		Map<String, Object> paramMap = this.assemMapParam(request);
		if (null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);// 查询条件为 like
		}
		return ocShoppingService.queryShoppingGoodsPage(paramMap);
	}

	/**
	 *
	 * 更新购物车状态
	 * 
	 * @param shoppingGoodsId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateOcShoppingGoodsState.json", name = "更新购物车状态")
	@ResponseBody
	public HtmlJsonReBean updateOcShoppingGoodsState(String shoppingGoodsId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(shoppingGoodsId)) {
			this.logger.error(CODE + ".updateOcShoppingGoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Integer.valueOf throws NumberFormatException if a non-blank id is not a whole number,
		// for example "abc". Both state values are forwarded as given, including null.
		return ocShoppingService.updateShoppingGoodsState(Integer.valueOf(shoppingGoodsId), dataState, oldDataState);
	}

}
