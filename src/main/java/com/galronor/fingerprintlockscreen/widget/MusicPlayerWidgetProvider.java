/*
 * Rebuilds the music widget on every broadcast it receives. It always wires the icon to open
 * MainActivity and the play/pause, previous and next buttons to start AudioService with the
 * matching action. When the intent carries a SongInfo under "mp3", it also sets the title, the
 * album art or a disk icon, and the play or pause image from the extras that
 * AudioService.broadcastPlaybackState fills. The result replaces the views of every instance of
 * this widget.
 */
package com.galronor.fingerprintlockscreen.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.peltatec.appuilib.util.BitmapUtil;
import com.galronor.fingerprintlockscreen.MainActivity;
import com.galronor.fingerprintlockscreen.R;

import java.io.InputStream;

public class MusicPlayerWidgetProvider extends AppWidgetProvider
{


	private Bitmap loadAlbumArt(Context ctx, SongInfo song)
	{
		// Returns null when the album art cannot be opened or decoded; the caller then shows a
		// disk icon.
		Bitmap bm = null;
		try
		{
			Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"),
					song.getAlbumId());
			// The URI is the store's album-art base with the song's album id appended.
			InputStream in = ctx.getContentResolver().openInputStream(uri);
			bm = BitmapFactory.decodeStream(in);
			in.close();
			return bm;
		}
		catch (Exception ex)
		{
			// no album art
			return bm;
		}

	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds)
	{
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onDisabled(Context context)
	{
		super.onDisabled(context);

	}

	@Override
	public void onEnabled(Context context)
	{
		super.onEnabled(context);
	}

	/**
	 * Album id from the last image update; art is reloaded only when a song from another album
	 * arrives.
	 */
	private long lastAlbumId = 0;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The base class dispatches the standard widget callbacks for their actions before the
		// views are built here.
		super.onReceive(context, intent);

		RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.layout_music_player_widget_provider);// 实例化RemoteViews

		// 进入应用面板
		Intent intentPackage = new Intent();// 创建Intent对象
		intentPackage.setClass(context, MainActivity.class);
		PendingIntent pp = PendingIntent.getActivity(context, 0, intentPackage, PendingIntent.FLAG_UPDATE_CURRENT);// 创建PendingIntent对象
		remoteView.setOnClickPendingIntent(R.id.music_player_widget_icon, pp);
		SongInfo song = (SongInfo) intent.getSerializableExtra("mp3");
		if (song != null)
		{
			if (lastAlbumId != song.getAlbumId())
			{
				remoteView.setTextViewText(R.id.music_player_widget_time, song.getTitle());
				Bitmap bm = loadAlbumArt(context, song);
				if (bm != null)
				{
					// The original bitmap goes to the background image view and a rounded copy
					// goes to the icon.
					Bitmap rb = BitmapUtil.toRoundBitmap(bm);
					remoteView.setImageViewBitmap(R.id.music_player_widget_icon1, bm);
					remoteView.setImageViewBitmap(R.id.music_player_widget_icon, rb);
				}
				else
				{
					// default bitmap
					int t = intent.getIntExtra("time", 0);
					// Picks a disk frame from the seconds played, so at 13 s, 13 % 8 = 5 shows the
					// sixth icon. Images change only when the album changes, so this frame stays
					// until then.
					int di = diskIcons[t % 8];
					remoteView.setImageViewResource(R.id.music_player_widget_icon1, R.drawable.transparent_bg);
					remoteView.setImageViewResource(R.id.music_player_widget_icon, di);
				}
			}
			lastAlbumId = song.getAlbumId();
			boolean isPlaying = intent.getBooleanExtra("isPlaying", false);

			if (isPlaying)
			{
				remoteView.setImageViewResource(R.id.music_player_widget_btn_play, R.drawable.widget_btn_pause);
			}
			else
			{
				remoteView.setImageViewResource(R.id.music_player_widget_btn_play, R.drawable.widget_btn_play);
			}
		}
		// AudioService reads only the action.
		remoteView.setOnClickPendingIntent(
				R.id.music_player_widget_btn_play,
				PendingIntent.getService(context, 0, new Intent("com.audio.action_play_pause_fls").setClass(context, AudioService.class),
						PendingIntent.FLAG_UPDATE_CURRENT));
		// All three requests use code 0, but their actions differ, so each button gets its own
		// PendingIntent instead of replacing another's.
		remoteView.setOnClickPendingIntent(
				R.id.music_player_widget_btn_prev,
				PendingIntent.getService(context, 0, new Intent("com.audio.action_prev_fls").setClass(context, AudioService.class),
						PendingIntent.FLAG_UPDATE_CURRENT));
		remoteView.setOnClickPendingIntent(
				R.id.music_player_widget_btn_next,
				PendingIntent.getService(context, 0, new Intent("com.audio.action_next_fls").setClass(context, AudioService.class),
						PendingIntent.FLAG_UPDATE_CURRENT));

		ComponentName cn = new ComponentName(context, MusicPlayerWidgetProvider.class);
		// A ComponentName targets every placed instance of this provider at once.
		AppWidgetManager.getInstance(context).updateAppWidget(cn, remoteView);// 必须更新到组件的实例中
	}

	/**
	 * Eight frames, matching the modulo 8 used when no art is found.
	 */
	final int[] diskIcons = { R.drawable.widget_icon_disk1, R.drawable.widget_icon_disk2, R.drawable.widget_icon_disk3,
			R.drawable.widget_icon_disk4, R.drawable.widget_icon_disk5, R.drawable.widget_icon_disk6,
			R.drawable.widget_icon_disk7, R.drawable.widget_icon_disk8 };

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
	{
		// Nothing is drawn here; the widget's content is set only in onReceive.
		Log.d("DEBUG", "onUpdate");
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}
}
