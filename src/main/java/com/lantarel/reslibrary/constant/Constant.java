/*
 * Holds one global flag that ADLog.log_D checks before it writes.
 */
package com.lantarel.reslibrary.constant;

public class Constant {
    /**
     * 调试日志开关，ResADManager.setDebug 设置
     */
    public static boolean isDebug = false;
}
