/*
 * Builds the add-vehicle form and sends the entered car to the server. The brand and model arrive
 * through onCarEvent, the plate prefix comes from a province popup (Show), the production date
 * from a date picker, and the mileage box limits itself to one decimal place as the user types.
 * Those values stay in fields until onClick routes bt_save to saveCarTwo, which validates them,
 * posts a request tagged type 1 through basePresenter, and gets the answer back in resultSucess or
 * resultFailure. EventBus registration in initData is paired with unregistration in onDestroyView.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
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

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the BaseView for basePresenter, so the presenter reports request results back through
 * resultSucess and resultFailure.
 */
public class AddCarFragment extends BaseFragment implements BaseView {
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
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.bt_save)
    Button bt_save;
    @BindView(R.id.iv_car)
    ImageView iv_car;
    @BindView(R.id.rg_car_type)
    RadioGroup rg_car_type;
    @BindView(R.id.rg_vin)
    RadioGroup rg_vin;
    @BindView(R.id.et_vin)
    EditText et_vin;
    @BindView(R.id.tv_plate)
    TextView tv_plate;

    /**
     * Hold the last date picked, with the month stored one-based.
     */
    private int data_day, date_yue, date_year;
    /**
     * True while the mileage filter has been narrowed to digits only because the text already
     * contains a dot.
     */
    private boolean isDian = false;
    /**
     * Stays empty until a button in rg_car_type is checked, and is sent as it stands.
     */
    private String vehicleType = "";

    private BasePresenter basePresenter = new BasePresenter(getContext(), this);

    /**
     * Read once when the fragment is constructed, so the date picker always opens at that day
     * rather than at the last date picked.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * brandId stays null until onCarEvent fills it, and saveCarTwo refuses to save until then.
     */
    public String brandId;//品牌id
    public String brandName;//品牌名称
    public String carTypeId;//车型Id
    public String carTypeName;//车型名称


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_add_car;
    }


    @Override
    protected void initData() {
        // Must run before a CarEvent can reach onCarEvent, and is undone in onDestroyView so each
        // view lifetime registers only once.
        EventBus.getDefault().register(this);

        titleBar.setTitle("添加车辆");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        // The first filter allows digits and a dot; the text watcher below swaps it once a dot is
        // present.
        EditFilterUtils.onFilterAddSubtract(et_car_mileage, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0','.'});//过滤输入内容

        et_car_mileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //动态过滤小数的位数
                if (s.toString().contains(".")) {
                    if (!isDian) {
                        isDian = true;
                        EditFilterUtils.onFilterAddSubtract(et_car_mileage, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'});//过滤输入内容
                    }
                } else {
                    if (isDian) {
                        isDian = false;
                        EditFilterUtils.onFilterAddSubtract(et_car_mileage, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0','.'});//过滤输入内容
                    }
                }

                // Cuts the text to one decimal place: for "12.34", n = 5 - 1 - 2 = 2, so the text
                // becomes the first indexOf(".") + 2 = 4 characters, "12.3".
                if (s.toString().contains(".")){
                    int n=s.length()-1- s.toString().indexOf(".");
                    if (n>1){
                        s=s.toString().subSequence(0,
                                s.toString().indexOf(".")+2);
                        // setText runs this listener again; on that pass the text has one decimal,
                        // so nothing changes a second time.
                        et_car_mileage.setText(s);
                        et_car_mileage.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0.", and the cursor goes to index 2, just after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s ="0"+s;
                    et_car_mileage.setText(s);
                    et_car_mileage.setSelection(2);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rg_car_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other id leaves vehicleType unchanged.
                switch (i) {
                    case R.id.rb_dd:
                        vehicleType = "DianDong";
                        break;
                    case R.id.rb_hh:
                        vehicleType = "HunHeDongLi";
                        break;
                }
            }
        });

        rg_vin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_unbing:
                        // Clearing the text when binding is switched off makes saveCarTwo send an
                        // empty vin.
                        et_vin.setVisibility(View.GONE);
                        et_vin.setText("");
                        break;
                    case R.id.rb_bing:
                        et_vin.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Routes clicks from the views ButterKnife binds; the brand row and its text field open the
     * same screen, and the date row and its field open the same picker.
     */
    @Override
    @OnClick({R.id.ll_car_type, R.id.et_car_type, R.id.ll_car_yer, R.id.et_car_yer, R.id.bt_save, R.id.ll_plate})
    public void onClick(View view) {
        switch (view.getId()) {
            // iv_back is not in the @OnClick list, so this case runs only if another listener
            // passes that view here, such as the one given to titleBar.setBackOnClick.
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_car_type://车辆品牌
            case R.id.et_car_type:
                // Hides the keyboard before the brand screen is pushed onto the back stack, so
                // going back returns to this form with its entries kept.
                Utils.hideSoftKeyBoard(et_car_type, getActivity());
                switchContentAndAddToBackStack(new CarTypeFrament(), "CarTypeFrament");
                break;
            case R.id.ll_car_yer://生产时间
            case R.id.et_car_yer:
                showDatePickerDialog(getActivity(), 3, et_car_yer, calendar);
                break;
            case R.id.ll_plate://车牌号码
                Show();
                break;
            case R.id.bt_save:
                saveCarTwo();
                break;
        }
    }

    //选择省 信息
    private void Show() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_plate_msg, null);

        // The view must hold focus for the key listener below to receive the back key.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);//关键在此，获取焦点
        final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //使背景变暗
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the whole activity window while the popup is open; the dismiss listener sets it
        // back to 1.
        params.alpha = 0.4f;//这个透明度，
        getActivity().getWindow().setAttributes(params);

        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setContentView(view);
        // A colour of 0 is fully transparent, so only the inflated layout is visible.
        Drawable drawable = new ColorDrawable(0);
        mPopWindow.setBackgroundDrawable(drawable);

        //回复屏幕透明
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);

            }
        });
        //返回键关闭弹窗
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        GridView gridView = (GridView) view.findViewById(R.id.gv_yysc);
        // A grid position indexes straight into this array, so the order here is the order on
        // screen.
        final String[] mItems = {"粤", "京", "津",
                "沪", "渝", "冀", "豫", "云", "辽",
                "黑", "湘", "皖", "鲁", "新", "苏",
                "浙", "赣", "鄂", "桂", "甘", "晋",
                "蒙", "陕", "吉", "闽", "贵", "青",
                "藏", "川", "宁", "琼", "港", "澳", "台"};
        ArrayAdapter<String> deputyCategoryAdapter = new ArrayAdapter<String>(getContext(), R.layout.plate_item, mItems);
        deputyCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gridView.setAdapter(deputyCategoryAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Replaces the whole prefix, so picking again swaps the province rather than
                // adding to it.
                tv_plate.setText(mItems[position] + "");
                mPopWindow.dismiss();

            }
        });

        LayoutInflater inflaterss = LayoutInflater.from(getContext());
        View v = inflaterss.inflate(R.layout.fragment_site, null);
        //设置按钮 相对父类的位置
        mPopWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    /**
     * @param activity 调当前类时用，最好用Fragment调
     * @param daystyle 时间选择类型：年月日最小选择年月日
     * @param tv       传递数据 textview
     */
    public void showDatePickerDialog(Activity activity, int daystyle, final TextView tv, Calendar calendar) {
        // daystyle is passed in the slot where DatePickerDialog takes its theme.
        DatePickerDialog dialog = new DatePickerDialog(activity, daystyle, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so 1 is added before display and storage.
                tv.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                date_year = year;
                date_yue = month + 1;
                data_day = dayOfMonth;
            }
        }
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * 保存车辆信息
     */
    private void saveCarTwo() {
        String phoneNo, plateNo, productionTimeStr, mileage, vin;

        productionTimeStr = et_car_yer.getText().toString().trim();//生产时间
        phoneNo = et_car_phone.getText().toString().trim();//车牌
        mileage = et_car_mileage.getText().toString().trim();//里程数
        vin = et_vin.getText().toString().trim();//车架号

        // The plate is the province prefix from tv_plate plus the typed remainder; a one-character
        // prefix and six typed characters give 7.
        plateNo = tv_plate.getText().toString() + phoneNo;//车牌

        if (TextUtils.isEmpty(brandId)) {
            showToast("请选择汽车品牌!");
            return;
        }
        if (TextUtils.isEmpty(phoneNo)) {
            showToast("请填写车牌号码!");
            return;
        }

        // Only 7 or 8 characters pass, before the stricter pattern check in Utils.isCarNo.
        if (plateNo.length() < 7 || plateNo.length() > 8) {
            showToast("请输入正确的车牌!");
            return;
        }

        if (!Utils.isCarNo(plateNo)) {
            showToast("请输入正确的车牌!");
            return;
        }

        if (TextUtils.isEmpty(mileage)) {
            showToast("请填写续航里程!");
            return;
        }

        // Parsing is expected to succeed here because the mileage filter admits only digits and
        // one dot; "0." parses to 0 and is rejected.
        if (Double.parseDouble(mileage) <= 0) {
            showToast("里程数必须大于0!");
            return;
        }


        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.carImport;
        Map<String, Object> map = new HashMap();
        map.put("plateNo", "" + plateNo);
        map.put("brandId", "" + brandId);
        map.put("brandName", "" + brandName);
        map.put("carTypeName", "" + carTypeName);
        map.put("carTypeId", "" + carTypeId);
        map.put("productionTimeStr", "" + productionTimeStr);
        // Mileage is sent as an int, so the fraction is dropped: 12.5 is sent as 12.
        map.put("mileage", (int) Double.parseDouble(mileage));
        map.put("vehicleType", "" + vehicleType);
        map.put("vin", "" + vin);
        // Sends the login token with the request; the tag 1 is what resultSucess checks before
        // reading the reply.
        basePresenter.postRequesttoHead(getActivity(), url, true, map, "" + App.getInstance().getToken(), 1);

    }


    /**
     * Runs on the main thread, so it can set the text field and start the image load directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarEvent(CarEvent carEvent) {
        brandId = carEvent.brandId;
        brandName = carEvent.brandName;
        carTypeId = carEvent.carTypeId;
        carTypeName = carEvent.carTypeName;
        et_car_type.setText(carEvent.brandName + "-" + carEvent.carTypeName);

        // The picture is looked up by carTypeId, and R.mipmap.success_car is handed in through the
        // load options.
        String imageUrl = "http://" + RequestURLTwo.new_Url + "/pic/car/cartype/" + carTypeId + ".jpg";
        ImageLoader.getInstance().displayImage(imageUrl, iv_car, ImageLoadUtils.getNormalOptions(R.mipmap.success_car));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Moves to the UI thread before reading the reply, so the toasts, dialogs and finish run there
     * whatever thread calls back.
     */
    @Override
    public void resultSucess(int type, String result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1 && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        // Code 0 posts RefreshMyEvent before finishing the activity, so
                        // subscribers are told about the new car before this screen closes.
                        if (code == 0) {
                            EventBus.getDefault().post(new RefreshMyEvent(true));
                            showToast("添加车辆成功!");
                            getActivity().finish();
                        } else if (code == 2) {
                            LoadUtils.dissmissWaitProgress();
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else if (code == 41306) {//车牌号码已存在
                            LoadUtils.dissmissWaitProgress();
                            showToast("添加车辆失败,该车牌号已存在!");
                        } else if (code == 99999) {
                            LoadUtils.dissmissWaitProgress();
                            UserUtils.clearUserStatus();
                            DialogUtils.showDialog(getContext(), "下线通知", "您的账号在另一地点登录，您已被迫下线!");
                        } else {
                            showToast("添加车辆失败,请稍后再试!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, String result) {
        // Shows the failure text as is; "" + result turns a null result into the text "null".
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("" + result);

            }
        });
    }

}
