/*
 * Binds each membership tier returned by the member-rule request to a card view: tier name,
 * reward, rate, free count, a points progress bar and a status line. The status line depends on
 * whether the card's name equals memberName, the user's current tier that MemberRuleFragment
 * copies onto every item, and on how far the user's points sit from the card's maxPoints. Card
 * artwork and name color are chosen by matching the tier name against five fixed names.
 */
package com.example.nzkjcdz.ui.memberrule.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.memberrule.bean.JsonMemberRule;
import com.example.nzkjcdz.utils.Utils;

public class MemberRuleAdapter extends BGARecyclerViewAdapter<JsonMemberRule.DataBean.ServicePackageDTOSBean> {
    private OnItemListener onItemListener;
    private Context context;
    /**
     * Selected position, starting at the first item; changed only through setDefSelect.
     */
    private int defItem = 0;
    public MemberRuleAdapter(Context context, RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        this.context=context;
    }
    public interface OnItemListener{
       void onClick(View view,int postion,String result);
    }
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
    /**
     * Stores the position and calls notifyDataSetChanged, so every visible card is rebound through
     * fillData.
     */
    public void setDefSelect(int postion) {
        this.defItem = postion;
        notifyDataSetChanged();
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @TargetApi(Build.VERSION_CODES.O)
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, JsonMemberRule.DataBean.ServicePackageDTOSBean model) {
        TextView tv_member=helper.getView(R.id.tv_member);
        // Concatenating with an empty string shows a null name as the text null instead of
        // throwing.
        tv_member.setText("" + model.getName());
        //会员卡的背景
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        //卡的服务
        ImageView iv_fw = helper.getView(R.id.iv_fw);
        //激励
        ImageView iv_jl = helper.getView(R.id.iv_jl);
        //卖点
        ImageView iv_md = helper.getView(R.id.iv_md);
        //等级
        ImageView iv_grade = helper.getView(R.id.iv_grade);
        //免费次数
        TextView tv_fmcs = helper.getView(R.id.tv_fmcs);
        //激励金额
        TextView tv_jlje = helper.getView(R.id.tv_jlje);
        //违法用户
        TextView tv_wfyh = helper.getView(R.id.tv_wfyh);
        //当前会员等级
        TextView tv_currentLevel = helper.getTextView(R.id.tv_currentLevel);
        //当前积分
        TextView tv_currentIntegral = helper.getTextView(R.id.tv_currentIntegral);
        //会员进度条
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        //专属特权title
        TextView tv_power = helper.getTextView(R.id.tv_power);
        //会员进度条赋值
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setMin exists only from API 26, so there the bar spans minPoints to maxPoints with
            // the raw points. Example: min 1000, max 3000, points 1800 shows 40%.
            progressBar.setMin(model.minPoints);
            progressBar.setMax(model.maxPoints);
            progressBar.setProgress(model.integral);
        } else {
            // Older releases have no setMin, so the range is shifted to start at zero: max
            // 3000-1000 = 2000, progress 1800-1000 = 800, the same 40%.
            progressBar.setMax(model.maxPoints - model.minPoints);
            progressBar.setProgress(model.integral - model.minPoints);
        }
        //激励费
        tv_jlje.setText("￥" + model.getReward());
        //违法用户
        tv_wfyh.setText("" + model.getRate() + "%");
        //受邀免费充电次数
        tv_fmcs.setText("" + model.getFreeCount() + "次");
        // Points still missing to reach this card's maxPoints: with maxPoints 3000 and 1800 points
        // the value is 1200; it is zero or negative once the user is at or beyond the top of the
        // card's range.
        int integral=model.maxPoints-model.integral;
        Utils.out("Difference",""+integral);
        // True only on the card for the user's own tier. The message names the next tier up, and
        // the top tier gets a reached-highest message; a name outside the five listed leaves the
        // text as the recycled view had it.
        if (model.memberName.equals(model.getName())){
            //设置显示当前会员等级字段
            tv_currentLevel.setVisibility(View.VISIBLE);
            if (model.memberName.equals("银卡会员")){
                tv_currentIntegral.setText("积分值"+model.integral+"距金卡会员还需"+integral+"积分");
            }else if (model.memberName.equals("金卡会员")){
                tv_currentIntegral.setText("积分值"+model.integral+"距白金会员还需"+integral+"积分");
            }else if (model.memberName.equals("白金会员")){
                tv_currentIntegral.setText("积分值"+model.integral+"距钻石会员还需"+integral+"积分");
            }else if (model.memberName.equals("钻石会员")){
                tv_currentIntegral.setText("积分值"+model.integral+"距黑卡会员还需"+integral+"积分");
            }else if (model.memberName.equals("黑卡会员")){
                tv_currentIntegral.setText("当前积分值"+model.integral+"已达到最高等级");
            }
        }else {
            //隐藏当前会员等级字段
            tv_currentLevel.setVisibility(View.GONE);
            Utils.out("会员等级",model.getName()+"====="+integral);
            // Any other card: points at or above its maxPoints mark it as reached, otherwise the
            // card's minPoints is shown as the threshold. Example: 1800 points against maxPoints
            // 1000 gives -800, reached; against maxPoints 5000 gives 3200, so the minPoints text
            // appears.
            if (integral<=0){
                //已达成该等级
                tv_currentIntegral.setText("已达成该等级");
            }else {
                //积分值达到会员等级值可升级
                tv_currentIntegral.setText("积分值达到"+model.minPoints+"可升级");
            }

        }
        //会员专属特权
        tv_power.setText(model.getName()+"特权");
        //不同的等级，赋值不同的背景和字体颜色
        if (model.getName().equals("银卡会员")) {
            // Each tier name picks its own background, service, reward and selling-point icons,
            // grade badge and name color; an unmatched name leaves all of these as set by an
            // earlier bind.
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.new_yk));
            iv_fw.setBackground(mContext.getResources().getDrawable(R.mipmap.fw_card));
            iv_jl.setBackground(mContext.getResources().getDrawable(R.mipmap.new_card_jl));
            iv_md.setBackground(mContext.getResources().getDrawable(R.mipmap.new_card_md));
            iv_grade.setBackground(mContext.getResources().getDrawable(R.mipmap.yk_number_icon));
            tv_member.setTextColor(Color.parseColor("#4C4C4C"));
        } else if (model.getName().equals("金卡会员")) {
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.new_hj));
            iv_fw.setBackground(mContext.getResources().getDrawable(R.mipmap.new_hj_fw));
            iv_jl.setBackground(mContext.getResources().getDrawable(R.mipmap.new_hj_jl));
            iv_md.setBackground(mContext.getResources().getDrawable(R.mipmap.new_hj_md));
            iv_grade.setBackground(mContext.getResources().getDrawable(R.mipmap.hj_number_icon));
            tv_member.setTextColor(Color.parseColor("#BF9849"));
        } else if (model.getName().equals("白金会员")) {
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.new_bj));
            iv_fw.setBackground(mContext.getResources().getDrawable(R.mipmap.new_bj_fw));
            iv_jl.setBackground(mContext.getResources().getDrawable(R.mipmap.new_bj_jl));
            iv_md.setBackground(mContext.getResources().getDrawable(R.mipmap.new_bj_md));
            iv_grade.setBackground(mContext.getResources().getDrawable(R.mipmap.bj_number_icon));
            tv_member.setTextColor(Color.parseColor("#956355"));
        } else if (model.getName().equals("钻石会员")) {
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.new_zs_two));
            iv_fw.setBackground(mContext.getResources().getDrawable(R.mipmap.new_zs_fw));
            iv_jl.setBackground(mContext.getResources().getDrawable(R.mipmap.new_zs_jl));
            iv_md.setBackground(mContext.getResources().getDrawable(R.mipmap.new_zs_md));
            iv_grade.setBackground(mContext.getResources().getDrawable(R.mipmap.zs_number_icon));
            tv_member.setTextColor(Color.parseColor("#4C4674"));
        } else if (model.getName().equals("黑卡会员")) {
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.new_hj_two));
            iv_fw.setBackground(mContext.getResources().getDrawable(R.mipmap.new_hhj_fw));
            iv_jl.setBackground(mContext.getResources().getDrawable(R.mipmap.new_hhj_jl));
            iv_md.setBackground(mContext.getResources().getDrawable(R.mipmap.new_hhj_md));
            iv_grade.setBackground(mContext.getResources().getDrawable(R.mipmap.hhj_number_icon));
            tv_member.setTextColor(Color.parseColor("#C2C7CD"));
        }
    }
}
