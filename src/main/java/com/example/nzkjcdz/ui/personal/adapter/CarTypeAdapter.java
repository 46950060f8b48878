/*
 * Fills each row of a BGA recycler adapter with one car type: its name goes into tv_carName and
 * its picture, fetched by id from RequestURLTwo.new_Url through the Universal Image Loader, into
 * iv_car.
 */
package com.example.nzkjcdz.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.ui.personal.bean.CarTypeInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CarTypeAdapter extends BGARecyclerViewAdapter<CarTypeInfo.BrandTypeDtos> {


    public CarTypeAdapter(RecyclerView recyclerView, int mDefaultItemLayoutId) {
        super(recyclerView, mDefaultItemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CarTypeInfo.BrandTypeDtos model) {
        helper.setText(R.id.tv_carName, model.carType);
        ImageView imageView = helper.getView(R.id.iv_car);
        // The address ends in the model's id plus .jpg, matching the address pattern the car list
        // uses for carTypeId; success_car is shown while the picture loads.
        String carTypeUrl = "http://"+ RequestURLTwo.new_Url +"/pic/car/cartype/" + model.id + ".jpg";
        ImageLoader.getInstance().displayImage(carTypeUrl, imageView, ImageLoadUtils.getNormalOptions(R.mipmap.success_car));




    }
}
