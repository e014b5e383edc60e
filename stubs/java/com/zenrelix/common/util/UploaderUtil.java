/*
 * Stand-in for the platform's file-store links: the payload "token#fileName#Folder" is put into
 * the download url URL-safe Base64 encoded; UploadUtil's /api/Common/DownloadModel reads it back.
 */
package com.zenrelix.common.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class UploaderUtil {
    public static String uploaderFile(String payload) {
        return uploaderFile("/api/Common/DownloadModel?encryption=", payload);
    }

    public static String uploaderFile(String prefix, String payload) {
        return prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8));
    }
}
