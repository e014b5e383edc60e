package com.zenrelix.common.base;

import lombok.Data;

/**
 * 登录用户信息
 */
@Data
public class UserInfo {
    /**
     * 登录令牌
     */
    private String id;
    /**
     * 用户主键
     */
    private String userId;
}
