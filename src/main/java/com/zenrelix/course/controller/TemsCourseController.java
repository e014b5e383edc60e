/*
 * Serves the course REST API under /api/course/TemsCourse: listing, detail, create, update,
 * delete, unpublish, study progress, star rating, template download and Excel export. Each handler
 * passes persistence to the course, chapter, catalog and study services and uses BaseDataUtil to
 * turn stored ids, dictionary codes and file JSON into display text before replying. Create and
 * update save the course row first and then its chapter rows, each tied to the course id; update
 * and delete remove every chapter row of the course, so chapters are replaced as a whole set.
 * Export runs the query, converts names, flattens rows into maps, then calls creatModelExcel,
 * which writes, uploads and links the file.
 */
package com.zenrelix.course.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.course.entity.TemsCourseCatalogEntity;
import com.zenrelix.course.entity.TemsCourseChapterEntity;
import com.zenrelix.course.entity.TemsCourseEntity;
import com.zenrelix.course.entity.TemsCourseStudyChapterEntity;
import com.zenrelix.course.entity.TemsCourseStudyEntity;
import com.zenrelix.course.exception.CourseException;
import com.zenrelix.course.model.course.chapter.TemsCourseChapterModel;
import com.zenrelix.course.model.course.manager.TemsCourseCrForm;
import com.zenrelix.course.model.course.manager.TemsCourseInfoVO;
import com.zenrelix.course.model.course.manager.TemsCourseListVO;
import com.zenrelix.course.model.course.manager.TemsCoursePagination;
import com.zenrelix.course.model.course.manager.TemsCoursePaginationExportModel;
import com.zenrelix.course.model.course.manager.TemsCourseUpForm;
import com.zenrelix.course.model.study.TemsCourseStarModel;
import com.zenrelix.course.model.study.TemsCourseStudyChapterModel;
import com.zenrelix.course.model.study.TemsCourseStudyInfoVO;
import com.zenrelix.course.service.TemsCourseCatalogService;
import com.zenrelix.course.service.TemsCourseChapterService;
import com.zenrelix.course.service.TemsCourseService;
import com.zenrelix.course.service.TemsCourseStudyService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.github.pagehelper.util.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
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
 * 课程管理
 */
@RestController
@Api(tags = "课程管理", value = "course")
@RequestMapping("/api/course/TemsCourse")
public class TemsCourseController {
    /**
     * Template download and export log failures here instead of passing them to the caller.
     */
    private static final Logger log = LoggerFactory.getLogger(TemsCourseController.class);
    /**
     * Converts stored user ids, dictionary codes, popup-select ids and file JSON into display
     * names for list, detail and export output.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file path and the file storage type that creatModelExcel uses when it
     * writes and uploads the workbook.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user, who becomes the creator on create and the owner part of download
     * links.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private TemsCourseService temsCourseService;
    @Autowired
    private TemsCourseChapterService temsCourseChapterService;
    @Autowired
    private TemsCourseCatalogService temsCourseCatalogService;
    @Autowired
    private TemsCourseStudyService temsCourseStudyService;

    /**
     * 列表
     *
     * @param temsCoursePagination 分页参数
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody TemsCoursePagination temsCoursePagination) throws IOException {
        // The pagination object is copied into the response only after getList runs, so any values
        // the service sets on it during the query reach the client.
        List<TemsCourseEntity> list = temsCourseService.getList(temsCoursePagination);
        //处理id字段转名称，若无需转或者为控件，删除下方
        List<TemsCourseListVO> listVO = JsonUtil.getJsonToList(list, TemsCourseListVO.class);

        // Rows are rewritten in place on the view objects, so the returned list carries display
        // names instead of the stored ids.
        for (TemsCourseListVO temsCourseVO : listVO) {
            // Cover is stored as file JSON and replaced here by the file names extracted from it.
            temsCourseVO.setCover(baseDataUtil.getFileNameInJson(temsCourseVO.getCover()));
            // Category is looked up only when set, and it keeps its raw id if no catalog entry
            // matches.
            if (StringUtils.isNotEmpty(temsCourseVO.getCategory())) {
                TemsCourseCatalogEntity info = temsCourseCatalogService.getInfo(temsCourseVO.getCategory());
                if (ObjectUtil.isNotNull(info)) {
                    temsCourseVO.setCategory(info.getName());
                }
            }
            // Teacher goes through userSelectValues, while the creator below goes through the
            // single-value userSelectValue.
            temsCourseVO.setTeacher(baseDataUtil.userSelectValues(temsCourseVO.getTeacher()));
            // Label is resolved against the same fixed dictionary id used in export and
            // detailInfo, so changing it means changing all three places.
            temsCourseVO.setLabel(baseDataUtil.getDictName(temsCourseVO.getLabel(), "559344335821209861"));
            temsCourseVO.setCreatorUserId(baseDataUtil.userSelectValue(temsCourseVO.getCreatorUserId()));
            temsCourseVO.setLearningMaterials(baseDataUtil.getFileNameInJson(temsCourseVO.getLearningMaterials()));
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(temsCoursePagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);

    }

    /**
     * 学习当前章节
     *
     * @param chapterId 从哪个章节开始学
     * @return
     */
    @PostMapping("/study/{chapterId}")
    public ActionResult<TemsCourseInfoVO> study(@PathVariable("chapterId") String chapterId, @RequestBody TemsCourseStudyChapterModel studyChapterModel) {
        // Only the process value from the body is forwarded; the path chapter id picks the
        // chapter, and the course info the service returns is sent back unchanged.
        TemsCourseInfoVO study = temsCourseService.study(chapterId, studyChapterModel.getProcess());
        return ActionResult.success(study);

    }

    /**
     * 学完让打星
     *
     * @return
     */
    @PostMapping("/star/{studyId}")
    public ActionResult<TemsCourseInfoVO> star(@PathVariable("studyId") String studyId, @RequestBody TemsCourseStarModel starModel) throws CourseException {
        // A CourseException thrown by the service for this study record and score propagates to
        // the caller instead of producing the success message.
        temsCourseService.star(studyId, starModel.getStarScore());
        return ActionResult.success("课程评分成功");

    }

    /**
     * 新建
     *
     * @param temsCourseCrForm 实体对象
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid TemsCourseCrForm temsCourseCrForm) throws DataException {
        // The id is generated before saving so every chapter row below can reference it.
        String mainId = RandomUtil.uuId();

        // Creator id and time are set on the form before conversion so that they are copied into
        // the entity.
        UserInfo userInfo = userProvider.get();
        temsCourseCrForm.setCreatorUserId(userInfo.getUserId());

        temsCourseCrForm.setCreatorTime(DateUtil.getNow());

        // The form is copied to the entity through a JSON round-trip, so only fields with matching
        // names carry over.
        TemsCourseEntity entity = JsonUtil.getJsonToBean(temsCourseCrForm, TemsCourseEntity.class);
        entity.setId(mainId);
        temsCourseService.save(entity);
        // Each chapter gets a fresh id and the new course id and is saved one at a time; under
        // @DSTransactional an exception from any chapter save rolls back the course insert as
        // well.
        List<TemsCourseChapterEntity> TemsCourseChapterList = JsonUtil.getJsonToList(temsCourseCrForm.getTemsCourseChapterList(), TemsCourseChapterEntity.class);
        for (TemsCourseChapterEntity entitys : TemsCourseChapterList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setCourseId(entity.getId());
            temsCourseChapterService.save(entitys);
        }
        // The saved entity is returned, including its generated id.
        return ActionResult.success("创建成功", entity);

    }

    /**
     * Builds a download link for a fixed template file name whose payload is
     * "userId#fileName#Temporary"; on an exception the error is logged and the empty DownloadVO is
     * still returned as success.
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            String fileName = "职员信息.xlsx";
            vo.setName(fileName);
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + fileName + "#" + "Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出
     *
     * @param temsCoursePaginationExportModel 分页查询实体
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(TemsCoursePaginationExportModel temsCoursePaginationExportModel) throws IOException {
        // Export is refused before any query when no columns are selected.
        if (StringUtil.isEmpty(temsCoursePaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is mapped onto a pagination object by JSON, and dataType is passed
        // separately to getTypeList to choose which rows are returned.
        TemsCoursePagination temsCoursePagination = JsonUtil.getJsonToBean(temsCoursePaginationExportModel, TemsCoursePagination.class);
        List<TemsCourseEntity> list = temsCourseService.getTypeList(temsCoursePagination, temsCoursePaginationExportModel.getDataType());

        //处理id字段转名称，若无需转或者为控件，删除下方
        for (TemsCourseEntity entity : list) {
            entity.setCover(baseDataUtil.getFileNameInJson(entity.getCover()));
            TemsCourseCatalogEntity catalog = temsCourseCatalogService.getInfo(entity.getCategory());
            entity.setCategory(ObjectUtil.isNotNull(catalog) ? catalog.getName() : entity.getCategory());
            entity.setTeacher(baseDataUtil.userSelectValues(entity.getTeacher()));
            entity.setLabel(baseDataUtil.getDictName(entity.getLabel(), "559344335821209861"));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));

            // Homework and homeExam are resolved through popup-select configurations, matching on
            // "id" and showing "name"; each call gets its own fresh map.
            Map<String, Object> homeworkMap = new HashMap<>();
            entity.setHomework(baseDataUtil.getPopupSelectValue("456562722272711301", "id", "name", entity.getHomework(), homeworkMap));
            Map<String, Object> homeExamMap = new HashMap<>();
            entity.setHomeExam(baseDataUtil.getPopupSelectValue("458698670229951941", "id", "name", entity.getHomeExam(), homeExamMap));
            entity.setLearningMaterials(baseDataUtil.getFileNameInJson(entity.getLearningMaterials()));
        }

        // Entities go to view objects, then to JSON with dates formatted as "yyyy-MM-dd HH:mm:ss",
        // then to maps, so a date column appears in the sheet as text such as "2024-01-05
        // 08:30:00".
        List<TemsCourseListVO> listVO = JsonUtil.getJsonToList(list, TemsCourseListVO.class);

        //创建导出
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // The comma list sets the column order, for example "name,code" gives two columns, name
        // first.
        String[] keys = !StringUtil.isEmpty(temsCoursePaginationExportModel.getSelectKey()) ? temsCoursePaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = this.creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // An empty url means creatModelExcel caught an exception, and here that becomes a failure
        // result.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("信息导出Excel错误");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds one header per recognised key in the order given; unknown keys are skipped, and a
     * repeated key adds its column twice. The list maps must use the same key names, because each
     * column reads its value by key.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "cover":
                        entitys.add(new ExcelExportEntity("封面", "cover"));
                        break;
                    case "name":
                        entitys.add(new ExcelExportEntity("名称", "name"));
                        break;
                    case "code":
                        entitys.add(new ExcelExportEntity("课程编码", "code"));
                        break;
                    case "category":
                        entitys.add(new ExcelExportEntity("课程目录", "category"));
                        break;
                    case "teacher":
                        entitys.add(new ExcelExportEntity("讲师", "teacher"));
                        break;
                    case "label":
                        entitys.add(new ExcelExportEntity("标签", "label"));
                        break;
                    case "description":
                        entitys.add(new ExcelExportEntity("课程介绍", "description"));
                        break;
                    case "creatorUserId":
                        entitys.add(new ExcelExportEntity("创建用户", "creatorUserId"));
                        break;
                    case "creatorTime":
                        entitys.add(new ExcelExportEntity("创建时间", "creatorTime"));
                        break;
                    case "scope":
                        entitys.add(new ExcelExportEntity("可见范围", "scope"));
                        break;
                    case "docsLearningLength":
                        entitys.add(new ExcelExportEntity("文档学习时长", "docsLearningLength"));
                        break;
                    case "homework":
                        entitys.add(new ExcelExportEntity("课后作业", "homework"));
                        break;
                    case "homeExam":
                        entitys.add(new ExcelExportEntity("课后考试", "homeExam"));
                        break;
                    case "evaluation":
                        entitys.add(new ExcelExportEntity("课程评估", "evaluation"));
                        break;
                    case "learningMaterials":
                        entitys.add(new ExcelExportEntity("学习资料", "learningMaterials"));
                        break;
                    case "learningRewards":
                        entitys.add(new ExcelExportEntity("学习奖励", "learningRewards"));
                        break;
                    case "preventionCheat":
                        entitys.add(new ExcelExportEntity("倍速", "preventionCheat"));
                        break;
                    case "lastModifyUserId":
                        entitys.add(new ExcelExportEntity("修改用户", "lastModifyUserId"));
                        break;
                    case "lastModifyTime":
                        entitys.add(new ExcelExportEntity("修改时间", "lastModifyTime"));
                        break;
                    case "enabledMark":
                        entitys.add(new ExcelExportEntity("状态", "enabledMark"));
                        break;
                    default:
                        break;
                }
            }
        }
        // The sheet has no title, is named "表单信息", and is written in the XLSX format.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        Workbook workbook = new XSSFWorkbook();
        // When no key was recognised, an empty XSSFWorkbook is written instead; try-with-resources
        // closes whichever workbook was used.
        try (Workbook workbookNew = entitys.size() > 0 ? ExcelExportUtil.exportExcel(exportParams, entitys, list) : workbook) {
            // The date plus a random uuid keeps concurrent exports from overwriting each other's
            // files.
            String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
            String fileName = configValueUtil.getTemporaryFilePath() + name;
            // The file is written locally first and then uploaded to the configured storage under
            // "temporary"; the name and link are set only after both steps succeed.
            try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                workbookNew.write(output);
                UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                vo.setName(name);
                vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
            }
        } catch (Exception e) {
            // On any failure vo keeps no url, which Export turns into a failure response.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<TemsCourseInfoVO> info(@PathVariable("id") String id) {
        // Unlike detailInfo, this returns the course whatever its status, with no study data
        // merged in.
        TemsCourseEntity entity = temsCourseService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        TemsCourseInfoVO vo = JsonUtil.getJsonToBean(entity, TemsCourseInfoVO.class);

        // Only the creator is converted to a name here; teacher, label and the other fields stay
        // as stored values.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        // The chapter rows come from the course service and are copied into chapter models by
        // field name.
        List<TemsCourseChapterEntity> TemsCourseChapterList = temsCourseService.getTemsCourseChapterList(id);
        vo.setTemsCourseChapterList(JsonUtil.getJsonToList(TemsCourseChapterList, TemsCourseChapterModel.class));
        return ActionResult.success(vo);
    }

    /**
     * 课程明细信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<TemsCourseInfoVO> detailInfo(@PathVariable("id") String id) throws CourseException {
        // Empty id, missing course and unpublished course each throw a CourseException instead of
        // returning a fail result.
        if (StringUtils.isEmpty(id)) {
            throw new CourseException("课程Id为空");
        }
        TemsCourseEntity entity = temsCourseService.getInfo(id);
        if (ObjectUtil.isEmpty(entity)) {
            throw new CourseException("未找到课程");
        }
        // Only status 20 is served; unpublish sets 10, which this check rejects.
        if (entity.getEnabledMark() != 20) {
            throw new CourseException("课程未发布或已下线。请重试");
        }
        TemsCourseInfoVO vo = JsonUtil.getJsonToBean(entity, TemsCourseInfoVO.class);
        List<TemsCourseChapterEntity> temsCourseChapterList = temsCourseService.getTemsCourseChapterList(id);
        List<TemsCourseChapterModel> temsCourseChapterModelList = JsonUtil.getJsonToList(temsCourseChapterList, TemsCourseChapterModel.class);

        // The study record for this course may be null; in that case the chapters keep only the
        // values from the chapter table.
        TemsCourseStudyEntity infoByCourse = temsCourseStudyService.getInfoByCourseId(id);
        TemsCourseStudyInfoVO studyInfoVO = JsonUtil.getJsonToBean(infoByCourse, TemsCourseStudyInfoVO.class);
        vo.setTemsCourseStudyInfo(studyInfoVO);
        if (null != infoByCourse) {
            //查看课程进度
            List<TemsCourseStudyChapterEntity> temsCourseStudyChapterList = temsCourseStudyService.getTemsCourseStudyChapterList(infoByCourse.getId());
            // Each chapter is matched against every study chapter by chapter id, copying process
            // and enabledMark; the cost grows with chapters times study records, and a chapter
            // with no study row stays unchanged.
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
        // Name conversion runs after merging, so the study data above works on the stored values.
        vo.setTeacher(baseDataUtil.userSelectValues(vo.getTeacher()));
        vo.setLabel(baseDataUtil.getDictName(vo.getLabel(), "559344335821209861"));
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setLearningMaterials(baseDataUtil.getFileNameInJson(vo.getLearningMaterials()));
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id               主键值
     * @param temsCourseUpForm 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid TemsCourseUpForm temsCourseUpForm) throws DataException {
        UserInfo userInfo = userProvider.get();
        // The existing row is loaded only to confirm it exists and to supply the id used for
        // chapter matching.
        TemsCourseEntity entity = temsCourseService.getInfo(id);
        if (entity != null) {
            // The form is converted by JSON, and the service receives the path id together with
            // the new values.
            TemsCourseEntity subentity = JsonUtil.getJsonToBean(temsCourseUpForm, TemsCourseEntity.class);
            temsCourseService.update(id, subentity);
            // Every chapter of the course is removed and the submitted list reinserted with newly
            // generated ids, so chapter ids change on each update.
            QueryWrapper<TemsCourseChapterEntity> TemsCourseChapterqueryWrapper = new QueryWrapper<>();
            TemsCourseChapterqueryWrapper.lambda().eq(TemsCourseChapterEntity::getCourseId, entity.getId());
            temsCourseChapterService.remove(TemsCourseChapterqueryWrapper);
            List<TemsCourseChapterEntity> TemsCourseChapterList = JsonUtil.getJsonToList(temsCourseUpForm.getTemsCourseChapterList(), TemsCourseChapterEntity.class);
            for (TemsCourseChapterEntity entitys : TemsCourseChapterList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setCourseId(entity.getId());
                temsCourseChapterService.save(entitys);
            }
            return ActionResult.success("更新成功");
        }
        // A missing course gives a fail result and leaves every table unchanged.
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 取消发布
     *
     * @param id 主键值
     * @return
     */
    @PutMapping("/unpublish/{id}")
    @DSTransactional
    public ActionResult unpublish(@PathVariable("id") String id) {
        // Unpublish sets status 10, which makes detailInfo reject the course; an unknown id still
        // returns success.
        TemsCourseEntity entity = temsCourseService.getInfo(id);
        if (entity != null) {
            entity.setEnabledMark(10);
            temsCourseService.update(id, entity);
        }
        return ActionResult.success("取消发布成功");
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
        // The course row is deleted first and then every chapter with its id; under
        // @DSTransactional an exception in the chapter removal also undoes the course delete.
        TemsCourseEntity entity = temsCourseService.getInfo(id);
        if (entity != null) {
            temsCourseService.delete(entity);
            QueryWrapper<TemsCourseChapterEntity> queryWrapperTemsCourseChapter = new QueryWrapper<>();
            queryWrapperTemsCourseChapter.lambda().eq(TemsCourseChapterEntity::getCourseId, entity.getId());
            temsCourseChapterService.remove(queryWrapperTemsCourseChapter);
        }
        return ActionResult.success("删除成功");
    }
}
