/*
 * Lets the user search stations by keyword, list the matches and open a detail screen for the
 * tapped one. The keyboard search action and the search button both run the same steps: show a
 * wait dialog, post a SearchEvent, and call search. search then calls getDatasTwo, which builds a
 * JSON body with keyword, limit, seller id and coordinates and sends it through basePresenter with
 * request type 1. The presenter reports back through resultSucess or resultFailure, which move to
 * the UI thread, close the dialog and fill the adapter from the parsed byName list. EventBus
 * registration in initData is paired with unregistration in onDestroyView, and city choices from
 * CityPickerActivity arrive as CityEvent.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.help.Tip;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.site.activity.CityPickerActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.adapter.SearchAdpter;
import com.example.nzkjcdz.ui.site.bean.Areas;
import com.example.nzkjcdz.ui.site.bean.SearchInfo;
import com.example.nzkjcdz.ui.site.bean.SelectedCityInfo;
import com.example.nzkjcdz.ui.site.event.CityEvent;
import com.example.nzkjcdz.ui.site.event.PoiItemEvent;
import com.example.nzkjcdz.ui.site.event.SearchEvent;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索页
 */
public class SearchFragment extends BaseFragment implements BGAOnRVItemClickListener,BaseView
{
    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.et_list_key)
    EditText et_list_key;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_position)
    LinearLayout ll_position;

    @BindView(R.id.ll_show)
    LinearLayout ll_show;

    /**
     * Cleared at the start of every search and appended to by onPoiItemEvent; it is separate from
     * the stations the adapter shows.
     */
    private ArrayList<SearchInfo> list=new ArrayList<>();

    /**
     * Holds the stations the adapter currently shows; onRVItemClick indexes into it by adapter
     * position, so it must be the same list passed to adpter.setData.
     */
    private List<JsonSesarch.DataBean.ByNameBean> searchlist=new ArrayList<>();

    private SearchAdpter adpter;

    /**
     * Sends requests and answers this fragment, as its BaseView, through resultSucess and
     * resultFailure.
     */
    private BasePresenter basePresenter=new BasePresenter(getActivity(),this);

    //新网络请求地址
    private String Url;

    //点击时间间隔
    public static final long TIME_INTERVAL = 1000L;

    private JsonSesarch jsonSesarch;

    @BindView(R.id.tv_city_name)
    TextView tv_city_name;

    private String cityName;
    /**
     * Together with mLastClickTime this debounces the city label. For clicks at 5000 ms and 5600
     * ms, the second differs by 600, which is not above TIME_INTERVAL, so it is ignored.
     */
    private long nowTime;

    private String Token;

    /**
     * Picks the location source in getDatasTwo: when true, whereLocation is used for "全国" and
     * userLocation for any other city; when false, whereLocation is used.
     */
    private boolean tag;


    private boolean isClear = false;
    /**
     * Starting at 0 means the first click always passes the interval check.
     */
    private long mLastClickTime = 0L;



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initData() {
        // Must be registered before the SearchEvent and CityEvent posts that this fragment should
        // receive; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        //获取城市信息
        List<SelectedCityInfo> list =App.getInstance().daoSession.getSelectedCityInfoDao().loadAll();
        if (list.size()>0){
            // Every non-home entry overwrites the previous one, so the last non-home city wins:
            // for [home A, B, C] the label shows C. If none exists, cityName stays null and the
            // label keeps its layout text.
            for (SelectedCityInfo info:list){
                if (!info.getIsHome()){
                    cityName = info.getName();
                    tv_city_name.setText(cityName);
                }
            }
        }

        adpter = new SearchAdpter(recyclerView, R.layout.itme_search);

        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));

        recyclerView.setAdapter(adpter);

        adpter.setOnRVItemClickListener(this);
        // The IME search key is handled exactly like the search button; returning true consumes
        // the action, and any other action returns false so the default handling still runs.
        et_list_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String etKey = et_list_key.getText().toString().trim();
                    // The input is trimmed first, so input made only of spaces also counts as
                    // empty and no request is sent.
                    if(etKey.equals("")){
                       showToast("请输入需要搜索的内容!");
                    }else{
                        // The dialog shown here is dismissed in resultSucess, resultFailure or
                        // onPoiItemEvent.
                        LoadUtils.showWaitProgress(getActivity(),"");
                        Utils.hideSoftKeyBoard(et_list_key,getActivity());
                        EventBus.getDefault().post(new SearchEvent(etKey));
                        search(etKey);
                    }
                    return true;
                }
                return false;
            }
        });


    }


    /**
     * 返回、搜索和城市选择的点击事件
     *
     * @param view
     */
    @Override
    @OnClick({R.id.bt_back, R.id.tv_search,R.id.tv_city_name})
    public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bt_back:
                    getActivity().finish();
                    break;
                case R.id.tv_city_name:
                    // Debounce: the picker opens only if more than TIME_INTERVAL has passed since
                    // the last accepted click.
                    nowTime = System.currentTimeMillis();
                    if (nowTime - mLastClickTime > TIME_INTERVAL) {
                        //防抖动
                        mLastClickTime = nowTime;
                    Intent intent = new Intent(App.getInstance(),CityPickerActivity.class);
                    // The picker opens with isHome false, and onCityEvent acts only on areas whose
                    // isHome is false.
                    intent.putExtra("isHome",false);
                    startActivity(intent);
                }
                    break;

                case R.id.tv_search:
                    String etKey = et_list_key.getText().toString().trim();
                    if(etKey.equals("")){
                       showToast("请输入需要搜索的内容!");
                    }else{
                        LoadUtils.showWaitProgress(getActivity(),"");
                        Utils.hideSoftKeyBoard(et_list_key,getActivity());
                        EventBus.getDefault().post(new SearchEvent(etKey));
                        search(etKey);
                    }
                    break;
            }

        }



    /**
     * 搜索功能
     *
     * @param etKey
     */
    private void search(String etKey){
        // Clears the previous tip results before the new request, so tips added by onPoiItemEvent
        // belong only to the latest search.
        list.clear();
        getDatasTwo(etKey);
    }


    private void getDatasTwo(String key) {


        // With no token, the request uses the anonymous endpoint and an empty token. Otherwise it
        // uses the logged-in endpoint and passes the token to the presenter along with the body.
        if (App.getInstance().getToken()==null){
            Token="";
            Url="http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API
                    + RequestURLTwo.searchStationWithoutLogin;
        }else{
            Token=App.getInstance().getToken();
            Url="http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API
                    + RequestURLTwo.searchStation;
        }

        JSONObject object =new JSONObject();
        try {

            object.put("keyword",key);

            // Asks the server for at most 100 matches.
            object.put("limit",100);

            object.put("sellerId", RequestURLTwo.sellerId);
            // When no location is known, the fixed fallback pair below is sent instead. Key order
            // does not matter in a JSONObject.
            if (tag==true){
                if (cityName.equals("全国")) {
                    NaviLatLng wherePosition = App.getInstance().whereLocation;
                    if (wherePosition != null || wherePosition != null) {
                        object.put("longitude", wherePosition.getLongitude());
                        object.put("latitude", wherePosition.getLatitude());
                    } else {
                        object.put("latitude", 23.18139);
                            object.put("longitude", 113.48067);
                    }
                } else {
                    NaviLatLng position = App.getInstance().userLocation;
                    if (position != null || position != null) {
                        object.put("longitude", position.getLongitude());
                        object.put("latitude", position.getLatitude());
                    } else {
                        object.put("latitude", 23.18139);
                        object.put("longitude", 113.48067);
                    }
                }
            }else{
                NaviLatLng wherePosition = App.getInstance().whereLocation;
                if (wherePosition != null|| wherePosition != null) {
                    object.put("longitude", wherePosition.getLongitude());
                    object.put("latitude", wherePosition.getLatitude());
                } else {
                    object.put("latitude", 23.18139);
                    object.put("longitude", 113.48067);
                }
            }
            Utils.out("搜索站点提交的数据",object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Type 1 is the value resultSucess checks before it parses the station list.
        basePresenter.jsonRequesttoHead(getActivity(),Url,false,object.toString(),""+Token,1);
    }


    @Override
    public void onDestroyView() {
        // Unregistering here stops EventBus from delivering events to a fragment whose bound views
        // are being released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 搜索列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPoiItemEvent(PoiItemEvent event) {
        // Closes the wait dialog whenever tips arrive.
        LoadUtils.dissmissWaitProgress();
        Utils.out("isClear111111", isClear + "----" + event.getPoiList());
        List<Tip> list = event.getPoiList();
        if (list != null) {
            if (list.size() > 3) {
                for (int i = 0; i < 3; i++) {
                }
            } else {
                // Each tip becomes a SearchInfo with type 1, where x holds the latitude and y the
                // longitude.
                for (Tip tip : list) {
                    SearchInfo info = new SearchInfo();
                    info.name = tip.getName();
                    info.type = 1;
                    double x = tip.getPoint().getLatitude();
                    double y = tip.getPoint().getLongitude();
                    info.x = x;
                    info.y = y;
                    this.list.add(info);
                }
            }
        }
    }

    /**
     * RecyclerView点击事件
     *
     * @param parent
     * @param itemView
     * @param position
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Utils.hideSoftKeyBoard(et_list_key, getActivity());
        // Skips the click when no results are loaded. Otherwise the station id, sent as a string,
        // and the name go to SiteDetailActivity as extras.
        if(searchlist.size()!=0){

            Bundle mBundle=new Bundle();
            mBundle.putString("siteId",String.valueOf(searchlist.get(position).getId()));
            mBundle.putString("name",searchlist.get(position).getName()+"");
            Intent intent=new Intent(getActivity(), SiteDetailActivity.class);
            intent.putExtras(mBundle);
            getActivity().startActivity(intent);
        }
    }


    /**
     * 接收城市选择的数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent event) {
        Areas area = event.getInfo();

        // Home areas are ignored. A non-home area replaces cityName, which is used by the next
        // search request, and updates the label.
        if (area.isHome==true){
        } else {
            cityName = area.name;
            tv_city_name.setText(cityName);
            App.getInstance().isFirstLoc=true;
            // Double.parseDouble throws NumberFormatException if area.x or area.y is not numeric.
            // area.y is passed as the first constructor argument.
            NaviLatLng point = new NaviLatLng(Double.parseDouble(area.y), Double.parseDouble(area.x));
        }
    }


    @Override
    public void resultSucess(final int type, final String json) {

        // A null activity means the fragment is detached, so the response is dropped. The views
        // are touched only inside runOnUiThread.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadUtils.dissmissWaitProgress();
                if (type == 1) {
                    try {
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson =new Gson();
                            // Any parse failure, or a null data or byName, is caught and printed
                            // here.
                            jsonSesarch = gson.fromJson(json.trim().toString(),new TypeToken<JsonSesarch>(){}.getType());
                            searchlist.clear();
                            // searchlist is replaced by the parsed list and handed to the adapter,
                            // so click positions map to the rows shown.
                            searchlist=jsonSesarch.getData().getByName();
                            adpter.setData(searchlist);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void resultFailure(int type, final String json) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadUtils.dissmissWaitProgress();
                // Shows the raw failure payload; concatenating with an empty string shows a null
                // payload as "null".
                showToast(""+json);
            }
        });
    }
}
