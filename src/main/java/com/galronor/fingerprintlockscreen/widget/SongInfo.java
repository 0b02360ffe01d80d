/*
 * Carries one track's media store fields from AudioService to the widget, and is Serializable so
 * the current song can travel as the "mp3" intent extra. AudioService fills every field, but only
 * the title, album id and path are read back.
 */
package com.galronor.fingerprintlockscreen.widget;

import java.io.Serializable;

public class SongInfo implements Serializable
{
	String title;
	int mediaId;
	String path;
	String artist;
	String album;
	/**
	 * Used to fetch album art and to decide when the widget reloads it.
	 */
	long albumId;
	int duration;
	long size;

	public String getTitle()
	{
		return title;
	}

	public void setMediaId(int mediaId)
	{
		this.mediaId = mediaId;
	}

	public void setSize(long size)
	{
		this.size = size;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public long getAlbumId()
	{
		return albumId;
	}

	public void setDuration(int duration)
	{
		this.duration = duration;
	}

	public void setAlbumId(long albumId)
	{
		this.albumId = albumId;
	}

	public void setAlbum(String album)
	{
		this.album = album;
	}

	public String getPath()
	{
		return path;
	}

	public void setArtist(String artist)
	{
		this.artist = artist;
	}

	public void setPath(String path)
	{
		this.path = path;
	}
}
