/*
 * Binds a RecyclerView of vehicle cards in which each row also shows the logged-in user's profile,
 * read from App.getInstance().getPersonInfoTwo() on every bind rather than from the row's own
 * data. The caller supplies the vehicle list through addCar, registers callbacks through OnAddCar,
 * and empties the list through updateData, while getItemCount follows that list's size.
 * onBindViewHolder fills the profile area by member type and level, loads the avatar and the
 * car-type picture with the Universal Image Loader, and wires the click handlers. The avatar,
 * change and add-card handlers share one last-click time, so they throttle one another across
 * every row.
 */
package com.example.nzkjcdz.ui.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.memberrule.activity.MemberRuleActivity;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.personal.activity.PersonalActivity;
import com.example.nzkjcdz.ui.personal.activity.PersonalDynamicsActivity;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.CustomCircleProgressBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.MyViewHolder> {

    private static int data_name;
    private Random random = new Random();
    private Context mContext;
    private List<PersonInfoTwo.VehiclesBean> vehicleDtos = new ArrayList<>();
    /**
     * Minimum gap between two accepted clicks; a click accepted at 5000 ms blocks any click up to
     * 6000 ms, since the test is strictly greater than.
     */
    public static final long TIME_INTERVAL = 1000L;// 两次点击时间间隔单位毫秒
    /**
     * One timestamp shared by the avatar, change and add-card handlers of every row, so a tap on
     * any of them suppresses the others for TIME_INTERVAL.
     */
    private long mLastClickTime = 0L;
    private long nowTime;


    public CarListAdapter() {
    }

    /**
     * Keeps the caller's list object itself, so updateData later clears that same list; neither
     * method calls a notify method, so rows change only once the caller notifies the adapter.
     */
    public void addCar(List<PersonInfoTwo.VehiclesBean> vehicleDtos) {
        this.vehicleDtos = vehicleDtos;
    }

    private OnAddCar CarListListener;

    /**
     * Callbacks for the two car actions on a card; each receives the VehiclesBean of the row that
     * was clicked.
     */
    public interface OnAddCar {
        void OnAddCarListener(PersonInfoTwo.VehiclesBean info);

        void ChangeCarListener(PersonInfoTwo.VehiclesBean info);

    }

    /**
     * Holds a single listener, replacing any earlier one; the click handlers check it for null
     * before calling, so a click with none set does nothing.
     */
    public void OnAddCar(OnAddCar listener) {
        this.CarListListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Taken from the parent on each holder creation; the click handlers later use it to start
        // activities.
        mContext = parent.getContext();
        View view = layoutInflater.inflate(R.layout.layout_item, parent, false);
        //将刚写好的卡片布局用于实例化
        MyViewHolder tvViewHolder = new MyViewHolder(view);
        //将tvViewHolder返回去，给onBindViewHolder用
        return tvViewHolder;
    }

    /**
     * A shared field, not a local. When no user is logged in it is not reset, but that bind does
     * not load the avatar from it.
     */
    private String icon;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Captured as final so the change and add-card handlers report the vehicle of this
        // position, not whatever the holder shows after recycling.
        final PersonInfoTwo.VehiclesBean vehicleDtosInfo = vehicleDtos.get(position);
        final PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();
        // A null profile means no user is logged in; the else branch then fills every view with
        // placeholder text and hides the member, login-type and dynamics views.
        if (personInfoTwo != null) {
            // League members have the add-card area hidden; everyone else sees it.
            if (personInfoTwo.data.izLeaguer) {
                holder.ll_addcard.setVisibility(View.GONE);
            } else {
                holder.ll_addcard.setVisibility(View.VISIBLE);
            }
            holder.tv_name.setText(personInfoTwo.data.name);
            if (personInfoTwo.data.vehicles != null) {
                // Indexes the profile's own vehicle list with this row's position, so it needs at
                // least as many entries as vehicleDtos; a non-empty brandName shows the plate
                // number, otherwise the car type name, and both branches hide tv_Licenseplate.
                if (personInfoTwo.data.vehicles.get(position).brandName != null && !personInfoTwo.data.vehicles.get(position).brandName.equals("")) {
                    holder.tv_Licenseplate.setVisibility(View.GONE);
                    holder.plateno.setText(personInfoTwo.data.vehicles.get(position).plateNo + "");
                } else {
                    holder.plateno.setText(personInfoTwo.data.vehicles.get(position).carTypeName);
                    holder.tv_Licenseplate.setVisibility(View.GONE);
                }
            } else {
                holder.plateno.setText("添加您的爱车");
            }
            // memberType 2 labels the card as a fleet and 1 as a fleet member, both hiding points,
            // level and phone; any other value is treated as a personal account that shows points
            // and the level badge.
            if (personInfoTwo.data.memberType == 2) {
                holder.tv_phone.setVisibility(View.GONE);
                holder.tv_phone.setText(personInfoTwo.data.telephone);
                holder.ll_member.setVisibility(View.GONE);
                holder.tv_menber.setVisibility(View.GONE);
                //积分
                holder.ll_car.setVisibility(View.GONE);
                holder.tv_integral.setVisibility(View.GONE);
                holder.tv_memberType.setText("车队");
            } else if (personInfoTwo.data.memberType == 1) {
                holder.tv_phone.setVisibility(View.GONE);
                holder.tv_phone.setText(personInfoTwo.data.leaguerPhone);
                holder.ll_member.setVisibility(View.GONE);
                holder.tv_menber.setVisibility(View.GONE);
                //积分
                holder.ll_car.setVisibility(View.GONE);
                holder.tv_integral.setVisibility(View.GONE);
                holder.tv_memberType.setText("成员");
            } else {
                //类型
                holder.tv_memberType.setText("个人");
                //积分
                holder.tv_integral.setText("积分" + personInfoTwo.data.consumeIntegral);
                holder.ll_login_type.setVisibility(View.VISIBLE);
                holder.ll_car.setVisibility(View.VISIBLE);
                holder.ll_member.setVisibility(View.VISIBLE);
                //点会员等级看会员规则
                holder.ll_member.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, MemberRuleActivity.class));
                    }
                });
                // Levels "1" to "5" each pick a title, icon, background and text colour; any other
                // value sets none of them, so a recycled holder keeps the badge of whatever it
                // showed before.
                if (personInfoTwo.data.level.equals("1")) {
                    holder.tv_menber.setText("银卡会员");
                    holder.iv_menber.setBackgroundResource(R.mipmap.new_menber_yk);
                    holder.ll_member.setBackgroundResource(R.drawable.shape_menber_grade);
                    holder.tv_menber.setTextColor(Color.parseColor("#FF4C4C4C"));
                } else if (personInfoTwo.data.level.equals("2")) {
                    holder.tv_menber.setText("金卡会员");
                    holder.iv_menber.setBackgroundResource(R.mipmap.new_menber_jk);
                    holder.ll_member.setBackgroundResource(R.drawable.shape_menber_grade_bj);
                    holder.tv_menber.setTextColor(Color.parseColor("#FF6D4A0E"));
                } else if (personInfoTwo.data.level.equals("3")) {
                    holder.tv_menber.setText("白金会员");
                    holder.iv_menber.setBackgroundResource(R.mipmap.new_menber_bj);
                    holder.ll_member.setBackgroundResource(R.drawable.shape_menber_grade_hj);
                    holder.tv_menber.setTextColor(Color.parseColor("#FF6D3C2F"));
                } else if (personInfoTwo.data.level.equals("4")) {
                    holder.tv_menber.setText("钻石会员");
                    holder.iv_menber.setBackgroundResource(R.mipmap.new_menber_zs);
                    holder.ll_member.setBackgroundResource(R.drawable.shape_menber_grade_zs);
                    holder.tv_menber.setTextColor(Color.parseColor("#FF4C4674"));
                } else if (personInfoTwo.data.level.equals("5")) {
                    holder.tv_menber.setText("黑卡会员");
                    holder.iv_menber.setBackgroundResource(R.mipmap.new_menber_hj);
                    holder.ll_member.setBackgroundResource(R.drawable.shape_menber_grade_hhj);
                    holder.tv_menber.setTextColor(Color.parseColor("#FFE5D591"));
                }
                holder.tv_menber.setVisibility(View.VISIBLE);
                holder.tv_phone.setText(personInfoTwo.data.telephone);
                holder.tv_phone.setVisibility(View.GONE);
            }
            // Stored in the shared field so the image load after this branch can use it.
            icon = personInfoTwo.data.icon;
            Utils.out("iconicon", icon);
            holder.iv_my.setVisibility(View.VISIBLE);

        } else {
            holder.tv_menber.setText("--");
            holder.tv_phone.setText("--");
            holder.tv_name.setText("未登录");
            holder.plateno.setText("添加您的爱车");
            holder.tv_Licenseplate.setVisibility(View.GONE);
            holder.tv_menber.setVisibility(View.GONE);
            holder.iv_me.setImageResource(R.mipmap.me_image);
            holder.ll_member.setVisibility(View.GONE);
            holder.ll_login_type.setVisibility(View.GONE);
            holder.iv_my.setVisibility(View.GONE);
        }
        // Only a logged-in bind hands the cached icon to the image loader, so the avatar set from
        // the mipmap just above stays when no user is logged in.
        if (personInfoTwo != null) {
            // Loads the avatar with the rounded options, replacing whatever the view showed
            // before.
            ImageLoader.getInstance().displayImage(icon, holder.iv_me, ImageLoadUtils.getRoundnessOptions());
        }
        holder.iv_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 函数起始获取当前的系统时间，

                nowTime = System.currentTimeMillis();
                // Example: after an accepted click at 5000, a click at 5800 gives 800 and is
                // ignored, while one at 6001 gives 1001 and is accepted and becomes the new
                // reference time.
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    // A non-null token opens the personal screen; otherwise the user is sent to
                    // log in.
                    if (App.getInstance().getToken() != null) {
                        mContext.startActivity(new Intent(mContext, PersonalActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            }
        });
        // The picture address is built from RequestURLTwo.new_Url and the vehicle's carTypeId, so
        // a null id would end the path in null.jpg.
        String carTypeUrl = "http://" + RequestURLTwo.new_Url + "/pic/car/cartype/" + vehicleDtosInfo.carTypeId + ".jpg";
        // The two inner tests together hold for every non-null id, empty included, so only a null
        // carTypeId skips the load.
        if (vehicleDtosInfo.carTypeId != null && ("".equals(vehicleDtosInfo.carTypeId) || vehicleDtosInfo.carTypeId.length() != 0)) {
            Log.d("wxc132", "   " + carTypeUrl);
            // Shows car_two as the placeholder through ImageLoadUtils.getRoundnessOptions while
            // the picture loads.
            ImageLoader.getInstance().displayImage(carTypeUrl, holder.car_photo, ImageLoadUtils.getRoundnessOptions(R.mipmap.car_two));
        }


        holder.tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 函数起始获取当前的系统时间，
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    if (CarListListener != null) {
                        // Hands the captured vehicle to the registered listener, which decides how
                        // it is changed.
                        CarListListener.ChangeCarListener(vehicleDtosInfo);
                    }
                }
            }
        });
        holder.ll_addcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 函数起始获取当前的系统时间，
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    if (CarListListener != null) {
                        CarListListener.OnAddCarListener(vehicleDtosInfo);
                    }
                }
            }
        });


        // Unlike the other handlers this one is not throttled and ignores the login state; it
        // opens the dynamics screen on every tap.
        holder.iv_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PersonalDynamicsActivity.class));
            }
        });

        mContext.getResources().getString(R.string.tm_app_name);

        // Resets the card background on every bind, whatever the login state.
        holder.rl_background.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_tm_my));

    }


    /**
     * Looks up each view once when the holder is created, so binding never searches the layout
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView plateno, tv_menber, tv_addcar;
        TextView tv_view, tv_Licenseplate;
        CustomCircleProgressBar circleLeft;
        CustomCircleProgressBar circleRight;
        RelativeLayout ll_member;
        ImageView car_photo, iv_me, iv_menber, iv_my;
        TextView tv_phone, tv_integral, tv_memberType;
        LinearLayout ll_addcard, ll_login_type, ll_car;
        RelativeLayout rl_background;

        public MyViewHolder(View itemView) {
            //将整个布局的view参数，利用父类获取到控件
            super(itemView);
            plateno = (TextView) itemView.findViewById(R.id.plateno);
            tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            circleLeft = (CustomCircleProgressBar) itemView.findViewById(R.id.am_progressbar_left);
            circleRight = (CustomCircleProgressBar) itemView.findViewById(R.id.am_progressbar_right);
            car_photo = (ImageView) itemView.findViewById(R.id.car_photo);
            tv_addcar = (TextView) itemView.findViewById(R.id.tv_addcar);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_menber = (TextView) itemView.findViewById(R.id.tv_menber);
            ll_addcard = (LinearLayout) itemView.findViewById(R.id.ll_addcard);
            ll_member = (RelativeLayout) itemView.findViewById(R.id.ll_member);
            iv_me = (ImageView) itemView.findViewById(R.id.iv_me);
            iv_menber = (ImageView) itemView.findViewById(R.id.iv_menber);
            tv_Licenseplate = (TextView) itemView.findViewById(R.id.tv_Licenseplate);
            rl_background = (RelativeLayout) itemView.findViewById(R.id.rl_background);
            tv_integral = (TextView) itemView.findViewById(R.id.tv_integral);
            ll_login_type = (LinearLayout) itemView.findViewById(R.id.ll_login_type);
            ll_car = (LinearLayout) itemView.findViewById(R.id.ll_car);
            tv_memberType = (TextView) itemView.findViewById(R.id.tv_memberType);
            iv_my = (ImageView) itemView.findViewById(R.id.iv_my);
        }
    }

    @Override
    public int getItemCount() {
        //只要return 0，就不会去执行onCreateViewHolder和onBindViewHolder这两个方法了，这样界面上就什么都不会显示了
        return vehicleDtos.size();
    }

    /**
     * Clears the list in place; since addCar keeps the caller's list, the caller's list is emptied
     * too and getItemCount then returns 0.
     */
    public void updateData() {
        data_name += 1;
        vehicleDtos.clear();
    }


}
