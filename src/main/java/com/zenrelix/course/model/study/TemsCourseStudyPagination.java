/*
 * Course-study paging query: inherited Pagination fields plus course-name, enabled-flag and
 * menu-id filters, with Lombok accessors.
 */
package com.zenrelix.course.model.study;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class TemsCourseStudyPagination extends Pagination{
    /**
     * 课程名称
     **/
    private String jsbos_tems_course_jsbos_name;
    /**
     * 是否有效
     **/
    private String enabledMark;
    /**
     * 菜单主键
     **/
    private String menuId;
}
