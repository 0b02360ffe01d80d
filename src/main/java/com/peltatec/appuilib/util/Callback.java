/*
 * Argument-free callback whose Object result the caller casts or ignores.
 */
package com.peltatec.appuilib.util;

public interface Callback
{
    public Object call();
}
