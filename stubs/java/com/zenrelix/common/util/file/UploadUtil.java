/*
 * Stand-in for the platform's file store: files are copied into a local folder (config.storePath)
 * under folder/name, and GET /api/Common/DownloadModel streams them back for the links that
 * UploaderUtil makes.
 */
package com.zenrelix.common.util.file;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Base64;

@RestController
public class UploadUtil {
    private static String storePath;

    @Value("${config.storePath}")
    public void setStorePath(String path) {
        storePath = path;
    }

    public static void uploadFile(String fileType, String filePath, String folder, String name) throws IOException {
        File target = new File(new File(storePath, folder), name);
        target.getParentFile().mkdirs();
        Files.copy(new File(filePath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    @GetMapping("/api/Common/DownloadModel")
    public ResponseEntity<Resource> download(@RequestParam("encryption") String encryption) {
        // token#fileName#Folder
        String[] parts = new String(Base64.getUrlDecoder().decode(encryption), StandardCharsets.UTF_8).split("#");
        String name = new File(parts[1]).getName();
        File[] folders = new File(storePath).listFiles(folder -> folder.getName().equalsIgnoreCase(parts[2]));
        File file = folders == null || folders.length == 0 ? null : new File(folders[0], name);
        if (file == null || !file.isFile()) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok()
                .contentType(MediaType.APPLICATION_OCTET_STREAM)
                .header(HttpHeaders.CONTENT_DISPOSITION, ContentDisposition.attachment().filename(name, StandardCharsets.UTF_8).build().toString())
                .body(new FileSystemResource(file));
    }
}
