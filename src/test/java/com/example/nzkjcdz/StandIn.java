/*
 * A JUnit rule that starts StandInServer before each test and saves its address and seller data
 * into SharedPreferences, where the splash screen picks them up. After each test it unregisters
 * EventBus subscribers, drains late replies, stops the server and restores the static URL, port
 * and seller fields that the app or a test may have changed. Helpers step through splash, welcome
 * and home, and pump the main looper until a condition holds.
 */
package com.example.nzkjcdz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.server.StandInServer;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.SplashActivity;
import com.example.nzkjcdz.ui.welcome.activity.WelcomeActivity;
import com.example.nzkjcdz.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test helper: {@code @Rule public StandIn standIn = new StandIn();} runs the stand-in server
 * (stubs/server) for one test and saves the app's server settings pointing at it (SharedPreferences
 * url, port, sellerno for the socket API; new_Url, new_Port, new_sellerNo, new_sellerId for the HTTP
 * API). The app applies them when it starts: {@link #startApp()}. What the server received:
 * {@code standIn.server.last(name)}.
 */
public class StandIn extends ExternalResource {

    /**
     * Public so tests can read its data set and the calls it recorded.
     */
    public StandInServer server;

    /**
     * Values of the static settings captured in before() and written back in after().
     */
    private String url, newUrl, sellerNo, sellerNoTwo, sellerIdTwo;
    private int port, newPort, newPortTwo;
    private String newUrlTwo;

    @Override
    protected void before() throws Throwable {
        // Run before each test so an unfinished click from an earlier test cannot block this
        // test's clicks.
        openClickGate();
        url = RequestURL.URL;
        port = RequestURL.PORT;
        newUrl = RequestURL.new_Url;
        newPort = RequestURL.new_Port;
        sellerNo = Constants.SELLERNO;
        newUrlTwo = RequestURLTwo.new_Url;
        newPortTwo = RequestURLTwo.new_Port;
        sellerNoTwo = RequestURLTwo.sellerNo;
        sellerIdTwo = RequestURLTwo.sellerId;
        // Started only after the old values are captured, because the saved settings below name
        // this server's ports.
        server = StandInServer.start();
        save("url", StandInServer.HOST);
        save("port", String.valueOf(server.socketPort()));
        save("sellerno", server.data.seller.no);
        save("new_Url", StandInServer.HOST);
        save("new_Port", String.valueOf(server.httpPort()));
        save("new_sellerNo", server.data.seller.no);
        save("new_sellerId", server.data.seller.id);
    }

    @Override
    protected void after() {
        // nothing destroys a finished test's screens: let no later test's events reach their subscribers
        EventBus bus = EventBus.getDefault();
        // EventBus has no unregister-all call, so the subscriber map is read by reflection and its
        // keys are copied first, since unregistering changes the map.
        Map<Object, ?> subscribers = ReflectionHelpers.getField(bus, "typesBySubscriber");
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            bus.unregister(subscriber);
        }
        // replies still on their way post to the main looper: let them land in this test, not the next
        for (int i = 0; i < 4; i++) {
            try {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable late) {
                // a screen of the finished test that failed on a late reply: not this test's result
            }
        }
        // Stopped only after the drain, so replies already in flight can still be delivered.
        server.stop();
        RequestURL.URL = url;
        RequestURL.PORT = port;
        RequestURL.new_Url = newUrl;
        RequestURL.new_Port = newPort;
        Constants.SELLERNO = sellerNo;
        RequestURLTwo.new_Url = newUrlTwo;
        RequestURLTwo.new_Port = newPortTwo;
        RequestURLTwo.sellerNo = sellerNoTwo;
        RequestURLTwo.sellerId = sellerIdTwo;
    }

    /**
     * ButterKnife takes one click per frame and reopens its gate from the clicked view's queue: a
     * click whose frame never comes (an earlier test's, or a view not yet drawn) would leave every
     * bound view deaf.
     */
    public static void openClickGate() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so null is passed as the instance. If the field is missing, the
            // AssertionError makes the setup fail loudly rather than leave clicks blocked.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void save(String key, String value) {
        SPUtils.setSharedStringData(App.getInstance(), key, value);
    }

    /**
     * Starts the app as its launcher does: the splash applies the settings, the welcome screen
     * runs the init request, the home screen opens. Returns the home screen.
     */
    public HomeActivity startApp() {
        // Each step checks which screen was opened, so a wrong or missing screen fails here with
        // the Intent that actually came.
        Intent welcome = startFromSplash();
        expect(WelcomeActivity.class, welcome);
        Robolectric.buildActivity(WelcomeActivity.class, welcome).setup();
        Intent home = nextStarted();
        expect(HomeActivity.class, home);
        // visible() attaches the window, so views are measured and drawn as on a device.
        return Robolectric.buildActivity(HomeActivity.class, home).setup().visible().get();
    }

    /** Starts the launcher activity and returns the Intent it opens (null after 10 s). */
    public static Intent startFromSplash() {
        // setup() takes the activity through create, start and resume.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return nextStarted();
    }

    /** The next activity started, waiting (main looper running) up to 10 s; null when none. */
    public static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        // A lambda cannot assign a local, so a one-element array carries the Intent out; polling
        // removes the Intent from the queue, and fail=false turns a timeout into a null result.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, false);
        return next[0];
    }

    /** Runs the main looper (where the APIs' replies arrive) until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        idleUntil(condition, true);
    }

    private static void idleUntil(BooleanSupplier condition, boolean fail) {
        RuntimeException last = null;
        // 200 passes of 50 ms give the 10 s limit; the looper is idled before each check so posted
        // replies are handled first.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                last = e; // a screen between two states (a list being reloaded): look again
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (fail) {
            // The last exception from the condition, if any, becomes the cause so the failure
            // shows why the state was never reached.
            throw new AssertionError("timed out waiting", last);
        }
    }

    /** Signs a member of the data set in at the server and in the app; returns the token. */
    public String signIn(String phone) {
        // The token is registered with the server's data set and stored in the app, so later
        // requests carry a session the server knows.
        String token = server.data.signIn(server.data.memberByPhone(phone));
        App.getInstance().setToken(token);
        return token;
    }

    /** An HTTP API interface's address, built as the app's callers build it. */
    public static String url(String name) {
        // Reads the static fields at call time, so it is valid only after startApp has applied the
        // saved settings.
        return "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + name;
    }

    private static void expect(Class<?> type, Intent intent) {
        // A null Intent (nothing opened within 10 s) and a different target class both fail.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to open, got " + intent);
        }
    }
}
