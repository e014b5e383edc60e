/*
 * Declares the source-catalog service: generic MyBatis-Plus CRUD for source-catalog entities, plus
 * paged and typed listings and id-based get, create, update and delete.
 */
package com.zenrelix.course.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.course.entity.TemsSourceCatalogEntity;
import com.zenrelix.course.model.source.catalog.TemsSourceCatalogPagination;

import java.util.List;

public interface TemsSourceCatalogService extends IService<TemsSourceCatalogEntity> {

    List<TemsSourceCatalogEntity> getList(TemsSourceCatalogPagination temsSourceCatalogPagination);

    /**
     * Takes a dataType alongside the pagination filter, in the same shape as
     * TemsCourseService.getTypeList.
     */
    List<TemsSourceCatalogEntity> getTypeList(TemsSourceCatalogPagination temsSourceCatalogPagination, String dataType);

    TemsSourceCatalogEntity getInfo(String id);

    void delete(TemsSourceCatalogEntity entity);

    void create(TemsSourceCatalogEntity entity);

    boolean update(String id, TemsSourceCatalogEntity entity);
}
