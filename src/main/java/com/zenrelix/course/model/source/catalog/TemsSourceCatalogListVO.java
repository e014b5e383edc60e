package com.zenrelix.course.model.source.catalog;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 素材目录列表
 */
@Data
public class TemsSourceCatalogListVO {
    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

    /**
     * 上一级id
     */
    @JsonProperty("parentId")
    private String parentId;

    /**
     * 名称
     */
    @JsonProperty("name")
    private String name;

    /**
     * 排序码
     */
    @JsonProperty("sortCode")
    private Integer sortCode;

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
