/*
 * A JSP body tag that buffers its body, then wraps each keyword listed in the classpath file
 * hotlink.xml in an anchor tag before writing the body out. The keyword-to-anchor map is static,
 * so every tag instance shares it. It is filled lazily whenever a tag finds it empty. If the file
 * is absent, the map stays empty and the load is tried again on every tag.
 */
package com.midedor.core.pager;

import com.midedor.core.Debug;
import com.midedor.core.MessageResMgr;
import com.midedor.core.ServiceLocator;
import com.midedor.util.UtilMisc;
import com.midedor.util.UtilXml;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * <p>Title: 自动加外部链接 </p>
 * <p>Description: 自动给 hotlink.xml 中 keyword指定的
 * 关键词加上超链接，使其在HTML页面中自动链接到相应的URL上 </p>
 */
public class HotLinkFilterTag extends BodyTagSupport {
	private static final long serialVersionUID = 1L;
    /**
     * K = 关键词, V = <a href=<URL>><keyword></a>
     */
    private static Map<String, String> hotlink = new ConcurrentHashMap<String, String>();
    
    @Override
    public int doStartTag() throws JspTagException {
        // Buffering makes the body text available in bodyContent when doEndTag runs.
        return EVAL_BODY_BUFFERED;
    }

    @Override
    public int doEndTag() throws JspTagException {
        // Two requests arriving together while the map is empty can both load it. The concurrent
        // map keeps those puts safe, and reloading only overwrites entries with the same values.
        if(hotlink.size() <= 0) {
            initHotlink();
        }
        String bodyText = bodyContent.getString();
        for (Map.Entry<String, String> entry : hotlink.entrySet()) {
            // Each keyword is compiled as a regular expression, so characters such as . or * act
            // as pattern syntax. The replacement also gives $ and \ special meaning.
            Pattern pattern = Pattern.compile(entry.getKey());
            Matcher match = pattern.matcher(bodyText);
            // Replacements run one after another in map iteration order, so the anchor text from
            // one keyword can be matched again by a later keyword.
            bodyText = match.replaceAll(entry.getValue());
        }
        try {
            pageContext.getOut().append(bodyText);
        }
        catch (IOException e) {
        	// A write failure is only logged through a message-resource lookup, and the page still
        	// continues.
        	MessageResMgr messageResMgr = (MessageResMgr) ServiceLocator.getSpringBean("messageResMgr");
            Debug.error(messageResMgr.getMessage("core.hotLinkFilterTag.doEndTag.error"));
        }
        // The rewritten body has already been written; the rest of the page is evaluated.
        return EVAL_PAGE;
    }
    
    /**
     * 获取 hotlink.xml 对应的关键字 和 超链接描述符。
     */
    private void initHotlink(){
        Document doc = null;
        // The leading slash resolves the file from the classpath root.
        URL path = this.getClass().getResource("/hotlink.xml");
        if(path == null) {
        	MessageResMgr messageResMgr = (MessageResMgr) ServiceLocator.getSpringBean("messageResMgr");
            Debug.warn(messageResMgr.getMessage("core.hotLinkFilterTag.initHotlink.noPath",UtilMisc.toList("hotlink.xml")));
            return;
        }else{
            doc = UtilXml.createDocumentByFileName(path);
            Element root = doc.getRootElement();
            List<Element> nodes = root.elements("hotlink");
            String keyword = null;
            String link = null;
            for(Element element : nodes){
                keyword = element.attributeValue("keyword");
                link = element.attributeValue("link");
                if(keyword != null && keyword.length() > 0 && link != null && link.length() > 0) {
                    // A keyword K with link L is stored as <a href=L>K</a>. Entries with an empty
                    // keyword or link are skipped, and a repeated keyword keeps its last link.
                    hotlink.put(keyword, "<a href=" + link + ">" + keyword + "</a>");
                }
            }
        }
    }
}
