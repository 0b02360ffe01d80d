/*
 * ISixSliderLayout keeps it in lockView; while that is null, both events are dropped.
 */
package com.peltatec.lockscreenbase.view;

/**
 * Told by ISixSliderLayout when the handle is slid to the end, or the camera button is touched.
 */
public interface LockViewListener {
	public void unlock();

	public void openCamera();
}
