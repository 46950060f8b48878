/*
 * Shows the confirmation screen after a refund application and closes it from either the title
 * bar's back view or the confirm button. The button also posts back(true) on EventBus, so a
 * still-registered RefundOptionFragment finishes its activity too.
 */
package com.example.nzkjcdz.ui.refund.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.refund.bean.back;
import com.example.nzkjcdz.view.TitleBarLayout;

import org.greenrobot.eventbus.EventBus;

public class SuccessfulApplicationFragment extends BaseFragment {

    @BindView( R.id.titleBar )
    TitleBarLayout titleBar;
    @BindView( R.id.bt_sa_ok )
    Button bt_sa_ok;

    @Override
    protected int getLayoutResource() {
        return R.layout.successfulapplication_fragment;
    }

    @Override
    protected void initData() {

      titleBar.setTitle( "提交申请" );
      // Menu and back clicks both route to onClick, which acts only on the confirm button and back
      // view ids.
      titleBar.setMenuOnClick( this );
      titleBar.setBackVisibility( View.VISIBLE );
      titleBar.setBackOnClick( this );

    }


    @Override
    @OnClick( {R.id.bt_sa_ok} )
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sa_ok:
                // Posted before finishing, so the subscriber in RefundOptionFragment receives it
                // while it is still registered.
                EventBus.getDefault().post( new back( true ) );
                getActivity().finish();
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }

    }

}
