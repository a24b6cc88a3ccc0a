/*
 * Drives HotLinkFilterTag through its JSP tag lifecycle on mock page objects. It checks that a
 * keyword with a link in the classpath hotlink.xml gets wrapped in an anchor, while the rest of
 * the body stays as written.
 */
package com.midedor.core.pager;

import static org.junit.Assert.assertEquals;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.tagext.BodyTag;

import org.junit.Test;
import org.springframework.mock.web.MockBodyContent;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class HotLinkFilterTagTest {

    @Test
    public void linksTheKeywordsOfTheBody() throws Exception {
        // hotlink.xml in the test resources links Spring; its Quartz entry has no link.
        MockPageContext pageContext = new MockPageContext();
        HotLinkFilterTag tag = new HotLinkFilterTag();
        tag.setPageContext(pageContext);
        // EVAL_BODY_BUFFERED asks for the body to be buffered into a BodyContent. Since no
        // container runs here, the test supplies one by hand before doEndTag.
        assertEquals(BodyTag.EVAL_BODY_BUFFERED, tag.doStartTag());
        tag.setBodyContent(new MockBodyContent("Spring runs Quartz jobs", (HttpServletResponse) pageContext.getResponse()));
        assertEquals(BodyTag.EVAL_PAGE, tag.doEndTag());
        // Flushing moves the JspWriter's text into the mock response so it can be read as a
        // string.
        pageContext.getOut().flush();
        assertEquals("<a href=http://spring.example/>Spring</a> runs Quartz jobs",
                ((MockHttpServletResponse) pageContext.getResponse()).getContentAsString());
    }
}
