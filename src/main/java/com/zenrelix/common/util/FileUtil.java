/*
 * Extracts a file name's extension; for example, a.tar.gz gives gz.
 */
package com.zenrelix.common.util;

/**
 * 文件工具
 */
public class FileUtil {
    /**
     * 最后一个点之后的扩展名，没有时为空串
     */
    public static String getFileType(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
