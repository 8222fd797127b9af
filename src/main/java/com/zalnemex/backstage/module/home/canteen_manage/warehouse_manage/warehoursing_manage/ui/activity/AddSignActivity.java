/*
 * Lets the user draw a signature with a finger and returns it to the calling screen as a PNG.
 * initUI sends the clear button, the save button and the header back icon to onClick. SignView
 * records touch points into one Path and tracks whether any stroke was drawn. save refuses an
 * empty pad, renders the view into a bitmap through SignView.getBitmap and writes it under
 * getFilesDir. Only after a successful write does it set RESULT_OK with an AddSignResultBean under
 * "save_path" and finish.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.AddSignResultBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A signature pad: clear, or save it as a PNG in the app's files and return it as "save_path". */
public class AddSignActivity extends BaseActivity implements View.OnClickListener {
    private SignView mSignView;

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.activity_add_sign);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.add_sign);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, this);
        mSignView = (SignView) findViewById(R.id.sign_view);
        findViewById(R.id.btn_clear).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                mSignView.clear();
                break;
            case R.id.btn_save:
                save();
                break;
            // The header back icon uses this same listener and has no case of its own, so it lands
            // here and closes the screen without setting a result.
            default:
                finish();
                break;
        }
    }

    private void save() {
        if (mSignView.isEmpty()) {
            MyToast.makeText(this, getString(R.string.sign_empty)).show();
            return;
        }
        // The millisecond timestamp makes each save a new file rather than overwriting an earlier
        // signature.
        File file = new File(getFilesDir(), "sign_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even when compress or the write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            mSignView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtil.e(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("save_path", new AddSignResultBean(true, file)));
        finish();
    }

    /** Draws the finger's path in black on white. */
    public static class SignView extends View {
        private final Path mPath = new Path();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Starts true and turns false only on a move event, so taps alone, which give only down
         * events, still count as an empty pad.
         */
        private boolean mEmpty = true;

        public SignView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(6);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mPath.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mPath.lineTo(event.getX(), event.getY());
                mEmpty = false;
            }
            invalidate();
            // Returning true claims the gesture, so the view keeps receiving the move events that
            // follow a down.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Because getBitmap draws through this method, painting white first gives the saved
            // PNG an opaque white background.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(mPath, mPaint);
        }

        public void clear() {
            mPath.reset();
            mEmpty = true;
            invalidate();
        }

        public boolean isEmpty() {
            return mEmpty;
        }

        public Bitmap getBitmap() {
            // createBitmap rejects a zero width or height, so a view not yet laid out yields a 1
            // by 1 bitmap instead of throwing.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
