/*
 * Reply type for carts; it adds nothing to OcShoppingDomain.
 */
package cn.com.qj.bff.domain.oc;

/**
 * 购物车（返回）
 */
public class OcShoppingReDomain extends OcShoppingDomain {

	private static final long serialVersionUID = 1L;
}
