package com.zenrelix.course.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 课程
 */
@Data
@TableName("TEMS_COURSE")
public class TemsCourseEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 课程封面
     */
    @TableField("COVER")
    private String cover;

    /**
     * 课程名称
     */
    @TableField("NAME")
    private String name;

    /**
     * 课程编码
     */
    @TableField("CODE")
    private String code;

    /**
     * 课程目录
     */
    @TableField("CATEGORY")
    private String category;

    /**
     * 讲师
     */
    @TableField("TEACHER")
    private String teacher;

    /**
     * 标签
     */
    @TableField("LABEL")
    private String label;

    /**
     * 课程介绍
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 可见范围
     */
    @TableField("SCOPE")
    private String scope;

    /**
     * 文档学习：0 打开即完成
     */
    @TableField("DOCS_LEARNING")
    private Integer docsLearning;

    /**
     * 文档学习时长
     */
    @TableField("DOCS_LEARNING_LENGTH")
    private Integer docsLearningLength;

    /**
     * 课后作业
     */
    @TableField("HOMEWORK")
    private String homework;

    /**
     * 课后考试
     */
    @TableField("HOME_EXAM")
    private String homeExam;

    /**
     * 课程评估
     */
    @TableField("EVALUATION")
    private String evaluation;

    /**
     * 学习资料
     */
    @TableField("LEARNING_MATERIALS")
    private String learningMaterials;

    /**
     * 学习奖励
     */
    @TableField("LEARNING_REWARDS")
    private String learningRewards;

    /**
     * 倍速
     */
    @TableField("PREVENTION_CHEAT")
    private Integer preventionCheat;

    /**
     * 学习人数
     */
    @TableField("LEARN_USERS")
    private Integer learnUsers;

    /**
     * 学习次数
     */
    @TableField("LEARN_COUNT")
    private Integer learnCount;

    /**
     * 评星人数
     */
    @TableField("STAR_USERS")
    private Integer starUsers;

    /**
     * 评星
     */
    @TableField("STAR_SCORE")
    private Double starScore;

    /**
     * 收藏人数
     */
    @TableField("FAVORITE_COUNT")
    private Integer favoriteCount;

    /**
     * 状态：20 已发布，10 已下线
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 排序码
     */
    @TableField("SORT_CODE")
    private Long sortCode;

    /**
     * 创建用户
     */
    @TableField(value = "CREATOR_USER_ID",fill = FieldFill.INSERT)
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME",fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * 修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID",fill = FieldFill.INSERT_UPDATE)
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME",fill = FieldFill.INSERT_UPDATE)
    private Date lastModifyTime;
}
