package com.zenrelix.course.model.source.catalog;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 素材目录修改表单
 */
@Data
public class TemsSourceCatalogUpForm {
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
}
