/*
 * Walks the running app screen by screen from the launcher activity. It builds each next activity
 * from the intent the current one started, and stops after five screens or when nothing is
 * started. Each screen is laid out at a fixed 480 by 800 size before its texts are collected. The
 * screen is then drawn into a bitmap, which native graphics mode renders with real pixels.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.splash.SplashScreen;
import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (run by the README's start command, kept out of the test run): starts the launcher activity
 * SplashScreen in Robolectric, lets its delay pass, follows each activity that is started, and for each screen
 * prints its class, title and visible texts and saves a screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // mkdirs does nothing when the folder exists; its result is not checked, so a failure
        // shows up later when the PNG is written.
        new File("target/screens").mkdirs();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        for (int screen = 1; controller != null && screen <= 5; screen++) {
            Activity activity = controller.get();
            show(activity, screen);
            Intent next = null;
            // Each 100 ms step sleeps in real time, so work on other threads can post, then idles
            // the looper; getNextStartedActivity consumes the intent, and the wait gives up after
            // about ten seconds.
            for (int waited = 0; next == null && waited < 10000; waited += 100) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            // An intent without a component ends the walk, since Class.forName needs a class name;
            // otherwise the named activity is built with the same intent so that it receives the
            // extras.
            controller = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }
    }

    /**
     * Idles first so that pending UI work appears in the texts and the capture.
     */
    private static void show(Activity activity, int screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // LinkedHashSet keeps the texts in view-tree order and drops repeats.
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        System.out.println("   title: " + activity.getTitle());
        System.out.println("   texts: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void collect(View view, Set<String> texts) {
        // A view that is not VISIBLE is skipped along with its whole subtree; only TextViews with
        // text add an entry, with line breaks turned into spaces so each prints on one line.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace("\n", " "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
