/*
 * Holds a single global mutable flag that starts out false.
 */
package com.melsarix.game;

public final class DebugFlags {
	public static boolean enabled = false;
}
