/*
 * Shows the signed-in user's profile from the app-wide PersonInfoTwo, and lets the user open the
 * name and password editors or switch to another member identity. Only non-leaguer accounts can
 * use the editors, and switching needs more than one member. The switch row fires two requests,
 * and only the socket request in roleList() feeds the bottom popup built by getChargingMode.
 * Tapping a popup row sends that role through roleList(role). On success it stores the new
 * LoginInfo and token in App and in shared preferences, posts RefreshMyEvent and finishes the host
 * activity. onResume and onHiddenChanged reapply the profile text from App so values changed
 * elsewhere show on return.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.http.okhttp.OkHttpClientManager;
import com.example.nzkjcdz.http.okhttp.destroyUtil;
import com.example.nzkjcdz.ui.home.bean.LoginInfo;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.personal.adapter.UpdateRoleAdapetr;
import com.example.nzkjcdz.ui.personal.bean.UpdateRoleInfo;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PersonalFragment extends BaseFragment{
    @BindView(R.id.fl_near_pop)
    FrameLayout mFlNearPop;
    /**
     * Built lazily on the first getChargingMode call and reused afterwards; ll_main, listView and
     * adapetr are assigned in the same block, so all four are null until the popup has been shown
     * once.
     */
    private PopupWindow mPopupWindow;
    ListView listView;
    UpdateRoleAdapetr adapetr;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_xian)
    TextView tv_xian;
    @BindView(R.id.iv_name)
    ImageView iv_name;
    @BindView(R.id.iv_pass)
    ImageView iv_pass;
    @BindView(R.id.tv_modify)
    TextView tv_modify;
    /**
     * Holds the list from the last successful role request; the popup's item click indexes it by
     * adapter position, so it must be the same list handed to the adapter.
     */
    ArrayList<UpdateRoleInfo.RoleInfoList> roleInfoList;
    String groupName;
    LinearLayout ll_main;
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.rl_set_name)
    RelativeLayout rl_set_name;
    @BindView(R.id.rl_set_pwd)
    RelativeLayout rl_set_pwd;
    @BindView(R.id.rl_set_switch)
    RelativeLayout rl_set_switch;

    /**
     * Captured once in initData; onClick reads personInfo.data without a null check, so the name
     * and password rows need App to have held person info when initData ran.
     */
    PersonInfoTwo personInfo;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("个人信息");

        mTitleBar.setBackVisibility(View.VISIBLE);
        mTitleBar.setBackOnClick(this);

        personInfo = App.getInstance().getPersonInfoTwo();
        if(personInfo!=null){
            // A leaguer account shows its leaguerName and leaguerPhone; any other account shows
            // name and telephone.
            if(personInfo.data.izLeaguer){
                tv_name.setText(personInfo.data.leaguerName);
                // Concatenating with an empty string hands setText a String whatever the type of
                // leaguerPhone is.
                tv_phone.setText(""+personInfo.data.leaguerPhone);
            }else{
                tv_name.setText(personInfo.data.name);
                tv_phone.setText(personInfo.data.telephone);
            }
            String icon = personInfo.data.icon;
            Utils.out("icon.icon11111",icon);
            // The avatar URL goes to Universal Image Loader with the round display options from
            // ImageLoadUtils.
            ImageLoader.getInstance().displayImage(icon,iv_head, ImageLoadUtils.getRoundnessOptions());

            // The switch row appears only when there is more than one member identity, e.g.
            // memberCount 1 hides it (GONE) and 2 shows it.
            if(personInfo.data.memberCount<=1){
                rl_set_switch.setVisibility(View.GONE);
            }else{
                rl_set_switch.setVisibility(View.VISIBLE);
            }

            // Leaguers lose the edit arrows and modify label; INVISIBLE keeps their space so row
            // layout does not shift, and onClick also ignores the name and password rows for
            // leaguers.
            if(personInfo.data.izLeaguer){
                iv_name.setVisibility(View.INVISIBLE);
                iv_pass.setVisibility(View.INVISIBLE);
                tv_modify.setVisibility(View.INVISIBLE);
            }else{
                iv_name.setVisibility(View.VISIBLE);
                iv_pass.setVisibility(View.VISIBLE);
                tv_modify.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The listed ids are wired through the generated binding, and iv_back arrives here via
     * setBackOnClick(this) in initData; iv_head has no case, so tapping the avatar does nothing.
     */
    @OnClick({R.id.rl_set_name,R.id.rl_set_pwd,R.id.iv_head,R.id.rl_set_switch})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.rl_set_name:
                if(!personInfo.data.izLeaguer){
                    // Goes on the back stack, so pressing back returns to this fragment, where
                    // onResume or onHiddenChanged refresh the shown name.
                    switchContentAndAddToBackStack(new ModifyNameFragment(), "ModifyNameFragment");
                }
                break;
            case R.id.rl_set_pwd:
                if(!personInfo.data.izLeaguer){
                    switchContentAndAddToBackStack(new ModifyPwdFragment(), "ModifyPwdFragment");
                }
                break;
            case R.id.rl_set_switch:
                // Both requests start together and each shows the wait progress; only the response
                // handled in roleList() opens the role popup.
                roleList();
                roleListTwo();
                break;
        }
    }


    /**
     * Posts an empty form to the URL built from the RequestURLTwo host, port, API prefix and
     * updateRoleList path, passing the App token as the header argument.
     */
    private void roleListTwo() {
        LoadUtils.showWaitProgress(getContext(),"");
        String url = "http://" + RequestURLTwo.new_Url
                + ":" + RequestURLTwo.new_Port
                + RequestURLTwo.API
                + RequestURLTwo.updateRoleList;
        HashMap map = new HashMap<String, String>();
        OkHttpClientManager.getInstance();
        OkHttpClientManager.PostforHeader(url,""+App.getInstance().getToken(),map,
                new OkHttpClientManager.OkHttpCallBack() {
                    @Override
                    public void onFailure(IOException e) {
                        // The runOnUiThread hop shows this callback can arrive off the main
                        // thread; the destroy and isAdded checks keep it from touching a finished
                        // activity or a detached fragment.
                        if (!destroyUtil.isDestroy(getActivity())) {
                            if(isAdded()){
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadUtils.dissmissWaitProgress();
                                        showToast("连接失败,请稍后再试!");
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onSuccess(final String s, long aLong) throws IOException {
                        Utils.out("获取获取会员身份成功!",s);
                        LoadUtils.dissmissWaitProgress();
                        if (!destroyUtil.isDestroy(getActivity())) {
                            isAdded();
                        }
                    }
                });
    }

    /**
     * Sends the App token as a JSON body to RequestURL.updateRoleList over HttpSocket, and
     * star(socket) starts the exchange. Both callbacks dismiss the wait progress first.
     */
    private void roleList() {
        LoadUtils.showWaitProgress(getActivity(),"");
        JsonObject object = new JsonObject();
        object.addProperty("token",App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.updateRoleList)
                .setContentJson(object.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请确保网络正常!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("获取身份结果",response);
                        LoadUtils.dissmissWaitProgress();
                        // A null response only dismisses the progress, with no toast shown.
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only failReason 40799 is taken as the role list being returned.
                                // For example, a body carrying 40741 shows the wrong-credentials
                                // toast and opens no popup, and any code not listed here gets the
                                // generic failure toast.
                                if (jsonObject.getInt("failReason") == 40799) {
                                    UpdateRoleInfo updateRoleInfo = new Gson().fromJson(response, UpdateRoleInfo.class);
                                    roleInfoList = updateRoleInfo.roleInfoList;
                                    getChargingMode();
                                }else if (jsonObject.getInt("failReason") == 40702) {//账号未注册
                                    showToast("该账号不存在,请先注册!");
                                }else if (jsonObject.getInt("failReason") == 40742) {//账号未注册
                                    showToast("该账号不存在,请先注册!");
                                }else if (jsonObject.getInt("failReason") == 40741) {//账号或密码有误
                                    showToast("账号或密码有误!");
                                }else if (jsonObject.getInt("failReason") == 50703) {//会员状态异常,请联系客服
                                    showToast("会员状态异常,请联系客服!");
                                }else if (jsonObject.getInt("failReason") == 40904) {//验证码过期
                                    showToast("验证码过期,请重新获取!");
                                }  else if (jsonObject.getInt("failReason") == 10) {//会员账号异常,请联系管理员
                                    showToast("会员账号异常,请联系管理员!");
                                }else {
                                    showToast("请求失败,请稍后再试!");
                                }

                            } catch (Exception e) {
                                // A body without an integer failReason, or one Gson cannot map,
                                // ends here; the progress is already gone and the user sees no
                                // message.
                                e.printStackTrace();
                            }
                        }
                    }
                }).star(socket);
    }


    /**
     * Creates the popup view, adapter and window settings only once, but re-attaches the listeners
     * and the latest roleInfoList on every call before showing it.
     */
    @SuppressLint("WrongConstant")
    private void getChargingMode() {
        if (mPopupWindow == null) {
            View view = View.inflate(getActivity(), R.layout.popup_bottom_list, null);
            ll_main = view.findViewById(R.id.ll_main);
            listView = view.findViewById(R.id.listView);
            adapetr = new UpdateRoleAdapetr(getActivity(),R.layout.list_view_item);
            listView.setAdapter(adapetr);
            // The popup fills the screen; tapping ll_main, its outer area, dismisses it.
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setAnimationStyle(R.style.popDownToTop);

            // 设置点击其他地方隐藏
            mPopupWindow.setOutsideTouchable(true);
            // A non-null background drawable together with outside-touchable and focusable lets
            // touches outside the content and the back key dismiss the popup.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable());
            mPopupWindow.setFocusable(true);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            // The second setSoftInputMode call replaces the first, so only ADJUST_RESIZE is in
            // effect.
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Refreshing the adapter here keeps its positions aligned with roleInfoList, which the
        // item click below indexes.
        adapetr.setData(roleInfoList);
        adapetr.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Sends the tapped role and closes the popup at once; progress and the result are
                // handled by roleList(role).
                roleList(roleInfoList.get(position));
                mPopupWindow.dismiss();
            }
        });
        // On API 24 and up, the height is the screen height minus tv_xian's on-screen bottom edge,
        // e.g. a 1920 px screen with the bottom at 600 gives 1320 px. The popup is then shown 250
        // px right of and 150 px below tv_xian. Older versions drop it directly under tv_xian at
        // its MATCH_PARENT size.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            tv_xian.getGlobalVisibleRect(rect);
            int h = tv_xian.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopupWindow.setHeight(h);
            mPopupWindow.showAsDropDown(tv_xian, 250, 150);
        } else {
            mPopupWindow.showAsDropDown(tv_xian, 0, 0);
        }

    }


    /**
     * Posts the chosen role's id, izLeaguer flag, memberNo and teamName to RequestURL.roleList,
     * with clientFlag fixed to "1". Only failReason 0 counts as a successful switch.
     */
    private void roleList(UpdateRoleInfo.RoleInfoList list) {
        LoadUtils.showWaitProgress(getActivity(),"正在登录,请稍后...");
        JsonObject object = new JsonObject();
        object.addProperty("id",list.id);
        object.addProperty("izLeaguer",list.izLeaguer);
        object.addProperty("memberNo",list.memberNo);
        object.addProperty("teamName",list.teamName);
        object.addProperty("clientFlag","1");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.roleList)
                .setContentJson(object.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请确保网络正常!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("切换身份结果",response);
                        LoadUtils.dissmissWaitProgress();
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getInt("failReason") == 0) {
                                    LoginInfo loginInfo = new Gson().fromJson(response, LoginInfo.class);
                                    // The new login and token go into App before they are
                                    // persisted under "token" in shared preferences.
                                    // RefreshMyEvent is posted before finish(), so subscribers
                                    // reload with the switched identity.
                                    App.getInstance().setLoginInfo(loginInfo);
                                    App.getInstance().setToken(loginInfo.token);
                                    App.getInstance().isHard = true;
                                    SPUtils.setSharedStringData(App.getInstance(),"token",loginInfo.token);
                                    EventBus.getDefault().post(new RefreshMyEvent(true));
                                    getActivity().finish();
                                } else if (jsonObject.getInt("failReason") == 40702) {//账号未注册
                                    showToast("该账号不存在,请先注册!");
                                }else if (jsonObject.getInt("failReason") == 40742) {//账号未注册
                                    showToast("该账号不存在,请先注册!");
                                }else if (jsonObject.getInt("failReason") == 40741) {//账号或密码有误
                                    showToast("账号或密码有误!");
                                }else if (jsonObject.getInt("failReason") == 50703) {//会员状态异常,请联系客服
                                    showToast("会员状态异常,请联系客服!");
                                }else if (jsonObject.getInt("failReason") == 40904) {//验证码过期
                                    showToast("验证码过期,请重新获取!");
                                }  else if (jsonObject.getInt("failReason") == 10) {//会员账号异常,请联系管理员
                                    showToast("会员账号异常,请联系管理员!");
                                }else {
                                    // Any other code shows the generic login failure toast; the
                                    // popup has already been dismissed, so the user must reopen it
                                    // to retry.
                                    showToast("登录失败,请稍后再试!");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).star(socket);
    }

    /**
     * Reapplies the name, phone and avatar from App each time the fragment resumes, using the same
     * leaguer rule as initData but reading App afresh instead of the cached personInfo.
     */
    @Override
    public void onResume() {
        super.onResume();
        PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();
        if(personInfoTwo!=null){
            if(personInfoTwo.data.izLeaguer){
                tv_name.setText(personInfoTwo.data.leaguerName);
                tv_phone.setText(""+personInfoTwo.data.leaguerPhone);
            }else{
                tv_name.setText(personInfoTwo.data.name);
                tv_phone.setText(personInfoTwo.data.telephone);
            }
            String icon = personInfoTwo.data.icon;
            ImageLoader.getInstance().displayImage(icon,iv_head, ImageLoadUtils.getRoundnessOptions());
        }
    }



    /**
     * When the fragment is shown again after being hidden, this refreshes only the name and phone,
     * not the avatar or row visibility.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();
            if(personInfoTwo!=null){
                if(personInfoTwo.data.izLeaguer){
                    tv_name.setText(personInfoTwo.data.leaguerName);
                    tv_phone.setText(""+personInfoTwo.data.leaguerPhone);
                }else{
                    tv_name.setText(personInfoTwo.data.name);
                    tv_phone.setText(personInfoTwo.data.telephone);
                }
            }
        }


    }


}
