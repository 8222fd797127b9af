/*
 * Checks that the short and long toast helpers, with both text and string resource overloads, each
 * show one toast with the expected text or duration.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Toast;

import com.zalnemex.backstage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void shortAndLongToastsShow() {
        Context context = RuntimeEnvironment.getApplication();
        ToastUtils.showShortToast(context, "已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        ToastUtils.showLongToast(context, "已提交");
        // Only the long call's duration is checked; the short ones are checked by text.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // Resource ids are turned into their string before showing.
        ToastUtils.showShortToast(context, R.string.loading_fail);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        ToastUtils.showLongToast(context, R.string.loading_error);
        assertEquals("加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Four calls give exactly four toasts.
        assertEquals(4, ShadowToast.shownToastCount());
    }
}
