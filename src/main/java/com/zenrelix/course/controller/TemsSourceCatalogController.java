/*
 * Serves the REST endpoints for the material catalog: paged listing, create, update, two
 * single-record views, delete and a tree-shaped selector. Every read path maps the stored entity
 * into a view object. It then overwrites the id-valued fields with display values from
 * BaseDataUtil, so callers get names where ids were stored. Writes map the incoming form straight
 * onto an entity and run under @DSTransactional. The selector reuses the list query, filters it by
 * keyword in memory and folds the rows into a tree with TreeDotUtils.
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
import com.zenrelix.course.entity.TemsSourceCatalogEntity;
import com.zenrelix.course.model.source.catalog.TemsSourceCatalogCrForm;
import com.zenrelix.course.model.source.catalog.TemsSourceCatalogInfoVO;
import com.zenrelix.course.model.source.catalog.TemsSourceCatalogListVO;
import com.zenrelix.course.model.source.catalog.TemsSourceCatalogPagination;
import com.zenrelix.course.model.source.catalog.TemsSourceCatalogSelector;
import com.zenrelix.course.model.source.catalog.TemsSourceCatalogTreeModel;
import com.zenrelix.course.model.source.catalog.TemsSourceCatalogUpForm;
import com.zenrelix.course.service.TemsSourceCatalogService;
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
 * 素材目录
 */
@RestController
@Api(tags = "素材目录", value = "course")
@RequestMapping("/api/course/TemsSourceCatalog")
public class TemsSourceCatalogController {
    private static final Logger log = LoggerFactory.getLogger(TemsSourceCatalogController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;

    @Autowired
    private TemsSourceCatalogService temsSourceCatalogService;

    /**
     * 列表
     *
     * @param temsSourceCatalogPagination 分页参数
     * @return ActionResult
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody TemsSourceCatalogPagination temsSourceCatalogPagination) throws IOException {
        // Fetches one page of catalog rows. The same pagination object later fills the response's
        // paging block.
        List<TemsSourceCatalogEntity> list = temsSourceCatalogService.getList(temsSourceCatalogPagination);
        //处理id字段转名称
        List<TemsSourceCatalogListVO> listVO = JsonUtil.getJsonToList(list, TemsSourceCatalogListVO.class);
        // creatorUserId is overwritten with the display value from userSelectValue, so callers
        // receive that value in the id field, not the raw id.
        for (TemsSourceCatalogListVO temsCourseCatalogVO : listVO) {
            temsCourseCatalogVO.setCreatorUserId(baseDataUtil.userSelectValue(temsCourseCatalogVO.getCreatorUserId()));
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(temsSourceCatalogPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 创建
     *
     * @param temsSourceCatalogCrForm
     * @return
     * @throws DataException
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid TemsSourceCatalogCrForm temsSourceCatalogCrForm) throws DataException {
        // A fresh uuid is always assigned before the entity reaches the service, replacing any id
        // the form may have carried.
        String mainId = RandomUtil.uuId();
        TemsSourceCatalogEntity entity = JsonUtil.getJsonToBean(temsSourceCatalogCrForm, TemsSourceCatalogEntity.class);
        entity.setId(mainId);
        temsSourceCatalogService.create(entity);
        return ActionResult.success("创建成功");
    }


    /**
     * 修改
     *
     * @param id 主键值
     * @param temsSourceCatalogUpForm
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid TemsSourceCatalogUpForm temsSourceCatalogUpForm) throws DataException {
        // The stored row is read only to confirm it exists. The update itself uses the form,
        // mapped onto a new entity, together with the path id.
        TemsSourceCatalogEntity entity = temsSourceCatalogService.getInfo(id);
        if (entity != null) {
            TemsSourceCatalogEntity subentity = JsonUtil.getJsonToBean(temsSourceCatalogUpForm, TemsSourceCatalogEntity.class);
            temsSourceCatalogService.update(id, subentity);
            return ActionResult.success("更新成功");
        }
        // Reached only when no row has this id; nothing is written.
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<TemsSourceCatalogInfoVO> info(@PathVariable("id") String id) {
        TemsSourceCatalogEntity entity = temsSourceCatalogService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        TemsSourceCatalogInfoVO vo = JsonUtil.getJsonToBean(entity, TemsSourceCatalogInfoVO.class);
        // Info translates only the creator, leaving parentId as the stored id.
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
    public ActionResult<TemsSourceCatalogInfoVO> detailInfo(@PathVariable("id") String id) {
        TemsSourceCatalogEntity entity = temsSourceCatalogService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }

        // Unlike info, detail also resolves parentId through a dictionary lookup and returns the
        // resulting name in place of the id.
        TemsSourceCatalogInfoVO vo = JsonUtil.getJsonToBean(entity, TemsSourceCatalogInfoVO.class);
        // 获取字典值
        vo.setParentId(baseDataUtil.getDictName(vo.getParentId(), "3e2d33e54d554b4b8a33fc41b93f8a2d"));
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));

        return ActionResult.success(vo);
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
        // Unknown ids fall through to the same success message, so repeated deletes give the same
        // answer.
        TemsSourceCatalogEntity entity = temsSourceCatalogService.getInfo(id);
        if (entity != null) {
            temsSourceCatalogService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }
    @ApiOperation("获取分类下拉框列表")
    @GetMapping("/Selector")
    public ActionResult<ListVO<TemsSourceCatalogSelector>> getSelector(TemsSourceCatalogPagination query) {
        List<TemsSourceCatalogEntity> data = temsSourceCatalogService.getList(query);
        //关键字过滤
        String keyword = query.getKeyword();
        // The keyword filter is a case-sensitive substring match on name. For example, keyword
        // "math" keeps "math basics" but drops "Math". It runs before the tree is built, so the
        // tree is made only from the rows that passed.
        if (!StringUtils.isEmpty(keyword)) {
            data = data.stream().filter(t -> t.getName().contains(keyword)).collect(Collectors.toList());
        }
        List<TemsSourceCatalogTreeModel> models = JsonUtil.getJsonToList(data, TemsSourceCatalogTreeModel.class);
        // The flat models are turned into a tree by TreeDotUtils, then each tree node is mapped to
        // the selector shape.
        List<SumTree<TemsSourceCatalogTreeModel>> trees = TreeDotUtils.convertListToTreeDotFilter(models);
        List<TemsSourceCatalogSelector> listVO = JsonUtil.getJsonToList(trees, TemsSourceCatalogSelector.class);
        ListVO vo = new ListVO();
        vo.setList(listVO);
        return ActionResult.success(vo);
    }
}
