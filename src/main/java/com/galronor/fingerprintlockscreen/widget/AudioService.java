/*
 * Plays music from the device's audio library for the widget. onCreate fills songs once from
 * MediaStore, and start commands with the play/pause, previous or next actions move currentIndex
 * and restart the MediaPlayer. While playing, AudioServiceHandler repeats message 1 each second to
 * broadcast the position, playing state and current SongInfo. PlaybackCompletionListener advances
 * to the next song when one ends.
 */
package com.galronor.fingerprintlockscreen.widget;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import com.peltatec.appuilib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioService extends Service
{

	MediaPlayer player;
	/**
	 * Fixed after onCreate; an empty list makes every playback command do nothing.
	 */
	List<SongInfo> songs = new ArrayList<SongInfo>();
	int currentIndex = 0;
	/**
	 * Columns are looked up by name below, so their order here does not matter.
	 */
	public String[] projection = { "title", "duration", "artist", "_id", "_data", "album", "album_id", "_size",
			"is_music" };
	@SuppressLint("HandlerLeak")
	Handler progressHandler = new AudioServiceHandler(this);

	private void loadSongs()
	{
		Cursor c = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
		// A null cursor or an empty result leaves songs empty, and any non-null cursor is closed
		// afterwards.
		if (c != null && c.moveToFirst())
		{
			do
			{
				SongInfo s = new SongInfo();
				int mid = c.getInt(c.getColumnIndexOrThrow("_id"));
				String tit = c.getString(c.getColumnIndexOrThrow("title"));
				String alb = c.getString(c.getColumnIndexOrThrow("album"));
				long aid = c.getLong(c.getColumnIndexOrThrow("album_id"));
				String art = c.getString(c.getColumnIndexOrThrow("artist"));
				String pth = c.getString(c.getColumnIndexOrThrow("_data"));
				int dur = c.getInt(c.getColumnIndexOrThrow("duration"));
				long siz = c.getLong(c.getColumnIndexOrThrow("_size"));
				int is_music = c.getInt(c.getColumnIndex("is_music"));
				// Rows the store does not flag as music are skipped.
				if (is_music != 0)
				{
					s.setMediaId(mid);
					s.setTitle(tit);
					s.setAlbum(alb);
					s.setArtist(art);
					s.setPath(pth);
					s.setDuration(dur);
					s.setSize(siz);
					s.setAlbumId(aid);
					songs.add(s);

				}

			}
			while (c.moveToNext());
		}
		if (c != null)
		{
			c.close();
		}
	}

	final void broadcastPlaybackState(Context context)
	{
		Intent intent = new Intent();
		intent.setAction("com.audio.action_update_widget_fls");
		// The position is sent in whole seconds, so 95400 ms becomes 95. This needs a created
		// player and a currentIndex inside songs.
		intent.putExtra("time", player.getCurrentPosition() / 1000);
		intent.putExtra("isPlaying", isPlaying());
		intent.putExtra("mp3", songs.get(currentIndex));
		sendBroadcast(intent);
	}

	private void playPrevious()
	{
		if (songs != null && songs.size() > 0)
		{
			// Wraps to the last song: with 5 songs, previous from index 0 goes to 4.
			currentIndex--;
			if (currentIndex < 0)
			{
				currentIndex = songs.size() - 1;
			}
			startPlayback();
		}
	}

	private void playNext()
	{

		if (songs != null && songs.size() > 0)
		{
			currentIndex++;
			// With 5 songs, next from index 4 goes back to 0.
			if (currentIndex >= songs.size())
			{
				currentIndex = 0;
			}
			startPlayback();
		}
	}

	private boolean isPlaying()
	{
		return player != null && player.isPlaying();
	}

	private void startPlayback()
	{
		if (songs != null && songs.size() > 0)
		{
			// The player and its completion listener are created once and reused for each song.
			if (player == null)
			{
				player = new MediaPlayer();
				player.setOnCompletionListener(new PlaybackCompletionListener(this));
			}
			try
			{
				// reset returns the player to idle so a new source can be set, and prepare must
				// finish before start. A failure is only printed, and the progress loop and
				// broadcast still run.
				player.reset();
				player.setDataSource(songs.get(currentIndex).getPath());
				player.prepare();
				player.start();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Removing pending message 1 first keeps a single once-a-second progress chain.
			progressHandler.removeMessages(1);
			progressHandler.sendEmptyMessageDelayed(1, 1000);
			broadcastPlaybackState(this);
		}
	}

	private void pausePlayback()
	{
		if (player != null && player.isPlaying())
		{
			player.pause();
		}
		// Removing message 1 ends the progress chain, so this last broadcast reports the paused
		// state.
		progressHandler.removeMessages(1);
		broadcastPlaybackState(this);
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		LogUtil.log("onBind");
		// Returning null means clients cannot bind; the service is driven only by start commands.
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		loadSongs();
		LogUtil.log("onCreate");
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		LogUtil.log("onDestroy");
		if (player != null)
		{
			// Message 1 is removed as well, so no later tick asks the released player for its
			// position.
			player.release();
		}
		progressHandler.removeMessages(1);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// A missing intent or action, or an action not listed below, changes nothing.
		if (intent != null && intent.getAction() != null)
		{
			final String act = intent.getAction();
			LogUtil.log("ACTION_PAUSE_PLAY: " + act);

			if ("com.audio.action_prev_fls".equals(act))
			{
				playPrevious();
			}
			else if ("com.audio.action_play_pause_fls".equals(act))
			{
				// Resuming goes through startPlayback, which sets the data source again, so the
				// current song starts over from its beginning.
				if (isPlaying())
				{
					pausePlayback();
				}
				else
				{
					startPlayback();
				}
			}
			else if ("com.audio.action_next_fls".equals(act))
			{
				playNext();
			}

		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean onUnbind(Intent intent)
	{
		LogUtil.log("onUnbind");
		return super.onUnbind(intent);
	}

}
