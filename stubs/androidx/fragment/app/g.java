// Stand-in for androidx.fragment.app.g (FragmentPagerAdapter): gives ViewPager one fragment per page.
package androidx.fragment.app;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class g {
    public static final int POSITION_NONE = -2;
    private final FragmentManager fragmentManager;
    private final DataSetObservable observable = new DataSetObservable();

    public g(FragmentManager fm) {
        fragmentManager = fm;
    }

    /** The fragment for the page at position. */
    public abstract Fragment v(int position);

    /** The page count. */
    public abstract int e();

    /** Position of a page object; POSITION_NONE asks for the page to be made again. */
    public int f(Object object) {
        return -1;
    }

    /** Tells the pager that the data changed. */
    public void l() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // Builds a fresh fragment through v on every call, whereas FragmentPagerAdapter first
        // looks for the fragment it already added for that page and reattaches it.
        Fragment fragment = v(position);
        fragmentManager.add(fragment, container);
        return fragment;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((Fragment) object).getView());
    }
}
