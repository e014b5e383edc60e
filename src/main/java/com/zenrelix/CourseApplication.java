/*
 * Boots the Spring application and registers every MyBatis mapper interface found in the course
 * mapper package.
 */
package com.zenrelix;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 课程模块启动类
 */
@SpringBootApplication
@MapperScan("com.zenrelix.course.mapper")
public class CourseApplication {
    public static void main(String[] args) {
        SpringApplication.run(CourseApplication.class, args);
    }
}
