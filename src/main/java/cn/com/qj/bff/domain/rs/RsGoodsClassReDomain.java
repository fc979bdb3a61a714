/*
 * A goods class extended with a list of child classes of the same type, so a whole subtree nests
 * as one object; childList stays null until it is set.
 */
package cn.com.qj.bff.domain.rs;

import java.util.List;

/**
 * 类目（返回），含子类目
 */
public class RsGoodsClassReDomain extends RsGoodsClassDomain {

	private static final long serialVersionUID = 1L;

	private List<RsGoodsClassReDomain> childList;

	public List<RsGoodsClassReDomain> getChildList() {
		return childList;
	}

	public void setChildList(List<RsGoodsClassReDomain> childList) {
		this.childList = childList;
	}
}
