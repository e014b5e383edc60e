/*
 * Declares the course-catalog service: MyBatis-Plus generic CRUD for catalog entities, plus a
 * filtered paged listing and id-based get, create, update and delete, implemented by
 * TemsCourseCatalogServiceImpl.
 */
package com.zenrelix.course.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.course.entity.TemsCourseCatalogEntity;
import com.zenrelix.course.model.course.catalog.TemsCourseCatalogPagination;

import java.util.List;

public interface TemsCourseCatalogService extends IService<TemsCourseCatalogEntity> {

    List<TemsCourseCatalogEntity> getList(TemsCourseCatalogPagination temsCourseCatalogPagination);

    TemsCourseCatalogEntity getInfo(String id);

    void delete(TemsCourseCatalogEntity entity);

    void create(TemsCourseCatalogEntity entity);

    boolean update(String id, TemsCourseCatalogEntity entity);
}
