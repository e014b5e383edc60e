package com.zenrelix.course.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 课程学习记录表
 */
@Data
@TableName("TEMS_COURSE_STUDY")
public class TemsCourseStudyEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 课程ID
     */
    @TableField("COURSE_ID")
    private String courseId;

    /**
     * 学习进度
     */
    @TableField("PROCESS")
    private Integer process = 0;

    /**
     * 我的评分-星级
     */
    @TableField("MY_STAR")
    private Integer myStar = 0;

    /**
     * 学习总时长
     */
    @TableField("STUDY_TIME")
    private Integer studyTime = 0;

    /**
     * 学习评分
     */
    @TableField("STUDY_SCORE")
    private Integer studyScore = 0;

    /**
     * 章节进度
     */
    @TableField("chapter_progress")
    private Integer chapterProgress = 0;
    /**
     * 是否有考试
     */
    @TableField("IS_HAVE_EXAM")
    private Integer isHaveExam = 0;

    /**
     * 是否完成考试
     */
    @TableField("IS_COMPLETED_EXAM")
    private Integer isCompletedExam = 0;

    /**
     * 是否有作业
     */
    @TableField("IS_HAVE_HOMEWORK")
    private Integer isHaveHomework = 0;

    /**
     * 是否完成作业
     */
    @TableField("IS_COMPLETED_HOMEWORK")
    private Integer isCompletedHomework = 0;

    /**
     * 是否有问卷
     */
    @TableField("IS_HAVE_QUESTIONNAIRE")
    private Integer isHaveQuestionnaire = 0;

    /**
     * 是否完成问卷
     */
    @TableField("IS_COMPLETED_QUESTIONNAIRE")
    private Integer isCompletedQuestionnaire = 0;

    /**
     * 是否有评分
     */
    @TableField("IS_HAVE_STAR")
    private Integer isHaveStar = 0;

    /**
     * 是否完成评分
     */
    @TableField("IS_COMPLETED_STAR")
    private Integer isCompletedStar = 0;

    /**
     * 删除标记
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark = 0;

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
