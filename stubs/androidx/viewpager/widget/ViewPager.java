// Stand-in for androidx.viewpager.widget.ViewPager: shows the current page's fragment view; paged by setCurrentItem.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.g;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<i> listeners = new ArrayList<>();
    private g adapter;
    private int current;
    private Object page;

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
}
