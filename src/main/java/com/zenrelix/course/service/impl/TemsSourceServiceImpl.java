/*
 * Serves resource rows through MyBatis-Plus. Two list methods turn the pagination object's name,
 * catalog, type and enabled filters plus a sort key into one QueryWrapper, then page it or list it
 * whole; the single-row methods map onto the base service. saveBatchResource prepares resources
 * before one batch insert. It rewrites each byte-count size into readable text and derives a
 * Chinese category label from the URL's file extension through getCourseChapterType. A client sort
 * key is resolved by reflection to the entity field's @TableField column.
 */
package com.zenrelix.course.service.impl;

import cn.hutool.core.io.FileUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.course.entity.TemsSourceEntity;
import com.zenrelix.course.mapper.TemsSourceMapper;
import com.zenrelix.course.model.source.manager.TemsSourcePagination;
import com.zenrelix.course.service.TemsSourceService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 资源管理
 */
@Service
public class TemsSourceServiceImpl extends ServiceImpl<TemsSourceMapper, TemsSourceEntity> implements TemsSourceService {

    /**
     * Gives the logged-in user id, which getList uses to restrict results to the caller's own
     * resources.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private BaseDataUtil baseDataUtil;


    /**
     * All filters are joined by AND, and each is skipped when its value is null or empty. Name is
     * a LIKE match; the others are equality checks.
     */
    @Override
    public List<TemsSourceEntity> getList(TemsSourcePagination temsSourcePagination) {
        String userId = userProvider.get().getUserId();
        List<String> AllIdList= new ArrayList<>();
        int total=0;
        int temsSourceNum = 0;
        QueryWrapper<TemsSourceEntity> temsSourceQueryWrapper = new QueryWrapper<>();
                    if (StringUtil.isNotEmpty(temsSourcePagination.getName())) {
                        temsSourceNum++;
                        temsSourceQueryWrapper.lambda().like(TemsSourceEntity::getName,temsSourcePagination.getName());
                    }
                    // A catalogId of "-1" adds no catalog filter. For example, catalogId "-1" with
                    // type "视频" returns every video across all catalogs.
                    if (StringUtil.isNotEmpty(temsSourcePagination.getCatalogId()) && !"-1".equals(temsSourcePagination.getCatalogId()) ) {
                        temsSourceNum++;
                        temsSourceQueryWrapper.lambda().eq(TemsSourceEntity::getCatalogId,temsSourcePagination.getCatalogId());
                    }
                // When the my-created flag is set, only rows whose creator id equals the current
                // user's id are returned.
                if (temsSourcePagination.isMyCreated()) {
                    temsSourceQueryWrapper.lambda().eq(TemsSourceEntity::getCreatorUserId, userId);
                }
                    if (StringUtil.isNotEmpty(temsSourcePagination.getType())) {
                        temsSourceNum++;
                        temsSourceQueryWrapper.lambda().eq(TemsSourceEntity::getType,temsSourcePagination.getType());
                    }
                    if (StringUtil.isNotEmpty(temsSourcePagination.getEnabledMark())) {
                        temsSourceNum++;
                        temsSourceQueryWrapper.lambda().eq(TemsSourceEntity::getEnabledMark,temsSourcePagination.getEnabledMark());
                    }
                if(AllIdList.size()>0){
                    temsSourceQueryWrapper.lambda().in(TemsSourceEntity::getId,AllIdList);
                }
        // With no sort field given, the default order is id descending.
        if (StringUtil.isEmpty(temsSourcePagination.getSidx())) {
            temsSourceQueryWrapper.lambda().orderByDesc(TemsSourceEntity::getId);
        } else {
            try {
                String sidx = temsSourcePagination.getSidx();
                TemsSourceEntity temsSourceEntity = new TemsSourceEntity();
                // sidx must name a field declared on the entity. An unknown name is caught and
                // printed, and the query stays unordered.
                Field field = temsSourceEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                String column = field.getAnnotation(TableField.class).value();
                // Only "asc" in any letter case sorts ascending; every other sort value sorts
                // descending.
                temsSourceQueryWrapper = "asc".equals(temsSourcePagination.getSort().toLowerCase()) ? temsSourceQueryWrapper.orderByAsc(column) : temsSourceQueryWrapper.orderByDesc(column);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        // Pages the query when total is zero, or when total and the id list are both non-empty.
        // Otherwise it hands setData an empty list with size 0.
        if((total > 0 &&AllIdList.size() >0)|| total == 0){
            // The page call fills both the records and the total row count from the pagination
            // object's page number and size. setData's return value is the result.
            Page<TemsSourceEntity> userPage = new Page<>(temsSourcePagination.getCurrentPage(), temsSourcePagination.getPageSize());
            IPage<TemsSourceEntity> userIPage = this.page(userPage, temsSourceQueryWrapper);
            return temsSourcePagination.setData(userIPage.getRecords(),userIPage.getTotal());
        }else{
            List<TemsSourceEntity> list = new ArrayList<>();
            return temsSourcePagination.setData(list,list.size());
        }
    }

    /**
     * Unlike getList, a catalogId of "-1" is matched literally here, and the my-created flag is
     * not applied. dataType "0" pages the result; any other value lists all rows.
     */
    @Override
    public List<TemsSourceEntity> getTypeList(TemsSourcePagination temsSourcePagination, String dataType) {
        //关于当前登录用户
        String userId = userProvider.get().getUserId();
        //创建一个新的集合用来存放当前用户的权限数据
        List<String> AllIdList= new ArrayList<>();
        int total=0;

        int temsSourceNum = 0;
        QueryWrapper<TemsSourceEntity> temsSourceQueryWrapper = new QueryWrapper<>();
                //名称模糊查询
                if (StringUtil.isNotEmpty(temsSourcePagination.getName())) {
                    temsSourceNum++;
                    temsSourceQueryWrapper.lambda().like(TemsSourceEntity::getName,temsSourcePagination.getName());
                }
                if (StringUtil.isNotEmpty(temsSourcePagination.getCatalogId())) {
                    temsSourceNum++;
                    temsSourceQueryWrapper.lambda().eq(TemsSourceEntity::getCatalogId,temsSourcePagination.getCatalogId());
                }
                if (StringUtil.isNotEmpty(temsSourcePagination.getType())) {
                    temsSourceNum++;
                    temsSourceQueryWrapper.lambda().eq(TemsSourceEntity::getType,temsSourcePagination.getType());
                }
                if (StringUtil.isNotEmpty(temsSourcePagination.getEnabledMark())) {
                    temsSourceNum++;
                    temsSourceQueryWrapper.lambda().eq(TemsSourceEntity::getEnabledMark,temsSourcePagination.getEnabledMark());
                }
            //只查询有权限的id
                if(AllIdList.size()>0){
            temsSourceQueryWrapper.lambda().in(TemsSourceEntity::getId,AllIdList);
                }
        //排序  默认主键排序
        if (StringUtil.isEmpty(temsSourcePagination.getSidx())) {
            temsSourceQueryWrapper.lambda().orderByDesc(TemsSourceEntity::getId);
        } else {
            try {
                String sidx = temsSourcePagination.getSidx();
                TemsSourceEntity temsSourceEntity = new TemsSourceEntity();
                Field field = temsSourceEntity.getClass().getDeclaredField(sidx);
                field.setAccessible(true);
                String column = field.getAnnotation(TableField.class).value();
                temsSourceQueryWrapper = "asc".equals(temsSourcePagination.getSort().toLowerCase()) ? temsSourceQueryWrapper.orderByAsc(column) : temsSourceQueryWrapper.orderByDesc(column);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        if ("0".equals(dataType)) { // 分页查询
            if((total > 0 &&AllIdList.size() >0)|| total == 0){
                Page<TemsSourceEntity> userPage = new Page<>(temsSourcePagination.getCurrentPage(), temsSourcePagination.getPageSize());
                IPage<TemsSourceEntity> userIPage = this.page(userPage, temsSourceQueryWrapper);
                return temsSourcePagination.setData(userIPage.getRecords(),userIPage.getTotal());
            }else{
                List<TemsSourceEntity> list = new ArrayList<>();
                return temsSourcePagination.setData(list,list.size());
            }
        } else { // 不分页，返回所有数据
            // Returns every matching row without calling setData, so the pagination object gets no
            // total on this path.
            return this.list(temsSourceQueryWrapper);
        }
    }

    /**
     * Matches on id and fetches one row with getOne; the result is null when no row matches.
     */
    @Override
    public TemsSourceEntity getInfo(String id) {
        QueryWrapper<TemsSourceEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsSourceEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(TemsSourceEntity entity) {
        this.save(entity);
    }

    /**
     * Sets the given id on the caller's entity before updating by id. The boolean reports whether
     * the update succeeded.
     */
    @Override
    public boolean update(String id, TemsSourceEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Each entity is changed in place before the single saveBatch call. A NumberFormatException
     * from a non-numeric size stops the loop before anything in the list is saved.
     */
    @Override
    public boolean saveBatchResource(List<TemsSourceEntity> sourceList) {
        for (TemsSourceEntity temsSourceEntity : sourceList) {
            if (StringUtils.isNotEmpty(temsSourceEntity.getFileSize())) {
                // fileSize arrives as a byte-count string and is replaced by hutool's readable
                // form with a unit. The stored value is no longer a plain number, so passing the
                // same entity through here twice would fail at parseLong.
                temsSourceEntity.setFileSize(FileUtil.readableFileSize(Long.parseLong(temsSourceEntity.getFileSize())));
            }
            // 获取资源type
            String courseChapterType = getCourseChapterType(temsSourceEntity.getUrl());
            temsSourceEntity.setType(courseChapterType);
        }
        return this.saveBatch(sourceList);
    }

    /**
     * Maps the lowercased file extension to a label. mp4, avi, mov, wmv, flv, rm and rmvb give 视频
     * (video); mp3 gives 音频 (audio); png, jpg and gif give 图片 (image). Everything else, such as
     * jpeg or pdf, gives 文档 (document). An extension of "MOV" still counts as video because of the
     * lowercasing.
     */
    public String getCourseChapterType(String url) {
        String fileType = com.zenrelix.common.util.FileUtil.getFileType(url).toLowerCase();
        if (fileType.equals("mp4") || fileType.equals("avi") || fileType.equals("mov") ||
                fileType.equals("wmv") || fileType.equals("flv") || fileType.equals("rm") || fileType.equals("rmvb")) {
            return "视频";
        } else if (fileType.equals("mp3")) {
            return "音频";
        } else if (fileType.equals("png") || fileType.equals("jpg") || fileType.equals("gif")) {
            return "图片";
        } else {
            return "文档";
        }
    }

    /**
     * A null entity is ignored; otherwise the row is removed by the entity's own id.
     */
    @Override
    public void delete(TemsSourceEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
