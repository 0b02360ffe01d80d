/*
 * One-argument callback on plain Objects, so callers cast what they receive.
 */
package com.peltatec.appuilib.util;

public interface ArgCallback
{
    public Object call(Object obj);
}
