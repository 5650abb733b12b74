/*
 * Stores each answer in its own file, named by the MD5 of the request url joined with its params.
 * init must run before get or put so the files land in the chosen folder. get and put derive the
 * same name, so a put followed by a get with the same url and params reads back the same text.
 */
package com.cydadex.okhttp.http.cache;

import com.cydadex.okhttp.utils.HttpAssembly;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * 接口数据缓存: one file per request (url and params) in the folder given to init.
 */
public class CacheManage {

    private static final CacheManage mCacheManage = new CacheManage();
    private File mCacheDir;

    public static CacheManage getCacheManage() {
        return mCacheManage;
    }

    /**
     * Creates the folder and any missing parents.
     */
    public void init(String cacheDir) {
        mCacheDir = new File(cacheDir);
        mCacheDir.mkdirs();
    }

    /**
     * The cached answer, or null when there is none.
     */
    public String get(String url, Map<String, String> params) throws IOException {
        File file = getFile(url, params);
        // A missing file means nothing was cached and gives null.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    public void put(String url, Map<String, String> params, String json) throws IOException {
        // Replaces any earlier answer for the same key.
        Files.write(getFile(url, params).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private File getFile(String url, Map<String, String> params) {
        // With params, the key is the url with its query appended, so the same params in a
        // different iteration order give another file.
        String key = params == null ? url : HttpAssembly.joinHttpUrl(params, url);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros, so every name has 32 hex digits.
            return new File(mCacheDir, String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
