/*
 * Developer-style form that sends an arbitrary request. The user types an interface name and up to
 * six key/value pairs. Tapping `bt_ok` builds a JSON body of token, sellerNo and those pairs, then
 * posts it through HttpSocket. The raw response text is shown in `text`. A wait dialog is shown
 * before sending and dismissed in both the failure and response callbacks.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.JsonObject;

public class CustomrRequestFragment extends BaseFragment{
	@BindView(R.id.titleBar)
	TitleBarLayout titleBar;
	@BindView(R.id.et_InterfaceName)
	EditText et_InterfaceName;
	@BindView(R.id.et_key_one)
	EditText et_key_one;
	@BindView(R.id.et_key_two)
	EditText et_key_two;
	@BindView(R.id.et_key_three)
	EditText et_key_three;
	@BindView(R.id.et_key_four)
	EditText et_key_four;
	@BindView(R.id.et_key_five)
	EditText et_key_five;
	@BindView(R.id.et_key_six)
	EditText et_key_six;
	@BindView(R.id.et_value_one)
	EditText et_value_one;
	@BindView(R.id.et_value_two)
	EditText et_value_two;
	@BindView(R.id.et_value_three)
	EditText et_value_three;
	@BindView(R.id.et_value_four)
	EditText et_value_four;
	@BindView(R.id.et_value_five)
	EditText et_value_five;
	@BindView(R.id.et_value_six)
	EditText et_value_six;
	@BindView(R.id.text)
	TextView text;
	/**
	 * Refilled from the inputs on every `getDatas` call and used only within that call, so no
	 * values carry over between requests.
	 */
	private String key_one, value_one, key_two, value_two, key_three, value_three,key_four, value_four, key_five, value_five,key_six, value_six;
	@Override
	protected void initData() {
		titleBar.setTitle("自定义请求");
		titleBar.setBackVisibility(View.VISIBLE);
		titleBar.setBackOnClick(this);
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.customrrequesr_fragment;
	}
	@OnClick(R.id.bt_ok)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				getActivity().finish();
				break;
			// The last case, so the missing `break` causes no fall-through.
			case R.id.bt_ok:
				getDatas();
		}

	}

	// Sends the entered key/value pairs, plus token and seller number, to the entered interface name
	private void getDatas() {
		// These strings come from `toString()` on the field text, so the null checks below never
		// skip a pair. Blank fields are added as well.
		key_one = et_key_one.getText().toString();
		key_two = et_key_two.getText().toString();
		key_three = et_key_three.getText().toString();
		key_four = et_key_four.getText().toString();
		key_five = et_key_five.getText().toString();
		key_six = et_key_six.getText().toString();
		value_one = et_value_one.getText().toString();
		value_two = et_value_two.getText().toString();
		value_three = et_value_three.getText().toString();
		value_four = et_value_four.getText().toString();
		value_five = et_value_five.getText().toString();
		value_six = et_value_six.getText().toString();
		LoadUtils.showWaitProgress(getContext(), "");
		JsonObject jsonObject = new JsonObject();
		// Token and sellerNo are added first. Gson's `addProperty` replaces an existing key, so a
		// user pair named `token` or `sellerNo` overrides them. If two rows share a key, the later
		// row wins; for example, rows one and three both keyed `id` leave row three's value.
		jsonObject.addProperty("token", App.getInstance().getToken());
		jsonObject.addProperty("sellerNo", Constants.SELLERNO);
		if (key_one != null && value_one != null) {
			jsonObject.addProperty(key_one, value_one);
		}
		if (key_two != null && value_two != null) {
			jsonObject.addProperty(key_two, value_two);
		}
		if (key_three != null && value_three != null) {
			jsonObject.addProperty(key_three, value_three);
		}
		if (key_four != null && value_four != null) {
			jsonObject.addProperty(key_four, value_four);
		}if (key_five != null && value_five != null) {
			jsonObject.addProperty(key_five, value_five);
		}if (key_six != null && value_six != null) {
			jsonObject.addProperty(key_six, value_six);
		}
		// The interface name is read at send time and is not checked. `star(httpSocket)` starts
		// the request, and the result arrives through the two callbacks below.
		HttpSocket httpSocket = new HttpSocket();
		httpSocket.setInterfaceName(et_InterfaceName.getText().toString()).setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
			@Override
			public void onPostFailure() {
				LoadUtils.dissmissWaitProgress();
				showToast("连接失败");
			}

			@Override
			public void onPostResponse(final String response) {
				LoadUtils.dissmissWaitProgress();
				// Once the fragment is detached, `getActivity()` returns null and the response is
				// dropped. The wait dialog has already been dismissed just above.
				final Activity activity = getActivity();
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Prefixing with an empty string turns a null response into the text
						// "null" instead of passing null to `setText`.
						text.setText(""+response);
					}
				});
			}
		}).star(httpSocket);
	}
}
