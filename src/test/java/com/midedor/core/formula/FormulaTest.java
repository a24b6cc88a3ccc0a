/*
 * Checks the price that each of the three Formula implementations returns for fixed map inputs,
 * and how each one handles missing keys.
 */
package com.midedor.core.formula;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class FormulaTest {

    /**
     * Builds the map from alternating key and value arguments. An odd count throws
     * ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    private static Map<String, Object> para(Object... keyValues) {
        Map<String, Object> para = new HashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) {
            para.put((String) keyValues[i], keyValues[i + 1]);
        }
        return para;
    }

    @Test
    public void calculatesThePrices() {
        // The null entry in F must not make FormulaImpl1 or FormulaImpl2 throw.
        Map<String, Object> para = para("C0", 100, "C1", 1.0, "P", Arrays.asList(10, 20), "F", Arrays.asList(50, null));
        assertEquals(600.0, new FormulaImpl1().calculate(para), 1e-9);
        assertEquals(100.0 / 6, new FormulaImpl2().calculate(para), 1e-9);
        assertEquals(22.5, new FormulaImpl3().calculate(para("C1", 30.0, "C2", 10.0)), 1e-9);
    }

    @Test
    public void missingArguments() {
        // Without C0 the price is 0; without C1 the factor sum starts at 1.
        assertEquals(0.0, new FormulaImpl1().calculate(para("C1", 2.0)), 0);
        assertEquals(50.0, new FormulaImpl2().calculate(para("C0", 50)), 1e-9);
        try {
            // Only C2 is missing, and this must raise IllegalArgumentException. The AssertionError
            // is reached only if no exception is thrown, and the catch clause does not catch it.
            new FormulaImpl3().calculate(para("C1", 30.0));
            throw new AssertionError("C2 is required");
        } catch (IllegalArgumentException expected) {
        }
    }
}
