/*
 * Implements the course-catalog service on MyBatis-Plus ServiceImpl, whose inherited page, getOne,
 * save, updateById and removeById do the database work. getList turns the filter fields of a
 * TemsCourseCatalogPagination into a QueryWrapper and adds an ordering. It then runs one paged
 * query and hands the rows and the total count back through the pagination object. The remaining
 * methods are thin id-based wrappers around the inherited CRUD calls.
 */
package com.zenrelix.course.service.impl;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.course.entity.TemsCourseCatalogEntity;
import com.zenrelix.course.mapper.TemsCourseCatalogMapper;
import com.zenrelix.course.model.course.catalog.TemsCourseCatalogPagination;
import com.zenrelix.course.service.TemsCourseCatalogService;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 课程库
 */
@Service
public class TemsCourseCatalogServiceImpl extends ServiceImpl<TemsCourseCatalogMapper, TemsCourseCatalogEntity> implements TemsCourseCatalogService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;

    @Override
    public List<TemsCourseCatalogEntity> getList(TemsCourseCatalogPagination temsCourseCatalogPagination) {
        //当前页数据
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int temsCourseCatalogNum =0;
        QueryWrapper<TemsCourseCatalogEntity> temsCourseCatalogQueryWrapper = new QueryWrapper<>();
        //在线学习-课程库
        if (StringUtil.isNotEmpty(temsCourseCatalogPagination.getName())){
            temsCourseCatalogNum++;
            temsCourseCatalogQueryWrapper.lambda().like(TemsCourseCatalogEntity::getName,temsCourseCatalogPagination.getName());
        }
        // ParentId is an exact match, limiting results to catalogs with that parent id.
        if (StringUtil.isNotEmpty(temsCourseCatalogPagination.getParentId())){
            temsCourseCatalogNum++;
            temsCourseCatalogQueryWrapper.lambda().eq(TemsCourseCatalogEntity::getParentId,temsCourseCatalogPagination.getParentId());
        }
        if (AllIdList.size() > 0) {
            temsCourseCatalogQueryWrapper.lambda().in(TemsCourseCatalogEntity::getId, AllIdList);
        }
        if (StringUtil.isEmpty(temsCourseCatalogPagination.getSidx())) {
            // With no sort field given, rows are ordered by sortCode ascending, and ties are
            // broken by id descending.
            temsCourseCatalogQueryWrapper.lambda().orderByAsc(TemsCourseCatalogEntity::getSortCode).orderByDesc(TemsCourseCatalogEntity::getId);
        } else {
            try {
                String sidx = temsCourseCatalogPagination.getSidx();
                TemsCourseCatalogEntity temsCourseCatalogEntity = new TemsCourseCatalogEntity();
                // Sidx names a Java field of the entity, and its @TableField value is the column
                // used in ORDER BY. A name with no such field is caught below and printed, and the
                // query then runs with no ordering at all.
                Field declaredField = temsCourseCatalogEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only "asc" in any letter case sorts ascending; any other text, e.g. "DESC",
                // sorts descending.
                temsCourseCatalogQueryWrapper = "asc".equals(temsCourseCatalogPagination.getSort().toLowerCase()) ? temsCourseCatalogQueryWrapper.orderByAsc(value) : temsCourseCatalogQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // The page call fills in both this page's records and the total number of matching
            // rows.
            Page<TemsCourseCatalogEntity> page = new Page<>(temsCourseCatalogPagination.getCurrentPage(), temsCourseCatalogPagination.getPageSize());
            IPage<TemsCourseCatalogEntity> userIPage = this.page(page, temsCourseCatalogQueryWrapper);
            // setData records the total on the pagination object, and its return value becomes the
            // method's result.
            return temsCourseCatalogPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<TemsCourseCatalogEntity> list = new ArrayList<>();
            return temsCourseCatalogPagination.setData(list, list.size());
        }
    }

    @Override
    public TemsCourseCatalogEntity getInfo(String id) {
        QueryWrapper<TemsCourseCatalogEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsCourseCatalogEntity::getId, id);
        // Returns null when no catalog has this id.
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(TemsCourseCatalogEntity entity) {
        this.save(entity);
    }

    @Override
    public boolean update(String id, TemsCourseCatalogEntity entity) {
        // The id argument overrides any id in the entity, so the row updated is always the one
        // that id names.
        entity.setId(id);
        // False means no row was changed, e.g. when the id does not exist.
        return this.updateById(entity);
    }

    @Override
    public void delete(TemsCourseCatalogEntity entity) {
        // A null entity, such as the result of a lookup that found nothing, makes delete a no-op.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
