// Stand-in for androidx.transition's ViewGroupOverlayImpl: drawables and views drawn over a group.
package music.MitUtils;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface GroupOverlay {
    void add(Drawable drawable);

    void remove(Drawable drawable);

    void addView(View view);

    void removeView(View view);
}
