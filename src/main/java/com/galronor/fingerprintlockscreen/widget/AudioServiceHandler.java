/*
 * Runs the service's once-a-second progress loop: each message 1 broadcasts the playback state and
 * schedules the next message, until the service removes message 1. Other message codes are
 * ignored.
 */
package com.galronor.fingerprintlockscreen.widget;

import android.os.Handler;
import android.os.Message;

class AudioServiceHandler extends Handler
{
	final AudioService service;

	AudioServiceHandler(AudioService service)
	{
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case 1:
			service.broadcastPlaybackState(service);
			service.progressHandler.sendEmptyMessageDelayed(1, 1000);
			break;
		}
	}
}
