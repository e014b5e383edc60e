package com.zenrelix.course.model.study;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 课程评星模型对象
 */
@Data
public class TemsCourseStarModel {

    /**
     * 评星
     */
    @JsonProperty("starScore")
    private Integer starScore;

}
