/*
 * Declares the course study service: generic CRUD for study records, form-based create and update,
 * lookups of a study's chapters and course, and continuing study of a chapter, which
 * TemsCourseServiceImpl.study calls once it has resolved the chapter and its course.
 */
package com.zenrelix.course.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.course.entity.TemsCourseChapterEntity;
import com.zenrelix.course.entity.TemsCourseEntity;
import com.zenrelix.course.entity.TemsCourseStudyChapterEntity;
import com.zenrelix.course.entity.TemsCourseStudyEntity;
import com.zenrelix.course.model.course.manager.TemsCourseInfoVO;
import com.zenrelix.course.model.study.TemsCourseStudyCrForm;
import com.zenrelix.course.model.study.TemsCourseStudyPagination;
import com.zenrelix.course.model.study.TemsCourseStudyUpForm;

import java.util.List;

public interface TemsCourseStudyService extends IService<TemsCourseStudyEntity> {

    List<TemsCourseStudyEntity> getList(TemsCourseStudyPagination temsCourseStudyPagination);

    TemsCourseStudyEntity getInfo(String id);

    TemsCourseStudyEntity getInfoByCourseId(String id);

    void delete(TemsCourseStudyEntity entity);

    /**
     * Takes form objects rather than entities, unlike the create and update of the other services.
     */
    void create(TemsCourseStudyCrForm temsCourseStudyCrForm);

    void update(String id, TemsCourseStudyUpForm temsCourseStudyUpForm);

    List<TemsCourseStudyChapterEntity> getTemsCourseStudyChapterList(String id);

    TemsCourseEntity getTemsCourse(String id);

    /**
     * 继续学习
     * @param courseEntity
     * @param chapterEntity
     * @param process
     * @return
     */
    TemsCourseInfoVO study(TemsCourseEntity courseEntity, TemsCourseChapterEntity chapterEntity, int process);

    /**
     * TemsCourseServiceImpl.star averages myStar over every record returned here to set the
     * course's starScore.
     */
    List<TemsCourseStudyEntity> getCourseStudyListByCourseId(String courseId);

}
