/*
 * Checks that RemarkActivity's input limit depends on the remark_flag extra, and checks the
 * screen's two exits. Saving returns the trimmed text with RESULT_OK, and the back arrow finishes
 * with RESULT_CANCELED. start passes the initial remark and the flag as intent extras.
 */
package com.zalnemex.backstage.module.home.polling.remark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zalnemex.backstage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RemarkActivityTest {

    private RemarkActivity start(String remark, int flag) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RemarkActivity.class)
                .putExtra("remark", remark).putExtra("remark_flag", flag);
        return Robolectric.buildActivity(RemarkActivity.class, intent).setup().get();
    }

    @Test
    public void saveReturnsTheTrimmedTextLimitedTo200() {
        RemarkActivity activity = start("  门锁已换  ", 273);
        EditText text = activity.findViewById(R.id.et_description);
        // A 250-character string is cut to 200, because flag 273 caps the field.
        text.setText(new String(new char[250]).replace('\0', 'a'));
        assertEquals(200, text.getText().length());
        // The text is replaced before saving, and its surrounding spaces are absent from the
        // returned extra.
        text.setText("  门锁已换，待验收  ");
        activity.findViewById(R.id.header_right_tv).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("门锁已换，待验收", shadow.getResultIntent().getStringExtra("remark"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherFlagsLeaveTheTextUnlimitedAndBackCancels() {
        // With a null remark and flag 0 the field has no cap, so all 250 characters stay.
        RemarkActivity activity = start(null, 0);
        EditText text = activity.findViewById(R.id.et_description);
        text.setText(new String(new char[250]).replace('\0', 'a'));
        assertEquals(250, text.getText().length());
        activity.findViewById(R.id.header_left_iv).performClick();
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
