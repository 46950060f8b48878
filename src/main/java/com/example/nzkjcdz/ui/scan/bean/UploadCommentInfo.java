/*
 * Holds the fields of a station comment posted after charge settlement: star level, text, photo
 * paths, token, station id, appointment text and anonymity flag.
 */
package com.example.nzkjcdz.ui.scan.bean;

import com.example.nzkjcdz.base.BaseInfo;

import java.util.List;

/**
 * 充电结算发表评论
 */
public class UploadCommentInfo extends BaseInfo {

    public String level;// 星数
    public String content;// 评价
    public List<String> photos;// 图片
    public String token;// token
    public String stationId;// 站点id
    public String appointContent;// 预约项
    public String commentStatus;// '是否匿名(0.匿名 1.显示)'
}
