/*
 * Republishes eleven drawable ids from R, num_button0 to num_button9 and password_key_bg_selector,
 * as static int fields. They are assigned in a static block rather than initialized with
 * constants. So their values are read from R when the class is first used and are never inlined
 * into the code that reads them.
 */
package com.peltatec.lockscreenbase;

public final class DrawableRes {
	public static final int num_button0;
	public static final int num_button1;
	public static final int num_button2;
	public static final int num_button3;
	public static final int num_button4;
	public static final int num_button5;
	public static final int num_button6;
	public static final int num_button7;
	public static final int num_button8;
	public static final int num_button9;
	public static final int password_key_bg_selector;

    static {
        num_button0 = R.drawable.num_button0;
        num_button1 = R.drawable.num_button1;
        num_button2 = R.drawable.num_button2;
        num_button3 = R.drawable.num_button3;
        num_button4 = R.drawable.num_button4;
        num_button5 = R.drawable.num_button5;
        num_button6 = R.drawable.num_button6;
        num_button7 = R.drawable.num_button7;
        num_button8 = R.drawable.num_button8;
        num_button9 = R.drawable.num_button9;
        password_key_bg_selector = R.drawable.password_key_bg_selector;
    }
}
