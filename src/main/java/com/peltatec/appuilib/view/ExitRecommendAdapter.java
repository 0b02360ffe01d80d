/*
 * Adapts the dialog's apps list to rows of an item layout. It reads the list and the image cache
 * straight from the dialog's fields, so the adapter holds no data of its own.
 */
package com.peltatec.appuilib.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltatec.appuilib.R;
import com.peltatec.appuilib.bean.AppInfo;
import com.peltatec.appuilib.util.ResUtil;

/**
 * One row per app of the dialog: icon, name and description. The icon is the drawable named
 * localImageName, else iconUrl loaded through the dialog's image cache.
 */
class ExitRecommendAdapter extends BaseAdapter
{
    final ExitRecommendDialog dialog;

    ExitRecommendAdapter(ExitRecommendDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public int getCount()
    {
        // Read on every call, so the row count follows whatever the dialog's list holds when the
        // list view asks.
        return dialog.apps.size();
    }

    @Override
    public Object getItem(int position)
    {
        return dialog.apps.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Passing the parent with false takes its layout parameters without attaching the row,
            // which the list view does itself.
            convertView = LayoutInflater.from(dialog.getContext()).inflate(
                    R.layout.item_exit_recommend_app, parent, false);
        }
        AppInfo appInfo = (AppInfo) dialog.apps.get(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.app_icon);
        // Set on every bind, recycled rows included, so the tag always names this row's icon URL,
        // even when a local image is shown.
        icon.setTag(appInfo.iconUrl);
        // A null, empty or unknown name gives 0, and the row then falls back to loading iconUrl.
        int resId = ResUtil.getDrawableId(appInfo.localImageName);
        if (resId != 0)
        {
            icon.setImageResource(resId);
        }
        else
        {
            dialog.imageCache.loadImage(dialog.getContext(), appInfo.iconUrl, icon);
        }
        ((TextView) convertView.findViewById(R.id.app_name)).setText(appInfo.name);
        ((TextView) convertView.findViewById(R.id.app_description)).setText(appInfo.description);
        return convertView;
    }
}
