/*
 * Calls ValidateCodeServlet on a mock GET request. It checks for an 80 by 25 JPEG in the response
 * and a four-character code stored in the session under CoreConstants.randomCode.
 */
package com.midedor.core.servlet;

import static org.junit.Assert.assertEquals;

import com.midedor.core.CoreConstants;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class ValidateCodeServletTest {

    @Test
    public void writesAJpegAndStoresTheCode() throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/validateCode");
        MockHttpServletResponse response = new MockHttpServletResponse();
        new ValidateCodeServlet().service(request, response);

        assertEquals("image/jpeg;charset=UTF-8", response.getContentType());
        // Decoding the bytes with ImageIO shows they form a real image, not just a declared
        // content type.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(response.getContentAsByteArray()));
        assertEquals(80, image.getWidth());
        assertEquals(25, image.getHeight());
        // The session is read from the request after the call because the servlet creates it while
        // handling the request.
        String code = (String) request.getSession().getAttribute(CoreConstants.randomCode);
        assertEquals(4, code.length());
    }
}
