/*
 * Tests card recharge: RechargeActivity loads the balance and sends the card, and
 * RechargeConfirmActivity asks for the balance again until it sees it rise or gives up. recharge
 * opens the card screen, waits for balance 12.34 and fills in the card. confirm hands it over as
 * the pay listener before the confirmation screen is built. untilLater moves the main looper's
 * clock forward so the confirmation's delayed asks run. Each test counts requests on the account
 * and card paths to trace what was sent.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.TestBackstage;
import com.zalnemex.backstage.module.home.home.HomeActivity;
import com.zalnemex.backstage.server.AccountRoutes;
import com.zalnemex.backstage.server.BackstageServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RechargeConfirmActivityTest {
    private static final String ACCOUNT = "/corbie/acc/app/account/getbyuid";
    private static final String CARD = "/corbie/acc/srecharge/bycard";
    /**
     * Message the server returns for the card used here; its toast shows that a card request was
     * answered.
     */
    private static final String REFUSED = "充值卡无效或已被使用";
    private BackstageServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackstage.start(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RechargeActivity recharge() throws Exception {
        RechargeActivity recharge = Robolectric.setupActivity(RechargeActivity.class);
        // The balance must be loaded first; the tap-before-load test shows a card is not sent
        // until then.
        TestBackstage.until(() -> "12.34".equals(text(recharge, R.id.tv_balance)));
        ((EditText) recharge.findViewById(R.id.et_card_no)).setText("8800123");
        ((EditText) recharge.findViewById(R.id.et_card_pwd)).setText("654321");
        return recharge;
    }

    private static RechargeConfirmActivity confirm(RechargeActivity listener) {
        // The listener is set through a throwaway instance; the test relies on the instance
        // Robolectric builds next reaching the same listener.
        new RechargeConfirmActivity().setPayListener(listener);
        return Robolectric.setupActivity(RechargeConfirmActivity.class);
    }

    /** Lets the confirmation's delayed asks run while waiting. */
    private static void untilLater(BooleanSupplier condition) throws Exception {
        TestBackstage.until(() -> {
            // idleFor runs tasks posted up to 500 ms ahead on each poll, so delayed asks fire
            // without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void unpaidFailsAfterThreeAsksWithTheHintAndRetrySendsTheCardAgain() throws Exception {
        RechargeActivity recharge = recharge();
        RechargeConfirmActivity confirm = confirm(recharge);
        assertEquals("12.34", text(confirm, R.id.tv_account_coin));
        assertEquals("13800000001", text(confirm, R.id.tv_account_number));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        LinearLayout failure = confirm.findViewById(R.id.ll_recharge_failure);
        untilLater(() -> failure.getVisibility() == View.VISIBLE);
        // One account request from the card screen plus three from the confirmation, which then
        // shows failure because the balance never changed.
        assertEquals(1 + 3, server.requests(ACCOUNT).size());
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_recharge_success).getVisibility());

        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.btn_call_service_hotline).performClick();
        assertEquals("tel:4008001234", shadowOf(confirm).getNextStartedActivity().getDataString());
        // The hotline button dials and also closes the hint.
        assertFalse(hint.isShowing());

        // Retry closes the confirmation and sends the card again through the listener. This is the
        // first card request in this test, so get(0) is the retry's.
        confirm.findViewById(R.id.btn_retryRecharge).performClick();
        assertTrue(confirm.isFinishing());
        TestBackstage.until(() -> REFUSED.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8800123", server.requests(CARD).get(0).get("card_no"));
    }

    @Test
    public void paidShowsTheNewBalanceAndDoneRefreshesTheCardScreen() throws Exception {
        RechargeActivity recharge = recharge();
        RechargeConfirmActivity confirm = confirm(recharge);
        // Crediting only after the confirmation's first ask means the balance changes between
        // asks, so a later ask sees the rise.
        TestBackstage.until(() -> server.requests(ACCOUNT).size() == 2);
        // A credit of 5000 shows as 50.00: 12.34 + 50.00 = 62.34, so the amount is in hundredths.
        AccountRoutes.credit(server, 1, 5000);
        LinearLayout success = confirm.findViewById(R.id.ll_recharge_success);
        untilLater(() -> success.getVisibility() == View.VISIBLE);
        assertEquals("62.34", text(confirm, R.id.tv_account_coin));
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_recharge_failure).getVisibility());

        // Done tells the card screen to reload its balance, which then also shows 62.34.
        confirm.findViewById(R.id.btn_exitRechargeForSuccess).performClick();
        TestBackstage.until(() -> "62.34".equals(text(recharge, R.id.tv_balance)));
    }

    @Test
    public void aTapBeforeTheBalanceIsLoadedSendsNoCardButLoadsIt() throws Exception {
        // The first balance load fails with a toast, leaving no balance shown.
        server.failOnce(ACCOUNT, 5, "系统繁忙");
        RechargeActivity recharge = Robolectric.setupActivity(RechargeActivity.class);
        TestBackstage.until(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) recharge.findViewById(R.id.et_card_no)).setText("8800123");
        // A tap with no balance loaded sends no card and loads the balance instead.
        recharge.findViewById(R.id.btn_recharge).performClick();
        TestBackstage.until(() -> "12.34".equals(text(recharge, R.id.tv_balance)));
        assertTrue(server.requests(CARD).isEmpty());
    }

    @Test
    public void theCardScreenFromHomeShowsTheRefusalAndAgainClearsTheForm() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        LinearLayout apps = home.findViewById(R.id.ll_apps);
        TestBackstage.until(() -> apps.getChildCount() > 0);
        ((Button) apps.getChildAt(apps.getChildCount() - 1)).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        RechargeActivity recharge = recharge();
        recharge.findViewById(R.id.btn_recharge).performClick();
        TestBackstage.until(() -> REFUSED.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.requests(CARD).size());
        // A refused card starts no confirmation screen.
        assertNull(shadowOf(recharge).getNextStartedActivity());

        // onRefresh clears the card number field.
        recharge.onRefresh(5);
        assertEquals("", text(recharge, R.id.et_card_no));
    }
}
