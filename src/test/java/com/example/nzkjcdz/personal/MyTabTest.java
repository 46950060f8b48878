/*
 * Robolectric tests of the "我的" tab on HomeActivity. openTab checks the RadioButton whose text
 * matches the title, then waits until tv_balance exists and is shown. The signed-in test writes a
 * server-issued token and the phone into SharedPreferences before startApp, so the tab loads the
 * member's balance and coupon count from standIn.server. The other test starts with no login, and
 * the same row leads to LoginActivity instead.
 */
package com.example.nzkjcdz.personal;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static com.example.nzkjcdz.StandIn.nextStarted;
import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.bespeak.activity.MyBespeakActivity;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personal tab of the home screen ("我的"). */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static void openTab(HomeActivity home, String title) {
        RadioGroup tabs = (RadioGroup) home.findViewById(R.id.rg_home);
        // Checks the button whose text matches the title; the RadioGroup then unchecks the others,
        // which switches the tab.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            if (title.equals(tab.getText().toString())) {
                tab.setChecked(true);
            }
        }
        // tv_balance is looked up again on each poll and checked for null, because the tab's views
        // may not be in the hierarchy until the switch has run.
        idleUntil(() -> home.findViewById(R.id.tv_balance) != null && home.findViewById(R.id.tv_balance).isShown());
    }

    @Test
    public void showsTheMembersBalanceAndOpensItsRows() {
        // Storing the token and phone before startApp means the app starts already signed in,
        // without going through the login screen.
        SPUtils.setSharedStringData(App.getInstance(), "token",
                standIn.server.data.signIn(standIn.server.data.memberByPhone("13800000001")));
        SPUtils.setSharedStringData(App.getInstance(), "PhoneNo", "13800000001");
        HomeActivity home = standIn.startApp();
        openTab(home, "我的");
        idleUntil(() -> "150.00".equals(((TextView) home.findViewById(R.id.tv_balance)).getText().toString()));
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_yhj)).getText().toString());// unused coupons
        StandIn.openClickGate();
        home.findViewById(R.id.rl_bespeak).performClick();
        assertEquals(MyBespeakActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutALoginItsRowsOpenTheLoginScreen() {
        HomeActivity home = standIn.startApp();
        openTab(home, "我的");
        StandIn.openClickGate();
        home.findViewById(R.id.rl_bespeak).performClick();
        // With no token stored, the same rl_bespeak row starts LoginActivity rather than
        // MyBespeakActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
