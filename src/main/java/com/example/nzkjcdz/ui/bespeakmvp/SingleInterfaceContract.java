/*
 * Pairs the view and presenter sides of the pile-booking screens. The presenter takes one of three
 * queries: one gun's booking data, a station's pile details, or the site list for a place. It
 * answers through the matching success or fail method on View.
 */
package com.example.nzkjcdz.ui.bespeakmvp;

import com.example.nzkjcdz.ui.bespeakmvp.bean.BespeakQueryInfo;
import com.example.nzkjcdz.ui.bespeakmvp.view.IView;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.ui.site.bean.SiteElectricInfo;

/*
 *  @描述：约桩 所有的数据
 */
public  interface SingleInterfaceContract {

    /**
     * The view gets each query result back through one of these success or fail methods.
     */
    interface View extends IView {
        void showArticleSuccess(BespeakQueryInfo articleInfo);

        void showArticleFail(String info);
        //查询桩数据
        void showPileDatilSuccess(SiteElectricInfo articleInfo);

        void showPileDatilFail(String info);
        //查询站点列表
        void showSiteListlSuccess(AllSiteInfo articleInfo);

    }

    interface Presenter{

        //获取单个桩数据
        void getData(String token,String sellerNo,String pileNo,String gunNo);
        //获取设备详情列表
        void getDatas(String stationId);
        //获取站点列表
        void getSiteList(String position);
    }

}
