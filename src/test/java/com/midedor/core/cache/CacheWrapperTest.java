/*
 * Exercises CacheWrapper's put, get, flushEntry and size, and the capacity read from the
 * cache.capacity property. It also checks that a miss does not leave the key locked against
 * another thread reading it.
 */
package com.midedor.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Properties;

import org.junit.Test;

public class CacheWrapperTest {

    @Test
    public void putGetSizeAndCapacity() {
        CacheWrapper cache = new CacheWrapper();
        cache.put("k", "v");
        assertEquals("v", cache.get("k"));
        assertEquals(1, cache.getCacheSize());
        // Without a capacity property the default constructor reports -1.
        assertEquals(-1, cache.getCacheCapacity());

        cache.flushEntry("k");
        assertNull(cache.get("k"));
        cache.destroy();

        Properties p = new Properties();
        p.setProperty("cache.capacity", "5");
        CacheWrapper limited = new CacheWrapper(p);
        assertEquals(5, limited.getCacheCapacity());
        limited.destroy();
    }

    @Test
    public void missingKeyDoesNotBlockOtherThreads() throws InterruptedException {
        final CacheWrapper cache = new CacheWrapper();
        assertNull(cache.get("missing"));
        Thread other = new Thread(() -> cache.get("missing"));
        other.start();
        // join waits at most five seconds. If the thread is still alive after that, the first miss
        // left it blocked.
        other.join(5000);
        assertFalse(other.isAlive());
        cache.destroy();
    }
}
