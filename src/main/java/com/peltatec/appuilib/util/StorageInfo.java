/*
 * Mutable holder for the one path StorageUtil records per storage.
 */
package com.peltatec.appuilib.util;

/**
 * One mounted storage, by its root path.
 */
public class StorageInfo
{
    public String path;

    public StorageInfo(String path)
    {
        this.path = path;
    }
}
