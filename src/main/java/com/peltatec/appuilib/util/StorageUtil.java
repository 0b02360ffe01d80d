/*
 * Reports at most one storage, the primary external one.
 */
package com.peltatec.appuilib.util;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

public class StorageUtil
{
    /**
     * The mounted storages; empty when the external storage is not mounted.
     */
    public static List getStorageList()
    {
        List list = new ArrayList();
        // The comparison is exact, so a read-only mount counts as not mounted and the list stays
        // empty.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            list.add(new StorageInfo(Environment.getExternalStorageDirectory().getPath()));
        }
        return list;
    }
}
