/*
 * Declares the course service: generic CRUD for courses, filtered listings, chapters per course,
 * starting study from a chapter and rating a study record, implemented by TemsCourseServiceImpl.
 */
package com.zenrelix.course.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.course.entity.TemsCourseChapterEntity;
import com.zenrelix.course.entity.TemsCourseEntity;
import com.zenrelix.course.exception.CourseException;
import com.zenrelix.course.model.course.manager.TemsCourseInfoVO;
import com.zenrelix.course.model.course.manager.TemsCoursePagination;

import java.util.List;

public interface TemsCourseService extends IService<TemsCourseEntity> {

    List<TemsCourseEntity> getList(TemsCoursePagination temsCoursePagination);

    /**
     * A dataType of "0" returns one page; any other value returns every matching course unpaged.
     */
    List<TemsCourseEntity> getTypeList(TemsCoursePagination temsCoursePagination, String dataType);

    TemsCourseEntity getInfo(String id);

    void delete(TemsCourseEntity entity);

    void create(TemsCourseEntity entity);

    boolean update(String id, TemsCourseEntity entity);

    List<TemsCourseChapterEntity> getTemsCourseChapterList(String id);

    /**
     * 开始 继续学习 课程
     * @param chapterId
     * @return
     */
    TemsCourseInfoVO study(String chapterId, int process);

    /**
     * Throws CourseException when no study record has the given id.
     */
    void star(String studyId, Integer starScore) throws CourseException;


}
