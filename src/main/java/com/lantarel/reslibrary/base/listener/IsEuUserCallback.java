/*
 * Hands back one boolean: whether the user counts as in the EU.
 */
package com.lantarel.reslibrary.base.listener;

public interface IsEuUserCallback {
	void result(boolean isEuUser);
}
