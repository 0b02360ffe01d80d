/*
 * Builds the keypad's keys as ImageViews and lets the PasswordView set each key's background by
 * digit. It is also the one click listener for every key, passing the digit stored in the tag to
 * the view's listener.
 */
package com.peltatec.lockscreenbase.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The keys 1 to 9, then 0, each keySize square; a tap tells the view's KeyInputListener the digit.
 */
class PasswordAdapter extends BaseAdapter implements View.OnClickListener {
	final PasswordView passwordView;
	final int keySize;

	PasswordAdapter(PasswordView passwordView, int keySize) {
		this.passwordView = passwordView;
		this.keySize = keySize;
	}

	@Override
	public int getCount() {
		return 10;
	}

	@Override
	public Object getItem(int position) {
		// Positions 0 to 8 give 1 to 9, and position 9 gives 0.
		return (position + 1) % 10;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView key = convertView == null ? new ImageView(parent.getContext()) : (ImageView) convertView;
		// Keys inside an AbsListView need that class's layout parameters.
		key.setLayoutParams(new AbsListView.LayoutParams(keySize, keySize));
		int digit = (position + 1) % 10;
		key.setTag(digit);
		// A recycled key may still show another digit's image and background, so both are cleared
		// before the view sets its own.
		key.setImageDrawable(null);
		key.setBackgroundDrawable(null);
		passwordView.setKeyBackground(key, digit);
		key.setOnClickListener(this);
		return key;
	}

	@Override
	public void onClick(View v) {
		if (passwordView.keyInputListener != null)
			passwordView.keyInputListener.onKeyInput((Integer) v.getTag());
	}
}
