/*
 * Hosts a WebView page whose source is chosen in loadPage: HTML passed in the intent, or an
 * article fetched from the server when none is passed. initView first enables JavaScript, keeps
 * link navigation inside the view and ties the progress bar to page progress, and only then calls
 * loadPage. Because of that order, a subclass that overrides loadPage gets the same setup. The
 * toolbar text comes from the intent title, and the fetched article's own title fills it only when
 * that extra is empty.
 */
package com.selsavo.user.activity.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Article;
import com.selsavo.user.bean.Response;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.L;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the "title" extra in the title bar and the "content" extra as HTML. Without "content"
 * (about us) the article comes from getAboutUs. WebViewActivity reuses this page for a URL.
 */
public class WebContentActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.pb_web_base)
    ProgressBar pbWebBase;
    @BindView(R.id.comm_title_tool_bar)
    TextView comm_title_tool_bar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_content;
    }

    @Override
    protected void initView() {
        enableSupportActionBar();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: at 40 the bar shows 40 and stays visible; at 100 it is hidden, and it
                // shows again if a later load reports less.
                pbWebBase.setProgress(newProgress);
                pbWebBase.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        loadPage();
    }

    protected void loadPage() {
        // An empty string still counts as content and gives an empty page; only a missing extra
        // triggers the server fetch.
        String content = getIntent().getStringExtra("content");
        if (content != null) {
            showHtml(content);
        } else {
            loadAboutUs();
        }
    }

    private void showHtml(String content) {
        // With a null base URL, relative links and images in the HTML resolve against about:blank;
        // the text is read as UTF-8 HTML.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    private void loadAboutUs() {
        RequestMapParams params = new RequestMapParams();
        // The request runs on an io thread and its callbacks come back on the main thread, which
        // onNext needs because it touches views.
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .getAboutUs(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Article>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<Article> response) {
                        // Nothing changes unless is201 accepts the response and it carries an
                        // article.
                        if (is201(response, true) && response.getData() != null) {
                            Article article = response.getData();
                            if (TextUtils.isEmpty(getActivityName())) {
                                comm_title_tool_bar.setText(article.getTITLE());
                            }
                            // A null body is shown as an empty page rather than passed on as null.
                            showHtml(article.getCONTENT() == null ? "" : article.getCONTENT());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected String getActivityName() {
        // Null when no title extra was passed, which is the case where the fetched article's title
        // is used instead.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
