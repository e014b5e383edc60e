/*
 * Implements the course service on MyBatis-Plus ServiceImpl and links courses to their chapters
 * and study records. The listing methods build a QueryWrapper from the TemsCoursePagination
 * filters and an ordering, then run either one paged query or a full list. study resolves a
 * chapter, then its course, and hands both to TemsCourseStudyService, which produces the returned
 * view. star first saves a learner's rating on the study record, then updates the course's rater
 * count and recomputes its average from the course's study records.
 */
package com.zenrelix.course.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.course.entity.TemsCourseChapterEntity;
import com.zenrelix.course.entity.TemsCourseEntity;
import com.zenrelix.course.entity.TemsCourseStudyEntity;
import com.zenrelix.course.exception.CourseException;
import com.zenrelix.course.mapper.TemsCourseMapper;
import com.zenrelix.course.model.course.manager.TemsCourseInfoVO;
import com.zenrelix.course.model.course.manager.TemsCoursePagination;
import com.zenrelix.course.service.TemsCourseChapterService;
import com.zenrelix.course.service.TemsCourseService;
import com.zenrelix.course.service.TemsCourseStudyChapterService;
import com.zenrelix.course.service.TemsCourseStudyService;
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
public class TemsCourseServiceImpl extends ServiceImpl<TemsCourseMapper, TemsCourseEntity> implements TemsCourseService {

    /**
     * Supplies the current user, whose id the myCreated filter compares against.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Used to fetch a chapter by id and to list the chapters of a course.
     */
    @Autowired
    private TemsCourseChapterService temsCourseChapterService;
    /**
     * Handles study records for study and star, including the per-course list that star averages.
     */
    @Autowired
    private TemsCourseStudyService temsCourseStudyService;
    @Autowired
    private TemsCourseStudyChapterService temsCourseStudyChapterService;

    @Override
    public List<TemsCourseEntity> getList(TemsCoursePagination temsCoursePagination) {
        //当前页数据
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int temsCourseNum =0;
        // The select below reads only id, cover, category, name, scope, enabledMark, creator id
        // and creation time, so other fields of listed courses, such as label or starScore, stay
        // null.
        QueryWrapper<TemsCourseEntity> temsCourseQueryWrapper = new QueryWrapper<>();
        //在线学习-课程库
        temsCourseQueryWrapper.lambda().select(
                TemsCourseEntity::getId,
                TemsCourseEntity::getCover,
                TemsCourseEntity::getCategory,
                TemsCourseEntity::getName,
                TemsCourseEntity::getScope,
                TemsCourseEntity::getEnabledMark,
                TemsCourseEntity::getCreatorUserId,
                TemsCourseEntity::getCreatorTime
        );
        //在线学习-课程专用
        int temsCourseChapterNum =0;
        QueryWrapper<TemsCourseEntity> chapterQueryWrapper = new QueryWrapper<>();

        // Category, scope and enabledMark are exact matches, while name and label below are
        // substring matches; an empty filter adds no condition, and all conditions are joined with
        // AND.
        if (StringUtil.isNotEmpty(temsCoursePagination.getCategory())){
            temsCourseNum++;
            temsCourseQueryWrapper.lambda().eq(TemsCourseEntity::getCategory,temsCoursePagination.getCategory());
        }
        // With myCreated set, only courses whose creatorUserId equals the current user's id are
        // listed.
        if (temsCoursePagination.isMyCreated()){
            temsCourseNum++;
            temsCourseQueryWrapper.lambda().eq(TemsCourseEntity::getCreatorUserId,userId);
        }
        if (StringUtil.isNotEmpty(temsCoursePagination.getScope())){
            temsCourseNum++;
            temsCourseQueryWrapper.lambda().eq(TemsCourseEntity::getScope,temsCoursePagination.getScope());
        }
        if (StringUtil.isNotEmpty(temsCoursePagination.getEnabledMark())){
            temsCourseNum++;
            temsCourseQueryWrapper.lambda().eq(TemsCourseEntity::getEnabledMark,temsCoursePagination.getEnabledMark());
        }
        if (StringUtil.isNotEmpty(temsCoursePagination.getName())){
            temsCourseNum++;
            temsCourseQueryWrapper.lambda().like(TemsCourseEntity::getName,temsCoursePagination.getName());
        }
        if (StringUtil.isNotEmpty(temsCoursePagination.getLabel())){
            temsCourseNum++;
            temsCourseQueryWrapper.lambda().like(TemsCourseEntity::getLabel,temsCoursePagination.getLabel());
        }

        if (AllIdList.size() > 0) {
            temsCourseQueryWrapper.lambda().in(TemsCourseEntity::getId, AllIdList);
        }
        // With no sort field given, rows come in descending id order.
        if (StringUtil.isEmpty(temsCoursePagination.getSidx())) {
            temsCourseQueryWrapper.lambda().orderByDesc(TemsCourseEntity::getId);
        } else {
            try {
                String sidx = temsCoursePagination.getSidx();
                TemsCourseEntity temsCourseEntity = new TemsCourseEntity();
                // Sidx must be a Java field name of TemsCourseEntity, and its @TableField value is
                // the column that goes into ORDER BY. A name with no such field is printed, and
                // the query then runs unordered.
                Field declaredField = temsCourseEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only "asc" in any case sorts ascending; every other value, e.g. "desc" or "up",
                // sorts descending.
                temsCourseQueryWrapper = "asc".equals(temsCoursePagination.getSort().toLowerCase()) ? temsCourseQueryWrapper.orderByAsc(value) : temsCourseQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // A single paged query: e.g. currentPage 2 with pageSize 10 returns rows 11 to 20
            // along with the total matching count.
            Page<TemsCourseEntity> page = new Page<>(temsCoursePagination.getCurrentPage(), temsCoursePagination.getPageSize());
            IPage<TemsCourseEntity> userIPage = this.page(page, temsCourseQueryWrapper);
            // setData records that total on the pagination object for the caller.
            return temsCoursePagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<TemsCourseEntity> list = new ArrayList<>();
            return temsCoursePagination.setData(list, list.size());
        }
    }

    /**
     * Builds the same filters and ordering as getList, but with no column selection, so every
     * column is read; dataType then decides whether the result is paged.
     */
    @Override
    public List<TemsCourseEntity> getTypeList(TemsCoursePagination temsCoursePagination, String dataType) {
        //当前页数据
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int temsCourseNum =0;
        QueryWrapper<TemsCourseEntity> temsCourseQueryWrapper = new QueryWrapper<>();
        //在线学习-课程专用
        int temsCourseChapterNum =0;
        QueryWrapper<TemsCourseEntity> chapterQueryWrapper = new QueryWrapper<>();

        if (StringUtil.isNotEmpty(temsCoursePagination.getCategory())){
            temsCourseNum++;
            temsCourseQueryWrapper.lambda().eq(TemsCourseEntity::getCategory,temsCoursePagination.getCategory());
        }
        if (temsCoursePagination.isMyCreated()){
            temsCourseNum++;
            temsCourseQueryWrapper.lambda().eq(TemsCourseEntity::getCreatorUserId,userId);
        }
        if (StringUtil.isNotEmpty(temsCoursePagination.getScope())){
            temsCourseNum++;
            temsCourseQueryWrapper.lambda().eq(TemsCourseEntity::getScope,temsCoursePagination.getScope());
        }
        if (StringUtil.isNotEmpty(temsCoursePagination.getEnabledMark())){
            temsCourseNum++;
            temsCourseQueryWrapper.lambda().eq(TemsCourseEntity::getEnabledMark,temsCoursePagination.getEnabledMark());
        }
        if (StringUtil.isNotEmpty(temsCoursePagination.getName())){
            temsCourseNum++;
            temsCourseQueryWrapper.lambda().like(TemsCourseEntity::getName,temsCoursePagination.getName());
        }
        if (StringUtil.isNotEmpty(temsCoursePagination.getLabel())){
            temsCourseNum++;
            temsCourseQueryWrapper.lambda().like(TemsCourseEntity::getLabel,temsCoursePagination.getLabel());
        }

        if (AllIdList.size() > 0) {
            temsCourseQueryWrapper.lambda().in(TemsCourseEntity::getId, AllIdList);
        }
        if (StringUtil.isEmpty(temsCoursePagination.getSidx())) {
            temsCourseQueryWrapper.lambda().orderByDesc(TemsCourseEntity::getId);
        } else {
            try {
                String sidx = temsCoursePagination.getSidx();
                TemsCourseEntity temsCourseEntity = new TemsCourseEntity();
                Field declaredField = temsCourseEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                temsCourseQueryWrapper = "asc".equals(temsCoursePagination.getSort().toLowerCase()) ? temsCourseQueryWrapper.orderByAsc(value) : temsCourseQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        // A dataType of "0" gives one page, as getList does; any other value, null included,
        // returns every matching course and ignores currentPage and pageSize.
        if ("0".equals(dataType)) {
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<TemsCourseEntity> page = new Page<>(temsCoursePagination.getCurrentPage(), temsCoursePagination.getPageSize());
                IPage<TemsCourseEntity> userIPage = this.page(page, temsCourseQueryWrapper);
                return temsCoursePagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<TemsCourseEntity> list = new ArrayList<>();
                return temsCoursePagination.setData(list, list.size());
            }
        }else {
            // On this unpaged path, no total is set on the pagination object.
            return this.list(temsCourseQueryWrapper);
        }
    }

    @Override
    public TemsCourseEntity getInfo(String id) {
        // Returns null when no course has this id.
        QueryWrapper<TemsCourseEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsCourseEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(TemsCourseEntity entity) {
        this.save(entity);
    }

    @Override
    public boolean update(String id, TemsCourseEntity entity) {
        // The given id overrides any id on the entity, and the result is false when no row was
        // updated.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(TemsCourseEntity entity) {
        // A null entity is a no-op, so callers can pass the result of a failed lookup straight in.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    @Override
    public List<TemsCourseChapterEntity> getTemsCourseChapterList(String id) {
        // Returns every chapter whose courseId equals id, with no ordering set; an unknown id
        // gives an empty list.
        QueryWrapper<TemsCourseChapterEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsCourseChapterEntity::getCourseId, id);
        return temsCourseChapterService.list(queryWrapper);
    }

    /**
     * 开始
     * @param chapterId
     * @param process
     * @return
     */
    @Override
    public TemsCourseInfoVO study(String chapterId, int process) {
        // The chapter is looked up first because the course is reached only through the chapter's
        // courseId.
        TemsCourseChapterEntity courseChapterEntity = temsCourseChapterService.getById(chapterId);
        TemsCourseEntity courseEntity = this.getInfo(courseChapterEntity.getCourseId());
        // The process value is passed through unchanged, and TemsCourseStudyService.study builds
        // the returned view.
        return temsCourseStudyService.study(courseEntity, courseChapterEntity, process);
    }

    @Override
    public void star(String studyId, Integer starScore) throws CourseException {
        // Rating needs an existing study record; if none exists, CourseException is thrown here
        // before anything is written.
        TemsCourseStudyEntity courseStudyEntity = temsCourseStudyService.getInfo(studyId);
        if (ObjectUtil.isEmpty(courseStudyEntity)) {
            throw new CourseException("没有找到课程学习记录");
        }
        // A learner who rated before is counted once; a new rating only changes the average.
        boolean starredBefore = Integer.valueOf(1).equals(courseStudyEntity.getIsCompletedStar());
        // The flag was read above, before this overwrite; null or any value other than 1 counts as
        // a first rating.
        courseStudyEntity.setMyStar(starScore);
        courseStudyEntity.setIsCompletedStar(1);
        // The study record is saved before the course is touched, so the new myStar is already
        // stored when the course's records are fetched for averaging.
        temsCourseStudyService.updateById(courseStudyEntity);
        TemsCourseEntity courseEntity = this.getInfo(courseStudyEntity.getCourseId());
        // starUsers grows by one only on a first rating, so a learner who changes a 3 to a 5
        // leaves the count unchanged.
        if (!starredBefore) {
            courseEntity.setStarUsers(courseEntity.getStarUsers() + 1);
        }

        // The average is recomputed from all returned records rather than adjusted step by step,
        // so a changed rating replaces the old one. E.g. scores 4, 5 and 3 give a starScore of
        // 4.0, and an empty list gives 0.0.
        List<TemsCourseStudyEntity> ratedStudyList = temsCourseStudyService.getCourseStudyListByCourseId(courseEntity.getId());
        double averageScore = ratedStudyList.stream().mapToInt(study -> study.getMyStar()).average().orElse(0.0);
        courseEntity.setStarScore(averageScore);
        // A single update writes both the rater count and the new average to the course row.
        this.updateById(courseEntity);
    }

    public static void main(String[] args) {
        TemsCourseStudyEntity courseStudyEntity = new TemsCourseStudyEntity();
        System.out.println(courseStudyEntity.toString());
    }
}
