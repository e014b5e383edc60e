package com.zenrelix.course.model.course.catalog;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 课程目录分页查询
 */
@Data
public class TemsCourseCatalogPagination extends Pagination {
    /**
     * 名称
     */
    private String name;

    /**
     * 上一级id
     */
    private String parentId;

    /**
     * 关键字
     */
    private String keyword;
}
