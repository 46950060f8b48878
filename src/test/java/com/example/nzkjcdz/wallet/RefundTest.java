/*
 * Walks the wallet refund screens against the server held by the StandIn rule, clicking through
 * them and asserting on both screen text and the server's stored wallet. Screens opens activities,
 * reads text and waits for it; nextStarted reports which activity a click launched. Amounts travel
 * in cents: the member holds 15000, of which 13000 is refundable and 2000 is bonus that cannot be
 * refunded. The paging tests copy existing rows in the server's wallet so that lists span two
 * pages of WalletApi.PAGE_SIZE.
 */
package com.example.nzkjcdz.wallet;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static com.example.nzkjcdz.StandIn.nextStarted;
import static com.example.nzkjcdz.wallet.Screens.click;
import static com.example.nzkjcdz.wallet.Screens.open;
import static com.example.nzkjcdz.wallet.Screens.text;
import static com.example.nzkjcdz.wallet.Screens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.server.api.WalletApi;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.money.activity.MoneyActivity;
import com.example.nzkjcdz.ui.refund.activity.NonrefundableActivity;
import com.example.nzkjcdz.ui.refund.activity.RefundActivity;
import com.example.nzkjcdz.ui.refund.activity.RefundOptionActivity;
import com.example.nzkjcdz.ui.refund.activity.SuccessfulApplicationActivity;
import com.example.nzkjcdz.ui.refundrecord.activity.RefundRecordActivity;
import com.example.nzkjcdz.ui.refundrecord.activity.RefundRecordDatelActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Refunds of the wallet balance: all at once, the non-refundable view, part of one recharge, the history. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Field initializers run in order, so standIn already exists when Screens receives it.
     */
    private final Screens screens = new Screens(standIn);

    /** The refund screen as the wallet's "申请退款" opens it. */
    private RefundActivity openRefund() {
        return openRefund("130.00");
    }

    /**
     * balanceStr is the balance in cents. Waiting for tv_money to show the refundable amount makes
     * the opening wait for the screen's data load.
     */
    private RefundActivity openRefund(String refundable) {
        Intent intent = new Intent().putExtra("balance", "130.00").putExtra("balanceStr", "13000")
                .putExtra("refundInstruction", standIn.server.area(WalletApi.class).refundInstruction);
        RefundActivity refund = open(RefundActivity.class, intent);
        waitText(refund, R.id.tv_money, refundable);
        return refund;
    }

    /**
     * Clicks OK on the newest dialog, which is the confirmation a submit button shows.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
    }

    /**
     * Class name of the activity the last click started.
     */
    private static String next() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void refundTheWholeRefundableBalance() {
        screens.signedIn();
        MoneyActivity wallet = open(MoneyActivity.class);
        waitText(wallet, R.id.tv_money, "130.00");
        RefundActivity refund = openRefund();
        // Of the 150.00 held, 20.00 is bonus and is shown as not refundable. Two recharge rows are
        // listed.
        assertEquals("20.00", text(refund, R.id.tv_nomoney));
        assertEquals(2, ((RecyclerView) refund.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        click(refund, R.id.tv_Refund_Instructions);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals(standIn.server.area(WalletApi.class).refundInstruction, ((TextView) rules.findViewById(R.id.tv_content)).getText().toString());
        rules.findViewById(R.id.bt_ok).performClick();
        click(refund, R.id.tv_Contact_Customer_Service);
        assertEquals(KfActivity.class.getName(), next());
        click(refund, R.id.bt_refund_Record);
        assertEquals(RefundRecordActivity.class.getName(), next());

        click(refund, R.id.bt_ok);
        confirm();
        idleUntil(refund::isFinishing);
        // The whole refundable 13000 cents is sent, so the member keeps 15000 - 13000 = 2000, the
        // bonus part.
        assertEquals("13000", standIn.server.last("refundApply").str("balance"));
        assertEquals(2000, screens.member.balance);
        waitText(wallet, R.id.tv_money, "0.00");
    }

    @Test
    public void nonRefundableViewSubmitsOverTheSocket() {
        screens.signedIn();
        RefundActivity refund = openRefund();
        ListView bonus = (ListView) refund.findViewById(R.id.listview);
        // Only the bonus recharge appears in the non-refundable list.
        assertEquals(1, bonus.getAdapter().getCount());
        bonus.performItemClick(bonus, 0, 0);
        Intent intent = nextStarted();
        assertEquals(NonrefundableActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("130.00", intent.getStringExtra("balance"));

        NonrefundableActivity nonRefundable = open(NonrefundableActivity.class, intent);
        idleUntil(() -> ((ListView) nonRefundable.findViewById(R.id.listview)).getAdapter().getCount() == 1);
        assertEquals("20.00", text(nonRefundable, R.id.tv_nomoney));
        click(nonRefundable, R.id.ll_refundable);
        assertEquals(2, ((RecyclerView) nonRefundable.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(nonRefundable, R.id.bt_ok);
        confirm();
        idleUntil(nonRefundable::isFinishing);
        assertEquals("socket", standIn.server.last("refundApply").protocol);
        assertEquals("退款申请已提交,请等待审核", ShadowToast.getTextOfLatestToast());
        // Submitting over the socket leaves the same 2000 cents as the HTTP path does.
        assertEquals(2000, screens.member.balance);
    }

    @Test
    public void refundPartOfOneRecharge() {
        screens.signedIn();
        RefundActivity refund = openRefund();
        RecyclerView recharges = (RecyclerView) refund.findViewById(R.id.recyclerView);
        recharges.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = nextStarted();
        assertEquals(RefundOptionActivity.class.getName(), intent.getComponent().getClassName());

        RefundOptionActivity option = open(RefundOptionActivity.class, intent);
        // The field is prefilled with the first recharge's refundable 80.0.
        assertEquals("80.0", text(option, R.id.et_login_tel));
        ((EditText) option.findViewById(R.id.et_login_tel)).setText("90");
        click(option, R.id.bt_refundotion_ok);
        // 90 exceeds 80.0, so a toast rejects it and no refund call reaches the server.
        assertEquals("不能超过可退款金额(80.0元)!", ShadowToast.getTextOfLatestToast());
        assertNull(standIn.server.last("refund"));

        ((EditText) option.findViewById(R.id.et_login_tel)).setText("10.5");
        // Runs the main looper for two seconds so pending work settles before the next click.
        shadowIdle();
        click(option, R.id.bt_refundotion_ok);
        idleUntil(() -> standIn.server.last("refund") != null && option.isFinishing());
        assertEquals(SuccessfulApplicationActivity.class.getName(), next());
        // 10.5 yuan is 1050 cents. The balance falls from 15000 to 13950, and the first recharge's
        // canRefund falls from 8000 to 6950.
        assertEquals(15000 - 1050, screens.member.balance);
        WalletApi.Recharge first = standIn.server.area(WalletApi.class).wallets.get(screens.member.memberNo).recharges.get(0);
        assertEquals(8000 - 1050, first.canRefund);

        // The refundable amount is now 130.00 - 10.50 = 119.50.
        RefundActivity stillOpen = openRefund("119.50");
        SuccessfulApplicationActivity done = open(SuccessfulApplicationActivity.class);
        // The success screen's OK must finish itself and also the refund screen left open behind
        // it.
        click(done, R.id.bt_sa_ok);
        assertTrue(done.isFinishing());
        assertTrue(stillOpen.isFinishing());
    }

    @Test
    public void refundHistoryAndOneRecord() {
        screens.signedIn();
        RefundRecordActivity history = open(RefundRecordActivity.class, new Intent().putExtra("refundInstruction", "规则"));
        ListView list = (ListView) history.findViewById(R.id.listview);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list, 0, 0);
        Intent intent = nextStarted();
        assertEquals(RefundRecordDatelActivity.class.getName(), intent.getComponent().getClassName());
        // The "Approve" status is expected to show as 退款成功, with the remark row visible.
        assertEquals("Approve", intent.getStringExtra("Statu"));
        assertEquals(30.0, intent.getDoubleExtra("Balance", 0), 0.001);

        RefundRecordDatelActivity record = open(RefundRecordDatelActivity.class, intent);
        assertEquals("退款成功", text(record, R.id.tv_statu));
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_remark).getVisibility());
        assertFalse(record.isFinishing());
    }

    /** The member's wallet at the stand-in. */
    private WalletApi.Wallet wallet() {
        return standIn.server.area(WalletApi.class).wallet(standIn.server.data, screens.member);
    }

    @Test
    public void nonRefundableLoadMoreShowsPageOneAndPageTwo() {
        screens.signedIn();
        // The same bonus object is appended again and again, so every extra row is identical.
        WalletApi.Recharge bonus = wallet().recharges.stream().filter(r -> r.bonus).findFirst().get();
        for (int i = 0; i < 11; i++) {
            wallet().recharges.add(bonus); // 12 bonus rows: two pages
        }
        NonrefundableActivity nonRefundable = open(NonrefundableActivity.class,
                new Intent().putExtra("balance", "130.00").putExtra("balanceStr", "13000"));
        ListView list = (ListView) nonRefundable.findViewById(R.id.listview);
        // The first load shows exactly one page.
        idleUntil(() -> list.getAdapter().getCount() == WalletApi.PAGE_SIZE);
        Screens.pullUp((SmartRefreshLayout) nonRefundable.findViewById(R.id.refreshLayout), list);
        // Pulling up must ask for page 2 and append to the list, growing it to 12.
        idleUntil(() -> "2".equals(standIn.server.last("refundList").str("page")) && list.getAdapter().getCount() == 12);
    }

    @Test
    public void refundRecordsLoadMoreThenRefreshShowPageOneOnce() {
        screens.signedIn();
        WalletApi.Refund record = wallet().refunds.get(0);
        for (int i = 0; i < 10; i++) {
            wallet().refunds.add(record); // 11 records: two pages
        }
        RefundRecordActivity history = open(RefundRecordActivity.class, new Intent().putExtra("refundInstruction", "规则"));
        ListView list = (ListView) history.findViewById(R.id.listview);
        SmartRefreshLayout refresh = (SmartRefreshLayout) history.findViewById(R.id.refreshLayout);
        // First page shows PAGE_SIZE of the 11 records.
        idleUntil(() -> list.getAdapter().getCount() == WalletApi.PAGE_SIZE);
        Screens.pullUp(refresh, list);
        idleUntil(() -> list.getAdapter().getCount() == 11);
        assertEquals("2", standIn.server.last("refundListHis").str("page"));

        // Returns to the first row before the pull-down refresh.
        list.setSelection(0);
        shadowIdle();
        Screens.pullDown(refresh);
        // A refresh after loading more must request page 1 again and replace the list rather than
        // append, leaving exactly PAGE_SIZE rows.
        idleUntil(() -> "1".equals(standIn.server.last("refundListHis").str("page")) && list.getAdapter().getCount() == WalletApi.PAGE_SIZE);
    }

    private static void shadowIdle() {
        // Advances the main looper by two seconds of simulated time, running whatever was posted
        // within that span.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }
}
