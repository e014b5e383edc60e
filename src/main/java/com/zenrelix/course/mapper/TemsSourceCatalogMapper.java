package com.zenrelix.course.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.course.entity.TemsSourceCatalogEntity;

/**
 * 教学资源-目录
 *
 * 
 */
public interface TemsSourceCatalogMapper extends BaseMapper<TemsSourceCatalogEntity> {

}
