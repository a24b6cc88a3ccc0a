/*
 * A JSP tag that writes two hidden form fields carrying the current page number and page size. The
 * page number comes from the request, defaulting to "1". The size comes from the tag's pageSize
 * attribute, defaulting to CoreConstants.PAGE_SIZE. The field names match the listPager property
 * paths, so a submitted form carries the values back to the action's pager. CoreBaseAction checks
 * the same page-number parameter.
 */
package com.midedor.core.pager;

import com.midedor.core.CoreConstants;

import java.io.IOException;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * 	
 * 分页标签
 */
public class ListPagerTag extends BodyTagSupport {
    /**
     * Optional tag attribute; null means the default size is used.
     */
    private Integer pageSize;
    
    public static final String PAGE_NO = "listPager.pageNo";
    public static final String PAGE_SIZE = "listPager.pageSize";
    
    public Integer getPageSize(){
    	return this.pageSize;
    }
    
    public void setPageSize(Integer pageSize){
    	this.pageSize = pageSize;
    }
    
    @Override
	public int doStartTag() throws JspTagException {
    	JspWriter out = pageContext.getOut();
    	ServletRequest request = pageContext.getRequest(); 
    	String pageNo = request.getParameter(PAGE_NO);
    	if(pageNo==null){
    		pageNo="1";
    	}
    	int size=CoreConstants.PAGE_SIZE;
    	if(pageSize!=null){
    		size = pageSize;
    	}
		try {
			// A write failure is only printed, and the tag still returns normally.
			out.print(generateHidden(pageNo,size));
		} catch (IOException e) {
			e.printStackTrace();
		}		
		// Any body inside the tag is ignored.
		return SKIP_BODY;
	}
    
    private String generateHidden(String pageNo,int pageSize) {
    	StringBuffer buffer = new StringBuffer();
    	buffer.append("\n<input type=\"hidden\" name=\"");
    	buffer.append(PAGE_NO);
    	buffer.append("\" value=\"");
    	// The page number comes straight from the request, so it is escaped so that it stays
    	// inside the attribute value. The size is an int and needs no escaping.
    	buffer.append(escapeAttribute(pageNo));
    	buffer.append("\">");
    	buffer.append("\n<input type=\"hidden\" name=\"");
    	buffer.append(PAGE_SIZE);
    	buffer.append("\" value=\"");
    	buffer.append(String.valueOf(pageSize));
    	buffer.append("\">");
    	return buffer.toString();
    }
    
    /**
     * Replaces the five HTML-special characters with entities. For example, a"b becomes a&quot;b.
     */
    private static String escapeAttribute(String value) {
    	StringBuilder sb = new StringBuilder(value.length());
    	for (int i = 0; i < value.length(); i++) {
    		char c = value.charAt(i);
    		switch (c) {
    		case '&': sb.append("&amp;"); break;
    		case '<': sb.append("&lt;"); break;
    		case '>': sb.append("&gt;"); break;
    		case '"': sb.append("&quot;"); break;
    		case '\'': sb.append("&#39;"); break;
    		default: sb.append(c);
    		}
    	}
    	return sb.toString();
    }      
}
