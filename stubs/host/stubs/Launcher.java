// Stand-in for the device that runs the app (Robolectric is its host here): starts the backend
// stand-in, does the device's part (Picasso's provider created, a media store, a device id),
// launches SplashActivity, runs the main looper, starts each activity the app starts, prints the
// screen it reaches with its views' ids and texts, and stops the server. Run by the README's
// start command; the tests use its device helpers.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberia.naturewallpapers.APIs.APIClient;
import com.garberia.naturewallpapers.ui.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer(0, Path.of("stubs/data.txt"));
        backend.start();
        System.setProperty(APIClient.BASE_URL_SETTING, backend.baseUrl());
        Result result = JUnitCore.runClasses(Launcher.class);
        backend.stop();
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** What a device has before the app starts. */
    public static void prepareDevice() {
        // Created by hand here; on a device the system creates this manifest-declared provider
        // when the app starts.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.garberia.naturewallpapers.com.squareup.picasso");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // A fixed id, where a real device has its own ANDROID_ID value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    /** Runs the main looper, its clock going with real time, until the condition holds; false after ten seconds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Starts the activity that the given one asked for, as the system would; null if none. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // The new activity is driven to resumed while the one it came from stays resumed too; a
        // device would pause and stop it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void start() throws Exception {
        prepareDevice();
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 3_000) {
            idleUntil(() -> true);
            // Activities the app asks for start only here, when polled, not at once as on a
            // device.
            Activity next = follow(current);
            if (next != null) {
                System.out.println("started " + next.getClass().getSimpleName());
                current = next;
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        System.out.println("screen: " + current.getClass().getSimpleName());
        print(current.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(" (hidden)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
