/*
 * Stand-in for OkGo (com.lzy.okgo): a POST request built with params(...) and sent by
 * execute(StringCallback). It is sent with OkHttp on a background thread, form-encoded, or
 * multipart when a File was added; the callback runs on the main looper. A null value is sent
 * as "". A key given twice keeps the last value.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Every file part is sent as application/octet-stream, whereas OkGo picks each file's content
     * type from its file name.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> params(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParams.put(key, files);
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        fileParams.put(key, new ArrayList<>(files));
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(final StringCallback callback) {
        final Request request = new Request.Builder().url(url).post(buildBody()).tag(tag).build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                String text;
                try (okhttp3.Response answer = CLIENT.newCall(request).execute()) {
                    ok = answer.isSuccessful();
                    text = answer.body().string();
                } catch (IOException e) {
                    ok = false;
                    text = null;
                }
                final boolean success = ok;
                final Response<String> response = new Response<>(text);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                    }
                });
            }
        });
    }

    private RequestBody buildBody() {
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, List<File>> e : fileParams.entrySet()) {
            for (File file : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file, FILE_TYPE));
            }
        }
        return multipart.build();
    }
}
