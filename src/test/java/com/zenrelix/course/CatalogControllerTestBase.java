/*
 * Holds catalog tests that run once in each concrete subclass; the subclass passes its endpoint
 * path and table name through the constructor. Each test makes its rows through the endpoint
 * itself. It then checks both the JSON answers and the table with SQL. Counts and totals start
 * from zero because CourseTestBase empties the tables before every test.
 */
package com.zenrelix.course;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The jobs that the course catalogs and the source catalogs share; each controller's test names
 * its endpoint and table.
 */
abstract class CatalogControllerTestBase extends CourseTestBase {
    /**
     * Base path from which every request path in these tests is built.
     */
    private final String api;
    private final String table;

    CatalogControllerTestBase(String api, String table) {
        this.api = api;
        this.table = table;
    }

    /**
     * Posts a catalog and answers the highest ID in the table. That is the new row only if
     * server-made IDs sort upward in creation order.
     */
    protected String create(String json) throws Exception {
        doPost(api, json);
        return queryString("SELECT ID FROM " + table + " ORDER BY ID DESC LIMIT 1");
    }

    @Test
    void listFiltersPagesOrdersBySortCodeAndNamesTheCreator() throws Exception {
        // Posted as u2 through send, since its ID is not needed. Its creatorUserId is later
        // expected as u2's display name rather than the raw ID.
        send(post(api), "{\"name\":\"安全二\",\"sortCode\":2}", "u2");
        String first = create("{\"name\":\"安全一\",\"sortCode\":1}");
        create("{\"name\":\"其他\",\"sortCode\":3,\"parentId\":\"" + first + "\"}");

        // The name filter matches two of the three rows. They come back by sortCode ascending, 安全一
        // (1) then 安全二 (2), and total counts only the matches.
        JsonNode data = doPost(api + "/getList", "{\"name\":\"安全\"}").get("data");
        assertThat(data.at("/list/0/name").asText()).isEqualTo("安全一");
        assertThat(data.at("/list/1/name").asText()).isEqualTo("安全二");
        assertThat(data.at("/list/1/creatorUserId").asText()).isEqualTo("张老师");
        assertThat(data.at("/pagination/total").asInt()).isEqualTo(2);

        // Unfiltered, all three rows, root and child alike, sort as 1, 2, 3. Page 2 of size 1
        // holds sortCode 2, while total still reports 3.
        JsonNode page = doPost(api + "/getList", "{\"pageSize\":1,\"currentPage\":2}").get("data");
        assertThat(page.get("list")).hasSize(1);
        assertThat(page.at("/list/0/name").asText()).isEqualTo("安全二");
        assertThat(page.at("/pagination/total").asInt()).isEqualTo(3);

        // Filtering by parentId answers only that parent's child.
        JsonNode children = doPost(api + "/getList", "{\"parentId\":\"" + first + "\"}").get("data");
        assertThat(children.at("/list/0/name").asText()).isEqualTo("其他");
        assertThat(children.get("list")).hasSize(1);
    }

    @Test
    void createMakesTheIdOnTheServer() throws Exception {
        // The body's id is ignored: no row gets it, but the other fields are stored.
        JsonNode answer = doPost(api, "{\"id\":\"client\",\"name\":\"目录\",\"parentId\":\"p\",\"sortCode\":4}");
        assertThat(answer.get("code").asInt()).isEqualTo(200);
        assertThat(count("SELECT COUNT(*) FROM " + table + " WHERE ID = ?", "client")).isZero();
        assertThat(count("SELECT COUNT(*) FROM " + table + " WHERE NAME = ? AND PARENT_ID = ? AND SORT_CODE = 4", "目录", "p")).isEqualTo(1);
    }

    @Test
    void infoAndDetailAnswerTheCatalog() throws Exception {
        String id = create("{\"name\":\"目录\",\"sortCode\":4}");
        assertThat(doGet(api + "/" + id).at("/data/name").asText()).isEqualTo("目录");
        assertThat(doGet(api + "/detail/" + id).at("/data/sortCode").asInt()).isEqualTo(4);
    }

    @Test
    void updateChangesTheCatalogAndRefusesAnUnknownId() throws Exception {
        String id = create("{\"name\":\"旧\"}");
        assertThat(doPut(api + "/" + id, "{\"name\":\"新\",\"sortCode\":9}").get("code").asInt()).isEqualTo(200);
        assertThat(queryString("SELECT NAME FROM " + table + " WHERE ID = ?", id)).isEqualTo("新");

        // An unknown ID still answers HTTP 200, with a failing code and the message in the body.
        JsonNode unknown = doPut(api + "/nope", "{\"name\":\"新\"}");
        assertThat(unknown.get("code").asInt()).isNotEqualTo(200);
        assertThat(unknown.get("msg").asText()).isEqualTo("更新失败，数据不存在");
    }

    @Test
    void deleteRemovesTheCatalogAndAnswersSuccessForAnUnknownId() throws Exception {
        String id = create("{\"name\":\"目录\"}");
        assertThat(doDelete(api + "/" + id).get("code").asInt()).isEqualTo(200);
        assertThat(count("SELECT COUNT(*) FROM " + table)).isZero();
        // Deleting an ID that does not exist still answers code 200.
        assertThat(doDelete(api + "/nope").get("code").asInt()).isEqualTo(200);
    }

    @Test
    void selectorNestsChildrenAndKeepsOnlyMatchingNames() throws Exception {
        String root = create("{\"name\":\"根目录\",\"sortCode\":1}");
        create("{\"name\":\"子目录\",\"sortCode\":2,\"parentId\":\"" + root + "\"}");

        // One root, flagged hasChildren, carries the child in its children list.
        JsonNode tree = doGet(api + "/Selector").at("/data/list");
        assertThat(tree).hasSize(1);
        assertThat(tree.at("/0/hasChildren").asBoolean()).isTrue();
        assertThat(tree.at("/0/children/0/name").asText()).isEqualTo("子目录");

        // With a keyword, only the matching child is answered, at the top level without its
        // parent.
        JsonNode filtered = doGet(api + "/Selector?keyword=子").at("/data/list");
        assertThat(filtered).hasSize(1);
        assertThat(filtered.at("/0/name").asText()).isEqualTo("子目录");
    }
}
