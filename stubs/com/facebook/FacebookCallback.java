// Stand-in for the Facebook SDK (no Facebook here): the outcome of a share.
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
