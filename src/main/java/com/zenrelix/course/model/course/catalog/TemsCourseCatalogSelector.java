package com.zenrelix.course.model.course.catalog;

import lombok.Data;

import java.util.List;

/**
 * 课程目录下拉树
 */
@Data
public class TemsCourseCatalogSelector {
    /**
     * 主键
     */
    private String id;

    /**
     * 上一级id
     */
    private String parentId;

    /**
     * 名称
     */
    private String name;

    /**
     * 是否有下级
     */
    private Boolean hasChildren;

    /**
     * 下级
     */
    private List<TemsCourseCatalogSelector> children;
}
