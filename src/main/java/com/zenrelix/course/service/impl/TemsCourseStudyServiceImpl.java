/*
 * Manages a learner's course-study rows and the per-chapter study rows tied to them through
 * studyId. getList pages study rows with an optional course-name filter and a sort column chosen
 * by field name, while create and update write a study row, replace its chapter rows and
 * optionally save or update the linked course. study is the main flow when a chapter is opened: it
 * makes sure the current user has a study row for the course, seeding chapter rows on the first
 * visit, then records progress for the opened chapter. It then recomputes overall course progress
 * through computeCourseStudyProcess and returns the course view with each chapter's progress
 * merged in.
 */
package com.zenrelix.course.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.course.entity.TemsCourseChapterEntity;
import com.zenrelix.course.entity.TemsCourseEntity;
import com.zenrelix.course.entity.TemsCourseStudyChapterEntity;
import com.zenrelix.course.entity.TemsCourseStudyEntity;
import com.zenrelix.course.mapper.TemsCourseStudyMapper;
import com.zenrelix.course.model.course.chapter.TemsCourseChapterModel;
import com.zenrelix.course.model.course.manager.TemsCourseInfoVO;
import com.zenrelix.course.model.study.TemsCourseStudyCrForm;
import com.zenrelix.course.model.study.TemsCourseStudyInfoVO;
import com.zenrelix.course.model.study.TemsCourseStudyPagination;
import com.zenrelix.course.model.study.TemsCourseStudyUpForm;
import com.zenrelix.course.service.TemsCourseChapterService;
import com.zenrelix.course.service.TemsCourseService;
import com.zenrelix.course.service.TemsCourseStudyChapterService;
import com.zenrelix.course.service.TemsCourseStudyService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 课程学习
 */
@Service
public class TemsCourseStudyServiceImpl extends ServiceImpl<TemsCourseStudyMapper, TemsCourseStudyEntity>  implements TemsCourseStudyService {

    /**
     * Supplies the signed-in user, whose id scopes getInfoByCourseId and, through the chapter
     * service, the chapter lookup in study.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private TemsCourseService temsCourseService;
    @Autowired
    private TemsCourseChapterService temsCourseChapterService;
    /**
     * Owns the per-chapter study rows; each points to its parent study row through studyId.
     */
    @Autowired
    private TemsCourseStudyChapterService temsCourseStudyChapterService;
    
    /**
     * When a course-name keyword is given, only study rows of matching courses are paged; if the
     * keyword matches no course, an empty result is returned instead of an unfiltered page.
     * Example: keyword matches courses A and B gives courseId IN (A, B); it matches nothing, so
     * total is 1 with an empty id list, and the else branch returns an empty list.
     */
    @Override
    public List<TemsCourseStudyEntity> getList(TemsCourseStudyPagination temsCourseStudyPagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int temsCourseStudyNum = 0;
        int temsCourseStudyChapterNum =0;
        int temsCourseNum =0;
        QueryWrapper<TemsCourseStudyEntity> temsCourseStudyQueryWrapper = new QueryWrapper<>();
        // Only these columns are fetched, so any other entity fields stay unset on the returned
        // records.
        temsCourseStudyQueryWrapper.lambda().select(
            TemsCourseStudyEntity::getId,
            TemsCourseStudyEntity::getCourseId,
            TemsCourseStudyEntity::getProcess,
            TemsCourseStudyEntity::getChapterProgress,
            TemsCourseStudyEntity::getIsHaveHomework,
            TemsCourseStudyEntity::getIsCompletedHomework,
            TemsCourseStudyEntity::getIsHaveExam,
            TemsCourseStudyEntity::getIsCompletedExam,
            TemsCourseStudyEntity::getIsHaveQuestionnaire,
            TemsCourseStudyEntity::getIsCompletedQuestionnaire,
            TemsCourseStudyEntity::getIsHaveStar,
            TemsCourseStudyEntity::getIsCompletedStar,
            TemsCourseStudyEntity::getLastModifyTime,
        TemsCourseStudyEntity::getEnabledMark);
        QueryWrapper<TemsCourseStudyChapterEntity> temsCourseStudyChapterQueryWrapper = new QueryWrapper<>();
        QueryWrapper<TemsCourseEntity> temsCourseQueryWrapper = new QueryWrapper<>();
        
        // temsCourseNum counts applied course filters and feeds total, which later tells an empty
        // id list meaning "filter found nothing" apart from "no filter given".
        if (StringUtils.isNotEmpty(temsCourseStudyPagination.getJsbos_tems_course_jsbos_name())) {
         temsCourseNum++;
         temsCourseQueryWrapper.lambda().like(TemsCourseEntity::getName, temsCourseStudyPagination.getJsbos_tems_course_jsbos_name());
        }
        if (temsCourseNum > 0) {
         // Ids of courses whose name contains the keyword (SQL LIKE), with blank ids dropped.
         List<String> tems_courseIdList = temsCourseService.list(temsCourseQueryWrapper).stream().filter(t -> StringUtils.isNotEmpty(t.getId())).map(t -> t.getId()).collect(Collectors.toList());
         AllIdList.addAll(tems_courseIdList);
        }
        total += temsCourseNum;

        if (StringUtils.isNotEmpty(temsCourseStudyPagination.getEnabledMark())) {
            temsCourseStudyNum++;
            temsCourseStudyQueryWrapper.lambda().eq(TemsCourseStudyEntity::getEnabledMark, temsCourseStudyPagination.getEnabledMark());

        }
        // The IN clause is added only when ids were found; the case where the filter found none is
        // settled by the total check before paging.
        if (AllIdList.size() > 0) {
            temsCourseStudyQueryWrapper.lambda().in(TemsCourseStudyEntity::getCourseId, AllIdList);
        }
        // With no sort column, rows come newest id first. Otherwise sidx must name a field of the
        // entity; its @TableField value is the column used in ORDER BY, and a sort of "asc" in any
        // letter case gives ascending order, anything else descending.
        if (StringUtils.isEmpty(temsCourseStudyPagination.getSidx())) {
            temsCourseStudyQueryWrapper.lambda().orderByDesc(TemsCourseStudyEntity::getId);
        }else{
            try {
                String sidx = temsCourseStudyPagination.getSidx();
                TemsCourseStudyEntity temsCourseStudyEntity = new TemsCourseStudyEntity();
                Field declaredField = temsCourseStudyEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                final String value = declaredField.getAnnotation(TableField.class).value();
                temsCourseStudyQueryWrapper = "asc".equals(temsCourseStudyPagination.getSort().toLowerCase()) ?
                    temsCourseStudyQueryWrapper.orderByAsc(value) : temsCourseStudyQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException e) {
                // An unknown field name only prints the stack trace, and the query runs without
                // that ordering.
                e.printStackTrace();
            }
        }
        // Paging runs when no course filter was applied or when the filter found ids; setData
        // receives the page records and the total count, and its result is returned.
        if ((total>0 && AllIdList.size() > 0)||(total==0)) {
        Page<TemsCourseStudyEntity> page = new Page<>(temsCourseStudyPagination.getCurrentPage(), temsCourseStudyPagination.getPageSize());
        IPage<TemsCourseStudyEntity> userIPage = this.page(page, temsCourseStudyQueryWrapper);
        return temsCourseStudyPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
        List<TemsCourseStudyEntity> list = new ArrayList<>();
        return temsCourseStudyPagination.setData(list, list.size());
        }
    }

    /**
     * Looks up a study row by primary key without any user check; null when absent.
     */
    @Override
    public TemsCourseStudyEntity getInfo(String id) {
        QueryWrapper<TemsCourseStudyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsCourseStudyEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * Finds the current user's study row for a course; study treats a null result as the user's
     * first visit to that course.
     */
    @Override
    public TemsCourseStudyEntity getInfoByCourseId(String courseId) {
        QueryWrapper<TemsCourseStudyEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsCourseStudyEntity::getCourseId, courseId)
            .eq(TemsCourseStudyEntity::getCreatorUserId, userProvider.get().getUserId());
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(TemsCourseStudyCrForm temsCourseStudyCrForm) {
        // The study row is saved under a fresh UUID first, because each chapter row below needs
        // that id as its studyId.
        String mainId = RandomUtil.uuId();
        TemsCourseStudyEntity entity = JsonUtil.getJsonToBean(temsCourseStudyCrForm, TemsCourseStudyEntity.class);
        entity.setId(mainId);
        this.save(entity);

        List<TemsCourseStudyChapterEntity> TemsCourseStudyChapterList = JsonUtil.getJsonToList(temsCourseStudyCrForm.getTemscoursestudychapterList(), TemsCourseStudyChapterEntity.class);
        for (TemsCourseStudyChapterEntity entitys : TemsCourseStudyChapterList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setStudyId(entity.getId());
            temsCourseStudyChapterService.save(entitys);
        }

        // When the form carries course data, a new course row is saved and its id written back to
        // the study row through a second update.
        if(ObjectUtil.isNotEmpty(temsCourseStudyCrForm.getTems_course())) {
            TemsCourseEntity tems_courseentity = JsonUtil.getJsonToBean(temsCourseStudyCrForm.getTems_course(), TemsCourseEntity.class);
            tems_courseentity.setId(RandomUtil.uuId());
            temsCourseService.save(tems_courseentity);
            entity.setCourseId(tems_courseentity.getId());
            this.updateById(entity);
        
        }

    }

    /**
     * Does nothing when id matches no row. Non-null form values overwrite the loaded row, except
     * id and lastModifyTime.
     */
    @Override
    public void update(String id, TemsCourseStudyUpForm temsCourseStudyUpForm) {
        userProvider.get();
        TemsCourseStudyEntity entity = getInfo(id);
        if (entity != null) {
            BeanUtil.copyProperties(temsCourseStudyUpForm, entity, CopyOptions.create().setIgnoreNullValue(true).setIgnoreProperties("id", "lastModifyTime"));

            // Chapter rows are replaced wholesale: every row under this study is deleted, then the
            // form's list is inserted with new ids, so chapter row ids change on every update.
            QueryWrapper<TemsCourseStudyChapterEntity> TemsCourseStudyChapterqueryWrapper = new QueryWrapper<>();
            TemsCourseStudyChapterqueryWrapper.lambda().eq(TemsCourseStudyChapterEntity::getStudyId, entity.getId());
            temsCourseStudyChapterService.remove(TemsCourseStudyChapterqueryWrapper);
            List<TemsCourseStudyChapterEntity> TemsCourseStudyChapterList = JsonUtil.getJsonToList(temsCourseStudyUpForm.getTemscoursestudychapterList(), TemsCourseStudyChapterEntity.class);
            for (TemsCourseStudyChapterEntity entitys : TemsCourseStudyChapterList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setStudyId(entity.getId());
                temsCourseStudyChapterService.save(entitys);
            }

        
            // When course data is present, the course row is overwritten under the study row's
            // existing courseId, which is the id updateById targets.
            if (ObjectUtil.isNotEmpty(temsCourseStudyUpForm.getTems_course())) {
                QueryWrapper<TemsCourseEntity> queryWrapperTemsCourse = new QueryWrapper<>();
                queryWrapperTemsCourse.lambda().eq(TemsCourseEntity::getId, entity.getCourseId());
                TemsCourseEntity tems_courseOneEntity = temsCourseService.getOne(queryWrapperTemsCourse);
                TemsCourseEntity tems_courseentity = JsonUtil.getJsonToBean(temsCourseStudyUpForm.getTems_course(), TemsCourseEntity.class);
                tems_courseentity.setId(tems_courseOneEntity.getId());
                tems_courseentity.setId(entity.getCourseId());
                temsCourseService.updateById(tems_courseentity);
            }
            // The study row is written last, after its chapter rows and course, with the values
            // copied from the form.
            this.updateById(entity);
        }
    }
    @Override
    public void delete(TemsCourseStudyEntity entity) {
        // A null entity is ignored; only the study row is removed, while chapter rows carrying its
        // id stay in the table.
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
    @Override
    public List<TemsCourseStudyChapterEntity> getTemsCourseStudyChapterList(String courseStudyId) {
        // Returns every chapter row whose studyId matches, with no ordering applied.
        QueryWrapper<TemsCourseStudyChapterEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsCourseStudyChapterEntity::getStudyId, courseStudyId);
        return temsCourseStudyChapterService.list(queryWrapper); 
    }

    /**
     * Loads a course by primary key; null when absent.
     */
    @Override
    public TemsCourseEntity getTemsCourse(String id) {
        QueryWrapper<TemsCourseEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TemsCourseEntity::getId, id);
        return temsCourseService.getOne(queryWrapper);
    }

    @Override
    public TemsCourseInfoVO study(TemsCourseEntity courseEntity, TemsCourseChapterEntity courseChapterEntity,int process) {
        //先判断课程的学习情况是否存在
        TemsCourseStudyEntity courseStudy = getInfoByCourseId(courseEntity.getId());
        // First visit by this user to the course: a study row is created, with the homework, exam
        // and evaluation flags set to 1 only when the course defines those items, the course's
        // learner count rises by one, and a chapter row is seeded for each chapter of the course.
        if (ObjectUtil.isEmpty(courseStudy)) {
            courseStudy = new TemsCourseStudyEntity();
            courseStudy.setId(RandomUtil.uuId());
            courseStudy.setCourseId(courseEntity.getId());
            if (StringUtils.isNotEmpty(courseEntity.getHomework())) {
                courseStudy.setIsHaveHomework(1);
            }
            if (StringUtils.isNotEmpty(courseEntity.getHomeExam())) {
                courseStudy.setIsHaveExam(1);
            }
            if (StringUtils.isNotEmpty(courseEntity.getEvaluation()) ) {
                courseStudy.setIsHaveStar(1);
            }
            saveOrUpdate(courseStudy);
            //学习人数加一
            courseEntity.setLearnUsers(courseEntity.getLearnUsers()+1);
            List<TemsCourseChapterEntity> temsCourseChapterList = temsCourseService.getTemsCourseChapterList(courseEntity.getId());
            for(TemsCourseChapterEntity temsCourseChapterEntity:temsCourseChapterList){
            TemsCourseStudyChapterEntity studyChapterEntity = new TemsCourseStudyChapterEntity();
                studyChapterEntity.setStudyId(courseStudy.getId());
                studyChapterEntity.setChapterId(temsCourseChapterEntity.getId());
                 // Same completion rule as for the opened chapter below, applied to each chapter's
                 // own type and the course's docsLearning.
                 if (StringUtils.isNotEmpty(temsCourseChapterEntity.getType()) && (
                        !temsCourseChapterEntity.getType().equals("视频") && !temsCourseChapterEntity.getType().equals("音频")) &&
                    (courseEntity.getDocsLearning()==0)) {
                        studyChapterEntity.setProcess(100);
                        studyChapterEntity.setEnabledMark(1);
                }
                temsCourseStudyChapterService.save(studyChapterEntity);
            }
        }

        // learnCount rises on every call, while learnUsers rose only on a first visit; this single
        // updateById persists both.
        courseEntity.setLearnCount(courseEntity.getLearnCount()+1);
        temsCourseService.updateById(courseEntity);
        // 有了课程的学习信息，在判断章节的学习情况是否存在
        TemsCourseStudyChapterEntity studyChapterEntity = temsCourseStudyChapterService.getInfoByChapterId(courseChapterEntity.getId());
        // With no row for the opened chapter, one is inserted using the completion rule below;
        // otherwise the else branch only moves stored progress forward.
        if (ObjectUtil.isEmpty(studyChapterEntity)) {
            studyChapterEntity = new TemsCourseStudyChapterEntity();
                studyChapterEntity.setStudyId(courseStudy.getId());
                studyChapterEntity.setChapterId(courseChapterEntity.getId());
                // A chapter whose type is set and is neither video (视频) nor audio (音频) counts as
                // finished at once, with process 100 and enabledMark 1, but only when the course's
                // docsLearning is 0; other chapters start without progress.
                if (StringUtils.isNotEmpty(courseChapterEntity.getType()) && (
                        !courseChapterEntity.getType().equals("视频") && !courseChapterEntity.getType().equals("音频")) &&
                    (courseEntity.getDocsLearning()==0)) {
                        studyChapterEntity.setProcess(100);
                        studyChapterEntity.setEnabledMark(1);
                }
            temsCourseStudyChapterService.save(studyChapterEntity);
        }else{
            //判断学习进度
            if ((process>0)&&(studyChapterEntity.getProcess()<process)){
                // Only a positive process above the stored value is saved, and anything above 80
                // is raised to 100 and marks the chapter complete. Example: stored 40 with process
                // 85 gives 100 and enabledMark 1; stored 40 with process 60 stores 60; process 30
                // changes nothing.
                studyChapterEntity.setProcess(process);
                if (process>80){
                    studyChapterEntity.setProcess(100);
                    studyChapterEntity.setEnabledMark(1);
                }
                temsCourseStudyChapterService.updateById(studyChapterEntity);
            }
        }
        //重新计算当前课程学习的进度
        if (courseStudy.getEnabledMark()!=1){
            // Course progress is recomputed only while the study is not yet marked complete, so a
            // finished course keeps its 100.
            computeCourseStudyProcess(courseStudy);
        }

        // The response is built from freshly loaded chapters, and the course and study rows are
        // turned into view objects by JSON mapping.
        List<TemsCourseChapterEntity> temsCourseChapterList = temsCourseService.getTemsCourseChapterList(courseEntity.getId());
        List<TemsCourseChapterModel> temsCourseChapterModelList = JsonUtil.getJsonToList(temsCourseChapterList, TemsCourseChapterModel.class);
        TemsCourseInfoVO vo = JsonUtil.getJsonToBean(courseEntity, TemsCourseInfoVO.class);
        TemsCourseStudyInfoVO  studyInfoVO = JsonUtil.getJsonToBean (courseStudy, TemsCourseStudyInfoVO .class);
        vo.setTemsCourseStudyInfo(studyInfoVO);

        // Each chapter model takes process and enabledMark from the study chapter row with the
        // same chapter id; chapters with no such row keep what the JSON mapping gave them.
        if(null!= courseStudy) {
            List<TemsCourseStudyChapterEntity> temsCourseStudyChapterList = getTemsCourseStudyChapterList(courseStudy.getId());
            for (TemsCourseChapterModel temsCourseChapterModel : temsCourseChapterModelList) {
                for (TemsCourseStudyChapterEntity studyChapter : temsCourseStudyChapterList) {
                    if (studyChapter.getChapterId().equals(temsCourseChapterModel.getId())) {
                        temsCourseChapterModel.setProcess(studyChapter.getProcess());
                        temsCourseChapterModel.setEnabledMark(studyChapter.getEnabledMark());
                    }
                }
            }
        }
        vo.setTemsCourseChapterList(temsCourseChapterModelList);
        return vo;
    }

    /**
     * Returns study rows of every learner for the course, not only the current user's.
     */
    @Override
    public List<TemsCourseStudyEntity> getCourseStudyListByCourseId(String id) {
        QueryWrapper<TemsCourseStudyEntity> queryWrapper = new QueryWrapper<>();
        // Only studies whose learner has given a rating (isCompletedStar 1) are returned.
        queryWrapper.lambda().eq(TemsCourseStudyEntity::getCourseId, id).eq(TemsCourseStudyEntity::getIsCompletedStar, 1);
        return this.list(queryWrapper);
    }


    /**
     * 计算章节的学习进度
     *
     * @param studyChapterEntity 章节学习信息
     * @return 学习进度
     */
    private int computeChapterStudyProcess(TemsCourseStudyChapterEntity studyChapterEntity){
     return 1;
    }

    /**
     * 计算课程的学习进度
     *
     * @param courseStudy 课程学习信息
     */
    private void computeCourseStudyProcess(TemsCourseStudyEntity courseStudy)
    {
    //如果有作业，并且没有完成，那么学习进度 - 25%
    //如果有考试，并且没有完成，那么学习进度 - 25%
    //如果有评价，并且没有完成，那么学习进度 - 10%
    //否则如果有问卷，并且没有完成，那么学习进度 - 10%
    //剩余进度按章节数平分，乘以已完成的章节数
    //如果计算结果达到100，那么将课程的状态为已完成
        int processTemp = 100;
        // Deductions start from a base of 100: 25 each for pending homework or exam, then 10 for a
        // pending evaluation, or, only when no evaluation is pending, 10 for a pending
        // questionnaire, so at most 60 is removed.
        if(courseStudy.getIsHaveHomework()==1&&courseStudy.getIsCompletedHomework()==0){
            processTemp = processTemp-25;
        }
        if(courseStudy.getIsHaveExam()==1&&courseStudy.getIsCompletedExam()==0){
            processTemp = processTemp-25;
        }
        if(courseStudy.getIsHaveStar()==1&&courseStudy.getIsCompletedStar()==0){
            processTemp = processTemp-10;
        }else{
            if(courseStudy.getIsHaveQuestionnaire()==1&&courseStudy.getIsCompletedQuestionnaire()==0){
                processTemp = processTemp-10;
            }
        }
        // Completed chapters are counted from the stored rows of this study, which include any
        // chapter row study() has just saved or updated.
        List<TemsCourseStudyChapterEntity> temsCourseStudyChapterList = getTemsCourseStudyChapterList(courseStudy.getId());
        // Requires at least one chapter row; an empty list makes this integer division throw
        // ArithmeticException. The share is divided after multiplying, so all chapters completed
        // give the whole remainder. Example: homework and evaluation pending with 4 chapters and 3
        // completed give (100-25-10)*3/4 = 48 after truncation.
        int completedCount = (int) temsCourseStudyChapterList.stream().filter(chapterStudy -> chapterStudy.getEnabledMark()==1).count();
        int  process = processTemp * completedCount / temsCourseStudyChapterList.size();
        // A result of 100 or more marks the study complete, which stops further recomputation from
        // study(); lower results only update the percentage.
        if(process>=100){
            courseStudy.setProcess(100);
            courseStudy.setEnabledMark(1);
        }else{
            courseStudy.setProcess(process);
        }
        // The study row is written back on every call, whether or not the computed progress
        // changed.
        this.updateById(courseStudy);
    }
}
