/*
 * Glide Transition that animates nothing. It only passes the target's view, when there is one, to
 * the ViewCallback.
 */
package music.MitUtils;

import android.view.View;

import com.bumptech.glide.request.transition.Transition;

public class ResourceCallback<R> implements Transition<R> {

  public final ViewCallback viewCallback;

  public ResourceCallback(ViewCallback viewCallback) {
    this.viewCallback = viewCallback;
  }

  @Override
  public boolean transition(R resource, Transition.ViewAdapter target) {
    if (target.getView() != null) {
      viewCallback.onViewReady(target.getView());
    }
    // Returning false tells Glide the resource was not set here, so the target still sets it
    // itself.
    return false;
  }

  public interface ViewCallback {
    void onViewReady(View view);
  }
}
