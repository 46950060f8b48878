/*
 * Checks the app's start-up and BaseFragment's page switching under Robolectric. The first test
 * starts the app through the StandIn rule, then compares the host, port and seller fields in
 * RequestURL, RequestURLTwo and Constants with what StandIn's server holds, so start-up must fill
 * those static fields. The second test builds HomeActivity directly and moves two PageFragment
 * instances through switchContentAndAddToBackStack and finishFragment, flushing the
 * FragmentManager after each step.
 */
package com.example.nzkjcdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;

import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the splash applies the saved settings, the welcome screen opens the session, home opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * JUnit wraps every test in this rule; startApp and the server field used below are reached
     * through it.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void startAppliesSavedSettingsAndOpensHome() {
        HomeActivity home = standIn.startApp();
        assertNotNull(home.findViewById(R.id.set));
        assertEquals("127.0.0.1", RequestURL.URL);
        // RequestURL gets the server's socket port, while RequestURLTwo below gets its HTTP port,
        // so these are two separate settings.
        assertEquals(standIn.server.socketPort(), RequestURL.PORT);
        assertEquals(standIn.server.data.seller.no, Constants.SELLERNO);
        assertEquals("127.0.0.1", RequestURLTwo.new_Url);
        assertEquals(standIn.server.httpPort(), RequestURLTwo.new_Port);
        assertEquals(standIn.server.data.seller.no, RequestURLTwo.sellerNo);
        assertEquals(standIn.server.data.seller.id, RequestURLTwo.sellerId);
    }

    /**
     * Supplies only a layout and empty callbacks, so the switching under test is BaseFragment's
     * own; fragments must be public static classes to be instantiable.
     */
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
        // commitNow adds the first page at once into the set container, which later must be the
        // second page's parent as well.
        fm.beginTransaction().add(R.id.set, first).commitNow();

        first.switchContentAndAddToBackStack(second);
        // Runs any transaction the switch left queued before the checks read the fragments' state.
        fm.executePendingTransactions();
        assertTrue(second.isAdded());
        assertSame(home.findViewById(R.id.set), second.getView().getParent());
        // The first page is only hidden, not removed, so going back can show it again.
        assertTrue(first.isHidden());

        // finishFragment undoes the switch: the second page leaves and the first becomes visible
        // again.
        second.finishFragment();
        fm.executePendingTransactions();
        assertTrue(!second.isAdded());
        assertTrue(!first.isHidden());
    }
}
