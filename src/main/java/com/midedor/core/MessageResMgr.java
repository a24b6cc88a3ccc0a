/*
 * Resolves message codes to text through an injected Spring MessageSource, using the JVM default
 * locale rather than any request locale. Spring fills the source through setMessageSource, so it
 * must be called before any lookup. Each overload accepts its arguments as an array or a List;
 * List arguments are converted with UtilMisc.list2Array. Whenever Spring reports that no message
 * exists, the lookup returns the code itself.
 */
package com.midedor.core;

import com.midedor.util.UtilMisc;

import java.util.List;
import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceAware;
import org.springframework.context.NoSuchMessageException;

/**
 * <p>Title: 消息资源管理</p>
 * <p>Description: 从配置文件中获取资源</p>
 *
 */
public class MessageResMgr implements MessageSourceAware {
    /**
     * Set by Spring through MessageSourceAware.
     */
    private MessageSource messageSource;

    public void setMessageSource(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    public String getMessage(String code, Object[] args, String defaultMessage) {
        try {
            return messageSource.getMessage(code, args, defaultMessage, Locale.getDefault());
        } catch (NoSuchMessageException e) {
            // A missing message yields the bare code, so callers always get a non-exception result
            // to display.
            return code;
        }
    }

    public String getMessage(String code, Object[] args) {
        try {
            return messageSource.getMessage(code, args, Locale.getDefault());
        } catch (NoSuchMessageException e) {
            return code;
        }
    }

    public String getMessage(String code, List args, String defaultMessage) {
        try {
            Object[] objs = UtilMisc.list2Array(args);
            return messageSource.getMessage(code, objs, defaultMessage, Locale.getDefault());
        } catch (NoSuchMessageException e) {
            return code;
        }
    }

    public String getMessage(String code, List args) {
        // The conversion runs outside the try, so only the lookup is guarded.
        Object[] objs = UtilMisc.list2Array(args);

        try {
            return messageSource.getMessage(code, objs, Locale.getDefault());
        } catch (NoSuchMessageException e) {
            return code;
        }
    }

    public String getMessage(String code) {
    	// The variable is typed as Object[] so the call picks the array overload; a bare null
    	// literal would be ambiguous between the Object[] and List versions.
    	Object[] objs = null;
        return getMessage(code, objs);
    }
}
