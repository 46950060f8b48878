/*
 * Covers customer service, the FAQ pages, the invitation web page, member levels and the
 * vending-machine shop. Each screen is opened directly with open() after startApp, not reached
 * through menus. Requests and data come from the StandIn rule's server and its HelpApi area. The
 * shop test follows the longest path: settlement, repeated order-state polls with the looper moved
 * forward by hand, then the bill fragment, the member's balance and the product stock.
 */
package com.example.nzkjcdz.help;

import static com.example.nzkjcdz.community.Screens.click;
import static com.example.nzkjcdz.community.Screens.next;
import static com.example.nzkjcdz.community.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.community.Screens;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.server.api.HelpApi;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.invitefriends.activity.InviteFriendsActivity;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.memberrule.activity.MemberRuleActivity;
import com.example.nzkjcdz.ui.question.activity.NotChargingActivity;
import com.example.nzkjcdz.ui.question.activity.QuestionActivity;
import com.example.nzkjcdz.ui.question.activity.RequestrefundActivity;
import com.example.nzkjcdz.ui.question.activity.StopChargingActivity;
import com.example.nzkjcdz.ui.record.fragment.ShoppingBillFragment;
import com.example.nzkjcdz.ui.shopping.activity.ShoppingActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Customer service and the FAQ, inviting friends, member levels, the vending-machine shop. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // Built, made visible and settled, so the screen's delayed first request has gone out
        // before the caller checks.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        Screens.settle();
        return activity;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void customerServiceDialsAndOpensTheFaqPages() {
        standIn.startApp();
        KfActivity kf = open(KfActivity.class, intent(KfActivity.class));
        assertEquals(Constants.TELEPHONE, text(kf.getWindow().getDecorView(), R.id.tv_phone));
        // The phone row only starts an ACTION_DIAL intent for Constants.TELEPHONE; no call is
        // placed.
        click(kf.findViewById(R.id.rl_phone));
        Intent dial = StandIn.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Constants.TELEPHONE, dial.getDataString());

        click(kf.findViewById(R.id.rl_question));
        QuestionActivity faq = next(QuestionActivity.class);
        // Parallel arrays: row i opens pages[i], whose title must read titles[i], and its back
        // button finishes it.
        int[] rows = {R.id.rl_one, R.id.rl_Stopcharging, R.id.rl_Requestrefund};
        Class<?>[] pages = {NotChargingActivity.class, StopChargingActivity.class, RequestrefundActivity.class};
        String[] titles = {"充不上电的是什么情况?", "如何停止充电?", "如何申请退款?"};
        for (int i = 0; i < rows.length; i++) {
            click(faq.findViewById(rows[i]));
            // asSubclass turns the Class<?> from the array into an Activity type that next
            // accepts.
            android.app.Activity page = next(pages[i].asSubclass(android.app.Activity.class));
            assertEquals(titles[i], text(page.getWindow().getDecorView(), R.id.tv_title));
            click(page.findViewById(R.id.iv_back));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void everyFaqRowOpensItsPage() {
        standIn.startApp();
        QuestionActivity faq = open(QuestionActivity.class, intent(QuestionActivity.class));
        // The FAQ rows are taken as all children of rl_one's parent: there must be 18, and every
        // one must start some activity.
        ViewGroup list = (ViewGroup) faq.findViewById(R.id.rl_one).getParent();
        assertEquals(18, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            click(list.getChildAt(i));
            assertNotNull("row " + i, StandIn.nextStarted());
        }
    }

    @Test
    public void invitationPageLoadsWithItsBridgeAndSharesTellWhatFailed() throws Exception {
        standIn.startApp();
        standIn.signIn("13800000001");
        InviteFriendsActivity invite = open(InviteFriendsActivity.class, intent(InviteFriendsActivity.class));
        WebView web = invite.findViewById(R.id.web_view);
        StandIn.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded address ends with the signed-in member's number as memberNo.
        assertEquals("http://127.0.0.1/invite/index.html?memberNo=100001", shadowOf(web).getLastLoadedUrl());

        // The JavaScript interface registered as "android" is called by reflection, the way the
        // page's script would call it.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        bridge.getClass().getMethod("WeChatconversationlist").invoke(bridge);
        Screens.settle();
        // Sharing first asks the page for getUrl(); answering with the string "null" makes the
        // share stop with a toast.
        assertEquals("getUrl()", shadowOf(web).getLastEvaluatedJavascript());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        Screens.settle();
        assertEquals("分享失败,Url为空!", Screens.toast());

        bridge.getClass().getMethod("ShareToQQFriends").invoke(bridge); // QQ is not there: the screen says so
        StandIn.idleUntil(() -> "分享到QQ好友失败!".equals(Screens.toast()));
    }

    @Test
    public void invitationWithoutLoginShowsTheServersAnswer() {
        standIn.startApp();
        InviteFriendsActivity invite = open(InviteFriendsActivity.class, intent(InviteFriendsActivity.class));
        // Not signed in: the server's expired-login message appears as a toast and the web view
        // never loads a URL.
        StandIn.idleUntil(() -> "登录已失效,请重新登录".equals(Screens.toast()));
        assertEquals(null, shadowOf((WebView) invite.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void memberLevelsShowPointsToTheNextLevel() {
        standIn.startApp();
        standIn.signIn("13800000001");
        MemberRuleActivity rule = open(MemberRuleActivity.class, intent(MemberRuleActivity.class));
        RecyclerView cards = rule.findViewById(R.id.recyclerview);
        StandIn.idleUntil(() -> cards.getAdapter().getItemCount() == 5);
        assertEquals("消费1元获得1消费积分", text(rule.getWindow().getDecorView(), R.id.tv_redeemPoints));
        // The card at position 1 is bound by hand because it may not be laid out; with 1200
        // points, 3800 more reach the next level, a threshold of 5000.
        RecyclerView.ViewHolder gold = cards.getAdapter().createViewHolder(cards, cards.getAdapter().getItemViewType(1));
        cards.getAdapter().bindViewHolder(gold, 1);
        assertEquals("积分值1200距白金会员还需3800积分", text(gold.itemView, R.id.tv_currentIntegral));
    }

    @Test
    public void shopSettlesPollsTheMachineAndShowsTheOrder() {
        standIn.startApp();
        standIn.signIn("13800000001");
        // The member type is set on App before the shop opens; Gson parses the unquoted keys.
        App.getInstance().setPersonInfoTwo(new Gson().fromJson("{code:0,data:{memberType:0}}", PersonInfoTwo.class));
        ShoppingActivity shop = open(ShoppingActivity.class, intent(ShoppingActivity.class).putExtra("deviceNo", HelpApi.MACHINE));
        RecyclerView goods = shop.findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> goods.getAdapter().getItemCount() == 3 && goods.getChildCount() == 3);

        click(shop.findViewById(R.id.bt_settlement));
        // Settling with nothing chosen is refused with a toast and no request.
        assertEquals("请先选择需要购买的商品!", Screens.toast());

        // Two of the first product and one of the second: 2 x 2.0 + 3.5 = 7.5 over 3 items, which
        // the bottom bar shows.
        Screens.clickRow(goods.getChildAt(0).findViewById(R.id.tv_plus));
        Screens.clickRow(goods.getChildAt(0).findViewById(R.id.tv_plus));
        Screens.clickRow(goods.getChildAt(1).findViewById(R.id.tv_plus));
        View bottom = (View) shop.findViewById(R.id.bt_settlement).getParent();
        assertEquals("￥7.5", text(bottom, R.id.tv_sum));
        assertEquals("共选择3件商品", text(bottom, R.id.tv_number));

        click(shop.findViewById(R.id.bt_settlement));
        StandIn.idleUntil(() -> standIn.server.last("queryProductOrderState") != null);
        assertEquals(3, standIn.server.last("productSettlement").fields.getAsJsonArray("productList").size());
        // the machine is still delivering: asked again 3 s later, then the order's details open
        StandIn.idleUntil(() -> {
            // Each check moves the main looper clock 500 ms forward, so the 3 s repeat poll comes
            // due and the bill fragment can be added.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shop.getSupportFragmentManager().findFragmentByTag("ShoppingBillFragment") != null;
        });
        assertTrue(shop.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShoppingBillFragment));
        // the bill: one line per product with its count and unit price
        android.widget.ListView bill = shop.getSupportFragmentManager().findFragmentByTag("ShoppingBillFragment").getView().findViewById(R.id.listView);
        StandIn.idleUntil(() -> bill.getAdapter().getCount() > 0);
        // Two bill lines for three units bought: lines are grouped by product, with count and unit
        // price.
        assertEquals(2, bill.getAdapter().getCount());
        View water = Screens.row(bill, 0), cola = Screens.row(bill, 1);
        assertEquals("矿泉水 x2 ￥2.0", text(water, R.id.tv_name) + " " + text(water, R.id.tv_number) + " " + text(water, R.id.tv_price));
        assertEquals("可乐 x1 ￥3.5", text(cola, R.id.tv_name) + " " + text(cola, R.id.tv_number) + " " + text(cola, R.id.tv_price));
        // The balance is kept in hundredths of the shown price: 15000 - 750 takes off the 7.5
        // total.
        assertEquals(15000 - 750, standIn.server.data.memberByPhone("13800000001").balance);
        assertEquals(3, standIn.server.area(HelpApi.class).products.get(0).amount);
    }
}
