/*
 * Reports current page, page size and total count back to the client.
 */
package com.zenrelix.common.base.vo;

import lombok.Data;

/**
 * 分页信息
 */
@Data
public class PaginationVO {
    private Long currentPage;
    private Long pageSize;
    private Long total;
}
