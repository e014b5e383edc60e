package com.zenrelix.course.model.source.catalog;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 素材目录分页查询
 */
@Data
public class TemsSourceCatalogPagination extends Pagination {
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
