package com.zenrelix.course.model.source.manager;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 素材信息
 */
@Data
public class TemsSourceInfoVO {
    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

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
    private String enabledMark;

    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;
}
