/*
 * Ad events; NetUtils.report sends one by name(), for example REWARD.
 */
package com.lantarel.reslibrary.entity;

public enum Action {
    LOAD, SHOW, SHOWED, READY, CLICK, CLOSE, REWARD
}
