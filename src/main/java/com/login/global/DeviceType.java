package com.login.global;

/**
 * 设备类型枚举值
 *
 */
public final class DeviceType {
    //任意设备
    private static int ALL = 0;
    //电脑
    private static int PC = 1;
    //无线
    private static int WIRELESS = 2;
}
