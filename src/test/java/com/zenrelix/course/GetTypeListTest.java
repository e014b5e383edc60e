/*
 * Calls the course, source and source catalog services directly to check getTypeList. With type
 * "0" it answers one page and writes the total into the pagination. With "1" or null it answers
 * every row regardless of page size. Rows go in through JDBC with only ID and NAME set.
 */
package com.zenrelix.course;

import com.zenrelix.course.model.course.manager.TemsCoursePagination;
import com.zenrelix.course.model.source.catalog.TemsSourceCatalogPagination;
import com.zenrelix.course.model.source.manager.TemsSourcePagination;
import com.zenrelix.course.service.TemsCourseService;
import com.zenrelix.course.service.TemsSourceCatalogService;
import com.zenrelix.course.service.TemsSourceService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * getTypeList of the course, source and source catalog services: "0" pages, other values answer
 * every matching row.
 */
class GetTypeListTest extends CourseTestBase {
    @Autowired
    private TemsCourseService temsCourseService;
    @Autowired
    private TemsSourceService temsSourceService;
    @Autowired
    private TemsSourceCatalogService temsSourceCatalogService;

    /**
     * Inserts IDs 1, 2 and 3, so a page size of 2 tells a paged answer from a full one.
     */
    private void insertThree(String table) {
        for (String id : new String[]{"1", "2", "3"}) {
            jdbc.update("INSERT INTO " + table + " (ID, NAME) VALUES (?, ?)", id, "名" + id);
        }
    }

    @Test
    void courseTypeListPagesOnlyForZero() {
        insertThree("TEMS_COURSE");
        TemsCoursePagination pagination = new TemsCoursePagination();
        pagination.setPageSize(2);
        // The course page holds the two highest IDs, 3 then 2.
        assertThat(temsCourseService.getTypeList(pagination, "0")).extracting("id").containsExactly("3", "2");
        // The total is written into the same pagination object: 3 rows, though only 2 were
        // answered.
        assertThat(pagination.getTotal()).isEqualTo(3);
        // The same pagination, still with page size 2, answers all 3 rows for a type other than
        // "0".
        assertThat(temsCourseService.getTypeList(pagination, "1")).hasSize(3);
    }

    @Test
    void sourceTypeListPagesOnlyForZero() {
        insertThree("TEMS_SOURCE");
        TemsSourcePagination pagination = new TemsSourcePagination();
        pagination.setPageSize(2);
        assertThat(temsSourceService.getTypeList(pagination, "0")).hasSize(2);
        assertThat(pagination.getTotal()).isEqualTo(3);
        assertThat(temsSourceService.getTypeList(pagination, null)).hasSize(3);
    }

    @Test
    void sourceCatalogTypeListPagesOnlyForZero() {
        insertThree("TEMS_SOURCE_CATALOG");
        TemsSourceCatalogPagination pagination = new TemsSourceCatalogPagination();
        pagination.setPageSize(2);
        assertThat(temsSourceCatalogService.getTypeList(pagination, "0")).hasSize(2);
        assertThat(pagination.getTotal()).isEqualTo(3);
        assertThat(temsSourceCatalogService.getTypeList(pagination, "1")).hasSize(3);
    }
}
