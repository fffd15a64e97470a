/*
 * Drives the search screen: a text field whose edits fetch live suggestions into a list, plus two
 * tag grids, one for locally saved history and one for hot keywords from the backend. Every way of
 * picking a keyword (IME search action, search button, suggestion row, hot tag, history tag) opens
 * the product list route with that keyword and a fixed source value. All of them except the
 * history tag first append the keyword to historyKeywords if absent and save the list as JSON
 * under HISTORICAL_RECORDS. onResume reloads that stored list and rebuilds the history grid, while
 * typing switches between the suggestion list and the scroll view that holds both grids.
 */
package com.fennonia.sugarmall.app.module.search;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.widget.AutoClearEditText;
import com.fennonia.sugarmall.app.widget.CustomDialog;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.HttpUtils;
import com.fennonia.sugarmall.https.response.KeywordsResponse;
import com.fennonia.sugarmall.utils.LogUtils;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.StringUtils;
import com.fennonia.sugarmall.utils.T;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import io.reactivex.rxjava3.annotations.NonNull;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作用:    全局搜索页面：
 */
@Route(path = "/app/SearchActivity")
public class SearchActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    AutoClearEditText tvTitle;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.bg_head)
    LinearLayout bg_head;

    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    @BindView(R.id.grid_view)
    TagFlowLayout gridView;  //本地历史记录
    @BindView(R.id.fy_hot) TagFlowLayout fy_hot;    //热门搜索
    @BindView(R.id.searchHistory)
    FrameLayout searchHistory;
    @BindView(R.id.search_lv_tips)
    ListView searchLvTips;

    /**
     * Backing list shared with searchAdapter; getTip clears and refills it in place, so the
     * adapter only needs notifyDataSetChanged and must keep this same instance.
     */
    private final List<String> searchTips = new ArrayList<>();
    private SearchHistoryNewAdapter searchHistoryAdapter;
    private ArrayAdapter searchAdapter;

    /**
     * Insertion-ordered, duplicate-free list (each add is guarded by contains) mirrored to
     * HISTORICAL_RECORDS; onResume replaces its contents from storage and delAll empties it.
     */
    private List<String> historyKeywords = new ArrayList<>();  // 历史关键词
    /**
     * Starts empty and is reassigned, not refilled, when getHotSearch receives a code 200
     * response.
     */
    private List<String> hotKeywords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
    }

    /**
     * Makes the title field focusable and focused, then shows the soft keyboard after a 600 ms
     * delay through a one-shot Timer; the timer cancels itself inside run, so its background
     * thread stops after this single call. Runs on every onResume.
     */
    private void focusInput() {
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(tvTitle, InputMethodManager.SHOW_FORCED);
            }
        }, 600);
    }

    @Override
    protected void initData() {
        tvTitle.setBackground(getResources().getDrawable(R.drawable.bg_round_gray));
        tvTitle.setTextColor(getResources().getColor(R.color.col_333));
        tv_left.setVisibility(View.VISIBLE);
        searchHistoryAdapter = new SearchHistoryNewAdapter(this);
        // Binds the history grid to hotKeywords before the hot request below starts; onResume
        // later rebinds the grid to stored history when any exists.
        setHistoryTag(hotKeywords);
        getHotSearch();
    }

    @Override
    protected void onRestart() {
        // Clearing the field on return to this screen fires afterTextChanged with empty text,
        // which hides the suggestion list and shows the tag grids again.
        tvTitle.setText("");
        super.onRestart();
    }

    @Override
    protected void initListener() {
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Handles every editor action: only IME_ACTION_SEARCH with non-empty text searches, and
        // any other case, including other action IDs, shows the empty-input toast. Returning true
        // consumes the action either way.
        tvTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String inputString = StringUtils.doViewToString(tvTitle);
                if (i == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(inputString)) {
                    // A new keyword is appended, saved, redrawn and its section shown; a keyword
                    // already in history only navigates and keeps its earlier position.
                    if (!historyKeywords.contains(inputString)) {
                        historyKeywords.add(inputString);
                        SPUtils.save("HISTORICAL_RECORDS", JSON.toJSONString(historyKeywords));
                        setHistoryTag(historyKeywords);
                        gridView.setVisibility(View.VISIBLE);
                        searchHistory.setVisibility(View.VISIBLE);
                    }
                    // 跳转到搜索结果页面
                    ARouter.getInstance()
                            .build("/app/ProductListActivity")
                            .withString("keywords", inputString)
                            .withString("source", "taobao")
                            .navigation();
                } else {
                    showToast("你未输入搜索内容");
                }
                return true;
            }
        });
        tvTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty edit sends a fresh suggestion request; empty text swaps back to
                // the scroll view with the history and hot tags.
                if (editable.toString().equals("")) {
                    searchLvTips.setVisibility(View.GONE);
                    scroll_view.setVisibility(View.VISIBLE);
                } else {
                    searchLvTips.setVisibility(View.VISIBLE);
                    scroll_view.setVisibility(View.GONE);
                    getTip();
                }
            }
        });
        searchAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, searchTips);
        searchLvTips.setAdapter(searchAdapter);
        searchLvTips.setOnItemClickListener((adapterView, view, i, l) -> {
            // 如果不在历史关键词集合中，就保存
            String keyword = searchTips.get(i);
            if (!historyKeywords.contains(keyword)) {
                historyKeywords.add(keyword);
                SPUtils.save("HISTORICAL_RECORDS", JSON.toJSONString(historyKeywords));
                setHistoryTag(historyKeywords);
            }
            // 跳转到搜索结果页面
            ARouter.getInstance()
                    .build("/app/ProductListActivity")
                    .withString("keywords", keyword)
                    .withString("source", "taobao")
                    .navigation();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        focusInput();
        // History is reloaded from storage on every resume, so keywords saved without a redraw,
        // such as by a hot tag click, appear here; a null or empty result hides the history
        // section instead.
        List<String> keywords = JSON.parseArray(SPUtils.get("HISTORICAL_RECORDS", ""), String.class);
        if (keywords != null && keywords.size() > 0) {
            // clear plus addAll keeps the same list instance rather than replacing it.
            historyKeywords.clear();
            historyKeywords.addAll(keywords);
            setHistoryTag(keywords);
            gridView.setVisibility(View.VISIBLE);
            searchHistory.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.GONE);
            searchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 清空全部搜索历史
     */
    public void delAll() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认清空所有搜索记录？");
        builder.setTitle("");
        //设置你的操作事项
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Stores an empty string rather than a JSON array, and the history section is
                // hidden right away.
                SPUtils.save("HISTORICAL_RECORDS", "");
                historyKeywords.clear();
                searchHistoryAdapter.notifyDataSetChanged();
                gridView.setVisibility(View.GONE);
                searchHistory.setVisibility(View.GONE);
            }
        });
        builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick({R.id.tv_search, R.id.delete_icon})
    public void onViewClicked(View view) {
        // Drops the click when ClickUtil reports a fast repeat, on top of the binding's debouncing
        // listener.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_search:
                if (!TextUtils.isEmpty(StringUtils.doViewToString(tvTitle))) {
                    final String key = StringUtils.doViewToString(tvTitle);
                    if (!historyKeywords.contains(key)) {
                        historyKeywords.add(key);
                        SPUtils.save("HISTORICAL_RECORDS", JSON.toJSONString(historyKeywords));
                        setHistoryTag(historyKeywords);
                    }
                    // 跳转到搜索结果页面
                    ARouter.getInstance()
                            .build("/app/ProductListActivity")
                            .withString("keywords", key)
                            .withString("source", "taobao")
                            .navigation();
                } else {
                    showToast(getString(R.string.input_nothing));
                }
                break;
            case R.id.delete_icon:
                delAll();
                break;
        }
    }

    private void getTip() {
        RequestParams requestParams = new RequestParams();
        String n = null;
        try {
            // URL-encodes the current text as UTF-8 for the q query parameter.
            n = URLEncoder.encode(tvTitle.getText().toString(), "UTF-8");
        } catch (Exception ignored) {
        }
        // RequestParams stays empty; every input travels in the query string of the URL built from
        // ApiManger.backend and the suggestion path.
        HttpUtils.post(ApiManger.backend("https://suggest.taobao.com") + "/sug?&code=utf-8&q=" + n + "&callback=jQuery22408778692875219454_1542943610945&_=1542943610950&qq-pf-to=pcqq.group", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                LogUtils.d("dsfasd", s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The body arrives wrapped in a callback call: removing the callback name with its
                // opening parenthesis, then the final character, leaves plain JSON. Example:
                // <callback>({"result":[["shoes","12"],["shoe rack","3"]]}) becomes
                // {"result":[...]} and yields the tips shoes and shoe rack.
                s = s.replace("jQuery22408778692875219454_1542943610945(", "");
                s = s.substring(0, s.length() - 1);
                try {
                    JSONObject object = new JSONObject(s);
                    JSONArray jsonArray = object.getJSONArray("result");
                    // Tips are cleared only after the result array is found, so a body that fails
                    // to parse keeps the previous tips but hides the list in the catch below.
                    searchTips.clear();
                    for (int j = 0; j < jsonArray.length(); j++) {

                        // Each entry is itself an array whose first element is the suggested
                        // keyword; later elements are ignored.
                        JSONArray array = jsonArray.getJSONArray(j);
                        //get key
                        searchTips.add(array.getString(0));
                    }
                    searchAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    searchLvTips.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 查询热门搜索词
     */
    private void getHotSearch() {
        RxTools.setSubscribe(ApiManger.sugarApi().getKeywords(), new DefaultObserver<KeywordsResponse>() {
            @Override
            public void onNext(@NonNull KeywordsResponse keywordsResponse) {
                // Only code 200 replaces the hot list and rebuilds its tags; any other code shows
                // the server msg and leaves the grid unchanged.
                if (keywordsResponse.code == 200) {
                    hotKeywords = keywordsResponse.data.getKeywords();
                    setHotSearchTag(hotKeywords);
                } else {
                    T.showShort(getApplicationContext(), keywordsResponse.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * 热搜
     */
    private void setHotSearchTag(List<String> keywords) {
        // Builds a new adapter over keywords on each call, inflating R.layout.tv1 for each tag and
        // showing the keyword as its text.
        TagAdapter adapter = new TagAdapter<String>(keywords) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                final TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tv1, fy_hot, false);
                tv.setText(s);
                return tv;
            }

        };
        fy_hot.setAdapter(adapter);
        fy_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position maps into the same keywords list the adapter was built from. The
                // keyword is saved to history, but the history grid is not redrawn here; onResume
                // rebuilds it from storage.
                String selectKey = keywords.get(position);
                // 如果不在历史关键词集合中，就保存
                if (!historyKeywords.contains(selectKey)) {
                    historyKeywords.add(selectKey);
                    SPUtils.save("HISTORICAL_RECORDS", JSON.toJSONString(historyKeywords));
                }
                // 跳转到搜索结果页面
                ARouter.getInstance()
                        .build("/app/ProductListActivity")
                        .withString("keywords", selectKey)
                        .withString("source", "taobao")
                        .navigation();
                return true;
            }

        });
    }

    /**
     * 本地搜索记录
     */
    private void setHistoryTag(final List<String> keywords) {
        // Same tag layout as the hot grid, plus 20 px of horizontal padding on each tag.
        TagAdapter adapter = new TagAdapter<String>(keywords) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                final TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tv1, fy_hot, false);
                tv.setText(s);
                tv.setPadding(20, 0, 20, 0);
                return tv;
            }

        };
        gridView.setAdapter(adapter);
        // History taps only navigate; the keyword is already stored, so nothing is saved.
        gridView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String selectString = keywords.get(position);
                // 跳转到搜索结果页面
                ARouter.getInstance()
                        .build("/app/ProductListActivity")
                        .withString("keywords", selectString)
                        .withString("source", "taobao")
                        .navigation();
                return true;
            }

        });
    }
}
