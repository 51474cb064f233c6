/*
 * Stand-in for OkGo (com.lzy.okgo): only OkGo.<T>post(url), which starts a PostRequest.
 * The request itself is sent with OkHttp (see request/PostRequest).
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
