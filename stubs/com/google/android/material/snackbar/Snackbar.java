// Stand-in for com.google.android.material.snackbar.Snackbar: a message bar with one action at the bottom of the content frame.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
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

    /**
     * Shows in the activity's content frame (the first FrameLayout with id android.R.id.content
     * going up from view), else in the outermost FrameLayout above view.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        FrameLayout fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return new Snackbar((FrameLayout) view, text, duration);
                }
                fallback = (FrameLayout) view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(fallback, text, duration);
    }

    /** The action runs the listener and dismisses the bar. */
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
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

    /**
     * Adds the bar to the bottom of its parent. It goes after 2750 ms for LENGTH_LONG (0), 1500 ms
     * for LENGTH_SHORT (-1), the given milliseconds for larger values; LENGTH_INDEFINITE (-2) stays.
     */
    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != -2) {
            parent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    parent.removeView(view);
                }
            }, duration == 0 ? 2750 : duration == -1 ? 1500 : duration);
        }
    }
}
