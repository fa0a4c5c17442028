package com.selsavo.user.activity.setting;

import com.selsavo.user.R;

/**
 * Shows the "title" extra in the title bar and loads the "url" extra, with the progress bar of
 * WebContentActivity.
 */
public class WebViewActivity extends WebContentActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void loadPage() {
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }
}
