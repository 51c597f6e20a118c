/*
 * The host's part, not the app's: starts one of the app's activities in Robolectric on the sample
 * data, lets the main looper and the background work run, prints what the screen shows and writes
 * a PNG of it to target/screen.png.
 *
 * Arguments: [Activity] [name=value ...] [click=viewIdName ...] — extras are strings; each click
 * presses the view with that id name, in order, and the screen is read again after it.
 */
package stubs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.torvarix.classsixguide.DashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private static int toasts;

    public static void main(String[] args) {
        System.setProperty("launcher.args", String.join("\u0001", args));
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String[] args = System.getProperty("launcher.args", "").split("\u0001");
        String name = args.length > 0 && !args[0].isEmpty() && !args[0].contains("=") ? args[0] : "DashActivity";
        Class<? extends Activity> type = Class.forName("com.torvarix.classsixguide." + name).asSubclass(Activity.class);
        Intent intent = new Intent();
        List<String> clicks = new ArrayList<>();
        for (String arg : args) {
            int equals = arg.indexOf('=');
            if (equals > 0 && arg.startsWith("click=")) {
                clicks.add(arg.substring(equals + 1));
            } else if (equals > 0) {
                intent.putExtra(arg.substring(0, equals), arg.substring(equals + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        show(activity, name);
        for (String click : clicks) {
            View view = activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName()));
            System.out.println("\n== click " + click);
            view.performClick();
            settle();
            show(activity, name);
        }
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("\nPNG: target/screen.png");
    }

    /** Runs the main looper until the background work (store reads, downloads, images) is done. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity activity, String name) {
        System.out.println("== " + name + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            System.out.println("title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        }
        texts(activity.getWindow().getDecorView(), "");
        if (activity instanceof DashActivity) {
            for (Object banner : ((DashActivity) activity).bannerList) {
                System.out.println("banner: " + banner);
            }
            ViewPager2 pager = ((DashActivity) activity).bannerViewPager;
            System.out.println("banner page: " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getItemCount());
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowApplication application = shadowOf(activity.getApplication());
        Intent started;
        while ((started = application.getNextStartedActivity()) != null) {
            System.out.println("started: " + started + (started.getExtras() != null ? " " + started.getExtras() : ""));
            Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
            if (inner != null) {
                System.out.println("  chooser of: " + inner + " " + inner.getExtras());
            }
        }
    }

    private static void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
