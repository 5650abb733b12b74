/*
 * The two request body kinds, JSON and form, each holding its media type string from HttpConfigs.
 */
package com.cydadex.okhttp.enums;

import com.cydadex.okhttp.configs.HttpConfigs;

/**
 * 请求体的数据类型: JSON or form fields.
 */
public enum HttpMediaType {
    JSON(HttpConfigs.HTTP_MEDIA_TYPE_JSON),
    FORM(HttpConfigs.HTTP_MEDIA_TYPE_FORM);

    private final String mediaType;

    HttpMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaType() {
        return mediaType;
    }
}
