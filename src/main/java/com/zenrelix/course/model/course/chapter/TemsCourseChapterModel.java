package com.zenrelix.course.model.course.chapter;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 课程章节
 */
@Data
public class TemsCourseChapterModel {
    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

    /**
     * 名称
     */
    @JsonProperty("name")
    private String name;

    /**
     * 类型
     */
    @JsonProperty("type")
    private String type;

    /**
     * 排序码
     */
    @JsonProperty("sortCode")
    private Integer sortCode;

    /**
     * 学习进度
     */
    @JsonProperty("process")
    private Integer process;

    /**
     * 状态
     */
    @JsonProperty("enabledMark")
    private Integer enabledMark;
}
