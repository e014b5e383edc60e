package com.zenrelix.course.model.source.manager;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 素材修改表单
 */
@Data
public class TemsSourceUpForm {
    /**
     * 素材目录
     */
    @JsonProperty("catalogId")
    private String catalogId;

    /**
     * 名称
     */
    @JsonProperty("name")
    private String name;

    /**
     * 类型
     */
    @JsonProperty("type")
    private String type;

    /**
     * 地址
     */
    @JsonProperty("url")
    private String url;

    /**
     * 文件大小
     */
    @JsonProperty("fileSize")
    private String fileSize;

    /**
     * 状态
     */
    @JsonProperty("enabledMark")
    private Integer enabledMark;
}
