/*
 * Lets the user edit or delete one saved vehicle. initData reads the vehicle passed in the host
 * activity's intent and fills the form. It also loads the car-type picture and installs watchers
 * that shape mileage input and re-enable the save button. Brand and type change only through a
 * CarEvent received over EventBus, so the fragment must register in initData and unregister in
 * onDestroyView. Saving validates the form and posts an update request tagged 1, and deleting
 * posts a request tagged 2. Both replies come back through resultSucess, which tells them apart by
 * that tag.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.personal.event.CarEvent;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.EditFilterUtils;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

//修改车辆
public class ModifyCarFragment extends BaseFragment implements BaseView {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_car_type)
    MaterialEditText et_car_type;
    @BindView(R.id.et_car_phone)
    MaterialEditText et_car_phone;
    @BindView(R.id.et_car_yer)
    MaterialEditText et_car_yer;
    @BindView(R.id.et_car_mileage)
    EditText et_car_mileage;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.btn_saveCar)
    Button btn_saveCar;
    @BindView(R.id.iv_car)
    ImageView iv_car;

    /**
     * Brand and type values sent on save. They are seeded from the passed vehicle and replaced by
     * onCarEvent, and an empty brandId blocks saving.
     */
    public String brandId, carTypeId;
    public String brandName, carTypeName;
    /**
     * True while the mileage filter excludes '.', so the filter is swapped only when the text
     * gains or loses its dot, not on every keystroke.
     */
    private boolean isDian=false;
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);
    //获取时间对象日历
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * The vehicle being edited. Its id is sent with both the update and the delete, so both need
     * initData to have run first.
     */
    private PersonInfoTwo.VehiclesBean vehicleDtos;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_modify_car;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        titleBar.setTitle("修改车辆");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        // The host activity must be started with a serializable "vehicleDtos" extra; without it
        // the next line throws on null.
        vehicleDtos = (PersonInfoTwo.VehiclesBean) getActivity().getIntent().getSerializableExtra("vehicleDtos");
        // Brand and type names are joined without a separator here, while onCarEvent joins them
        // with "-".
        et_car_type.setText(vehicleDtos.brandName + vehicleDtos.carTypeName);
        et_car_phone.setText(vehicleDtos.plateNo);
        et_car_mileage.setText(vehicleDtos.mileage);
        // productionTime holds epoch milliseconds as text. An empty value leaves the field blank,
        // and saving then stops at the production-year check.
        if (!TextUtils.isEmpty(vehicleDtos.productionTime)) {
            et_car_yer.setText(timeToString(Long.valueOf(vehicleDtos.productionTime)));
        }
        brandId = vehicleDtos.brandId;
        brandName = vehicleDtos.brandName;
        carTypeId = vehicleDtos.carTypeId;
        carTypeName = vehicleDtos.carTypeName;

        //显示车辆图片
        String Url = "http://" + RequestURLTwo.new_Url + "/pic/car/cartype/" + carTypeId + ".jpg";
        ImageLoader.getInstance().displayImage(Url, iv_car, ImageLoadUtils.getNormalOptions(R.mipmap.success_car));
        // Starts with digits and '.' allowed; the watcher below narrows this once a dot is
        // present.
        EditFilterUtils.onFilterAddSubtract(et_car_mileage, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '.'});
        et_car_mileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //里程数已包含小数点时不再允许输入小数点
                if (s.toString().contains(".")) {
                    if (!isDian) {
                        isDian = true;
                        EditFilterUtils.onFilterAddSubtract(et_car_mileage, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'});
                    }
                } else {
                    if (isDian) {
                        isDian = false;
                        EditFilterUtils.onFilterAddSubtract(et_car_mileage, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '.'});
                    }
                }
                //保留小数点后一位
                if (s.toString().contains(".")) {
                    // Digits after the dot = length - 1 - index of the dot. For "12.34" that is 5
                    // - 1 - 2 = 2, so the text is cut to "12.3" and the caret moves to the end.
                    // Setting the text fires this watcher again with the shortened value.
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") +2);
                        et_car_mileage.setText(s);
                        et_car_mileage.setSelection(s.length());
                    }
                }
                //只输入了.时前面补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_car_mileage.setText(s);
                    et_car_mileage.setSelection(2);
                }

                //以0开头时后面只能跟小数点
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    // For "05" the second character is not '.', so the text collapses back to "0"
                    // with the caret after it, while "0.5" passes.
                    et_car_mileage.setText(s.subSequence(0, 1));
                    et_car_mileage.setSelection(1);
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any mileage change, including the programmatic ones above, enables saving;
                // nothing in this class disables the button again.
                btn_saveCar.setEnabled(true);
            }
        });

        et_car_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A plate edit enables saving the same way.
                btn_saveCar.setEnabled(true);
            }
        });


    }

    @OnClick({R.id.ll_car_type, R.id.et_car_type, R.id.ll_car_yer, R.id.et_car_yer, R.id.btn_saveCar, R.id.iv_delete})
    @Override
    public void onClick(View view) {
        // iv_back is not in the @OnClick list; it arrives here because initData passed this
        // fragment as the title bar's back listener.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();

                break;
            case R.id.ll_car_type:
            case R.id.et_car_type:
                Utils.hideSoftKeyBoard(et_car_type, getActivity());
                // The choice is made in a fragment pushed on the back stack, and the result comes
                // back through onCarEvent.
                switchContentAndAddToBackStack(new CarTypeFrament(), "CarTypeFrament");
                break;
            case R.id.ll_car_yer:
            case R.id.et_car_yer:
                // Save is enabled before a date is picked, so dismissing the picker still leaves
                // it enabled.
                btn_saveCar.setEnabled(true);
                //弹出日期选择器
                showDatePickerDialog(getActivity(), 3, et_car_yer, calendar);
                break;
            case R.id.iv_delete:
                // Only the dialog's onSave sends the delete request; cancelling does nothing.
                final DialogUtils dialogUtils = new DialogUtils();
                dialogUtils.showDialog(getActivity(), "删除车辆", "确定要删除你的爱车么?", "删除", "取消");
                dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onSave() {
                        delCarInfoTwo();
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                break;
            case R.id.btn_saveCar:
                updateCarInfoTwo();
                break;
        }
    }

    /**
     * Date picked in this session, with the month already 1-based. date_year stays 0 until a date
     * is picked, which updateCarInfoTwo uses to mean no new date.
     */
    private int date_year;
    private int date_yue;
    private int data_day;

    //弹出日期选择器
    public void showDatePickerDialog(Activity activity, int themeResId, final TextView tv, Calendar calendar) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {// 绑定监听器
                // DatePicker months are 0-based, so 1 is added. Picking 5 March 2020 gives month 2
                // and the text "2020-3-5", with no zero padding.
                tv.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                date_year = year;
                date_yue = (month + 1);
                data_day = dayOfMonth;
            }
        }
                , calendar.get(Calendar.YEAR) // 传入年份
                , calendar.get(Calendar.MONTH) // 传入月份
                , calendar.get(Calendar.DAY_OF_MONTH) // 传入天数
        ).show();
    }

    private void updateCarInfoTwo() {
        if (date_year != 0) {//未选日期时保留原生产日期
            // Writes the picked date back into the field, because the field text, not these ints,
            // is what gets sent as productionTimeStr.
            et_car_yer.setText(date_year + "-" + date_yue + "-" + data_day);
        }
        // When no date was picked, this is the text made by timeToString in initData, which
        // includes the time of day.
        String productionTime = et_car_yer.getText().toString().trim();
        String plateNo = et_car_phone.getText().toString().trim();
        String mileage = et_car_mileage.getText().toString().trim();
        Utils.out("productionTime", productionTime);
        // Checks run in order and stop at the first failure with a toast. The order is brand,
        // plate present, plate length 7 to 8, plate pattern via Utils.isCarNo, production year,
        // mileage present, then mileage above 0.
        if (TextUtils.isEmpty(brandId)) {
            showToast("请选择汽车品牌!");
            return;
        }
        if (TextUtils.isEmpty(plateNo)) {
            showToast("请填写车牌号码!");
            return;
        }
        if (plateNo.length() < 7 || plateNo.length() > 8) {
            showToast("请输入正确的车牌!");
            return;
        }
        if (!Utils.isCarNo(plateNo)) {
            showToast("请输入正确的车牌!");
            return;
        }
        if (TextUtils.isEmpty(productionTime)) {
            showToast("请选择生产年份!");
            return;
        }
        if (TextUtils.isEmpty(mileage)) {
            showToast("请填写续航里程!");
            return;
        }
        // The watcher pads a lone dot, so "0." parses to 0.0 and is rejected here, while "0.5"
        // passes.
        if (Double.parseDouble(mileage) <= 0) {
            showToast("里程数必须大于0!");
            return;
        }

        // The update and delete URLs share host, port and API prefix and differ only in the
        // endpoint constant.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.updateCarInfo;
        Map<String, String> map = new HashMap<>();
        map.put("plateNo", plateNo);          //车牌号码
        map.put("brandId", brandId);        //车辆品牌ID
        map.put("brandName", brandName);    //车辆品牌名称
        map.put("carTypeName", carTypeName); //车辆车型名称
        map.put("carTypeId", carTypeId);    //车辆车型ID
        map.put("productionTimeStr", productionTime);
        map.put("mileage", "" + mileage);   //里程
        map.put("id", vehicleDtos.id);      //车编号
        // The last argument 1 is the tag that sends the reply to the update branch of
        // resultSucess; the token from App goes along as the header value.
        basePresenter.postRequesttoHead(getActivity(), url, true, map, "" + App.getInstance().getToken(), 1);
    }

    private void delCarInfoTwo() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.delCarInfo;
        Map<String, String> map = new HashMap<>();
        map.put("id", vehicleDtos.id);      //车编号
        // Tag 2 sends the reply to the delete branch of resultSucess.
        basePresenter.postRequesttoHead(getActivity(), url, true, map, "" + App.getInstance().getToken(), 2);
    }

    //品牌车型代码选中了
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarEvent(CarEvent carEvent) {
        btn_saveCar.setEnabled(true);
        brandId = carEvent.brandId;
        brandName = carEvent.brandName;
        carTypeId = carEvent.carTypeId;
        carTypeName = carEvent.carTypeName;
        et_car_type.setText(carEvent.brandName + "-" + carEvent.carTypeName);
        //显示车辆图片
        String Url = "http://" + RequestURLTwo.new_Url + "/pic/car/cartype/" + carTypeId + ".jpg";
        ImageLoader.getInstance().displayImage(Url, iv_car, ImageLoadUtils.getNormalOptions(R.mipmap.success_car));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initData; without it the bus would keep calling onCarEvent
        // after this fragment's views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 毫秒转换时间
     *
     * @param time long类型时间数据
     * @return 格式化后的时间字符串
     */
    public static String timeToString(long time) {
        // Formats epoch milliseconds in the device's default time zone and locale; 0 in UTC gives
        // "1970-01-01 00:00:00".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    @Override
    public void resultSucess(final int type, final String result) {
        // Replies can arrive off the main thread. A detached fragment has no activity, so the
        // reply is dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because the fragment can detach between
                // posting and running.
                if (getActivity() == null) {
                    return;
                }
                if (type == 1) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getInt throws if "code" is missing or not numeric; the catch below
                            // only logs, so the user sees no toast.
                            int code = jsonObject.getInt("code");
                            // On success, RefreshMyEvent is posted to the bus and the host
                            // activity closes.
                            if (code == 0) {
                                showToast("修改车辆成功");
                                EventBus.getDefault().post(new RefreshMyEvent(true));
                                getActivity().finish();
                            } else if (code == 2) {
                                LoadUtils.dissmissWaitProgress();
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else if (code == 99999) {
                                LoadUtils.dissmissWaitProgress();
                                UserUtils.clearUserStatus();
                                DialogUtils.showDialog(getContext(), "下线通知", "您的账号在另一地点登录，您已被迫下线!");
                            } else if (code == 41306) {
                                LoadUtils.dissmissWaitProgress();
                                showToast("修改车辆失败,该车牌号已存在!");
                            } else {
                                showToast("修改车辆失败,请稍后再试!");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (type == 2) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                showToast("成功");
                                EventBus.getDefault().post(new RefreshMyEvent(true));
                                getActivity().finish();
                            } else if (code == 99999) {
                                LoadUtils.dissmissWaitProgress();
                                UserUtils.clearUserStatus();
                                DialogUtils.showDialog(getContext(), "下线通知", "您的账号在另一地点登录，您已被迫下线!");
                            } else {
                                showToast("删除车辆失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void resultFailure(final int type, final String result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The failure text is shown as is, and concatenating with "" turns a null result
                // into the text "null".
                showToast("" + result);
            }
        });

    }
}
