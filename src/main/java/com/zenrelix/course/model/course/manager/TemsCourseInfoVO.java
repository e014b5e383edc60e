package com.zenrelix.course.model.course.manager;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenrelix.course.model.course.chapter.TemsCourseChapterModel;
import com.zenrelix.course.model.study.TemsCourseStudyInfoVO;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 课程信息
 */
@Data
public class TemsCourseInfoVO {
    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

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
     * 学习人数
     */
    @JsonProperty("learnUsers")
    private Integer learnUsers;

    /**
     * 学习次数
     */
    @JsonProperty("learnCount")
    private Integer learnCount;

    /**
     * 评星人数
     */
    @JsonProperty("starUsers")
    private Integer starUsers;

    /**
     * 评星
     */
    @JsonProperty("starScore")
    private Double starScore;

    /**
     * 收藏人数
     */
    @JsonProperty("favoriteCount")
    private Integer favoriteCount;

    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;

    /**
     * 课程章节
     */
    @JsonProperty("temsCourseChapterList")
    private List<TemsCourseChapterModel> temsCourseChapterList;

    /**
     * 我的学习记录
     */
    @JsonProperty("temsCourseStudyInfo")
    private TemsCourseStudyInfoVO temsCourseStudyInfo;
}
