package com.zenrelix.course.model.course.manager;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 课程分页查询
 */
@Data
public class TemsCoursePagination extends Pagination {
    /**
     * 课程目录
     */
    private String category;

    /**
     * 我创建的
     */
    private boolean myCreated;

    /**
     * 可见范围
     */
    private String scope;

    /**
     * 状态
     */
    private String enabledMark;

    /**
     * 名称
     */
    private String name;

    /**
     * 标签
     */
    private String label;
}
