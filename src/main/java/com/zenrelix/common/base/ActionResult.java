/*
 * Wraps an API response as a status code, a message and an optional payload. The static factories
 * build it, using code 200 with a default or given message for success and code 400 with no data
 * for failure.
 */
package com.zenrelix.common.base;

import lombok.Data;

/**
 * 接口返回结果
 */
@Data
public class ActionResult<T> {
    /**
     * 状态码
     */
    private Integer code;
    /**
     * 提示信息
     */
    private String msg;
    /**
     * 返回数据
     */
    private T data;

    public static <T> ActionResult<T> success() {
        return of(200, "Success", null);
    }

    public static <T> ActionResult<T> success(T data) {
        return of(200, "Success", data);
    }

    public static <T> ActionResult<T> success(String msg) {
        return of(200, msg, null);
    }

    public static <T> ActionResult<T> success(String msg, T data) {
        return of(200, msg, data);
    }

    public static <T> ActionResult<T> fail(String msg) {
        return of(400, msg, null);
    }

    /**
     * Shared builder behind every factory; data may be null, which the success and fail variants
     * without a payload rely on.
     */
    private static <T> ActionResult<T> of(Integer code, String msg, T data) {
        ActionResult<T> result = new ActionResult<>();
        result.setCode(code);
        result.setMsg(msg);
        result.setData(data);
        return result;
    }
}
