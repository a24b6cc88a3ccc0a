package com.midedor.core;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * <p>Title: Spring bean 查找</p>
 * <p>Description: 作为 Spring bean 声明后持有 ApplicationContext，供非 Spring 管理的类（如 JSP 标签）取得 bean</p>
 */
public class ServiceLocator implements ApplicationContextAware {
    private static ApplicationContext context;

    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static Object getSpringBean(String name) {
        return context.getBean(name);
    }
}
