/*
 * Renders ListPagerTag into a mock response and checks the two hidden inputs it writes for
 * listPager.pageNo and listPager.pageSize. The page number comes from the request and is
 * HTML-escaped; the page size comes from the tag attribute.
 */
package com.midedor.core.pager;

import static org.junit.Assert.assertEquals;

import javax.servlet.jsp.JspException;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class ListPagerTagTest {

    /**
     * Returns what doStartTag wrote, after checking it returned SKIP_BODY. The flush is needed
     * because the page writer buffers until then.
     */
    private static String render(MockHttpServletRequest request, Integer pageSize) throws Exception {
        MockPageContext pageContext = new MockPageContext(null, request);
        ListPagerTag tag = new ListPagerTag();
        tag.setPageContext(pageContext);
        tag.setPageSize(pageSize);
        assertEquals(ListPagerTag.SKIP_BODY, tag.doStartTag());
        pageContext.getOut().flush();
        return ((MockHttpServletResponse) pageContext.getResponse()).getContentAsString();
    }

    @Test
    public void writesTheHiddenPagingFields() throws Exception {
        // With no request parameter the page number is 1, and a null pageSize yields 10.
        assertEquals("\n<input type=\"hidden\" name=\"listPager.pageNo\" value=\"1\">"
                + "\n<input type=\"hidden\" name=\"listPager.pageSize\" value=\"10\">",
                render(new MockHttpServletRequest(), null));
    }

    @Test
    public void escapesThePageNoAndTakesThePageSize() throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addParameter("listPager.pageNo", "\"><script>'&");
        // The quote, greater-than, less-than, apostrophe and ampersand each become an entity, so
        // the value cannot end the attribute early.
        assertEquals("\n<input type=\"hidden\" name=\"listPager.pageNo\" value=\"&quot;&gt;&lt;script&gt;&#39;&amp;\">"
                + "\n<input type=\"hidden\" name=\"listPager.pageSize\" value=\"25\">",
                render(request, 25));
    }
}
