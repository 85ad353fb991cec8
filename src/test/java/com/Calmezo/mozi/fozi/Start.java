package com.Calmezo.mozi.fozi;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: runs the app in Robolectric as a phone would (MyApplication from the
 * manifest, then the launcher Splash until it has finished) and prints each screen that opens.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * This walks the tree depth-first. A hidden group's children are skipped along with it.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        // The decor view covers the whole window, not only the screen's layout.
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen " + screen.getClass().getSimpleName() + ":" + texts);
    }

    @Test
    public void run() throws Exception {
        // This sends the app's log lines to the console alongside the printed screens.
        ShadowLog.stream = System.out;
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        print(splash);
        // This waits in real time, idling between sleeps. It has no time limit and never stops if
        // Splash never finishes.
        while (!splash.isFinishing()) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is built from the intent Splash started, so it receives the same extras.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(screen, next).setup().get());
    }
}
