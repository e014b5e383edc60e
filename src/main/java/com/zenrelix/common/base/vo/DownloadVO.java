package com.zenrelix.common.base.vo;

import lombok.Builder;
import lombok.Data;

/**
 * 下载文件
 */
@Data
@Builder
public class DownloadVO {
    /**
     * 文件名
     */
    private String name;
    /**
     * 下载地址
     */
    private String url;
}
