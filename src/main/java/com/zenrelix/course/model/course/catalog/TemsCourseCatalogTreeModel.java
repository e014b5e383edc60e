package com.zenrelix.course.model.course.catalog;

import com.zenrelix.common.util.treeutil.SumTree;
import lombok.Data;

/**
 * 课程目录树节点
 */
@Data
public class TemsCourseCatalogTreeModel extends SumTree<TemsCourseCatalogTreeModel> {
    /**
     * 名称
     */
    private String name;

    /**
     * 排序码
     */
    private Integer sortCode;
}
