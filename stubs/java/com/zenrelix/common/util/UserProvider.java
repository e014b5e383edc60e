/*
 * Stand-in for the platform's sign-in: the caller names its user id in the Authorization header
 * (the token is the user id); no header, or no request at all, gives the user "admin".
 */
package com.zenrelix.common.util;

import com.zenrelix.common.base.UserInfo;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Component
public class UserProvider {
    public UserInfo get() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        String token = attributes instanceof ServletRequestAttributes
                ? ((ServletRequestAttributes) attributes).getRequest().getHeader("Authorization") : null;
        UserInfo userInfo = new UserInfo();
        userInfo.setId(StringUtils.isEmpty(token) ? "admin" : token);
        userInfo.setUserId(userInfo.getId());
        return userInfo;
    }
}
