package com.zenrelix.course.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 课程学习章节记录表
 */
@Data
@TableName("TEMS_COURSE_STUDY_CHAPTER")
public class TemsCourseStudyChapterEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 学习记录表ID
     */
    @TableField("STUDY_ID")
    private String studyId;

    /**
     * 章节表ID
     */
    @TableField("CHAPTER_ID")
    private String chapterId;

    /**
     * 排序码
     */
    @TableField("SORT_CODE")
    private Integer sortCode;

    /**
     * 学习进度
     */
    @TableField("PROCESS")
    private Integer process = 0;

    /**
     * 删除标记
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark = 0;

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
