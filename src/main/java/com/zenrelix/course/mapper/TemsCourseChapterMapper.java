package com.zenrelix.course.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.course.entity.TemsCourseChapterEntity;

/**
 * 教学系统-课程/班级章节
 *
 * 
 */
public interface TemsCourseChapterMapper extends BaseMapper<TemsCourseChapterEntity> {

}
