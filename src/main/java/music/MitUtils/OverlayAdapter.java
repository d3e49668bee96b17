/*
 * Adapts a ViewGroup's platform overlay to GroupOverlay, passing drawable and view adds and
 * removes directly to it. The overlay is fetched once, when the adapter is built.
 */
package music.MitUtils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * ViewGroup.getOverlay() and ViewGroupOverlay exist only from API level 18.
 */
@RequiresApi(18)
public class OverlayAdapter implements GroupOverlay {
    public final ViewGroupOverlay overlay;

    public OverlayAdapter(@NonNull ViewGroup container) {
        this.overlay = container.getOverlay();
    }

    @Override
    public void add(@NonNull Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(@NonNull Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void addView(@NonNull View view) {
        overlay.add(view);
    }

    @Override
    public void removeView(@NonNull View view) {
        overlay.remove(view);
    }
}
