/*
 * Small text and view helpers: trimming a timestamp, colouring a bracketed lead-in, and swapping a
 * view's background without losing its padding.
 */
package com.zalnemex.backstage.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zalnemex.backstage.R;

public class Tools {

    /** "yyyy-MM-dd HH:mm:ss" is shown to the minute. */
    public static CharSequence getCreateTime(String time) {
        if (time == null) {
            return "";
        }
        // A full 19-character time keeps its first 16 characters, dropping the seconds and their
        // colon; null gives an empty string, and anything of 16 or fewer characters comes back
        // unchanged.
        return time.length() > 16 ? time.substring(0, 16) : time;
    }

    /** A leading tag in 【】 is coloured like the app's links. */
    public static CharSequence getStyleContent(Context context, String content, TextView textView) {
        SpannableString styled = new SpannableString(content);
        int end = content.indexOf('】');
        // end > 0 also rules out a missing closing bracket (-1); for content of the form 【ab】cd,
        // end is 3 and the span covers indices 0 to 3, both brackets included.
        if (content.startsWith("【") && end > 0) {
            styled.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_0f9cfe)),
                    0, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }

    /** setBackgroundResource drops the padding a view had; this keeps it. */
    public static void setBackgroundResourceWithPadding(View view, int drawableRes) {
        int left = view.getPaddingLeft(), top = view.getPaddingTop();
        int right = view.getPaddingRight(), bottom = view.getPaddingBottom();
        // Padding is read before this call because setting the background can replace it with the
        // drawable's own padding.
        view.setBackgroundResource(drawableRes);
        view.setPadding(left, top, right, bottom);
    }
}
