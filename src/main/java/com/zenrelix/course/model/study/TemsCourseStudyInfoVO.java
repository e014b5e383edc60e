/*
 * Holds one study record for a course as a JSON-mapped value object: a progress number, paired
 * "have" and "completed" Integer flags for exam, homework, star rating and questionnaire, the own
 * star value, a last-modify time, a chapter list and a course object. Jackson fills it through the
 * annotated setters and writes it through the getters, using the @JsonProperty keys. Equality,
 * hashing and toString each read all fifteen fields through the getters, so two instances match
 * only when every field is equal, including the nested chapter list and course.
 */
package com.zenrelix.course.model.study;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so Java's implicit no-argument constructor is the one Jackson uses,
 * and every field starts as null until a setter or deserialization sets it.
 */
public class TemsCourseStudyInfoVO {
    /**
     * id
     */
    @JsonProperty("id")
    private String id;
    /**
     * 学习进度
     */
    @JsonProperty("process")
    private Integer process;
    /**
     * 删除
     */
    @JsonProperty("enabledMark")
    private Integer enabledMark;
    /**
     * 是否考试
     */
    @JsonProperty("isHaveExam")
    private Integer isHaveExam;
    /**
     * 是否完成考试
     */
    @JsonProperty("isCompletedExam")
    private Integer isCompletedExam;
    /**
     * 是否有作业
     */
    @JsonProperty("isHaveHomework")
    private Integer isHaveHomework;
    /**
     * 是否完成作业
     */
    @JsonProperty("isCompletedHomework")
    private Integer isCompletedHomework;
    /**
     * 是否有评分
     */
    @JsonProperty("isHaveStar")
    private Integer isHaveStar;
    /**
     * 是否完成评分
     */
    @JsonProperty("isCompletedStar")
    private Integer isCompletedStar;
    /**
     * 我的评分
     */
    @JsonProperty("myStar")
    private Integer myStar;
    /**
     * 是否有问卷
     */
    @JsonProperty("isHaveQuestionnaire")
    private Integer isHaveQuestionnaire;
    /**
     * 是否完成问卷
     */
    @JsonProperty("isCompletedQuestionnaire")
    private Integer isCompletedQuestionnaire;
    /**
     * 最后学习时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;
    /**
     * 学习课时记录
     */
    @JsonProperty("temscoursestudychapterList")
    private List<TemsCourseStudyChapterModel> temsCourseStudyChapterList;
    /**
     * 课程
     */
    @JsonProperty("temsCourse")
    private TemsCourseModel temsCourse;

    /**
     * Getters hand back the stored value unchanged; because every field is a wrapper or reference
     * type, any property that was never set comes back as null, not 0 or false.
     */
    public String getId() {
        return id;
    }

    /**
     * No range check exists anywhere in this class, so whatever Integer was stored (null,
     * negative, or above 100) is returned as is.
     */
    public Integer getProcess() {
        return process;
    }

    public Integer getEnabledMark() {
        return enabledMark;
    }

    public Integer getIsHaveExam() {
        return isHaveExam;
    }

    public Integer getIsCompletedExam() {
        return isCompletedExam;
    }

    public Integer getIsHaveHomework() {
        return isHaveHomework;
    }

    public Integer getIsCompletedHomework() {
        return isCompletedHomework;
    }

    public Integer getIsHaveStar() {
        return isHaveStar;
    }

    public Integer getIsCompletedStar() {
        return isCompletedStar;
    }

    public Integer getMyStar() {
        return myStar;
    }

    public Integer getIsHaveQuestionnaire() {
        return isHaveQuestionnaire;
    }

    public Integer getIsCompletedQuestionnaire() {
        return isCompletedQuestionnaire;
    }

    public Date getLastModifyTime() {
        return lastModifyTime;
    }

    /**
     * Returns the very List the setter received, so adding or removing elements through it changes
     * this object's equals and hashCode results.
     */
    public List<TemsCourseStudyChapterModel> getTemsCourseStudyChapterList() {
        return temsCourseStudyChapterList;
    }

    public TemsCourseModel getTemsCourse() {
        return temsCourse;
    }

    /**
     * The setter repeats the field's key so Jackson binds the same JSON name whether it goes
     * through the field or the setter.
     */
    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("process")
    public void setProcess(Integer process) {
        this.process = process;
    }

    @JsonProperty("enabledMark")
    public void setEnabledMark(Integer enabledMark) {
        this.enabledMark = enabledMark;
    }

    @JsonProperty("isHaveExam")
    public void setIsHaveExam(Integer isHaveExam) {
        this.isHaveExam = isHaveExam;
    }

    @JsonProperty("isCompletedExam")
    public void setIsCompletedExam(Integer isCompletedExam) {
        this.isCompletedExam = isCompletedExam;
    }

    @JsonProperty("isHaveHomework")
    public void setIsHaveHomework(Integer isHaveHomework) {
        this.isHaveHomework = isHaveHomework;
    }

    @JsonProperty("isCompletedHomework")
    public void setIsCompletedHomework(Integer isCompletedHomework) {
        this.isCompletedHomework = isCompletedHomework;
    }

    @JsonProperty("isHaveStar")
    public void setIsHaveStar(Integer isHaveStar) {
        this.isHaveStar = isHaveStar;
    }

    @JsonProperty("isCompletedStar")
    public void setIsCompletedStar(Integer isCompletedStar) {
        this.isCompletedStar = isCompletedStar;
    }

    @JsonProperty("myStar")
    public void setMyStar(Integer myStar) {
        this.myStar = myStar;
    }

    @JsonProperty("isHaveQuestionnaire")
    public void setIsHaveQuestionnaire(Integer isHaveQuestionnaire) {
        this.isHaveQuestionnaire = isHaveQuestionnaire;
    }

    @JsonProperty("isCompletedQuestionnaire")
    public void setIsCompletedQuestionnaire(Integer isCompletedQuestionnaire) {
        this.isCompletedQuestionnaire = isCompletedQuestionnaire;
    }

    /**
     * The format is repeated on the setter so parsing uses the same pattern and zone as writing;
     * an instant at 00:00:00 UTC is written with hour 08 because of the GMT+8 offset, and input
     * text that does not fit the pattern fails deserialization.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    public void setLastModifyTime(Date lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    /**
     * The JSON key is spelled "temscoursestudychapterList" with a lowercase middle, unlike the
     * field name, so a payload using "temsCourseStudyChapterList" does not bind to this property.
     */
    @JsonProperty("temscoursestudychapterList")
    public void setTemsCourseStudyChapterList(List<TemsCourseStudyChapterModel> temsCourseStudyChapterList) {
        // Stores the caller's list reference itself; later changes the caller makes to that list
        // show up here.
        this.temsCourseStudyChapterList = temsCourseStudyChapterList;
    }

    @JsonProperty("temsCourse")
    public void setTemsCourse(TemsCourseModel temsCourse) {
        this.temsCourse = temsCourse;
    }

    @Override
    public boolean equals(final Object o) {
        // The identity shortcut skips all fifteen comparisons when an object is compared with
        // itself.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof TemsCourseStudyInfoVO)) return false;
        final TemsCourseStudyInfoVO other = (TemsCourseStudyInfoVO) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality, so
        // a.equals(b) and b.equals(a) give the same answer.
        if (!other.canEqual(this)) return false;
        final Object this$process = this.getProcess();
        final Object other$process = other.getProcess();
        // Each pair counts as equal when both are null, unequal when only one is null, and
        // otherwise uses Integer.equals, which compares values, so two separately boxed 5s match.
        if (this$process == null ? other$process != null : !this$process.equals(other$process)) return false;
        final Object this$enabledMark = this.getEnabledMark();
        final Object other$enabledMark = other.getEnabledMark();
        if (this$enabledMark == null ? other$enabledMark != null : !this$enabledMark.equals(other$enabledMark))
            return false;
        final Object this$isHaveExam = this.getIsHaveExam();
        final Object other$isHaveExam = other.getIsHaveExam();
        if (this$isHaveExam == null ? other$isHaveExam != null : !this$isHaveExam.equals(other$isHaveExam))
            return false;
        final Object this$isCompletedExam = this.getIsCompletedExam();
        final Object other$isCompletedExam = other.getIsCompletedExam();
        if (this$isCompletedExam == null ? other$isCompletedExam != null : !this$isCompletedExam.equals(other$isCompletedExam))
            return false;
        final Object this$isHaveHomework = this.getIsHaveHomework();
        final Object other$isHaveHomework = other.getIsHaveHomework();
        if (this$isHaveHomework == null ? other$isHaveHomework != null : !this$isHaveHomework.equals(other$isHaveHomework))
            return false;
        final Object this$isCompletedHomework = this.getIsCompletedHomework();
        final Object other$isCompletedHomework = other.getIsCompletedHomework();
        if (this$isCompletedHomework == null ? other$isCompletedHomework != null : !this$isCompletedHomework.equals(other$isCompletedHomework))
            return false;
        final Object this$isHaveStar = this.getIsHaveStar();
        final Object other$isHaveStar = other.getIsHaveStar();
        if (this$isHaveStar == null ? other$isHaveStar != null : !this$isHaveStar.equals(other$isHaveStar))
            return false;
        final Object this$isCompletedStar = this.getIsCompletedStar();
        final Object other$isCompletedStar = other.getIsCompletedStar();
        if (this$isCompletedStar == null ? other$isCompletedStar != null : !this$isCompletedStar.equals(other$isCompletedStar))
            return false;
        final Object this$myStar = this.getMyStar();
        final Object other$myStar = other.getMyStar();
        if (this$myStar == null ? other$myStar != null : !this$myStar.equals(other$myStar)) return false;
        final Object this$isHaveQuestionnaire = this.getIsHaveQuestionnaire();
        final Object other$isHaveQuestionnaire = other.getIsHaveQuestionnaire();
        if (this$isHaveQuestionnaire == null ? other$isHaveQuestionnaire != null : !this$isHaveQuestionnaire.equals(other$isHaveQuestionnaire))
            return false;
        final Object this$isCompletedQuestionnaire = this.getIsCompletedQuestionnaire();
        final Object other$isCompletedQuestionnaire = other.getIsCompletedQuestionnaire();
        if (this$isCompletedQuestionnaire == null ? other$isCompletedQuestionnaire != null : !this$isCompletedQuestionnaire.equals(other$isCompletedQuestionnaire))
            return false;
        // id is checked after the flags; the order only decides where comparison stops, not the
        // outcome.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$lastModifyTime = this.getLastModifyTime();
        final Object other$lastModifyTime = other.getLastModifyTime();
        // Date.equals compares millisecond instants, so two records with the same id that differ
        // only in last-modify time are unequal.
        if (this$lastModifyTime == null ? other$lastModifyTime != null : !this$lastModifyTime.equals(other$lastModifyTime))
            return false;
        final Object this$temsCourseStudyChapterList = this.getTemsCourseStudyChapterList();
        final Object other$temsCourseStudyChapterList = other.getTemsCourseStudyChapterList();
        // List.equals compares size and then elements in order, using the element type's own
        // equals, so the same chapters in a different order do not match.
        if (this$temsCourseStudyChapterList == null ? other$temsCourseStudyChapterList != null : !this$temsCourseStudyChapterList.equals(other$temsCourseStudyChapterList))
            return false;
        final Object this$temsCourse = this.getTemsCourse();
        final Object other$temsCourse = other.getTemsCourse();
        if (this$temsCourse == null ? other$temsCourse != null : !this$temsCourse.equals(other$temsCourse))
            return false;
        return true;
    }

    /**
     * Only instances of this class or its subclasses are accepted; equals calls this on the other
     * object.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TemsCourseStudyInfoVO;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, and for each field it multiplies by 59 and adds that field's hash,
        // or 43 when the field is null; int overflow wraps silently. With all fields null, the
        // first steps give 1*59+43=102, then 102*59+43=6061.
        final int PRIME = 59;
        int result = 1;
        final Object $process = this.getProcess();
        // Integer.hashCode is the int value itself, so a process of 50 adds 50 at this step.
        result = result * PRIME + ($process == null ? 43 : $process.hashCode());
        final Object $enabledMark = this.getEnabledMark();
        result = result * PRIME + ($enabledMark == null ? 43 : $enabledMark.hashCode());
        final Object $isHaveExam = this.getIsHaveExam();
        result = result * PRIME + ($isHaveExam == null ? 43 : $isHaveExam.hashCode());
        final Object $isCompletedExam = this.getIsCompletedExam();
        result = result * PRIME + ($isCompletedExam == null ? 43 : $isCompletedExam.hashCode());
        final Object $isHaveHomework = this.getIsHaveHomework();
        result = result * PRIME + ($isHaveHomework == null ? 43 : $isHaveHomework.hashCode());
        final Object $isCompletedHomework = this.getIsCompletedHomework();
        result = result * PRIME + ($isCompletedHomework == null ? 43 : $isCompletedHomework.hashCode());
        final Object $isHaveStar = this.getIsHaveStar();
        result = result * PRIME + ($isHaveStar == null ? 43 : $isHaveStar.hashCode());
        final Object $isCompletedStar = this.getIsCompletedStar();
        result = result * PRIME + ($isCompletedStar == null ? 43 : $isCompletedStar.hashCode());
        final Object $myStar = this.getMyStar();
        result = result * PRIME + ($myStar == null ? 43 : $myStar.hashCode());
        final Object $isHaveQuestionnaire = this.getIsHaveQuestionnaire();
        result = result * PRIME + ($isHaveQuestionnaire == null ? 43 : $isHaveQuestionnaire.hashCode());
        final Object $isCompletedQuestionnaire = this.getIsCompletedQuestionnaire();
        result = result * PRIME + ($isCompletedQuestionnaire == null ? 43 : $isCompletedQuestionnaire.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $lastModifyTime = this.getLastModifyTime();
        result = result * PRIME + ($lastModifyTime == null ? 43 : $lastModifyTime.hashCode());
        final Object $temsCourseStudyChapterList = this.getTemsCourseStudyChapterList();
        // The list's hash is derived from its elements, so mutating the list after this object is
        // placed in a hash-based collection changes its hash there.
        result = result * PRIME + ($temsCourseStudyChapterList == null ? 43 : $temsCourseStudyChapterList.hashCode());
        final Object $temsCourse = this.getTemsCourse();
        result = result * PRIME + ($temsCourse == null ? 43 : $temsCourse.hashCode());
        return result;
    }

    /**
     * Null fields print as "null". The chapter list and course use their own toString, and
     * lastModifyTime prints through Date.toString, not the JSON pattern.
     */
    public String toString() {
        return "TemsCourseStudyInfoVO(id=" + this.getId() + ", process=" + this.getProcess() + ", enabledMark=" + this.getEnabledMark() + ", isHaveExam=" + this.getIsHaveExam() + ", isCompletedExam=" + this.getIsCompletedExam() + ", isHaveHomework=" + this.getIsHaveHomework() + ", isCompletedHomework=" + this.getIsCompletedHomework() + ", isHaveStar=" + this.getIsHaveStar() + ", isCompletedStar=" + this.getIsCompletedStar() + ", myStar=" + this.getMyStar() + ", isHaveQuestionnaire=" + this.getIsHaveQuestionnaire() + ", isCompletedQuestionnaire=" + this.getIsCompletedQuestionnaire() + ", lastModifyTime=" + this.getLastModifyTime() + ", temsCourseStudyChapterList=" + this.getTemsCourseStudyChapterList() + ", temsCourse=" + this.getTemsCourse() + ")";
    }
}
