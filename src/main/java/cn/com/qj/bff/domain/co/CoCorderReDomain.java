/*
 * Order bean for replies that adds a list of order-line beans to the CoCorderDomain fields.
 */
package cn.com.qj.bff.domain.co;

import java.util.List;

/**
 * 订单（返回），含订单商品
 */
public class CoCorderReDomain extends CoCorderDomain {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null unless set, so callers must check it before iterating.
	 */
	private List<CoCorderGoodsDomain> goodsList;

	public List<CoCorderGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<CoCorderGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}
}
