/*
 * Reads a JSON string from Firebase Remote Config under the key FORCE_UPDATE, parses it with Gson
 * into a ForceUpdateModel and passes the model to a listener. The Builder collects the context and
 * an optional listener, and its check method builds the checker and runs the check in one step. No
 * version comparison happens here, so the listener gets the parsed model whenever a value is
 * present and must decide itself whether an update is needed.
 */
package com.garberia.naturewallpapers.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.garberia.naturewallpapers.models.ForceUpdateModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

public class ForceUpdateChecker {
    private static final String TAG = "ForceUpdate";
    public static final String FORCE_UPDATE = "force_update_nw";
    private Context context;

    private OnUpdateNeededListener onUpdateNeededListener;
    private ForceUpdateModel forceUpdateModel;

    public static ForceUpdateChecker.Builder with(Context context) {
        return new ForceUpdateChecker.Builder(context);
    }

    public ForceUpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    /**
     * Reads whatever Remote Config values are active at call time and starts no fetch of its own,
     * so values fetched later are only seen by a later call. Malformed JSON makes Gson throw, and
     * that exception reaches the caller.
     */
    public void check() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Log.e(TAG, "check_forceUpdate: " + firebaseRemoteConfig.getString(FORCE_UPDATE));
        String forceUpdateData = firebaseRemoteConfig.getString(FORCE_UPDATE);
        if (!Utility.isNull(forceUpdateData)) {
            Gson gson = new Gson();
            forceUpdateModel = gson.fromJson(forceUpdateData, ForceUpdateModel.class);
            // The parsed model stays in the field even when no listener was set.
            if (onUpdateNeededListener != null) {
                onUpdateNeededListener.onUpdateNeeded(forceUpdateModel);
            }
        }
    }

    private String getAppVersion(Context context) {
        String result = "";
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
        return result;
    }


    public static class Builder {

        private Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(context, onUpdateNeededListener);
        }

        /**
         * Runs check synchronously before returning, so the listener has already been called by
         * the time the checker comes back.
         */
        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = build();
            forceUpdateChecker.check();

            return forceUpdateChecker;
        }
    }

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(ForceUpdateModel model);
    }
}
