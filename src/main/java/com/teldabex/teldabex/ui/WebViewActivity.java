/*
 * Opens the page given by the url extra in a WebView with JavaScript enabled, keeping link
 * navigation inside the WebView. FullscreenChromeClient handles the page's requests to show a
 * full-screen view: it replaces the activity's content with a black FrameLayout holding that view,
 * and restores the web view container when the page hides it. customView being non-null marks
 * full-screen mode. The back button uses it to leave full screen before going back in web history
 * or closing.
 */
package com.teldabex.teldabex.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.teldabex.app.R;

import java.util.Objects;

import app.base.BaseActivity;

import app.databinding.WebViewBinding;

public class WebViewActivity extends BaseActivity {

    private WebViewBinding binding;
    private WebView webView;

    private FrameLayout fullscreenContainer;
    /**
     * Given by the WebView along with the full-screen view, and called once that view is
     * dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Non-null only while a full-screen view is shown.
     */
    private View customView;
    private ConstraintLayout contentContainer;

    private FullscreenChromeClient chromeClient = null;

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, then steps back in page history, and only then closes the
        // activity.
        if (customView != null)
            chromeClient.onHideCustomView();
        else if(webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        String url = getIntent().getStringExtra("url");
        Log.d("url",url.toString());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setIcon(R.drawable.ic_toolbar_logo);

        webView = binding.webView;
        chromeClient = new FullscreenChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
               // Returning false lets the WebView load every link itself rather than passing it to
               // another app.
               return false;

            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

    }

    public class FullscreenChromeClient extends WebChromeClient {

        FrameLayout.LayoutParams fullscreenParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        @Override
        public void onHideCustomView() {

            // There is nothing to hide when not in full screen.
            if (customView == null)
                return;

            customView.setVisibility(View.GONE);
            fullscreenContainer.removeView(customView);
            customView = null;
            fullscreenContainer.setVisibility(View.GONE);
            // The WebView is told the view is gone only after it has been removed from the
            // container.
            customViewCallback.onCustomViewHidden();
            contentContainer.setVisibility(View.VISIBLE);
            setContentView(contentContainer);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second full-screen request while one is shown is refused by telling the new
            // callback its view is already hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // The container is looked up here so that onHideCustomView can restore it as the
            // content view.
            contentContainer = findViewById(R.id.web_view_container);
            contentContainer.setVisibility(View.GONE);

            fullscreenContainer = new FrameLayout(WebViewActivity.this);
            fullscreenContainer.setLayoutParams(fullscreenParams);
            fullscreenContainer.setBackgroundResource(android.R.color.black);
            view.setLayoutParams(fullscreenParams);
            fullscreenContainer.addView(view);
            customView = view;
            customViewCallback = callback;
            fullscreenContainer.setVisibility(View.VISIBLE);
            setContentView(fullscreenContainer);
        }
    }

}
