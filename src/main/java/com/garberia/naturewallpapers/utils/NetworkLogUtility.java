/*
 * Reads whether a Retrofit call was canceled and the failure's cause, skipping null arguments, but
 * keeps neither value.
 */
package com.garberia.naturewallpapers.utils;

import retrofit2.Call;

public class NetworkLogUtility {
    public static void logFailure(Call call, Throwable t) {
        if (call != null) {
            boolean isCanceled = call.isCanceled();
        }
        if (t != null) {
            Throwable cause = t.getCause();
        }
    }
}
