/*
 * Drives AppointmentCarDetailsFragment inside a bare FragmentActivity. host() starts the app, lays
 * out activity_money and adds the fragment with a serialized AppointmentCarInfo. Each test then
 * types into the fragment's fields and clicks, running the main looper in between. One test books
 * a date from the picker and checks the form fields that the server's ReservationApi recorded. The
 * other walks the validation toasts in order (name, phone, time) and then opens the terms
 * fragment. The StandIn rule supplies the app, the sign-in and the server, so startApp must run
 * before any screen is built.
 */
package com.example.nzkjcdz.reservation;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.server.api.ReservationApi;
import com.example.nzkjcdz.ui.carrenting.bean.AppointmentCarInfo;
import com.example.nzkjcdz.ui.carrenting.fragment.AppointmentCarDetailsFragment;
import com.example.nzkjcdz.ui.carrenting.fragment.PrivacyTreatiesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** Booking a test drive (no screen of the app hosts it: hosted here as a screen's R.id.set would). */
@RunWith(RobolectricTestRunner.class)
public class TestDriveTest {

    /**
     * The rule is public so JUnit can apply it, and each test gets a new StandIn.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The activity is set up and made visible before setContentView, so R.id.set exists when the
     * transaction runs. commitNow adds the fragment synchronously, and idle() then runs work the
     * fragment posted while being created.
     */
    private FragmentActivity host() {
        standIn.startApp();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        activity.setContentView(R.layout.activity_money);
        // Only name is set on the car. The first test expects the fragment to show it as the
        // chosen model and to send it back as carType.
        AppointmentCarInfo car = new AppointmentCarInfo();
        car.name = "E300";
        Bundle args = new Bundle();
        args.putSerializable("appointmentCarInfo", car);
        AppointmentCarDetailsFragment fragment = new AppointmentCarDetailsFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.set, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idling before the click settles text that was set on views and any earlier posted work, so
     * the click handler reads current values.
     */
    private static void click(FragmentActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    @Test
    public void bookATestDrive() {
        standIn.signIn("13800000001");
        FragmentActivity activity = host();
        // The fragment puts its own label in front of the car's name, which host() set.
        assertEquals("已选车型:E300", ((TextView) activity.findViewById(R.id.tv_carType)).getText().toString());
        ((TextView) activity.findViewById(R.id.tv_name)).setText("张三");
        ((TextView) activity.findViewById(R.id.tv_phone)).setText("13912345678");
        // Tapping the time field opens a date picker dialog. Its positive button is clicked
        // without changing anything, so the default date is accepted, which the assertion below
        // expects to be today.
        click(activity, R.id.tv_time);
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picked date reaches the field through posted work, so the looper must run before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Uses the same pattern the field shows, so single-digit months and days come out
        // zero-padded, for example 03 rather than 3.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());

        click(activity, R.id.bt_confirm);
        ReservationApi api = standIn.server.area(ReservationApi.class);
        // The booking request is asynchronous, so the looper runs until ReservationApi has
        // recorded one booking.
        idleUntil(() -> api.drives.size() == 1);
        // Each recorded booking is a map of the request's form fields, keyed by parameter name.
        Map<String, String> drive = api.drives.get(0);
        assertEquals("张三", drive.get("name"));
        assertEquals("13912345678", drive.get("telephone"));
        assertEquals(today, drive.get("subscribeDate"));
        assertEquals("E300", drive.get("carType"));
        // the success dialog
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn) != null);
    }

    @Test
    public void fieldsAreCheckedAndTheTermsOpen() {
        // There is no sign-in here, because every refusal below happens before any request is
        // sent.
        FragmentActivity activity = host();
        // Each toast is read right after its click, which fixes the order of checks. An empty name
        // fails first; a 5-digit phone then passes the name check but fails the phone check.
        click(activity, R.id.bt_confirm);
        assertEquals("请输入姓名!", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.tv_name)).setText("张三");
        ((TextView) activity.findViewById(R.id.tv_phone)).setText("12345");
        click(activity, R.id.bt_confirm);
        assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.tv_phone)).setText("13912345678");
        click(activity, R.id.bt_confirm);
        assertEquals("请选择预约试驾时间!", ShadowToast.getTextOfLatestToast());
        // last gives null when no call of that name reached the server, which shows that none of
        // the three refusals sent a booking.
        assertEquals(null, standIn.server.last("reservationDrive"));

        activity.findViewById(R.id.tv_contract).performClick();
        // The terms screen is added by a fragment transaction, which only runs once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("PrivacyTreatiesFragment") instanceof PrivacyTreatiesFragment);
    }
}
