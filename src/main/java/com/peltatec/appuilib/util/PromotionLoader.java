/*
 * Reads one JSON array from the app's assets and maps each of its objects to an AppInfo, returned
 * in a raw List.
 */
package com.peltatec.appuilib.util;

import android.content.Context;

import com.peltatec.appuilib.bean.AppInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class PromotionLoader
{
    /**
     * Reads the promoted apps from the asset promotion_apps.json; an unreadable file gives none.
     */
    public static List load(Context context)
    {
        // Created before the try, so a failure keeps the apps added so far: if element 3 is not an
        // object, apps 0 to 2 are returned.
        List apps = new ArrayList();
        try
        {
            InputStream in = context.getAssets().open("promotion_apps.json");
            // The \A delimiter matches only the start of input, so next reads the whole file as
            // one token; an empty file throws NoSuchElementException, which is caught below.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            in.close();
            for (int i = 0; i < array.length(); i++)
            {
                JSONObject o = array.getJSONObject(i);
                AppInfo app = new AppInfo();
                // A missing key becomes an empty string, not null.
                app.name = o.optString("name");
                app.description = o.optString("description");
                app.iconUrl = o.optString("iconUrl");
                app.downloadUrl = o.optString("downloadUrl");
                app.localImageName = o.optString("localImageName");
                app.defaultImageName = o.optString("defaultImageName");
                app.bigImageUrl = o.optString("bigImageUrl");
                apps.add(app);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return apps;
    }
}
