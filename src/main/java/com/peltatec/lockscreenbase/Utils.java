/*
 * Declares an empty final class with no fields or methods.
 */
package com.peltatec.lockscreenbase;

public final class Utils {


}
