/*
 * Holds one row of a course-study list for JSON output: course identity, cover and name, two
 * integer progress values, and has/completed flag pairs for homework, exams, tasks and
 * questionnaires, all kept as strings.
 */
package com.zenrelix.course.model.study;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class TemsCourseStudyListVO {
    /** 主键 **/
    private String id;
    /** 课程id **/
    private String courseId;
    /** 封面 **/
    @JsonProperty("cover")
    private String cover;
    /** 课程名称 **/
    @JsonProperty("name")
    private String name;
    /** 学习进度 **/
    @JsonProperty("process")
    private Integer process;
    /** 章节进度 **/
    @JsonProperty("chapterProgress")
    private Integer chapterProgress;
    /** 是否有作业 **/
    @JsonProperty("isHaveHomework")
    private String isHaveHomework;
    /** 是否完成作业 **/
    @JsonProperty("isCompletedHomework")
    private String isCompletedHomework;
    /** 是否有考试 **/
    @JsonProperty("isHaveExam")
    private String isHaveExam;
    /** 是否完成考试 **/
    @JsonProperty("isCompletedExam")
    private String isCompletedExam;
    /** 是否有任务 **/
    @JsonProperty("isHaveStar")
    private String isHaveStar;
    /** 是否完成任务 **/
    @JsonProperty("isCompletedStar")
    private String isCompletedStar;
    /** 是否有问卷调查 **/
    @JsonProperty("isHaveQuestionnaire")
    private String isHaveQuestionnaire;
    /** 是否完成问卷 **/
    @JsonProperty("isCompletedQuestionnaire")
    private String isCompletedQuestionnaire;
    /** 有效标志 **/
    @JsonProperty("enabledMark")
    private String enabledMark;
    /** last_modify_time **/
    @JsonProperty("lastModifyTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date lastModifyTime;
}
