/*
 * Shows an update prompt from a ForceUpdateModel with a title, a description and dismiss and
 * update buttons. Action 0 controls the dismiss button, shown only when there are at least two
 * actions and its should_show is "true" in any case; action 1 supplies the Android link. Caller
 * listeners, when given, take over both buttons; otherwise update opens the link through
 * Utility.rateApp or closes the dialog. Tapping dismiss first stores today's date and a shown flag
 * in SharedPrefs.
 */
package com.garberia.naturewallpapers.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.models.ForceUpdateModel;

public class ForceUpdateAlertDialog extends Dialog {
    private Context context;
    private TextView tvTitle, tvDescription, tvUpdate, tvDismiss;
    private View vDivider;
    private DialogInterface.OnClickListener confirm, dismiss;

    private ForceUpdateModel forceUpdateModel;
    private boolean cancellable;

    /**
     * Leaves confirm and dismiss null, so the built-in link and close behaviour applies.
     */
    public ForceUpdateAlertDialog(Context context, ForceUpdateModel forceUpdateModel, boolean cancellable) {
        super(context);
        this.context = context;
        this.forceUpdateModel = forceUpdateModel;
        this.cancellable = cancellable;
    }
    public ForceUpdateAlertDialog(Context context, ForceUpdateModel forceUpdateModel, DialogInterface.OnClickListener confirm,
                                  DialogInterface.OnClickListener dismiss, boolean cancellable) {
        super(context);
        this.context = context;
        this.confirm = confirm;
        this.dismiss = dismiss;
        this.forceUpdateModel = forceUpdateModel;
        this.cancellable = cancellable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_force_update);

        // Decides whether back presses can close the dialog.
        setCancelable(cancellable);

        tvTitle = findViewById(R.id.txt_title);
        tvDescription = findViewById(R.id.txt_description);
        tvUpdate = findViewById(R.id.txt_update);
        tvDismiss = findViewById(R.id.txt_dismiss);
        vDivider = findViewById(R.id.vw_divider);

        // A null title or description keeps whatever text the layout already has.
        if (forceUpdateModel.getTitle() != null){
            tvTitle.setText(forceUpdateModel.getTitle());
        }
        if (forceUpdateModel.getDescription() != null){
            tvDescription.setText(forceUpdateModel.getDescription());
        }
        // At least two actions are needed; with only one, the dismiss button and divider are
        // hidden even if its should_show is "true".
        if (forceUpdateModel.getActions() != null && forceUpdateModel.getActions().size() > 1){
            if (forceUpdateModel.getActions().get(0).getShould_show() != null &&
                    forceUpdateModel.getActions().get(0).getShould_show().equalsIgnoreCase("true")) {
                tvDismiss.setText(forceUpdateModel.getActions().get(0).getText());
                tvDismiss.setVisibility(View.VISIBLE);
                vDivider.setVisibility(View.VISIBLE);
            }
            else {
                tvDismiss.setVisibility(View.GONE);
                vDivider.setVisibility(View.GONE);
            }
        }
        else {
            tvDismiss.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        }

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //save sharedpreference
                String todayDate = Utility.getTodayDate();
                // The date and flag are saved before the listener runs, so they are stored whether
                // or not the listener closes the dialog.
                new SharedPrefs(context).setStringPref(todayDate,Constants.PREF_FORCE_UPDATE_DATE);
                new SharedPrefs(context).setBoolPref(true,Constants.PREF_FORCE_UPDATE_SHOWED);

                // When a dismiss listener is given, closing the dialog is left to it.
                if (dismiss != null)
                    dismiss.onClick(ForceUpdateAlertDialog.this, DialogInterface.BUTTON_NEGATIVE);
                else
                    dismiss();
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a second action there is no link.
                String link = forceUpdateModel.getActions() != null && forceUpdateModel.getActions().size() > 1
                        ? forceUpdateModel.getActions().get(1).getAndroid_action() : null;

                // A confirm listener wins over the link; without one, a non-null link opens
                // through Utility.rateApp.
                if (confirm != null)
                    confirm.onClick(ForceUpdateAlertDialog.this, DialogInterface.BUTTON_POSITIVE);
                else if (!Utility.isNull(link))
                    Utility.rateApp(context,link);
                else{
                    // With no confirm listener and no link, this closes or forwards as a dismiss
                    // but without saving the date and flag.
                    if (dismiss != null)
                        dismiss.onClick(ForceUpdateAlertDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    else
                        dismiss();
                }
            }
        });
    }
}
