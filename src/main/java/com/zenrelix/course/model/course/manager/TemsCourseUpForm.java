package com.zenrelix.course.model.course.manager;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenrelix.course.model.course.chapter.TemsCourseChapterModel;
import lombok.Data;

import java.util.List;

/**
 * 课程修改表单
 */
@Data
public class TemsCourseUpForm {
    /**
     * 课程封面
     */
    @JsonProperty("cover")
    private String cover;

    /**
     * 名称
     */
    @JsonProperty("name")
    private String name;

    /**
     * 课程编码
     */
    @JsonProperty("code")
    private String code;

    /**
     * 课程目录
     */
    @JsonProperty("category")
    private String category;

    /**
     * 讲师
     */
    @JsonProperty("teacher")
    private String teacher;

    /**
     * 标签
     */
    @JsonProperty("label")
    private String label;

    /**
     * 课程介绍
     */
    @JsonProperty("description")
    private String description;

    /**
     * 可见范围
     */
    @JsonProperty("scope")
    private String scope;

    /**
     * 文档学习
     */
    @JsonProperty("docsLearning")
    private Integer docsLearning;

    /**
     * 文档学习时长
     */
    @JsonProperty("docsLearningLength")
    private Integer docsLearningLength;

    /**
     * 课后作业
     */
    @JsonProperty("homework")
    private String homework;

    /**
     * 课后考试
     */
    @JsonProperty("homeExam")
    private String homeExam;

    /**
     * 课程评估
     */
    @JsonProperty("evaluation")
    private String evaluation;

    /**
     * 学习资料
     */
    @JsonProperty("learningMaterials")
    private String learningMaterials;

    /**
     * 学习奖励
     */
    @JsonProperty("learningRewards")
    private String learningRewards;

    /**
     * 倍速
     */
    @JsonProperty("preventionCheat")
    private Integer preventionCheat;

    /**
     * 状态
     */
    @JsonProperty("enabledMark")
    private Integer enabledMark;

    /**
     * 排序码
     */
    @JsonProperty("sortCode")
    private Long sortCode;

    /**
     * 课程章节
     */
    @JsonProperty("temsCourseChapterList")
    private List<TemsCourseChapterModel> temsCourseChapterList;
}
