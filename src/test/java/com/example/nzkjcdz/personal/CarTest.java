/*
 * Robolectric tests of adding, editing and deleting a member's cars against the server data held
 * by the StandIn rule. signIn signs in a member and copies that member's vehicles into App's
 * PersonInfoTwo. car seeds a vehicle straight into the server data, so any test that needs the app
 * to see it calls personInfo again afterwards. The add screen loads brands into a ListView, then
 * the picked brand's types into a RecyclerView. Saving sends the car to the server and finishes
 * the screen, and assertions read the server's member object directly.
 */
package com.example.nzkjcdz.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.api.PersonalApi;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.personal.activity.AddCarActivity;
import com.example.nzkjcdz.ui.personal.activity.PersonalActivity;
import com.example.nzkjcdz.ui.personal.fragment.MyCarListFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;

/** My cars: add with the brand/type picker, edit from the list, delete; against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CarTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The server's own member object, so after a save the test sees the server state in its
     * vehicles list without another request.
     */
    private Data.Member member;

    private void signIn() {
        standIn.startApp();
        standIn.signIn("13800000001");
        member = standIn.server.data.memberByPhone("13800000001");
        personInfo();
    }

    /** The app's PersonInfoTwo holds the cars as getMemberInfo lists them. */
    private void personInfo() {
        // Serializes what PersonalApi.vehicles returns for the member and parses it into the app's
        // bean type, so the app holds the same shape a getMemberInfo reply would give. It is a
        // snapshot: later server changes are not seen until this runs again.
        PersonInfoTwo two = new PersonInfoTwo();
        two.data = new PersonInfoTwo.DataBean();
        Gson gson = new Gson();
        two.data.vehicles = gson.fromJson(gson.toJson(PersonalApi.vehicles(member)),
                new TypeToken<List<PersonInfoTwo.VehiclesBean>>() { }.getType());
        App.getInstance().setPersonInfoTwo(two);
    }

    private Data.Vehicle car(String plate, long productionTime) {
        // addVehicle attaches the new vehicle to the member; the fields below are set on that live
        // object and the same object is returned.
        Data.Vehicle car = standIn.server.data.addVehicle(member);
        car.plateNo = plate;
        car.brandId = "1";
        car.brandName = "比亚迪";
        car.carTypeId = "12";
        car.carTypeName = "秦PLUS";
        car.mileage = 500;
        // Tests pass 0 where the date does not matter.
        car.productionTime = productionTime;
        return car;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and clicks a row. */
    private static void pick(RecyclerView list, int position) {
        // A RecyclerView has no child rows until it is measured and laid out; an exact 480 by 800
        // size gives room for the rows used. getChildAt counts laid-out children, which match
        // adapter positions only while the list is not scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(position).performClick();
        idle();
    }

    private static void type(AppCompatActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private AppCompatActivity addCarScreen() {
        // modify false opens the screen in add mode; the edit and delete tests pass true with a
        // vehicle.
        return Robolectric.buildActivity(AddCarActivity.class, new Intent().putExtra("modify", false))
                .setup().visible().get();
    }

    /** Opens the car picker on the add-car screen and taps its first brand; returns the brand list. */
    private static ListView pickTheFirstBrand(AppCompatActivity add) {
        add.findViewById(R.id.et_car_type).performClick();
        idle();
        ListView brands = add.findViewById(R.id.lv_brand);
        // Waits until both brands from the server are listed.
        StandIn.idleUntil(() -> brands.getCount() == 2);
        // Clicks position 0 with a null view and id 0, which starts the type request for that
        // brand.
        brands.performItemClick(null, 0, 0);
        return brands;
    }

    @Test
    public void addsACarWithThePickedBrandAndType() {
        signIn();
        AppCompatActivity add = addCarScreen();
        pickTheFirstBrand(add);
        RecyclerView types = add.findViewById(R.id.recyclerview);
        // The first brand has two types on the server.
        StandIn.idleUntil(() -> types.getAdapter().getItemCount() == 2);
        pick(types, 0);
        idle();
        // The picked brand and type are joined with a hyphen in the type field.
        assertEquals("比亚迪-汉EV", ((TextView) add.findViewById(R.id.et_car_type)).getText().toString());
        type(add, R.id.et_car_phone, "粤A12345");
        // The mileage is typed with a decimal part, but the stored value read back below is 400.
        type(add, R.id.et_car_mileage, "400.5");
        // This radio button sets vehicleType to DianDong.
        add.findViewById(R.id.rb_dd).performClick();
        add.findViewById(R.id.bt_save).performClick();
        StandIn.idleUntil(add::isFinishing);
        Data.Vehicle car = member.vehicles.get(0);
        // The picked type's id and name were stored, and the car was not made the default one.
        assertEquals("粤A12345 11 汉EV 400 DianDong 0",
                car.plateNo + " " + car.carTypeId + " " + car.carTypeName + " " + car.mileage + " " + car.vehicleType + " " + car.defaultVehicle);
    }

    @Test
    public void backBeforeTheTypesArriveKeepsTheBrandList() {
        signIn();
        AppCompatActivity add = addCarScreen();
        ListView brands = pickTheFirstBrand(add);
        ((View) brands.getParent()).findViewById(R.id.iv_back).performClick(); // before the reply is handled
        // The app's OkHttp client is read by reflection so the test can tell when no calls are
        // running.
        okhttp3.OkHttpClient client = org.robolectric.util.ReflectionHelpers.getField(
                com.example.nzkjcdz.http.okhttp.OkHttpClientManager.getInstance(), "mOkHttpClient");
        // Once the server has the carBrandType call and the dispatcher is empty, the reply has
        // been posted to the main looper.
        StandIn.idleUntil(() -> standIn.server.last("carBrandType") != null && client.dispatcher().runningCallsCount() == 0);
        idle(); // the reply lands
        // A late reply must not show the type list again: the brand list and its title stay.
        assertEquals(View.VISIBLE, brands.getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.recyclerview).getVisibility());
        assertEquals("选择车型", ((TextView) ((View) brands.getParent()).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aPlateThatIsTakenIsRefused() {
        signIn();
        // Seeds the plate that is typed below, already owned by the member.
        car("粤B88888", 0);
        AppCompatActivity add = addCarScreen();
        add.findViewById(R.id.et_car_type).performClick();
        idle();
        ListView brands = add.findViewById(R.id.lv_brand);
        StandIn.idleUntil(() -> brands.getCount() == 2);
        // Picks the second brand, which has one type.
        brands.performItemClick(null, 1, 1);
        RecyclerView types = add.findViewById(R.id.recyclerview);
        StandIn.idleUntil(() -> types.getAdapter().getItemCount() == 1);
        pick(types, 0);
        idle();
        type(add, R.id.et_car_phone, "粤B88888");
        type(add, R.id.et_car_mileage, "300");
        add.findViewById(R.id.bt_save).performClick();
        // The server refuses the plate with this toast, and no second vehicle is added.
        StandIn.idleUntil(() -> "添加车辆失败,该车牌号已存在!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, member.vehicles.size());
    }

    /** The list's edit row opens the edit screen with the car; saving without a new date keeps the date. */
    @Test
    public void editsACarFromTheList() throws Exception {
        // The date is parsed in the default time zone; only the same millisecond value is compared
        // later, so the zone does not matter.
        long made = new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-01").getTime();
        signIn();
        Data.Vehicle car = car("粤C12345", made);
        // Called again because the car was added after signIn took its snapshot.
        personInfo();
        AppCompatActivity host = Robolectric.buildActivity(PersonalActivity.class).setup().visible().get();
        // commitNow runs the transaction at once, so the fragment's view exists before the looper
        // is idled.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.set, new MyCarListFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the fragment loads after 300 ms
        ListView list = host.findViewById(R.id.lv_mycar);
        StandIn.idleUntil(() -> list.getAdapter().getCount() == 1);
        // The row is built through the adapter, not from laid-out children, and its edit button is
        // clicked.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_et_car).performClick();
        Intent edit = StandIn.nextStarted();
        // Built from the Intent the list started, so it carries the car to edit.
        AppCompatActivity modify = Robolectric.buildActivity(AddCarActivity.class, edit).setup().visible().get();
        assertEquals("粤C12345", ((TextView) modify.findViewById(R.id.et_car_phone)).getText().toString());
        type(modify, R.id.et_car_mileage, "450");
        // The edit screen saves with btn_saveCar, not bt_save.
        modify.findViewById(R.id.btn_saveCar).performClick();
        StandIn.idleUntil(modify::isFinishing);
        assertEquals(450, car.mileage);
        // No new date was picked, so the production time is unchanged.
        assertEquals(made, car.productionTime);
    }

    @Test
    public void deletesACar() {
        signIn();
        car("粤D12345", 0);
        personInfo();
        // Builds the same kind of Intent the list sends for editing: modify true plus the app's
        // vehicle bean.
        Intent intent = new Intent().putExtra("modify", true)
                .putExtra("vehicleDtos", App.getInstance().getPersonInfoTwo().data.vehicles.get(0));
        AppCompatActivity modify = Robolectric.buildActivity(AddCarActivity.class, intent).setup().visible().get();
        modify.findViewById(R.id.iv_delete).performClick();
        idle();
        // The delete button asks for confirmation; ok sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        StandIn.idleUntil(modify::isFinishing);
        assertTrue(member.vehicles.isEmpty());
        // The plate no longer has an owner, so it can be added again.
        assertNull(standIn.server.data.plateOwner("粤D12345"));
    }
}
