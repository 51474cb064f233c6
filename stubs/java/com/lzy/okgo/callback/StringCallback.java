/*
 * Stand-in for OkGo (com.lzy.okgo): the callback of PostRequest.execute. Both methods are
 * called on the main thread; onError (a non-2xx answer or a failed connection) does nothing
 * unless overridden.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
