/*
 * Shows the charging guns for the pile and gun numbers carried in the hosting activity's intent,
 * and opens a gun's details when one is chosen. initData sets up the title bar and the list, then
 * sends one request through BasePresenter, tagged as type 1. The presenter reports back through
 * resultSucess or resultFailure. Those methods switch to the UI thread, parse the JSON, append the
 * guns to gunNosList and hand that list to the adapter. gunNosList is shared by the response
 * handler and the row click handler, so a row's position indexes straight into it. When only one
 * gun comes back, the list is skipped and its details open directly.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.scan.adapter.SelectAccountAdapter;
import com.example.nzkjcdz.ui.scan.bean.SelectGunInfo;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectGunFragment extends BaseFragment implements BGAOnRVItemClickListener, BaseView {
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    private SelectAccountAdapter adapter;
    /**
     * Backs both the adapter and onRVItemClick. The two stay aligned because the adapter is given
     * this same list after every successful parse.
     */
    private List<SelectGunInfo.Spilelist> gunNosList = new ArrayList<>();
    /**
     * Registers this fragment as the BaseView, so request results come back to resultSucess and
     * resultFailure.
     */
    private BasePresenter basePresenter = new BasePresenter(getContext(), this);

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_select_gun;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("选择充电枪");
        mTitleBar.setBackVisibility(View.VISIBLE);
        // Makes this fragment the back button's handler, which is why onClick checks for iv_back.
        mTitleBar.setBackOnClick(this);
        adapter = new SelectAccountAdapter(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);

        Intent intent = getActivity().getIntent();
        String pileNo = intent.getStringExtra("pileNo");
        String gunNo = intent.getStringExtra("gunNo");
        // TextUtils.isEmpty treats null and "" the same. If either extra is missing, no request is
        // sent, the list stays empty and the empty hint keeps its layout visibility.
        if (!TextUtils.isEmpty(pileNo) && !TextUtils.isEmpty(gunNo)) {
            // 根据pileNo和gunNo查询列表
            queryGunListIsFreeTwo(pileNo, gunNo);
        }
    }

    private void queryGunListIsFreeTwo(String pileNo, String gunNo) {
        // Builds the endpoint from RequestURLTwo's host, port, API prefix and path constants.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryGunListIsFree;
        Map<String, String> map = new HashMap<>();
        map.put("pileNo", pileNo);
        map.put("gunNo", gunNo);
        // The trailing 1 is the request type that comes back in both callbacks, which only act
        // when the type equals 1.
        basePresenter.postRequesttoHead(getContext(), url, true, map, App.getInstance().getToken() + "", 1);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; clicks on any other id fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // If the position lies outside gunNosList, get throws; the exception is caught and
        // printed, and the tap does nothing.
        try {
            SelectGunInfo.Spilelist spile = gunNosList.get(position);
            Intent intent = new Intent(App.getInstance(), TerminalDetailsActivity.class);
            intent.putExtra("pileid", spile.pileid);
            intent.putExtra("gunno", spile.gunno);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resultSucess(int type, String json) {
        // The presenter may call back off the main thread, so every view update is posted to the
        // UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    if (!TextUtils.isEmpty(json)) {
                        SelectGunInfo info = new Gson().fromJson(json, SelectGunInfo.class);
                        // Code 0 means success. Code 40102 clears the stored user status and shows
                        // a dialog. Any other code shows the server's msg as a toast.
                        if (info.code == 0) {
                            tv_show.setVisibility(View.GONE);
                            // A null list leaves the empty hint hidden and gunNosList unchanged.
                            // An empty list shows the hint and blanks the station name.
                            if (info.data.Spilelist != null) {
                                if (info.data.Spilelist.size() > 0) {
                                    tv_show.setVisibility(View.GONE);
                                    // Appends rather than replaces, so a second response would add
                                    // to the entries already there.
                                    gunNosList.addAll(info.data.Spilelist);
                                    tv_site_name.setText(info.data.stationname);
                                } else {
                                    tv_show.setVisibility(View.VISIBLE);
                                    tv_site_name.setText("");
                                }
                            }
                            // Checks the whole accumulated list. For example, one entry arriving
                            // into an empty list gives size 1: the details screen opens with that
                            // entry's pileid and gunno, and this activity finishes.
                            if (gunNosList.size() == 1) {
                                SelectGunInfo.Spilelist spile = gunNosList.get(0);
                                Intent intent = new Intent(App.getInstance(), TerminalDetailsActivity.class);
                                intent.putExtra("pileid", spile.pileid);
                                intent.putExtra("gunno", spile.gunno);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        } else if (info.code==40102){
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        }else {
                            showToast(info.msg + "");
                        }
                        // Runs for every non-empty response, error codes included, so the adapter
                        // always shows whatever gunNosList currently holds.
                        adapter.setData(gunNosList);
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, String Msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    showToast(Msg + "");
                    // A failed request shows the empty-list hint as well as the toast.
                    tv_show.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
