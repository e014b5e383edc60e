/*
 * Course-study export request: Pagination fields plus a selection key, a JSON string naming export
 * fields, a scope code and the same name and enabled filters.
 */
package com.zenrelix.course.model.study;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class TemsCourseStudyPaginationExportModel extends Pagination{
    /**
     * 选择key
     **/
    private String selectKey;
    /**
     * 导出字段对象
     **/
    private String json;
    /**
     * 0-本页，1-选择，2-全部
     **/
    private String dataType;
    /**
     * 课程名称
     **/
    private String jsbos_tems_course_jsbos_name;
    /**
     * 是否有效
     **/
    private String enabledMark;
}
