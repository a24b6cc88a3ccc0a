/*
 * Makes Spring's assertion helpers available under this package's own Assert type.
 */
package com.midedor.core;

public class Assert extends org.springframework.util.Assert {

}
