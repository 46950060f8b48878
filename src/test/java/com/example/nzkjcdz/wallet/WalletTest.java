/*
 * Robolectric tests of the wallet, recharge and balance reminder screens against the fake server
 * that the StandIn rule holds. Each test signs in through Screens, opens a screen, and then polls
 * with idleUntil or waitText, because server replies only land as the main looper runs. Checks
 * look at view text, at toasts and dialogs, and at the calls the server recorded: last(name) gives
 * the latest call to that endpoint, or null, and str reads one of its parameters. Money goes to
 * the server in fen, so 66.6 yuan is sent as 6660.
 */
package com.example.nzkjcdz.wallet;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static com.example.nzkjcdz.StandIn.nextStarted;
import static com.example.nzkjcdz.wallet.Screens.click;
import static com.example.nzkjcdz.wallet.Screens.open;
import static com.example.nzkjcdz.wallet.Screens.pullUp;
import static com.example.nzkjcdz.wallet.Screens.text;
import static com.example.nzkjcdz.wallet.Screens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;

import com.example.jwcd.wxapi.WXPayEntryActivity;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.api.WalletApi;
import com.example.nzkjcdz.ui.money.activity.BalanceReminderActivity;
import com.example.nzkjcdz.ui.money.activity.MoneyActivity;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.money.event.PayMoneyEvent;
import com.example.nzkjcdz.ui.refund.activity.RefundActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet, recharge and the balance reminder. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Must stay declared above screens: field initializers run in order, so moving it below would
     * hand Screens a null StandIn.
     */
    @Rule
    public StandIn standIn = new StandIn();

    private final Screens screens = new Screens(standIn);

    /**
     * Counts adapter items, so a test can see a page of the flow arrive.
     */
    private static int rows(MoneyActivity wallet) {
        RecyclerView list = (RecyclerView) wallet.findViewById(R.id.recyclerView);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void walletShowsBalanceBonusAndFlowPageByPage() {
        screens.signedIn();
        MoneyActivity wallet = open(MoneyActivity.class);
        waitText(wallet, R.id.tv_money, "130.00");
        assertEquals("20.00", text(wallet, R.id.tv_reward));
        // The first page fills exactly PAGE_SIZE rows.
        idleUntil(() -> rows(wallet) == WalletApi.PAGE_SIZE);

        pullUp((SmartRefreshLayout) wallet.findViewById(R.id.refreshLayout), (RecyclerView) wallet.findViewById(R.id.recyclerView));
        // 12 is PAGE_SIZE plus the rows the second page adds.
        idleUntil(() -> rows(wallet) == 12);
        Call page2 = standIn.server.last("querRevenue");
        assertEquals("2", page2.str("page"));
        // The next-page request carries page 2 and a positive lastBalance.
        assertTrue(Double.parseDouble(page2.str("lastBalance")) > 0);

        click(wallet, R.id.bt_Refund);
        // Each click is checked at once against the next started intent, which keeps the three
        // checks paired with their clicks in order.
        Intent refund = nextStarted();
        assertEquals(RefundActivity.class.getName(), refund.getComponent().getClassName());
        // Refund gets the balance twice: as shown, "130.00", and in fen, "13000" (130.00 × 100).
        assertEquals("130.00", refund.getStringExtra("balance"));
        assertEquals("13000", refund.getStringExtra("balanceStr"));
        click(wallet, R.id.bt_pay_money);
        assertEquals(PayActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(wallet, R.id.iv_set_money_tip);
        assertEquals(BalanceReminderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void walletReloadsAfterAPayment() {
        screens.signedIn();
        MoneyActivity wallet = open(MoneyActivity.class);
        waitText(wallet, R.id.tv_money, "130.00");
        // 5000 fen is the 50 yuan the event reports, so 130.00 becomes 180.00; the server's
        // balance is raised before the event so the reload triggered by the event finds it.
        screens.member.balance += 5000;
        EventBus.getDefault().post(new PayMoneyEvent(true, "50"));
        waitText(wallet, R.id.tv_money, "180.00");
    }

    @Test
    public void walletWithAnExpiredLoginShowsTheServersMessage() {
        screens.signedIn();
        // Only the server forgets the token; the app keeps sending it, so the next request is
        // refused as an expired login.
        standIn.server.data.signOut(com.example.nzkjcdz.app.App.getInstance().getToken());
        MoneyActivity wallet = open(MoneyActivity.class);
        idleUntil(() -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the balance stays blank and the flow is never asked for.
        assertEquals("", text(wallet, R.id.tv_money));
        assertNull(standIn.server.last("querRevenue"));
    }

    @Test
    public void rechargeWithAlipayRecordsAnUnpaidOrder() {
        screens.signedIn();
        PayActivity pay = open(PayActivity.class);
        idleUntil(() -> text(pay, R.id.tv_carousel).startsWith("充值满100元"));
        assertEquals("150.00", text(pay, R.id.tv_pay_money));

        click(pay, R.id.ll_pay_zfb);
        // 66.6 * 100 is 6659.99… as a double: the order is rounded to the fen
        ((EditText) pay.findViewById(R.id.et_pay_money)).setText("66.6");
        click(pay, R.id.btn_pay);
        // the app has taken the order number from the reply
        idleUntil(() -> org.robolectric.util.ReflectionHelpers.getField(pay, "OrderNo") != null);
        // 6660 fen is the 66.6 entered, times 100 and rounded.
        assertEquals("6660", standIn.server.last("alipay").str("totalFee"));
        // Takes the only order this test made; with more orders, which one is picked would depend
        // on the map's iteration order.
        WalletApi.Order order = standIn.server.area(WalletApi.class).orders.values().iterator().next();
        assertEquals(6660, order.totalFee);
        assertEquals("NOTPAY", order.status);
        // The balance is still 15000 because the order is unpaid.
        assertEquals(15000, screens.member.balance);

        // the WeChat pay result screen reports success: the order is queried, the wallet told
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // errCode 0 is the WeChat SDK's success code.
        result.onResp(resp);
        idleUntil(() -> standIn.server.last("orderQuery") != null);
        assertEquals(order.orderNo, standIn.server.last("orderQuery").str("orderNo"));
        // The recharge screen closes once the result is reported.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payAfterThePayChannelsFailedToLoadStillSendsTheOrder() {
        screens.signedIn();
        // The pay-channel lookup fails here, yet the order below still goes out; the server
        // records the call even with the signed-out token.
        standIn.server.data.signOut(com.example.nzkjcdz.app.App.getInstance().getToken());
        PayActivity pay = open(PayActivity.class);
        idleUntil(() -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        click(pay, R.id.ll_pay_zfb);
        ((EditText) pay.findViewById(R.id.et_pay_money)).setText("50");
        click(pay, R.id.btn_pay);
        idleUntil(() -> standIn.server.last("alipay") != null);
        // 50 yuan sent as 5000 fen.
        assertEquals("5000", standIn.server.last("alipay").str("totalFee"));
    }

    @Test
    public void rechargeRules() {
        screens.signedIn();
        PayActivity pay = open(PayActivity.class);
        // Waits for both the channel check and the carousel text, so the clicks below don't race
        // those replies.
        idleUntil(() -> standIn.server.last("isExistPayInterface") != null && !text(pay, R.id.tv_carousel).isEmpty());
        // WeChat is the default channel; with no WeChat app here no order is made
        click(pay, R.id.btn_pay);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // No WeChat order request reached the server.
        assertNull(standIn.server.last("unifiedOrder"));
        // an amount over a threshold asks first, showing the threshold's message
        ((EditText) pay.findViewById(R.id.et_pay_money)).setText("1200");
        click(pay, R.id.btn_pay);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("单笔充值已超过1000元,确定继续充值吗?", ((android.widget.TextView) ask.findViewById(R.id.tv_vu_des)).getText().toString());
        // a third decimal is cut off
        ((EditText) pay.findViewById(R.id.et_pay_money)).setText("1.234");
        // The third decimal is dropped as it is typed: 1.234 becomes 1.23.
        assertEquals("1.23", text(pay, R.id.et_pay_money));
    }

    @Test
    public void balanceReminderIsReadAndSaved() {
        screens.signedIn();
        BalanceReminderActivity reminder = open(BalanceReminderActivity.class);
        // The saved threshold is 20 and the switch starts off.
        waitText(reminder, R.id.tv_nomoney, "20");
        Switch on = (Switch) reminder.findViewById(R.id.switch_balance);
        assertFalse(on.isChecked());

        // Toggles the switch on, and the save below sends that as inform "0" with the unchanged
        // threshold "20".
        on.performClick();
        idleUntil(() -> standIn.server.last("addOrUpdateNoticeConfig") != null);
        Call saved = standIn.server.last("addOrUpdateNoticeConfig");
        assertEquals("0", saved.str("inform"));
        assertEquals("20", saved.str("balancealert"));
        WalletApi.Wallet w = standIn.server.area(WalletApi.class).wallets.get(screens.member.memberNo);
        // Polls the server's own wallet record: inform becomes 0 and a non-zero noticeId is set.
        idleUntil(() -> w.inform == 0 && w.noticeId != 0);
    }
}
