/*
 * Starts the whole application against the course_test database and drives its endpoints through
 * MockMvc. Before each test every listed table is emptied. send attaches the JSON body and the
 * user, demands HTTP 200 and parses the body, so failures reported in the body show up as code and
 * msg fields. Failures that escape as exceptions are checked with assertRefused.
 */
package com.zenrelix.course;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.nio.charset.StandardCharsets;

import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Runs the program against its own database, course_test, from clean tables, and calls the
 * endpoints as the front end does.
 */
@SpringBootTest(properties = "DB_NAME=course_test")
@AutoConfigureMockMvc
public abstract class CourseTestBase {
    /**
     * Every table the tests write; a table left off keeps its rows from one test to the next.
     */
    private static final String[] TABLES = {"TEMS_COURSE", "TEMS_COURSE_CHAPTER", "TEMS_COURSE_CATALOG", "TEMS_COURSE_STUDY",
            "TEMS_COURSE_STUDY_CHAPTER", "TEMS_SOURCE", "TEMS_SOURCE_CATALOG"};
    protected static final ObjectMapper MAPPER = new ObjectMapper();

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * Runs before each test, so counts, totals and newest-ID lookups see only that test's rows.
     */
    @BeforeEach
    void cleanTables() {
        for (String table : TABLES) {
            jdbc.execute("DELETE FROM " + table);
        }
    }

    /**
     * Sends the request as the given user (null: no Authorization header) and answers the body.
     */
    protected JsonNode send(MockHttpServletRequestBuilder request, String json, String user) throws Exception {
        // The content type is set only when there is a body, so GET and DELETE go out without one.
        if (json != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(json);
        }
        // The header carries the user ID as is, e.g. u2. The tests expect a request without it to
        // act as admin.
        if (user != null) {
            request.header("Authorization", user);
        }
        // Any status other than 200 fails the test here. The body is decoded as UTF-8 so the
        // Chinese text in answers compares correctly.
        String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return MAPPER.readTree(body);
    }

    protected JsonNode doPost(String path, String json) throws Exception {
        return send(post(path), json, null);
    }

    protected JsonNode doPut(String path, String json) throws Exception {
        return send(put(path), json, null);
    }

    protected JsonNode doGet(String path) throws Exception {
        return send(get(path), null, null);
    }

    protected JsonNode doDelete(String path) throws Exception {
        return send(delete(path), null, null);
    }

    /**
     * The request fails with an exception whose root cause carries this message.
     */
    protected void assertRefused(MockHttpServletRequestBuilder request, String message) {
        // For cases where the controller's exception propagates out of perform, leaving no body to
        // read.
        assertThatThrownBy(() -> mvc.perform(request)).hasRootCauseMessage(message);
    }

    protected String queryString(String sql, Object... args) {
        // queryForObject throws unless the query yields exactly one row.
        return jdbc.queryForObject(sql, String.class, args);
    }

    protected int count(String sql, Object... args) {
        // The result is unboxed to int, so the selected column must not be NULL.
        return jdbc.queryForObject(sql, Integer.class, args);
    }
}
