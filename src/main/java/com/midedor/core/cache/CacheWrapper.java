/*
 * Extends OSCache's GeneralCacheAdministrator with simple string-keyed get and put and with size
 * and capacity queries. The constructors and destroy also log a message once they finish.
 */
package com.midedor.core.cache;

import com.midedor.core.Debug;
import com.opensymphony.oscache.base.NeedsRefreshException;
import com.opensymphony.oscache.general.GeneralCacheAdministrator;

import java.util.Properties;

/**
 * <p>Title: 缓存管理器 </p>
 */
public class CacheWrapper extends GeneralCacheAdministrator {
    public CacheWrapper() {
        super();
        Debug.info("====== CacheWrapper() Finished ");
    }

    public CacheWrapper(Properties p) {
        super(p);
        Debug.info("====== CacheWrapper() Finished ");
    }

    public void destroy() {
        super.destroy();
        Debug.info("====== CacheWrapper.destroy() finished ");
    }

    /**
     * OSCache throws NeedsRefreshException for a missing or stale entry. cancelUpdate releases the
     * update lock that the failed read took on the key, so other readers of that key are not left
     * waiting, and null is returned.
     */
    public Object get(String key) {
        try {
            return this.getFromCache(key);
        } catch (NeedsRefreshException e) {
            this.cancelUpdate(key);
            return null;
        }
    }

    public void put(String key, String value) {
        this.putInCache(key, value);
    }

    /**
     * 得到缓存的容量
     * @return
     */
    public int getCacheSize() {
        return super.getCache().getSize();
    }

    /**
     * 得到缓存最大容量
     * @return
     */
    public int getCacheCapacity() {
        int size = super.getCache().getCapacity();
        //当size非常大时，说明没有限制
        if(size>1000000){
        	size=-1;
        }
        return size;
    }
}
