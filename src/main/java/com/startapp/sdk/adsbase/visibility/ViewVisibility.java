/*
 * Reports whether a view is shown and whether its visible area reaches the threshold percentage of
 * its full size.
 */
package com.startapp.sdk.adsbase.visibility;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

final class ViewVisibility {

    static boolean isVisible(@Nullable final View view, final int threshold) {
        final Rect rect = new Rect();
        // Long math avoids overflow. For example, 70x70 visible of 100x100 gives 490000, below
        // 500000 at threshold 50.
        return view != null && view.isShown() && view.getGlobalVisibleRect(rect)
                && 100L * rect.width() * rect.height() >= (long) threshold * view.getWidth() * view.getHeight();
    }
}
