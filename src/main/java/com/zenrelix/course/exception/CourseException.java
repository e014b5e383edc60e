/*
 * Course-module error that carries only a message, passed unchanged to BaseException.
 */
package com.zenrelix.course.exception;

import com.zenrelix.system.base.exception.BaseException;

public class CourseException extends BaseException {
    public CourseException(String message) {
        super(message);
    }
}
