/*
 * Connects the booking view to SingleInterfaceModel. Each contract method forwards its arguments
 * to the single model instance along with a typed callback, and that callback pushes the result to
 * the view held by BasePresenter. Every result is checked against isViewAttached first, so a reply
 * that arrives after the view has gone is dropped.
 */
package com.example.nzkjcdz.ui.bespeakmvp.presenter;

import android.util.Log;

import com.example.nzkjcdz.ui.bespeakmvp.BasePresenter;
import com.example.nzkjcdz.ui.bespeakmvp.BespeakCallback;
import com.example.nzkjcdz.ui.bespeakmvp.SingleInterfaceContract;
import com.example.nzkjcdz.ui.bespeakmvp.bean.BespeakQueryInfo;
import com.example.nzkjcdz.ui.bespeakmvp.model.SingleInterfaceModel;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.ui.site.bean.SiteElectricInfo;

public class SingleInterfacePresenter extends BasePresenter<SingleInterfaceContract.View> implements SingleInterfaceContract.Presenter {

    /**
     * Created once in the constructor and reused for every request, since the model keeps no
     * per-call state.
     */
    private final SingleInterfaceModel singleInterfaceModel;

    public SingleInterfacePresenter() {
        singleInterfaceModel = new SingleInterfaceModel();
    }

    @Override
    public void getData(String token, String sellerNo, String pileNo, String gunNo) {
        singleInterfaceModel.getData(token, sellerNo, pileNo, gunNo, new BespeakCallback<BespeakQueryInfo, String>() {

            @Override
            public void onSuccess(BespeakQueryInfo o) {
                // Checked inside the callback rather than before the request, because the reply
                // may arrive after the view detaches.
                if (isViewAttached()) {
                    // An empty reply gives a null bean, which is handed on as the model's failure.
                    if (o == null) {
                        mView.showArticleFail("  返回的数据出错   ");
                        return;
                    }
                    mView.showArticleSuccess(o);
                    Log.d("demo2110", "" + o.toString());
                }
            }

            @Override
            public void onFail(String s) {
                // Receives the model's fixed failure text and shows it unchanged.
                if (isViewAttached()) {
                    mView.showArticleFail(s);
                }
            }
        });
    }

    //获取桩详情
    @Override
    public void getDatas(String stationId) {

        singleInterfaceModel.getDatas(stationId, new BespeakCallback<SiteElectricInfo, String>() {
            @Override
            public void onSuccess(SiteElectricInfo o) {
                // Unlike getData, no null check is made here; the bean goes straight to the view.
                if (isViewAttached()) {
                    mView.showPileDatilSuccess(o);
                    Log.d("demo2110", "" + o.toString());
                }
            }

            @Override
            public void onFail(String s) {
                if (isViewAttached()) {
                    mView.showPileDatilFail(s);
                }
            }
        });
    }
    //根据城市获取站点列表

    @Override
    public void getSiteList(String position) {

        singleInterfaceModel.getSiteList(position, new BespeakCallback<AllSiteInfo, String>() {
            @Override
            public void onSuccess(AllSiteInfo o) {
                if (isViewAttached()) {
                    mView.showSiteListlSuccess(o);
                    Log.d("demo2110", "" + o.toString());
                }
            }

            @Override
            public void onFail(String s) {
                if (isViewAttached()) {
                    mView.showPileDatilFail(s);
                }
            }
        });
    }


}
