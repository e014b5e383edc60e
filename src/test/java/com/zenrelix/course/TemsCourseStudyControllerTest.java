/*
 * Drives the TemsCourseStudy REST endpoints end to end and checks their answers against direct
 * SQL. createStudy posts one study together with its chapter rows and its course in a single body,
 * so every test starts from a study linked to a TEMS_COURSE row that owns
 * TEMS_COURSE_STUDY_CHAPTER rows. The tests then check that list, info, detail, update and delete
 * carry those linked rows along with the study.
 */
package com.zenrelix.course;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class TemsCourseStudyControllerTest extends CourseTestBase {
    private static final String API = "/api/course/TemsCourseStudy";

    /**
     * Creates a study with two chapter rows and a course of the given name; answers the study id.
     */
    private String createStudy(String courseName, int process, String enabledMark) throws Exception {
        // courseName and enabledMark are pasted into the JSON text unescaped, so they must not
        // contain a quote or a backslash.
        doPost(API, "{\"process\":" + process + ",\"enabledMark\":\"" + enabledMark + "\",\"isHaveHomework\":\"1\","
                + "\"temscoursestudychapterList\":[{\"process\":20},{\"process\":100}],"
                + "\"tems_course\":{\"name\":\"" + courseName + "\",\"cover\":\"c.png\"}}");
        // Takes the greatest ID as the study just posted, so each new ID must sort after the older
        // ones.
        return queryString("SELECT ID FROM TEMS_COURSE_STUDY ORDER BY ID DESC LIMIT 1");
    }

    @Test
    void listShowsCourseNameCoverAndProgressAndFilters() throws Exception {
        createStudy("Java基础", 30, "1");
        createStudy("Python", 0, "0");

        JsonNode all = doPost(API + "/getList", "{}").get("data");
        assertThat(all.at("/pagination/total").asInt()).isEqualTo(2);
        // The first study posted is expected at index 1, behind the later Python study.
        assertThat(all.at("/list/1/name").asText()).isEqualTo("Java基础");
        assertThat(all.at("/list/1/cover").asText()).isEqualTo("c.png");
        assertThat(all.at("/list/1/process").asInt()).isEqualTo(30);

        // Only part of the course name is given, so the name filter is expected to match on a part
        // of the name.
        JsonNode byName = doPost(API + "/getList", "{\"jsbos_tems_course_jsbos_name\":\"Java\"}").at("/data/list");
        assertThat(byName).hasSize(1);
        assertThat(byName.at("/0/name").asText()).isEqualTo("Java基础");
        assertThat(doPost(API + "/getList", "{\"enabledMark\":\"0\"}").at("/data/list/0/name").asText()).isEqualTo("Python");
        assertThat(doPost(API + "/getList", "{\"jsbos_tems_course_jsbos_name\":\"无此课程\"}").at("/data/list")).isEmpty();
    }

    @Test
    void createSavesTheStudyItsChapterRowsAndItsCourse() throws Exception {
        String id = createStudy("Java基础", 30, "1");
        assertThat(queryString("SELECT c.NAME FROM TEMS_COURSE_STUDY s JOIN TEMS_COURSE c ON c.ID = s.COURSE_ID WHERE s.ID = ?", id)).isEqualTo("Java基础");
        assertThat(count("SELECT COUNT(*) FROM TEMS_COURSE_STUDY_CHAPTER WHERE STUDY_ID = ?", id)).isEqualTo(2);
        // Reads the stored IS_HAVE_HOMEWORK value itself, posted as "1", rather than a row count.
        assertThat(count("SELECT IS_HAVE_HOMEWORK FROM TEMS_COURSE_STUDY WHERE ID = ?", id)).isEqualTo(1);
    }

    @Test
    void infoAndDetailAnswerTheStudyWithItsChapterRowsAndCourse() throws Exception {
        String id = createStudy("Java基础", 30, "1");
        // Info and detail must both answer the course under temsCourse, although it was posted as
        // tems_course.
        for (String path : new String[]{"/", "/detail/"}) {
            JsonNode study = doGet(API + path + id).get("data");
            assertThat(study.get("process").asInt()).isEqualTo(30);
            assertThat(study.get("temscoursestudychapterList")).hasSize(2);
            assertThat(study.at("/temsCourse/name").asText()).isEqualTo("Java基础");
        }
    }

    @Test
    void updateChangesTheStudyReplacesItsChapterRowsAndUpdatesItsCourse() throws Exception {
        String id = createStudy("Java基础", 30, "1");
        // The body leaves out isHaveHomework, which must keep its stored 1, and sends one chapter
        // row in place of the two.
        doPut(API + "/" + id, "{\"process\":60,\"isCompletedHomework\":\"1\",\"temscoursestudychapterList\":[{\"process\":50}],\"tems_course\":{\"name\":\"Java进阶\"}}");

        JsonNode study = doGet(API + "/" + id).get("data");
        assertThat(study.get("process").asInt()).isEqualTo(60);
        assertThat(study.get("isCompletedHomework").asInt()).isEqualTo(1);
        assertThat(study.get("isHaveHomework").asInt()).isEqualTo(1);
        assertThat(study.at("/temscoursestudychapterList/0/process").asInt()).isEqualTo(50);
        // One row rather than three shows that the chapter rows are replaced, not added to.
        assertThat(study.get("temscoursestudychapterList")).hasSize(1);
        assertThat(study.at("/temsCourse/name").asText()).isEqualTo("Java进阶");
    }

    @Test
    void deleteRemovesTheStudyAndItsChapterRows() throws Exception {
        String id = createStudy("Java基础", 30, "1");
        assertThat(doDelete(API + "/" + id).get("code").asInt()).isEqualTo(200);
        // Both tables being empty shows that deleting a study also deletes its chapter rows.
        assertThat(count("SELECT COUNT(*) FROM TEMS_COURSE_STUDY")).isZero();
        assertThat(count("SELECT COUNT(*) FROM TEMS_COURSE_STUDY_CHAPTER")).isZero();
    }
}
