/*
 * Runs as a single JUnit test in the same order every time. It first stores the local server's
 * base URL in the app's default preferences, then walks from the launcher activity through each
 * activity that the previous screen started. Each screen is set up, given about a second of
 * main-looper work, laid out at a fixed size and saved as a numbered PNG. Only the first started
 * intent of each screen is followed, and the server is stopped once a screen starts nothing.
 */
package run.photo.editor.beach;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;

import adsservice.AdsServiceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part under Robolectric. It starts the ads-service stand-in on
 * 127.0.0.1, launches the manifest's MAIN/LAUNCHER activity, follows each activity the app starts,
 * and prints each screen and writes its screenshot to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        AdsServiceServer server = new AdsServiceServer(0, 21, new File("stubs/adsservice/apps.json"));
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the URL is stored before the first activity starts and
        // LoadMakSekure reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("ads_service_url", server.baseUrl()).commit();
        File screens = new File("target/screens");
        screens.mkdirs();

        // A null launch intent ends the walk before any screen is shot.
        Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // n numbers the screenshots from 1, so file names sort in visiting order, e.g. 1-X.png
        // then 2-Y.png.
        for (int n = 1; next != null; n++) {
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start, post-create, resume and visible.
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            // Twenty rounds of idling plus 50 ms sleeps give posted work, such as network answers
            // delivered to the main thread, about a second to land before the shot.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            File shot = new File(screens, n + "-" + screen.getSimpleName() + ".png");
            System.out.println("screen " + n + ": " + screen.getName() + " -> " + shot);
            View decor = activity.getWindow().getDecorView();
            // Exact 720 by 1280 specs make every shot the same size, whatever display Robolectric
            // reports.
            decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Null when the screen started nothing, which ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }
}
