/*
 * Exposes two settings read from configuration properties, the temporary file directory and the
 * file storage type, and creates the directory on demand.
 */
package com.zenrelix.common.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import java.io.File;

/**
 * 配置项
 */
@Component
public class ConfigValueUtil {
    /**
     * 临时文件目录
     */
    @Value("${config.temporaryFilePath}")
    private String temporaryFilePath;
    /**
     * 文件存储类型
     */
    @Value("${config.fileType}")
    private String fileType;

    /**
     * 临时文件目录，以分隔符结尾，不存在时创建
     */
    public String getTemporaryFilePath() {
        // Creates the directory and missing parents on each call and ignores the mkdirs result; a
        // relative path such as tmp resolves against the working directory and gains a trailing
        // separator.
        File folder = new File(temporaryFilePath);
        folder.mkdirs();
        return folder.getAbsolutePath() + File.separator;
    }

    public String getFileType() {
        return fileType;
    }
}
