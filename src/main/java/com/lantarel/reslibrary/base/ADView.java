/*
 * Four calls on one ad: init, load, show and destroy.
 */
package com.lantarel.reslibrary.base;

/**
 * 广告的基本操作
 * */
public interface ADView {
	void load();

	void init();

	void show();

	void destroy();
}
