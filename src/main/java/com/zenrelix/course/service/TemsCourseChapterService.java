/*
 * Exposes only the inherited MyBatis-Plus CRUD for course chapter entities.
 */
package com.zenrelix.course.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.course.entity.TemsCourseChapterEntity;

public interface TemsCourseChapterService extends IService<TemsCourseChapterEntity> {


}
