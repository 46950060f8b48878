/*
 * Shows the offers tied to one card. initData reads cardId from the hosting activity's intent.
 * When cardId is present, getDatas posts a JSON request to the card-details interface through
 * HttpSocket. The response callback parses the result into JsonExclusiveoffers, refills the list
 * that the adapter shares, sets the description text and refreshes the list. ll_show is made
 * visible only when the response carries no map data, and the back arrow finishes the activity.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.couponcode.adapter.ExclusiveoffersAdapter;
import com.example.nzkjcdz.ui.couponcode.json.JsonExclusiveoffers;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ExclusiveoffersFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.yhqlist)
    ListView yhqlist;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.ll_show)
    LinearLayout ll_show ;
    private ExclusiveoffersAdapter exclusiveoffersAdapter;
    private String cardId ;
    /**
     * The adapter keeps this same list instance, so responses must clear and refill it in place
     * rather than replace it, or notifyDataSetChanged would show stale rows.
     */
    private List<JsonExclusiveoffers.MapDataBean.ExclusiveOffersBean> virtualCardConfigDtoBeans = new ArrayList<>();

    @Override
    protected void initData() {
        mTitleBar.setTitle("\u4e13\u4eab\u4f18\u60e0");
        mTitleBar.setBackVisibility(View.VISIBLE);
        // Title-bar clicks arrive in onClick below, which finishes the activity when the id is
        // R.id.iv_back.
        mTitleBar.setBackOnClick(this);

        // The id comes from the activity's intent extras, not from fragment arguments. When it is
        // null no request is sent and the list stays empty.
        cardId = getActivity().getIntent().getStringExtra("cardId");
        if (cardId !=null){
            getDatas();
        }

        exclusiveoffersAdapter = new ExclusiveoffersAdapter(getContext(),virtualCardConfigDtoBeans);
        yhqlist.setAdapter(exclusiveoffersAdapter);

    }

    private void getDatas() {
        // Both callback branches dismiss this wait dialog as their first step, so it never stays
        // up after an answer or a failure.
        LoadUtils.showWaitProgress(getContext(),"");
        JsonObject object = new JsonObject();
        // The request body holds a fixed seller code, the session token held by App and the card
        // id.
        object.addProperty("sellerNo", "jw");
        object.addProperty("token", App.getInstance().getToken());
        object.addProperty("cardId", cardId);

        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.electricCardsDetails)
                .setContentJson(object.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("\u8fde\u63a5\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5!");

                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();
                        // The response can arrive after the fragment has left its activity. The
                        // dialog is dismissed first, and a null activity stops any view work.
                        if (getActivity() == null) {
                            return;
                        }
                        Log.d("", "   \u4e13\u4eab\u4f18\u60e0    " + result);
                        if (result != null) {
                            // failReason 0 counts as success; any other value only shows the
                            // server's message.
                            JsonExclusiveoffers jsonBookinges = new Gson().fromJson(result.trim().toString(), new TypeToken<JsonExclusiveoffers>() {
                            }.getType());
                            if (jsonBookinges.getFailReason() == 0) {
                                if (jsonBookinges.getMapData() !=null){
                                    ll_show.setVisibility(View.GONE);
                                    // Clearing before copying keeps a repeated load from adding
                                    // the same offers twice.
                                    virtualCardConfigDtoBeans.clear();
                                    for (JsonExclusiveoffers.MapDataBean.ExclusiveOffersBean bean : jsonBookinges.getMapData().getExclusiveOffers()){
                                        virtualCardConfigDtoBeans.add(bean);
                                    }

                                    // The description is read from the nested
                                    // virtualCardList.virtualCardConfigDto of the same response.
                                    tv_des.setText(jsonBookinges.getMapData().getVirtualCardList().getVirtualCardConfigDto().getDesc()+"");
                                    // runOnUiThread ensures the adapter refresh runs on the main
                                    // thread, whichever thread delivers the callback.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            exclusiveoffersAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }else {
                                    // This is the only branch that shows ll_show; a response with
                                    // map data hides it.
                                    ll_show.setVisibility(View.VISIBLE);
                                }
                            }else{
                                showToast(jsonBookinges.getMessage()+"");
                            }
                        }else {
                            showToast("\u5f53\u524d\u6570\u636e\u4e3a\u7a7a!");
                        }
                    }
                }).star(socket);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_exclusiveoffers;
    }
}
