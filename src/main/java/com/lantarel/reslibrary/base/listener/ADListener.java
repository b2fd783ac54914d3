/*
 * Init outcome: Success with nothing, or Failed with a message.
 */
package com.lantarel.reslibrary.base.listener;

/**
 * 初始化的回调
 * */
public interface ADListener {
	void Success();

	void Failed(String message);
}
