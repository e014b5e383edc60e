/*
 * Describes one stored file by its name, request URL, trailing path segment, preview file id, size
 * and MD5 digest, each documented for Swagger.
 */
package com.zenrelix.course.model.source.manager;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TemsSourceFileModle {

    /**
     * 名称
     */
    @ApiModelProperty(value = "名称")
    private String name;

    /**
     * 请求接口
     */
    @ApiModelProperty(value = "请求接口")
    private String url;

    /**
     * 后半段目录
     */
    @ApiModelProperty(value = "后半段目录")
    private String secondFilePath;

    /**
     * 预览文件id
     */
    @ApiModelProperty(value = "预览文件id")
    private String fileVersionId;

    /**
     * 文件大小
     */
    @ApiModelProperty(value = "文件大小")
    private Long fileSize;

    /**
     * 文件MD5
     */
    @ApiModelProperty(value = "文件MD5")
    private String fileDigest;
}
