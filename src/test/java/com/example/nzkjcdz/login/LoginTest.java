/*
 * Robolectric tests drive the login, registration, keypad-login, password-reset and logout screens
 * against the server held by the StandIn rule. Each test types into fields and clicks views found
 * through view, then uses idleUntil to wait for a server call, a toast, a dialog or the activity
 * finishing. Outcomes are checked on both sides: the server's records (issued codes, last calls,
 * members by token) and the app's state (App token, SPUtils preferences, LoginEvent posts).
 * Screens that a click starts are built from the Intent that nextStarted returns.
 */
package com.example.nzkjcdz.login;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static com.example.nzkjcdz.StandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.ui.home.activity.AgreeActivity;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.activity.RegistOrLoginActivity;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.ui.personal.activity.SetActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Logging in, registering, the keypad login, the password reset and the login state. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A phone the server data already holds as a member: tests look it up with memberByPhone and
     * sign it in without registering. Tests that need an unregistered phone use other numbers.
     */
    private static final String MEMBER = "13800000001";

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Filled only while this test object is registered with the default EventBus;
     * logInWithPhoneAndSmsCode registers just around the login, so only events from that login are
     * collected.
     */
    private final List<LoginEvent> logins = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginEvent event) {
        logins.add(event);
    }

    /** The view with the id on the screen: in the fragment shown last (a screen opened over the login). */
    private static android.view.View view(Activity activity, int id) {
        // Some login forms are shown as fragments over the activity layout, so the last fragment
        // in the support manager's list is searched first. An id such as btn_get_code, used on
        // both the register and reset forms, then resolves to the form on top.
        List<android.support.v4.app.Fragment> shown = ((android.support.v4.app.FragmentActivity) activity)
                .getSupportFragmentManager().getFragments();
        // An empty list gives null instead of calling get(-1).
        android.support.v4.app.Fragment top = shown.isEmpty() ? null : shown.get(shown.size() - 1);
        // A fragment whose view is not created yet, or is already gone, is skipped.
        android.view.View found = top != null && top.getView() != null ? top.getView().findViewById(id) : null;
        // Falls back to the whole activity; if the id is nowhere, null is returned and type or
        // click throws.
        return found != null ? found : activity.findViewById(id);
    }

    /**
     * Throws ClassCastException if the id is not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /**
     * performClick runs the listener at once, but any network reply it starts still needs the
     * looper idled.
     */
    private static void click(Activity activity, int id) {
        view(activity, id).performClick();
    }

    /** Asks for the SMS code of the phone and returns the code the stand-in issued. */
    private String requestCode(Activity activity, int phoneField, int getCode, String phone) {
        type(activity, phoneField, phone);
        click(activity, getCode);
        // The code exists only on the server side, so the server's issued codes are polled instead
        // of the UI.
        idleUntil(() -> standIn.server.data.issuedCode(phone) != null);
        return standIn.server.data.issuedCode(phone);
    }

    /**
     * The app is started first so App.getInstance() is set up; setup() runs create, start and
     * resume, and visible() attaches the window so clicks behave as on a shown screen.
     */
    private LoginActivity openLogin() {
        standIn.startApp();
        return Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        // Registered before the screen opens so no LoginEvent from this login is missed.
        EventBus.getDefault().register(this);
        LoginActivity login = openLogin();
        String code = requestCode(login, R.id.et_login_tel, R.id.tv_get_code, MEMBER);
        // the code request carries the phone encrypted with the session key
        assertNotEquals(MEMBER, standIn.server.last("getIdCode").str("phoneNo"));
        // The countdown label only appears after the code reply is handled, so this waits out the
        // request.
        idleUntil(() -> ((TextView) login.findViewById(R.id.tv_get_code)).getText().toString().startsWith("倒计时"));

        type(login, R.id.et_code, code);
        click(login, R.id.btn_login);
        // A successful login finishes the LoginActivity.
        idleUntil(login::isFinishing);
        // Unregistered before the asserts so the test object does not stay in the global bus if an
        // assert fails.
        EventBus.getDefault().unregister(this);

        // The token must agree in four places: the server's member for it, the "token" preference,
        // the login info and the first LoginEvent.
        String token = App.getInstance().getToken();
        assertEquals(MEMBER, standIn.server.data.memberByToken(token).phone);
        assertEquals(token, SPUtils.getSharedStringData(App.getInstance(), "token"));
        assertEquals(MEMBER, App.getInstance().getLoginInfo().memberno);
        assertTrue(logins.get(0).isLogin());
    }

    /** The wait dialog (获取验证码中, 正在为您登录) is up. */
    private static boolean waiting() {
        // getLatestDialog returns the last dialog created even after it is dismissed, which is why
        // isShowing is also checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof android.app.ProgressDialog && dialog.isShowing();
    }

    @Test
    public void aWrongCodeOrAnEmptyPhoneLogsNobodyIn() {
        LoginActivity login = openLogin();
        // With the phone field empty the check fails before any request, so the server has no
        // getIdCode call.
        click(login, R.id.tv_get_code);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(standIn.server.last("getIdCode"));

        requestCode(login, R.id.et_login_tel, R.id.tv_get_code, MEMBER);
        // the wait dialog closes once each answer is in
        idleUntil(() -> ((TextView) login.findViewById(R.id.tv_get_code)).getText().toString().startsWith("倒计时"));
        assertFalse(waiting());
        // A code typed by hand rather than the one the server issued.
        type(login, R.id.et_code, "000000");
        click(login, R.id.btn_login);
        // The server's refusal arrives as this toast; the wait dialog must be gone by then.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(waiting());
        // No token is set and the login screen stays open.
        assertNull(App.getInstance().getToken());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void anUnregisteredPhoneGetsNoLoginCode() {
        LoginActivity login = openLogin();
        // A number not in the server data.
        type(login, R.id.et_login_tel, "13900000009");
        click(login, R.id.tv_get_code);
        // The request must reach the server and its refusal toast must show before the label is
        // checked.
        idleUntil(() -> standIn.server.last("getIdCode") != null && ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("未注册"));
        // The label keeps its first text, so no countdown was started.
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.tv_get_code)).getText().toString());
    }

    @Test
    public void registerANewMemberThenLogIn() {
        LoginActivity login = openLogin();
        ((RadioButton) login.findViewById(R.id.rb_regist)).setChecked(true);
        String phone = "13900000009";
        String code = requestCode(login, R.id.et_register_tel, R.id.btn_get_code, phone);
        type(login, R.id.et_register_code, code);
        click(login, R.id.btn_register);
        // Without the agreement box checked the register click is refused at once with this toast.
        assertEquals("必须同意用户协议才允许被注册!", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) login.findViewById(R.id.cb_checkBox)).setChecked(true);
        click(login, R.id.btn_register);
        // The member exists on the server before the result dialog is looked for.
        idleUntil(() -> standIn.server.data.memberByPhone(phone) != null);
        // The wait dialog is also a latest dialog, so this waits for one that is not a
        // ProgressDialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));

        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("注册成功", ((TextView) done.findViewById(R.id.tv_vu_title)).getText().toString());
        // Confirming the success dialog starts the LoginActivity again.
        done.findViewById(R.id.ok_btn).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registeringSendsTheNumberInTheField() {
        LoginActivity login = openLogin();
        ((RadioButton) login.findViewById(R.id.rb_regist)).setChecked(true);
        String code = requestCode(login, R.id.et_register_tel, R.id.btn_get_code, "13700001111");
        // the number is corrected after the code was asked for: the code is not this number's
        type(login, R.id.et_register_tel, "13700002222");
        type(login, R.id.et_register_code, code);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_checkBox)).setChecked(true);
        click(login, R.id.btn_register);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The phone goes to the server encrypted, so it is decrypted with any session key to prove
        // registTwo carried the field's current number.
        assertEquals("13700002222", standIn.server.data.decryptWithAnySession(standIn.server.last("registTwo").str("phoneNo")));
        // The number the code was issued for was not registered either.
        assertNull(standIn.server.data.memberByPhone("13700001111"));
    }

    @Test
    public void theAgreementLinkOpensTheWebPage() {
        LoginActivity login = openLogin();
        ((RadioButton) login.findViewById(R.id.rb_regist)).setChecked(true);
        // The agreement text on the register form is the link that starts AgreeActivity.
        click(login, R.id.tv_register_use_agree);
        Intent page = nextStarted();
        assertEquals(AgreeActivity.class.getName(), page.getComponent().getClassName());
        // Built from the started Intent so its extras reach AgreeActivity.
        AgreeActivity agree = Robolectric.buildActivity(AgreeActivity.class, page).setup().get();
        // The WebView's last loaded URL must be the userAgreement constant.
        assertEquals(RequestURLTwo.userAgreement, shadowOf((android.webkit.WebView) agree.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void keypadLoginWithTheSavedAccount() {
        // The keypad login reads the saved "account" preference as its phone.
        SPUtils.setSharedStringData(App.getInstance(), "account", MEMBER);
        LoginActivity login = openLogin();
        click(login, R.id.tv_quick_login);
        Intent keypad = nextStarted();
        assertEquals(RegistOrLoginActivity.class.getName(), keypad.getComponent().getClassName());

        RegistOrLoginActivity activity = Robolectric.buildActivity(RegistOrLoginActivity.class, keypad).setup().get();
        // The keypad screen asks for the code itself on opening, with no field to fill.
        idleUntil(() -> standIn.server.data.issuedCode(MEMBER) != null);
        // Each digit of the issued code is entered by clicking its key; the last digit submits the
        // login.
        for (char digit : standIn.server.data.issuedCode(MEMBER).toCharArray()) {
            TextView key = findKey(activity, String.valueOf(digit));
            key.performClick();
        }
        idleUntil(activity::isFinishing);
        assertEquals(MEMBER, standIn.server.data.memberByToken(App.getInstance().getToken()).phone);
    }

    /**
     * findViewsWithText collects views whose text contains the digit; the first match is taken,
     * and an empty result throws IndexOutOfBoundsException.
     */
    private static TextView findKey(Activity activity, String digit) {
        ArrayList<android.view.View> views = new ArrayList<>();
        activity.findViewById(R.id.keyboard).findViewsWithText(views, digit, android.view.View.FIND_VIEWS_WITH_TEXT);
        return (TextView) views.get(0);
    }

    @Test
    public void resetThePasswordFromTheLoginScreen() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_forget_pwd);
        // Runs the fragment transaction started by the click, so view() finds the reset form's
        // fields.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String code = requestCode(login, R.id.et_find_tel, R.id.btn_get_code, MEMBER);
        // The reset form's code request goes to idCodeTwo with busType ResetPassword, not to
        // getIdCode.
        Call idCode = standIn.server.last("idCodeTwo");
        assertEquals("ResetPassword", idCode.str("busType"));

        type(login, R.id.et_find_code, code);
        click(login, R.id.btn_find_commit);
        // Waits for the resetPassword call and then a result dialog that is not the wait dialog.
        idleUntil(() -> standIn.server.last("resetPassword") != null && ShadowDialog.getLatestDialog() != null
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        assertEquals("重置密码", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_vu_title)).getText().toString());
    }

    @Test
    public void theAppStartsLoggedInWithASavedToken() {
        // signIn makes the server accept this token, and the preferences are written before
        // startApp so the app reads them while starting.
        String token = standIn.server.data.signIn(standIn.server.data.memberByPhone(MEMBER));
        SPUtils.setSharedStringData(App.getInstance(), "token", token);
        SPUtils.setSharedStringData(App.getInstance(), "PhoneNo", MEMBER);
        standIn.startApp();
        assertEquals(token, App.getInstance().getToken());
        assertEquals(MEMBER, App.getInstance().getLoginInfo().memberno);
    }

    @Test
    public void logOutFromTheSettings() {
        String token = standIn.server.data.signIn(standIn.server.data.memberByPhone(MEMBER));
        SPUtils.setSharedStringData(App.getInstance(), "token", token);
        SPUtils.setSharedStringData(App.getInstance(), "PhoneNo", MEMBER);
        // The home screen is kept so the test can check that logging out does not close it.
        HomeActivity home = standIn.startApp();
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Lets the settings screen finish its startup posts before the click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(settings, R.id.btn_set_login_out);
        // The logout click asks for confirmation in a dialog; its ok button sends logoutTwo.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        idleUntil(settings::isFinishing);

        assertNotNull(standIn.server.last("logoutTwo"));
        // The server drops the token, the App clears it, and the preference is left as an empty
        // string, not removed.
        assertNull(standIn.server.data.memberByToken(token));
        assertNull(App.getInstance().getToken());
        assertEquals("", SPUtils.getSharedStringData(App.getInstance(), "token"));
        assertTrue(!home.isFinishing());
    }

    @Test
    public void anExpiredLoginLeadsToTheLoginScreen() {
        HomeActivity home = standIn.startApp();
        // The dialog is shown directly, without a server reply starting it.
        DialogUtils.show20Dialog(home);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("下线通知", ((TextView) dialog.findViewById(R.id.tv_vu_title)).getText().toString());
        // Confirming the notice starts the LoginActivity.
        dialog.findViewById(R.id.ok_btn).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
