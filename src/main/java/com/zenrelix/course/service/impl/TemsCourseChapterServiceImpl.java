/*
 * Gives course chapters the inherited MyBatis-Plus CRUD and nothing more.
 */
package com.zenrelix.course.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.course.entity.TemsCourseChapterEntity;
import com.zenrelix.course.mapper.TemsCourseChapterMapper;
import com.zenrelix.course.service.TemsCourseChapterService;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so that TemsCourseServiceImpl can inject it to list and fetch
 * chapters.
 */
@Service
public class TemsCourseChapterServiceImpl extends ServiceImpl<TemsCourseChapterMapper, TemsCourseChapterEntity> implements TemsCourseChapterService {

}
