/*
 * Receives each tapped key's digit, 0 to 9, from PasswordAdapter.
 */
package com.peltatec.lockscreenbase.view;

public interface KeyInputListener {
	public void onKeyInput(int digit);
}
