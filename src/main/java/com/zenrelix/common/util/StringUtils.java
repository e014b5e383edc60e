/*
 * Null-safe emptiness checks; a string of spaces counts as not empty.
 */
package com.zenrelix.common.util;

/**
 * 字符串工具
 */
public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
