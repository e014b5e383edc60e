package com.zenrelix.course.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.course.entity.TemsSourceEntity;

/**
 * 教学资源-资源管理
 *
 * 
 */
public interface TemsSourceMapper extends BaseMapper<TemsSourceEntity> {

}
