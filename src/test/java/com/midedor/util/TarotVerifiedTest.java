/*
 * Installs a default HostnameVerifier that accepts a single host name, and checks that
 * TarotVerified agrees with it for one accepted and one rejected name. The previous default is
 * restored in finally, so later tests see the platform verifier.
 */
package com.midedor.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;

public class TarotVerifiedTest {

    @Test
    public void defersToThePlatformVerifier() {
        HostnameVerifier before = HttpsURLConnection.getDefaultHostnameVerifier();
        HttpsURLConnection.setDefaultHostnameVerifier((hostname, session) -> "good.example".equals(hostname));
        try {
            // The platform verifier is taken when the class is first used.
            TarotVerified verifier = new TarotVerified();
            assertTrue(verifier.verify("good.example", null));
            assertFalse(verifier.verify("other.example", null));
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(before);
        }
    }
}
