package com.cydadex.okhttp.http;

/**
 * 用于网络PUT请求; its answers are handled like those of a POST.
 */
class OkPutRequest extends OkPostRequest {
}
