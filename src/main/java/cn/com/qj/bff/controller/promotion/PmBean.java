/*
 * Serializable promotion bean built on BaseDomain. It carries four tiered BigDecimal amounts, a
 * stage number that points at one of those tiers, and a count of items still needed for the next
 * offer. It also holds a rule type, a recommendation limit, two coupon counts and a free-form
 * dataMap. Each field is read and written only through plain getters and setters, with no
 * computation in the class.
 */
package cn.com.qj.bff.controller.promotion;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class PmBean extends BaseDomain implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = -1690754289283910670L;
	/**
	 * 满减满折（金额1）
	 */
	private BigDecimal discountAmount1;
	/**
	 * 满减满折（金额2）
	 */
	private BigDecimal discountAmount2;
	/**
	 * 满减满折（金额3）
	 */
	private BigDecimal discountAmount3;
	/**
	 * 满减满折（金额4）
	 */
	private BigDecimal discountAmount4;
	/**
	 * 满当前第几阶段（1第一阶段，2第二阶段，3第三阶段，4第四阶段）
	 */
	private Integer promotionFrequency;
	/**
	 * 下次购买还有满多少件优惠
	 */
	private Integer userNum;
	/**
	 * 规则类型（1：优惠券1折扣金额2订单满减3购物返券4部分货品返券5部分货品dom渠道满减）
	 */
	private Integer discountAmount;
	/**
	 * 只推荐几张
	 */
	private Integer  partRebate;
	/**
	 * Both coupon counts are plain nullable Integers with no default and no checks in their
	 * setters.
	 */
	private Integer  couponOnceNums;
	private Integer  couponOnceNumd;
	
	/**
	 * No access modifier is given, so classes in this package can read and replace the map
	 * directly, bypassing the accessors.
	 */
	Map<String, Object> dataMap;
	
	
	public Map<String, Object> getDataMap() {
		return dataMap;
	}
	/**
	 * The map reference is stored as passed, so later changes the caller makes to that map show up
	 * in this bean.
	 */
	public void setDataMap(Map<String, Object> dataMap) {
		this.dataMap = dataMap;
	}
	public Integer getPartRebate() {
		return partRebate;
	}
	public void setPartRebate(Integer partRebate) {
		this.partRebate = partRebate;
	}
	public Integer getDiscountAmount() {
		return discountAmount;
	}
	public void setDiscountAmount(Integer discountAmount) {
		this.discountAmount = discountAmount;
	}
	public BigDecimal getDiscountAmount1() {
		return discountAmount1;
	}
	public void setDiscountAmount1(BigDecimal discountAmount1) {
		this.discountAmount1 = discountAmount1;
	}
	public BigDecimal getDiscountAmount2() {
		return discountAmount2;
	}
	public void setDiscountAmount2(BigDecimal discountAmount2) {
		this.discountAmount2 = discountAmount2;
	}
	public BigDecimal getDiscountAmount3() {
		return discountAmount3;
	}
	public void setDiscountAmount3(BigDecimal discountAmount3) {
		this.discountAmount3 = discountAmount3;
	}
	public BigDecimal getDiscountAmount4() {
		return discountAmount4;
	}
	public void setDiscountAmount4(BigDecimal discountAmount4) {
		this.discountAmount4 = discountAmount4;
	}
	public Integer getPromotionFrequency() {
		return promotionFrequency;
	}
	public void setPromotionFrequency(Integer promotionFrequency) {
		this.promotionFrequency = promotionFrequency;
	}
	public Integer getUserNum() {
		return userNum;
	}
	public void setUserNum(Integer userNum) {
		this.userNum = userNum;
	}
	public Integer getCouponOnceNums() {
		return couponOnceNums;
	}
	public void setCouponOnceNums(Integer couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}
	public Integer getCouponOnceNumd() {
		return couponOnceNumd;
	}
	public void setCouponOnceNumd(Integer couponOnceNumd) {
		this.couponOnceNumd = couponOnceNumd;
	}
	
	
}
