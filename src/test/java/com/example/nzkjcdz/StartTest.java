package com.example.nzkjcdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.SplashActivity;
import com.example.nzkjcdz.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the splash applies the saved settings and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final String url = RequestURL.URL;
    private final int port = RequestURL.PORT;
    private final String sellerNo = Constants.SELLERNO;

    @After
    public void restoreSettings() {
        RequestURL.URL = url;
        RequestURL.PORT = port;
        Constants.SELLERNO = sellerNo;
    }

    /** Starts the launcher activity and waits (up to 5 s) for the activity it opens. */
    static Intent startFromSplash() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void splashOpensHome() throws Exception {
        Intent next = startFromSplash();
        assertNotNull("the splash opened nothing", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertNotNull(home.findViewById(R.id.set));
    }

    @Test
    public void splashAppliesSavedSettings() throws Exception {
        SPUtils.setSharedStringData(App.getInstance(), "url", "127.0.0.1");
        SPUtils.setSharedStringData(App.getInstance(), "port", "17100");
        SPUtils.setSharedStringData(App.getInstance(), "sellerno", "test");
        startFromSplash();
        assertEquals("127.0.0.1", RequestURL.URL);
        assertEquals(17100, RequestURL.PORT);
        assertEquals("test", Constants.SELLERNO);
    }

    public static class PageFragment extends BaseFragment {
        @Override
        protected int getLayoutResource() {
            return R.layout.toastcolor;
        }

        @Override
        protected void initData() {
        }

        @Override
        public void onClick(android.view.View v) {
        }
    }

    @Test
    public void baseFragmentSwitchesIntoSetAndBack() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fm = home.getSupportFragmentManager();
        PageFragment first = new PageFragment();
        PageFragment second = new PageFragment();
        fm.beginTransaction().add(R.id.set, first).commitNow();

        first.switchContentAndAddToBackStack(second);
        fm.executePendingTransactions();
        assertTrue(second.isAdded());
        assertSame(home.findViewById(R.id.set), second.getView().getParent());
        assertTrue(first.isHidden());

        second.finishFragment();
        fm.executePendingTransactions();
        assertTrue(!second.isAdded());
        assertTrue(!first.isHidden());
    }
}
