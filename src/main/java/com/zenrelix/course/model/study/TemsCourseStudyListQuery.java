/*
 * Carries the filters for a paged listing of study records: a course-name text, an enabledMark
 * string and a menuId, added to the paging state inherited from Pagination. The fields are plain
 * strings with no checks, and equality, hashing and toString look only at these three.
 */
package com.zenrelix.course.model.study;

import com.zenrelix.common.base.Pagination;

/**
 * 学习信息
 */
public class TemsCourseStudyListQuery extends Pagination {
    /**
     * 课程名称
     */
    private String jsbos_tems_course_jsbos_name;
    /**
     * 删除
     */
    private String enabledMark;
    /**
     * 功能主键
     */
    private String menuId;


    /**
     * Jackson and bean binding derive the property name from this accessor, so a request must use
     * the underscored key jsbos_tems_course_jsbos_name.
     */
    public String getJsbos_tems_course_jsbos_name() {
        return jsbos_tems_course_jsbos_name;
    }

    /**
     * enabledMark is a String here, so it is stored and compared as text, not as a number.
     */
    public String getEnabledMark() {
        return enabledMark;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setJsbos_tems_course_jsbos_name(String jsbos_tems_course_jsbos_name) {
        this.jsbos_tems_course_jsbos_name = jsbos_tems_course_jsbos_name;
    }

    public void setEnabledMark(String enabledMark) {
        this.enabledMark = enabledMark;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TemsCourseStudyListQuery)) return false;
        final TemsCourseStudyListQuery other = (TemsCourseStudyListQuery) o;
        // The canEqual call on the other object keeps the comparison symmetric when a subclass
        // overrides canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$jsbos_tems_course_jsbos_name = this.getJsbos_tems_course_jsbos_name();
        final Object other$jsbos_tems_course_jsbos_name = other.getJsbos_tems_course_jsbos_name();
        if (this$jsbos_tems_course_jsbos_name == null ? other$jsbos_tems_course_jsbos_name != null : !this$jsbos_tems_course_jsbos_name.equals(other$jsbos_tems_course_jsbos_name))
            return false;
        final Object this$enabledMark = this.getEnabledMark();
        final Object other$enabledMark = other.getEnabledMark();
        if (this$enabledMark == null ? other$enabledMark != null : !this$enabledMark.equals(other$enabledMark))
            return false;
        final Object this$menuId = this.getMenuId();
        final Object other$menuId = other.getMenuId();
        if (this$menuId == null ? other$menuId != null : !this$menuId.equals(other$menuId)) return false;
        // Reached only when all three declared fields match, with both-null counting as a match;
        // inherited paging state is not consulted.
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TemsCourseStudyListQuery;
    }

    @Override
    public int hashCode() {
        // The same 59-multiplier and 43-for-null scheme applies; with all three fields null the
        // result is 1→102→6061→357642.
        final int PRIME = 59;
        int result = 1;
        final Object $jsbos_tems_course_jsbos_name = this.getJsbos_tems_course_jsbos_name();
        result = result * PRIME + ($jsbos_tems_course_jsbos_name == null ? 43 : $jsbos_tems_course_jsbos_name.hashCode());
        final Object $enabledMark = this.getEnabledMark();
        result = result * PRIME + ($enabledMark == null ? 43 : $enabledMark.hashCode());
        final Object $menuId = this.getMenuId();
        result = result * PRIME + ($menuId == null ? 43 : $menuId.hashCode());
        return result;
    }

    public String toString() {
        // Only the three declared fields are printed; inherited paging values do not appear.
        return "TemsCourseStudyListQuery(jsbos_tems_course_jsbos_name=" + this.getJsbos_tems_course_jsbos_name() + ", enabledMark=" + this.getEnabledMark() + ", menuId=" + this.getMenuId() + ")";
    }
}
