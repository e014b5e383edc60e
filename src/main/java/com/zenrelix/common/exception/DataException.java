package com.zenrelix.common.exception;

/**
 * 数据异常
 */
public class DataException extends Exception {
}
