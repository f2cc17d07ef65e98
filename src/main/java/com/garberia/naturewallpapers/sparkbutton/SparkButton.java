/*
 * Favourite toggle view: a FrameLayout holding one centred ImageView whose drawable follows the
 * checked flag. The icons and icon size come from XML attributes. On each tap the listener
 * receives the state from before the tap, and only then does the button flip, so a listener must
 * act on the opposite of the value it is given.
 */
package com.garberia.naturewallpapers.sparkbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garberia.naturewallpapers.R;

/**
 * The favourite heart: shows activeImage when checked and inactiveImage when not. A tap tells the
 * listener the state before the tap, then shows the other one.
 */
public class SparkButton extends FrameLayout {

    private final ImageView imageView;
    private final int activeImage, inactiveImage;
    private boolean isChecked;
    private SparkEventListener listener;

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SparkButton);
        // Falls back to the heart drawables when the layout sets no icons.
        activeImage = a.getResourceId(R.styleable.SparkButton_activeImage, R.drawable.ic_heart_on);
        inactiveImage = a.getResourceId(R.styleable.SparkButton_inactiveImage, R.drawable.ic_heart_off);
        // Without iconSize, the icon fills the button.
        int size = a.getDimensionPixelSize(R.styleable.SparkButton_iconSize, LayoutParams.MATCH_PARENT);
        // Every attribute is read before this point, since the TypedArray cannot be used after
        // recycling.
        a.recycle();
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(size, size, Gravity.CENTER));
        // Sets the initial drawable, without which the image would stay empty until the first tap.
        setChecked(false);
        setOnClickListener(v -> {
            if (listener != null) {
                // The onEvent return value is ignored, and the flip below always happens.
                listener.onEvent(this, isChecked);
            }
            setChecked(!isChecked);
        });
    }

    /**
     * Shows a given state without notifying the listener, so code can set it safely while binding
     * rows.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        imageView.setImageResource(checked ? activeImage : inactiveImage);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }
}
