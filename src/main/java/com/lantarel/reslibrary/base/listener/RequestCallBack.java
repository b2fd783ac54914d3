/*
 * Request outcome: Success with the body, or Failed with a code and a message.
 */
package com.lantarel.reslibrary.base.listener;

/**
 * 网络请求的回调
 * */
public interface RequestCallBack {
	void Success(String data);

	void Failed(String code, String msg);
}
