/*
 * Strips angle brackets and both quote characters from a path string.
 */
package com.zenrelix.common.util;

/**
 * 防跨站脚本
 */
public class XSSEscape {
    /**
     * 去掉路径里能构成标记的字符
     */
    public static String escapePath(String path) {
        return path.replaceAll("[<>\"']", "");
    }
}
