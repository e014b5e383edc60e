/*
 * Registers a MyBatis-Plus interceptor that turns paged queries into MariaDB SQL and, as the
 * metadata handler, fills audit fields when entities are inserted or updated. An insert sets
 * creator user and time, then reuses the update fill, so a new row starts with creator and
 * last-modify values from the same user. The user id is read from the UserProvider on every fill.
 */
package com.zenrelix.common.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.zenrelix.common.util.UserProvider;
import org.apache.ibatis.reflection.MetaObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import java.util.Date;

/**
 * MyBatis-Plus 分页与创建、修改字段的自动填充
 */
@Configuration
public class MybatisPlusConfig implements MetaObjectHandler {
    @Autowired
    private UserProvider userProvider;

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Paging SQL is generated in the MariaDB dialect.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    @Override
    public void insertFill(MetaObject metaObject) {
        // strictInsertFill only sets a field the entity declares and leaves a value already set
        // alone; userProvider.get() must return a user, or getUserId throws a null pointer and the
        // insert fails.
        this.strictInsertFill(metaObject, "creatorUserId", String.class, userProvider.get().getUserId());
        this.strictInsertFill(metaObject, "creatorTime", Date.class, new Date());
        updateFill(metaObject);
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        // setFieldValByName overwrites, so last-modify fields are replaced on each insert and
        // update.
        this.setFieldValByName("lastModifyUserId", userProvider.get().getUserId(), metaObject);
        this.setFieldValByName("lastModifyTime", new Date(), metaObject);
    }
}
