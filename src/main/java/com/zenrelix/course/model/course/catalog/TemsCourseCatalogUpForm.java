package com.zenrelix.course.model.course.catalog;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 课程目录修改表单
 */
@Data
public class TemsCourseCatalogUpForm {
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
