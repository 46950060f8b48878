/*
 * Renders one charging gun per RecyclerView row: pile name and gun letter, current type, price,
 * live readings, a circular status gauge, a reservation entry and a parking-lock button. fillData
 * first reads the gun state to pick the power label. A switch over that state then styles the
 * gauge and icon, and for offline, locked or fault states it also records a pile status text. The
 * lock-button block that follows reads both gunState and that text, so the switch must run before
 * it. Reservation taps go to the OnBespeak callback, while taps on tv_unlock go through the base
 * adapter's item-child click listener.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.bespeak.interfaces.OnBespeak;
import com.example.nzkjcdz.ui.site.bean.SiteElectricInfo;
import com.example.nzkjcdz.view.CustomCircleProgressBar;

import java.text.DecimalFormat;

public class SiteElectricAdapter extends BGARecyclerViewAdapter<SiteElectricInfo.Spilelist> {


    /**
     * Stays null until OnBespeak(...) is called. The reservation click handler checks for null, so
     * taps before then do nothing.
     */
    private OnBespeak onBespeak;

    /**
     * Stores a single callback and replaces any earlier one. Rows already bound pick up the new
     * callback too, because their click handlers read this field when tapped.
     */
    public void OnBespeak(OnBespeak onBespeak) {
        this.onBespeak = onBespeak;
    }

    public SiteElectricAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Calls super first to keep the base registration, then adds tv_unlock so taps on the lock
        // button reach the adapter's item-child click listener.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.tv_unlock);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final SiteElectricInfo.Spilelist model) {

        // The pattern prints at least one integer digit and four to five decimals. An electPrice
        // of "123" divided by 100 prints "1.2300", and 0.123456 prints "0.12346".
        DecimalFormat df = new DecimalFormat("######0.0000#");
        ImageView iv_item_select_state = (ImageView) helper.getView(R.id.iv_item_select_state);
        TextView tv_item_select_site_number = (TextView) helper.getView(R.id.tv_item_select_site_number);
        TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        TextView tv_kw = (TextView) helper.getView(R.id.tv_kw);
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        TextView tv_bespeak = (TextView) helper.getView(R.id.tv_bespeak);
        TextView tv_remain_time = (TextView) helper.getView(R.id.tv_remain_time);
        TextView tv_percentage = (TextView) helper.getView(R.id.tv_percentage);
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        CustomCircleProgressBar progress_two = helper.getView(R.id.am_progressbar_two);
        LinearLayout ll_time = (LinearLayout) helper.getView(R.id.ll_time);
        LinearLayout ll_soc = (LinearLayout) helper.getView(R.id.ll_soc);
        LinearLayout ll_voltage = (LinearLayout) helper.getView(R.id.ll_voltage);
        TextView tv_unlock = (TextView) helper.getView(R.id.tv_unlock);
        TextView tv_surplus_time = (TextView) helper.getView(R.id.tv_surplus_time);
        TextView tv_voltage = (TextView) helper.getView(R.id.tv_voltage);
        TextView tv_current = (TextView) helper.getView(R.id.tv_current);
        LinearLayout ll_bespeak = (LinearLayout) helper.getView(R.id.ll_bespeak);
        TextView tv_progressBar_bg = helper.getTextView(R.id.tv_progressBar_bg);
        //枪号(一个桩可能会有多个枪口),0A 1B 2C 3D 4E
        String gunNo = model.gunno;
        // Only "0" to "25" are mapped to letters. Any other value, for example "26", stays as its
        // digits, and a null gunno throws.
        if (gunNo.equals("0")) {
            gunNo = "A";
        } else if (gunNo.equals("1")) {
            gunNo = "B";
        } else if (gunNo.equals("2")) {
            gunNo = "C";
        } else if (gunNo.equals("3")) {
            gunNo = "D";
        } else if (gunNo.equals("4")) {
            gunNo = "E";
        } else if (gunNo.equals("5")) {
            gunNo = "F";
        } else if (gunNo.equals("6")) {
            gunNo = "G";
        } else if (gunNo.equals("7")) {
            gunNo = "H";
        } else if (gunNo.equals("8")) {
            gunNo = "I";
        } else if (gunNo.equals("9")) {
            gunNo = "J";
        } else if (gunNo.equals("10")) {
            gunNo = "K";
        } else if (gunNo.equals("11")) {
            gunNo = "L";
        } else if (gunNo.equals("12")) {
            gunNo = "M";
        } else if (gunNo.equals("13")) {
            gunNo = "N";
        } else if (gunNo.equals("14")) {
            gunNo = "O";
        } else if (gunNo.equals("15")) {
            gunNo = "P";
        } else if (gunNo.equals("16")) {
            gunNo = "Q";
        } else if (gunNo.equals("17")) {
            gunNo = "R";
        } else if (gunNo.equals("18")) {
            gunNo = "S";
        } else if (gunNo.equals("19")) {
            gunNo = "T";
        } else if (gunNo.equals("20")) {
            gunNo = "U";
        } else if (gunNo.equals("21")) {
            gunNo = "V";
        } else if (gunNo.equals("22")) {
            gunNo = "W";
        } else if (gunNo.equals("23")) {
            gunNo = "X";
        } else if (gunNo.equals("24")) {
            gunNo = "Y";
        } else if (gunNo.equals("25")) {
            gunNo = "Z";
        }
        // For example, pilename "P1" with gunno "1" shows "P1 - B枪".
        tv_item_select_site_number.setText(model.pilename + " - " + gunNo + "枪");
        // A null currentMode throws. A value other than the two listed leaves tv_type as it was
        // last bound.
        if (model.currentMode.equals("直流")) {
            tv_type.setText("直流");
            tv_type.setBackgroundResource(R.drawable.new_shape_zl);
        } else if (model.currentMode.equals("交流")) {
            tv_type.setText("交流");
            tv_type.setTextColor(Color.parseColor("#FF09ACFE"));
            tv_type.setBackgroundResource(R.drawable.new_shape_jl);
        }
        // electPrice is treated as hundredths, and an empty or null value skips the update. A
        // non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(model.electPrice)) {
            tv_price.setText("" + df.format(Double.parseDouble(model.electPrice) / 100));
        }
        //充电时间
        tv_time.setText((model.chargeTime == null ? "0" : model.chargeTime) + "分钟");
        // soc must be an integer string. Null or a value such as "50.5" makes Integer.parseInt
        // throw.
        progressBar.setProgress(Integer.parseInt(model.soc));
        tv_percentage.setText(model.soc + "%");
        //剩余时间
        tv_surplus_time.setText((model.remainTime == null ? "0" : model.remainTime) + "分钟");
        //电压
        tv_voltage.setText((model.voltage == null ? "0" : model.voltage) + "V");
        //充电电流
        String current1 = model.current == null ? "0" : model.current;
        // The save_two resource string is used as a format pattern for the current as a double,
        // and "A" is added afterwards. A null current is formatted as 0.
        String save_two = App.getContext().getResources().getString(R.string.save_two);
        String format = String.format(save_two, Double.parseDouble(current1));
        tv_current.setText(format + "A");
        // Both rows are hidden before the switch. Only the charging state makes ll_time visible
        // again, and ll_voltage stays hidden in every state.
        ll_time.setVisibility(View.GONE);
        ll_voltage.setVisibility(View.GONE);
        // A null gunState throws at the first equals call below, before the switch is reached.
        String gunState = model.gunState;
        // State "3" (charging) shows live power, and every other state shows rated power with a
        // null rated power shown as 0.
        if (gunState.equals("3")) {
            tv_kw.setText("充电功率:" + model.power + "kw");
        } else {
            tv_kw.setText("额定功率:" + (model.ratedPower == null ? "0" : model.ratedPower) + "kw");
        }
        // Null means no pile-level status overrides the lock button's text.
        String pileStatus = null;
        // Each listed case sets the gauge text, size 35, colours, progress, state icon and circle
        // background. The default case changes none of these, so the row keeps what it last
        // showed.
        switch (gunState) {
            case "1":
                //空闲
                iv_item_select_state.setBackgroundResource(R.mipmap.site_free);
                progress_two.setTagText("空闲");
                progress_two.setTagTextSize(35);
                progress_two.setTagTextColor(mContext.getResources().getColor(R.color.kx));
                // Every state except charging fills the ring to 100, so only the colour marks the
                // state.
                progress_two.setProgress(100);
                progress_two.setOutsideColor(mContext.getResources().getColor(R.color.out_kx));
                tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle);

                // Free is the only state that can show the reservation entry. It shows only when
                // the model has reservations enabled, and every other listed state hides it.
                if (model.isBespeakOpen()) {
                    //开启预约功能
                    ll_bespeak.setVisibility(View.VISIBLE);
                    // A new listener is attached on each bind and captures this row's model. A
                    // reused view therefore reports the gun it currently shows.
                    ll_bespeak.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onBespeak!=null){
                                onBespeak.OnbespeakListener(model);
                            }
                        }
                    });
                }else {
                    //关闭预约功能
                    ll_bespeak.setVisibility(View.GONE);
                }
                break;
            case "3":
                //充电中
                ll_bespeak.setVisibility(View.GONE);
                iv_item_select_state.setBackgroundResource(R.mipmap.site_busy);
                ll_time.setVisibility(View.VISIBLE);
                ll_voltage.setVisibility(View.GONE);
                ll_bespeak.setVisibility(View.GONE);
                // Charging fills the ring by state of charge, so soc "65" fills 65 percent.
                progress_two.setProgress(Integer.parseInt(model.soc));
                progress_two.setTagText("充电中");
                progress_two.setTagTextSize(35);
                progress_two.setTagTextColor(mContext.getResources().getColor(R.color.cdz));
                progress_two.setOutsideColor(mContext.getResources().getColor(R.color.cdz));
                tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_cdz);
                // Charging is the only state here that also sets the ring's inside colour.
                progress_two.setInsideColor(mContext.getResources().getColor(R.color.out_kx));
                break;
            // Preparing also counts as "space in use" for the lock button below, like charging.
            case "2"://充电预备:

                progress_two.setTagText("充电准备");
                progress_two.setTagTextSize(35);
                progress_two.setTagTextColor(mContext.getResources().getColor(R.color.cdzb_text));
                progress_two.setProgress(100);
                progress_two.setOutsideColor(mContext.getResources().getColor(R.color.cdzb));
                ll_bespeak.setVisibility(View.GONE);
                iv_item_select_state.setBackgroundResource(R.mipmap.site_ready);
                tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_cdzb);
                break;
            case "4":
                //充电完成
                progress_two.setTagText("充电完成");
                progress_two.setTagTextSize(35);
                progress_two.setTagTextColor(mContext.getResources().getColor(R.color.cdwc_text));
                progress_two.setProgress(100);
                progress_two.setOutsideColor(mContext.getResources().getColor(R.color.cdwc));
                tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_cdwc);
                ll_bespeak.setVisibility(View.GONE);
                iv_item_select_state.setBackgroundResource(R.mipmap.site_complete);
                break;
            // Offline, locked and fault share the grey text colour family, but each uses its own
            // icon and status text.
            case "5":
                //离线
                progress_two.setTagText("离线");
                progress_two.setTagTextSize(35);
                progress_two.setProgress(100);
                progress_two.setTagTextColor(mContext.getResources().getColor(R.color.lx_text));
                progress_two.setOutsideColor(mContext.getResources().getColor(R.color.lx));
                tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_lx);
                ll_bespeak.setVisibility(View.GONE);
                // States 5, 6 and 7 record a pile status that the lock button shows in place of
                // the lock state for this bind.
                pileStatus = "桩离线";
                iv_item_select_state.setBackgroundResource(R.mipmap.site_off);
                break;
            case "6":
                //锁定
                progress_two.setTagText("充电锁定");
                progress_two.setTagTextSize(35);
                progress_two.setProgress(100);
                progress_two.setTagTextColor(mContext.getResources().getColor(R.color.lx_text));
                progress_two.setOutsideColor(mContext.getResources().getColor(R.color.lx));
                tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_lx);
                ll_bespeak.setVisibility(View.GONE);
                pileStatus = "桩锁定";
                iv_item_select_state.setBackgroundResource(R.mipmap.site_locking);
                break;
            case "7":
                //故障
                progress_two.setTagText("故障");
                progress_two.setTagTextSize(35);
                progress_two.setProgress(100);
                progress_two.setOutsideColor(mContext.getResources().getColor(R.color.gz));
                progress_two.setTagTextColor(mContext.getResources().getColor(R.color.gz_text));
                ll_bespeak.setVisibility(View.GONE);
                pileStatus = "桩故障";
                iv_item_select_state.setBackgroundResource(R.mipmap.site_error);
                tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_gz);
                break;
            // The reserved state hides the reservation entry and leaves pileStatus null. The lock
            // button then falls through to lockStatus.
            case "8":
                //预约
                ll_bespeak.setVisibility(View.GONE);
                progress_two.setTagText("预约");
                progress_two.setTagTextSize(35);
                progress_two.setTagTextColor(mContext.getResources().getColor(R.color.yy_text));
                progress_two.setProgress(100);
                progress_two.setOutsideColor(mContext.getResources().getColor(R.color.yyy));
                iv_item_select_state.setBackgroundResource(R.mipmap.site_yyy);
                tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_yy);
                break;
            // An unrecognised gun state leaves pileStatus null, so the lock button is driven by
            // lockStatus alone.
            default:
                break;
        }

        // The lock button appears only for guns with a parking lock. Preparing or charging and the
        // pile's offline, locked or fault states set its label; otherwise lockStatus does, and a
        // null lockStatus throws.
        if (model.ifLock) {
            tv_unlock.setVisibility(View.VISIBLE);
            String lockStatus = model.lockStatus;
            // Preparing or charging wins over pileStatus, so state "3" shows "车位使用中" even though
            // pileStatus is null.
            if (gunState.equals("2") || gunState.equals("3")) {
                tv_unlock.setText("车位使用中");
                tv_unlock.setBackgroundResource(R.drawable.shape_btn_bg_disabled);
            } else if (pileStatus != null) {
                tv_unlock.setText(pileStatus);
                tv_unlock.setBackgroundResource(R.drawable.shape_btn_bg_disabled);
            } else {
                // For example, gunState "1" with lockStatus "UPFAIL" shows "降下车位锁" with the active
                // selector background. The four values here offer lowering, and UNLOCK or DOWNFAIL
                // offer raising.
                if (lockStatus.equals("LOCKED") || lockStatus.equals("UPFAIL") || lockStatus.equals("LOCKEDBERIGHT") || lockStatus.equals("LOCKEDBELEFT")) {
                    tv_unlock.setText("降下车位锁");
                    tv_unlock.setBackgroundResource(R.drawable.selector_btn_bg);
                } else if (lockStatus.equals("UNLOCK") || lockStatus.equals("DOWNFAIL")) {
                    tv_unlock.setText("升起车位锁");
                    tv_unlock.setBackgroundResource(R.drawable.selector_btn_bg);
                } else if (lockStatus.equals("OFFLINE")) {
                    tv_unlock.setText("车位锁离线");
                    tv_unlock.setBackgroundResource(R.drawable.shape_btn_bg_disabled);
                } else if (lockStatus.equals("UNKNOWSTATE") || lockStatus.equals("problem")) {
                    tv_unlock.setText("车位锁故障");
                    tv_unlock.setBackgroundResource(R.drawable.shape_btn_bg_yellow);
                } else if (lockStatus.equals("UNLOCKANDCAR")) {
                    tv_unlock.setText("车位使用中");
                    tv_unlock.setBackgroundResource(R.drawable.shape_btn_bg_disabled);
                }

            }
        } else {
            // Guns without a parking lock hide the button, so the lockStatus value is never read
            // for them.
            tv_unlock.setVisibility(View.GONE);
        }
    }
}
