/*
 * Holds one integer study progress value, serialized to JSON as process.
 */
package com.zenrelix.course.model.study;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class TemsCourseStudyChapterModel {
    /**
     * 进度
     */
    @JsonProperty("process")
    private Integer process;
}
