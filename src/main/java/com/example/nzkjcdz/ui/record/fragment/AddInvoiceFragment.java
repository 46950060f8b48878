/*
 * Collects an invoice title form, validates it, posts it and handles the answer. A save click runs
 * save, which sends the typed values plus putParams' extras to the endpoint named by
 * getInterfaceName; results come back through BaseView and are moved to the UI thread. Subclasses
 * change the title, endpoint and extras through the two protected hooks.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.record.bean.AskReceiptInfo;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 新增发票抬头: 类型(企业/个人), 抬头, 税号(企业), 邮箱, 是否默认; 保存成功后通知抬头列表刷新("105")
 */
public class AddInvoiceFragment extends BaseFragment implements BaseView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.rb_enterprise)
    RadioButton rb_enterprise;
    @BindView(R.id.rb_person)
    RadioButton rb_person;
    @BindView(R.id.ll_dutyParagraph)
    LinearLayout ll_dutyParagraph;
    @BindView(R.id.et_invoiceRise)
    EditText et_invoiceRise;
    @BindView(R.id.et_dutyParagraph)
    EditText et_dutyParagraph;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.cb_default)
    CheckBox cb_default;

    /**
     * Created with this fragment as its BaseView, which receives resultSucess and resultFailure.
     */
    protected BasePresenter basePresenter = new BasePresenter(getContext(), this);

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_add_invoice;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("新增发票抬头");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        titleBar.setMenu("保存");
        titleBar.setMenuVisibility(View.VISIBLE);
        titleBar.setmMenueColor(Color.parseColor("#000000"));
        titleBar.setMenuOnClick(this);
        rg_type.setOnCheckedChangeListener(this);
        // Enterprise is the starting type; the listener is attached first so a change of check
        // updates the tax-number row.
        rb_enterprise.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only visibility changes: text typed in the hidden tax field stays, and save drops it for
        // personal titles.
        ll_dutyParagraph.setVisibility(checkedId == R.id.rb_enterprise ? View.VISIBLE : View.GONE);
    }

    /**
     * 保存用的接口名
     */
    protected String getInterfaceName() {
        // save appends this name to the server address; EditinvoiceFragment swaps in the update
        // endpoint.
        return RequestURLTwo.addInvoiceTitle;
    }

    /**
     * 保存时额外带上的参数(修改时是抬头的id)
     */
    protected void putParams(Map<String, Object> params) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_menu:
                save();
                break;
        }
    }

    private void save() {
        String invoiceRiseType = rb_enterprise.isChecked() ? "1" : "2";
        String invoiceRise = et_invoiceRise.getText().toString().trim();
        String dutyParagraph = et_dutyParagraph.getText().toString().trim();
        String email = et_email.getText().toString().trim();
        // Checks run in order and the first failure toasts and stops, so an empty title is
        // reported before a bad email.
        if (TextUtils.isEmpty(invoiceRise)) {
            showToast("发票抬头不能为空，请重新填写");
        } else if (invoiceRiseType.equals("1") && TextUtils.isEmpty(dutyParagraph)) {
            showToast("企业纳税人识别号不能为空，请重新填写");
        } else if (TextUtils.isEmpty(email)) {
            showToast("电子邮箱不能为空，请重新填写");
        } else if (!Utils.isEmail(email)) {
            showToast("电子邮箱格式不正确，请重新填写");
        } else {
            // The address is new_Url, new_Port, API and the endpoint name joined by plain
            // concatenation.
            String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + getInterfaceName();
            Map<String, Object> params = new HashMap<>();
            params.put("invoiceRiseType", invoiceRiseType);
            params.put("invoiceRise", invoiceRise);
            // Example: personal type with title "A" and a leftover tax number sends
            // invoiceRiseType "2" and dutyParagraph "", plus the email and isDefault.
            params.put("dutyParagraph", invoiceRiseType.equals("1") ? dutyParagraph : "");
            params.put("email", email);
            params.put("isDefault", cb_default.isChecked());
            // Runs after the base keys, so a subclass can add keys or overwrite any of them.
            putParams(params);
            // The final 1 is the request type; the callbacks here ignore their type argument.
            basePresenter.postRequesttoHead(getContext(), url, true, params, App.getInstance().getToken() + "", 1);
        }
    }

    @Override
    public void resultSucess(int type, final String json) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AskReceiptInfo info = new Gson().fromJson(json, AskReceiptInfo.class);
                // Only code 0 counts as success; any other code shows the server msg and keeps the
                // form open.
                if (info.getCode() == 0) {
                    showToast("保存成功");
                    // Posting before finish means the event is sent even though the screen then
                    // closes.
                    EventBus.getDefault().post(new IsCharing("105"));
                    getActivity().finish();
                } else {
                    showToast("" + info.getMsg());
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Failures only toast the message; the form stays filled so the user can retry.
                showToast("" + msg);
            }
        });
    }
}
