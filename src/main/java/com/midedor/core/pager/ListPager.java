/*
 * Page state for a list query. It starts at page 1 with CoreConstants.PAGE_SIZE rows per page, and
 * the setters accept any int unchecked.
 */
package com.midedor.core.pager;

import com.midedor.core.CoreConstants;

/**
 * 分页对象，WebWork 从请求参数 listPager.pageNo 和 listPager.pageSize 中设置其值。
 */
public class ListPager {
	private int pageNo = 1;// 当前页
	private int pageSize = CoreConstants.PAGE_SIZE;// 每页记录数

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
