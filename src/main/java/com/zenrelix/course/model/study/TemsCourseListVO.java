package com.zenrelix.course.model.study;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 微服务-课程基础表 列表VO模型对象
 */
@Data
public class TemsCourseListVO {
    /**
     * 课程封面
     */
    @JsonProperty("cover")
    private String cover;
    /**
     * 课程名称
     */
    @JsonProperty("name")
    private String name;
    /**
     * 评星
     */
    @JsonProperty("starScore")
    private Integer starScore;
    /**
     * 评星人数
     */
    @JsonProperty("starUsers")
    private Integer starUsers;
    /**
     * 学习人数
     */
    @JsonProperty("learnUsers")
    private Integer learnUsers;
    /**
     * 收藏人数
     */
    @JsonProperty("favoriteCount")
    private Integer favoriteCount;
    /**
     * 讲师名称
     */
    @JsonProperty("teacher")
    private String teacher;

}
