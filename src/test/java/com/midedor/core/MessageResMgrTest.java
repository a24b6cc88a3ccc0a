/*
 * Builds the library's Spring context and checks messageResMgr's lookups. Placeholder arguments
 * passed as a List or as an Object array give the same text. An unknown code comes back as the
 * code itself unless a default text is passed. The context is closed in finally, so a failed
 * assertion still shuts it down.
 */
package com.midedor.core;

import static org.junit.Assert.assertEquals;

import com.midedor.util.UtilMisc;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MessageResMgrTest {

    @Test
    public void looksUpMessagesThroughTheLibraryContext() {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("com/midedor/core/applicationContext-core.xml");
        try {
            MessageResMgr mgr = (MessageResMgr) ServiceLocator.getSpringBean("messageResMgr");
            String code = "core.hotLinkFilterTag.initHotlink.noPath";
            assertEquals("Hot-link file hotlink.xml was not found on the classpath",
                    mgr.getMessage(code, UtilMisc.toList("hotlink.xml")));
            assertEquals(mgr.getMessage(code, UtilMisc.toList("a"), null), mgr.getMessage(code, new Object[] {"a"}));
            assertEquals("Hot-link tag could not write its body", mgr.getMessage("core.hotLinkFilterTag.doEndTag.error"));

            assertEquals("no.such.code", mgr.getMessage("no.such.code"));
            // A null argument list is accepted and still falls back to the code.
            assertEquals("no.such.code", mgr.getMessage("no.such.code", (java.util.List) null));
            assertEquals("fallback", mgr.getMessage("no.such.code", new Object[0], "fallback"));
        } finally {
            context.close();
        }
    }
}
