/*
 * Exercises HomeActivity's home tab and its 地图 tab against the StandIn server. Each test seeds a
 * server area or App state, then calls start to launch the app and find the HomePageFragment. It
 * drives the UI through small helpers: click clears the fragment's debounce time, popup waits for
 * a fresh PopupWindow, and pull synthesises swipe gestures. names, last and mapListCalls read back
 * the visible rows and the requests the server recorded. Most assertions compare row order with
 * the three fixed stations and check the fields the page sent.
 */
package com.example.nzkjcdz.site;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static com.example.nzkjcdz.StandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.api.SiteListApi;
import com.example.nzkjcdz.ui.home.activity.EventActivity;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.home.fragment.HomePageFragment;
import com.example.nzkjcdz.ui.other.activity.LookBigPictureActivity;
import com.example.nzkjcdz.ui.site.activity.CityPickerActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.example.nzkjcdz.ui.site.bean.JsonAllStite;
import com.example.nzkjcdz.ui.site.bean.SelectedCityInfo;
import com.example.nzkjcdz.ui.site.fragment.AMapFragment;
import com.example.nzkjcdz.ui.site.fragment.SiteElectricFragment123;
import com.example.nzkjcdz.ui.site.fragment.SiteListThreeFragment;
import com.example.nzkjcdz.utils.SPUtils;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home tab (HomePageFragment, HomeActivity's first tab): the site list near the
 * location (paged, refreshed, filtered, sorted, by distance; a row opens the site), banners and the
 * pop-up ad, the low-balance prompt, the shortcuts, the list reload for a picked city.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * These are the three stations the server lists; tests compare row order against them to tell
     * which filter or sort the server applied.
     */
    static final String TIANHE = "天河体育中心充电站", ZHUJIANG = "珠江新城充电站", BAIYUN = "白云机场充电站";

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * start sets home and page, and every helper uses them, so a helper called before start would
     * hit null.
     */
    HomeActivity home;
    HomePageFragment page;

    @After
    public void forget() {
        // Tests set whereLocation on the shared App instance before start; clearing it keeps one
        // test's position from steering the next test's requests.
        App.getInstance().whereLocation = null;
    }

    void start() {
        start(null);
    }

    /** Starts the app (the member signed in before the home tab's delayed requests when phone is given). */
    void start(String phone) {
        // signIn has to happen before the 400 ms idle below so that the home tab's delayed
        // requests already go out as the member.
        home = standIn.startApp();
        if (phone != null) {
            standIn.signIn(phone);
        }
        // If several HomePageFragments are attached, the last one found wins; page stays null if
        // none is attached.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                page = (HomePageFragment) f;
            }
        }
        // Moves the main looper clock 400 ms ahead so the home tab's delayed first requests are
        // sent before the test goes on.
        idleFor(400);
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    <T extends View> T view(int id) {
        return page.getView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    List<String> names() {
        ListView list = view(R.id.lv_sitelist);
        List<String> names = new ArrayList<>();
        // The visibility test runs on every pass, so a hidden list (the empty prompt case) reads
        // as no names even if its adapter still holds rows.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getCount(); i++) {
            names.add(((JsonAllStite.DataBeanX.DataBean) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    void waitNames(String... expected) {
        // Polls until the visible names match the expected list in order, so the wait also checks
        // the server's sort.
        idleUntil(() -> names().equals(Arrays.asList(expected)));
    }

    /** The home list's last request (the 地图 tab asks the same interface, by areaName). */
    Call last() {
        Call last = null;
        for (Call call : standIn.server.received()) {
            // Only home list requests carry an areaId, so the 地图 tab's calls to the same interface
            // are skipped. The method returns the last matching call, or null when there is none.
            if (call.name.equals("pageStationWithoutLogin") && call.str("areaId") != null) {
                last = call;
            }
        }
        return last;
    }

    /** A click as the user makes it: the fragment ignores clicks less than a second apart. */
    void click(int id) throws Exception {
        // The fragment ignores clicks that come within a second of mLastClickTime. Zeroing that
        // private field by reflection makes every test click count, so the string must follow any
        // rename of the field.
        java.lang.reflect.Field last = HomePageFragment.class.getDeclaredField("mLastClickTime");
        last.setAccessible(true);
        last.setLong(page, 0L);
        view(id).performClick();
        // Runs the handlers the click posted before returning, so callers see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a tab of the filter bar and waits for the popup it opens (300 ms later). */
    View popup(int id) throws Exception {
        // Remembering the previous popup lets the wait tell a newly opened window from one left
        // over by an earlier tab.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(id);
        idleUntil(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p != before && p.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    void pull(boolean down) {
        View refresh = view(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // A pull down moves from y 100 to 400, which refreshes; a pull up moves from 400 to 100,
        // which loads more. Both send down, move and up events 50 ms apart straight to the refresh
        // layout.
        float from = down ? 100 : 400, to = down ? 400 : 100;
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
    }

    static void clickBanner(Banner banner, int position) {
        // Takes the Banner's first child to be its ViewPager; instantiateItem builds the page view
        // for that position, so its click listener can fire without scrolling.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        ((View) pager.getAdapter().instantiateItem(pager, position)).performClick();
    }

    @Test
    public void listsSitesNearTheLocationPagedAndARowOpensTheSite() {
        // With two sites per page, the first load shows two rows and loading more adds the third.
        standIn.server.area(SiteListApi.class).pageSize = 2;
        // From this position the airport station is nearest, so it is listed first. The
        // coordinates go out as strings, 113.30 becoming "113.3".
        App.getInstance().whereLocation = new NaviLatLng(23.39, 113.30);
        start();
        waitNames(BAIYUN, TIANHE);
        assertEquals("23.39", last().str("latitude"));
        assertEquals("113.3", last().str("longitude"));
        assertEquals("100293", last().str("areaId"));
        ListView list = view(R.id.lv_sitelist);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(BAIYUN, ((TextView) row.findViewById(R.id.tv_site_name)).getText().toString());
        // The row shows the server's distance followed by " km".
        assertEquals("0.29 km", ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());

        // A pull up asks for page 2 and appends; a pull down goes back to page 1 and replaces the
        // rows, which the current field confirms each time.
        pull(false);
        waitNames(BAIYUN, TIANHE, ZHUJIANG);
        assertEquals("2", last().str("current"));
        pull(true);
        waitNames(BAIYUN, TIANHE);
        assertEquals("1", last().str("current"));

        // Clicking the first row must start SiteDetailActivity with that site's id and name as
        // extras.
        list.performItemClick(row, 0, 0);
        Intent intent = nextStarted();
        assertEquals(SiteDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1003", intent.getStringExtra("siteId"));
        assertEquals(BAIYUN, intent.getStringExtra("name"));
    }

    @Test
    public void aFilterAfterLoadMoreShowsPageOneOfTheFilteredList() throws Exception {
        // The page size is 2 again, so after loading more the list is on page 2. The quick filter
        // must reset current to 1 instead of appending filtered rows to the old ones.
        standIn.server.area(SiteListApi.class).pageSize = 2;
        App.getInstance().whereLocation = new NaviLatLng(23.1375, 113.3255);
        start();
        waitNames(TIANHE, ZHUJIANG);
        pull(false);
        waitNames(TIANHE, ZHUJIANG, BAIYUN);
        click(R.id.cb_havefree);
        waitNames(TIANHE, BAIYUN);
        assertEquals("1", last().str("current"));
    }

    @Test
    public void quickFiltersSortAndDistancePopupsAskTheServer() throws Exception {
        App.getInstance().whereLocation = new NaviLatLng(23.1375, 113.3255);
        start();
        waitNames(TIANHE, ZHUJIANG, BAIYUN);

        // Each quick filter box resends the request. The idle box sends idle true with sortMode 2,
        // and the arrival-time box adds arrivalTime 15, which narrows the list to one site.
        click(R.id.cb_havefree);
        waitNames(TIANHE, BAIYUN);
        assertEquals("true", last().str("idle"));
        assertEquals("2", last().str("sortMode"));
        click(R.id.cb_times);
        waitNames(TIANHE);
        assertEquals("15", last().str("arrivalTime"));
        // Unchecking both boxes brings back the unfiltered three rows before the popup filters are
        // tried.
        click(R.id.cb_havefree);
        click(R.id.cb_times);
        waitNames(TIANHE, ZHUJIANG, BAIYUN);

        View sort = popup(R.id.rb_sort);
        ListView sorts = sort.findViewById(R.id.listView);
        // Item 2 of the sort popup reorders the rows, sends sortMode 1 and writes its label 价格最低
        // into the sort tab.
        sorts.performItemClick(sorts.getAdapter().getView(2, null, sorts), 2, 2);
        waitNames(TIANHE, BAIYUN, ZHUJIANG);
        assertEquals("1", last().str("sortMode"));
        assertEquals("价格最低", text(R.id.rb_sort));

        ListView regions = popup(R.id.rb_site_region).findViewById(R.id.region_listView);
        // The region popup's second row sets a 5 km distance; the click goes to the row's name
        // view, which holds the listener.
        regions.getAdapter().getView(1, null, regions).findViewById(R.id.tv_name).performClick();
        waitNames(TIANHE, ZHUJIANG);
        assertEquals("5", last().str("distance"));
        assertEquals("5KM", text(R.id.rb_site_region));

        View screen = popup(R.id.rb_screen);
        ((CheckBox) screen.findViewById(R.id.cb_xsmftc)).setChecked(true);
        screen.findViewById(R.id.confirm).performClick();
        waitNames(TIANHE);
        assertEquals("true", last().str("freeParking"));
        assertTrue(((CheckBox) view(R.id.cb_parkings)).isChecked());
    }

    @Test
    public void anEmptyOrRefusedListShowsThePrompt() throws Exception {
        start();
        waitNames(TIANHE, ZHUJIANG, BAIYUN);
        click(R.id.cb_times);// nothing within 15 minutes of the default position
        idleUntil(() -> view(R.id.ll_show).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.lv_sitelist).getVisibility());

        // An unknown seller number makes the server refuse the request, and the page then shows
        // the server's message in the prompt.
        com.example.nzkjcdz.constant.RequestURLTwo.sellerNo = "nobody";
        // This second click unchecks the arrival-time box, so the only thing that stops this
        // request is the seller number.
        click(R.id.cb_times);
        idleUntil(() -> "商户不存在".equals(text(R.id.tv_prompt)));
        assertEquals(View.VISIBLE, view(R.id.ll_show).getVisibility());
    }

    void popupAd() {
        // Adds one ad to the server: region, title, image and link. The dialog's banner should
        // turn the link and title into an EventActivity start.
        standIn.server.area(SiteListApi.class).popups.add(new String[]{"全国", "充值有礼", "http://127.0.0.1/popup1.png", "http://127.0.0.1/recharge.html"});
    }

    @Test
    public void bannersAndThePopupAdOpenTheirPages() {
        popupAd();
        start();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.banne) != null);
        // The dynamics query sends the current city name as address, and 广州市 is what the page
        // starts with here.
        assertEquals("广州市", standIn.server.last("queryDynamicsActivity").str("address"));
        // the 活动 tab asks the same interface for type 2
        assertTrue(standIn.server.received().stream().anyMatch(c -> c.name.equals("dynamicsActivityModel") && "1".equals(c.str("type"))));

        Dialog ad = ShadowDialog.getLatestDialog();
        // Position 0 is the only ad; its link and title become the url and title extras.
        clickBanner(ad.findViewById(R.id.banne), 0);
        Intent intent = nextStarted();
        assertEquals(EventActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/recharge.html", intent.getStringExtra("url"));
        assertEquals("充值有礼", intent.getStringExtra("title"));
        ad.findViewById(R.id.iv_close).performClick();
        assertFalse(ad.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() == ad);// no balance known: no prompt

        Banner banner = view(R.id.banner_notice);
        // Waits until the notice banner's pager holds both banners from the server before clicking
        // them.
        idleUntil(() -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 2);
        clickBanner(banner, 0);
        assertEquals("http://127.0.0.1/event1.html", nextStarted().getStringExtra("url"));
        clickBanner(banner, 1);// no link: the picture itself
        intent = nextStarted();
        assertEquals(LookBigPictureActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList("http://127.0.0.1/banner2.png"), intent.getStringArrayListExtra("image_urls"));
        // The picture goes over as a one-item list, with the banner's position as the index.
        assertEquals(1, intent.getIntExtra("image_index", -1));
    }

    @Test
    public void aBalanceBelowTheThresholdOffersARecharge() {
        // The threshold is set above the member's balance so the recharge prompt must come up.
        standIn.server.area(SiteListApi.class).lowBalance = 20000;// 张三 has 150.00
        popupAd();// the prompt comes when the ad is closed
        start("13800000001");
        // the ad is up, and the page has read the balance and the threshold from their replies
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_close) != null
                && !"".equals(org.robolectric.util.ReflectionHelpers.getField(page, "accblance"))
                && !"".equals(org.robolectric.util.ReflectionHelpers.getField(page, "configurationValue")));
        Dialog ad = ShadowDialog.getLatestDialog();
        idleFor(500);
        ad.findViewById(R.id.iv_close).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != ad && prompt.isShowing());
        // The threshold 20000 appears in the prompt as 200.00元.
        assertTrue(((TextView) prompt.findViewById(R.id.tv_vu_des)).getText().toString().contains("200.00元"));
        prompt.findViewById(R.id.ok_btn).performClick();
        assertEquals("com.example.nzkjcdz.ui.money.activity.PayActivity", nextStarted().getComponent().getClassName());
    }

    String opens(int id) throws Exception {
        click(id);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns the class name with everything up to the last dot removed, or null when the
        // click started no activity.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void shortcutsAskForLoginThenOpenTheirScreens() throws Exception {
        start();
        for (int id : new int[]{R.id.rl_recharge, R.id.rl_collect, R.id.rl_order, R.id.rl_subscribe}) {
            // While signed out, each of these shortcuts redirects to LoginActivity.
            assertEquals(LoginActivity.class.getSimpleName(), opens(id));
        }
        assertEquals("SearchActivity", opens(R.id.tv_list_key));
        assertEquals("MsgActivity", opens(R.id.iv_notice));
        assertEquals(CityPickerActivity.class.getSimpleName(), opens(R.id.tv_city_name));

        standIn.signIn("13800000001");
        // An empty DataBean is enough for the shortcuts to proceed. Changing memberType on this
        // same object later changes the next recharge click, so App keeps reading the instance set
        // here.
        PersonInfoTwo info = new PersonInfoTwo();// as the "我的" tab loads it
        info.data = new PersonInfoTwo.DataBean();
        App.getInstance().setPersonInfoTwo(info);
        assertEquals("PayActivity", opens(R.id.rl_recharge));
        assertEquals("CollectionActivity", opens(R.id.rl_collect));
        assertEquals("OrderActivity", opens(R.id.rl_order));
        assertEquals("MyBespeakActivity", opens(R.id.rl_subscribe));
        // memberType 2 makes the recharge shortcut refuse with a toast and start nothing.
        info.data.memberType = 2;
        assertNull(opens(R.id.rl_recharge));
        assertEquals("车队会员无需充值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedLoginOpensAGunFromTheListWithoutTheMyTab() {
        // Writing the token and phone into shared preferences before start gives a saved login, so
        // the app signs in on launch without signIn.
        String token = standIn.server.data.signIn(standIn.server.data.memberByPhone("13800000001"));
        SPUtils.setSharedStringData(App.getInstance(), "token", token);
        SPUtils.setSharedStringData(App.getInstance(), "PhoneNo", "13800000001");
        start();
        waitNames(TIANHE, ZHUJIANG, BAIYUN);
        // The app loads the member info itself here, and the gun screen needs it to show the pay
        // type.
        idleUntil(() -> App.getInstance().getPersonInfoTwo() != null);
        ListView list = view(R.id.lv_sitelist);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        SiteDetailActivity site = Robolectric.buildActivity(SiteDetailActivity.class, nextStarted()).setup().visible().get();
        site.findViewById(R.id.rb_site_electric).performClick();
        // Gives the pager 600 ms to scroll to the guns tab before its list is looked up.
        idleFor(600);
        RecyclerView guns = null;
        for (Fragment f : site.getSupportFragmentManager().getFragments()) {
            if (f instanceof SiteElectricFragment123) {
                guns = f.getView().findViewById(R.id.recyclerView);
            }
        }
        // The lambda below needs an effectively final copy of guns.
        RecyclerView rv = guns;
        idleUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        TerminalDetailsActivity gun = Robolectric.buildActivity(TerminalDetailsActivity.class, nextStarted()).setup().visible().get();
        idleFor(300);
        // With member info from the saved login, the gun screen shows 个人钱包 as the pay type.
        assertEquals("个人钱包", ((TextView) gun.findViewById(R.id.tv_pay_type)).getText().toString());
    }

    @Test
    public void aPickedCityReloadsTheListAndStays() throws Exception {
        start();
        waitNames(TIANHE, ZHUJIANG, BAIYUN);
        click(R.id.tv_city_name);
        Intent intent = nextStarted();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, intent).setup().visible().get();
        // Lets the picker's delayed startup requests run before waiting for its two cities.
        idleFor(400);
        ListView cities = picker.findViewById(R.id.lv_city);
        idleUntil(() -> cities.getAdapter().getCount() == 2);
        // Row 1 is 深圳市; the tab label, the dynamics query's address and the list all switch to it.
        cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);

        assertEquals("深圳市", text(R.id.tv_city_name));
        idleUntil(() -> "深圳市".equals(standIn.server.last("queryDynamicsActivity").str("address")));
        idleUntil(() -> view(R.id.ll_show).getVisibility() == View.VISIBLE);// no stations there
        // Picks are stored in the SelectedCityInfo table. Exactly one row means a new pick
        // replaces the old one, as the second pick back to 广州市 confirms.
        List<SelectedCityInfo> saved = App.getInstance().daoSession.getSelectedCityInfoDao().loadAll();
        assertEquals(1, saved.size());
        assertEquals("深圳市", saved.get(0).getName());

        cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
        waitNames(TIANHE, ZHUJIANG, BAIYUN);
        assertEquals("广州市", App.getInstance().daoSession.getSelectedCityInfoDao().loadAll().get(0).getName());
    }

    /** The 地图 tab showing its list (not the map), once the list has its rows. */
    SiteListThreeFragment mapTabList() {
        ((RadioGroup) home.findViewById(R.id.rg_home)).getChildAt(1).performClick();
        // Gives the tab switch 400 ms so the map tab's fragment is attached and has sent its
        // requests.
        idleFor(400);
        SiteListThreeFragment sites = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SiteListThreeFragment) {
                sites = (SiteListThreeFragment) f;
            }
        }
        // rb_home switches the map tab from its map to its list.
        sites.getView().findViewById(R.id.rb_home).performClick();
        ListView list = sites.getView().findViewById(R.id.lv_sitelist);
        idleUntil(() -> list.isShown() && list.getAdapter().getCount() == 3);
        return sites;
    }

    /** The 地图 tab list's requests so far (the map's own ask no arrival time). */
    List<Call> mapListCalls() {
        List<Call> calls = new ArrayList<>();
        for (Call call : standIn.server.received()) {
            // The map tab list's requests carry arrivalTime and no areaId, the map's own lack
            // arrivalTime, and the home list's carry areaId, so this filter keeps only the first
            // kind.
            if (call.name.startsWith("pageStation") && call.fields.has("arrivalTime") && call.str("areaId") == null) {
                calls.add(call);
            }
        }
        return calls;
    }

    @Test
    public void theMapTabDropsThePickedArrivalTimeWhenItsBoxIsUnchecked() {
        start();
        View tab = mapTabList().getView();
        tab.findViewById(R.id.rb_screen).performClick();
        View screen = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.GridView times = screen.findViewById(R.id.gv_yysc);
        // Grid item 1 is the 15 minute choice; its click goes to the inner ll_item_time view.
        times.getAdapter().getView(1, null, times).findViewById(R.id.ll_item_time).performClick();// 15分钟
        screen.findViewById(R.id.confirm).performClick();
        CheckBox within = tab.findViewById(R.id.cb_times);
        // Confirming must both check the tab's box and send arrivalTime 15; the size is counted
        // only after both hold.
        idleUntil(() -> within.isChecked() && "15".equals(mapListCalls().get(mapListCalls().size() - 1).str("arrivalTime")));
        int asked = mapListCalls().size();
        within.performClick();
        idleUntil(() -> mapListCalls().size() > asked);
        // Unchecking the box must send an empty arrivalTime instead of repeating the picked 15.
        assertEquals("", mapListCalls().get(mapListCalls().size() - 1).str("arrivalTime"));
    }

    @Test
    public void anEmptyFirstPageEmptiesTheMapTabList() {
        start("13800000001");
        View tab = mapTabList().getView();
        tab.findViewById(R.id.cb_times).performClick();// nothing within 15 minutes of the default position
        idleUntil(() -> tab.findViewById(R.id.tv_prompt).getVisibility() == View.VISIBLE);
        // The empty first page must clear the adapter as well as show the prompt.
        assertEquals(0, ((ListView) tab.findViewById(R.id.lv_sitelist)).getAdapter().getCount());
    }

    @Test
    public void theMapTabShowsTheSitesAsMarkersAndAsAList() {
        start();
        RadioGroup tabs = home.findViewById(R.id.rg_home);
        // The first tab is labelled 首页, and the second child is the map tab.
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        tabs.getChildAt(1).performClick();
        idleFor(400);
        SiteListThreeFragment sites = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SiteListThreeFragment) {
                sites = (SiteListThreeFragment) f;
            }
        }
        assertTrue(sites.isVisible());
        // Switching tabs hides the home fragment rather than removing it.
        assertTrue(page.isHidden());
        // The map fragment sits in site_frame under the map tab's child fragment manager; it holds
        // one marker per listed site.
        AMapFragment map = (AMapFragment) sites.getChildFragmentManager().findFragmentById(R.id.site_frame);
        idleUntil(() -> map.markers.size() == 3);

        sites.getView().findViewById(R.id.bt_city).performClick();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, nextStarted()).setup().visible().get();
        idleFor(400);
        ListView cities = picker.findViewById(R.id.lv_city);
        idleUntil(() -> cities.getAdapter().getCount() == 2);
        cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);// 深圳市: no stations there
        // Picking 深圳市 clears every marker, and picking 广州市 again brings back all three.
        idleUntil(() -> map.markers.isEmpty());
        cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
        idleUntil(() -> map.markers.size() == 3);

        sites.getView().findViewById(R.id.rb_home).performClick();// the list instead of the map
        ListView list = sites.getView().findViewById(R.id.lv_sitelist);
        idleUntil(() -> list.isShown() && list.getAdapter().getCount() == 3);
    }
}
