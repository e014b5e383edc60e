/*
 * REST endpoints under /api/course/TemsCourseCatalog to list, create, read, update and delete
 * course catalog records, plus a selector endpoint that returns them as a tree. Each handler
 * passes storage work to TemsCourseCatalogService. Forms, entities and view objects are converted
 * into one another by a JSON round-trip through JsonUtil, so only fields with matching names carry
 * over. Create, update and delete run under @DSTransactional. The handlers share no mutable state
 * beyond the injected collaborators.
 */
package com.zenrelix.course.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.ListVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.treeutil.SumTree;
import com.zenrelix.common.util.treeutil.newtreeutil.TreeDotUtils;
import com.zenrelix.course.entity.TemsCourseCatalogEntity;
import com.zenrelix.course.model.course.catalog.TemsCourseCatalogCrForm;
import com.zenrelix.course.model.course.catalog.TemsCourseCatalogInfoVO;
import com.zenrelix.course.model.course.catalog.TemsCourseCatalogListVO;
import com.zenrelix.course.model.course.catalog.TemsCourseCatalogPagination;
import com.zenrelix.course.model.course.catalog.TemsCourseCatalogSelector;
import com.zenrelix.course.model.course.catalog.TemsCourseCatalogTreeModel;
import com.zenrelix.course.model.course.catalog.TemsCourseCatalogUpForm;
import com.zenrelix.course.service.TemsCourseCatalogService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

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
 * 主体
 *
 */
@RestController
@Api(tags = "课程目录", value = "course")
@RequestMapping("/api/course/TemsCourseCatalog")
public class TemsCourseCatalogController {
    private static final Logger log = LoggerFactory.getLogger(TemsCourseCatalogController.class);

    /**
     * Used only by list, which replaces each row's creator user id with the value userSelectValue
     * returns for it.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    /**
     * Every endpoint goes through this service for lookup, listing and persistence.
     */
    @Autowired
    private TemsCourseCatalogService temsCourseCatalogService;

    /**
     * 列表
     *
     * @param temsCourseCatalogPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody TemsCourseCatalogPagination temsCourseCatalogPagination) throws IOException {
        // The same pagination object is reused at the end of the method to build the response's
        // paging block.
        List < TemsCourseCatalogEntity > list = temsCourseCatalogService.getList(temsCourseCatalogPagination);
        List < TemsCourseCatalogListVO > listVO = JsonUtil.getJsonToList(list, TemsCourseCatalogListVO.class);
        // Each row gets its own lookup, and the creator id field is overwritten in place, so
        // clients see the resolved value instead of the raw id.
        for (TemsCourseCatalogListVO temsCourseCatalogVO : listVO) {
            temsCourseCatalogVO.setCreatorUserId(baseDataUtil.userSelectValue(temsCourseCatalogVO.getCreatorUserId()));
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Copies the matching fields of the request pagination object into a PaginationVO. The
        // paging info in the response is therefore whatever that object holds after the service
        // call.
        PaginationVO page = JsonUtil.getJsonToBean(temsCourseCatalogPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 添加
     *
     * @param temsCourseCatalogCrForm
     * @return
     * @throws DataException
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid TemsCourseCatalogCrForm temsCourseCatalogCrForm) throws DataException {
        // The id is generated on the server. Because setId runs after the form is mapped, any id
        // the form carried is replaced.
        String mainId = RandomUtil.uuId();
        userProvider.get();
        // Only form fields whose names match entity properties reach the entity; other entity
        // fields stay at their defaults.
        TemsCourseCatalogEntity entity = JsonUtil.getJsonToBean(temsCourseCatalogCrForm, TemsCourseCatalogEntity.class);
        entity.setId(mainId);
        temsCourseCatalogService.save(entity);
        return ActionResult.success("创建成功");
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<TemsCourseCatalogInfoVO> info(@PathVariable("id") String id) {
        // Looks the record up by primary key and maps it to the info view object without further
        // enrichment.
        TemsCourseCatalogEntity entity = temsCourseCatalogService.getInfo(id);
        TemsCourseCatalogInfoVO vo = JsonUtil.getJsonToBean(entity, TemsCourseCatalogInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<TemsCourseCatalogInfoVO> detailInfo(@PathVariable("id") String id) {
        // Does the same lookup and mapping as info, just served under the separate /detail path.
        TemsCourseCatalogEntity entity = temsCourseCatalogService.getInfo(id);
        TemsCourseCatalogInfoVO vo = JsonUtil.getJsonToBean(entity, TemsCourseCatalogInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id
     * @param temsCourseCatalogUpForm
     * @return
     * @throws DataException
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid TemsCourseCatalogUpForm temsCourseCatalogUpForm) throws DataException {
        userProvider.get();
        // The existence check comes first, so an unknown id produces a fail result instead of an
        // update call.
        TemsCourseCatalogEntity entity = temsCourseCatalogService.getInfo(id);
        if (entity != null) {
            // The mapped form carries the changes and the path id is passed separately, so the
            // service decides how the two are merged.
            TemsCourseCatalogEntity subentity = JsonUtil.getJsonToBean(temsCourseCatalogUpForm, TemsCourseCatalogEntity.class);
            temsCourseCatalogService.update(id, subentity);
            return ActionResult.success("更新成功");
        }
        // Reached only when getInfo returned null for the given id.
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id the id
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing record is silently skipped and the response still reports success, so deleting
        // the same id twice succeeds both times.
        TemsCourseCatalogEntity entity = temsCourseCatalogService.getInfo(id);
        if (entity != null) {
            temsCourseCatalogService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

    /**
     * 获取分类下拉框列表
     *
     * @param query
     * @return
     */
    @ApiOperation("获取分类下拉框列表")
    @GetMapping("/Selector")
    public ActionResult<ListVO<TemsCourseCatalogSelector>> getSelector(TemsCourseCatalogPagination query) {
        // There is no @RequestBody here, so the query is bound from request parameters; the
        // service list is fetched before the keyword filter is applied.
        List<TemsCourseCatalogEntity> data = temsCourseCatalogService.getList(query);
        // 过滤:只搜索关键字
        String keyword = query.getKeyword();
        // The keyword filter is a case-sensitive substring match on name, applied in memory. For
        // example, keyword "Java" keeps "Java Basics" but drops "java basics".
        if (!StringUtils.isEmpty(keyword))
            data = data.stream().filter(t -> t.getName().contains(keyword)).collect(Collectors.toList());
        List<TemsCourseCatalogTreeModel> models = JsonUtil.getJsonToList(data, TemsCourseCatalogTreeModel.class);
        // Turns the flat list of models into nested SumTree nodes, which are then mapped field by
        // field into selector objects.
        List<SumTree<TemsCourseCatalogTreeModel>> trees = TreeDotUtils.convertListToTreeDotFilter(models);
        List<TemsCourseCatalogSelector> listVO = JsonUtil.getJsonToList(trees, TemsCourseCatalogSelector.class);
        ListVO vo = new ListVO();
        vo.setList(listVO);
        return ActionResult.success(vo);
    }
}
