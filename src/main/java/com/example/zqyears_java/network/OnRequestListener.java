/*
 * Callback contract used by the request helpers: onSuccess gets the parsed reply, and onError gets
 * any throwable from the request stream.
 */
package com.example.zqyears_java.network;

public interface OnRequestListener<T> {
    void onSuccess(T t);
    void onError(Throwable throwable);
}
