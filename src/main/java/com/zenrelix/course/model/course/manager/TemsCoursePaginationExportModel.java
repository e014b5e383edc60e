package com.zenrelix.course.model.course.manager;

import lombok.Data;

/**
 * 课程导出查询
 */
@Data
public class TemsCoursePaginationExportModel extends TemsCoursePagination {
    /**
     * 选择key
     */
    private String selectKey;

    /**
     * 导出字段对象
     */
    private String json;

    /**
     * 0-本页，其他-全部
     */
    private String dataType;
}
