/*
 * Declares the source service: generic MyBatis-Plus CRUD for source entities, plus paged and typed
 * listings, id-based get, create, update, delete and a batch save.
 */
package com.zenrelix.course.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.course.entity.TemsSourceEntity;
import com.zenrelix.course.model.source.manager.TemsSourcePagination;

import java.util.List;

public interface TemsSourceService extends IService<TemsSourceEntity> {

    List<TemsSourceEntity> getList(TemsSourcePagination temsSourcePagination);

    List<TemsSourceEntity> getTypeList(TemsSourcePagination temsSourcePagination, String dataType);

    TemsSourceEntity getInfo(String id);

    void delete(TemsSourceEntity entity);

    void create(TemsSourceEntity entity);

    boolean update(String id, TemsSourceEntity entity);

    /**
     * Saves a whole list of source entities in one call and returns a success flag.
     */
    boolean saveBatchResource(List<TemsSourceEntity> list);
}
