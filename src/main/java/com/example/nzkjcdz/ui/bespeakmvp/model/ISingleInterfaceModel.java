/*
 * Data source for the booking screens, answering each request asynchronously through a callback
 * rather than a return value.
 */
package com.example.nzkjcdz.ui.bespeakmvp.model;

import com.example.nzkjcdz.ui.bespeakmvp.BespeakCallback;

/**
 * 约桩 MVP 的数据层: one gun's booking data, a station's piles, the sites of a city; each answers
 * through the callback.
 */
public interface ISingleInterfaceModel {

    /**
     * The callback is passed as a raw type, so the bean type of each answer is fixed only by the
     * caller.
     */
    void getData(String token, String sellerNo, String pileNo, String gunNo, BespeakCallback bespeakCallback);

    void getDatas(String stationId, BespeakCallback bespeakCallback);

    void getSiteList(String position, BespeakCallback bespeakCallback);
}
