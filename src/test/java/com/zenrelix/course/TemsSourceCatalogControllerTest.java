/*
 * Points CatalogControllerTestBase at the TemsSourceCatalog endpoint and its TEMS_SOURCE_CATALOG
 * table, and checks that detail answers a parentId of "1" with its dictionary name rather than the
 * raw value.
 */
package com.zenrelix.course;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class TemsSourceCatalogControllerTest extends CatalogControllerTestBase {
    TemsSourceCatalogControllerTest() {
        super("/api/course/TemsSourceCatalog", "TEMS_SOURCE_CATALOG");
    }

    @Test
    void detailNamesTheParentFromItsDictionary() throws Exception {
        String id = create("{\"name\":\"素材\",\"parentId\":\"1\"}");
        assertThat(doGet("/api/course/TemsSourceCatalog/detail/" + id).at("/data/parentId").asText()).isEqualTo("公共素材");
    }
}
