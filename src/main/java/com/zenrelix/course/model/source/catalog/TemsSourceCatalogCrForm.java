/*
 * Request body for creating a source catalog entry; each field is bound from the JSON key of the
 * same name.
 */
package com.zenrelix.course.model.source.catalog;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString, and creatorTime is held as plain
 * text.
 */
@Data
public class TemsSourceCatalogCrForm {
    /**
     * 上一级id
     */
    @JsonProperty("parentId")
    private String parentId;

    /**
     * 目录名称
     */
    @JsonProperty("name")
    private String name;

    /**
     * 排序码
     */
    @JsonProperty("sortCode")
    private Integer sortCode;

    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
}
