/*
 * Appends a map's entries to a url as a UTF-8 encoded query; CacheManage also uses the result as a
 * cache key.
 */
package com.cydadex.okhttp.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 拼接请求参数
 */
public class HttpAssembly {

    /**
     * Appends the params to the url as an encoded query, e.g. ("a" -> "1 2", "u") gives "u?a=1+2".
     */
    public static String joinHttpUrl(Map<String, String> params, String url) {
        StringBuilder sb = new StringBuilder(url);
        // For example, "u?x=2" plus a=1 gives "u?x=2&a=1".
        char separator = url.contains("?") ? '&' : '?';
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Pairs follow the map's iteration order; a null value becomes "null".
                sb.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                separator = '&';
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this cannot be reached.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
