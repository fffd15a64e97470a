/*
 * Shows FAQ categories fetched from the backend, each expanding in place to list its articles, and
 * opens a tapped article in NewsActivity. initUI inflates and binds the views, and initData starts
 * the request and attaches an adapter over faqList. A successful response refills that same list
 * and notifies the adapter. The category adapter remembers expanded categories by cat_id, so a
 * recycled row is redrawn in the state of the category it now shows.
 */
package com.fennonia.sugarmall.app.module.guide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.views.NewsActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.FaqResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FAQActivity extends BaseActivity {
  @BindView(R.id.tv_left) TextView tvLeft;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  private FaqAdapter faqAdapter;
  /**
   * Final and shared with the adapter, so it is refilled in place rather than replaced.
   */
  private final List<FaqResponse.Faq> faqList = new ArrayList<>();

  @Override protected void initUI() {
    // The layout is set before ButterKnife.bind, since binding looks up the bound ids in that
    // content.
    setContentView(R.layout.activity_faq);
    ButterKnife.bind(this);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(manager);
  }

  @Override protected void initData() {
    tvLeft.setVisibility(View.VISIBLE);
    tvTitle.setText(getString(R.string.news_guest));
    // The request starts before faqAdapter is assigned, and onNext notifies faqAdapter, so the
    // response must be delivered after initData returns.
    getArticle();
    faqAdapter = new FaqAdapter(this, R.layout.item_faq, faqList);
    recyclerView.setAdapter(faqAdapter);
  }

  @Override protected void initListener() {
    tvLeft.setOnClickListener(view -> finish());
  }

  private void getArticle() {
    // Both onError and both branches of onNext close this dialog.
    showLoadingDialog();
    // the FAQ host, like the API hosts, stands for the backend set by sugarmall.backend
    String url = ApiManger.backend("https://faq-host.example") + "/app.php?c=Article&a=questions";
    // A failed request shows a generic network message, while a reply with a nonzero code shows
    // the server's msg.
    RxTools.setSubscribe(ApiManger.taokeApi().getFaq(url), new DefaultObserver<FaqResponse>() {
      @Override public void onError(@NonNull Throwable e) {
        closeLoadingDialog();
        showToast(getString(R.string.please_check_network));
      }

      @Override public void onNext(@NonNull FaqResponse response) {
        if (response.code == 0) {
          closeLoadingDialog();
          faqList.clear();
          // The old entries are dropped, so each successful reply replaces the whole list.
          faqList.addAll(response.data.list);
          faqAdapter.notifyDataSetChanged();
        } else {
          closeLoadingDialog();
          showToast(response.msg);
        }
      }
    });
  }

  class FaqAdapter extends CommonAdapter<FaqResponse.Faq> {
    /**
     * Used as a set: each expanded cat_id maps to itself, and containsKey is the only query.
     */
    private final HashMap<Integer, Integer> checkedCatId = new HashMap<>();

    public FaqAdapter(Context context, int layoutId, List<FaqResponse.Faq> data) {
      super(context, layoutId, data);
    }

    @Override protected void convert(ViewHolder holder, FaqResponse.Faq faq, int position) {
      ImageView imageView = (ImageView) holder.getView(R.id.icon);
      RecyclerView articlesRecyclerView = holder.getView(R.id.articles);
      CardView cardView = (CardView) holder.getView(R.id.card_view_articles);
      holder.setText(R.id.tv_faq_name, faq.cat_name);
      GlideApp.with(FAQActivity.this).load(faq.img).centerCrop().into(imageView);
      // Read on every bind, so a recycled holder shows its category's own state, not the previous
      // row's.
      boolean expanded = checkedCatId.containsKey(faq.cat_id);
      cardView.setVisibility(expanded ? View.VISIBLE : View.GONE);
      holder.setImageResource(R.id.arrow, expanded ? R.mipmap.on : R.mipmap.the);
      // Only categories with at least one article get a click listener, so an empty or null
      // articleList can never be expanded.
      if(faq.articleList != null && faq.articleList.size() > 0){
        // A fresh layout manager and adapter are built on each bind for the nested list.
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        articlesRecyclerView.setLayoutManager(manager);
        ArticleAdapter articleAdapter = new ArticleAdapter(getBaseContext(), R.layout.item_article, faq.articleList);
        articlesRecyclerView.setAdapter(articleAdapter);
        // Tapping the category toggles its article list
        holder.itemView.setOnClickListener(view ->{
          // The toggle updates the map and the visible row directly, so no notify call is needed.
          if(checkedCatId.containsKey(faq.cat_id)){
            checkedCatId.remove(faq.cat_id);
            cardView.setVisibility(View.GONE);
            holder.setImageResource(R.id.arrow, R.mipmap.the);
          }else{
            checkedCatId.put(faq.cat_id, faq.cat_id);
            cardView.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.arrow, R.mipmap.on);
          }

        });
      }else {
        // Clears the nested adapter and listener a recycled row may still carry from a category
        // that had articles.
        articlesRecyclerView.setAdapter(null);
        holder.itemView.setOnClickListener(null);
      }

    }
  }

  class ArticleAdapter extends CommonAdapter<FaqResponse.Article> {
    public ArticleAdapter(Context context, int layoutId, List<FaqResponse.Article> data) {
      super(context, layoutId, data);
    }

    @Override protected void convert(ViewHolder holder, FaqResponse.Article article, int position) {
      holder.setText(R.id.tv_article, article.title);
      // The id is passed to NewsActivity as a string, e.g. 42 becomes "42".
      holder.itemView.setOnClickListener(view -> NewsActivity.actionStart(FAQActivity.this, String.valueOf(article.article_id), article.title));
    }
  }
}
