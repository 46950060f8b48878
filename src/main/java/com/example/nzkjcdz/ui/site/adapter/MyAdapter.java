/*
 * Renders one RecyclerView row per charging gun of a site, with an optional header view that
 * occupies adapter position 0 and pushes every data row down by one. getItemViewType,
 * getItemCount, getRealPosition and the drag and swipe callbacks all apply that same one-slot
 * offset, so the header has to be settled before rows are bound. onBindViewHolder turns each gun
 * record into display text, a state icon, the visibility of the time, SOC, voltage and bespeak
 * sections, and the parking-lock button. A listener registered through OnBespeak receives the gun
 * record when the bespeak icon of a free gun is tapped.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.bespeak.V_SimpleItemTouchHelperCallback;
import com.example.nzkjcdz.ui.bespeak.interfaces.OnBespeak;
import com.example.nzkjcdz.ui.site.bean.SiteElectricInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements V_SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {
    /**
     * Returned for position 0 only while a header view is set; every other row is TYPE_NORMAL.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    /**
     * Backing list of gun records; index i is shown at adapter position i, or i + 1 when a header
     * is set, and addData swaps this reference for the caller's list.
     */
    private List<SiteElectricInfo.Spilelist> mFoundNewsList = new ArrayList<>();
    private View mHeaderView;
    private Context mContext;
    String mPhotoPath = null;
    String mPhotoAvatarurl = null;
    /**
     * May stay null; the click handler checks it at tap time, so taps then do nothing.
     */
    private OnBespeak onBespeak;

    public MyAdapter(Context context) {
        mContext = context;
    }

    /**
     * Because the click handler reads the field when tapped, a listener set after rows were bound
     * still receives later taps.
     */
    public void  OnBespeak(OnBespeak onBespeak){
        this.onBespeak=onBespeak;
    }
    /**
     * Setting or clearing the header shifts every data position by one, and no notify call is made
     * here.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }
    public View getHeaderView() {
        return mHeaderView;
    }
    /**
     * Appends to the current list instead of replacing it and sends no notify, so the caller must
     * call a notify method for new rows to appear.
     */
    public void setData(List<SiteElectricInfo.Spilelist> dates) {
        Log.i("wxc","走这里了2");
        this.mFoundNewsList.addAll(dates);
    }
    /**
     * Empties the list held so far, then adopts the caller's list object itself, so later changes
     * the caller makes to it show up here; passing the list already held leaves it empty because
     * clear runs first on that same object, and no notify is sent.
     */
    public void addData(List<SiteElectricInfo.Spilelist> mFoundNewsList) {
        Log.i("wxc","走这里了");
        this.mFoundNewsList.clear();

        this.mFoundNewsList = mFoundNewsList;

    }



    @Override
    public int getItemViewType(int position) {
        // Without a header every position is a data row; with one, only position 0 is the header.
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the caller's view directly, and Holder skips its lookups for it.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        }

        // Inflated without attaching to the parent so RecyclerView can add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_site_electric, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header needs no binding, and its holder fields are all null.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }

        // The index comes from the holder's layout position minus the header slot, e.g. layout
        // position 3 with a header reads list index 2.
        final int pos = getRealPosition(holder);
        final SiteElectricInfo.Spilelist model = mFoundNewsList.get(pos);
        if (holder instanceof Holder) {
            String gunno ;
            gunno = model.gunno;
            // Maps gun numbers "0" to "9" onto letters A to J, e.g. "3" becomes "D" and the row
            // reads 电桩号:<pilename> - D枪; any other value such as "12" is shown unchanged, and
            // gunno must be non-null.
            if (gunno.equals("0")){
                gunno = "A";
            }else if (gunno.equals("1")){
                gunno = "B";
            }else if (gunno.equals("2")){
                gunno = "C";
            }else if (gunno.equals("3")){
                gunno = "D";
            }else if (gunno.equals("4")){
                gunno = "E";
            }else if (gunno.equals("5")){
                gunno = "F";
            }else if (gunno.equals("6")){
                gunno = "G";
            }else if (gunno.equals("7")){
                gunno = "H";
            }else if (gunno.equals("8")){
                gunno = "I";
            }else if (gunno.equals("9")){
                gunno = "J";
            }
            ((Holder) holder).site_number.setText("电桩号:" + model.pilename + " - " + gunno + "枪");
            ((Holder) holder).tv_type.setText(model.currentMode);

            ((Holder) holder).tv_price.setText(model.electPrice  + "元/度");

            String charge_time;
            // A missing charge time is shown as 0分钟 rather than null分钟.
            charge_time = model.chargeTime == null ? "0" : model.chargeTime;
            ((Holder) holder).tv_time.setText(charge_time + "分钟");


            ((Holder) holder).progressBar.setProgress(Integer.parseInt(model.soc));
            ((Holder) holder).tv_percentage.setText(model.soc + "%");

            // The SOC line above uses Integer.parseInt, so soc must be a non-null integer string,
            // e.g. "85" gives progress 85 and the text 85%; remaining time and voltage below use
            // the same null-to-0 fallback as charge time.
            String  remain_time;
            remain_time = model.remainTime ==null ?"0":model.remainTime;
            ((Holder) holder).tv_surplus_time.setText(remain_time + "分钟");


            String  vc;
            vc = model.voltage ==null ?"0":model.voltage;
            ((Holder) holder).tv_voltage.setText(vc+"V");


            String  current_c;
            current_c = model.current == null ?"0":model.current;

            TextView textView = ((Holder) holder).tv_current;
            String save_two = App.getContext().getResources().getString(R.string.save_two);
            // A null current becomes "0" first, but non-numeric text makes parseDouble throw
            // NumberFormatException; the number is then formatted with the save_two string
            // resource as the pattern and suffixed with A.
            double current = Double.parseDouble(current_c);
            String format = String.format(save_two, current);
            textView.setText(format+"A");


            ((Holder) holder).ll_time.setVisibility(View.GONE);
            ((Holder) holder).ll_soc.setVisibility(View.GONE);
            ((Holder) holder).ll_voltage.setVisibility(View.GONE);
            ((Holder) holder).tv_bespeak.setVisibility(View.GONE);


            // gunState drives the power label and both switches below and must be non-null, since
            // equals and a string switch throw on null.
            String  n = model.gunState;
            // Only a charging gun shows live power; every other state shows rated power, with a
            // null rating shown as 0.
            if (n.equals("CHARGING")) {
                ((Holder) holder).tv_kw.setText("充电功率:" + model.power  +"kw");
            }else {
                String k;
                k = model.ratedPower == null ?"0":model.ratedPower;
                ((Holder) holder).tv_kw.setText("额定功率:" + k +"kw");
            }


            // 根据枪的状态显示对应的枪的图片和文字
            int i = -1;
            // Translates the state string into an index for the second switch; any unlisted
            // string, including lowercase "problem", leaves i at -1, so no case below runs and the
            // state icon is not set on this bind.
            switch (n) {
                case "CHARGELOCK":
                    i = 7;
                    break;
                case "FREE":
                    i = 0;
                    break;
                case "BESPEAK":
                    i = 1;
                    break;
                case "CHARGING": // 充电中
                    i = 3;
                    break;
                case "CHARGEPREPARE": // 充电准备
                    i = 2;
                    break;
                case "Problem"://桩故障
                    i = 5;
                    break;
                case "CHARGEFINISH"://充电完成
                    i = 4;
                    break;
                case "OFFLINE":
                    i = 6;
                    break;
            }
            // These sections were all hidden above; only the charging and free states turn them back
            // on, so recycled rows never keep stale visibility.
            switch (i) {
                // A free gun shows the bespeak icon only when booking is open for it, and its
                // click passes this row's record to the listener.
                case 0:  // 空闲
                    ((Holder) holder).iv_item_select_state.setBackgroundResource(R.mipmap.site_free);
                    if (model.isBespeakOpen()){
                        ((Holder) holder).tv_bespeak.setVisibility(View.VISIBLE);
                        ((Holder) holder).tv_bespeak.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (onBespeak!=null){
                                    onBespeak.OnbespeakListener(model);
                                }
                            }
                        });
                    }else {
                        ((Holder) holder).tv_bespeak.setVisibility(View.GONE);
                    }
                    break;
                case 1:  // 预约
                    ((Holder) holder).iv_item_select_state.setBackgroundResource(R.mipmap.site_yyy);
                    break;
                case 2:  // 准备
                    ((Holder) holder).iv_item_select_state.setBackgroundResource(R.mipmap.site_ready);
                    break;
                // Charging shows the time and voltage sections, and SOC only when currentMode
                // equals 直流; currentMode must be non-null here.
                case 3: // 充电中
                    ((Holder) holder).iv_item_select_state.setBackgroundResource(R.mipmap.site_busy);
                    ((Holder) holder).ll_time.setVisibility(View.VISIBLE);
                    ((Holder) holder).ll_voltage.setVisibility(View.VISIBLE);
                    if (model.currentMode.equals("直流")) {
                        ((Holder) holder).ll_soc.setVisibility(View.VISIBLE);
                    } else {
                        ((Holder) holder).ll_soc.setVisibility(View.GONE);
                    }
                    break;
                // A finished charge keeps time and voltage hidden and shows only the SOC section,
                // again only for 直流 mode.
                case 4:  // 充电完成
                    ((Holder) holder).iv_item_select_state.setBackgroundResource(R.mipmap.site_complete);
                    if (model.currentMode.equals("直流")) {
                        ((Holder) holder).ll_soc.setVisibility(View.VISIBLE);
                    } else {
                        ((Holder) holder).ll_soc.setVisibility(View.GONE);
                    }
                    break;
                // Fault, offline and locked states write display text into the record's
                // lockStatus, changing the shared list entry itself; these texts match none of the
                // lock-status branches below, so the unlock button is shown with its text and
                // background left as they were.
                case 5:  // 故障
                    model.lockStatus="桩故障";
                    ((Holder) holder).iv_item_select_state.setBackgroundResource(R.mipmap.site_error);
                    break;
                case 6:  // 离线
                    model.lockStatus="桩离线";
                    ((Holder) holder).iv_item_select_state.setBackgroundResource(R.mipmap.site_off);
                    break;
                case 7:  //锁定
                    model.lockStatus="桩锁定";
                    ((Holder) holder).iv_item_select_state.setBackgroundResource(R.mipmap.site_locking);
                    break;

            }


            // 根据枪的状态，车位锁按钮的状态
            if (model.ifLock) {
                ((Holder) holder).tv_unlock.setVisibility(View.VISIBLE);
                // With a parking lock present, lockStatus must be non-null because each branch
                // calls equals on it.
                String status = model.lockStatus;
                // While preparing or charging, the lock is reported as in use whatever lockStatus
                // says.
                if (n.equals("CHARGEPREPARE") || n.equals("CHARGING")) {
                    //充电准备，准备中，充电中，锁已经降下来,车位锁使用中
                    ((Holder) holder).tv_unlock.setText("车位使用中");
                    ((Holder) holder).tv_unlock.setBackgroundResource(R.drawable.shape_btn_bg_disabled);
                } else {
                    // LOCKED, UPFAIL and the two LOCKEDBE variants offer lowering the lock, UNLOCK
                    // and DOWNFAIL offer raising it; a status matching no branch leaves the
                    // button's text and background untouched.
                    if (status.equals("LOCKED") || status.equals("UPFAIL") || status.equals("LOCKEDBERIGHT") || status.equals("LOCKEDBELEFT")) {
                        //锁已经升起了
                        ((Holder) holder).tv_unlock.setText("降下车位锁");
                        ((Holder) holder).tv_unlock.setBackgroundResource(R.drawable.selector_btn_bg);
                    } else if (status.equals("UNLOCK") || status.equals("DOWNFAIL")) {
                        //锁已经降下来了
                        ((Holder) holder).tv_unlock.setText("升起车位锁");
						((Holder) holder).tv_unlock.setBackgroundResource(R.drawable.selector_btn_bg);
                    } else if (status.equals("OFFLINE")) {
                        //车位锁离线
                        ((Holder) holder).tv_unlock.setText("车位锁离线");
                        ((Holder) holder).tv_unlock.setBackgroundResource(R.drawable.shape_btn_bg_disabled);
                    } else if (status.equals("UNKNOWSTATE") || status.equals("problem")) {
                        //车位锁故障
                        ((Holder) holder).tv_unlock.setText("车位锁故障");
                        ((Holder) holder).tv_unlock.setBackgroundResource(R.drawable.shape_btn_bg_yellow);
                    } else if (status.equals("UNLOCKANDCAR")) {
                        //车位锁使用中
                        ((Holder) holder).tv_unlock.setText("车位使用中");
                        ((Holder) holder).tv_unlock.setBackgroundResource(R.drawable.shape_btn_bg_disabled);
                    }


                }

            } else {
                ((Holder) holder).tv_unlock.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Converts a holder's layout position to a list index by removing the header slot; the header
     * itself maps to -1.
     */
    private int getRealPosition(RecyclerView.ViewHolder holder) {

        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, so an empty list with a header still reports a count of
        // 1.
        return mHeaderView == null ? mFoundNewsList.size() : mFoundNewsList.size() + 1;
    }

    /**
     * Drag callback: positions are shifted by the header before indexing into the list.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        int offset = mHeaderView == null ? 0 : 1;
        // Example with a header: dragging from position 3 to 4 swaps list indices 2 and 3; both
        // positions must be data rows, since position 0 maps to index -1 and swap would throw.
        Collections.swap(mFoundNewsList, fromPosition - offset, toPosition - offset);
        // Notified with adapter positions, not list indices, so no offset is applied here.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removal refreshes the whole list instead of notifying just the removed item; the header
     * offset is applied before indexing into the list.
     */
    @Override
    public void onItemDismiss(int position) {
        // Example with a header: dismissing position 1 removes list index 0.
        mFoundNewsList.remove(mHeaderView == null ? position : position - 1);
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; for the header every field stays null, and onBindViewHolder returns
     * before touching them.
     */
    private class Holder extends RecyclerView.ViewHolder {
        ImageView iv_item_select_state; //充电状态
        TextView site_number; // 电桩号
        TextView tv_type; //充电方式
        TextView tv_kw; // 功率
        TextView tv_price; // 充电价格
        TextView tv_time; // 充电时长
        ImageView tv_bespeak; //预约
        TextView tv_remain_time; // 充满还需时长
        TextView tv_percentage;  // 电量百分比
        TextView tv_unlock; // 车位控制
        ProgressBar progressBar;
        LinearLayout ll_time;
        LinearLayout ll_soc;
        LinearLayout ll_voltage;
        TextView tv_surplus_time;
        TextView tv_voltage;
        TextView tv_current;

        Holder(View view) {
            super(view);


            // Lookups are skipped for the header view, leaving every field null.
            if (view == mHeaderView) {
                return;
            }
            iv_item_select_state = (ImageView) view.findViewById(R.id.iv_item_select_state);
            site_number = (TextView) view.findViewById(R.id.tv_item_select_site_number);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_kw = (TextView) view.findViewById(R.id.tv_kw);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_bespeak = (ImageView) view.findViewById(R.id.tv_bespeak);
            tv_remain_time = (TextView) view.findViewById(R.id.tv_remain_time);
            tv_percentage = (TextView) view.findViewById(R.id.tv_percentage);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            ll_time = (LinearLayout) view.findViewById(R.id.ll_time);
            ll_soc = (LinearLayout) view.findViewById(R.id.ll_soc);
            ll_voltage = (LinearLayout)view.findViewById(R.id.ll_voltage);
            tv_unlock = (TextView) view.findViewById(R.id.tv_unlock);
            tv_surplus_time = (TextView)view.findViewById(R.id.tv_surplus_time);
            tv_voltage = (TextView)view.findViewById(R.id.tv_voltage);
            tv_current = (TextView)view.findViewById(R.id.tv_current);
        }
    }
}
