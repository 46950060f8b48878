/*
 * Collects free-text feedback and posts it with the type and currencyId taken from the hosting
 * activity's intent. initData sets up the title bar and reads those extras; the release button
 * checks for a token, then submission validates the text and sends it. A success dialog closes the
 * activity whichever button is pressed.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class FeedbackFragment extends BaseFragment {


    @BindView(R.id.et_release_content)
    EditText et_release_content;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    private String type;
    private String currencyId;

    @Override
    protected void initData() {

        titleBar.setTitle("电桩反馈");
        // Registering this fragment as the back listener lets onClick handle the iv_back case.
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);

        Intent intent = getActivity().getIntent();
        // Both extras are sent unchanged with the feedback; a missing extra is null, which
        // addProperty stores as JSON null.
        type = intent.getStringExtra("type");
        currencyId = intent.getStringExtra("currencyId");

    }

    /**
     * Only btn_release is bound by the annotation; other ids reach here through listeners set
     * elsewhere, such as the title bar.
     */
    @OnClick(R.id.btn_release)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;


            case R.id.btn_release:
                // With no token the user status is cleared and show20Dialog shown instead of
                // sending anything.
                if (App.getInstance().getToken() == null) {
                     UserUtils.clearUserStatus();
                     DialogUtils.show20Dialog(getActivity());
                } else {
                    submission();
                }

                break;
        }
    }

    private void submission() {
        String str = et_release_content.getText().toString().trim();

        // The text is trimmed first, so whitespace-only input counts as empty and nothing is sent.
        if (str.equals("")) {
            showToast("请填写反馈内容!");
            return;
        }

        JsonObject o = new JsonObject();
        o.addProperty("token", App.getInstance().getToken());
        o.addProperty("content", str);
        o.addProperty("type", type);
        o.addProperty("currencyId", currencyId);
        // The progress appears only after validation, so the early return never leaves it on
        // screen.
        LoadUtils.showWaitProgress(getActivity(), "正在提交,请稍等!");
        HttpSocket socket = new HttpSocket();

        socket.setInterfaceName(RequestURL.addFeedback)

                .setContentJson(o.toString())

                .setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("反馈数据失败","");
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("反馈数据成功",response);
                        try {
                            // The progress is dismissed before parsing, so a malformed response
                            // caught below does not leave it open.
                            LoadUtils.dissmissWaitProgress();
                            JSONObject jsonObject = new JSONObject(response);
                            int failReason = jsonObject.getInt("failReason");
                            if (failReason == 0) {

                                DialogUtils utils = new DialogUtils();
                                utils.showDialog(getActivity(), "反馈成功", "感谢您的反馈,星源充电有你而更精彩！", "返回", null);
                                // Both buttons finish the activity, so the form closes after a
                                // successful submission either way.
                                utils.setListener(new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onSave() {
                                        getActivity().finish();
                                    }

                                    @Override
                                    public void onCancel() {
                                        getActivity().finish();
                                    }
                                });
                            } else if (failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                showToast("反馈失败,请稍后再试!");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                })
                .star(socket);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_feedback;
    }
}
