package com.zenrelix.course.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.course.entity.TemsCourseEntity;

/**
 * 教学系统-课程/班级
 *
 * 
 */
public interface TemsCourseMapper extends BaseMapper<TemsCourseEntity> {

}
