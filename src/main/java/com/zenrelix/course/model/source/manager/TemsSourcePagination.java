package com.zenrelix.course.model.source.manager;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 素材分页查询
 */
@Data
public class TemsSourcePagination extends Pagination {
    /**
     * 名称
     */
    private String name;

    /**
     * 素材目录
     */
    private String catalogId;

    /**
     * 我创建的
     */
    private boolean myCreated;

    /**
     * 类型
     */
    private String type;

    /**
     * 状态
     */
    private String enabledMark;
}
