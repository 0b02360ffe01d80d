/*
 * Republishes PasswordView's attribute array and the index of key_bg within it, the pair a
 * TypedArray lookup needs, both read from R at class initialization.
 */
package com.peltatec.lockscreenbase;

public final class StyleableRes {
	public static final int[] PasswordViewStyleable;
	public static final int PasswordViewStyleable_key_bg;

    static {
        PasswordViewStyleable = R.styleable.PasswordViewStyleable;
        PasswordViewStyleable_key_bg = R.styleable.PasswordViewStyleable_key_bg;
    }
}
