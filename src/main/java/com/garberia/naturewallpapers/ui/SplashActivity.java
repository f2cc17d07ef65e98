/*
 * Runs the launch sequence. It initializes Firebase, then, when a connection is present, asks
 * Utility.getId for an id and on either outcome fetches app config from the server before opening
 * HomeActivity and finishing. Without a connection it shows a non-cancelable error dialog whose
 * button closes the activity. The config response goes into SharedPrefs, whose links
 * HomeActivity's menu reads later, and into the static Constants.adShow, with fallback values when
 * the body is null.
 */
package com.garberia.naturewallpapers.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.garberia.naturewallpapers.APIs.APIClient;
import com.garberia.naturewallpapers.APIs.APIInterface;
import com.garberia.naturewallpapers.APIs.GetIdInterface;
import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.models.DataModel;
import com.garberia.naturewallpapers.utils.Constants;
import com.garberia.naturewallpapers.utils.DialogAsync;
import com.garberia.naturewallpapers.utils.SharedPrefs;
import com.garberia.naturewallpapers.utils.Utility;
import com.google.firebase.FirebaseApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity implements GetIdInterface {

    String aid = "";
    Activity activity;
    APIInterface apiInterface;
    private String appUrl;
    private String privacyPolicy;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FirebaseApp.initializeApp(this);
        activity = this;

        // Preferences file named by Constants.FOLDER_NAME; onSuccess writes the id here under
        // Constants.AID.
        sharedPreferences = getSharedPreferences(Constants.FOLDER_NAME, MODE_PRIVATE);

        apiInterface = APIClient.getClient().create(APIInterface.class);
        appUrl = Utility.getAppUrl(activity);
        privacyPolicy = getString(R.string.url_privacy_policy);

        if (Utility.hasConnection(activity)) {
            // Passes this activity as the GetIdInterface. Both onSuccess and onFailed continue to
            // getData, so a failed id lookup does not block launch.
            Utility.getId(this);
        } else {
            new ViewDialog().showDialog(activity,
                    getString(R.string.error_internet));
        }
    }

    @Override
    public void onSuccess(String id) {
        aid = id;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Constants.AID, aid);
        // commit writes synchronously, so the id is stored before the config request starts.
        editor.commit();

        getData();
    }

    @Override
    public void onFailed(String error) {
        getData();
    }

    void goToMain() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish takes the splash off the back stack, so Back from home does not return here.
        finish();
    }

    private void getData() {
        DialogAsync.getInstance(activity).show();
        apiInterface.doGetData("NATURE").enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(@NonNull Call<DataModel> call, @NonNull Response<DataModel> response) {
                DialogAsync.getInstance(activity).dismiss();
                DataModel model = response.body();
                if (model != null) {
                    // A failure while storing is caught, so navigation to home still happens.
                    try {
                        new SharedPrefs(activity).setAppShareLink(model.getAppShareLink());
                        new SharedPrefs(activity).setAppRateLink(model.getAppRateLink());
                        new SharedPrefs(activity).setStatusShareLink(model.getStatusShareLink());
                        new SharedPrefs(activity).setPrivacyPolicy(model.getPrivacyPolicy());
                        new SharedPrefs(activity).setParentUrl(model.getParentUrl());

                        // A zero adShow from the server leaves the current Constants.adShow
                        // unchanged.
                        if (model.getAdShow() != 0) {
                            Constants.adShow = model.getAdShow();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With a null body adShow becomes 4. If no status share link has ever been
                    // stored, every link is then set to this app's url, the privacy policy is set
                    // to the bundled string, and adShow becomes 3 instead.
                    Constants.adShow = 4;
                    // No stored links yet: fall back to this app's own url
                    if (Utility.isNull(new SharedPrefs(activity).getStatusShareLink())) {
                        new SharedPrefs(activity).setAppShareLink(appUrl);
                        new SharedPrefs(activity).setAppRateLink(appUrl);
                        new SharedPrefs(activity).setStatusShareLink(appUrl);
                        new SharedPrefs(activity).setPrivacyPolicy(privacyPolicy);
                        Constants.adShow = 3;
                    }
                }

                // Every response, with or without a body, ends by opening home.
                goToMain();
            }

            @Override
            public void onFailure(@NonNull Call<DataModel> call, @NonNull Throwable t) {
                call.cancel();
                DialogAsync.getInstance(activity).dismiss();

                // A network failure also goes on to home and leaves the stored prefs and adShow as
                // they were.
                goToMain();
            }
        });
    }

    /**
     * Non-static inner class, so finish inside the click handler closes the enclosing
     * SplashActivity.
     */
    public class ViewDialog {
        public void showDialog(final Activity activity, String msg) {
            final Dialog dialog = new Dialog(activity, R.style.MyDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps cannot dismiss it. The button is the only way out, and
            // it ends the activity, so launch cannot go on from here.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_internet_error);
            TextView text = dialog.findViewById(R.id.text_dialog);
            text.setText(msg);
            Button dialogButton = dialog.findViewById(R.id.btn_dialog);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }
    }
}
