/*
 * Presents the menu of charging help questions as rows in question_fragment, each bound by id. A
 * tap on any listed row reaches onClick, which opens the matching activity. The same onClick also
 * handles the title bar's back button, registered in initData, and that branch finishes the host
 * activity. The annotated fields are filled by ButterKnife binding, so they can be used only while
 * the fragment is bound.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.question.activity.BillActivity;
import com.example.nzkjcdz.ui.question.activity.ChargecalculationActivity;
import com.example.nzkjcdz.ui.question.activity.ChargingchargeActivity;
import com.example.nzkjcdz.ui.question.activity.Chargingrecord;
import com.example.nzkjcdz.ui.question.activity.DevelopmentsiteActivity;
import com.example.nzkjcdz.ui.question.activity.IsCharingActivity;
import com.example.nzkjcdz.ui.question.activity.JdtActivity;
import com.example.nzkjcdz.ui.question.activity.JumpGunActivity;
import com.example.nzkjcdz.ui.question.activity.LookGunActivity;
import com.example.nzkjcdz.ui.question.activity.NewWeChatActivity;
import com.example.nzkjcdz.ui.question.activity.NoCodeActivity;
import com.example.nzkjcdz.ui.question.activity.NonetworkActivity;
import com.example.nzkjcdz.ui.question.activity.NotChargingActivity;
import com.example.nzkjcdz.ui.question.activity.NotaccountActivity;
import com.example.nzkjcdz.ui.question.activity.OfferActivity;
import com.example.nzkjcdz.ui.question.activity.OpeninghoursActivity;
import com.example.nzkjcdz.ui.question.activity.RequestrefundActivity;
import com.example.nzkjcdz.ui.question.activity.StopChargingActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

public class QuestionFragment extends BaseFragment {

    /**
     * Title bar whose back button is wired in initData to send its clicks to onClick.
     */
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    /**
     * Each row field is bound to the layout id of the same name. Binding throws if a row is absent
     * from the layout, and onClick compares view ids without reading these fields.
     */
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_jumpgun)
    RelativeLayout rl_jumpgun;
    @BindView(R.id.rl_Lockgun)
    RelativeLayout rl_Lockgun;
    @BindView(R.id.rl_Stopcharging)
    RelativeLayout rl_Stopcharging;
    @BindView(R.id.rl_bill)
    RelativeLayout rl_bill;
    @BindView(R.id.rl_Requestrefund)
    RelativeLayout rl_Requestrefund;
    @BindView(R.id.rl_newwechat)
    RelativeLayout rl_newwechat;
    @BindView(R.id.rl_Developmentsite)
    RelativeLayout rl_Developmentsite;
    @BindView(R.id.rl_ischarging)
    RelativeLayout rl_ischarging;
    @BindView(R.id.rl_Offer)
    RelativeLayout rl_Offer;
    @BindView(R.id.rl_Nonetwork)
    RelativeLayout rl_Nonetwork;
    @BindView(R.id.rl_nocode)
    RelativeLayout rl_nocode;
    @BindView(R.id.rl_Chargingcharge)
            RelativeLayout rl_Chargingcharge;

    @BindView(R.id.rl_Chargecalculation)
            RelativeLayout rl_Chargecalculation;

    @BindView(R.id.rl_Chargingrecord)
            RelativeLayout rl_Chargingrecord;

    @BindView(R.id.rl_jdt)
    RelativeLayout rl_jdt;

    @BindView(R.id.rl_Notaccount)
    RelativeLayout rl_Notaccount;

    @BindView(R.id.rl_Openinghours)
    RelativeLayout rl_Openinghours;

    @Override
    protected int getLayoutResource() {
        return R.layout.question_fragment;
    }

    @Override
    protected void initData() {
        // Sets the heading for the question list and shows the back button. The back button's
        // clicks come back to onClick with id iv_back.
        mTitleBar.setTitle("充电疑难问答");
        mTitleBar.setBackVisibility(View.VISIBLE);
        mTitleBar.setBackOnClick(this);
    }


    /**
     * The annotation lists eighteen row ids, one for each row field. iv_back is not among them; it
     * reaches this method through setBackOnClick(this) in initData.
     */
    @Override
    @OnClick({R.id.rl_one, R.id.rl_jumpgun, R.id.rl_Lockgun, R.id.rl_bill,R.id.rl_newwechat,R.id.rl_Chargingcharge,
            R.id.rl_Stopcharging, R.id.rl_Developmentsite,R.id.rl_Notaccount,R.id.rl_Openinghours,R.id.rl_ischarging,R.id.rl_Offer,
            R.id.rl_Requestrefund, R.id.rl_Chargingrecord, R.id.rl_Nonetwork,R.id.rl_nocode,R.id.rl_Chargecalculation,R.id.rl_jdt
             })
    public void onClick(View v) {
        // intent stays null for iv_back and for an id that matches no branch. In either case no
        // activity is started.
        Intent intent = null;
        // Dispatch runs through a single if-else chain on the view id, so at most one branch runs
        // per tap. An unmatched id falls through and does nothing.
        int i = v.getId();

        // rl_one opens NotChargingActivity, even though its id does not name the question it leads
        // to.
        if (i == R.id.rl_one) {
            intent = new Intent(getActivity(), NotChargingActivity.class);
            // The host activity is not finished, so leaving the opened page returns to this list.
            // The same holds for every row branch below.
            startActivity(intent);
        } else if (i == R.id.rl_jumpgun) {
            intent = new Intent(getActivity(), JumpGunActivity.class);
            startActivity(intent);
        } else if (i == R.id.rl_Lockgun) {
            // rl_Lockgun opens the class spelled LookGunActivity.
            intent = new Intent(getActivity(), LookGunActivity.class);
            startActivity(intent);
        } else if (i == R.id.rl_Stopcharging) {
            intent = new Intent(getActivity(), StopChargingActivity.class);
            startActivity(intent);
        }
        else if (i == R.id.rl_Nonetwork) {
            intent = new Intent(getActivity(), NonetworkActivity.class);
            startActivity(intent);
        }
     else if (i == R.id.rl_nocode) {
            intent = new Intent(getActivity(), NoCodeActivity.class);
            startActivity(intent);
        }

        else if (i == R.id.iv_back) {
            getActivity().finish();
        } else if (i == R.id.rl_Requestrefund) {
            intent = new Intent(getActivity(), RequestrefundActivity.class);
            startActivity(intent);
        } else if (i == R.id.rl_bill) {
            intent = new Intent(getActivity(), BillActivity.class);
            startActivity(intent);
        } else if (i == R.id.rl_Notaccount) {
            intent = new Intent(getActivity(), NotaccountActivity.class);
            startActivity(intent);
        }

        else if (i == R.id.rl_Chargingrecord) {
            // Chargingrecord is the only target in this chain whose class name lacks the Activity
            // suffix.
            intent = new Intent(getActivity(), Chargingrecord.class);
            startActivity(intent);
        }
        else if (i == R.id.rl_newwechat) {
            intent = new Intent(getActivity(), NewWeChatActivity.class);
            startActivity(intent);
        }
        else if (i == R.id.rl_Chargingcharge) {
            intent = new Intent(getActivity(), ChargingchargeActivity.class);
            startActivity(intent);
        }
        else if (i == R.id.rl_Chargecalculation) {
            intent = new Intent(getActivity(), ChargecalculationActivity.class);
            startActivity(intent);
        }
        else if (i == R.id.rl_Developmentsite) {
            intent = new Intent(getActivity(), DevelopmentsiteActivity.class);
            startActivity(intent);
        }
        else if (i == R.id.rl_Openinghours) {
            intent = new Intent(getActivity(), OpeninghoursActivity.class);
            startActivity(intent);
        }
        else if (i == R.id.rl_ischarging) {
            // rl_ischarging opens the class spelled IsCharingActivity.
            intent = new Intent(getActivity(), IsCharingActivity.class);
            startActivity(intent);
        }
        else if (i == R.id.rl_Offer) {
            intent = new Intent(getActivity(), OfferActivity.class);
            startActivity(intent);
        }
        else if (i == R.id.rl_jdt) {
            intent = new Intent(getActivity(), JdtActivity.class);
            startActivity(intent);
        }




    }

}
