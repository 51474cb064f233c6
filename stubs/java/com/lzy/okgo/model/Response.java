/*
 * Stand-in for OkGo (com.lzy.okgo): the response handed to a StringCallback. body() is the
 * response text (null when no response arrived, e.g. the connection failed).
 */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
