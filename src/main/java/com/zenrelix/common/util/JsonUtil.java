/*
 * Converts between objects, JSON text and typed lists through one shared Jackson ObjectMapper that
 * ignores unknown properties. Null objects map to null or an empty list, and parse or write
 * failures are rethrown as IllegalArgumentException.
 */
package com.zenrelix.common.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON 转换
 */
public class JsonUtil {
    /**
     * Shared by all calls, since a configured ObjectMapper is thread-safe; source fields with no
     * matching property are dropped instead of failing the conversion.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T getJsonToBean(Object object, Class<T> clazz) {
        return object == null ? null : MAPPER.convertValue(object, clazz);
    }

    public static <T> List<T> getJsonToList(Object object, Class<T> clazz) {
        if (object == null) {
            return new ArrayList<>();
        }
        // Builds the List of clazz type at runtime, because a plain Class cannot carry a generic
        // element type.
        return MAPPER.convertValue(object, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
    }

    public static List<Map<String, Object>> getJsonToListMap(String json) {
        try {
            return MAPPER.readValue(json, new TypeReference<List<Map<String, Object>>>() {
            });
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String getObjectToStringDateFormat(Object object, String pattern) {
        try {
            // copy() gives a separate mapper so the date format never reaches the shared one; with
            // pattern yyyy-MM-dd a Date is written as a quoted day string instead of a timestamp
            // number.
            return MAPPER.copy().setDateFormat(new SimpleDateFormat(pattern)).writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
