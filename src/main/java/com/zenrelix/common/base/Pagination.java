/*
 * Carries page request parameters, with defaults of page 1, 20 rows and descending order, and
 * receives the total row count after a query runs.
 */
package com.zenrelix.common.base;

import lombok.Data;

import java.util.List;

/**
 * 分页参数
 */
@Data
public class Pagination {
    /**
     * 当前页
     */
    private long currentPage = 1;
    /**
     * 每页条数
     */
    private long pageSize = 20;
    /**
     * 排序字段
     */
    private String sidx;
    /**
     * 排序方式
     */
    private String sort = "desc";
    /**
     * 总条数
     */
    private long total;

    /**
     * 记下总条数，返回本页数据
     */
    public <T> List<T> setData(List<T> list, long total) {
        // Records the total on this object and hands the list back unchanged, so a query result
        // can be returned in one expression.
        this.total = total;
        return list;
    }
}
