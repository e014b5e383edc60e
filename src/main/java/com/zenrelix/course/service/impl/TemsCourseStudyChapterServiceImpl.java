/*
 * Fetches the signed-in user's study-progress row for a single chapter, adding that one lookup to
 * the generic MyBatis-Plus CRUD inherited from ServiceImpl; the user id is read from UserProvider
 * at each call.
 */
package com.zenrelix.course.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.course.entity.TemsCourseStudyChapterEntity;
import com.zenrelix.course.mapper.TemsCourseStudyChapterMapper;
import com.zenrelix.course.service.TemsCourseStudyChapterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 课程学习-章节信息
 */
@Service
public class TemsCourseStudyChapterServiceImpl extends ServiceImpl<TemsCourseStudyChapterMapper, TemsCourseStudyChapterEntity> implements TemsCourseStudyChapterService {

    @Autowired
    private UserProvider userProvider;

    /**
     * Looks up the current user's study row for one chapter.
     */
    @Override
    public TemsCourseStudyChapterEntity getInfoByChapterId(String chapterId) {
        QueryWrapper<TemsCourseStudyChapterEntity> queryWrapper = new QueryWrapper<>();
        // The match needs both the chapter id and the creator user id, so rows other users created
        // for the same chapter are never returned; getOne yields null when no row matches.
        queryWrapper.lambda().eq(TemsCourseStudyChapterEntity::getChapterId, chapterId)
         .eq(TemsCourseStudyChapterEntity::getCreatorUserId, userProvider.get().getUserId());
        return this.getOne(queryWrapper);
    }
}
