package com.example.nzkjcdz.ui.kfsdk.activity;

public class FeedbackActivity {
}
