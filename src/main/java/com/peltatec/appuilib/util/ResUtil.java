/*
 * Finds drawable ids by name through reflection on R.drawable.
 */
package com.peltatec.appuilib.util;

import com.peltatec.appuilib.R;

public class ResUtil
{
    /**
     * The drawable's id by its name, or 0 when there is none (or the name is null).
     */
    public static int getDrawableId(String name)
    {
        try
        {
            // getInt receives null because the field is static; 0 is never a valid resource id, so
            // callers can test for it.
            return R.drawable.class.getField(name).getInt(null);
        }
        catch (Exception e)
        {
            return 0;
        }
    }
}
