/*
 * Registers the test itself on the default EventBus around each test, so onCityEvent keeps the
 * Areas of any CityEvent that is posted. open() starts the app and shows CityPickerActivity with
 * isHome false, then runs 300 ms of clock for the delayed cityList request. Tests pick either a
 * city from the list or the located-city label, then check the posted Areas and that the screen
 * finishes. App's whereLocation and whereCityName decide whether the label is offered, and the
 * second test sets and clears them itself.
 */
package com.example.nzkjcdz.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.site.activity.CityPickerActivity;
import com.example.nzkjcdz.ui.site.bean.Areas;
import com.example.nzkjcdz.ui.site.event.CityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The city picker lists the server's cities; a pick is posted as CityEvent and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Stays null until an event arrives, so a null value shows nothing was posted.
     */
    private Areas picked;

    @Subscribe
    public void onCityEvent(CityEvent event) {
        picked = event.getInfo();
    }

    @Before
    public void listen() {
        // Registration is paired with the @After unregister; otherwise this test instance would
        // keep receiving events from later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    private CityPickerActivity open() {
        standIn.startApp();
        // isHome false comes back in the picked Areas, as the first test asserts.
        Intent intent = new Intent(App.getInstance(), CityPickerActivity.class).putExtra("isHome", false);
        CityPickerActivity activity = Robolectric.buildActivity(CityPickerActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));//网络请求延迟 300 ms 发出
        return activity;
    }

    @Test
    public void picksACityFromTheServersList() {
        CityPickerActivity activity = open();
        ListView list = activity.findViewById(R.id.lv_city);
        // The server lists two cities, and the adapter fills in after the request.
        StandIn.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertNotNull(standIn.server.last("cityList"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());

        // Clicking position 1 needs the row view, which the adapter builds on request.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        assertEquals("深圳市", picked.name);
        // x holds the longitude and y the latitude, both as strings.
        assertEquals("114.057868", picked.x);
        assertEquals("22.543099", picked.y);
        assertFalse(picked.isHome);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLocatedCityIsOfferedOnlyOnceLocated() {
        CityPickerActivity activity = open();
        TextView tv_city = activity.findViewById(R.id.tv_city);
        // While unlocated, the label shows its waiting text, and clicking it posts nothing.
        assertEquals("定位中...", tv_city.getText().toString());
        tv_city.performClick();
        assertEquals(null, picked);

        // NaviLatLng takes latitude first, so the picked x below is the second argument.
        App.getInstance().whereLocation = new NaviLatLng(23.1375, 113.3255);
        App.getInstance().whereCityName = "广州市";
        // A new screen is opened so that it sees the location set just above.
        activity = open();
        ((TextView) activity.findViewById(R.id.tv_city)).performClick();
        assertEquals("广州市", picked.name);
        assertEquals("113.3255", picked.x);
        assertEquals("23.1375", picked.y);
        // The shared location is cleared so later tests start unlocated.
        App.getInstance().whereLocation = null;
        App.getInstance().whereCityName = null;
    }
}
