/*
 * Shows a privacy-notice page. `initData` sets up the title bar and fills `tv_content` with a
 * fixed text in which the last 《…》 title is made tappable and blue. Tapping that title opens
 * AgreeActivity with the privacy-policy URL. `onClick` handles only the back button, which
 * finishes the host activity.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.ui.home.activity.AgreeActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

public class CorrectedMessageFragment extends BaseFragment{
	@BindView(R.id.titleBar)
	TitleBarLayout titleBar;

	@BindView(R.id.tv_content)
	TextView tv_content;

	@Override
	protected void initData() {
		titleBar.setTitle("用户更正删除信息");
		titleBar.setBackVisibility(View.VISIBLE);
		titleBar.setBackOnClick(this);
		tv_content.setText((updateTextStyle("我们非常重视用户的隐私和个人信息保护，通过《示例充电隐私政策》向您说明：我们在您使用我们的产品与或服务时，如何收集、使用、保存、共享和转让这些信息，以及我们为您提供的访问、更新、删除和保护这些信息的方式。如您遇到信息更正、删除相关问题，您可拨打我们的客服电话13000000000与我们联系。")));
		// Must be set for ClickableSpan to receive taps; without a LinkMovementMethod the span is
		// drawn but never clicked.
		tv_content.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_correctedmessage;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				getActivity().finish();
				break;
		}
	}
	private SpannableStringBuilder updateTextStyle(String summary) {
		SpannableStringBuilder spannableString = new SpannableStringBuilder();
		spannableString.append(summary);
		// Despite its type, this span turns the underline off and only paints the text blue.
		UnderlineSpan  underlineSpan = new UnderlineSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(Color.parseColor("#0000FF"));
				ds.setUnderlineText(false);
				//取消下划线
			}
		};
		// `lastIndexOf` picks the last bracket pair. The text here has one pair, so the range
		// covers 《示例充电隐私政策》 including both brackets. `end` adds 1 because `setSpan` treats the end
		// as exclusive. If either bracket is missing, `start` or `end` ends up outside the text
		// and `setSpan` throws.
		final int start = summary.lastIndexOf("《");
		final int end = summary.lastIndexOf("》") + 1;
		spannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent(App.getInstance(), AgreeActivity.class);
				intent.putExtra("url", RequestURLTwo.privacyPolicy);
				intent.putExtra("title", "隐私协议");
				// Runs from the fragment's `startActivity`. The intent is built on the application
				// context, and `url` and `title` are the extras AgreeActivity is given.
				startActivity(intent);
			}
		},start,end,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableString.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return spannableString;
	}
}
