/*
 * Lists the user's vehicles with pull-to-refresh, and lets each row be edited, deleted or set as
 * default. Every request goes through basePresenter.postRequesttoHead with a type code: 1 loads
 * the list, 2 deletes, 3 sets the default. resultSucess and resultFailure get that code back and
 * branch on it on the UI thread. A successful delete or default change reloads the list and posts
 * RefreshMyEvent, which this fragment also receives, so it reloads a second time. EventBus
 * registration in initData is paired with unregistering in onDestroyView.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.money.bean.JsonAddOudateNoticeConfig;
import com.example.nzkjcdz.ui.personal.activity.AddCarActivity;
import com.example.nzkjcdz.ui.personal.adapter.MyCarListAdapter;
import com.example.nzkjcdz.ui.personal.bean.JsonCarList;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的爱车
 *
 */
public class MyCarListFragment extends BaseFragment implements BaseView {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;

    /**
     * Shared with the adapter, so it is changed in place (cleared and refilled) rather than
     * replaced.
     */
    private List<JsonCarList.DataBean> list = new ArrayList<>();//车辆列表
    private MyCarListAdapter myCarListAdapter;
    /**
     * Created when the fragment object is built; each request passes the current activity again as
     * its own argument.
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);
    @BindView(R.id.lv_mycar)
    ListView lv_mycar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_show)
    ImageView iv_show;//有无数据显示

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mycarlist;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so the two must stay paired.
        EventBus.getDefault().register(this);
        titleBar.setTitle("我的爱车");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        myCarListAdapter = new MyCarListAdapter(getContext(), list, onCheckCarListener);
        lv_mycar.setAdapter(myCarListAdapter);

        // Only pull-down refresh is enabled, and each pull reloads the whole list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDatas();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        getDatas();
    }

    private void getDatas() {
        // The URL is built from host, port, API prefix and path constants. The token is joined
        // with "" +, so a null token is sent as the text "null".
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getVehicleList;
        Map<String, String> parmsPre = new HashMap<>();
        // The trailing 1 is the type code that resultSucess uses to route the reply to
        // GsonToCarListJson.
        basePresenter.postRequesttoHead(getActivity(), url, true, parmsPre, "" + App.getInstance().getToken(), 1);
    }

    /**
     * Row actions from the adapter: type 1 edits, 2 deletes after confirmation, 3 sets the
     * default; other types are ignored.
     */
    MyCarListAdapter.OnCheckCarListener onCheckCarListener = new MyCarListAdapter.OnCheckCarListener() {
        @Override
        public void onCheckCarListener(int type, int position, JsonCarList.DataBean list) {
            if (type == 1) {//修改车辆信息
                // Edit uses the cached PersonInfoTwo vehicles, not the row bean. If that cache is
                // null, nothing opens.
                PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();
                if (personInfoTwo != null) {
                    List<PersonInfoTwo.VehiclesBean> vehicles = personInfoTwo.data.vehicles;
                    Intent intent = new Intent(App.getInstance(), AddCarActivity.class);
                    // With no cached vehicles the editor opens without the modify flag.
                    if (vehicles != null && vehicles.size() > 0) {
                        intent.putExtra("modify", true);
                        // Ids are matched as text, so row id 42 matches vehicle.id "42". There is
                        // no break, so the last match wins, and with no match the editor opens in
                        // modify mode without vehicleDtos.
                        for (PersonInfoTwo.VehiclesBean vehicle : vehicles) {//修改页读 PersonInfoTwo.VehiclesBean
                            if (String.valueOf(list.getId()).equals(vehicle.id)) {
                                intent.putExtra("vehicleDtos", vehicle);
                            }
                        }
                        startActivity(intent);
                    } else {
                        startActivity(intent);
                    }
                }
            } else if (type == 2) {//删除车辆
                // Deletion is sent only from the dialog's confirm button.
                DialogUtils dialogUtils = new DialogUtils();
                dialogUtils.showDialog(getActivity(), "确定删除爱车？", "", "确定", "取消");
                dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onSave() {
                        delCarInfoTwo(list.getId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            } else if (type == 3) {//设置默认车辆
                updateDefaultVehicle(list.getId());
            }
        }
    };

    @Override
    @OnClick(R.id.ll_save)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_save://添加车辆信息
                Intent intent = new Intent(App.getInstance(), AddCarActivity.class);
                // modify=false tells AddCarActivity to add rather than edit.
                intent.putExtra("modify", false);
                startActivity(intent);
                break;
        }
    }

    private void delCarInfoTwo(int id) {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.delCarInfo;
        Map<String, String> parmsPre = new HashMap<>();
        // The id is sent as its decimal string, and type 2 routes the reply to GsonToDeleteCar.
        parmsPre.put("id", id + "");
        basePresenter.postRequesttoHead(getActivity(), url, false, parmsPre, "" + App.getInstance().getToken(), 2);
    }

    private void updateDefaultVehicle(int vehicleId) {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.updateDefaultVehicle;
        Map<String, String> parmsPre = new HashMap<>();
        parmsPre.put("vehicleId", vehicleId + "");
        basePresenter.postRequesttoHead(getActivity(), url, false, parmsPre, "" + App.getInstance().getToken(), 3);
    }

    /**
     * Sorts in place by defaultVehicle in ascending order, so for values 1 and 0 the row with 0
     * comes first.
     */
    private void defaultVehicle(List<JsonCarList.DataBean> list) {//默认车辆
        Collections.sort(list, new Comparator<JsonCarList.DataBean>() {

            @Override
            public int compare(JsonCarList.DataBean o1, JsonCarList.DataBean o2) {
                return o1.defaultVehicle - o2.defaultVehicle;
            }
        });
    }


    /**
     * Runs on the main thread for every RefreshMyEvent, including those this fragment posts after
     * a delete or default change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMyEvent(RefreshMyEvent refreshMyEvent) {
        Utils.out("onRefreshMyEvent", "收到消息(我的爱车)");
        getDatas();//加载数据
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view goes away so later events don't touch views that are gone.
        EventBus.getDefault().unregister(this);

        if (basePresenter != null) {
            basePresenter = null;
        }
        super.onDestroyView();
    }


    @Override
    public void resultSucess(final int type, final String Json) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {//车辆列表
                    GsonToCarListJson(Json);
                } else if (type == 2) {
                    GsonToDeleteCar(Json);
                } else if (type == 3) {//设置默认车辆
                    GsonToUpdaterCarJson(Json);
                }
            }
        });
    }

    /**
     * Code 0 means success: reload the list, show the server message, and notify other
     * subscribers. Any other code only shows the message.
     */
    private void GsonToUpdaterCarJson(String json) {
        Gson gson = new Gson();
        JsonAddOudateNoticeConfig jsonEntity = gson.fromJson(json.trim().toString(), new TypeToken<JsonAddOudateNoticeConfig>() {
        }.getType());

        if (jsonEntity.code == 0) {
            getDatas();
            showToast("" + jsonEntity.msg);
            EventBus.getDefault().post(new RefreshMyEvent(true));
        } else {
            showToast("" + jsonEntity.msg);
        }
    }

    private void GsonToDeleteCar(String json) {
        Gson gson = new Gson();
        JsonAddOudateNoticeConfig jsonEntity = gson.fromJson(json.trim().toString(), new TypeToken<JsonAddOudateNoticeConfig>() {
        }.getType());

        if (jsonEntity.code == 0) {
            getDatas();
            showToast("" + jsonEntity.msg);
            EventBus.getDefault().post(new RefreshMyEvent(true));
        } else {
            showToast("" + jsonEntity.msg);
        }
    }

    /**
     * Parses the list reply. A null or empty data array, or a non-zero code, shows the placeholder
     * image instead of the list. Otherwise the shared list is refilled, sorted and redrawn.
     */
    private void GsonToCarListJson(String json) {
        try {
            Gson gson = new Gson();
            JsonCarList jsonEntity = gson.fromJson(json.trim().toString(), new TypeToken<JsonCarList>() {
            }.getType());
            if (jsonEntity.getCode() == 0) {//获取车辆
                if (jsonEntity.getData() == null) {
                    lv_mycar.setVisibility(View.GONE);
                    iv_show.setVisibility(View.VISIBLE);
                } else {
                    if (jsonEntity.getData().size() != 0) {
                        iv_show.setVisibility(View.GONE);
                        lv_mycar.setVisibility(View.VISIBLE);
                        list.clear();
                        for (JsonCarList.DataBean dataBean : jsonEntity.getData()) {
                            list.add(dataBean);
                        }
                        defaultVehicle(list);
                        // This already runs on the UI thread via resultSucess, where runOnUiThread
                        // runs the task at once.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                myCarListAdapter.notifyDataSetChanged();
                            }
                        });
                        // A lone vehicle whose defaultVehicle is not 0 triggers a set-default
                        // request. Its success reloads the list, so this repeats until that
                        // vehicle reads 0.
                        if (jsonEntity.getData().size() == 1) {
                            if (jsonEntity.getData().get(0).defaultVehicle != 0) {
                                updateDefaultVehicle(jsonEntity.getData().get(0).getId());

                            }
                        }

                    } else {
                        lv_mycar.setVisibility(View.GONE);
                        iv_show.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                showToast("" + jsonEntity.getMsg());
                lv_mycar.setVisibility(View.GONE);
                iv_show.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Guarded because the binding nulls mRefreshLayout on unbind.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void resultFailure(final int type, final String Msg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("" + Msg);
                if (type == 1) {//车辆列表
                    iv_show.setVisibility(View.VISIBLE);
                    lv_mycar.setVisibility(View.GONE);
                    LoadUtils.dissmissWaitProgress();
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh(false);
                    }
                }
            }
        });
    }
}
