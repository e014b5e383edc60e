/*
 * Generates string primary keys from the MyBatis-Plus IdWorker, whose ids grow with time.
 */
package com.zenrelix.common.util;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

/**
 * 主键生成
 */
public class RandomUtil {
    /**
     * 随时间增长的唯一主键
     */
    public static String uuId() {
        return IdWorker.getIdStr();
    }
}
