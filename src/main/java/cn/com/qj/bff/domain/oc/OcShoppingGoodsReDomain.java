/*
 * Reply type for cart items; it adds nothing to OcShoppingGoodsDomain.
 */
package cn.com.qj.bff.domain.oc;

/**
 * 购物车商品（返回）
 */
public class OcShoppingGoodsReDomain extends OcShoppingGoodsDomain {

	private static final long serialVersionUID = 1L;
}
