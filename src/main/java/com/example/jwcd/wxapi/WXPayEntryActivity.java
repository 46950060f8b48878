/*
 * Receives the WeChat Pay result and passes it on to the rest of the app. initData creates the SDK
 * handle and hands it the launching intent, and onNewIntent does the same for any later intent.
 * The SDK answers through onResp, which posts a FinishActivityEvent on EventBus for codes 0, -1
 * and -2 and then closes the screen.
 */
package com.example.jwcd.wxapi;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.example.jwcd.R;
import com.example.nzkjcdz.BuildConfig;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.money.event.FinishActivityEvent;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;

	@BindView(R.id.titleBar)
	TitleBarLayout titleBar;

	@Override
	protected int getLayoutId() {
		return R.layout.pay_result;
	}

	@Override
	protected View getTitleBar() {
		return null;
	}

	@Override
	protected void initData() {
		api = WXAPIFactory.createWXAPI(this, BuildConfig.WXAPPID);

			api.handleIntent(getIntent(), this);
			// titleBar is filled by the ButterKnife binding, so binding must have run before
			// initData, or this call throws a NullPointerException.
			titleBar.setTitle("支付结果");
			titleBar.setBackOnClick(this);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent means later getIntent calls see it, not the intent that first
		// started the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	private static int code;

	@Override
	public void onResp(BaseResp resp) {
		code = resp.errCode;
		Utils.out("微信支付返回状态码",""+code);
		// Any other code posts no event and leaves this activity open.
		if (code == 0) {
			EventBus.getDefault().post(new FinishActivityEvent(true, 0));
			finish();
		}else if (code == -1){
			//支付失败
			EventBus.getDefault().post(new FinishActivityEvent(true, -1));
			finish();
		}else if (code==-2){
			EventBus.getDefault().post(new FinishActivityEvent(true, -2));
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.iv_back) {
			finishActivity();
		}

	}
}
