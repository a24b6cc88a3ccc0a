/*
 * Hostname verifier that defers to the default HttpsURLConnection verifier, captured once when the
 * class loads. It rejects every host when that default is absent or is itself this type, since
 * calling it would recurse.
 */
package com.midedor.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TarotVerified implements HostnameVerifier {

    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (PLATFORM_VERIFIER == null || PLATFORM_VERIFIER instanceof TarotVerified) {
            return false;
        }
        return PLATFORM_VERIFIER.verify(hostname, session);

    }

}
