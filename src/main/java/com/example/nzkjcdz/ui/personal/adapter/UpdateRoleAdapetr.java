/*
 * Fills each row of the switch-identity list: a team-member role shows its team name with the 车队成员
 * suffix, any other role shows 个人, and the row whose izLeaguer flag matches the logged-in person's
 * cached info gets the selected radio and the visible check mark.
 */
package com.example.nzkjcdz.ui.personal.adapter;

import android.content.Context;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.personal.bean.UpdateRoleInfo;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

/**
 * 切换身份的列表: 个人或车队名, 当前身份打勾; 点一行(tv_name)切换
 */
public class UpdateRoleAdapetr extends BGAAdapterViewAdapter<UpdateRoleInfo.RoleInfoList> {

    public UpdateRoleAdapetr(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        // Only taps on tv_name are reported as item-child clicks, so the host's listener has to
        // react to that id to switch roles.
        helper.setItemChildClickListener(R.id.tv_name);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UpdateRoleInfo.RoleInfoList model) {
        helper.setText(R.id.tv_name, model.izLeaguer ? model.teamName + "(车队成员)" : "个人");
        PersonInfoTwo two = App.getInstance().getPersonInfoTwo();
        // Rows are matched only on izLeaguer against App's PersonInfoTwo data; if that info or its
        // data is null, every row shows as not current.
        boolean current = two != null && two.data != null && two.data.izLeaguer == model.izLeaguer;
        helper.setImageResource(R.id.iv_radio, current ? R.mipmap.radio_sel : R.mipmap.radio_nor);
        helper.setVisibility(R.id.iv_yes, current ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
