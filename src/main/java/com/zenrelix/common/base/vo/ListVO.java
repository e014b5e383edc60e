/*
 * Wraps a plain list under a single list field for the response body.
 */
package com.zenrelix.common.base.vo;

import lombok.Data;

import java.util.List;

/**
 * 列表
 */
@Data
public class ListVO<T> {
    private List<T> list;
}
