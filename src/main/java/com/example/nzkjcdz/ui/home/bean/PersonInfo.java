package com.example.nzkjcdz.ui.home.bean;

/**
 * 会员信息(旧接口), App 里只作类型保存
 */
public class PersonInfo {
}
