/*
 * Checks how CoreBaseAction exposes its ListPager. In one case OGNL fills the pager from request
 * parameters, the way WebWork does for each request. In the other, fillListPager takes a trailing
 * ListPager off a result list and makes it the action's pager.
 */
package com.midedor.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.midedor.core.pager.ListPager;
import com.opensymphony.xwork.util.OgnlValueStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class CoreBaseActionTest {

    @Test
    public void bindsThePagerFromTheRequest() {
        CoreBaseAction action = new CoreBaseAction();
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addParameter("listPager.pageNo", "3");
        // What WebWork's servlet-config and params interceptors do for each request.
        action.setServletRequest(request);
        OgnlValueStack stack = new OgnlValueStack();
        stack.push(action);
        // The value is the String array from the request, so OGNL must convert "3" into the int
        // pageNo.
        stack.setValue("listPager.pageNo", request.getParameterValues("listPager.pageNo"));
        assertEquals(3, action.getListPager().getPageNo());

        // A new request without the parameter gives page 1 again, so the pager does not carry over
        // from the previous request.
        action.setServletRequest(new MockHttpServletRequest());
        assertEquals(1, action.getListPager().getPageNo());
    }

    @Test
    public void fillListPagerTakesTheTrailingPager() {
        CoreBaseAction action = new CoreBaseAction();
        ListPager pager = new ListPager();
        List list = new ArrayList(Arrays.asList("a", "b", pager));
        assertEquals(Arrays.asList("a", "b"), action.fillListPager(list));
        // Here a new request does not replace the pager that fillListPager extracted; the same
        // instance is still returned.
        action.setServletRequest(new MockHttpServletRequest());
        assertSame(pager, action.getListPager());

        List plain = new ArrayList(Arrays.asList("a", "b"));
        // A list with no trailing pager keeps both of its elements.
        assertEquals(2, action.fillListPager(plain).size());
    }
}
