// Stand-in for androidx.fragment.app.FragmentManager: knows the activity that hosts its fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {
    final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment to the activity, creates it and adds its view to the container. */
    void add(Fragment fragment, android.view.ViewGroup container) {
        // Runs onCreate and onCreateView at once, with no transaction or lifecycle.
        fragment.activity = activity;
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }
}
