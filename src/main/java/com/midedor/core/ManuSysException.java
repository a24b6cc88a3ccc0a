/*
 * Unchecked exception with constructors for a message, a cause or both. QuartzSchedulerWrapperTest
 * expects scheduler failures to arrive wrapped in it.
 */
package com.midedor.core;

/**
 * 系统异常，不需要声明即可抛出。
 */
public class ManuSysException extends RuntimeException {
    public ManuSysException(String msg) {
        super(msg);
    }

    public ManuSysException(Throwable cause) {
        super(cause);
    }

    public ManuSysException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
