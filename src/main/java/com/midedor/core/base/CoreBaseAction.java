/*
 * Serves as a WebWork base action. WebWork's interceptors supply the session map, request and
 * response through the Aware setters. The action also holds a ListPager, which it creates on first
 * access and resets to page one when the request carries no page number. Subclasses pass query
 * results to fillListPager, which takes a trailing ListPager off the list and keeps it as the
 * action's pager.
 */
package com.midedor.core.base;

import com.midedor.core.pager.ListPager;
import com.midedor.core.pager.ListPagerTag;
import com.opensymphony.webwork.interceptor.ServletRequestAware;
import com.opensymphony.webwork.interceptor.ServletResponseAware;
import com.opensymphony.webwork.interceptor.SessionAware;
import com.opensymphony.xwork.ActionSupport;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CoreBaseAction extends ActionSupport implements
		SessionAware, ServletRequestAware, ServletResponseAware {
	/**
	 * Session attributes as a Map, supplied through SessionAware.
	 */
	private Map session;// session
	private ListPager listPager;//分页对象
	protected HttpServletRequest request;
	protected HttpServletResponse response;
	
	protected String respMsg; //响应提示信息
	

	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}
	
	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

	public void setSession(Map session) {
		this.session = session;
	}

	public Map getSession() {
		return this.session;
	}

	public ListPager getListPager() {
		if(listPager==null){
			listPager = new ListPager();
		}else{
			// A pager kept from earlier use goes back to page one when the current request carries
			// no page-number parameter.
			if(request.getParameter(ListPagerTag.PAGE_NO)==null){
				listPager.setPageNo(1);
			}
		}
		return listPager;
	}
    
	public void setListPager(ListPager listPager) {
		this.listPager = listPager;
	}
	
	/**
	 * 判断查询结果的最后一个位置的对象是否是分页对象。若是则调用set方法存入到分页中。
	 * @param list
	 * @return
	 */
	protected List fillListPager(List list){
		if(list == null || list.size() == 0){
			return list;
		}
		// Only the last element is checked. For example, [a, b, pager] becomes [a, b] and pager is
		// stored, while [a, b] is returned unchanged.
		Object o = list.get(list.size()-1);
		if(o instanceof ListPager){
			// The list is changed in place, so the caller's own list loses the pager element.
			setListPager((ListPager)list.remove(list.size()-1));
		}
		return list;
	}	
	
	public String getRespMsg() {
		return respMsg;
	}

	public void setRespMsg(String respMsg) {
		this.respMsg = respMsg;
	}
}
