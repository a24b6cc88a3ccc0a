/*
 * Checks the shapes of GUID's generators: an 18-digit GUID, distinct serial numbers, zero-padded
 * serials of a requested length, and a dashed 8-4-4-4-12 digit form.
 */
package com.midedor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GUIDTest {

    @Test
    public void generatesSerials() {
        String guid = GUID.generateGUID();
        assertTrue(guid, guid.matches("\\d{18}"));
        assertNotEquals(GUID.generateSN(), GUID.generateSN());
        assertTrue(GUID.generateFormattedSN(6).matches("\\d{6}"));
        // At length 40 the 18 digits get 22 zeros on the left; lengths 6 through 40 are accepted.
        assertTrue(GUID.generateFormattedSN(40).matches("0{22}\\d{18}"));
        String formatted = GUID.generateFormattedGUID();
        assertTrue(formatted, formatted.matches("\\d{8}-\\d{4}-\\d{4}-\\d{4}-\\d{12}"));
        assertNotEquals(formatted, GUID.generateFormattedGUID());
    }

    @Test
    public void formattedSNLengthOutOfRangeGivesNull() {
        assertNull(GUID.generateFormattedSN(5));
        assertNull(GUID.generateFormattedSN(41));
    }
}
