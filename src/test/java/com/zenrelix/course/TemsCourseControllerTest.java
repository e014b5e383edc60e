/*
 * Drives the course endpoints end to end and checks both the JSON answers and the tables. Courses
 * are made through createCourse, and chapter IDs are looked up by name. study posts a progress
 * percentage as a user and reads back the course with that user's chapter progress and study
 * record. No Authorization header acts as admin, shown as 管理员, while u2 has its own display name.
 */
package com.zenrelix.course;

import com.fasterxml.jackson.databind.JsonNode;
import com.zenrelix.course.controller.TemsCourseController;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

class TemsCourseControllerTest extends CourseTestBase {
    private static final String API = "/api/course/TemsCourse";

    /**
     * Called directly where an empty ID cannot be put into a request path.
     */
    @Autowired
    private TemsCourseController temsCourseController;

    /**
     * Creates a course as the user with the given JSON fields and chapters given as name, type
     * pairs; answers its id.
     */
    private String createCourse(String user, String fields, String... chapters) throws Exception {
        // Chapters come as name, type pairs, so an odd count throws on chapters[i + 1]. Each
        // sortCode is its pair's start index (0, 2, 4), which keeps the given order.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < chapters.length; i += 2) {
            list.add("{\"name\":\"" + chapters[i] + "\",\"type\":\"" + chapters[i + 1] + "\",\"sortCode\":" + i + "}");
        }
        send(post(API), "{" + fields + ",\"temsCourseChapterList\":[" + String.join(",", list) + "]}", user);
        // Answers the highest course ID, taken to be the one just created.
        return queryString("SELECT ID FROM TEMS_COURSE ORDER BY ID DESC LIMIT 1");
    }

    private String chapter(String courseId, String name) {
        // Chapter names must be unique within a course, or the lookup throws.
        return queryString("SELECT ID FROM TEMS_COURSE_CHAPTER WHERE COURSE_ID = ? AND NAME = ?", courseId, name);
    }

    /**
     * Studies the chapter as the user and answers the course with the user's progress.
     */
    private JsonNode study(String chapterId, int process, String user) throws Exception {
        // Each call both raises progress and answers the course as that user sees it. Since
        // progress never drops, posting 0 just reads or triggers recomputation.
        return send(post(API + "/study/" + chapterId), "{\"process\":" + process + "}", user).get("data");
    }

    private static int chapterProcess(JsonNode course, String name) {
        for (JsonNode chapter : course.get("temsCourseChapterList")) {
            if (chapter.get("name").asText().equals(name)) {
                return chapter.get("process").asInt();
            }
        }
        throw new AssertionError("no chapter " + name);
    }

    private static List<String> names(JsonNode list) {
        List<String> names = new ArrayList<>();
        list.forEach(item -> names.add(item.get("name").asText()));
        return names;
    }

    @Test
    void listFiltersAndShowsCatalogAndCreatorNames() throws Exception {
        // Inserted directly so the list can answer category cat1 as its name 安全目录.
        jdbc.update("INSERT INTO TEMS_COURSE_CATALOG (ID, NAME) VALUES (?, ?)", "cat1", "安全目录");
        createCourse("u2", "\"name\":\"消防安全\",\"category\":\"cat1\",\"scope\":\"all\",\"label\":\"L1\",\"enabledMark\":20,\"sortCode\":2");
        createCourse(null, "\"name\":\"电工\",\"enabledMark\":10,\"sortCode\":1");

        JsonNode all = doPost(API + "/getList", "{}").get("data");
        // 电工 (sortCode 1) comes before 消防安全 (sortCode 2) in the default order.
        assertThat(names(all.get("list"))).containsExactly("电工", "消防安全");
        assertThat(all.at("/list/1/category").asText()).isEqualTo("安全目录");
        assertThat(all.at("/list/1/creatorUserId").asText()).isEqualTo("张老师");
        assertThat(all.at("/pagination/total").asInt()).isEqualTo(2);

        // myCreated keeps the signed-in user's courses: u2 sees its own, and no header counts as
        // admin, who made 电工.
        assertThat(names(send(post(API + "/getList"), "{\"myCreated\":true}", "u2").at("/data/list"))).containsExactly("消防安全");
        assertThat(names(doPost(API + "/getList", "{\"myCreated\":true}").at("/data/list"))).containsExactly("电工");
        // Each filter alone matches only 消防安全. Name and label match on part of the value, as 消防
        // and L show, and enabledMark is sent as a string.
        for (String filter : new String[]{"\"category\":\"cat1\"", "\"scope\":\"all\"", "\"enabledMark\":\"20\"", "\"name\":\"消防\"", "\"label\":\"L\""}) {
            assertThat(names(doPost(API + "/getList", "{" + filter + "}").at("/data/list"))).as(filter).containsExactly("消防安全");
        }
        // sidx and sort reverse the default order.
        assertThat(names(doPost(API + "/getList", "{\"sidx\":\"sortCode\",\"sort\":\"desc\"}").at("/data/list"))).containsExactly("消防安全", "电工");
    }

    @Test
    void createSavesTheCourseWithItsChaptersUnderTheSignedInUser() throws Exception {
        // The body's creatorUserId is ignored; the row records the signed-in u2.
        String id = createCourse("u2", "\"name\":\"课程\",\"creatorUserId\":\"someone\"", "第一章", "视频", "第二章", "文档");
        assertThat(queryString("SELECT CREATOR_USER_ID FROM TEMS_COURSE WHERE ID = ?", id)).isEqualTo("u2");
        assertThat(count("SELECT COUNT(*) FROM TEMS_COURSE_CHAPTER WHERE COURSE_ID = ?", id)).isEqualTo(2);
    }

    @Test
    void infoAnswersTheCourseWithItsChapters() throws Exception {
        String id = createCourse(null, "\"name\":\"课程\",\"code\":\"C1\"", "第一章", "视频");
        JsonNode course = doGet(API + "/" + id).get("data");
        assertThat(course.get("code").asText()).isEqualTo("C1");
        // The creator comes back as a display name, not the admin ID.
        assertThat(course.get("creatorUserId").asText()).isEqualTo("管理员");
        assertThat(names(course.get("temsCourseChapterList"))).containsExactly("第一章");
    }

    @Test
    void detailShowsNamesAndTheLearnersProgress() throws Exception {
        // Published with enabledMark 20, since detail refuses a course at 10. teacher and
        // learningMaterials are JSON text.
        String id = createCourse(null, "\"name\":\"课程\",\"enabledMark\":20,\"label\":\"559344335821209862\",\"teacher\":\"[\\\"admin\\\",\\\"u2\\\"]\","
                + "\"learningMaterials\":\"[{\\\"name\\\":\\\"a.pdf\\\",\\\"url\\\":\\\"/f/a.pdf\\\"}]\"", "第一章", "视频", "第二章", "视频");
        // Only u2 studies, so admin's detail carries no study record.
        study(chapter(id, "第一章"), 50, "u2");

        JsonNode course = doGet(API + "/detail/" + id).get("data");
        // Detail answers display text: the two teacher IDs become two names joined by a comma, and
        // the material list becomes its file name.
        assertThat(course.get("label").asText()).isEqualTo("必修");
        assertThat(course.get("teacher").asText()).isEqualTo("管理员,张老师");
        assertThat(course.get("learningMaterials").asText()).isEqualTo("a.pdf");
        assertThat(course.get("temsCourseStudyInfo").isNull()).isTrue();

        // u2 sees its 50 on the studied chapter and 0 on the other, plus its own study record.
        JsonNode mine = send(get(API + "/detail/" + id), null, "u2").get("data");
        assertThat(chapterProcess(mine, "第一章")).isEqualTo(50);
        assertThat(chapterProcess(mine, "第二章")).isZero();
        assertThat(mine.at("/temsCourseStudyInfo/id").asText()).isNotEmpty();
    }

    @Test
    void detailRefusesAnEmptyAndAnUnknownId() {
        assertThatThrownBy(() -> temsCourseController.detailInfo("")).hasMessage("课程Id为空");
        // An unknown ID surfaces as an exception rather than as a body.
        assertRefused(get(API + "/detail/nope"), "未找到课程");
    }

    @Test
    void updateReplacesChaptersKeepsCountersAndRefusesAnUnknownId() throws Exception {
        String id = createCourse(null, "\"name\":\"旧\",\"enabledMark\":20", "旧章", "视频");
        // One visit with no header sets LEARN_USERS to 1 before the update.
        study(chapter(id, "旧章"), 0, null);

        // The body's chapter list replaces the old one, and LEARN_USERS, absent from the body,
        // stays 1.
        JsonNode answer = doPut(API + "/" + id, "{\"name\":\"新\",\"enabledMark\":20,\"temsCourseChapterList\":[{\"name\":\"新章\",\"type\":\"音频\"}]}");
        assertThat(answer.get("msg").asText()).isEqualTo("更新成功");
        assertThat(queryString("SELECT NAME FROM TEMS_COURSE WHERE ID = ?", id)).isEqualTo("新");
        assertThat(queryString("SELECT GROUP_CONCAT(NAME) FROM TEMS_COURSE_CHAPTER WHERE COURSE_ID = ?", id)).isEqualTo("新章");
        assertThat(count("SELECT LEARN_USERS FROM TEMS_COURSE WHERE ID = ?", id)).isEqualTo(1);

        assertThat(doPut(API + "/nope", "{\"name\":\"新\"}").get("msg").asText()).isEqualTo("更新失败，数据不存在");
    }

    @Test
    void unpublishTakesTheCourseOutOfDetail() throws Exception {
        String id = createCourse(null, "\"name\":\"课程\",\"enabledMark\":20");
        // Sends no body; enabledMark becomes 10, after which detail is refused.
        doPut(API + "/unpublish/" + id, null);
        assertThat(count("SELECT ENABLED_MARK FROM TEMS_COURSE WHERE ID = ?", id)).isEqualTo(10);
        assertRefused(get(API + "/detail/" + id), "课程未发布或已下线。请重试");
    }

    @Test
    void deleteRemovesTheCourseAndItsChapters() throws Exception {
        String id = createCourse(null, "\"name\":\"课程\"", "第一章", "视频");
        assertThat(doDelete(API + "/" + id).get("code").asInt()).isEqualTo(200);
        assertThat(count("SELECT COUNT(*) FROM TEMS_COURSE")).isZero();
        // Deleting a course also removes its chapters.
        assertThat(count("SELECT COUNT(*) FROM TEMS_COURSE_CHAPTER")).isZero();
    }

    @Test
    void firstVisitMakesRowsForEveryChapterAndDocumentsAreDoneOnOpening() throws Exception {
        String id = createCourse(null, "\"name\":\"课程\",\"docsLearning\":0", "视频章", "视频", "文档一", "文档", "文档二", "文档");

        JsonNode videoFirst = study(chapter(id, "视频章"), 0, null);
        // A user's first study makes a row for each of the 3 chapters. Document chapters start at
        // 100 when docsLearning is 0, and the video starts at 0.
        assertThat(count("SELECT COUNT(*) FROM TEMS_COURSE_STUDY_CHAPTER")).isEqualTo(3);
        assertThat(chapterProcess(videoFirst, "视频章")).isZero();
        assertThat(chapterProcess(videoFirst, "文档一")).isEqualTo(100);
        assertThat(chapterProcess(videoFirst, "文档二")).isEqualTo(100);

        // u2's first visit through a document chapter still leaves the video at 0 and marks the
        // other document done.
        JsonNode documentFirst = study(chapter(id, "文档一"), 0, "u2");
        assertThat(chapterProcess(documentFirst, "视频章")).isZero();
        assertThat(chapterProcess(documentFirst, "文档二")).isEqualTo(100);

        // With docsLearning 1, a document chapter is not done on opening and stays at 0.
        String timed = createCourse(null, "\"name\":\"计时课程\",\"docsLearning\":1", "文档", "文档");
        assertThat(chapterProcess(study(chapter(timed, "文档"), 0, null), "文档")).isZero();
    }

    @Test
    void progressMovesOnlyForwardAndAbove80IsDone() throws Exception {
        String id = createCourse(null, "\"name\":\"课程\"", "第一章", "视频", "第二章", "视频");
        String first = chapter(id, "第一章");
        assertThat(chapterProcess(study(first, 40, null), "第一章")).isEqualTo(40);
        // Progress only rises: posting 30 after 40 leaves 40.
        assertThat(chapterProcess(study(first, 30, null), "第一章")).isEqualTo(40);
        JsonNode eighty = study(first, 80, null);
        assertThat(chapterProcess(eighty, "第一章")).isEqualTo(80);
        // At 80 the chapter is not done, so course progress stays 0.
        assertThat(eighty.at("/temsCourseStudyInfo/process").asInt()).isZero();

        // 81 counts as done: the chapter becomes 100 and its row's ENABLED_MARK 1. With one of two
        // chapters done, course progress is 50.
        JsonNode done = study(first, 81, null);
        assertThat(chapterProcess(done, "第一章")).isEqualTo(100);
        assertThat(count("SELECT ENABLED_MARK FROM TEMS_COURSE_STUDY_CHAPTER WHERE CHAPTER_ID = ?", first)).isEqualTo(1);
        assertThat(done.at("/temsCourseStudyInfo/process").asInt()).isEqualTo(50);
    }

    @Test
    void courseProgressLeavesRoomForPendingHomeworkExamEvaluationAndQuestionnaire() throws Exception {
        String full = createCourse(null, "\"name\":\"全\",\"homework\":\"hw1\",\"homeExam\":\"ex1\",\"evaluation\":\"e1\"", "章", "视频");
        // One chapter done at 90, with homework, exam and evaluation set, answers course progress
        // 40.
        assertThat(study(chapter(full, "章"), 90, null).at("/temsCourseStudyInfo/process").asInt()).isEqualTo(40);

        String rated = createCourse(null, "\"name\":\"评\",\"evaluation\":\"e1\"", "章", "视频");
        String chapterId = chapter(rated, "章");
        // A first visit creates the study record whose ID the star and questionnaire steps need.
        study(chapterId, 0, null);
        String studyId = queryString("SELECT ID FROM TEMS_COURSE_STUDY WHERE COURSE_ID = ?", rated);
        doPost(API + "/star/" + studyId, "{\"starScore\":4}");
        jdbc.update("UPDATE TEMS_COURSE_STUDY SET IS_HAVE_QUESTIONNAIRE = 1 WHERE ID = ?", studyId);
        // With the rating given and a questionnaire present but not completed, progress is 90.
        assertThat(study(chapterId, 90, null).at("/temsCourseStudyInfo/process").asInt()).isEqualTo(90);

        jdbc.update("UPDATE TEMS_COURSE_STUDY SET IS_COMPLETED_QUESTIONNAIRE = 1 WHERE ID = ?", studyId);
        // Posting 0 keeps the chapter at 90 but recomputes. With the questionnaire completed, the
        // course reaches 100 and enabledMark 1.
        JsonNode finished = study(chapterId, 0, null).get("temsCourseStudyInfo");
        assertThat(finished.get("process").asInt()).isEqualTo(100);
        assertThat(finished.get("enabledMark").asInt()).isEqualTo(1);

        String three = createCourse(null, "\"name\":\"三章\"", "一", "视频", "二", "视频", "三", "视频");
        study(chapter(three, "一"), 90, null);
        study(chapter(three, "二"), 90, null);
        // With none of those extras set, three chapters each done at 90 give 100 and enabledMark
        // 1.
        JsonNode allDone = study(chapter(three, "三"), 90, null).get("temsCourseStudyInfo");
        assertThat(allDone.get("process").asInt()).isEqualTo(100);
        assertThat(allDone.get("enabledMark").asInt()).isEqualTo(1);
    }

    @Test
    void learnUsersCountsFirstVisitsAndUsersKeepSeparateProgress() throws Exception {
        String id = createCourse(null, "\"name\":\"课程\"", "章", "视频");
        String chapterId = chapter(id, "章");
        study(chapterId, 60, null);
        study(chapterId, 0, null);
        JsonNode other = study(chapterId, 70, "u2");

        // learnUsers counts the two distinct users; learnCount counts all 3 study calls.
        assertThat(other.get("learnUsers").asInt()).isEqualTo(2);
        assertThat(other.get("learnCount").asInt()).isEqualTo(3);
        assertThat(chapterProcess(other, "章")).isEqualTo(70);
        // Users keep separate progress: admin still sees 60 after u2 posted 70.
        assertThat(chapterProcess(study(chapterId, 0, null), "章")).isEqualTo(60);
    }

    @Test
    void starAveragesTheRatingsGivenAndRefusesAnUnknownStudy() throws Exception {
        String id = createCourse(null, "\"name\":\"课程\",\"evaluation\":\"e1\"", "章", "视频");
        study(chapter(id, "章"), 0, null);
        study(chapter(id, "章"), 0, "u2");
        String mine = queryString("SELECT ID FROM TEMS_COURSE_STUDY WHERE CREATOR_USER_ID = 'admin'");
        String theirs = queryString("SELECT ID FROM TEMS_COURSE_STUDY WHERE CREATOR_USER_ID = 'u2'");

        assertThat(doPost(API + "/star/" + mine, "{\"starScore\":5}").get("msg").asText()).isEqualTo("课程评分成功");
        // STAR_SCORE is the mean of the ratings given: 5 alone gives 5.0, then (5 + 2) / 2 gives
        // 3.5, with STAR_USERS 2.
        assertThat(jdbc.queryForObject("SELECT STAR_SCORE FROM TEMS_COURSE", Double.class)).isEqualTo(5.0);
        doPost(API + "/star/" + theirs, "{\"starScore\":2}");
        assertThat(jdbc.queryForObject("SELECT STAR_SCORE FROM TEMS_COURSE", Double.class)).isEqualTo(3.5);
        assertThat(count("SELECT STAR_USERS FROM TEMS_COURSE")).isEqualTo(2);

        // Built by hand because assertRefused takes a request builder; an unknown study ID is
        // refused with an exception.
        assertRefused(post(API + "/star/nope").contentType("application/json").content("{\"starScore\":5}"), "没有找到课程学习记录");
    }

    /**
     * Fetches the workbook that an export answer links to and answers its rows as text.
     */
    private List<List<String>> download(JsonNode answer) throws Exception {
        // Follows the answer's url through MockMvc and reads the first sheet with POI.
        byte[] bytes = mvc.perform(get(answer.at("/data/url").asText())).andReturn().getResponse().getContentAsByteArray();
        Sheet sheet = WorkbookFactory.create(new ByteArrayInputStream(bytes)).getSheetAt(0);
        List<List<String>> rows = new ArrayList<>();
        for (Row row : sheet) {
            List<String> cells = new ArrayList<>();
            // getStringCellValue throws on a numeric cell, so every exported cell must be text.
            row.forEach(cell -> cells.add(cell.getStringCellValue()));
            rows.add(cells);
        }
        return rows;
    }

    @Test
    void exportWritesTheChosenColumnsOfThisPageOrOfAllCourses() throws Exception {
        jdbc.update("INSERT INTO TEMS_COURSE_CATALOG (ID, NAME) VALUES (?, ?)", "cat1", "安全目录");
        createCourse(null, "\"name\":\"甲\",\"code\":\"C1\",\"teacher\":\"u2\",\"category\":\"cat1\"");
        createCourse(null, "\"name\":\"乙\",\"code\":\"C2\",\"teacher\":\"admin\",\"category\":\"gone\"");

        // bogus is dropped from selectKey, leaving four header columns; dataType 1 exports every
        // course.
        JsonNode all = doGet(API + "/Actions/Export?selectKey=name,code,bogus,teacher,category&dataType=1");
        assertThat(all.at("/data/name").asText()).endsWith(".xlsx");
        // 乙, created second, comes first. Teacher IDs become names, and category gone, with no
        // catalog row, stays as the raw value.
        assertThat(download(all)).containsExactly(List.of("名称", "课程编码", "讲师", "课程目录"),
                List.of("乙", "C2", "管理员", "gone"), List.of("甲", "C1", "张老师", "安全目录"));

        // dataType 0 exports only the current page, here a single row.
        JsonNode page = doGet(API + "/Actions/Export?selectKey=code&dataType=0&pageSize=1");
        assertThat(download(page)).containsExactly(List.of("课程编码"), List.of("C2"));

        // With no selectKey the answer carries a message instead of a file.
        assertThat(doGet(API + "/Actions/Export").get("msg").asText()).isEqualTo("请选择导出字段");
    }

    @Test
    void templateDownloadAnswersANameAndAUrlForTheSignedInUser() throws Exception {
        JsonNode mine = doGet(API + "/templateDownload").get("data");
        JsonNode theirs = send(get(API + "/templateDownload"), null, "u2").get("data");
        assertThat(mine.get("name").asText()).isEqualTo("职员信息.xlsx");
        // The file name is fixed, but the encrypted URL differs from one signed-in user to
        // another.
        assertThat(mine.get("url").asText()).startsWith("/api/Common/DownloadModel?encryption=").isNotEqualTo(theirs.get("url").asText());
    }
}
