/*
 * Stand-in for an advertising SDK's activation call, which is not available here: it does
 * nothing.
 */
package com.biscoot.activation;

public final class a_2 {

	public static void a(String appId) {
	}
}
