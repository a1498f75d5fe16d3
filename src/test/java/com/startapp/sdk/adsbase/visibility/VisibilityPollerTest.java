/*
 * Expects a poller to keep passing visibility answers to its listener until the listener returns
 * false, and a stopped poller to pass none.
 */
package com.startapp.sdk.adsbase.visibility;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VisibilityPollerTest {

    @Test
    public void pollsWhileListenerAgrees() {
        final Activity activity = Robolectric.setupActivity(Activity.class);
        final View view = new View(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(100, 100));
        final ArrayList<Boolean> answers = new ArrayList<>();
        // 70 x 70 px stay: 49%
        new VisibilityPoller(view, 50, visible -> {
            answers.add(visible);
            // The view moves only after the first answer, so the first poll sees it fully shown
            // and the next should report false.
            view.setX(-30);
            view.setY(-30);
            // False on the second answer should end polling, so no third entry appears.
            return answers.size() < 2;
        });
        // This poller is stopped at once, so its answers must never reach the list.
        new VisibilityPoller(view, 0, answers::add).stop();
        // Runs the main looper's queued polls for the next 1000 ms.
        ShadowLooper.idleMainLooper(1000);
        assertEquals("[true, false]", answers.toString());
    }
}
