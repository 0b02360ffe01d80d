/*
 * Shows a full-window dialog that lists recommended apps, with exit, more and cancel buttons, and
 * reports the user's choices through two callbacks. The constructor builds the list, hands the
 * dialog itself to a new adapter and wires every click target. setApps then refills the shared
 * apps list, refreshes the adapter and stores both callbacks, so it should run before items can be
 * tapped. Button clicks go through onClick to the exit callback as an integer code and close the
 * dialog. List taps go through onItemClick to the app callback with the tapped AppInfo.
 */
package com.peltatec.appuilib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.peltatec.appuilib.R;
import com.peltatec.appuilib.bean.AppInfo;
import com.peltatec.appuilib.util.ArgCallback;
import com.peltatec.appuilib.util.StorageInfo;
import com.peltatec.appuilib.util.StorageUtil;
import com.imageloader.core.cache.ImageCache;

import java.util.ArrayList;
import java.util.List;

public class ExitRecommendDialog extends Dialog implements View.OnClickListener,
        AdapterView.OnItemClickListener
{

    /**
     * Receives 0, 1 or 2 from onClick; while it is null, button clicks only close the dialog.
     */
    ArgCallback exitListener;

    /**
     * Receives the AppInfo at the tapped list position; while it is null, list taps do nothing.
     */
    ArgCallback appClickListener;

    /**
     * Created empty in the constructor and refilled in place by setApps, so the adapter and
     * onItemClick work on the same list object.
     */
    List apps = null;

    ListView listView = null;

    ImageCache imageCache;

    ExitRecommendAdapter adapter = null;

    public ExitRecommendDialog(Context ctx)
    {
        super(ctx, R.style.lock_dialog_style);

        this.setContentView(R.layout.dialog_exit_recommend_app);

        WindowManager.LayoutParams att = getWindow().getAttributes();
        att.width = WindowManager.LayoutParams.FILL_PARENT;
        att.height = WindowManager.LayoutParams.FILL_PARENT;

        // The image cache directory is the first storage entry's path plus the package name and
        // img; a path of /mnt/sdcard gives /mnt/sdcard/<package>/img/. With no storage entry it
        // falls back to /sdcard/<package>/img/.
        List storageList = StorageUtil.getStorageList();
        if (null != storageList && storageList.size() > 0)
        {
            StorageInfo storage = (StorageInfo) storageList.get(0);
            imageCache = ImageCache.getInstance(storage.path + "/"
                    + ctx.getPackageName() + "/img/");
        }
        else
        {
            imageCache = ImageCache.getInstance("/sdcard/" + ctx.getPackageName()
                    + "/img/");
        }

        listView = (ListView) findViewById(R.id.app_listview);
        apps = new ArrayList();
        adapter = new ExitRecommendAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        findViewById(R.id.btn_exit).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        // The outer layout is also a click target, so tapping it closes the dialog through onClick
        // without calling either callback.
        findViewById(R.id.dialog_layout).setOnClickListener(this);

        // onClick ignores clicks on this view, so touching it leaves the dialog open.
        findViewById(R.id.view_layout).setOnClickListener(this);

    }

    /**
     * Copies newApps into the kept list, so a null newApps throws. Either listener may be null.
     */
    public void setApps(List newApps, ArgCallback appClickListener, ArgCallback exitListener)
    {
        apps.clear();
        apps.addAll(newApps);
        adapter.notifyDataSetChanged();

        this.exitListener = exitListener;
        this.appClickListener = appClickListener;
    }

    @Override
    public void onClick(View v)
    {
        // Action codes passed to exitListener are 0 for cancel, 1 for exit and 2 for more apps.
        // Every click handled here dismisses the dialog, even without a listener.
        if (v.getId() != R.id.view_layout)
        {
            // 取消
            if (v.getId() == R.id.btn_cancel)
            {
                if (exitListener != null)
                {
                    exitListener.call(0);
                }
            }
            // 更多应用
            else if (v.getId() == R.id.btn_more)
            {
                if (exitListener != null)
                {
                    exitListener.call(2);
                }
            }
            // 退出
            else if (v.getId() == R.id.btn_exit)
            {
                if (exitListener != null)
                {
                    exitListener.call(1);
                }
            }
            // dismiss runs after the exit callback, so the callback still sees the dialog showing.
            this.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        if (appClickListener != null)
        {
            // position is used directly as an index into apps, so it must fall within the list
            // that setApps last filled.
            appClickListener.call((AppInfo) apps.get(position));
        }
    }

}
