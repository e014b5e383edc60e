/*
 * Drives the TemsSource REST endpoints. Sources are posted in batches as a sourceList. The tests
 * check the TYPE and FILE_SIZE derived from each item, and the names that list and detail show in
 * place of catalog, creator and state ids. They also check the list filters, the users recorded on
 * create and update, and delete. Rows are found again by name through sourceId.
 */
package com.zenrelix.course;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class TemsSourceControllerTest extends CourseTestBase {
    private static final String API = "/api/course/TemsSource";

    private String sourceId(String name) {
        return queryString("SELECT ID FROM TEMS_SOURCE WHERE NAME = ?", name);
    }

    @Test
    void listFiltersAndShowsTheCatalogName() throws Exception {
        jdbc.update("INSERT INTO TEMS_SOURCE_CATALOG (ID, NAME) VALUES (?, ?)", "sc1", "视频素材");
        // Sources are posted oldest first and listed newest first, so 丙 sits at index 2. Its
        // catalog id gone has no catalog row and must show as empty.
        doPost(API, "{\"sourceList\":[{\"name\":\"丙\",\"url\":\"/f/c.pdf\",\"catalogId\":\"gone\"}]}");
        doPost(API, "{\"sourceList\":[{\"name\":\"甲\",\"url\":\"/f/a.mp4\",\"catalogId\":\"sc1\",\"enabledMark\":1}]}");
        send(post(API), "{\"sourceList\":[{\"name\":\"乙\",\"url\":\"/f/b.pdf\",\"catalogId\":\"-1\",\"enabledMark\":0}]}", "u2");

        // A catalogId of -1 is expected to mean no catalog filter, so all three rows come back.
        JsonNode all = doPost(API + "/getList", "{\"catalogId\":\"-1\"}").get("data");
        assertThat(all.at("/pagination/total").asInt()).isEqualTo(3);
        assertThat(all.at("/list/2/catalogId").asText()).isEmpty();
        assertThat(all.at("/list/0/catalogId").asText()).isEmpty();
        assertThat(all.at("/list/1/catalogId").asText()).isEqualTo("视频素材");
        // The creator id u2 is answered as the display name the stub directory holds for it.
        assertThat(all.at("/list/0/creatorUserId").asText()).isEqualTo("张老师");

        // Each filter on its own must leave only 甲. The type 视频 is derived from its .mp4 url, and
        // the enabled filter drops 乙 (0) and 丙 (none).
        for (String filter : new String[]{"\"catalogId\":\"sc1\"", "\"type\":\"视频\"", "\"enabledMark\":\"1\"", "\"name\":\"甲\""}) {
            JsonNode list = doPost(API + "/getList", "{" + filter + "}").at("/data/list");
            assertThat(list).as(filter).hasSize(1);
            assertThat(list.at("/0/name").asText()).as(filter).isEqualTo("甲");
        }
        // myCreated keeps only rows whose creator is the calling user, here u2.
        JsonNode mine = send(post(API + "/getList"), "{\"myCreated\":true}", "u2").at("/data/list");
        assertThat(mine).hasSize(1);
        assertThat(mine.at("/0/name").asText()).isEqualTo("乙");
    }

    @Test
    void createSavesTheBatchWithTypeFromTheExtensionAndAReadableSize() throws Exception {
        doPost(API, "{\"sourceList\":[{\"name\":\"v\",\"url\":\"/f/v.MP4\",\"fileSize\":\"1536\"},{\"name\":\"m\",\"url\":\"/f/m.mp3\"},"
                + "{\"name\":\"p\",\"url\":\"/f/p.png\"},{\"name\":\"d\",\"url\":\"/f/d.docx\"},{\"name\":\"n\",\"url\":\"/f/readme\"}]}");
        // Ordered by name, the rows are d, m, n, p, v. The .docx and the extensionless readme give
        // 文档, .mp3 gives 音频, .png gives 图片, and the upper-case .MP4 still gives 视频.
        assertThat(jdbc.queryForList("SELECT TYPE FROM TEMS_SOURCE ORDER BY NAME", String.class)).containsExactly("文档", "音频", "文档", "图片", "视频");
        // 1536 bytes is 1536 / 1024 = 1.5 kB. The case of the unit is not pinned.
        assertThat(queryString("SELECT FILE_SIZE FROM TEMS_SOURCE WHERE NAME = 'v'")).isEqualToIgnoringCase("1.5 kB");
    }

    @Test
    void createRefusesAFileSizeThatIsNotANumberAndSavesNothing() {
        assertRefused(post(API).contentType("application/json")
                .content("{\"sourceList\":[{\"name\":\"v\",\"url\":\"/f/v.mp4\",\"fileSize\":\"10\"},{\"name\":\"x\",\"url\":\"/f/x.mp4\",\"fileSize\":\"big\"}]}"), "For input string: \"big\"");
        // No row is saved at all, so the valid first item is not kept either: the batch saves all
        // or nothing.
        assertThat(count("SELECT COUNT(*) FROM TEMS_SOURCE")).isZero();
    }

    @Test
    void infoAnswersTheSource() throws Exception {
        doPost(API, "{\"sourceList\":[{\"name\":\"甲\",\"url\":\"/f/a.mp4\",\"fileSize\":\"2048\"}]}");
        JsonNode source = doGet(API + "/" + sourceId("甲")).get("data");
        assertThat(source.get("url").asText()).isEqualTo("/f/a.mp4");
        assertThat(source.get("creatorUserId").asText()).isEqualTo("管理员");
    }

    @Test
    void detailNamesTheCatalogAndTheStateFromTheDictionary() throws Exception {
        jdbc.update("INSERT INTO TEMS_SOURCE_CATALOG (ID, NAME) VALUES (?, ?)", "sc1", "视频素材");
        doPost(API, "{\"sourceList\":[{\"name\":\"甲\",\"url\":\"/f/a.mp4\",\"catalogId\":\"sc1\",\"enabledMark\":1}]}");
        JsonNode source = doGet(API + "/detail/" + sourceId("甲")).get("data");
        assertThat(source.get("catalogId").asText()).isEqualTo("视频素材");
        assertThat(source.get("enabledMark").asText()).isEqualTo("已启用");
    }

    @Test
    void updateKeepsTheCreatorAndRefusesAnUnknownId() throws Exception {
        send(post(API), "{\"sourceList\":[{\"name\":\"甲\",\"url\":\"/f/a.mp4\"}]}", "u2");
        String id = sourceId("甲");
        assertThat(doPut(API + "/" + id, "{\"name\":\"乙\",\"url\":\"/f/b.mp3\",\"type\":\"音频\"}").get("msg").asText()).isEqualTo("更新成功");
        // CONCAT checks four columns at once: the new name 乙, the type 音频, the creator still u2,
        // and admin as the last modifier, the user that doPut acts as.
        assertThat(queryString("SELECT CONCAT(NAME, TYPE, CREATOR_USER_ID, LAST_MODIFY_USER_ID) FROM TEMS_SOURCE WHERE ID = ?", id)).isEqualTo("乙音频u2admin");
        assertThat(doPut(API + "/nope", "{\"name\":\"乙\"}").get("msg").asText()).isEqualTo("更新失败，数据不存在");
    }

    @Test
    void deleteRemovesTheSource() throws Exception {
        doPost(API, "{\"sourceList\":[{\"name\":\"甲\",\"url\":\"/f/a.mp4\"}]}");
        assertThat(doDelete(API + "/" + sourceId("甲")).get("code").asInt()).isEqualTo(200);
        assertThat(count("SELECT COUNT(*) FROM TEMS_SOURCE")).isZero();
    }
}
