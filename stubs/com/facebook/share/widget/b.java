// Stand-in for the Facebook SDK (no Facebook here): the share dialog, which keeps its callback.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public class b {
    final Activity activity;
    CallbackManager callbackManager;
    FacebookCallback<com.facebook.share.b> callback;

    public b(Activity activity) {
        this.activity = activity;
    }

    /** Registers the callback that hears how a share ends. */
    public void i(CallbackManager callbackManager, FacebookCallback<com.facebook.share.b> callback) {
        this.callbackManager = callbackManager;
        this.callback = callback;
    }
}
