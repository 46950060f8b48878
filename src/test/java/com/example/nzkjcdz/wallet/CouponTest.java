/*
 * Robolectric tests for the member's coupon tabs and for redeeming a typed or scanned code into an
 * e-card. The valid and invalid coupon lists are read through the ViewPager's fragments. Server
 * state in WalletApi is changed between steps to check that a refresh replaces the rows and that
 * unknown or already-used codes are refused. Redemption is checked on both sides: the request
 * fields sent and the card that ends up in the server's card list.
 */
package com.example.nzkjcdz.wallet;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static com.example.nzkjcdz.StandIn.nextStarted;
import static com.example.nzkjcdz.wallet.Screens.click;
import static com.example.nzkjcdz.wallet.Screens.open;
import static com.example.nzkjcdz.wallet.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.server.api.WalletApi;
import com.example.nzkjcdz.ui.couponcode.activity.CouponcoderedemptionActivity;
import com.example.nzkjcdz.ui.discount.activity.CouponManagementActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My coupons and redeeming a coupon / e-card code. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * The server holds a card with this exchangeCode that no member owns yet.
     * unknownOrUsedCodesAreRefused gives it to another member to make it used.
     */
    private static final String NEW_CARD_CODE = "JW2024A001";

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Declared after standIn, so Screens receives the rule's instance and not null.
     */
    private final Screens screens = new Screens(standIn);

    /** The coupon list of a tab: the fragment's ListView on the ViewPager's page. */
    private static ListView tab(CouponManagementActivity coupons, int page) {
        ViewPager pager = (ViewPager) coupons.findViewById(R.id.viewPager);
        // getItem(page) must return a fragment whose view already exists; otherwise getView() is
        // null and findViewById throws.
        return (ListView) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.yhqlist);
    }

    private static String row(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myCouponsValidAndInvalid() {
        screens.signedIn();
        CouponManagementActivity coupons = open(CouponManagementActivity.class);
        // Tab 0 holds the two valid coupons and tab 1 the single invalid one.
        idleUntil(() -> tab(coupons, 0).getAdapter().getCount() == 2 && tab(coupons, 1).getAdapter().getCount() == 1);
        assertEquals("电费券", row(tab(coupons, 0), 0, R.id.item_couponTypeEnum));
        assertEquals("满50元可用", row(tab(coupons, 0), 0, R.id.item_limitBalance));
        assertEquals("现金券", row(tab(coupons, 1), 0, R.id.item_couponTypeEnum));
    }

    @Test
    public void invalidCouponsEmptyAfterARefreshHideTheOldRows() {
        screens.signedIn();
        CouponManagementActivity coupons = open(CouponManagementActivity.class);
        idleUntil(() -> tab(coupons, 1).getAdapter().getCount() == 1);
        // Every coupon whose status is not "WeiShiYong" is removed on the server. That empties the
        // invalid tab's source while the screen still shows its old row.
        standIn.server.area(WalletApi.class).wallets.get(screens.member.memberNo).coupons
                .removeIf(c -> !"WeiShiYong".equals(c.status));
        // The list's direct parent must be the SmartRefreshLayout; pulling it reloads the tab from
        // the server.
        Screens.pullDown((SmartRefreshLayout) tab(coupons, 1).getParent());
        idleUntil(() -> tab(coupons, 1).getAdapter().getCount() == 0);
        // An empty result hides the list instead of leaving the previous rows on screen.
        assertEquals(View.GONE, tab(coupons, 1).getVisibility());
    }

    @Test
    public void redeemATypedCodePutsTheCardInTheWallet() {
        screens.signedIn();
        CouponcoderedemptionActivity redeem = open(CouponcoderedemptionActivity.class);
        // The button stays disabled while the code field is empty.
        assertFalse(redeem.findViewById(R.id.btn_ok).isEnabled());
        ((EditText) redeem.findViewById(R.id.et_qrcode)).setText(NEW_CARD_CODE);
        click(redeem, R.id.btn_ok);
        // A successful exchange finishes the screen.
        idleUntil(redeem::isFinishing);
        // The request carries iVirtualCardExchangeType "2" for this code but "1" for "NOSUCHCODE"
        // in unknownOrUsedCodesAreRefused, so the value changes with the code typed.
        assertEquals("2", standIn.server.last("electricCardsExchange").str("iVirtualCardExchangeType"));
        assertEquals(NEW_CARD_CODE, standIn.server.last("electricCardsExchange").str("exchangeCode"));
        assertTrue(standIn.server.area(WalletApi.class).cards.stream()
                .anyMatch(c -> NEW_CARD_CODE.equals(c.exchangeCode) && screens.member.memberNo.equals(c.memberNo)));
    }

    @Test
    public void scannedCodeFillsTheField() {
        screens.signedIn();
        CouponcoderedemptionActivity redeem = open(CouponcoderedemptionActivity.class);
        click(redeem, R.id.iv_qr_code);
        // The scanner is started for a result, so it appears as a started-for-result activity and
        // not through nextStarted().
        Intent scan = shadowOf(redeem).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("0", scan.getStringExtra("mark"));
        // Result code 1 with the scanned text under "result" fills the field and enables the
        // button.
        shadowOf(redeem).receiveResult(scan, 1, new Intent().putExtra("result", NEW_CARD_CODE));
        assertEquals(NEW_CARD_CODE, text(redeem, R.id.et_qrcode));
        assertTrue(redeem.findViewById(R.id.btn_ok).isEnabled());
    }

    @Test
    public void unknownOrUsedCodesAreRefused() throws InterruptedException {
        screens.signedIn();
        CouponcoderedemptionActivity redeem = open(CouponcoderedemptionActivity.class);
        ((EditText) redeem.findViewById(R.id.et_qrcode)).setText("NOSUCHCODE");
        click(redeem, R.id.btn_ok);
        idleUntil(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code shows a toast and leaves the screen open for another try.
        assertFalse(redeem.isFinishing());
        assertEquals("1", standIn.server.last("electricCardsExchange").str("iVirtualCardExchangeType"));

        standIn.server.area(WalletApi.class).cards.stream().filter(c -> NEW_CARD_CODE.equals(c.exchangeCode))
                .findFirst().get().memberNo = "100002";
        ((EditText) redeem.findViewById(R.id.et_qrcode)).setText(NEW_CARD_CODE);
        Thread.sleep(1100); // the screen takes one tap a second (wall clock)
        click(redeem, R.id.btn_ok);
        idleUntil(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
