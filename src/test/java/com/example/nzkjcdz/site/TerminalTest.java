/*
 * Robolectric tests that sign a member in through the StandIn rule, open TerminalDetailsActivity
 * for one pile and gun, and check both what the screen shows and which requests reach
 * standIn.server. Every test starts with openGun, which puts the member's balance info on App and
 * returns once the gun's state has loaded. The tests then click views, drive popups and dialogs,
 * and read back the last recorded Call for a request name. Some tests change standIn.server.data
 * before or after the screen opens to shape the responses, for example with a running charge or a
 * busy gun.
 */
package com.example.nzkjcdz.site;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.api.SiteApi;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** A gun's details, its fees, choosing a plate and starting a charge from it. */
@RunWith(RobolectricTestRunner.class)
public class TerminalTest {

    /**
     * Each test gets its own app start, session and server with its record of calls. JUnit applies
     * the rule only because the field is public.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The app is started and the member signed in before the activity is built, so the screen's
     * requests carry a session. The method returns only once tv_state has text, which means the
     * gun-details response has been applied.
     */
    private TerminalDetailsActivity openGun(String pileId, String gunNo) {
        standIn.startApp();
        standIn.signIn("13800000001");
        // gunDetailsShowStateAndPrices expects tv_balance to read 150.0, and that text comes from
        // this accountBalance of 15000.
        App.getInstance().setPersonInfoTwo(new Gson().fromJson(
                "{\"code\":0,\"data\":{\"memberType\":0,\"accountBalance\":\"15000\"}}", PersonInfoTwo.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminalDetailsActivity.class);
        intent.putExtra("pileid", pileId);
        intent.putExtra("gunno", gunNo);
        TerminalDetailsActivity gun = Robolectric.buildActivity(TerminalDetailsActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // 网络请求延迟 300 ms 发出
        // The wait is for a non-empty tv_state rather than a fixed time, so the return is tied to
        // the response arriving.
        idleUntil(() -> text(gun.findViewById(R.id.tv_state)).length() > 0);
        return gun;
    }

    private static String text(View view) {
        // The cast is unchecked, so a view that is not a TextView throws ClassCastException.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void gunDetailsShowStateAndPrices() {
        TerminalDetailsActivity gun = openGun("440100100101", "0");
        assertEquals("空闲", text(gun.findViewById(R.id.tv_state)));
        assertEquals("0.8000", text(gun.findViewById(R.id.tv_electricityPrice)));
        assertEquals("150.0", text(gun.findViewById(R.id.tv_balance)));
        // The "gunno" extra reaches the queryGunDatil request unchanged.
        assertEquals("0", standIn.server.last("queryGunDatil").str("gunNo"));
    }

    @Test
    public void aChargingGunShowsItsVoltageAndOffersTheFaultReport() {
        Data data = standIn.server.data;
        Data.Pile pile = data.pile("440100100101");
        // Another member (13800000002) starts a charge on the pile's first gun before the screen
        // opens. The details response then reports a charging gun, which is what brings up
        // voltage, current and the fault-report icon.
        data.startCharge(data.memberByPhone("13800000002"), pile, pile.guns.get(0), 0, 0);
        TerminalDetailsActivity gun = openGun("440100100101", "0");
        assertEquals("750.00V", text(gun.findViewById(R.id.tv_voltage)));
        assertEquals("80A", text(gun.findViewById(R.id.tv_current)));
        assertEquals(View.VISIBLE, gun.findViewById(R.id.iv_fix_error).getVisibility());
    }

    /** Turns on paying with an e-card, opens the card choice and pulls it to load the cards; returns the choice. */
    private static View chooseACard(TerminalDetailsActivity gun) {
        ((android.widget.Switch) gun.findViewById(R.id.switch_card)).setChecked(true);
        gun.findViewById(R.id.tv_switchcard).performClick();
        View cards = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The three events share the down time t and drag from y 100 to y 400. That 300-pixel pull
        // makes the refresh layout load the cards.
        long t = android.os.SystemClock.uptimeMillis();
        View refresh = cards.findViewById(R.id.refreshLayout);
        refresh.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 100, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10, 400, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, 400, 0));
        // The wait ends when the gun page shows the loaded card's name, so callers may read card
        // fields right away.
        idleUntil(() -> text(gun.findViewById(R.id.tv_cardname)).equals("城市畅充卡"));
        return cards;
    }

    @Test
    public void payWithAnECardListsTheMembersCards() {
        TerminalDetailsActivity gun = openGun("440100100101", "0");
        chooseACard(gun);
        // 200.00 is the balance of the chosen card, the same one CardTest shows in the wallet.
        assertEquals("200.00", text(gun.findViewById(R.id.tv_card_money)));
    }

    @Test
    public void anECardShowsAllItsStationsInTheChoiceAndOnThePage() {
        TerminalDetailsActivity gun = openGun("440100100101", "0");
        ListView cards = chooseACard(gun).findViewById(R.id.yhqlist);
        // The station names are joined with "、". The same joined text is expected on the page and
        // in the popup's first row.
        String both = "天河体育中心充电站、珠江新城充电站";
        assertEquals(both, text(gun.findViewById(R.id.tv_Applicable_site)));
        // Building row 0 with a null convertView makes a fresh row, so the check reads what the
        // adapter binds rather than a recycled view.
        assertEquals(both, text(cards.getAdapter().getView(0, null, cards).findViewById(R.id.tv_Applicable_site)));
    }

    @Test
    public void feeDetailsListTheDayAndParking() {
        // This pile, unlike the one used elsewhere, has fee details of 6 day-price rows and 1
        // parking row.
        TerminalDetailsActivity gun = openGun("440100100202", "0");
        gun.findViewById(R.id.ll_details).performClick();
        // lv_parking is null-checked before the cast because it may not be in the view tree until
        // the details open.
        idleUntil(() -> gun.findViewById(R.id.lv_parking) != null
                && ((ListView) gun.findViewById(R.id.lv_parking)).getCount() == 1
                && ((ListView) gun.findViewById(R.id.listView)).getCount() == 6);
        assertEquals("440100100202", standIn.server.last("queryGunPowDatil").str("pileId"));
    }

    @Test
    public void startChargeWithADecimalAmountOpensTheChargeScreen() {
        TerminalDetailsActivity gun = openGun("440100100101", "0");
        gun.findViewById(R.id.rl_mode).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View modes = popup.getContentView();
        modes.findViewById(R.id.ll_money).performClick();
        ((EditText) modes.findViewById(R.id.ed_money)).setText("10.5");
        // Confirming the popup with the money mode selected and "10.5" typed is what makes the
        // start request carry a limit.
        modes.findViewById(R.id.tv_ok).performClick();
        gun.findViewById(R.id.bt_openCharge).performClick();
        Intent charge = StandIn.nextStarted();
        assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
        Call start = standIn.server.last("startCharge");
        // The amount typed in yuan is sent in hundredths: 10.5 × 100 = 1050. chargeMode "1" goes
        // with this money limit, while aLimitModeLeftWithTheBackKeyStartsAFreeCharge expects "0".
        assertEquals("1050", start.str("limitValue"));
        assertEquals("1", start.str("chargeMode"));
        // The server's first charge record is the one just started. Its busId is passed to
        // ChargeActivity as a one-element string-list extra.
        Data.Charge running = standIn.server.data.charges.get(0);
        assertEquals(Arrays.asList(running.busId), charge.getStringArrayListExtra("busId"));
        // the charging screen follows the charge just started
        Activity watching = Robolectric.buildActivity(ChargeActivity.class, charge).setup().visible().get();
        // Idling for a second lets ChargeActivity send its first status query. The wait then ends
        // once tv_soc shows a percentage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> text(watching.findViewById(R.id.tv_soc)).endsWith("%"));
        // The status query asks for the busId that was passed in, so the charging screen follows
        // this charge.
        assertEquals(running.busId, standIn.server.last("querChargeOnline").str("busId"));
    }

    @Test
    public void aLimitModeLeftWithTheBackKeyStartsAFreeCharge() {
        TerminalDetailsActivity gun = openGun("440100100101", "0");
        gun.findViewById(R.id.rl_mode).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_money).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the popup's window is laid out and attached
        View window = popup.getContentView().getRootView();
        // Both the down and the up of BACK go to the popup's root view, as a real key press would.
        // The popup closes without the amount being confirmed.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(popup.isShowing());
        gun.findViewById(R.id.bt_openCharge).performClick();
        // last() returns null until a call with that name is recorded, so the test waits for the
        // start request before reading it.
        idleUntil(() -> standIn.server.last("startCharge") != null);
        assertEquals("0", standIn.server.last("startCharge").str("chargeMode"));
    }

    @Test
    public void startingABusyGunIsRefused() {
        TerminalDetailsActivity gun = openGun("440100100101", "0");
        // The gun is marked busy only after the page has loaded, so the page still offers the
        // start button and the refusal comes from the start check. That check shows a toast and
        // creates no charge.
        standIn.server.data.gun("440100100101", "A").status = 1;
        gun.findViewById(R.id.bt_openCharge).performClick();
        idleUntil(() -> "该枪已被占用!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(standIn.server.data.charges.isEmpty());
    }

    @Test
    public void numberPlatesComeFromTheServer() {
        TerminalDetailsActivity gun = openGun("440100100101", "0");
        // The plates are registered under member number "100001" in the SiteApi area before the
        // dialog asks for them.
        standIn.server.area(SiteApi.class).plates.put("100001", Arrays.asList("粤A12345", "粤B67890"));
        gun.findViewById(R.id.rl_numberPlate).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_number_plate) != null);
        ListView plates = ShadowDialog.getLatestDialog().findViewById(R.id.lv_number_plate);
        assertEquals(2, plates.getCount());
        // A non-null token shows the plate request was sent with the signed-in session.
        assertTrue(standIn.server.last("getVehicleMember").token != null);
    }
}
