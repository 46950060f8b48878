/*
 * Runs a two-step picker inside one fragment. initData asks for the brand list as request type 1;
 * tapping a brand stores it, puts its name in the title and asks for that brand's types as type 2.
 * resultSucess parses each reply by its type on the UI thread: type 1 refills the brand ListView,
 * type 2 fills the RecyclerView and swaps it in. Tapping a type posts a CarEvent and closes the
 * fragment, while back with a brand chosen returns to the brand list instead of closing.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.personal.adapter.CarTypeAdapter;
import com.example.nzkjcdz.ui.personal.bean.CarBrandInfo;
import com.example.nzkjcdz.ui.personal.bean.CarTypeInfo;
import com.example.nzkjcdz.ui.personal.event.CarEvent;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

/**
 * 选择车辆品牌和车型: 先选品牌(carBrand), 再选该品牌的车型(carBrandType); 选好后发 CarEvent 并返回
 */
public class CarTypeFrament extends BaseFragment implements BaseView {

    private TitleBarLayout titleBar;
    private ListView lv_brand;
    private RecyclerView recyclerview;
    private CarTypeAdapter carTypeAdapter;
    /**
     * Backing list shared with brandAdapter; it is cleared and refilled in place, so the adapter
     * keeps pointing at the same list.
     */
    private final ArrayList<CarBrandInfo.Brand> brands = new ArrayList<>();
    private ArrayAdapter<CarBrandInfo.Brand> brandAdapter;
    /**
     * The brand tapped last; non-null means the type step is active, and both the back button and
     * type-2 replies check it.
     */
    private CarBrandInfo.Brand brand;
    private BasePresenter basePresenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_car_type;
    }

    @Override
    protected void initData() {
        basePresenter = new BasePresenter(getActivity(), this);
        titleBar = (TitleBarLayout) rootView.findViewById(R.id.titleBar);
        titleBar.setTitle("选择车型");
        titleBar.setBackOnClick(this);
        lv_brand = (ListView) rootView.findViewById(R.id.lv_brand);
        // ArrayAdapter needs plate_item to be a TextView layout; each row shows Brand.toString,
        // which is the brand name.
        brandAdapter = new ArrayAdapter<>(getActivity(), R.layout.plate_item, brands);
        lv_brand.setAdapter(brandAdapter);
        lv_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brand = brands.get(position);
                titleBar.setTitle(brand.brandName);
                Map<String, Object> map = new HashMap<>();
                map.put("carBrandId", brand.id);
                // The tag 2 makes resultSucess parse the reply as CarTypeInfo; appending "" to the
                // token turns a null token into the text "null".
                basePresenter.postRequesttoHead(getActivity(), url(RequestURL.carBrandType), true, map, App.getInstance().getToken() + "", 2);
            }
        });
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        carTypeAdapter = new CarTypeAdapter(recyclerview, R.layout.item_car_type);
        recyclerview.setAdapter(carTypeAdapter);
        carTypeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                CarTypeInfo.BrandTypeDtos type = carTypeAdapter.getItem(position);
                // brand is non-null here, because the type list only becomes visible after a
                // type-2 reply that found brand set, and back clears brand only while hiding this
                // list.
                EventBus.getDefault().post(new CarEvent(brand.id, brand.brandName, type.id, type.carType));
                finishFragment();
            }
        });
        // Sent after both lists and adapters are set up, so the type-1 reply always finds
        // brandAdapter ready.
        basePresenter.postRequesttoHead(getActivity(), url(RequestURL.carBrand), true, new HashMap<String, Object>(), App.getInstance().getToken() + "", 1);
    }

    private static String url(String name) {
        return "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + name;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (brand != null) {
                // 回到品牌列表
                brand = null;
                titleBar.setTitle("选择车型");
                // Only visibility changes; carTypeAdapter keeps the old types until the next
                // brand's reply replaces them.
                recyclerview.setVisibility(View.GONE);
                lv_brand.setVisibility(View.VISIBLE);
            } else {
                finishFragment();
            }
        }
    }

    @Override
    public void resultSucess(final int type, final String json) {
        // A reply can arrive after the fragment is detached; getActivity is then null and the
        // reply is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // lv_brand is still null if initData has not run, and a null body carries nothing
                // to parse.
                if (lv_brand == null || json == null) {
                    return;
                }
                try {
                    if (type == 1) {
                        CarBrandInfo info = new Gson().fromJson(json, CarBrandInfo.class);
                        // Only code 0 with non-null data counts as success; otherwise the server's
                        // msg is toasted, with a null msg shown as "null".
                        if (info.code == 0 && info.data != null) {
                            brands.clear();
                            brands.addAll(info.data);
                            brandAdapter.notifyDataSetChanged();
                        } else {
                            showToast(info.msg + "");
                        }
                    } else if (type == 2 && brand != null) {
                        CarTypeInfo info = new Gson().fromJson(json, CarTypeInfo.class);
                        if (info.code == 0 && info.data != null) {
                            carTypeAdapter.setData(info.data);
                            lv_brand.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        } else {
                            showToast(info.msg + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, final String errorMessage) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Failures of both request types end the same way: the message is toasted and
                // nothing else changes.
                showToast(errorMessage + "");
            }
        });
    }
}
