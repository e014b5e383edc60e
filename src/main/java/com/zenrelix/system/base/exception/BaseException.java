/*
 * Checked exception that carries only a message, for business-rule failures.
 */
package com.zenrelix.system.base.exception;

/**
 * 业务异常
 */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
