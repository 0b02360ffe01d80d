/*
 * Holds a bitmap's width and height in pixels, as filled in by FingerprintLockView.getImageSize.
 */
package com.galronor.fingerprintlockscreen.view;

class ImageSize {
	int width;
	int height;
	final FingerprintLockView owner;

	ImageSize(FingerprintLockView owner) {
		super();
		this.owner = owner;
	}
}
