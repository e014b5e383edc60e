package com.zenrelix.course.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.course.entity.TemsCourseStudyChapterEntity;

/**
 * 教学系统-课程/班级学生学习进度
 *
 * 
 */
public interface TemsCourseStudyChapterMapper extends BaseMapper<TemsCourseStudyChapterEntity> {

}
