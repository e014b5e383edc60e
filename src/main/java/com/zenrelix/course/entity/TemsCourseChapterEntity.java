package com.zenrelix.course.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 课程章节
 */
@Data
@TableName("TEMS_COURSE_CHAPTER")
public class TemsCourseChapterEntity {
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
     * 章节名称
     */
    @TableField("NAME")
    private String name;

    /**
     * 章节类型
     */
    @TableField("TYPE")
    private String type;

    /**
     * 排序码
     */
    @TableField("SORT_CODE")
    private Integer sortCode;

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
