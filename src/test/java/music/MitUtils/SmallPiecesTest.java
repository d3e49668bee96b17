/*
 * Robolectric checks of small helpers. The first test checks that ConsentExecutor runs tasks on
 * one named worker, and that a task submitted from that worker runs at once on the same thread. It
 * also checks that ExecutorServiceFactory.zza(1) does not return a ThreadPoolExecutor. The second
 * test covers the empty iterable, the matcher that never matches, and prompt cancelling. It also
 * checks that ListenerUnregisterContinuation fails with status 13 when the task result is false,
 * that OverlayAdapter attaches views to its container, and that ResourceCallback passes the
 * transition's view on.
 */
package music.MitUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.JsPromptResult;
import android.widget.FrameLayout;

import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJsPromptResult;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {
    @Test
    public void executorsRunOnOneWorkerAndInlineFromIt() throws Exception {
        assertFalse(new ExecutorServiceFactory().zza(1) instanceof ThreadPoolExecutor);
        final ConsentExecutor consent = new ConsentExecutor("consent");
        final List<String> runs = new CopyOnWriteArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        consent.execute(() -> {
            // "inline" must come before the thread name in the list, which proves the nested task
            // ran inside this execute call rather than being queued to run after it.
            consent.execute(() -> runs.add("inline"));
            runs.add(Thread.currentThread().getName());
            done.countDown();
        });
        // The five-second limit makes a stuck worker fail the test instead of blocking it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("inline", "Google consent worker #1"), runs);
    }

    @Test
    public void piecesDoWhatTheySay() throws Exception {
        assertFalse(new EmptyIterable().iterator().hasNext());
        assertFalse(NoneMatcher.NONE.matches('a'));

        JsPromptResult prompt = ShadowJsPromptResult.newInstance();
        new CancelPromptListener(prompt).onClick(null, 0);
        assertTrue(shadowOf(prompt).wasCancelled());

        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setResult(false);
        try {
            new ListenerUnregisterContinuation().then(source.getTask());
            fail();
        } catch (ApiException expected) {
            assertEquals(13, expected.getStatusCode());
        }

        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        final View view = new View(container.getContext());
        new OverlayAdapter(container).addView(view);
        assertNotNull(view.getParent());
        List<View> ready = new ArrayList<>();
        // The resource value "r" has no effect on the outcome; only the adapter's view is expected
        // in the list.
        new ResourceCallback<String>(ready::add).transition("r", new Transition.ViewAdapter() {
            public View getView() { return view; }
            public Drawable getCurrentDrawable() { return null; }
            public void setDrawable(Drawable drawable) { }
        });
        assertEquals(Collections.singletonList(view), ready);
    }
}
