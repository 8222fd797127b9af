/*
 * Test helper. start launches the backend for a test, publishes its url as the backstage.server
 * system property, and stores the user id and session id for the app. until then drives the main
 * looper while a test waits for responses.
 */
package com.zalnemex.backstage;

import android.content.Context;

import com.zalnemex.backstage.server.BackstageServer;
import com.zalnemex.backstage.utils.PreferenceHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Starts the stand-in server for a test, signs user uid in, and waits for network callbacks. */
public final class TestBackstage {

    public static BackstageServer start(int uid) throws Exception {
        BackstageServer server = BackstageServer.start();
        System.setProperty("backstage.server", server.url());
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper.writeInt(context, "key_uid", uid);
        // Session ids follow uid, so start(2) stores s-1002, the value the other tests restore and
        // expect in cookies.
        PreferenceHelper.writeString(context, "key_sid", "s-100" + uid);
        return server;
    }

    /** Idles the main looper until condition holds; fails after five seconds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling first runs the callbacks already posted to the main thread before each check;
            // the 10 ms sleep gives background network threads time to post theirs.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 5 s");
            }
            Thread.sleep(10);
        }
    }
}
