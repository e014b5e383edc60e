/*
 * Stand-in for the system module's directory of users, dictionaries and data interfaces,
 * answered from the small data file stub-basedata.json beside it in stubs/.
 */
package com.zenrelix.system.permission.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.stereotype.Component;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@Component
public class BaseDataUtil {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static class Directory {
        public Map<String, String> users;
        public Map<String, Map<String, String>> dictionaries;
        public Map<String, List<Map<String, String>>> interfaces;
    }

    private final Directory directory;

    public BaseDataUtil() throws IOException {
        try (InputStream in = BaseDataUtil.class.getResourceAsStream("/stub-basedata.json")) {
            directory = MAPPER.readValue(in, Directory.class);
        }
    }

    public String userSelectValue(String id) {
        return id == null ? null : directory.users.getOrDefault(id, id);
    }

    /**
     * 用户id（JSON 数组或逗号分隔）转名称
     */
    public String userSelectValues(String ids) {
        return names(ids, directory.users);
    }

    /**
     * 字典项id转名称
     */
    public String getDictName(String value, String dictTypeId) {
        return names(value, directory.dictionaries.getOrDefault(dictTypeId, Collections.emptyMap()));
    }

    /**
     * 上传文件 JSON 转文件名
     */
    public String getFileNameInJson(String json) {
        try {
            List<Map<String, Object>> files = MAPPER.readValue(json, new TypeReference<List<Map<String, Object>>>() {
            });
            return files.stream().map(file -> String.valueOf(file.get("name"))).collect(Collectors.joining(","));
        } catch (Exception e) {
            return json;
        }
    }

    /**
     * 数据接口中 propsValue 等于 value 的那一行的 relationField
     */
    public String getPopupSelectValue(String interfaceId, String propsValue, String relationField, String value, Map<String, Object> map) {
        return directory.interfaces.getOrDefault(interfaceId, Collections.emptyList()).stream()
                .filter(row -> row.get(propsValue).equals(value))
                .map(row -> row.get(relationField))
                .findFirst().orElse(value);
    }

    private String names(String value, Map<String, String> names) {
        if (value == null) {
            return null;
        }
        List<String> ids;
        try {
            ids = MAPPER.readValue(value, new TypeReference<List<String>>() {
            });
        } catch (IOException e) {
            ids = Arrays.asList(value.split(","));
        }
        return ids.stream().map(id -> names.getOrDefault(id, id)).collect(Collectors.joining(","));
    }
}
