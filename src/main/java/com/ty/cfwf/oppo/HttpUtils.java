/*
 * Holds a process-wide static flag; tests set it and restore it to true.
 */
package com.ty.cfwf.oppo;

public class HttpUtils {

    // 广告开关: 插屏和全屏广告只在打开时展示
    public static boolean isAdState = true;
}
