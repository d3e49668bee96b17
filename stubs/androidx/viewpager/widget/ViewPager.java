// Stand-in for androidx.viewpager.widget.ViewPager: shows the current page's fragment view; paged by
// setCurrentItem or a sideways swipe, and keeps its page in its saved state.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.fragment.app.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the current page, whereas ViewPager also keeps its neighbours built, one on each side
 * by default. There is no scrolling, so listeners get onPageSelected but never onPageScrolled or
 * onPageScrollStateChanged.
 */
public class ViewPager extends FrameLayout {
    private final List<i> listeners = new ArrayList<>();
    private g adapter;
    private int current;
    private Object page;
    private float downX;
    private float downY;

    public interface i {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(g adapter) {
        this.adapter = adapter;
        current = 0;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                dataSetChanged();
            }
        });
        populate();
    }

    /** Ignored while there is no adapter; the item is clamped into the page range. */
    public void setCurrentItem(int item) {
        if (adapter != null) {
            select(item);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    /** Adds a page listener. */
    public void c(i listener) {
        listeners.add(listener);
    }

    private void select(int item) {
        item = Math.max(0, Math.min(item, adapter.e() - 1));
        boolean changed = item != current;
        if (changed && page != null) {
            adapter.destroyItem(this, current, page);
            page = null;
        }
        current = item;
        populate();
        if (changed) {
            for (i listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    private void populate() {
        if (page == null && current < adapter.e()) {
            page = adapter.instantiateItem(this, current);
        }
    }

    private void dataSetChanged() {
        if (page != null && adapter.f(page) == g.POSITION_NONE) {
            adapter.destroyItem(this, current, page);
            page = null;
        }
        select(current);
    }

    /** Takes the gesture over from the page once it runs sideways. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        return swipeStep(event) != 0;
    }

    /** Every gesture's down has passed onInterceptTouchEvent, which noted where it began. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // A swipe moves at most one page, with no fling speed or drag distance weighed as
            // ViewPager does.
            setCurrentItem(current + swipeStep(event));
        }
        return true;
    }

    /** 1 for a finger moved left past the touch slop, -1 for one moved right, else 0. */
    private int swipeStep(MotionEvent event) {
        float dx = event.getX() - downX;
        if (Math.abs(dx) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                || Math.abs(dx) <= Math.abs(event.getY() - downY)) {
            return 0;
        }
        return dx < 0 ? 1 : -1;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("current", current);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle saved = (Bundle) state;
        super.onRestoreInstanceState(saved.getParcelable("super"));
        setCurrentItem(saved.getInt("current"));
    }
}
