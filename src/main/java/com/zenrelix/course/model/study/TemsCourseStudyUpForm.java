/*
 * Holds a study-progress update submitted as JSON, with a progress number, string status flags, a
 * star count, chapter entries and the related course, bound by Jackson into a Lombok bean.
 */
package com.zenrelix.course.model.study;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString used by Jackson and
 * callers.
 */
@Data
public class TemsCourseStudyUpForm {
    private String id;
    @JsonProperty("process")
    private Integer process;
    @JsonProperty("enabledMark")
    private String enabledMark;
    @JsonProperty("isHaveExam")
    private String isHaveExam;
    @JsonProperty("isCompletedExam")
    private String isCompletedExam;
    @JsonProperty("isHaveHomework")
    private String isHaveHomework;
    @JsonProperty("isCompletedHomework")
    private String isCompletedHomework;
    @JsonProperty("isHaveStar")
    private String isHaveStar;
    @JsonProperty("isCompletedStar")
    private String isCompletedStar;
    @JsonProperty("myStar")
    private Integer myStar;
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    @JsonProperty("isHaveQuestionnaire")
    private String isHaveQuestionnaire;
    @JsonProperty("isCompletedQuestionnaire")
    private String isCompletedQuestionnaire;


    /**
     * The explicit JSON names keep wire keys fixed even if these fields are renamed.
     */
    @JsonProperty("temscoursestudychapterList")
    private List<TemsCourseStudyChapterModel> temscoursestudychapterList;
    @JsonProperty("tems_course")
    private TemsCourseModel tems_course;
}
