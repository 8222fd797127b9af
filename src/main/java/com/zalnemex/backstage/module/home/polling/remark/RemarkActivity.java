/*
 * Edits a free-text remark and returns it to the caller. onCreate fills the field from the
 * "remark" extra and puts the cursor at its end. It applies a 200-character limit only for two
 * specific "remark_flag" values. Saving returns the trimmed text under "remark" with RESULT_OK,
 * while the back icon finishes with no result set.
 */
package com.zalnemex.backstage.module.home.polling.remark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

public class RemarkActivity extends BaseFragmentActivity {
    @InjectView(R.id.et_description)
    EditText mEtDescription;

    /**
     * Holds the remark passed in at launch; it is used only to fill the field.
     */
    private String desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_remark);
        ButterKnife.inject(this);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "备注");
        HeaderHelper.setTitle(this, R.id.header_right_tv, "保存");

        mEtDescription.setHint("备注");

        desc = getIntent().getStringExtra("remark");
        if (!TextUtils.isEmpty(desc)) {
            mEtDescription.setText(desc);
            // Setting the selection to desc.length() puts the cursor after the filled-in text
            // rather than at the start.
            mEtDescription.setSelection(desc.length());
        }
        // limit remark length to 200 characters
        switch (getIntent().getIntExtra("remark_flag", 0)){
            // Any other flag, including the default 0 when the extra is absent, leaves the field
            // without a length filter.
            case 273:
                mEtDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                break;
            case 758:
                mEtDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.header_left_iv, R.id.header_right_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.header_right_tv:
                Intent intent = new Intent();
                // Trimming means "  ok " comes back as "ok", and a remark of only spaces comes
                // back as an empty string.
                intent.putExtra("remark", mEtDescription.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
