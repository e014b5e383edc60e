/*
 * Runs the shared catalog tests against the course catalog endpoint and table.
 */
package com.zenrelix.course;

class TemsCourseCatalogControllerTest extends CatalogControllerTestBase {
    TemsCourseCatalogControllerTest() {
        super("/api/course/TemsCourseCatalog", "TEMS_COURSE_CATALOG");
    }
}
