/*
 * Serves resource catalog rows through MyBatis-Plus. getList and getTypeList build one
 * QueryWrapper from the pagination object's name and parent filters plus a sort order, then either
 * page it or list it in full. getInfo, create, update and delete map straight onto the base
 * service's single-row operations. The pagination object is both input and output: its filter
 * fields shape the query, and setData receives the page records and total. A client sort key is
 * resolved by reflection to the entity field's @TableField column, so it must name a field the
 * entity declares.
 */
package com.zenrelix.course.service.impl;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.course.entity.TemsSourceCatalogEntity;
import com.zenrelix.course.mapper.TemsSourceCatalogMapper;
import com.zenrelix.course.model.source.catalog.TemsSourceCatalogPagination;
import com.zenrelix.course.service.TemsSourceCatalogService;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 资源目录
 */
@Service
public class TemsSourceCatalogServiceImpl extends ServiceImpl<TemsSourceCatalogMapper, TemsSourceCatalogEntity> implements TemsSourceCatalogService {

    /**
     * Supplies the logged-in user whose id each list method reads.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;


    /**
     * Filters are added in a fixed order: name as a LIKE match, then parent as equality. They are
     * joined by AND, and each is skipped when its value is null or empty. For example, name "math"
     * with no parent gives a WHERE clause of name LIKE '%math%' alone.
     */
    @Override
    public List<TemsSourceCatalogEntity> getList(TemsSourceCatalogPagination temsSourceCatalogPagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList= new ArrayList<>();
        int total=0;
        int temsSourceCatalogNum = 0;
        QueryWrapper<TemsSourceCatalogEntity> temsSourceCatalogQueryWrapper = new QueryWrapper<>();
                    if (StringUtil.isNotEmpty(temsSourceCatalogPagination.getName())) {
                        temsSourceCatalogNum++;
                        temsSourceCatalogQueryWrapper.lambda().like(TemsSourceCatalogEntity::getName,temsSourceCatalogPagination.getName());
                    }
                    if (StringUtil.isNotEmpty(temsSourceCatalogPagination.getParentId())) {
                        temsSourceCatalogNum++;
                        temsSourceCatalogQueryWrapper.lambda().eq(TemsSourceCatalogEntity::getParentId,temsSourceCatalogPagination.getParentId());
                    }
                if(AllIdList.size()>0){
                    temsSourceCatalogQueryWrapper.lambda().in(TemsSourceCatalogEntity::getId,AllIdList);
                }
        // With no sort field given, rows come by sortCode ascending, and rows with equal sortCode
        // come by id descending.
        if (StringUtil.isEmpty(temsSourceCatalogPagination.getSidx())) {
            temsSourceCatalogQueryWrapper.lambda().orderByAsc(TemsSourceCatalogEntity::getSortCode).orderByDesc(TemsSourceCatalogEntity::getId);
        } else {
            try {
                String sidx = temsSourceCatalogPagination.getSidx();
                TemsSourceCatalogEntity temsSourceCatalogEntity = new TemsSourceCatalogEntity();
                // sidx must name a field declared on the entity class itself. Otherwise
                // NoSuchFieldException is caught and printed, and the query keeps no ORDER BY.
                Field field = temsSourceCatalogEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                // The column comes from the field's @TableField value, not from the Java field
                // name, so sidx "name" sorts by whatever column that annotation names.
                String column = field.getAnnotation(TableField.class).value();
                // Only "asc" in any letter case sorts ascending. Every other sort value, such as
                // "DESC" or "up", sorts descending.
                temsSourceCatalogQueryWrapper = "asc".equals(temsSourceCatalogPagination.getSort().toLowerCase()) ? temsSourceCatalogQueryWrapper.orderByAsc(column) : temsSourceCatalogQueryWrapper.orderByDesc(column);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        // The query is paged when total is zero, or when total and the id list are both non-empty.
        // Otherwise an empty list with size 0 goes to setData.
        if((total > 0 &&AllIdList.size() >0)|| total == 0){
            // Page number and size come from the pagination object. The page call returns both the
            // records and the total row count; setData receives them, and its return value becomes
            // the result.
            Page<TemsSourceCatalogEntity> userPage = new Page<>(temsSourceCatalogPagination.getCurrentPage(), temsSourceCatalogPagination.getPageSize());
            IPage<TemsSourceCatalogEntity> userIPage = this.page(userPage, temsSourceCatalogQueryWrapper);
            return temsSourceCatalogPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else{
            List<TemsSourceCatalogEntity> list = new ArrayList<>();
            return temsSourceCatalogPagination.setData(list,list.size());
        }
    }

    /**
     * Applies the same filters as getList, but the default order is id descending only. dataType
     * chooses between a paged result ("0") and every matching row.
     */
    @Override
    public List<TemsSourceCatalogEntity> getTypeList(TemsSourceCatalogPagination temsSourceCatalogPagination, String dataType) {
        //关于当前登录用户
        String userId = userProvider.get().getUserId();
        //创建一个新的集合用来存放当前用户的权限数据
        List<String> AllIdList= new ArrayList<>();
        int total=0;

        int temsSourceCatalogNum = 0;
        QueryWrapper<TemsSourceCatalogEntity> temsSourceCatalogQueryWrapper = new QueryWrapper<>();
                //名称模糊查询
                if (StringUtil.isNotEmpty(temsSourceCatalogPagination.getName())) {
                    temsSourceCatalogNum++;
                    temsSourceCatalogQueryWrapper.lambda().like(TemsSourceCatalogEntity::getName,temsSourceCatalogPagination.getName());
                }
                if (StringUtil.isNotEmpty(temsSourceCatalogPagination.getParentId())) {
                    temsSourceCatalogNum++;
                    temsSourceCatalogQueryWrapper.lambda().eq(TemsSourceCatalogEntity::getParentId,temsSourceCatalogPagination.getParentId());
                }
        //只查询有权限的id
        if(AllIdList.size()>0){
            temsSourceCatalogQueryWrapper.lambda().in(TemsSourceCatalogEntity::getId,AllIdList);
        }
        //排序  默认主键排序
        if (StringUtil.isEmpty(temsSourceCatalogPagination.getSidx())) {
            temsSourceCatalogQueryWrapper.lambda().orderByDesc(TemsSourceCatalogEntity::getId);
        } else {
            try {
                String sidx = temsSourceCatalogPagination.getSidx();
                TemsSourceCatalogEntity temsSourceCatalogEntity = new TemsSourceCatalogEntity();
                Field field = temsSourceCatalogEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                String column = field.getAnnotation(TableField.class).value();
                temsSourceCatalogQueryWrapper = "asc".equals(temsSourceCatalogPagination.getSort().toLowerCase()) ? temsSourceCatalogQueryWrapper.orderByAsc(column) : temsSourceCatalogQueryWrapper.orderByDesc(column);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        if ("0".equals(dataType)) { // 分页查询
            if((total > 0 &&AllIdList.size() >0)|| total == 0){
                Page<TemsSourceCatalogEntity> userPage = new Page<>(temsSourceCatalogPagination.getCurrentPage(), temsSourceCatalogPagination.getPageSize());
                IPage<TemsSourceCatalogEntity> userIPage = this.page(userPage, temsSourceCatalogQueryWrapper);
                return temsSourceCatalogPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<TemsSourceCatalogEntity> list = new ArrayList<>();
                return temsSourceCatalogPagination.setData(list,list.size());
            }
        } else { // 不分页，返回所有数据
            // Any dataType other than "0", including null, returns all matching rows from list()
            // without calling setData, so the pagination object gets no total here.
            return this.list(temsSourceCatalogQueryWrapper);
        }
    }

    /**
     * Matches on id and fetches one row with getOne; the result is null when no row matches.
     */
    @Override
    public TemsSourceCatalogEntity getInfo(String id) {
        QueryWrapper<TemsSourceCatalogEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsSourceCatalogEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(TemsSourceCatalogEntity entity) {
        this.save(entity);
    }

    /**
     * Writes the given id onto the passed entity, changing the caller's object, then updates that
     * row by id. The boolean reports whether the update succeeded.
     */
    @Override
    public boolean update(String id, TemsSourceCatalogEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * A null entity is ignored; otherwise the row is removed by the entity's own id.
     */
    @Override
    public void delete(TemsSourceCatalogEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
