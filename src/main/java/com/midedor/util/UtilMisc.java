/*
 * List helpers. list2Array passes null through and otherwise returns the list's elements as an
 * Object array. toList wraps one object, null included, in a new ArrayList.
 */
package com.midedor.util;

import java.util.ArrayList;
import java.util.List;

public class UtilMisc {

    public UtilMisc() {
    }

    /**
     * List 转为数组，null 返回 null。
     */
    public static Object[] list2Array(List list) {
        if (list == null) {
            return null;
        }
        return list.toArray();
    }

    /**
     * 将一个对象放入一个新的 List。
     */
    public static List toList(Object obj) {
        List list = new ArrayList();
        list.add(obj);
        return list;
    }
}
