/*
 * When a song ends, moves the service to the next song, wrapping to the first after the last. It
 * starts that song with the same reset, source, prepare and start order that
 * AudioService.startPlayback uses.
 */
package com.galronor.fingerprintlockscreen.widget;

import android.media.MediaPlayer;

import com.peltatec.appuilib.util.LogUtil;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
	final AudioService service;

	PlaybackCompletionListener(AudioService service)
	{
		this.service = service;
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		try
		{
			service.player.reset();
			service.currentIndex++;
			// With 3 songs, the end of index 2 starts index 0.
			if (service.currentIndex >= service.songs.size())
			{
				service.currentIndex = 0;
			}
			service.player.setDataSource(service.songs.get(service.currentIndex).getPath());
			service.player.prepare();
			// There is no broadcast here; the progress loop that is already running reports the
			// new song within a second.
			service.player.start();
			LogUtil.log("onCompletion: " + service.currentIndex);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
