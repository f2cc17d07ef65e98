/*
 * Provides one shared full-screen progress dialog with counted show and dismiss calls. getInstance
 * stores the latest activity in a static field and reuses the static dialog; show increments
 * showCounter and only really shows on the first call, while dismiss decrements it and only hides
 * once it reaches zero. When the tracked activity is destroyed, the instance and counter are reset
 * so the next getInstance builds a new dialog.
 */
package com.garberia.naturewallpapers.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garberia.naturewallpapers.R;

public class DialogAsync extends Dialog {

    /**
     * Replaced on every getInstance call, while the dialog itself keeps the activity it was first
     * built with; show, dismiss and onCreate all read this field.
     */
    static Activity activity;
    public static DialogAsync dialogAsync;
    /**
     * Number of outstanding show calls; for example show, show gives 2 with one real show, and the
     * dialog hides only on the second dismiss.
     */
    static int showCounter = 0;

    public DialogAsync(Activity activity){
        super(activity);
    }

    //if instance is null create one dialog
    public static DialogAsync getInstance(Activity act){
        activity = act;
        if (dialogAsync == null) {
            dialogAsync = new DialogAsync(activity);
        }
        return dialogAsync;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progr_dialog_custom);
        // Background is the trans_background color resolved against the tracked activity's theme,
        // with dimming cleared and the window filling the screen.
        this.getWindow().setBackgroundDrawable(new
                ColorDrawable(activity.getResources().getColor(R.color.trans_background,
                activity.getTheme())));
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back presses cannot close it; only a dismiss call that brings the count to zero does.
        this.setCancelable(false);
    }

    @Override
    public Window getWindow() {
        return super.getWindow();
    }

    @Override
    public void show() {
        Log.e("ProgressDialog","Counter Show:"+showCounter+" act:"+activity.getClass().getSimpleName());

        showCounter++;
        // A destroyed activity drops the shared instance and resets the count instead of showing.
        if(!activity.isDestroyed()) {
            if(showCounter==1) {
                try {
                    super.show();
                } catch (Exception e) {
                    Log.e("DIALOG EXCEP ON SHOW", e + "");
                }
            }
        }else{dialogAsync = null;showCounter=0;}
    }

    @Override
    public void dismiss() {
        Log.e("ProgressDialog","Counter Dismiss:"+showCounter+" act:"+activity.getClass().getSimpleName());
        showCounter--;
        // Less than or equal to zero also covers extra dismiss calls that would push the count
        // negative.
        if((showCounter<=0))
        {
            if(!activity.isDestroyed())
            {
                try
                {
                    super.dismiss();
                }
                catch (Exception e)
                {
                    Log.e("DIALOG EXCEP ON DISMISS",e+"");
                }
            }
            // Dropped for a destroyed activity too, so the next getInstance builds a fresh dialog.
            dialogAsync =  null;
            showCounter=0;
        }
    }
}
