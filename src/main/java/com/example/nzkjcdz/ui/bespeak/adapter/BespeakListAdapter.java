/*
 * Feeds an expandable list whose groups are BespeakInformationDto entries headed by their date and
 * whose children are each group's appointmentChargeFormDto records. A group with no records still
 * reports one child, which getChildView draws as an empty-data placeholder. Real child rows show
 * pile/gun, time window and a status label. Rows whose status is still pending show two action
 * buttons, and every real row has a navigation button. Button clicks reach the single listener
 * registered through OnButtonClickListener(...) and carry that row's record. Data comes from the
 * constructor or setdata.
 */
package com.example.nzkjcdz.ui.bespeak.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.bespeak.bean.AppointmentChargeFormDto;
import com.example.nzkjcdz.ui.bespeak.bean.BespeakInformationDto;

import java.util.ArrayList;

public class BespeakListAdapter extends BaseExpandableListAdapter {

    private  Context context;
    /**
     * A single holder field is reassigned on every getChildView call, so it is only meaningful
     * within the current call. The click listeners capture the record, not this field.
     */
    private ChildHolder childHolder = null;
    private LayoutInflater inflater;
    /**
     * Read only by MyCountDownTimer.onFinish, which cancels it when it is set.
     */
    private MyCountDownTimer mTimer;
    private ArrayList<BespeakInformationDto> bigList;
    private String sellerNo;

    /**
     * This constructor leaves bigList null, so setdata must run before the list asks for group
     * counts.
     */
    public BespeakListAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * bigList must be non-null, because getGroupCount and every lookup read it directly.
     */
    public BespeakListAdapter(Context context, ArrayList<BespeakInformationDto> bigList,String sellerNo) {
        super();
        this.bigList = bigList;
        this.sellerNo = sellerNo;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only the references are replaced. The owning list view sees the new data after
     * notifyDataSetChanged is called on this adapter.
     */
    public void setdata(ArrayList<BespeakInformationDto> newBigList,String sellerNo){
        this.bigList = newBigList;
        this.sellerNo = sellerNo;

    }

    /* 内部按钮点击监听 */
    private OnButtonClickListener OnButtonListener;
    /**
     * OnQxyyListener is fired from btv_qxyy_ImageView, OnQdcdListener from btv_qdcd_ImageView and
     * OnDHListener from btv_dh_ImageView. Each call receives the record of the row that was
     * clicked.
     */
    public interface OnButtonClickListener {
        public void OnQxyyListener(AppointmentChargeFormDto mCanCancel);
        public void OnQdcdListener(AppointmentChargeFormDto mCanCancel);
        public void OnDHListener(AppointmentChargeFormDto mCanCancel);
    }

    /**
     * Only one listener is kept, and a later call replaces it. Passing null silences all buttons
     * because every click checks for null first.
     */
    public void OnButtonClickListener(OnButtonClickListener listener) {
        OnButtonListener = listener;
    }

    @Override
    public int getGroupCount() {
        return bigList.size();
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty group reports one child so the placeholder row can be drawn. For example, 0
        // records give 1 and 3 records give 3. getChild must not be called for that placeholder,
        // because the record list is empty.
        if(bigList.get(groupPosition).appointmentChargeFormDto.size() == 0){  //如果没有数据,则显示为空数据提示
            return 1;
        }
        return bigList.get(groupPosition).appointmentChargeFormDto.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return bigList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return bigList.get(groupPosition).appointmentChargeFormDto.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Both ids are plain positions, so a child id is unique only within its group.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            // The row is inflated with a null parent, so layout parameters from the parent are not
            // applied to its root.
            convertView=inflater.inflate(R.layout.order_item_group, null);
            groupHolder.tv_month=(TextView) convertView.findViewById(R.id.tv_month);
            groupHolder.rl_yue= (RelativeLayout) convertView.findViewById(R.id.rl_yue);
            groupHolder.ll_monthly_bill= (LinearLayout) convertView.findViewById(R.id.ll_monthly_bill);
            groupHolder.re = (RelativeLayout)convertView.findViewById(R.id.re);
            convertView.setTag(groupHolder);


        }else{
            groupHolder = (GroupHolder) convertView.getTag();
        }

        BespeakInformationDto groupDto = (BespeakInformationDto) getGroup(groupPosition);

        // ll_monthly_bill and re are hidden on every bind, so recycled headers never show them.
        // Only tv_month is filled, with the group's date.
        groupHolder.ll_monthly_bill.setVisibility(View.GONE);

        String date = groupDto.date;
        groupHolder.tv_month.setText(date);
        groupHolder.re.setVisibility(View.GONE);


        return convertView;
    }

    class GroupHolder{
        TextView tv_month;
        RelativeLayout rl_yue;
        LinearLayout ll_monthly_bill;
        RelativeLayout re;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            childHolder = new ChildHolder();
            // The row is inflated with a null parent. Its holder is kept as the tag so recycled
            // rows skip the lookups.
            convertView = inflater.inflate(R.layout.item_bespeak_history, null);
            childHolder.bspeask_state = (TextView) convertView.findViewById(R.id.bspeask_state);
            childHolder.no_view = (TextView) convertView.findViewById(R.id.no_view);
            childHolder.ll_soc = (LinearLayout) convertView.findViewById(R.id.ll_soc);

            childHolder.btv_name = (TextView) convertView.findViewById(R.id.btv_name);
            childHolder.btv_time = (TextView) convertView.findViewById(R.id.btv_time);
            childHolder.btv_dh_ImageView = (ImageView) convertView.findViewById(R.id.btv_dh_ImageView);
            childHolder.btv_qxyy_ImageView = (ImageView) convertView.findViewById(R.id.btv_qxyy_ImageView);
            childHolder.btv_qdcd_ImageView = (ImageView) convertView.findViewById(R.id.btv_qdcd_ImageView);
            convertView.setTag(childHolder);//防止重复加载
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // Any exception while binding, such as a null gun number or status, or a short await time,
        // is printed. The row is then returned with whatever was bound before the failure.
        try {
            // For the placeholder child of an empty group the recycled row is cleared and shows
            // an empty-data hint.
            if (bigList.get(groupPosition).appointmentChargeFormDto.size() > 0){
                    final AppointmentChargeFormDto appointmentChargeFormDto = (AppointmentChargeFormDto) getChild(groupPosition, childPosition);
                String gunNo = appointmentChargeFormDto.getGunNo();
                // Only "0" to "9" map to the letters A to J here, so "10" is shown unchanged as
                // "10".
                if (gunNo.equals("0")){
                    gunNo = "A";
                }else if (gunNo.equals("1")){
                    gunNo = "B";
                }else if (gunNo.equals("2")){
                    gunNo = "C";
                }else if (gunNo.equals("3")) {
                    gunNo = "D";
                }else if (gunNo.equals("4")) {
                    gunNo = "E";
                }else if (gunNo.equals("5")) {
                    gunNo = "F";
                }else if (gunNo.equals("6")) {
                    gunNo = "G";
                }else if (gunNo.equals("7")) {
                    gunNo = "H";
                }else if (gunNo.equals("8")) {
                    gunNo = "I";
                }else if (gunNo.equals("9")) {
                    gunNo = "J";
                }

                if (null!=appointmentChargeFormDto.getStationName()){
                    String stationName = appointmentChargeFormDto.getStationName();//电站名称
                }

                childHolder.btv_name.setText("电桩号:"+(appointmentChargeFormDto.getPileName())+" - "+gunNo+"枪");//桩名

                // A null appointment time is shown as "0".
                String ym = appointmentChargeFormDto.getAppointmentTime()==null?"0":appointmentChargeFormDto.getAppointmentTime();//开始时间
                // substring(11,19) keeps characters 11 to 18. For a value shaped "yyyy-MM-dd
                // HH:mm:ss" this is the "HH:mm:ss" part. A shorter string throws, and the catch
                // below ends the binding.
                String awitTime = appointmentChargeFormDto.getAwaitTime().substring(11,19);//结束时间
                childHolder.btv_time.setText(ym +" - "+awitTime);//时间

                // A null status makes the switch throw, and the catch below handles it.
                String statusText = appointmentChargeFormDto.getStopAppointmentResonEnum();

                switch (statusText){
                    // The four closed statuses share one pattern: buttons and no_view are hidden
                    // and a coloured status label is shown. QiDong alone is green, and the others
                    // use red_qxyy.
                    case "QuXiao":
                        childHolder.no_view.setVisibility(View.GONE);
                        childHolder.ll_soc.setVisibility(View.GONE);//按钮
                        childHolder.bspeask_state.setVisibility(View.VISIBLE);
                        childHolder.bspeask_state.setText(R.string.text_qxyy);
                        childHolder.bspeask_state.setTextColor(App.getContext().getResources().getColor(R.color.red_qxyy));
                        break;
                    case "QiDong":
                        childHolder.no_view.setVisibility(View.GONE);
                        childHolder.ll_soc.setVisibility(View.GONE);//按钮
                        childHolder.bspeask_state.setVisibility(View.VISIBLE);
                        childHolder.bspeask_state.setText(R.string.text_cdcg);
                        childHolder.bspeask_state.setTextColor(App.getContext().getResources().getColor(R.color.green_cdcg));
                        break;
                    case "ChaoShi":
                        childHolder.no_view.setVisibility(View.GONE);
                        childHolder.ll_soc.setVisibility(View.GONE);//按钮
                        childHolder.bspeask_state.setVisibility(View.VISIBLE);
                        childHolder.bspeask_state.setText(R.string.chaoshi);
                        childHolder.bspeask_state.setTextColor(App.getContext().getResources().getColor(R.color.red_qxyy));
                        break;
                    case "QiangZhi":
                        childHolder.no_view.setVisibility(View.GONE);
                        childHolder.ll_soc.setVisibility(View.GONE);//按钮
                        childHolder.bspeask_state.setVisibility(View.VISIBLE);
                        childHolder.bspeask_state.setText(R.string.qiangzhiquxiao);
                        childHolder.bspeask_state.setTextColor(App.getContext().getResources().getColor(R.color.red_qxyy));
                        break;

                    // Only the pending status hides the label and shows the button strip. Its two
                    // listeners are set again on each bind so they carry this row's record.
                    case "YuYueZhong":
                        childHolder.bspeask_state.setVisibility(View.GONE);
                        childHolder.no_view.setVisibility(View.VISIBLE);
                        childHolder.ll_soc.setVisibility(View.VISIBLE);//按钮
                        childHolder.btv_qxyy_ImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (OnButtonListener != null) {
                                    OnButtonListener.OnQxyyListener(appointmentChargeFormDto);
                                }
                            }
                        });
                        childHolder.btv_qdcd_ImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (OnButtonListener != null) {
                                    OnButtonListener.OnQdcdListener(appointmentChargeFormDto);
                                }
                            }
                        });

                        break;

                    // An unmatched status changes no visibility, so a recycled row keeps the state
                    // of the item it showed before.
                    default:
                        break;
                }

                // The navigation button is wired on every real row, whatever the status.
                childHolder.btv_dh_ImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (OnButtonListener != null) {
                            Log.d("wxc222","     222 "+appointmentChargeFormDto.toString()+"    "+appointmentChargeFormDto.getLongitude());
                            OnButtonListener.OnDHListener(appointmentChargeFormDto);
                        }

                    }
                });
            } else {
                // The placeholder clears all three listeners so that a recycled row cannot fire
                // callbacks for its previous record. It also hides the status label and buttons.
                childHolder.btv_name.setText("暂无数据");
                childHolder.btv_time.setText("");
                childHolder.bspeask_state.setVisibility(View.GONE);
                childHolder.no_view.setVisibility(View.GONE);
                childHolder.ll_soc.setVisibility(View.GONE);//按钮
                childHolder.btv_qxyy_ImageView.setOnClickListener(null);
                childHolder.btv_qdcd_ImageView.setOnClickListener(null);
                childHolder.btv_dh_ImageView.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    class ChildHolder{
         TextView btv_name;//电桩号
         TextView btv_time;//预约时间
         ImageView btv_dh_ImageView;
         ImageView btv_qxyy_ImageView;//取消预约
         ImageView btv_qdcd_ImageView;
         TextView bspeask_state;//预约状态
         TextView no_view;
         LinearLayout ll_soc;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Its onTick does nothing, and onFinish cancels the adapter's mTimer when that field is set.
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         @param millisInFuture    The number of millis in the future from the call
         to {@link #start()} until the countdown is done and {@link #onFinish()}
         is called.
         @param countDownInterval The interval along the way to receive
         {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }


        @Override
        public void onFinish() {
            if (mTimer != null) {
                mTimer.cancel();
            }
        }
    }

}
