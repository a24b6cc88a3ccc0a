/*
 * A subtype of ManuSysException whose three constructors pass a message, a cause or both straight
 * to the parent constructor.
 */
package com.midedor.core;

public class ManuSilenceSysException extends ManuSysException {
    public ManuSilenceSysException(String msg) {
        super(msg);
    }

    public ManuSilenceSysException(Throwable cause) {
        super(cause);
    }

    public ManuSilenceSysException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
