/*
 * Screen that sends pasted text to the backend convertUrl call and shows the converted text,
 * success and failure counts, and a list of products built from the reply. onCreate binds the
 * views, injects codeLink from the route, wires the list to productList and installs a text
 * watcher; a non-empty codeLink starts a conversion at once. convertUrl shows the loading dialog.
 * On a code-200 reply it rewrites the input text, refills productList in place and calls updateUi
 * to swap the entry button for the result panel. Clearing the text makes the watcher restore the
 * entry state, and touches outside the focused EditText hide the soft keyboard.
 */
package com.fennonia.sugarmall.app.pages;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.ItemProductHAdapter;
import com.fennonia.sugarmall.app.base.ClipboardParserActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.pages.dialog.DialogLoading;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.utils.ClipboardUtils;
import com.fennonia.sugarmall.app.widget.MyScrollView;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.CommonContentRequest;
import com.fennonia.sugarmall.model.bean.ConvertUrlBean;
import com.fennonia.sugarmall.model.bean.ProductItemBean;
import com.fennonia.sugarmall.model.bean.response.ConvertUrlResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/setting/TransformLinkActivity")
public class TransformLinkActivity extends ClipboardParserActivity implements MyScrollView.OnScrollListener, IUiListener {
    @BindView(R.id.transformLinkEditText)
    EditText transformLinkEditText;
    @BindView(R.id.toTransformLink)
    RoundTextView toTransformLink;
    @BindView(R.id.transformLinkProductList)
    RecyclerView transformLinkProductList;
    @BindView(R.id.tv_title)
    TextView pageTitle;
    @BindView(R.id.tv_left)
    TextView backBtn;
    @BindView(R.id.transformLinkBefore)
    RoundTextView transformLinkBefore;
    @BindView(R.id.transformLinkBtn)
    LinearLayout transformLinkBtn;
    @BindView(R.id.transformLinkResult)
    RoundLinearLayout transformLinkResult;
    @BindView(R.id.transformSuccessNum)
    TextView transformSuccessNum;
    @BindView(R.id.transformFailNum)
    TextView transformFailNum;
    @BindView(R.id.transformLinkClear)
    LinearLayout transformLinkClear;
    private LinearLayoutManager linearLayoutManager;
    private ItemProductHAdapter itemProductHAdapter;
    private DialogLoading dialogLoading;
    private CheckResStatus checkResStatus;
    /**
     * The adapter holds this same list, so it must be cleared and refilled rather than reassigned;
     * notifyDataSetChanged then shows the new contents.
     */
    private List<ProductItemBean> productList = new ArrayList<>();
    /**
     * ARouter's inject assigns this directly from the "codeLink" intent extra, so it cannot be
     * private; it stays null when no extra is passed.
     */
    @Autowired
    String codeLink;
    /**
     * Holds the data from the last successful reply; updateUi reads its counts, so it must be set
     * before updateUi runs.
     */
    private ConvertUrlBean convertUrlBean;
    private List<ConvertUrlBean.ConvertProductList> convertProductList;

    @Override
    protected void loadDataErr(String msg) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transform_link);
        ButterKnife.bind(this);
        dialogLoading = new DialogLoading(this);
        checkResStatus = new CheckResStatus(this);
        // Must run before the codeLink check at the end of onCreate, or the field is still unset
        // there.
        ARouter.getInstance().inject(this);
        pageTitle.setText("转链");
        backBtn.setVisibility(View.VISIBLE);

        linearLayoutManager = new LinearLayoutManager(getApplication());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        transformLinkProductList.setLayoutManager(linearLayoutManager);
        itemProductHAdapter = new ItemProductHAdapter(productList);
        itemProductHAdapter.setCanScroll(false);
        transformLinkProductList.setAdapter(itemProductHAdapter);

        // While a finger is down or moving on the input, the parent is asked not to intercept, so
        // a drag scrolls the text inside the EditText rather than an enclosing scrolling parent.
        // Lifting the finger hands interception back, and returning false lets the EditText still
        // handle the event.
        transformLinkEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        transformLinkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Non-empty text only recolors transformLinkBefore. Empty text also resets the screen
            // to its entry state by hiding the action row and result panel and showing
            // transformLinkBefore again. The clear button and the setText in convertUrl both pass
            // through here, because setText fires this watcher.
            @Override
            public void afterTextChanged(Editable s) {
                RoundViewDelegate delegate = transformLinkBefore.getDelegate();
                if (s != null && s.length() > 0) {
                    delegate.setBackgroundColor(Color.parseColor("#FF7446"));
                    transformLinkBefore.setTextColor(Color.parseColor("#F7FDFF"));
                } else {
                    transformLinkBtn.setVisibility(View.GONE);
                    transformLinkBefore.setVisibility(View.VISIBLE);
                    transformLinkResult.setVisibility(View.GONE);
                    delegate.setBackgroundColor(Color.parseColor("#E6E6E6"));
                    transformLinkBefore.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        // With nested scrolling off, the list does not scroll on its own and moves with its
        // enclosing scroll parent.
        transformLinkProductList.setNestedScrollingEnabled(false);
        // A null or empty codeLink leaves the screen blank. Otherwise the text is shown first,
        // which runs the watcher, and it is converted without a click.
        if (codeLink != null && !codeLink.equals("")) {
            transformLinkEditText.setText(codeLink);
            convertUrl(codeLink);
        }
    }

    // Hides the soft keyboard when a touch lands outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks focus. After the keyboard is hidden, the event still goes
        // through normal Activity dispatch, so the tapped view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions take the path the base Activity uses: the window's view hierarchy first,
        // then onTouchEvent if no view consumed the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the inherited setNeedDecodeClipboard(false) on every resume, not only at creation,
        // so the value is applied again after returning from another screen.
        setNeedDecodeClipboard(false);
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its bounds, taken from
     * getLocationInWindow plus its width and height. Example: an EditText at left 40, top 200, 600
     * wide and 120 tall counts a touch as inside when 40 < x < 640 and 200 < y < 320. Because the
     * comparisons are strict, a touch at exactly y = 320 counts as outside. A null view or a
     * focused non-EditText returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                // Turning focusability off clears the current focus; setFocusableInTouchMode(true)
                // makes the view focusable again, so the next tap can refocus it.
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Empty IUiListener callbacks; this screen does nothing when they fire.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onWarning(int i) {

    }

    @Override
    public void onScroll(int scrollY) {

    }

    @OnClick({R.id.tv_left, R.id.transformLinkBefore, R.id.toTransformLink, R.id.transformLinkClear, R.id.transformLinkCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends the current text as it is, even when it is empty.
            case R.id.toTransformLink:
                convertUrl(transformLinkEditText.getText().toString());
                break;
            // Unlike toTransformLink, this path stops with a toast when the input is empty.
            case R.id.transformLinkBefore:
                String inputText = transformLinkEditText.getText().toString();
                if (inputText.length() == 0) {
                    T.showShort(this, "请输入需要转链的链接");
                    return;
                }
                convertUrl(inputText);
                break;
            case R.id.transformLinkClear:
                // Empty text runs the watcher's empty branch, which resets the screen to its entry
                // state.
                transformLinkEditText.setText("");
                break;
            case R.id.transformLinkCopy:
                if (transformLinkEditText.getText() == null
                        || transformLinkEditText.getText().toString().equals("")) {
                    return;
                }
                ClipboardUtils.copyString(this, transformLinkEditText.getText().toString(), "复制成功");
                break;
            case R.id.tv_left:
                finish();
        }
    }

    /**
     * Shows the loading dialog, then hands the request to RxTools.setSubscribe; the reply arrives
     * in the observer below.
     */
    public void convertUrl(String content) {
        dialogLoading.show();
        CommonContentRequest commonContentRequest = new CommonContentRequest();
        commonContentRequest.setContent(content);
        RxTools.setSubscribe(ApiManger.sugarApi().convertUrl(commonContentRequest),
                new DefaultObserver<ConvertUrlResponse>() {

                    @Override
                    public void onNext(@NonNull ConvertUrlResponse convertUrlResponse) {
                        // checkResStatus sees every reply before the code test. Any code other
                        // than 200 only shows msg and returns, so the previous text, list and
                        // counts stay in place.
                        checkResStatus.checkResponse(convertUrlResponse);
                        if (convertUrlResponse.code != 200) {
                            T.showShort(getApplicationContext(), convertUrlResponse.msg);
                            return;
                        }
                        // Clearing before refilling makes a second conversion replace the list
                        // rather than append to it.
                        productList.clear();
                        convertUrlBean = convertUrlResponse.data;
                        String convertContent = convertUrlResponse.data.getConvertContent();
                        // This setText fires the text watcher. An empty convertContent therefore
                        // runs the entry-state reset, and updateUi below then overrides it by
                        // showing the result panel again.
                        transformLinkEditText.setText(convertContent);
                        convertProductList = convertUrlResponse.data.getConvertProductList();
                        // Each reply product becomes one ProductItemBean. The reply's shop title
                        // goes into shopName, and the other fields are copied under matching
                        // names.
                        for (ConvertUrlBean.ConvertProductList convertProduct : convertProductList) {
                            ProductItemBean productItemBean = new ProductItemBean();
                            productItemBean.itemId = convertProduct.getItemId();
                            productItemBean.source = convertProduct.getSource();
                            productItemBean.couponAmount = convertProduct.getCouponAmount();
                            productItemBean.img = convertProduct.getImg();
                            productItemBean.payPrice = convertProduct.getPayPrice();
                            productItemBean.rebate = convertProduct.getRebate();
                            productItemBean.title = convertProduct.getTitle();
                            productItemBean.shopName = convertProduct.getShopTitle();
                            productList.add(productItemBean);
                        }
                        updateUi();
                        itemProductHAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@Nullable @NonNull Throwable e) {
                        // The loading dialog is dismissed here and in onComplete.
                        super.onError(e);
                        dialogLoading.dismiss();
                        checkResStatus.checkError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dialogLoading.dismiss();
                    }
                });
    }

    /**
     * Hides the entry button, shows the action row and result panel, and fills in both counts from
     * convertUrlBean, which must already hold the current reply's data; the counts are objects
     * turned into text with toString.
     */
    private void updateUi() {
        transformLinkBefore.setVisibility(View.GONE);
        transformLinkBtn.setVisibility(View.VISIBLE);
        transformLinkResult.setVisibility(View.VISIBLE);
        transformSuccessNum.setText(convertUrlBean.getSuccessNum().toString());
        transformFailNum.setText(convertUrlBean.getFailNum().toString());
    }
}
