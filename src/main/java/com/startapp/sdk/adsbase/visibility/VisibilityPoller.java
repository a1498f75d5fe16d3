/*
 * Polls a view's visibility on the main thread every 100 ms, starting 100 ms after construction,
 * and reports each result to the listener until it returns false or stop() is called.
 */
package com.startapp.sdk.adsbase.visibility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public final class VisibilityPoller {

    public interface UpdateListener {

        /**
         * Returning true schedules the next check; returning false ends polling.
         */
        boolean onUpdate(boolean visible);
    }

    private static final long UPDATE_PERIOD_MS = 100L;

    @NonNull
    private final WeakReference<View> viewRef;

    private final int threshold;

    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VisibilityPoller(@NonNull final View view,
                            final int threshold,
                            @NonNull final UpdateListener listener) {
        this.viewRef = new WeakReference<>(view);
        this.threshold = threshold;

        // Keeps polling the view's visibility as long as the listener returns true.
        this.handler.postDelayed(
                new Runnable() {
                    @Override public void run() {
                        if (listener.onUpdate(ViewVisibility.isVisible(viewRef.get(), threshold))) {
                            // Re-posts this same Runnable, so at most one check is pending.
                            handler.postDelayed(this, UPDATE_PERIOD_MS);
                        }
                    }
                },
                UPDATE_PERIOD_MS);
    }

    public final void stop() {
        // A null token removes every pending callback on this handler, ending the polling loop.
        this.handler.removeCallbacksAndMessages(null);
    }
}
