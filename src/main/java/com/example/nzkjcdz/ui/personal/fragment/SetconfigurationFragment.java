/*
 * Edits four server settings held in shared preferences under the keys new_Port, new_Url,
 * new_sellerNo and new_sellerId. initData fills each edit text from its stored value and uses a
 * built-in default when that value is empty. onClick saves the four fields, clears them, or closes
 * the hosting activity. The @BindView fields must be bound before initData runs, since it writes
 * into them.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;

public class SetconfigurationFragment extends BaseFragment {
    /**
     * Each field here is filled by the matching ViewBinding class and set back to null when it
     * unbinds.
     */
    @BindView(R.id.et_ip)
    EditText etIp;

    @BindView(R.id.et_port)
    EditText etPort;

    @BindView(R.id.btn_save_login_out)
    Button btnSaveLoginOut;

    @BindView(R.id.et_sellerno)
    EditText etSellerno;

    @BindView(R.id.et_sellerId)
    EditText et_sellerId;

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;

    @Override
    protected void initData() {
        this.titleBar.setTitle("隐藏页");
        this.titleBar.setBackVisibility(0);
        // The back control and the whole title bar use this fragment as their click listener, so
        // their clicks arrive in onClick below.
        this.titleBar.setBackOnClick(this);
        this.titleBar.setMenu("清空当前设置");
        this.titleBar.setmMenueColor(-16777216);
        this.titleBar.setMenuVisibility(0);
        this.titleBar.setOnClickListener(this);
        // TextUtils.isEmpty treats null and "" alike, so both a value never saved and one cleared
        // by the menu action select the default.
        String port = SPUtils.getSharedStringData(App.getInstance(),
                "new_Port");
        String url = SPUtils.getSharedStringData(App.getInstance(),
                "new_Url");
        String sellerNo = SPUtils.getSharedStringData(App.getInstance(),
                "new_sellerNo");
        String sellerId = SPUtils.getSharedStringData(App.getInstance(),
                "new_sellerId");
        // fall back to the default server settings when nothing is saved
        if (!TextUtils.isEmpty(port)) {
            this.etPort.setText(port);
        } else {
            this.etPort.setText("7100");
        }
        if (!TextUtils.isEmpty(url)) {
            this.etIp.setText(url);
        } else {
            this.etIp.setText("203.0.113.10");
        }
        if (!TextUtils.isEmpty(sellerNo)) {
            this.etSellerno.setText(sellerNo);
        } else {
            // The seller number default comes from Constants.SELLERNO, but the other three
            // defaults are literals repeated in the tv_menu branch, so a changed default must be
            // changed in both places.
            this.etSellerno.setText(Constants.SELLERNO);
        }
        if (!TextUtils.isEmpty(sellerId)) {
            this.et_sellerId.setText(sellerId);
        } else {
            this.et_sellerId.setText("37");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_setconfiguration;
    }

    @Override
    @OnClick({R.id.et_ip, R.id.et_port, R.id.btn_save_login_out, R.id.tv_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                return;
            case R.id.btn_save_login_out:
                // Each field is checked and, if non-empty, stored before the next one is checked.
                // For example, with the port filled and the IP empty, the port is already saved
                // when the toast asks for the IP. Only length zero is rejected, so input made only
                // of spaces is stored.
                if (this.etPort.getText().toString().length() == 0) {
                    showToast("请填写端口号");
                    return;
                }
                SPUtils.setSharedStringData(App.getInstance(),
                        "new_Port", this.etPort.getText().toString());
                if (this.etIp.getText().toString().length() == 0) {
                    showToast("请填写IP");
                    return;
                }
                SPUtils.setSharedStringData(App.getInstance(),
                        "new_Url", this.etIp.getText().toString());
                if (this.etSellerno.getText().toString().length() == 0) {
                    showToast("请填写商家号");
                    return;
                }
                SPUtils.setSharedStringData(App.getInstance(),
                        "new_sellerNo", this.etSellerno.getText().toString());
                if (this.et_sellerId.getText().toString().length() == 0) {
                    showToast("请填写商家Id");
                    return;
                }
                SPUtils.setSharedStringData(App.getInstance(),
                        "new_sellerId", this.et_sellerId.getText().toString());
                // This only logs and then closes the hosting activity.
                Utils.out("重启app了", "");
                getActivity().finish();
                return;
            case R.id.tv_menu:
                // Writing empty strings to all four keys makes the next initData fall back to the
                // defaults.
                SPUtils.setSharedStringData(App.getInstance(),
                        "new_Port", "");
                SPUtils.setSharedStringData(App.getInstance(),
                        "new_Url", "");
                SPUtils.setSharedStringData(App.getInstance(),
                        "new_sellerNo", "");
                SPUtils.setSharedStringData(App.getInstance(),
                        "new_sellerId", "");
                // Reading new_Port back confirms the write before success is reported. setHint
                // changes only the hint, so any text still in the fields stays visible until the
                // user erases it.
                if (TextUtils.isEmpty(SPUtils.getSharedStringData(App.getInstance(), "new_Port"))) {
                    showToast("清空成功!");
                    this.etPort.setHint("7100");
                    this.etIp.setHint("203.0.113.10");
                    this.etSellerno.setHint(Constants.SELLERNO);
                    this.et_sellerId.setHint("37");
                }
                return;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(getActivity());
    }
}
