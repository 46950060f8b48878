package com.example.nzkjcdz.ui.home.activity;

/**
 * 活动、资讯的网页: 与 AgreeActivity 相同, Intent 带 url 和 title
 */
public class EventActivity extends AgreeActivity {
}
