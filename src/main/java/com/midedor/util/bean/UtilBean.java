/*
 * Static helpers built on Commons BeanUtils and reflection for reading, writing and copying
 * JavaBean properties, cloning beans and lists, and converting between beans and maps. Failures
 * are handled two ways: the copy, clone and map methods wrap any exception in ManuSysException,
 * while getSimpleProperty, setProperty and getProperty print the stack trace and return null or
 * nothing. Calls through BeanUtils convert values to the target property type, while calls through
 * PropertyUtils assign them unchanged.
 */
package com.midedor.util.bean;

import com.midedor.core.ManuSysException;
import com.midedor.util.Util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.beanutils.PropertyUtilsBean;

public class UtilBean {

    public UtilBean() {
    }

    /**
     * 复制java object对象上面的数据，忽略指定的属性
     * 
     * @param dest
     * @param orig
     * @param ignoreProps 需要忽略或者排除的属性名称集合
     * @param useConvert
     * @throws ManuSysException
     */
    public static void limitCopy(Object dest, Object orig, List ignoreProps,
                                 boolean useConvert) throws ManuSysException {

        // Walks the source's properties, skipping class, ignored names, and any the source cannot
        // read or the target cannot write. The first failure aborts, leaving the properties copied
        // so far already set. With useConvert a String "12" can fill an int property; without it
        // the value must already match the target type.
        PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(orig);
        for (int i = 0; i < propertyDescriptors.length; i++) {
            PropertyDescriptor pd = propertyDescriptors[i];
            String propName = pd.getName();

            if ("class".equals(propName)) {
                continue;
            }
            if (ignoreProps != null && ignoreProps.contains(propName)) {
                continue;
            }
            if (!PropertyUtils.isReadable(orig, propName)) {
                continue;
            }
            if (!PropertyUtils.isWriteable(dest, propName)) {
                continue;
            }

            try {
                Object value = PropertyUtils.getSimpleProperty(orig, propName);
                if (useConvert) {
                    BeanUtils.copyProperty(dest, propName, value);
                }
                else {
                    PropertyUtils.setProperty(dest, propName, value);
                }
            }
            catch (Exception e) {
                throw new ManuSysException(e);
            }
        }
    }

    /**
     * 通过属性名称，得到对象上面对应的值
     * 例如如果要调用bean的getName()方法，那么首先组成 getName方法的字符串，
     * 即get+属性名称开头的大写+属性名称除去开头的第一个字母
     * 即：方法名称（大写的getName）=get+属性开头字母的大写+属性名称去除开头的字母（$attribute.substring(1)就是属性去除开头字母）
     *
     * @param origin
     * @param propName
     * @return给定对象的属性值，如果没有找到则返回null
     */
    public static Object getSimpleProperty(Object origin, String propName) {
        // Only a public no-argument getX method is looked up, so boolean isX getters are not
        // found. Lookup or call failures print a trace and return null, just as a property holding
        // null does. An empty propName throws StringIndexOutOfBoundsException from substring,
        // outside the try.
        if (origin == null || propName == null) {
            return null;
        }

        // 获取get方法的名称 ，即get+属性名称开头的大写+属性名称除去开头的第一个字母
        String getMethod = "get" + propName.substring(0, 1).toUpperCase() + propName.substring(1);

        try {
            Method method = origin.getClass().getMethod(getMethod, (Class[])null);

            return method.invoke(origin, (Object[])null);
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 根据属性名称为对象设置对应的值
     * 例如有attribute=value的key value模式
     * 首先$method=set+ $attribute.substring(0,1).toUpperCase() + $attribute.substring(1)
     * 如果$attribute的值是name，那么$method为 setName()
     * @param dest 给定对象
     * @param propName 需要设置的属性名称
     * @param value 需要设置的值
     */
    public static void setProperty(Object dest, String propName, Object value) {
        if (dest == null || propName == null) {
            return;
        }

        // 获取set方法的名称 ，即set+属性名称开头的大写+属性名称除去开头的第一个字母
        String setMethod = "set" + propName.substring(0, 1).toUpperCase() + propName.substring(1);

        // 必须设定对象对应的数据 类型

        try {
            // The setter is matched by the value's runtime class, or by the declared property type
            // when value is null; MethodUtils also accepts compatible parameter types.
            Class<?> type = value == null ? PropertyUtils.getPropertyType(dest, propName) : value.getClass();

            MethodUtils.invokeMethod(dest, setMethod, new Object[] {value}, new Class[] {type});
        }
        catch (NoSuchMethodException e) {
            // As a fallback, a setX(String) receives value.toString(), so Integer 5 becomes "5"; a
            // null value makes toString throw, which the inner catch only prints.
            try {
                // 看看如果设置String试试
                Method method = dest.getClass().getMethod(setMethod, String.class);

                method.invoke(dest, value.toString());
            }
            catch (NoSuchMethodException e1) {
                e1.printStackTrace();
            }
            catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyProperties(Object dest, Object origin) {
        convertCopy(dest, origin);
    }

    /**
     * 复制一个新的bean，属性都是和给定的source的属性一样
     * 注意：这里要求该实体对象必须有空的构造函数，而且必须为public的访问类型
     * @param source
     * @return
     * 
     */
    public static Object cloneCopy(Object source) throws ManuSysException {
        // Needs a public no-argument constructor. Property values are assigned as-is without
        // conversion, so referenced objects are shared with source rather than cloned; a null
        // source ends in ManuSysException.
        Object dest;
        try {
            dest = source.getClass().newInstance();
            PropertyUtils.copyProperties(dest, source);
        }
        catch (Exception e) {
            throw new ManuSysException(e);
        }
        return dest;
    }

    /**
     * 复制一个新的list，属性都是和给定的source的属性一样
     * 注意：这里要求该实体对象必须有空的构造函数，而且必须为public的访问类型
     * @param source
     * @return
     * 
     */
    public static List cloneCopy(List source) throws ManuSysException {
        // A list that Util.isEmpty reports as empty yields null, not an empty list. The copy is a
        // new instance of the source's own list class, so a list type without a public no-argument
        // constructor fails with ManuSysException. Each element goes through the single-object
        // cloneCopy.
        if (Util.isEmpty(source)) {
            return null;
        }
        List dest;
        try {
            dest = (List)source.getClass().newInstance();
            for (Object orig : source) {
                dest.add(UtilBean.cloneCopy(orig));
            }
        }
        catch (Exception e) {
            throw new ManuSysException(e);
        }
        return dest;
    }

    /**
     * Convert a JavaBean to a Map.
     * @param bean JavaBean
     * @return Map
     */
    public static Map bean2map(Object bean) throws ManuSysException {
        // Reads every property that has a getter, including class from getClass, and stores the
        // raw values; describe instead returns values as strings.
        if (bean == null) {
            return null;
        }
        Map result = new HashMap();
        try {
            BeanUtilsBean instance = BeanUtilsBean.getInstance();
            PropertyUtilsBean pub = instance.getPropertyUtils();

            PropertyDescriptor[] descriptors = pub.getPropertyDescriptors(bean);

            for (int i = 0; i < descriptors.length; i++) {
                if (descriptors[i].getReadMethod() != null) {
                    String name = descriptors[i].getName();
                    Object value = instance.getPropertyUtils().getSimpleProperty(bean, name);
                    result.put(name, value);
                }
            }
        }
        catch (Exception e) {
            throw new ManuSysException(e);
        }

        return result;

    }

    /**
     * Convert a Map to a JavaBean.
     *
     * @param bean JavaBean
     * @param properties Map
     */
    public static void map2bean(Object bean, Map properties) throws ManuSysException {
        // Delegates to populate, so map keys are matched to setters with type conversion.
        populate(bean, properties);
    }

    public static Map describe(Object bean) throws ManuSysException {
        try {
            return BeanUtils.describe(bean);
        }
        catch (Exception e) {
            throw new ManuSysException(e);
        }
    }

    /**
     * Populate a JavaBean from a Map.
     * return void.
     * @param bean
     * @param properties
     */
    public static void populate(Object bean, Map properties) throws ManuSysException {
        try {
            // BeanUtils.populate converts each map value to the setter's type and skips keys with
            // no matching setter.
            BeanUtils.populate(bean, properties);
        }
        catch (Exception e) {
            throw new ManuSysException(e);
        }
    }

    /**
     * simple property copy.
     * return void.
     * @param dest
     * @param orig
     */
    public static void simpleCopy(Object dest, Object orig) throws ManuSysException {
        try {
            PropertyUtils.copyProperties(dest, orig);
        }
        catch (Exception e) {
            throw new ManuSysException(e);
        }
    }

    /**
     * convert property copy.
     * return void.
     * @throws ManuSysException
     * @param dest
     * @param orig
     */
    public static void convertCopy(Object dest, Object orig) {
        try {
            // This method declares no throws clause yet throws ManuSysException, so that type is
            // unchecked; callers of copyProperties and convertCopy are not forced to handle it.
            BeanUtils.copyProperties(dest, orig);
        }
        catch (Exception e) {
            throw new ManuSysException(e);
        }
    }

    public static Object getProperty(Object bean, String propertyName) {
        try {
            // Accepts nested and indexed expressions such as a.b or items[0]. The three checked
            // reflection exceptions are printed and turn into null, while unchecked ones
            // propagate.
            return PropertyUtils.getProperty(bean, propertyName);
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }
}
