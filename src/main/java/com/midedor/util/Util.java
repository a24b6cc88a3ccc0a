/*
 * Null-safe collection checks: both a null collection and one with no elements count as empty.
 */
package com.midedor.util;

import java.util.Collection;

public class Util {

    public Util() {
    }

    public static boolean isEmpty(Collection c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection c) {
        return !isEmpty(c);
    }
}
