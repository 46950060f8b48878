/*
 * Adds AMapFragment to the home screen after setting the static RequestURLTwo.sellerNo, which
 * chooses the seller whose stations the server returns; a seller the server does not know makes
 * the load fail. Tests wait on the fragment's markers list and feed a location straight into
 * onLocationChanged. They then read App's whereLocation and whereCityName, which are shared, so
 * the @After hook resets whereLocation and isFirstLoc for the next test.
 */
package com.example.nzkjcdz.site;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.site.fragment.AMapFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The site map puts the server's stations on the map as markers, the location client's fix
 * becomes App.whereLocation and re-centres the search; a failed load offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class AMapFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    @After
    public void forget() {
        App.getInstance().whereLocation = null;
        App.getInstance().isFirstLoc = true;
    }

    private AMapFragment showMap(String sellerNo) {
        HomeActivity home = standIn.startApp();
        // sellerNo is a static field, so it must be set before the fragment sends its first
        // request.
        RequestURLTwo.sellerNo = sellerNo;
        AMapFragment map = new AMapFragment();
        home.getSupportFragmentManager().beginTransaction().add(R.id.set, map).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));//网络请求延迟 300 ms 发出
        return map;
    }

    @Test
    public void stationsBecomeMarkersAndTheFixMovesTheSearch() {
        AMapFragment map = showMap(standIn.server.data.seller.no);
        // The server has three stations for this seller, and markers fill in asynchronously.
        StandIn.idleUntil(() -> map.markers.size() == 3);
        // nobody located yet: the code's own default position
        assertEquals("23.18139", standIn.server.last("pageStationWithoutLogin").str("latitude"));
        assertEquals("天河体育中心充电站", map.markers.get(0).getTitle());
        // The marker takes the station's latitude, which differs from the default search point.
        assertEquals(23.1375, map.markers.get(0).getPosition().latitude, 1e-6);
        // The snippet gives free guns, then total guns.
        assertEquals("闲1/共2", map.markers.get(0).getSnippet());

        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(23.3924);
        fix.setLongitude(113.2988);
        fix.setCity("广州市");
        // Calls the listener directly, so the location client itself is never involved.
        map.onLocationChanged(fix);

        assertEquals(23.3924, App.getInstance().whereLocation.getLatitude(), 1e-6);
        assertEquals("广州市", App.getInstance().whereCityName);
        // The reload is recognised by a different first title. Waiting for the count alone would
        // pass on the old markers.
        StandIn.idleUntil(() -> map.markers.size() == 3 && "白云机场充电站".equals(map.markers.get(0).getTitle()));
        Call call = standIn.server.last("pageStationWithoutLogin");
        // The new search is centred on the reported location.
        assertEquals("23.3924", call.str("latitude"));
    }

    @Test
    public void aRefusedLoadOffersRetry() {
        // The server knows no seller by this number, so the load fails and the retry view appears.
        AMapFragment map = showMap("nobody");
        View retry = map.getView().findViewById(R.id.tv_Retry);
        StandIn.idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(0, map.markers.size());

        // The seller is restored before the retry, so the retried load succeeds.
        RequestURLTwo.sellerNo = standIn.server.data.seller.no;
        retry.performClick();
        StandIn.idleUntil(() -> map.markers.size() == 3);
        // A successful load hides the retry view again.
        assertEquals(View.GONE, retry.getVisibility());
    }
}
