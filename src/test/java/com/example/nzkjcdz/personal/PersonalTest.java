/*
 * Robolectric tests of the profile and settings screens, run against standIn.server. signIn starts
 * the app, signs the member in and fills App with a PersonInfoTwo and a LoginInfo built from the
 * server's member, so the profile screen has the values the tab would otherwise load. The click
 * helper clicks and then idles the main looper, so posted work has run before each check. The
 * tests cover nickname and password changes, the version check, the settings rows with the cache,
 * the hidden server settings and a switch to a fleet identity. They check both the screens and the
 * calls the server recorded through server.last.
 */
package com.example.nzkjcdz.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.community.Screens;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.StandInServer;
import com.example.nzkjcdz.server.api.PersonalApi;
import com.example.nzkjcdz.ui.home.activity.AgreeActivity;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.LoginInfo;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.personal.activity.AuthorityActivity;
import com.example.nzkjcdz.ui.personal.activity.CorrectedMessageActivity;
import com.example.nzkjcdz.ui.personal.activity.PersonalActivity;
import com.example.nzkjcdz.ui.personal.activity.SafetyComplaintActivity;
import com.example.nzkjcdz.ui.personal.activity.SetActivity;
import com.example.nzkjcdz.ui.personal.activity.SetconfigurationActivity;
import com.example.nzkjcdz.ui.personal.activity.VersionActivity;
import com.example.nzkjcdz.utils.SPUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The personal area: profile (nickname, password, identity) and settings, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The member phone every signed-in test uses; the server data finds the member by it through
     * memberByPhone.
     */
    private static final String PHONE = "13800000001";

    /** Signs the member in and gives the app what the "我的" tab loads (getMemberInfo). */
    private Data.Member signIn() {
        standIn.startApp();
        standIn.signIn(PHONE);
        Data.Member member = standIn.server.data.memberByPhone(PHONE);
        // Only the name and telephone are filled in; every other field of the DataBean keeps its
        // default.
        PersonInfoTwo two = new PersonInfoTwo();
        two.data = new PersonInfoTwo.DataBean();
        two.data.name = member.name;
        two.data.telephone = member.phone;
        App.getInstance().setPersonInfoTwo(two);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.memberName = member.name;
        App.getInstance().setLoginInfo(loginInfo);
        return member;
    }

    private static void click(AppCompatActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as showing or popping a
        // page, before the next line looks at the views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void changesTheNickname() {
        Data.Member member = signIn();
        AppCompatActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal, R.id.rl_set_name);
        ((EditText) personal.findViewById(R.id.et_user_name)).setText("王五");
        click(personal, R.id.btn_user_save);
        // The wait needs both conditions: the server has stored the new name, and the edit page
        // has left the fragment back stack.
        StandIn.idleUntil(() -> "王五".equals(member.name)
                && personal.getSupportFragmentManager().getBackStackEntryCount() == 0); // saved: back
        assertEquals("王五", member.name);
        // The app's own PersonInfoTwo also holds the new name, which is what the edit page shows
        // when it is opened again.
        assertEquals("王五", App.getInstance().getPersonInfoTwo().data.name);
        click(personal, R.id.rl_set_name); // opened again, it starts from the new name
        assertEquals("王五", ((EditText) personal.findViewById(R.id.et_user_name)).getText().toString());
    }

    @Test
    public void aNicknameTooLongIsNotSent() {
        signIn();
        AppCompatActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal, R.id.rl_set_name);
        ((EditText) personal.findViewById(R.id.et_user_name)).setText("一二三四五六七八九十十一");
        click(personal, R.id.btn_user_save);
        assertEquals("昵称太长，请修改昵称后再保存", ShadowToast.getTextOfLatestToast());
        // server.last returns null here because no updateMemberInfo call was recorded, which shows
        // the request was never sent.
        assertEquals(null, standIn.server.last("updateMemberInfo"));
    }

    @Test
    public void checksTheVersionAndSaysItIsTheLatest() {
        standIn.startApp();
        // WRITE_EXTERNAL_STORAGE is granted to the application before SetActivity opens, the same
        // as in the other version tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.rl_versions);
        Intent next = StandIn.nextStarted();
        assertEquals(VersionActivity.class.getName(), next.getComponent().getClassName());
        // The version request carries the seller id from the server data. With no newer version
        // set, the row simply goes on to VersionActivity.
        assertEquals(standIn.server.data.seller.id, standIn.server.last("getAppVersion").str("sellerId"));
    }

    @Test
    public void offersANewerVersion() {
        standIn.startApp();
        // Setting appVersion to 1.0.2 makes the server offer a version the app must treat as
        // newer, so an update dialog appears.
        standIn.server.area(PersonalApi.class).appVersion = "1.0.2";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.rl_versions);
        StandIn.idleUntil(() -> standIn.server.last("getAppVersion") != null);
        // Waits for a dialog that has ok_btn, so that any other dialog shown earlier cannot
        // satisfy the wait.
        StandIn.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn) != null);
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // 立即更新: the download's result reaches the screen; the stand-in has no package signed as this app
        offer.findViewById(R.id.ok_btn).performClick();
        StandIn.idleUntil(() -> "安装包校验失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offersANewerVersionWrittenWithTwoParts() {
        standIn.startApp();
        // 1.1 has only two parts against the three of the other test; it must still be offered as
        // newer and shown unchanged in tv_vu_title.
        standIn.server.area(PersonalApi.class).appVersion = "1.1";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.rl_versions);
        StandIn.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_vu_title) != null);
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("1.1", ((TextView) offer.findViewById(R.id.tv_vu_title)).getText().toString());
    }

    /** Opens the screen that the settings row starts, as the app does. */
    private static Intent opens(AppCompatActivity set, int row, Class<? extends android.app.Activity> screen) {
        // Opens the click gate before the click so that the row's start can be taken with
        // nextStarted. Building the screen from that same intent runs its setup with the real
        // extras, so a screen that fails on them fails the test.
        StandIn.openClickGate();
        click(set, row);
        Intent intent = StandIn.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(screen, intent).setup();
        return intent;
    }

    @Test
    public void settingsClearTheCacheOpenTheirPagesAndSaveTheHiddenServerSettings() throws Exception {
        standIn.startApp();
        // Writes a 2048-byte file into ImageLoader's disk cache, so tv_cache reads 2.00 KB; after
        // rl_cache is clicked it reads 0.0 KB.
        java.io.File cached = new java.io.File(ImageLoader.getInstance().getDiskCache().getDirectory(), "cached.png");
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        AppCompatActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("2.00 KB", ((TextView) set.findViewById(R.id.tv_cache)).getText().toString());
        StandIn.openClickGate();
        click(set, R.id.rl_cache);
        assertEquals("0.0 KB", ((TextView) set.findViewById(R.id.tv_cache)).getText().toString());

        opens(set, R.id.rl_authority, AuthorityActivity.class);
        opens(set, R.id.rl_Information, CorrectedMessageActivity.class);
        opens(set, R.id.rl_Complaint, SafetyComplaintActivity.class);
        // opens returns the started intent, so the url extra of the user agreement row can be
        // compared with RequestURLTwo.userAgreement.
        assertEquals(RequestURLTwo.userAgreement, opens(set, R.id.ll_user_Agreement, AgreeActivity.class).getStringExtra("url"));

        // five taps on the title within 3 s open the hidden server settings
        Intent hidden = null;
        // Taps at most six times and stops as soon as an activity has started. The 50 ms of real
        // sleep spaces the taps, so six taps still fit well inside the time window.
        for (int tap = 0; tap < 6 && hidden == null; tap++) {
            set.findViewById(R.id.tv_title).performClick();
            Thread.sleep(50);
            // getNextStartedActivity stays null until the taps have started a screen, which is
            // what ends the loop.
            hidden = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(SetconfigurationActivity.class.getName(), hidden.getComponent().getClassName());
        AppCompatActivity settings = Robolectric.buildActivity(SetconfigurationActivity.class, hidden).setup().get();
        // Saving with StandInServer.HOST and port 7200 must store the port under new_Port and
        // finish the settings screen.
        type(settings, R.id.et_ip, StandInServer.HOST);
        type(settings, R.id.et_port, "7200");
        click(settings, R.id.btn_save_login_out);
        assertEquals("7200", SPUtils.getSharedStringData(App.getInstance(), "new_Port"));
        assertTrue(settings.isFinishing());
    }

    private static void type(AppCompatActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The profile's password row: the SMS code for the signed-in phone, its check, the new password. */
    private AppCompatActivity passwordScreenWithCode(String code) {
        signIn();
        // signIn leaves memberno unset; it is set to the phone here before the password page is
        // opened.
        App.getInstance().getLoginInfo().memberno = PHONE;
        AppCompatActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal, R.id.rl_set_pwd);
        type(personal, R.id.et_find_tel, PHONE);
        click(personal, R.id.btn_get_code);
        // Waits until the server has issued a code for the phone. A null argument then types that
        // issued code, and any other argument is typed as given.
        StandIn.idleUntil(() -> standIn.server.data.issuedCode(PHONE) != null);
        type(personal, R.id.et_find_code, code == null ? standIn.server.data.issuedCode(PHONE) : code);
        click(personal, R.id.btn_find_commit);
        StandIn.idleUntil(() -> standIn.server.last("vcodeLogin") != null);
        // The wait ends on either a toast, when the check failed, or on ll_pass becoming visible,
        // when it passed, so both password tests can share this helper.
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                || personal.findViewById(R.id.ll_pass).getVisibility() == View.VISIBLE);
        return personal;
    }

    @Test
    public void changesThePasswordWithAnSmsCode() {
        AppCompatActivity personal = passwordScreenWithCode(null);
        type(personal, R.id.et_modify_pwd_new, "abc12345");
        type(personal, R.id.et_modify_pwd_ok, "abc12345");
        click(personal, R.id.btn_modify_pwd_save);
        // After the save, the app starts LoginActivity, the server stores the MD5 of abc12345 for
        // member 100001, and the app's token is cleared.
        Intent next = StandIn.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Data.md5("abc12345"), standIn.server.area(PersonalApi.class).passwordMd5.get("100001"));
        assertNull(App.getInstance().getToken());
    }

    @Test
    public void aWrongSmsCodeKeepsThePasswordHidden() {
        // The test relies on 000000 not matching the code the server issued, so vcodeLogin fails.
        AppCompatActivity personal = passwordScreenWithCode("000000");
        StandIn.idleUntil(() -> "验证码校验失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, personal.findViewById(R.id.ll_pass).getVisibility());
    }

    /** The member card of the "我的" tab. */
    private static View card(HomeActivity home) {
        return ((android.support.v7.widget.RecyclerView) home.findViewById(R.id.recyclerview)).getChildAt(0);
    }

    /** Taps the card's avatar, which opens the profile (the adapter takes one tap a second). */
    private static AppCompatActivity profile(HomeActivity home) {
        Screens.clickRow(card(home).findViewById(R.id.iv_me));
        return Screens.next(PersonalActivity.class);
    }

    @Test
    public void switchesToTheFleetIdentityFromTheProfile() {
        // Storing a server-issued token and the phone before startApp makes the tab load this
        // member from the server.
        SPUtils.setSharedStringData(App.getInstance(), "token",
                standIn.server.data.signIn(standIn.server.data.memberByPhone(PHONE)));
        SPUtils.setSharedStringData(App.getInstance(), "PhoneNo", PHONE);
        HomeActivity home = standIn.startApp();
        Screens.tab(home, "我的");
        // The member card is row 0 of the tab's recyclerview. Waiting for 积分1200 confirms that the
        // member info has reached the card.
        StandIn.idleUntil(() -> "积分1200".equals(Screens.text(card(home), R.id.tv_integral)));
        assertEquals("金卡会员", Screens.text(card(home), R.id.tv_menber)); // as 会员规则 says

        AppCompatActivity personal = profile(home);
        // The switch row is visible for this member, who also belongs to a fleet.
        assertEquals(View.VISIBLE, personal.findViewById(R.id.rl_set_switch).getVisibility());
        click(personal, R.id.rl_set_switch);
        StandIn.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView roles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        // Builds the popup list's second row directly from its adapter; that position holds the
        // fleet entry.
        View fleet = roles.getAdapter().getView(1, null, roles);
        assertEquals("李四车队(车队成员)", ((TextView) fleet.findViewById(R.id.tv_name)).getText().toString());
        // Choosing the fleet finishes the profile. The app's new token maps to member 100002 on
        // the server, while LoginInfo still holds memberno 100001.
        fleet.findViewById(R.id.tv_name).performClick();
        StandIn.idleUntil(personal::isFinishing);
        String token = App.getInstance().getToken();
        assertEquals("100002", standIn.server.area(PersonalApi.class).leaguerTokens.get(token));
        assertEquals("100001", App.getInstance().getLoginInfo().memberno);

        // the tab reloads the member as the fleet's: the profile shows the fleet, without the edit arrows
        StandIn.idleUntil(() -> App.getInstance().getPersonInfoTwo().data.izLeaguer);
        AppCompatActivity again = profile(home);
        assertEquals("李四车队", ((TextView) again.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000002", ((TextView) again.findViewById(R.id.tv_phone)).getText().toString());
        // The name and phone now come from the fleet, 李四车队 and 13800000002, and iv_name is
        // INVISIBLE for this identity.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.iv_name).getVisibility());
    }
}
