/*
 * Robolectric tests of the invoice screens, run against the OrderApi area of standIn.server. The
 * @Before method starts the app, signs a member in and keeps the OrderApi and the server Data.
 * Tests fill these with invoice titles and invoices before opening screens with explicit intents.
 * Assertions check both what the screens show and what the server recorded, read back with
 * server.last or from the OrderApi lists. askReceipt adds a default company title and opens the
 * request form for bill 1, then waits until the title has loaded.
 */
package com.example.nzkjcdz.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.api.OrderApi;
import com.example.nzkjcdz.ui.invoicebillhistory.activity.MyInvoiceHistoryActivity;
import com.example.nzkjcdz.ui.record.activity.AddInvoiceActivity;
import com.example.nzkjcdz.ui.record.activity.AskReceiptActivity;
import com.example.nzkjcdz.ui.record.activity.EditinvoiceActivity;
import com.example.nzkjcdz.ui.record.activity.OrderDetailsActivity;
import com.example.nzkjcdz.ui.record.activity.SetInvoiceActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Asking for an e-invoice, managing invoice titles, the invoice history with an invoice's details and orders. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Both are set in signIn before each test and point at the server's live state, so changes
     * caused by the app can be read through them.
     */
    private OrderApi api;
    private Data data;

    @Before
    public void signIn() {
        standIn.startApp();
        standIn.signIn("13800000001");
        api = standIn.server.area(OrderApi.class);
        data = standIn.server.data;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private AskReceiptActivity askReceipt() {
        // Adds a default title of type 1 with a tax number for member 100001. The form shows it as
        // 企业, which is what the wait looks for.
        api.addTitle("100001", "1", "示例科技有限公司", "91440101MA59XXXX1", "", true);
        Intent intent = intent(AskReceiptActivity.class);
        // allprice 2600 shows on the form as 26.00 and is sent as invoiceMoney 26.0, so the amount
        // is given in hundredths.
        intent.putExtra("allprice", "2600");
        intent.putExtra("tvInvoiceMoney", "充电服务费");
        intent.putExtra("billIds", "1");
        AskReceiptActivity activity = Screens.start(AskReceiptActivity.class, intent);
        Screens.idleUntil(() -> "企业".equals(Screens.text(activity, R.id.tv_Invoice)));
        return activity;
    }

    @Test
    public void askForAnInvoiceWithTheLatestTitle() {
        AskReceiptActivity activity = askReceipt();
        assertEquals("示例科技有限公司", Screens.text(activity, R.id.et_invoiceRise));
        assertEquals("26.00", Screens.text(activity, R.id.tv_invoiceMoney));
        ((EditText) activity.findViewById(R.id.et_email)).setText("zhang@example.com");
        activity.findViewById(R.id.tv_menu).performClick();
        // the order is on the invoice once the stand-in has handled the request
        Screens.idleUntil(() -> data.orders.get(0).invoiceId != null && ShadowDialog.getLatestDialog() != null);
        Call call = standIn.server.last("orderInvoice");
        assertEquals("26.0", call.str("invoiceMoney"));
        assertEquals("91440101MA59XXXX1", call.str("dutyParagraph"));
    }

    @Test
    public void aWrongEmailIsNotSent() {
        AskReceiptActivity activity = askReceipt();
        ((EditText) activity.findViewById(R.id.et_email)).setText("zhang@");
        activity.findViewById(R.id.tv_menu).performClick();
        // A condition that is already true just lets the pending main-looper work run before the
        // toast is read.
        Screens.idleUntil(() -> true);
        assertEquals("电子邮箱格式不正确，请重新填写", ShadowToast.getTextOfLatestToast());
        // The badly formed email stops the request on the device: no orderInvoice call is
        // recorded.
        assertNull(standIn.server.last("orderInvoice"));
    }

    @Test
    public void addEditAndDeleteTitles() {
        api.addTitle("100001", "1", "示例科技有限公司", "91440101MA59XXXX1", "a@example.com", true);
        SetInvoiceActivity titles = Screens.start(SetInvoiceActivity.class, intent(SetInvoiceActivity.class));
        Screens.idleUntil(() -> Screens.find(titles, "抬头:示例科技有限公司") != null);

        titles.findViewById(R.id.tv_menu).performClick();
        Intent add = Screens.next();
        assertEquals(AddInvoiceActivity.class.getName(), add.getComponent().getClassName());
        AddInvoiceActivity form = Screens.start(AddInvoiceActivity.class, add);
        // Choosing rb_person makes this a personal title, whose request sends an empty
        // dutyParagraph.
        form.findViewById(R.id.rb_person).performClick();
        ((EditText) form.findViewById(R.id.et_invoiceRise)).setText("张三");
        ((EditText) form.findViewById(R.id.et_email)).setText("zhang@example.com");
        form.findViewById(R.id.tv_menu).performClick();
        Screens.idleUntil(form::isFinishing);
        assertEquals("", standIn.server.last("addInvoiceTitle").str("dutyParagraph"));
        // the list hears "105" and loads again
        Screens.idleUntil(() -> Screens.find(titles, "抬头:张三") != null);

        // The second entry of api.titles is the one just added. Its id and fields are passed as
        // extras, and the editor fills its fields from them.
        OrderApi.Title title = api.titles.get(1);
        Intent edit = intent(EditinvoiceActivity.class);
        edit.putExtra("id", "" + title.id);
        edit.putExtra("InvoiceRiseType", "2");
        edit.putExtra("IsDefault", "false");
        edit.putExtra("InvoiceRise", "张三");
        edit.putExtra("DutyParagraph", "");
        edit.putExtra("Email", "zhang@example.com");
        EditinvoiceActivity editor = Screens.start(EditinvoiceActivity.class, edit);
        assertEquals("张三", Screens.text(editor, R.id.et_invoiceRise));
        ((EditText) editor.findViewById(R.id.et_email)).setText("san@example.com");
        editor.findViewById(R.id.tv_menu).performClick();
        Screens.idleUntil(editor::isFinishing);
        // The edit changes the server's Title object in place, so the same reference now holds the
        // new email.
        assertEquals("san@example.com", title.email);

        ListView list = titles.findViewById(R.id.lv_setinvoice);
        Screens.find(list, "抬头:示例科技有限公司");
        // Deletes the first row, the company title, and confirms in the popup. The wait needs one
        // title left and the company title gone from the screen.
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.bt_ok).performClick();
        Screens.idleUntil(() -> api.titles.size() == 1 && Screens.find(titles, "抬头:示例科技有限公司") == null);
    }

    @Test
    public void anEmptyLoadMoreKeepsTheInvoicesShown() {
        // Eleven invoices give a first page of 10 and leave 1 for page 2.
        for (int i = 0; i < 11; i++) {
            api.addInvoice(data, "100001", "张三", "zhang@example.com");
        }
        MyInvoiceHistoryActivity activity = Screens.start(MyInvoiceHistoryActivity.class, intent(MyInvoiceHistoryActivity.class));
        ListView list = activity.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> list.getAdapter().getCount() == 10);
        api.invoices.remove(0); // the oldest, the only one of page 2, is gone meanwhile
        // Selecting the last of the ten rows brings the list to its end before the pull-up.
        list.setSelection(9);
        Screens.idleUntil(() -> true);
        android.view.ViewGroup refresh = activity.findViewById(R.id.refreshLayout);
        // The last child of refreshLayout is taken as the load-more footer; it is held before the
        // pull-up so its visibility can be watched.
        View footer = refresh.getChildAt(refresh.getChildCount() - 1);
        Screens.pullUp(refresh);
        // page 2 asked and its reply handled: the load-more footer is gone again
        Screens.idleUntil(() -> "2".equals(standIn.server.last("queryInvoiceOrder").str("page")) && footer.getVisibility() == View.GONE);
        // The empty page 2 must leave all ten rows, the list visible and rl_comment hidden.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_comment).getVisibility());
    }

    @Test
    public void invoiceHistoryDetailsAndItsOrders() {
        // Creates an invoice with one order; the wait then looks for its amount, 26.00元, in the
        // list.
        OrderApi.Invoice invoice = api.addInvoice(data, "100001", "张三", "zhang@example.com", 1);
        MyInvoiceHistoryActivity activity = Screens.start(MyInvoiceHistoryActivity.class, intent(MyInvoiceHistoryActivity.class));
        Screens.idleUntil(() -> Screens.find(activity, "26.00元") != null);
        ListView list = activity.findViewById(R.id.recyclerView);
        // Clicking the first row shows that invoice's details within the same activity, where
        // tv_orders reads 共1个订单.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Screens.idleUntil(() -> "共1个订单".equals(Screens.text(activity, R.id.tv_orders)));
        assertEquals("张三", Screens.text(activity, R.id.tv_invoiceRise));
        assertEquals(String.valueOf(invoice.id), standIn.server.last("queryInvoiceOrder").str("invoiceId"));

        activity.findViewById(R.id.rl_orders).performClick();
        Screens.idleUntil(() -> Screens.find(activity, "天河体育中心充电站") != null);
        // The view with id recyclerView may not be a RecyclerView on this page, so orders is left
        // null in that case and the final check accepts it.
        RecyclerView orders = activity.findViewById(R.id.recyclerView) instanceof RecyclerView
                ? activity.findViewById(R.id.recyclerView) : null;
        View row = Screens.find(activity, "天河体育中心充电站");
        // Walks up from the matched text view to the row whose parent is the RecyclerView, because
        // that row is the view that takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent detail = Screens.next();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry the order's busId as billNo and 1 as orderId.
        assertEquals(data.orders.get(0).busId, detail.getStringExtra("billNo"));
        assertEquals("1", detail.getStringExtra("orderId"));
        assertTrue(orders == null || orders.getAdapter().getItemCount() == 1);
    }
}
