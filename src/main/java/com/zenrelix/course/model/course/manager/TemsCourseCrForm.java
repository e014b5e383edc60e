package com.zenrelix.course.model.course.manager;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 课程创建表单
 */
@Data
public class TemsCourseCrForm extends TemsCourseUpForm {
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private Date creatorTime;
}
