/*
 * Holds one integer resource value, which VibrationHelper reads as its default duration.
 */
package com.peltatec.lockscreenbase;

public final class IntegerRes {
	public static final int unlock;

    static {
        unlock = 0x7f060002;
    }
}
