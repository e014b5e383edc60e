/*
 * Serves the REST endpoints for course materials: paged listing, batch create, update, two
 * single-record views and delete. The read paths map stored entities into view objects and swap
 * catalogId and creatorUserId for display names. For catalogId, the list resolves names against a
 * catalog table loaded once per request, while detail looks up a single catalog. Create accepts a
 * batch and hands the whole list to the service in one transaction. Update keeps the stored
 * creator fields so that only the form's other values replace the stored ones.
 */
package com.zenrelix.course.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.course.entity.TemsSourceCatalogEntity;
import com.zenrelix.course.entity.TemsSourceEntity;
import com.zenrelix.course.model.source.manager.TemsSourceCrBatchForm;
import com.zenrelix.course.model.source.manager.TemsSourceInfoVO;
import com.zenrelix.course.model.source.manager.TemsSourceListVO;
import com.zenrelix.course.model.source.manager.TemsSourcePagination;
import com.zenrelix.course.model.source.manager.TemsSourceUpForm;
import com.zenrelix.course.service.TemsSourceCatalogService;
import com.zenrelix.course.service.TemsSourceService;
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
 * 素材课件
 */
@RestController
@Api(tags = "素材课件", value = "course")
@RequestMapping("/api/course/TemsSource")
public class TemsSourceController {
    private static final Logger log = LoggerFactory.getLogger(TemsSourceController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;

    @Autowired
    private TemsSourceService temsSourceService;
    @Autowired
    private TemsSourceCatalogService temsSourceCatalogService;


    /**
     * 列表
     *
     * @param temsSourcePagination 分页参数
     * @return ActionResult
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody TemsSourcePagination temsSourcePagination) throws IOException {
        List<TemsSourceEntity> list = temsSourceService.getList(temsSourcePagination);
        // The whole catalog table is loaded once per request, so each row's catalog name is found
        // in memory instead of by a query per row.
        List<TemsSourceCatalogEntity> catalogList = temsSourceCatalogService.list();
        //处理id字段转名称
        List<TemsSourceListVO> listVO = JsonUtil.getJsonToList(list, TemsSourceListVO.class);
        for (TemsSourceListVO temsSourceListVO : listVO) {
            // An empty catalogId and the value "-1" both become an empty string. Otherwise the id
            // is swapped for the matching catalog's name, or for "" when no catalog has that id.
            // For example, catalogId "c1" with a catalog named "Videos" shows "Videos".
            if (StringUtils.isNotEmpty(temsSourceListVO.getCatalogId()) && !temsSourceListVO.getCatalogId().equals("-1")) {
                TemsSourceCatalogEntity temsSourceCatalogEntity = catalogList.stream().filter(catalog -> catalog.getId().equals(temsSourceListVO.getCatalogId())).findFirst().orElse(null);
                temsSourceListVO.setCatalogId(temsSourceCatalogEntity == null ? "" : temsSourceCatalogEntity.getName());
            } else {
                temsSourceListVO.setCatalogId("");
            }
            // The creator id is replaced in place by its display value, as in the other read
            // endpoints.
            temsSourceListVO.setCreatorUserId(baseDataUtil.userSelectValue(temsSourceListVO.getCreatorUserId()));
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(temsSourcePagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 创建
     *
     * @param sourceCrBatchForm
     * @return
     * @throws DataException
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid TemsSourceCrBatchForm sourceCrBatchForm) throws DataException {
        // Only the form's sourceList reaches the service. The batch save runs inside one
        // @DSTransactional transaction, so a throw partway through also rolls back the rows
        // already written by the same request.
        temsSourceService.saveBatchResource(sourceCrBatchForm.getSourceList());
        return ActionResult.success("创建成功");
    }


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<TemsSourceInfoVO> info(@PathVariable("id") String id) {
        TemsSourceEntity entity = temsSourceService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        TemsSourceInfoVO vo = JsonUtil.getJsonToBean(entity, TemsSourceInfoVO.class);
        // Info translates only the creator; catalogId and enabledMark stay as stored.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        return ActionResult.success(vo);
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<TemsSourceInfoVO> detailInfo(@PathVariable("id") String id) {
        TemsSourceEntity entity = temsSourceService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }

        TemsSourceInfoVO vo = JsonUtil.getJsonToBean(entity, TemsSourceInfoVO.class);
        // The catalog is looked up individually by id here. A missing catalog shows as an empty
        // string, as it does in the list.
        TemsSourceCatalogEntity catalog = temsSourceCatalogService.getInfo(vo.getCatalogId());
        vo.setCatalogId(catalog == null ? "" : catalog.getName());
        // 获取字典值
        vo.setEnabledMark(baseDataUtil.getDictName(vo.getEnabledMark(), "559344335821209861"));
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));

        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id             主键值
     * @param temsSourceUpForm
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid TemsSourceUpForm temsSourceUpForm) throws DataException {
        userProvider.get();
        // The stored row must exist. Without it the call returns a failure message and writes
        // nothing.
        TemsSourceEntity entity = temsSourceService.getInfo(id);
        if (entity != null) {
            TemsSourceEntity subentity = JsonUtil.getJsonToBean(temsSourceUpForm, TemsSourceEntity.class);
            // Creator id and creation time are copied from the stored row, so the update keeps
            // them whatever the form carries.
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            temsSourceService.update(id, subentity);
            return ActionResult.success("更新成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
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
        TemsSourceEntity entity = temsSourceService.getInfo(id);
        if (entity != null) {
            // When no row has this id, nothing is deleted and success is still reported.
            temsSourceService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
