/*
 * Shows the user's charging-pile reservations in two lists and handles the actions on them:
 * navigating to a pile, cancelling a reservation and starting a charge. The paged list is
 * requested by getDatasTwo through BasePresenter and arrives in resultSucess. The current month's
 * grouped records are requested by getDatas through HttpSocket and stored in bigList. Starting a
 * charge is a chain of getGunDatilDatas, startCharge and getDatas1, followed by repeated
 * queryIsChargeByBusId and isCharge calls. Retries are scheduled on the shared handler, and the
 * chain keeps its state in polling, isFree, busId and detailsInfo1.
 */
package com.example.nzkjcdz.ui.bespeak.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.bespeak.adapter.AppintmentListAdapter;
import com.example.nzkjcdz.ui.bespeak.adapter.BespeakListAdapter;
import com.example.nzkjcdz.ui.bespeak.bean.AppointmentChargeFormDto;
import com.example.nzkjcdz.ui.bespeak.bean.BespeakInformationDto;
import com.example.nzkjcdz.ui.bespeak.bean.CancelBespeakList;
import com.example.nzkjcdz.ui.bespeak.bean.JsonAppointmentList;
import com.example.nzkjcdz.ui.bespeak.event.CanAppointmentEvent;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.scan.bean.IsChargeInfo;
import com.example.nzkjcdz.ui.scan.bean.StartChargingInfo;
import com.example.nzkjcdz.ui.scan.bean.WhetherIsChargeInfo;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;
import com.example.nzkjcdz.ui.site.bean.TerminalDetailsInfo;
import com.example.nzkjcdz.utils.DateUtils;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.LogUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.example.nzkjcdz.view.groupview.PinnedHeaderExpandableListView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the pinned-header callbacks for the grouped list, the button callbacks from
 * BespeakListAdapter, and BaseView so that BasePresenter can deliver results tagged with a request
 * type.
 */
public class BespeakFragment extends BaseFragment implements
        PinnedHeaderExpandableListView.OnHeaderUpdateListener,
        ExpandableListView.OnChildClickListener, BespeakListAdapter.OnButtonClickListener, BaseView {

    /**
     * Log tag used when the raw cancel-reservation response is logged.
     */
    private static final String TAG = "bespeak_log";

    /**
     * Adapter of the grouped expandable list; it is built over bigList in initData.
     */
    private BespeakListAdapter adapter;
    /**
     * Month groups returned by getDatas; the contents are replaced in place and the adapter is
     * then notified. updatePinnedHeader indexes this list by the first visible group, so each
     * header position must match an entry.
     */
    public ArrayList<BespeakInformationDto> bigList = new ArrayList<BespeakInformationDto>();
    @BindView(R.id.expandablelist)
    PinnedHeaderExpandableListView expandableListView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.rl_bespeak)
    RelativeLayout rl_bespeak;
    /**
     * Copied from Constants.SELLERNO in initData and sent with the month query and the cancel
     * request.
     */
    private String sellerNo;
    /**
     * Current year and month strings, formatted "yyyy" and "MM" in initData; getDatas sends them
     * to select one month of records.
     */
    private String year;
    private String mounth;
    /**
     * Charge limit text and mode for getDatas1. The mode is sent as chargeMode minus one, and
     * limitValue is parsed only for modes 2, 3 and 4.
     */
    private String limitValue = "";
    private int chargeMode = 1;
    /**
     * Checked when the pile-detail query fails, to decide whether the wait progress is dismissed.
     */
    private boolean isRefresh = true;
    /**
     * Number of busId polls already made in the current charge start. startCharge resets it to
     * zero and handler message 1 increments it before each repeated query.
     */
    private int polling = 0;
    /**
     * Set when queryIsChargeByBusId succeeds and cleared by the first Free or Offline answer in
     * isCharge. This allows exactly one delayed recheck of the member status.
     */
    private boolean isFree;
    /**
     * Business id returned by a successful start request; handler message 1 reuses it for repeated
     * polls.
     */
    private String busId;

    //预约列表
    @BindView(R.id.lv_appintment)
    ListView lv_appintment;
    /**
     * Page currently being requested by getDatasTwo, starting at 1. resultSucess compares it with
     * the page count and clears the list on page 1.
     */
    private int index = 1;
    /**
     * Rows of the paged list, shared with appintmentListAdapter and with the item click listener.
     */
    private List<JsonAppointmentList.DataBeanX.DataBean> appointBillListBeanList = new ArrayList<>();
    private AppintmentListAdapter appintmentListAdapter;
    /**
     * Sends the paged request and calls back resultSucess or resultFailure on this fragment with
     * the type passed in.
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bespeak_list;
    }

    @Override
    protected void initData() {
        // Registers for CanAppointmentEvent; onDestroyView unregisters, so every creation of the
        // view must be paired with that teardown.
        EventBus.getDefault().register(this);
        sellerNo = Constants.SELLERNO;
        titleBar.setTitle("我的预约");
        titleBar.setBackVisibility(View.VISIBLE);
        // The fragment itself receives the back click and handles it in onClick.
        titleBar.setBackOnClick(this);

        year = DateUtils.getSimpleDate("yyyy");
        mounth = DateUtils.getSimpleDate("MM");

        // The list is passed to the adapter before any data arrives; getDatas fills it later.
        adapter = new BespeakListAdapter(getActivity(), bigList, sellerNo);
        adapter.OnButtonClickListener(this);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnHeaderUpdateListener(this);
        expandableListView.setOnChildClickListener(this);

        // Returning true consumes every group tap, so the user cannot collapse or expand groups by
        // tapping them.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        }, true);
        // Load-more stays off until resultSucess finds more pages than the one just loaded.
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh restarts paging at page 1; resultSucess then clears the old rows before
        // adding the new ones.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            index = 1;
            getDatasTwo(index);
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before requesting it, because resultSucess reads the same
                // field to decide whether to append and whether more pages remain.
                index = index + 1;
                //获取数据
                getDatasTwo(index);
            }
        });

        appintmentListAdapter = new AppintmentListAdapter(getActivity(), appointBillListBeanList);
        lv_appintment.setAdapter(appintmentListAdapter);
        // Opens the details screen for the tapped row, passing its id and appointment status as
        // strings.
        lv_appintment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(getContext(), BespeakDetailsActivity.class);
                intent.putExtra("appointBillId", appointBillListBeanList.get(i).getId() + "");
                intent.putExtra("AppointStatusEnum", appointBillListBeanList.get(i).getAppointStatus() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        // Loads the first page of the paged list and the current month's grouped records at the
        // same time; the two requests are independent.
        getDatasTwo(index);
        getDatas();
    }

    /**
     * 本月的预约记录(按日期分组, 预约中的可取消、导航、启动充电)
     */
    private void getDatas() {
        // The request body carries the token, seller number, year and month.
        JsonObject object = new JsonObject();
        object.addProperty("token", App.getInstance().getToken());
        object.addProperty("sellerNo", sellerNo);
        object.addProperty("year", year);
        object.addProperty("month", mounth);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.bespeakList)
                .setContentJson(object.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("查询预约记录失败", "");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // The list is replaced only when failReason is 0 and the array is
                            // present. Any other reply, or a parse error caught below, leaves the
                            // old groups on screen.
                            if (json.optInt("failReason") == 0 && json.has("bespeakInformationDto")) {
                                List<BespeakInformationDto> list = new Gson().fromJson(json.getJSONArray("bespeakInformationDto").toString(),
                                        new TypeToken<List<BespeakInformationDto>>() {
                                        }.getType());
                                bigList.clear();
                                bigList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(httpSocket);
    }

    private void getDatasTwo(int index) {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getAppointBillList;
        Map<String, Object> map = new HashMap<>();

        map.put("page", index);
        map.put("pageSize", 10);
        basePresenter.postRequesttoHead(getActivity(), url, true, map, App.getInstance().getToken() + "", 1);

    }

    @Override
    public void OnDHListener(AppointmentChargeFormDto appointmentChargeFormDta) {
        judgeCaution(appointmentChargeFormDta);

    }

    @Override
    public void OnQxyyListener(AppointmentChargeFormDto appointmentChargeFormDta) {
        // Cancellation is offered only for rows whose stop reason is "YuYueZhong"; taps on other
        // rows do nothing.
        if (appointmentChargeFormDta.getStopAppointmentResonEnum().equals("YuYueZhong")) {
            DialogUtils dialogUtils = new DialogUtils();
            dialogUtils.showDialog(getActivity(), "提示", "是否取消已预约的电桩？", "确定", "取消");
            dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                @Override
                public void onSave() {
                    JsonObject object = new JsonObject();
                    object.addProperty("token", App.getInstance().getToken());
                    object.addProperty("sellerNo", sellerNo);
                    // Integer.valueOf requires the row id to be a decimal integer string;
                    // otherwise it throws before any request is sent.
                    object.addProperty("bespeakId", Integer.valueOf(appointmentChargeFormDta.getId()));
                    object.addProperty("pileNo", appointmentChargeFormDta.getPileNo());
                    object.addProperty("gunNo", appointmentChargeFormDta.getGunNo());
                    object.addProperty("stopAppointmentResonEnum", "QuXiao");


                    HttpSocket httpSocket = new HttpSocket();

                    httpSocket.setInterfaceName(RequestURL.cancelBespeakList)
                            .setContentJson(object.toString())
                            .setPostCallback(new HttpSocket.SocketPostCallback() {
                                @Override
                                public void onPostFailure() {
                                    // On a failed request the wait progress and both refresh
                                    // animations are stopped, so the screen does not stay in a
                                    // loading state.
                                    try {
                                        LoadUtils.dissmissWaitProgress();
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMore();

                                        Utils.out("取消预约失败", "");
                                        showToast("取消预约失败,请稍后再试!");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onPostResponse(String result) {
                                    try {
                                        Utils.out("取消预约成功", result);
                                        Utils.idd(TAG, "  " + result);
                                        if (result != null) {
                                            CancelBespeakList cancelBespeakList = new Gson().fromJson(result, CancelBespeakList.class);
                                            // The result is handed to the handler. what 4 reloads
                                            // both lists from page 1, and what 2 shows the server
                                            // message. Any other failReason leaves what at 0,
                                            // which the handler ignores.
                                            Message msg = Message.obtain();
                                            msg.obj = cancelBespeakList;
                                            if (cancelBespeakList.failReason == 0) {//取消成功
                                                msg.what = 4;
                                            } else if (cancelBespeakList.failReason == 1) {//取消失败
                                                msg.what = 2;
                                            }

                                            handler.sendMessage(msg);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })

                            .star(httpSocket);
                }

                @Override
                public void onCancel() {

                }
            });
        }

    }

    @Override
    public void OnQdcdListener(AppointmentChargeFormDto appointmentChargeFormDta) {
        LoadUtils.showWaitProgress(getActivity(), "启动充电中，请稍后...");
        getGunDatilDatas(appointmentChargeFormDta);

    }

    /**
     * For rows whose runType is "HuLianHuTong", a notice is shown for 2000 ms, then closed, and
     * the navigation sheet opens. Other rows, including those with a null runType, open the sheet
     * at once.
     */
    private void judgeCaution(AppointmentChargeFormDto appointmentChargeFormDta) {

        if (appointmentChargeFormDta.runType != null && (appointmentChargeFormDta.runType).equals("HuLianHuTong")) {
            DialogUtils dialogUtils = new DialogUtils();
            dialogUtils.showDialogToast(getActivity(), "温馨提示", "仅支持捷电通支付充电", "").show();

            mHandler = new Handler();
            // 启动定时器，在指定的时间之后，弹出窗口
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closedialog(dialogUtils);
                    showCaution(appointmentChargeFormDta);

                }
            }, 2000L);
        } else {
            showCaution(appointmentChargeFormDta);
        }
    }

    /**
     * 拉起导航
     */
    private void showCaution(AppointmentChargeFormDto appointmentChargeFormDta) {

        // Latitude and longitude arrive as strings and are parsed here; a value that is not a
        // number throws NumberFormatException before the sheet appears.
        double points[] = new double[2];
        points[0] = Double.parseDouble(appointmentChargeFormDta.getLatitude());
        points[1] = Double.parseDouble(appointmentChargeFormDta.getLongitude());
        double lat = points[0];//纬度
        double lng = points[1];//经度
        View view = LayoutInflater.from(getContext()).inflate(R.layout.map_navagation_sheet, null);
        Button daohan_btn = view.findViewById(R.id.daohan_btn);
        Button baidu_btn = view.findViewById(R.id.baidu_btn);
        Button gaode_btn = view.findViewById(R.id.gaode_btn);
        Button tencent_btn = view.findViewById(R.id.tencent_btn);
        Button cancel_btn = view.findViewById(R.id.cancel_btn2);

        LinearLayout Lin_baidu = view.findViewById(R.id.Lin_baidu);
        LinearLayout Lin_gaode = view.findViewById(R.id.Lin_gaode);
        LinearLayout Lin_tencent = view.findViewById(R.id.Lin_tencent);

        // Bottom sheet anchored to the activity's decor view. A focusable popup with a transparent
        // background closes when the user touches outside it.
        PopupWindow mBottomSheetPop = new PopupWindow(view);
        mBottomSheetPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mBottomSheetPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetPop.setContentView(view);
        mBottomSheetPop.setBackgroundDrawable(new ColorDrawable(0));
        mBottomSheetPop.setOutsideTouchable(true);
        mBottomSheetPop.setFocusable(true);
        mBottomSheetPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        //内置高德导航
        daohan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//自己的位置
                // The start point is the last location stored in App. If it is null, reading it
                // throws inside the try and the user gets a toast instead of navigation.
                NaviLatLng whereLocation = App.getInstance().whereLocation;
                try {
                    Intent gpsIntent = new Intent(App.getInstance(), GPSNaviActivity.class);
                    gpsIntent.putExtra("startLa", whereLocation.getLatitude());
                    gpsIntent.putExtra("startLo", whereLocation.getLongitude());
                    gpsIntent.putExtra("endLa", lat);
                    gpsIntent.putExtra("endLo", lng);
                    startActivity(gpsIntent);

                    LogUtils.loge("经纬度,  我的实时 " + App.getInstance().whereLocation + "    示例地点："
                            + "     " + whereLocation + "  y:" + lng + "  x:" + lat);

                } catch (Exception e) {
                    showToast("当前位置的数据为空，请稍后再试...");
                    e.printStackTrace();
                }
                mBottomSheetPop.dismiss();
            }
        });


        /**
         * 百度
         */
        if (Utils.isPackageInstalled(getActivity(), "com.baidu.BaiduMap")) {
            Lin_baidu.setVisibility(View.VISIBLE);
            baidu_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The destination is converted by Utils.gaoDeToBaidu before it goes into the
                    // Baidu URI; res[0] and res[1] are used as latitude and longitude, in that
                    // order.
                    double[] res = Utils.gaoDeToBaidu(lat, lng);

                    Intent intent = null;
                    try {
                        // Intent.getIntent parses an intent URI that targets the Baidu Maps
                        // package. A malformed URI is only logged, and the sheet is still
                        // dismissed.
                        intent = Intent.getIntent("intent://map/direction?" +
                                "destination=latlng:" + res[0] + "," + res[1] + "|name:" + appointmentChargeFormDta.getPileName() +
                                " &mode=driving" +
                                "&&src=appname" +
                                "#Intent;" +
                                "scheme=bdapp;" +
                                "package=com.baidu.BaiduMap;" +
                                "end");
                        startActivity(intent);

                    } catch (URISyntaxException e) {
                        Log.e("intent", e.getMessage());
                    }
                    mBottomSheetPop.dismiss();
                }
            });
        } else {
            Lin_baidu.setVisibility(View.GONE);
        }

        /**
         * 高德
         */

        // 只有安装了高德才显示
        if (Utils.isPackageInstalled(getActivity(), "com.autonavi.minimap")) {
            Lin_gaode.setVisibility(View.VISIBLE);
            gaode_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The converted result is not used; the AMap URI below gets the unconverted
                    // lat and lng.
                    Utils.gaoDeToBaidu(lat, lng);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("androidamap://navi?sourceApplication=appname" +
                            "&poiname=fangheng" +
                            "&lat=" + lat +
                            "&lon=" + lng +
                            "&dev=0&style=2"));
                    startActivity(intent);

                    mBottomSheetPop.dismiss();
                }
            });
        } else {
            Lin_gaode.setVisibility(View.GONE);
        }

        /**
         * 腾讯
         */
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + appointmentChargeFormDta.getPileName() + "&tocoord=" + lat + "," + lng));
        if (intent.resolveActivity(App.getContext().getPackageManager()) != null) {
            Lin_tencent.setVisibility(View.VISIBLE);
            tencent_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(intent);
                    mBottomSheetPop.dismiss();
                }
            });
        } else {
            Lin_tencent.setVisibility(View.GONE);
        }

        /**
         * 取消
         */
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetPop != null) {
                    mBottomSheetPop.dismiss();
                }
            }
        });
    }


    /**
     * 关闭提示框
     */
    private void closedialog(DialogUtils dialogUtils1) {
        if (dialogUtils1 != null) {
            dialogUtils1.dialogdismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // Only the back view is handled; it finishes the host activity.
        switch (v.getId()) {
            case R.id.iv_back:   //返回

                getActivity().finish();

                break;

            default:
                break;
        }
    }

    @Override
    public View getPinnedHeader() {
        View headerView = View.inflate(getActivity(), R.layout.order_group, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        TextView month = (TextView) headerView.findViewById(R.id.tv_month);
        LinearLayout monthly_bill = (LinearLayout) headerView.findViewById(R.id.ll_monthly_bill);
        RelativeLayout re = (RelativeLayout) headerView.findViewById(R.id.re);

        BespeakInformationDto firstData = bigList.get(firstVisibleGroupPos);
        String mouth = firstData.date;
        // A date of exactly 6 characters is shown whole. Any other date must have at least 7
        // characters, of which the first 7 are shown; for example, a 10-character date keeps only
        // its first 7 characters.
        month.setText(mouth.length() == 6 ? mouth.substring(0, 6) : mouth.substring(0, 7));
        // A group with reservations hides the monthly-bill view and gets an empty click listener;
        // an empty group hides the whole header row.
        if (firstData.appointmentChargeFormDto.size() > 0) {
            monthly_bill.setVisibility(View.GONE);
            re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else if (firstData.appointmentChargeFormDto.size() == 0) {
            re.setOnClickListener(null);
            re.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        return false;
    }

    /**
     * Runs the delayed and follow-up steps of the charge and cancel flows. what 1 polls the busId
     * again, 2 shows the cancel failure message, 3 rechecks the member status, and 4 reloads both
     * lists from page 1. onDestroyView removes every pending message.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    // The counter is increased before the next poll, so queryIsChargeByBusId sees
                    // the updated count when it decides whether to retry.
                    polling++;
                    queryIsChargeByBusId(busId);
                    break;
                case 2:
                    CancelBespeakList cancelBespeakList = (CancelBespeakList) msg.obj;

                    showToast(cancelBespeakList.message);
                    break;
                case 3:
                    isCharge();
                    break;
                case 4://获取最新的列表数据
                    // A reload always starts again from page 1, so resultSucess replaces the paged
                    // rows instead of appending to them.
                    index = 1;
                    getDatasTwo(index);
                    getDatas();
                default:
                    break;
            }
        }

        ;

    };

    /**
     * 接口3 查询桩
     */
    private void getGunDatilDatas(AppointmentChargeFormDto appointmentChargeFormDta) {
        String pileId = String.valueOf(appointmentChargeFormDta.getPileId());
        String gunNo = appointmentChargeFormDta.getGunNo();

        JsonObject object = new JsonObject();
        object.addProperty("token", App.getInstance().getToken());
        object.addProperty("pileid", pileId);
        object.addProperty("gunno", gunNo);

        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setContentJson(object.toString())
                .setInterfaceName(RequestURL.queryGunDatil)
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        //query-gundatil
                        if (isRefresh) {
                            LoadUtils.dissmissWaitProgress();
                        }
                        Utils.out("查询桩详情失败", "");

                        // Whether the query fails or succeeds, message 4 is queued 10 seconds
                        // later, so both lists reload whatever happened to the charge start.
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(4, 10 * 1000);
                        }
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("查询桩详情成功", result);
                        try {
                            TerminalDetailsInfo info = new Gson().fromJson(result, TerminalDetailsInfo.class);
                            // Code 0 goes on to startCharge, which keeps the progress shown. Any
                            // other code, or an unparsable reply, dismisses the progress and shows
                            // a toast.
                            if (info.code == 0) {

                                startCharge(info);
                            } else {
                                LoadUtils.dissmissWaitProgress();
                                showToast("开启充电失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadUtils.dissmissWaitProgress();
                            showToast("开启充电失败,请稍后再试!");
                        } finally {

                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(4, 10 * 1000);
                            }

                        }

                    }
                }).star(httpSocket);
    }

    /**
     * Pile details kept by getDatas1 for the polls that follow; queryIsChargeByBusId reads its gun
     * and pile numbers, so it must be set before polling begins.
     */
    TerminalDetailsInfo detailsInfo1;

    /**
     * Without a token the user is sent to login and nothing else happens. Otherwise the account
     * balance is checked against the pile's minimum before the start request.
     */
    private void startCharge(TerminalDetailsInfo detailsInfo) {

        if (App.getInstance().getToken() == null) {
            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
            startActivity(intent);
        } else {
            polling = 0;

            // Missing or empty amounts count as "0" before parsing. A value that cannot be parsed
            // as a number throws here.
            String AccountBalance = detailsInfo.data.remindingTheAmount == null || detailsInfo.data.remindingTheAmount.equals("") ? "0" : detailsInfo.data.remindingTheAmount;//起充金额
            double AccountBalance1 = Double.parseDouble(AccountBalance);
            String scoreBalances1 = detailsInfo.data.accBalance == null || detailsInfo.data.accBalance.equals("") ? "0" : detailsInfo.data.accBalance;
            double scoreBalances = Double.parseDouble(scoreBalances1);
            String moneyBalances1 = detailsInfo.data.availableBalance == null || detailsInfo.data.availableBalance.equals("") ? "0" : detailsInfo.data.availableBalance;
            double moneyBalances = Double.parseDouble(moneyBalances1);
            // Both balances are divided by 100, but the minimum is compared without scaling. For
            // example, availableBalance 1500 and accBalance 500 give 15 + 5 = 20; against a
            // minimum of 30 this is too low, so the dialog appears.
            double allMoney = moneyBalances / 100 + scoreBalances / 100; //总余额
            if (allMoney < AccountBalance1) {//起充金额
                LoadUtils.dissmissWaitProgress();
                DialogUtils dialogUtils = new DialogUtils();
                // The first button opens the top-up screen. The second still tries to start,
                // following the same gun-status rules as the sufficient-balance branch.
                dialogUtils.MoneyDialog(getActivity(), "余额不足", "您当前账户余额低于" + AccountBalance + "元,建议先充值！", "充值", "继续充电");
                //充值：跳转充值页面，取消：启动充电
                dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {

                    @Override
                    public void onSave() {//充值
                        startActivity(new Intent(App.getInstance(), PayActivity.class));
                    }

                    @Override
                    public void onCancel() {//启动充电
                        App.getInstance().getPersonInfoTwo();
                        String gunStatus = detailsInfo.data.gunStatus;

                        // For member charging, only a gun in "CHARGEPREPARE" gets a new start
                        // request. Any other status goes to isCharge, which checks the member's
                        // existing charging state instead.
                        if (detailsInfo.data.izMemberCharge) {
                            if (gunStatus.equals("CHARGEPREPARE")) {
                                getDatas1(detailsInfo);
                            } else {
                                isCharge();
                            }

                        } else {
                            getDatas1(detailsInfo);
                        }
                    }
                });
            } else {
                String gunStatus = detailsInfo.data.gunStatus;

                if (detailsInfo.data.izMemberCharge) {
                    if (gunStatus.equals("CHARGEPREPARE")) {
                        polling = 0;
                        getDatas1(detailsInfo);
                    } else {
                        isCharge();
                    }

                } else {
                    polling = 0;
                    getDatas1(detailsInfo);
                }
            }
        }
    }


    /**
     * 访问充电接口1
     */
    private void getDatas1(TerminalDetailsInfo detailsInfo) {
        // Stores the details for the polling steps before the start request is sent, because a
        // successful reply goes straight on to queryIsChargeByBusId.
        detailsInfo1 = detailsInfo;
        LoadUtils.showWaitProgress(getActivity(), "正在开启充电,请稍后");
        JsonObject object = new JsonObject();
        object.addProperty("token", App.getInstance().getToken());
        object.addProperty("gunNo", detailsInfo.data.gunno);
        object.addProperty("pileNo", detailsInfo.data.pileno);
        // The server receives the mode minus one, so the default mode 1 is sent as 0 with no limit
        // value.
        int ch_type = chargeMode - 1;

        object.addProperty("chargeMode", ch_type);
        if (chargeMode == 2) {
            // Modes 2 and 4 send the limit multiplied by 100, and mode 3 multiplies it by 60. For
            // example, mode 3 with limitValue "1.5" sends "90.0". An empty or non-numeric
            // limitValue throws in these modes.
            object.addProperty("limitValue", "" + Double.parseDouble(limitValue) * 10 * 10);
        } else if (chargeMode == 3) {
            object.addProperty("limitValue", "" + Double.parseDouble(limitValue) * 60);
        } else if (chargeMode == 4) {
            object.addProperty("limitValue", "" + Double.parseDouble(limitValue) * 10 * 10);
        }

        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.startChargeVersion)
                .setContentJson(object.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {

                        LoadUtils.dissmissWaitProgress();
                        Utils.out("开启充电失败", "");
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {

                        Utils.out("开启充电成功", result);
                        StartChargingInfo startChargingInfo = new Gson().fromJson(result, StartChargingInfo.class);
                        // 0：表示启动成功
                        // 1：余额不足

                        if (startChargingInfo.failReason == 0) {
                            busId = startChargingInfo.busId;
                            queryIsChargeByBusId(busId);

                        } else if (startChargingInfo.failReason == 50604) {
                            LoadUtils.dissmissWaitProgress();
                            showToast("所选枪处于非空闲状态,请重试!");
                        } else if (startChargingInfo.failReason == 50603) {
                            LoadUtils.dissmissWaitProgress();
                            showToast("您还未插枪,请插枪后再试!");
                        } else if (startChargingInfo.failReason == 50207) {
                            // 您没有权限使用该桩!
                            LoadUtils.dissmissWaitProgress();
                            showToast(startChargingInfo.msg == null ? "您没权限使用该桩!" : startChargingInfo.msg);
                        } else if (startChargingInfo.failReason == 1) {
                            LoadUtils.dissmissWaitProgress();
                            DialogUtils dialogUtils = new DialogUtils();
                            dialogUtils.MoneyDialog(getActivity(), "余额不足", "账户余额不足,请先充值！", "充值", "取消");
                            //充值：跳转充值页面
                            dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onSave() {//充值
                                    startActivity(new Intent(App.getInstance(), PayActivity.class));
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                        } else if (startChargingInfo.failReason == 3) {
                            LoadUtils.dissmissWaitProgress();
                            showToast(startChargingInfo.msg);
                        } else if (startChargingInfo.failReason == 40412) {
                            // This code clears the stored login state and shows the dialog from
                            // show20Dialog.
                            LoadUtils.dissmissWaitProgress();
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else if (startChargingInfo.failReason == 41350) {
                            LoadUtils.dissmissWaitProgress();
                            showToast(startChargingInfo.msg == null ? "开启充电失败,请稍后再试!" : startChargingInfo.msg);

                        } else if (startChargingInfo.failReason == 50641) {
                            LoadUtils.dissmissWaitProgress();
                            SetToastColor("电桩故障，请选择其他电桩");
                        } else {
                            LoadUtils.dissmissWaitProgress();
                            showToast(startChargingInfo.msg + "");
                        }
                    }
                }).star(httpSocket);
    }


    /**
     * 接口4 判断是否枪被插入指定车辆
     * busId：需要充电的车辆
     */
    private void queryIsChargeByBusId(String busId) {
        JsonObject object = new JsonObject();
        object.addProperty("token", App.getInstance().getToken());
        object.addProperty("gunNo", detailsInfo1.data.gunno);
        object.addProperty("pileNo", detailsInfo1.data.pileno);
        object.addProperty("busId", busId);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.queryIsChargeByBusId)
                .setContentJson(object.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {

                        Utils.out("判断枪是否进入到充电中失败", "");
                        if (polling <= 15) {
                            handler.sendEmptyMessageDelayed(1, 5 * 1000);
                        } else {
                            LoadUtils.dissmissWaitProgress();
                            showToast("连接失败,请重试!");
                        }
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("判断枪是否进入到充电中成功", result);

                        IsChargeInfo isChargeInfo = new Gson().fromJson(result, IsChargeInfo.class);

                        // Success sets isFree so that isCharge may recheck once more after a Free
                        // or Offline status.
                        if (isChargeInfo.failReason == 0) {
                            isFree = true;
                            isCharge();
                        } else if (isChargeInfo.failReason == 40909) {
                            //该枪已被占用.
                            LoadUtils.dissmissWaitProgress();
                            showToast("该枪已被占用!");
                        } else {

                            if (polling <= 15) {
                                handler.sendEmptyMessageDelayed(1, 5 * 1000);

                            } else {
                                LoadUtils.dissmissWaitProgress();
                                showToast("开启充电失败,请重试!");
                            }
                        }
                    }
                }).star(httpSocket);
    }

    /**
     * 接口5
     * 查询当前用户的充电状态
     * chargeStatus：
     * Free / Offline: 再次查询或提示开启失败
     * Charging：关闭loading，显示充电进度界面
     */
    private void isCharge() {
        JsonObject object = new JsonObject();
        object.addProperty("token", App.getInstance().getToken());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.querMemberStatus)
                .setContentJson(object.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("获取用户状态失败", "");
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {

                        Utils.out("获取会员充电状态成功", result);
                        /*
                         * failReason:
                         *     40102：token错误，重新登录
                         */

                        WhetherIsChargeInfo whetherIsChargeInfo = new Gson().fromJson(result, WhetherIsChargeInfo.class);
                        if (whetherIsChargeInfo.failReason == 0) {
                            if (whetherIsChargeInfo.chargeStatus.equals("Free")) {
                                //枪空闲，稍后再次查询
                                if (isFree) {
                                    isFree = false;
                                    handler.sendEmptyMessageDelayed(3, 5 * 1000);
                                } else {
                                    showToast("开启充电失败,请稍后再试!");
                                    LoadUtils.dissmissWaitProgress();
                                }
                            } else if (whetherIsChargeInfo.chargeStatus.equals("Charging")) {
                                LoadUtils.dissmissWaitProgress();
                                //有车在充电中,界面跳转
                                Intent intent = new Intent(App.getInstance(), ChargeActivity.class);
                                ArrayList<String> chargeList = new ArrayList<String>();
                                ArrayList<String> pileList = new ArrayList<String>();
                                ArrayList<String> gunList = new ArrayList<String>();
                                for (int i = 0; i < whetherIsChargeInfo.billlist.size(); i++) {
                                    chargeList.add(whetherIsChargeInfo.billlist.get(i).busid);
                                    pileList.add(whetherIsChargeInfo.billlist.get(i).pileno);
                                    gunList.add(whetherIsChargeInfo.billlist.get(i).gunno);
                                }
                                intent.putStringArrayListExtra("busId", chargeList);
                                intent.putStringArrayListExtra("pileno", pileList);
                                intent.putStringArrayListExtra("gunno", gunList);

                                LoadUtils.dissmissWaitProgress();
                                startActivity(intent);

                            } else if (whetherIsChargeInfo.chargeStatus.equals("Offline")) {//offline表示桩状态不可用(离线)
                                if (isFree) {
                                    isFree = false;
                                    handler.sendEmptyMessageDelayed(3, 5 * 1000);
                                } else {
                                    showToast("开启充电失败,请稍后再试!");
                                    LoadUtils.dissmissWaitProgress();
                                }
                            }
                        } else if (whetherIsChargeInfo.failReason == 40102) {
                            //token错误
                            LoadUtils.dissmissWaitProgress();
                            //清除登录状态
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else {

                            LoadUtils.dissmissWaitProgress();
                            showToast("开启充电失败,请稍后再试!");
                        }
                    }
                }).star(httpSocket);
    }

    /**
     * eventBus 反注册
     */
    @Override
    public void onDestroyView() {
        // Unregisters from EventBus and drops every pending handler message, so queued polls or
        // reloads cannot touch views that have been destroyed.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CanAppintment(CanAppointmentEvent canAppointmentEvent) {
        if (canAppointmentEvent.isRefresh()) {
            index = 1;
            getDatasTwo(index);
            getDatas();
        }
    }

    @Override
    public void resultSucess(int type, String json) {

        // Replies that arrive after the fragment has left its activity are dropped; otherwise the
        // UI is updated on the UI thread.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {

                    if (json != null) {
                        JsonAppointmentList data1 = new Gson().fromJson(json.trim().toString(),
                                new TypeToken<JsonAppointmentList>() {
                                }.getType());

                        if (data1.getCode() == 0) {

                            // Load-more is turned off once the loaded page equals the page count.
                            // With 3 pages, loading pages 1 and 2 leaves it on, and loading page 3
                            // turns it off.
                            if (index == data1.getData().getPages()) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);

                            }
                            // Page 1 replaces the rows, and later pages append to them.
                            if (index == 1) {
                                appointBillListBeanList.clear();
                            }
                            for (JsonAppointmentList.DataBeanX.DataBean appointBillListBean : data1.getData().getData()) {

                                appointBillListBeanList.add(appointBillListBean);
                                appintmentListAdapter.notifyDataSetChanged();
                            }
                            // The empty view is shown when no rows remain after the merge.
                            rl_bespeak.setVisibility(appointBillListBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                        } else if (data1.getCode() == 99999) {
                            LoadUtils.dissmissWaitProgress();
                            UserUtils.clearUserStatus();
                            DialogUtils.showDialog(getContext(), "下线通知", data1.getMsg() + "");
                        } else {
                            rl_bespeak.setVisibility(View.VISIBLE);
                        }

                        // Both refresh and load-more animations are stopped whichever branch ran,
                        // but only when json was not null.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                    }


                }
            }
        });
    }

    @Override
    public void resultFailure(int type, String Msg) {

        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {

                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    showToast(Msg + "");
                }
            }
        });

    }

}
