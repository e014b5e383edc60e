package com.zenrelix.course.model.source.catalog;

import com.zenrelix.common.util.treeutil.SumTree;
import lombok.Data;

/**
 * 素材目录树节点
 */
@Data
public class TemsSourceCatalogTreeModel extends SumTree<TemsSourceCatalogTreeModel> {
    /**
     * 名称
     */
    private String name;

    /**
     * 排序码
     */
    private Integer sortCode;
}
