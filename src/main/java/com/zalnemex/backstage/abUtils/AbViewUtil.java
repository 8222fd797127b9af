/*
 * Walks a view tree once and multiplies text sizes, fixed widths and heights, and paddings by the
 * ratio of the screen's width in dp to 360.
 */
package com.zalnemex.backstage.abUtils;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Scales a layout drawn for a 360dp wide screen to the screen it is shown on. */
public class AbViewUtil {
    private static final float DESIGN_WIDTH_DP = 360f;

    public static void scaleContentView(ViewGroup contentView) {
        DisplayMetrics metrics = contentView.getResources().getDisplayMetrics();
        // E.g. 1440 px at density 3.5 is 411.4 dp, so scale ≈ 1.143; a 360 dp wide screen gives 1
        // and nothing changes.
        float scale = metrics.widthPixels / metrics.density / DESIGN_WIDTH_DP;
        if (scale != 1f) {
            // Every call scales the tree again, so a tree must go through here only once.
            scaleView(contentView, scale);
        }
    }

    private static void scaleView(View view, float scale) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Only positive sizes change: MATCH_PARENT and WRAP_CONTENT are negative constants,
            // and 0 stays 0.
            if (params.width > 0) {
                // The cast truncates: 15 px × 1.143 = 17.1 becomes 17.
                params.width = (int) (params.width * scale);
            }
            if (params.height > 0) {
                params.height = (int) (params.height * scale);
            }
        }
        view.setPadding((int) (view.getPaddingLeft() * scale), (int) (view.getPaddingTop() * scale),
                (int) (view.getPaddingRight() * scale), (int) (view.getPaddingBottom() * scale));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleView(group.getChildAt(i), scale);
            }
        }
    }
}
