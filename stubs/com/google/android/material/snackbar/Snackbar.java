// Stand-in for com.google.android.material.snackbar.Snackbar: a message bar with one action at the bottom of the content frame.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import run.photo.editor.beach.R;

public class Snackbar {
    private final FrameLayout parent;
    private final LinearLayout view;
    private final Button action;
    private final int duration;

    private Snackbar(FrameLayout parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        view.setBackgroundColor(0xFF323232);
        TextView message = new TextView(parent.getContext());
        message.setId(R.id.snackbar_text);
        message.setTextColor(0xFFFFFFFF);
        message.setText(text);
        view.addView(message, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        action = new Button(parent.getContext());
        action.setVisibility(View.GONE);
        view.addView(action);
    }

    /** Shows in the nearest FrameLayout at or above view (the content view the caller passes). */
    public static Snackbar make(View view, CharSequence text, int duration) {
        // Any FrameLayout ends the climb here, whereas the library prefers a CoordinatorLayout or
        // the android.R.id.content frame above it.
        while (!(view instanceof FrameLayout)) {
            view = (View) view.getParent();
        }
        return new Snackbar((FrameLayout) view, text, duration);
    }

    /** The action runs the listener and dismisses the bar. */
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        // Empty text or a null listener still shows the action here, whereas the library hides the
        // action in that case.
        action.setText(text);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                parent.removeView(view);
            }
        });
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    public View getView() {
        return view;
    }

    /** Adds the bar to the bottom of its parent for duration ms, or 3 s when duration is not positive. */
    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // LENGTH_INDEFINITE (-2) also hides after 3 s here, while the library keeps such a bar
        // until it is dismissed.
        parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
            }
        }, duration > 0 ? duration : 3000);
    }
}
