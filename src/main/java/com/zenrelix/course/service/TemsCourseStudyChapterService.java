/*
 * Generic MyBatis-Plus CRUD for study-chapter entities, plus a single-record lookup by an id.
 */
package com.zenrelix.course.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.course.entity.TemsCourseStudyChapterEntity;

public interface TemsCourseStudyChapterService extends IService<TemsCourseStudyChapterEntity> {

    TemsCourseStudyChapterEntity getInfoByChapterId(String id);
}
