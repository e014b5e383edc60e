package com.zenrelix.course.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.course.entity.TemsCourseCatalogEntity;

/**
 * 教学系统-课程/班级目录
 *
 * 
 */
public interface TemsCourseCatalogMapper extends BaseMapper<TemsCourseCatalogEntity> {

}
