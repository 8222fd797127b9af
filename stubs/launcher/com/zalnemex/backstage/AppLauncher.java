// Start harness (not part of the app): runs the stand-in server, points the app at it with
// backstage.server, starts the launcher activity under Robolectric, waits for its data, prints the
// texts the screen shows and writes a PNG of it to target/screens/. Run: mvn -q test -Dtest=AppLauncher
package com.zalnemex.backstage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnemex.backstage.module.home.home.HomeActivity;
import com.zalnemex.backstage.server.BackstageServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackstageServer server = TestBackstage.start(Integer.getInteger("backstage.uid", 2));
        try {
            Activity home = Robolectric.setupActivity(HomeActivity.class);
            ViewGroup apps = home.findViewById(R.id.ll_apps);
            TestBackstage.until(() -> apps.getChildCount() > 0);
            View root = home.getWindow().getDecorView();
            System.out.println("== " + home.getClass().getSimpleName() + " (server " + server.url() + ")");
            printTexts(root);
            File png = new File("target/screens/home.png");
            png.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
