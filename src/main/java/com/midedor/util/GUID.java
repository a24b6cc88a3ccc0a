/*
 * Builds identifiers from the current millisecond time followed by a shared five-digit counter.
 * Variants cut or zero-pad that string to a fixed length, or hyphenate a 32-character form into
 * 8-4-4-4-12 groups.
 */
package com.midedor.util;

public final class GUID {

    private static long incrementer = 9999;

    /**
     * Returns formatted GUID.
     * @return A formatted GUID.
     */
    public static String generateFormattedGUID() {

        String guid = GUID.generateFormattedSN(32);

        return guid.substring(0, 8) + '-' + guid.substring(8, 12) + '-' + guid.substring(12, 16) + '-' +
            guid.substring(16, 20) + '-' + guid.substring(20);
    }

    /**
     * Returns a serial number for the object.
     * @return The serial number for the object.
     */
    public static synchronized String generateGUID() {

        return GUID.generateSN();
    }

    public static String generateSN() {

        long flag;

        // The counter runs from 10000 to 99999 and then wraps, so it always adds five digits;
        // calls within one millisecond differ unless 90000 of them wrap it.
        synchronized (GUID.class) {
            incrementer += 1;

            if (incrementer == 100000) {
                incrementer = 10000;
            }

            flag = incrementer;
        }

        return new Long(System.currentTimeMillis()).toString() + flag;
    }

    public static String generateFormattedSN(int length) {
        // Lengths outside 6..40 give null. Shorter lengths keep the rightmost characters, and
        // longer ones left-pad with zeros, so an 18-character string padded to 32 gains 14 leading
        // zeros.
        if (length < 6 || length > 40) {
            return null;
        }

        String sn = generateSN();

        if (length <= sn.length()) {
            return sn.substring(sn.length() - length);
        }
        else {
            int count = length - sn.length();
            String prefix = "";

            for (int i = 0; i < count; i++) {
                prefix += "0";
            }

            return prefix + sn;
        }
    }
}
