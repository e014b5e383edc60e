/*
 * Holds one course-study record as a plain mutable bean that Jackson reads from and writes to
 * JSON. It carries a progress number, a personal star score, string flags pairing whether exams,
 * homework, rating and questionnaires exist with whether each is done, a last-modify time kept as
 * text, the chapter list and the nested course. Values enter through the annotated setters and
 * leave through the getters, which every other method reads instead of the fields. equals,
 * hashCode and toString all cover the same fourteen fields, so forms that equals accepts also hash
 * alike.
 */
package com.zenrelix.course.model.study;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until set.
 * Nothing checks the content of the string flags, and null is a legal value for every field,
 * including the list and the course.
 */
public class TemsCourseStudyCrForm {

    /**
     *  学习进度
     */
    @JsonProperty("process")
    private Integer process;

    /**
     *  是否有效
     */
    @JsonProperty("enabledMark")
    private String enabledMark;

    /**
     *  是否有考试
     */
    @JsonProperty("isHaveExam")
    private String isHaveExam;

    /**
     *  是否完成考试
     */
    @JsonProperty("isCompletedExam")
    private String isCompletedExam;

    /**
     *  是否有作业
     */
    @JsonProperty("isHaveHomework")
    private String isHaveHomework;

    /**
     *  是否完成作业
     */
    @JsonProperty("isCompletedHomework")
    private String isCompletedHomework;

    /**
     *  是否有评分
     */
    @JsonProperty("isHaveStar")
    private String isHaveStar;

    /**
     *  是否完成评分
     */
    @JsonProperty("isCompletedStar")
    private String isCompletedStar;

    /**
     *  我的评分
     */
    @JsonProperty("myStar")
    private Integer myStar;

    /**
     *  最后修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    /**
     *  是否有问卷
     */
    @JsonProperty("isHaveQuestionnaire")
    private String isHaveQuestionnaire;

    /**
     *  是否完成问卷
     */
    @JsonProperty("isCompletedQuestionnaire")
    private String isCompletedQuestionnaire;

    /**
     * 课程进度章表
     */
    @JsonProperty("temscoursestudychapterList")
    private List<TemsCourseStudyChapterModel> temscoursestudychapterList;

    /**
     * 课程表
     */
    @JsonProperty("tems_course")
    private TemsCourseModel tems_course;

    /**
     * Getters carry no annotation of their own; when serializing, Jackson pairs each one with its
     * annotated field, so output keys match the input names, tems_course with its underscore
     * included.
     */
    public Integer getProcess() {
        return process;
    }

    public String getEnabledMark() {
        return enabledMark;
    }

    public String getIsHaveExam() {
        return isHaveExam;
    }

    public String getIsCompletedExam() {
        return isCompletedExam;
    }

    public String getIsHaveHomework() {
        return isHaveHomework;
    }

    public String getIsCompletedHomework() {
        return isCompletedHomework;
    }

    public String getIsHaveStar() {
        return isHaveStar;
    }

    public String getIsCompletedStar() {
        return isCompletedStar;
    }

    public Integer getMyStar() {
        return myStar;
    }

    /**
     * The time is kept as text and never parsed, so equals compares it as an exact string match
     * and two spellings of the same moment count as different.
     */
    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public String getIsHaveQuestionnaire() {
        return isHaveQuestionnaire;
    }

    public String getIsCompletedQuestionnaire() {
        return isCompletedQuestionnaire;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller changing it changes this form and
     * its equals and hashCode results.
     */
    public List<TemsCourseStudyChapterModel> getTemscoursestudychapterList() {
        return temscoursestudychapterList;
    }

    public TemsCourseModel getTems_course() {
        return tems_course;
    }

    /**
     * Each setter repeats its field's JSON name, so deserialization routes that key to the setter;
     * a key absent from the input leaves the field as it was, which is null for a fresh form.
     */
    @JsonProperty("process")
    public void setProcess(Integer process) {
        this.process = process;
    }

    @JsonProperty("enabledMark")
    public void setEnabledMark(String enabledMark) {
        this.enabledMark = enabledMark;
    }

    @JsonProperty("isHaveExam")
    public void setIsHaveExam(String isHaveExam) {
        this.isHaveExam = isHaveExam;
    }

    @JsonProperty("isCompletedExam")
    public void setIsCompletedExam(String isCompletedExam) {
        this.isCompletedExam = isCompletedExam;
    }

    @JsonProperty("isHaveHomework")
    public void setIsHaveHomework(String isHaveHomework) {
        this.isHaveHomework = isHaveHomework;
    }

    @JsonProperty("isCompletedHomework")
    public void setIsCompletedHomework(String isCompletedHomework) {
        this.isCompletedHomework = isCompletedHomework;
    }

    @JsonProperty("isHaveStar")
    public void setIsHaveStar(String isHaveStar) {
        this.isHaveStar = isHaveStar;
    }

    @JsonProperty("isCompletedStar")
    public void setIsCompletedStar(String isCompletedStar) {
        this.isCompletedStar = isCompletedStar;
    }

    @JsonProperty("myStar")
    public void setMyStar(Integer myStar) {
        this.myStar = myStar;
    }

    @JsonProperty("lastModifyTime")
    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    @JsonProperty("isHaveQuestionnaire")
    public void setIsHaveQuestionnaire(String isHaveQuestionnaire) {
        this.isHaveQuestionnaire = isHaveQuestionnaire;
    }

    @JsonProperty("isCompletedQuestionnaire")
    public void setIsCompletedQuestionnaire(String isCompletedQuestionnaire) {
        this.isCompletedQuestionnaire = isCompletedQuestionnaire;
    }

    /**
     * Keeps the caller's list reference as given, so later edits to that list through the caller
     * also show up here.
     */
    @JsonProperty("temscoursestudychapterList")
    public void setTemscoursestudychapterList(List<TemsCourseStudyChapterModel> temscoursestudychapterList) {
        this.temscoursestudychapterList = temscoursestudychapterList;
    }

    /**
     * The course is stored by reference, and its own equals, hashCode and toString feed into this
     * form's results.
     */
    @JsonProperty("tems_course")
    public void setTems_course(TemsCourseModel tems_course) {
        this.tems_course = tems_course;
    }

    /**
     * Compares the fourteen fields one by one through their getters and stops at the first
     * difference. A field counts as equal when both sides are null or when the left value's equals
     * accepts the right one. The order, with process and myStar first, differs from declaration
     * order but does not change the outcome. The chapter list and the course are compared through
     * their own equals, so those types decide how deep the comparison goes.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TemsCourseStudyCrForm)) return false;
        TemsCourseStudyCrForm other = (TemsCourseStudyCrForm) o;
        // Asking the other object's canEqual keeps the check symmetric: a subclass that narrows
        // canEqual to its own type refuses a plain form here, even though the instanceof test
        // above would let it through.
        if (!other.canEqual(this)) return false;
        Object this$process = this.getProcess();
        Object other$process = other.getProcess();
        // Example: process 40 on both sides passes through Integer.equals, while null on one side
        // and 40 on the other returns false at once.
        if (this$process == null ? other$process != null : !this$process.equals(other$process)) return false;
        Object this$myStar = this.getMyStar();
        Object other$myStar = other.getMyStar();
        if (this$myStar == null ? other$myStar != null : !this$myStar.equals(other$myStar)) return false;
        Object this$enabledMark = this.getEnabledMark();
        Object other$enabledMark = other.getEnabledMark();
        if (this$enabledMark == null ? other$enabledMark != null : !this$enabledMark.equals(other$enabledMark))
            return false;
        Object this$isHaveExam = this.getIsHaveExam();
        Object other$isHaveExam = other.getIsHaveExam();
        if (this$isHaveExam == null ? other$isHaveExam != null : !this$isHaveExam.equals(other$isHaveExam))
            return false;
        Object this$isCompletedExam = this.getIsCompletedExam();
        Object other$isCompletedExam = other.getIsCompletedExam();
        if (this$isCompletedExam == null ? other$isCompletedExam != null : !this$isCompletedExam.equals(other$isCompletedExam))
            return false;
        Object this$isHaveHomework = this.getIsHaveHomework();
        Object other$isHaveHomework = other.getIsHaveHomework();
        if (this$isHaveHomework == null ? other$isHaveHomework != null : !this$isHaveHomework.equals(other$isHaveHomework))
            return false;
        Object this$isCompletedHomework = this.getIsCompletedHomework();
        Object other$isCompletedHomework = other.getIsCompletedHomework();
        if (this$isCompletedHomework == null ? other$isCompletedHomework != null : !this$isCompletedHomework.equals(other$isCompletedHomework))
            return false;
        Object this$isHaveStar = this.getIsHaveStar();
        Object other$isHaveStar = other.getIsHaveStar();
        if (this$isHaveStar == null ? other$isHaveStar != null : !this$isHaveStar.equals(other$isHaveStar))
            return false;
        Object this$isCompletedStar = this.getIsCompletedStar();
        Object other$isCompletedStar = other.getIsCompletedStar();
        if (this$isCompletedStar == null ? other$isCompletedStar != null : !this$isCompletedStar.equals(other$isCompletedStar))
            return false;
        Object this$lastModifyTime = this.getLastModifyTime();
        Object other$lastModifyTime = other.getLastModifyTime();
        if (this$lastModifyTime == null ? other$lastModifyTime != null : !this$lastModifyTime.equals(other$lastModifyTime))
            return false;
        Object this$isHaveQuestionnaire = this.getIsHaveQuestionnaire();
        Object other$isHaveQuestionnaire = other.getIsHaveQuestionnaire();
        if (this$isHaveQuestionnaire == null ? other$isHaveQuestionnaire != null : !this$isHaveQuestionnaire.equals(other$isHaveQuestionnaire))
            return false;
        Object this$isCompletedQuestionnaire = this.getIsCompletedQuestionnaire();
        Object other$isCompletedQuestionnaire = other.getIsCompletedQuestionnaire();
        if (this$isCompletedQuestionnaire == null ? other$isCompletedQuestionnaire != null : !this$isCompletedQuestionnaire.equals(other$isCompletedQuestionnaire))
            return false;
        Object this$temscoursestudychapterList = this.getTemscoursestudychapterList();
        Object other$temscoursestudychapterList = other.getTemscoursestudychapterList();
        if (this$temscoursestudychapterList == null ? other$temscoursestudychapterList != null : !this$temscoursestudychapterList.equals(other$temscoursestudychapterList))
            return false;
        Object this$tems_course = this.getTems_course();
        Object other$tems_course = other.getTems_course();
        if (this$tems_course == null ? other$tems_course != null : !this$tems_course.equals(other$tems_course))
            return false;
        return true;
    }

    /**
     * Accepts any instance of this class or a subclass; a subclass that adds fields to equals
     * needs to narrow this to its own type so that both directions of equals agree.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TemsCourseStudyCrForm;
    }

    /**
     * Folds the same fourteen fields, in the same order as equals, into one int. It starts at 1,
     * and for each field it multiplies by 59 and adds the field's hash, or 43 when the field is
     * null. Forms that equals accepts therefore get the same hash, as long as the nested list and
     * course types keep their own equals and hashCode consistent.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Because the hash reads the current field values, a form changed through a setter after
        // being put in a HashSet or used as a HashMap key will no longer be found there.
        Object $process = this.getProcess();
        // Worked example with every field null: after process the result is 1*59+43 = 102, and
        // after myStar it is 102*59+43 = 6061. A few fields later the products pass the int range
        // and wrap silently, which still gives a usable hash.
        result = result * PRIME + ($process == null ? 43 : $process.hashCode());
        Object $myStar = this.getMyStar();
        result = result * PRIME + ($myStar == null ? 43 : $myStar.hashCode());
        Object $enabledMark = this.getEnabledMark();
        result = result * PRIME + ($enabledMark == null ? 43 : $enabledMark.hashCode());
        Object $isHaveExam = this.getIsHaveExam();
        result = result * PRIME + ($isHaveExam == null ? 43 : $isHaveExam.hashCode());
        Object $isCompletedExam = this.getIsCompletedExam();
        result = result * PRIME + ($isCompletedExam == null ? 43 : $isCompletedExam.hashCode());
        Object $isHaveHomework = this.getIsHaveHomework();
        result = result * PRIME + ($isHaveHomework == null ? 43 : $isHaveHomework.hashCode());
        Object $isCompletedHomework = this.getIsCompletedHomework();
        result = result * PRIME + ($isCompletedHomework == null ? 43 : $isCompletedHomework.hashCode());
        Object $isHaveStar = this.getIsHaveStar();
        result = result * PRIME + ($isHaveStar == null ? 43 : $isHaveStar.hashCode());
        Object $isCompletedStar = this.getIsCompletedStar();
        result = result * PRIME + ($isCompletedStar == null ? 43 : $isCompletedStar.hashCode());
        Object $lastModifyTime = this.getLastModifyTime();
        result = result * PRIME + ($lastModifyTime == null ? 43 : $lastModifyTime.hashCode());
        Object $isHaveQuestionnaire = this.getIsHaveQuestionnaire();
        result = result * PRIME + ($isHaveQuestionnaire == null ? 43 : $isHaveQuestionnaire.hashCode());
        Object $isCompletedQuestionnaire = this.getIsCompletedQuestionnaire();
        result = result * PRIME + ($isCompletedQuestionnaire == null ? 43 : $isCompletedQuestionnaire.hashCode());
        Object $temscoursestudychapterList = this.getTemscoursestudychapterList();
        result = result * PRIME + ($temscoursestudychapterList == null ? 43 : $temscoursestudychapterList.hashCode());
        Object $tems_course = this.getTems_course();
        result = result * PRIME + ($tems_course == null ? 43 : $tems_course.hashCode());
        return result;
    }

    /**
     * Writes the fields in declaration order as name=value pairs; nulls print as null, and the
     * chapter list and the course appear through their own toString, so the output grows with the
     * number of chapters.
     */
    public String toString() {
        return "TemsCourseStudyCrForm(process=" + this.getProcess() + ", enabledMark=" + this.getEnabledMark() + ", isHaveExam=" + this.getIsHaveExam() + ", isCompletedExam=" + this.getIsCompletedExam() + ", isHaveHomework=" + this.getIsHaveHomework() + ", isCompletedHomework=" + this.getIsCompletedHomework() + ", isHaveStar=" + this.getIsHaveStar() + ", isCompletedStar=" + this.getIsCompletedStar() + ", myStar=" + this.getMyStar() + ", lastModifyTime=" + this.getLastModifyTime() + ", isHaveQuestionnaire=" + this.getIsHaveQuestionnaire() + ", isCompletedQuestionnaire=" + this.getIsCompletedQuestionnaire() + ", temscoursestudychapterList=" + this.getTemscoursestudychapterList() + ", tems_course=" + this.getTems_course() + ")";
    }
}
