/*
 * Serves the REST endpoints for course study records: paged listing, create, update, two
 * single-record views and delete. The list and both views start from the study entity and then add
 * data from the linked course, matched through courseId. Both views also attach the record's
 * chapter list. The two views differ only in how the course part is prepared: detail copes with a
 * missing course and converts its cover, while info copies the course as stored. Create and update
 * go wholly through the service. Delete removes the record and then its chapters, inside a single
 * transaction.
 */
package com.zenrelix.course.controller;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.course.entity.TemsCourseEntity;
import com.zenrelix.course.entity.TemsCourseStudyChapterEntity;
import com.zenrelix.course.entity.TemsCourseStudyEntity;
import com.zenrelix.course.model.study.TemsCourseModel;
import com.zenrelix.course.model.study.TemsCourseStudyChapterModel;
import com.zenrelix.course.model.study.TemsCourseStudyCrForm;
import com.zenrelix.course.model.study.TemsCourseStudyInfoVO;
import com.zenrelix.course.model.study.TemsCourseStudyListVO;
import com.zenrelix.course.model.study.TemsCourseStudyPagination;
import com.zenrelix.course.model.study.TemsCourseStudyUpForm;
import com.zenrelix.course.service.TemsCourseService;
import com.zenrelix.course.service.TemsCourseStudyChapterService;
import com.zenrelix.course.service.TemsCourseStudyService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 课程学习
 */
@RestController
@Api(tags = "课程学习", value = "course")
@RequestMapping("/api/course/TemsCourseStudy")
public class TemsCourseStudyController {
    private static final Logger log = LoggerFactory.getLogger(TemsCourseStudyController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;

    @Autowired
    private TemsCourseStudyService temsCourseStudyService;
    @Autowired
    private TemsCourseStudyChapterService temsCourseStudyChapterService;
    @Autowired
    private TemsCourseService temsCourseService;


    /**
     * 列表
     *
     * @param temsCourseStudyPagination 分页参数
     * @return ActionResult
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody TemsCourseStudyPagination temsCourseStudyPagination) throws IOException {
        // Fetches one page of study records through the service. The same pagination object is
        // later copied into the response's paging block, so the two steps share it.
        List<TemsCourseStudyEntity> list = temsCourseStudyService.getList(temsCourseStudyPagination);
        //处理id字段转名称
        List<TemsCourseStudyListVO> listVO = JsonUtil.getJsonToList(list, TemsCourseStudyListVO.class);
        // Each row triggers its own course lookup through getTemsCourse, so a page of 10 rows
        // costs 10 extra lookups. Rows whose course is not found keep whatever name and cover the
        // mapping gave them.
        for (TemsCourseStudyListVO temsCourseStudyVO : listVO) {
            TemsCourseEntity temsCourseEntity= temsCourseStudyService.getTemsCourse(temsCourseStudyVO.getCourseId());
            if(ObjectUtil.isNotEmpty(temsCourseEntity)){
                temsCourseStudyVO.setName(temsCourseEntity.getName());
                temsCourseStudyVO.setCover(temsCourseEntity.getCover());
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The paging block is copied from the request's pagination object after getList has run;
        // it is not computed here.
        PaginationVO page = JsonUtil.getJsonToBean(temsCourseStudyPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 创建
     *
     * @param temsCourseStudyCrForm
     * @return
     * @throws DataException
     */
    @PostMapping

    @DSTransactional
    public ActionResult create(@RequestBody @Valid TemsCourseStudyCrForm temsCourseStudyCrForm) throws DataException {
        // The form has already passed @Valid before this call, and the service does the whole
        // create. @DSTransactional rolls the work back if the service throws.
        temsCourseStudyService.create(temsCourseStudyCrForm);
        return ActionResult.success("创建成功");
    }


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<TemsCourseStudyInfoVO> info(@PathVariable("id") String id) {
        TemsCourseStudyEntity entity = temsCourseStudyService.getInfo(id);
        // An unknown id returns a failure result instead of throwing.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        TemsCourseStudyInfoVO vo = JsonUtil.getJsonToBean(entity, TemsCourseStudyInfoVO.class);
        // Chapters are looked up by the study id from the path, not by the course.
        List<TemsCourseStudyChapterEntity> TemsCourseStudyChapterList = temsCourseStudyService.getTemsCourseStudyChapterList(id);

        vo.setTemsCourseStudyChapterList(JsonUtil.getJsonToList(TemsCourseStudyChapterList, TemsCourseStudyChapterModel.class));
        QueryWrapper<TemsCourseEntity> queryWrapperTemsCourse = new QueryWrapper<>();
        // Matches the course by primary key. MyBatis-Plus getOne with a wrapper throws when more
        // than one row matches.
        queryWrapperTemsCourse.lambda().eq(TemsCourseEntity::getId, entity.getCourseId());
        TemsCourseEntity tems_courseEntity = temsCourseService.getOne(queryWrapperTemsCourse);
        vo.setTemsCourse(JsonUtil.getJsonToBean(tems_courseEntity, TemsCourseModel.class));
        return ActionResult.success(vo);
    }


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<TemsCourseStudyInfoVO> detailInfo(@PathVariable("id") String id) {
        // Builds the same response as info up to the course part, which is made ready for display
        // further down.
        TemsCourseStudyEntity entity = temsCourseStudyService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }

        TemsCourseStudyInfoVO vo = JsonUtil.getJsonToBean(entity, TemsCourseStudyInfoVO.class);

        List<TemsCourseStudyChapterEntity> temsCourseStudyChapterList = temsCourseStudyService.getTemsCourseStudyChapterList(id);
        List<TemsCourseStudyChapterModel> temsCourseStudyChapterModelList = JsonUtil.getJsonToList(temsCourseStudyChapterList, TemsCourseStudyChapterModel.class);
        vo.setTemsCourseStudyChapterList(temsCourseStudyChapterModelList);
        QueryWrapper<TemsCourseEntity> queryWrapperTemsCourse = new QueryWrapper<>();
        queryWrapperTemsCourse.lambda().eq(TemsCourseEntity::getId,entity.getCourseId());
        TemsCourseEntity tems_courseEntity = temsCourseService.getOne(queryWrapperTemsCourse);
        // When the course row is missing, an empty entity takes its place so the cover conversion
        // below has an object to work on. The response then carries a course model with empty
        // fields.
        if(ObjectUtil.isEmpty(tems_courseEntity)){
            tems_courseEntity=new TemsCourseEntity();
        }
        // Replaces the stored cover value with what getFileNameInJson derives from it. The info
        // endpoint returns the stored value unchanged.
        tems_courseEntity.setCover(baseDataUtil.getFileNameInJson(tems_courseEntity.getCover()));
        vo.setTemsCourse(JsonUtil.getJsonToBean(tems_courseEntity, TemsCourseModel.class));
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id                    主键值
     * @param temsCourseStudyUpForm
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid TemsCourseStudyUpForm temsCourseStudyUpForm) throws DataException {
        // Existence checks and the update itself live in the service. This endpoint reports
        // success whenever that call returns without throwing.
        temsCourseStudyService.update(id, temsCourseStudyUpForm);
        return ActionResult.success("更新成功");
    }

    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // Deleting an unknown id does nothing and still reports success.
        TemsCourseStudyEntity entity = temsCourseStudyService.getInfo(id);
        if (entity != null) {
            // The study record is removed first, then every chapter whose studyId equals its id.
            // Both steps run in one @DSTransactional transaction, so a throw while removing
            // chapters also undoes the record deletion.
            temsCourseStudyService.delete(entity);
            QueryWrapper<TemsCourseStudyChapterEntity> queryWrapperTemsCourseStudyChapter = new QueryWrapper<>();
            queryWrapperTemsCourseStudyChapter.lambda().eq(TemsCourseStudyChapterEntity::getStudyId, entity.getId());
            temsCourseStudyChapterService.remove(queryWrapperTemsCourseStudyChapter);
        }
        return ActionResult.success("删除成功");
    }

}
