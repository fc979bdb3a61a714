/*
 * Spring MVC controller for shopping-cart records under /web/oc/ocshopping. Each endpoint checks
 * its input and hands the work to OcShoppingService, returning the service result as the JSON
 * body. Save and update first stamp the tenant code taken from the request. On bad input an
 * endpoint logs under the CODE prefix and returns an error HtmlJsonReBean whose message is "null",
 * except the get endpoint, which returns null. The controller keeps no state of its own besides
 * the injected service.
 */
package cn.com.qj.bff.controller.oc;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;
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
@RequestMapping(value = "/web/oc/ocshopping", name = "购物车")
public class OcshoppingCon extends SpringmvcController {

	/**
	 * Prefix for log tags, joined with the method name, as in "oc.ocshopping.con.saveOcShopping".
	 */
	private static String CODE = "oc.ocshopping.con";

	@Autowired
	private OcShoppingService ocShoppingService;

	@Override
	protected String getContext() {
		// Context name handed to the SpringmvcController base class.
		return "ocshopping";
	}

	@RequestMapping(value = "saveOcShopping.json", name = "增加购物车")
	@ResponseBody
	public HtmlJsonReBean saveOcShopping(HttpServletRequest request, OcShoppingDomain ocshoppingDomain) {
		if (null == ocshoppingDomain) {
			this.logger.error(CODE + ".saveOcShopping", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant comes from the request, so any tenant code bound from request parameters is
		// overwritten before the save.
		ocshoppingDomain.setTenantCode(getTenantCode(request));
		return ocShoppingService.saveShopping(ocshoppingDomain);
	}

	@RequestMapping(value = "getOcShopping.json", name = "获取购物车信息")
	@ResponseBody
	public OcShoppingReDomain getOcShopping(Integer shoppingId) {
		// A missing id yields a null body here rather than an error bean, unlike the other
		// endpoints.
		if (StringUtils.isBlank(shoppingId)) {
			this.logger.error(CODE + ".getOcShopping", "param is null");
			return null;
		}
		return ocShoppingService.getShopping(shoppingId);
	}

	@RequestMapping(value = "updateOcShopping.json", name = "更新购物车")
	@ResponseBody
	public HtmlJsonReBean updateOcShopping(HttpServletRequest request,OcShoppingDomain ocshoppingDomain) {
		if (null == ocshoppingDomain) {
			this.logger.error(CODE + ".updateOcShopping", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// As with save, the tenant code is replaced with the value taken from the request before
		// the update.
		ocshoppingDomain.setTenantCode(getTenantCode(request));
		return ocShoppingService.updateShopping(ocshoppingDomain);
	}

	@RequestMapping(value = "deleteOcShopping.json", name = "删除购物车")
	@ResponseBody
	public HtmlJsonReBean deleteOcShopping(Integer shoppingId) {
		if (StringUtils.isBlank(shoppingId)) {
			this.logger.error(CODE + ".deleteOcShopping", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocShoppingService.deleteShopping(shoppingId);
	}

	@RequestMapping(value = "queryOcShoppingPage.json", name = "查询购物车分页列表")
	@ResponseBody
	public SupQueryResult<OcShoppingReDomain> queryOcShoppingPage(HttpServletRequest request) {
		// The order and fuzzy flags are added only when a map was built; if assemMapParam returns
		// null, that null still goes to the service unchanged.
		Map<String, Object> paramMap = this.assemMapParam(request);
		if (null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);// 查询条件为 like
		}
		return ocShoppingService.queryShoppingPage(paramMap);
	}

	/**
	 *
	 * 更新购物车状态
	 * 
	 * @param shoppingId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateOcShoppingState.json", name = "更新购物车状态")
	@ResponseBody
	public HtmlJsonReBean updateOcShoppingState(String shoppingId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(shoppingId)) {
			this.logger.error(CODE + ".updateOcShoppingState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The id arrives as a String, so a value that is not blank but not numeric, such as "12a",
		// throws NumberFormatException here. dataState and oldDataState are passed on unchecked
		// and may be null.
		return ocShoppingService.updateShoppingState(Integer.valueOf(shoppingId), dataState, oldDataState);
	}

}
