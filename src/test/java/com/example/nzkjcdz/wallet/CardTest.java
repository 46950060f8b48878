/*
 * Robolectric tests for the e-card wallet: the valid and invalid card tabs, one card's details
 * with its tabs, price stages and stations, and the card's charge records leading to an order. The
 * Screens helpers open activities and read texts for the member that screens.signedIn() signs in.
 * The in() helpers find a fragment's view anywhere in nested fragment managers. card(name) looks
 * up the expected card in WalletApi, so that ids in intents and requests can be compared with
 * server state.
 */
package com.example.nzkjcdz.wallet;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static com.example.nzkjcdz.StandIn.nextStarted;
import static com.example.nzkjcdz.wallet.Screens.click;
import static com.example.nzkjcdz.wallet.Screens.open;
import static com.example.nzkjcdz.wallet.Screens.text;
import static com.example.nzkjcdz.wallet.Screens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.server.api.WalletApi;
import com.example.nzkjcdz.ui.couponcode.activity.ApplicablesiteActivity;
import com.example.nzkjcdz.ui.couponcode.activity.ChargingrecordActivity;
import com.example.nzkjcdz.ui.couponcode.activity.CouponredemptionActivity;
import com.example.nzkjcdz.ui.couponcode.activity.ElectricCardDetailsActivity;
import com.example.nzkjcdz.ui.couponcode.activity.ExclusiveoffersActivity;
import com.example.nzkjcdz.ui.couponcode.fragment.ChargingrecordFragment;
import com.example.nzkjcdz.ui.couponcode.fragment.DescriptionFragment;
import com.example.nzkjcdz.ui.couponcode.fragment.InvalidcardFragment;
import com.example.nzkjcdz.ui.couponcode.fragment.ValidcardFragment;
import com.example.nzkjcdz.ui.record.activity.OrderDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card wallet and one e-card's details, price stages, stations and charges. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * standIn is declared first, so it already exists when this initializer runs. Swapping the two
     * fields would hand Screens a null.
     */
    private final Screens screens = new Screens(standIn);

    /** The view of the first fragment of the type that the activity holds, its fragments' pages included. */
    private static View in(FragmentActivity activity, Class<?> type) {
        // This throws AssertionError instead of returning null, so a missing fragment fails with
        // its type name rather than with a NullPointerException later.
        View view = in(activity.getSupportFragmentManager(), type);
        if (view == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return view;
    }

    /**
     * The search is depth-first: each fragment is checked before its children, then the next
     * sibling, and the first match wins. If the matching fragment has no view yet, the search ends
     * with null. null is also returned when nothing in the tree matches.
     */
    private static View in(android.support.v4.app.FragmentManager manager, Class<?> type) {
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
            View view = in(f.getChildFragmentManager(), type);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static ListView list(FragmentActivity activity, Class<?> type) {
        // Both card tabs name their list yhqlist, so the fragment type alone decides which list is
        // returned.
        return (ListView) in(activity, type).findViewById(R.id.yhqlist);
    }

    private static String row(ListView list, int position, int id) {
        // getView with a null convertView builds a fresh row from the adapter's data at that
        // position.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private WalletApi.Card card(String name) {
        WalletApi wallets = standIn.server.area(WalletApi.class);
        wallets.wallet(standIn.server.data, screens.member);
        // wallet(data, member) is called first. The shared cards list is then searched for the
        // card with this name owned by the signed-in member, and get() throws
        // NoSuchElementException if there is none.
        return wallets.cards.stream()
                .filter(c -> name.equals(c.name) && screens.member.memberNo.equals(c.memberNo)).findFirst().get();
    }

    @Test
    public void cardWalletValidAndInvalidCards() {
        screens.signedIn();
        CouponredemptionActivity wallet = open(CouponredemptionActivity.class);
        // The two tabs load independently, so the wait covers both counts before either list is
        // read.
        idleUntil(() -> list(wallet, ValidcardFragment.class).getAdapter().getCount() == 1
                && list(wallet, InvalidcardFragment.class).getAdapter().getCount() == 1);
        ListView valid = list(wallet, ValidcardFragment.class);
        assertEquals("城市畅充卡", row(valid, 0, R.id.tv_card_name));
        assertEquals("200.00", row(valid, 0, R.id.tv_card_money));
        assertEquals("体验卡", row(list(wallet, InvalidcardFragment.class), 0, R.id.tv_card_name));

        valid.performItemClick(valid, 0, 0);
        Intent details = nextStarted();
        assertEquals(ElectricCardDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the card's numeric id as a string extra.
        assertEquals(String.valueOf(card("城市畅充卡").id), details.getStringExtra("cardId"));

        in(wallet, InvalidcardFragment.class).findViewById(R.id.tv_Guidelines_for_use).performClick();
        // The usage-guidelines link on the invalid tab opens a popup rather than a new activity.
        assertTrue(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void cardDetailsWithItsDatesStagesStationsAndCharges() throws InterruptedException {
        screens.signedIn();
        WalletApi.Card card = card("城市畅充卡");
        Intent intent = new Intent().putExtra("cardtype", "有效卡").putExtra("cardId", String.valueOf(card.id));
        ElectricCardDetailsActivity details = open(ElectricCardDetailsActivity.class, intent);
        waitText(details, R.id.tv_card_details_name, "城市畅充卡");
        assertEquals("200.00", text(details, R.id.tv_card_details_money));
        // "2" is the number of stations on this card, and the stations list later in this test has
        // the same two rows.
        assertEquals("2", text(details, R.id.tv_sites_Number));
        assertEquals(String.valueOf(card.id), standIn.server.last("electricCardsDetails").str("cardId"));
        // the usage tab shows the validity once the details arrive
        String dates = ((TextView) in(details, DescriptionFragment.class).findViewById(R.id.tv_time)).getText().toString();
        // The usage tab's validity text is the start and end times joined with "-", so it is
        // compared with the two fields on the page instead of a fixed text.
        assertEquals(text(details, R.id.tv_star_time) + "-" + text(details, R.id.tv_end_time), dates);
        // the charge-record tab asks for this card's charges
        idleUntil(() -> list(details, ChargingrecordFragment.class).getAdapter().getCount() == 1);
        // The charge-record tab sends the same cardId that the details request used.
        assertEquals(String.valueOf(card.id), standIn.server.last("electricCardsChargingRecord").str("cardId"));

        click(details, R.id.ll_Exclusive_offers);
        Intent offers = nextStarted();
        assertEquals(ExclusiveoffersActivity.class.getName(), offers.getComponent().getClassName());
        ExclusiveoffersActivity stages = open(ExclusiveoffersActivity.class, offers);
        // The stages screen lists 3 price stages for this card.
        idleUntil(() -> ((ListView) stages.findViewById(R.id.yhqlist)).getAdapter().getCount() == 3);
        assertEquals("适用站点充电享专属电价", text(stages, R.id.tv_des));

        // Without the pause, this second tap within a second of the first would be ignored and no
        // activity would start.
        Thread.sleep(1100); // the details screen takes one tap a second (wall clock)
        click(details, R.id.ll_Applicable_site);
        Intent sites = nextStarted();
        assertEquals(ApplicablesiteActivity.class.getName(), sites.getComponent().getClassName());
        ApplicablesiteActivity stations = open(ApplicablesiteActivity.class, sites);
        ListView stationList = (ListView) stations.findViewById(R.id.yhqlist);
        idleUntil(() -> stationList.getAdapter() != null && stationList.getAdapter().getCount() == 2);
        // Row 0 shows the name of the station whose id comes first in the card's stationIds.
        assertEquals(standIn.server.data.station(card.stationIds.get(0)).name, row(stationList, 0, R.id.tv_site_name));
    }

    @Test
    public void chargesPaidWithACardOpenTheirOrder() {
        screens.signedIn();
        WalletApi.Card card = card("城市畅充卡");
        open(ElectricCardDetailsActivity.class, new Intent().putExtra("cardId", String.valueOf(card.id)));
        ChargingrecordActivity records = open(ChargingrecordActivity.class, new Intent().putExtra("cardId", String.valueOf(card.id)));
        ListView list = (ListView) records.findViewById(R.id.yhqlist);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // The record shows the 15.00 charge as negative, together with the balance after it:
        // 200.00 − 15.00 = 185.00.
        assertEquals("-15.00", row(list, 0, R.id.tv_cast));
        assertEquals("余额185.00元", row(list, 0, R.id.tv_accountCast));
        list.performItemClick(list, 0, 0);
        Intent order = nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the busId of the card's first flow as "billNo".
        assertEquals(card.flows.get(0).get("busId"), order.getStringExtra("billNo"));
    }
}
