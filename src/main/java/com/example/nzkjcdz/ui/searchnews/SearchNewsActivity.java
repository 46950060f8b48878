/*
 * Lets the user search news by keyword and open a result in EventActivity. The search button reads
 * the trimmed keyword, hides the keyboard and requests page 1 of newsLoad through BasePresenter.
 * resultSucess and resultFailure may arrive off the UI thread and switch onto it. The list is
 * shared state: each reply that gets parsed replaces its contents and is handed to the adapter,
 * and the item-click handler reads url and title from it by position.
 */
package com.example.nzkjcdz.ui.searchnews;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.activity.bean.JsonNews;
import com.example.nzkjcdz.ui.home.activity.EventActivity;
import com.example.nzkjcdz.ui.home.adapter.InformationAdapter;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 搜索资讯: 按标题关键字查资讯(newsLoad 带 keyword), 点一条打开网页
 */
public class SearchNewsActivity extends BaseActivity implements BaseView {

    private EditText et_search;
    private TextView tv_empty;
    private InformationAdapter adapter;
    /**
     * Cleared and refilled only when a reply is parsed, so it holds the latest parsed reply's
     * records and never accumulates results across searches.
     */
    private List<JsonNews.DataBean.RecordsBean> list = new ArrayList<>();
    private BasePresenter basePresenter = new BasePresenter(this, this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_news;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        TitleBarLayout titleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        titleBar.setTitle("搜索资讯");
        titleBar.setBackOnClick(this);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        findViewById(R.id.tv_search).setOnClickListener(this);
        ListView lv_news = (ListView) findViewById(R.id.lv_news);
        adapter = new InformationAdapter(this, R.layout.item_advertisement);
        lv_news.setAdapter(adapter);
        lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose url is null or empty do nothing when tapped.
                if (TextUtils.isEmpty(list.get(position).url)) {
                    return;
                }
                Intent intent = new Intent(SearchNewsActivity.this, EventActivity.class);
                intent.putExtra("url", "" + list.get(position).url);
                // The page title passed on comes from the record's content field.
                intent.putExtra("title", "" + list.get(position).content);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                String keyword = et_search.getText().toString().trim();
                // Blank or all-space input stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(keyword)) {
                    showShortToast("请输入搜索内容!");
                    return;
                }
                Utils.hideSoftKeyBoard(et_search, this);
                search(keyword);
                break;
        }
    }

    private void search(String keyword) {
        // The address is rebuilt on each search from RequestURLTwo's host, port, API prefix and
        // newsLoad path.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.newsLoad;
        JSONObject jsonObject = new JSONObject();
        try {
            // Only page 1 is ever requested, so a search shows just its first page of matches.
            jsonObject.put("page", 1);
            jsonObject.put("keyword", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The trailing 1 comes back as type in both callbacks; this activity does not branch on
        // it.
        basePresenter.jsonRequest(this, url, true, jsonObject.toString(), 1);
    }

    @Override
    public void resultSucess(int type, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty replies, and replies that arrive once the activity is finishing, are
                // dropped and leave the previous results on screen.
                if (TextUtils.isEmpty(json) || isFinishing()) {
                    return;
                }
                JsonNews jsonNews = new Gson().fromJson(json.trim(), JsonNews.class);
                list.clear();
                // When code is 0 but data or records is null, the list stays empty and the empty
                // view shows.
                if (jsonNews.code == 0 && jsonNews.data != null && jsonNews.data.records != null) {
                    list.addAll(jsonNews.data.records);
                }
                adapter.setData(list);
                tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // The empty view shows only for an empty list; its text is the fixed not-found
                // message when code is 0 and the server's msg otherwise.
                tv_empty.setText(jsonNews.code == 0 ? "没有找到相关资讯" : "" + jsonNews.msg);
            }
        });
    }

    @Override
    public void resultFailure(int type, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failure only shows a toast; the list and the empty view keep whatever they
                // showed before.
                showShortToast("" + msg);
            }
        });
    }
}
