/*
 * Republishes one layout id, read from R at class initialization rather than inlined as a
 * constant.
 */
package com.peltatec.lockscreenbase;

public final class LayoutRes {
	public static final int layout_isix_slider;

    static {
        layout_isix_slider = R.layout.layout_isix_slider;
    }
}
