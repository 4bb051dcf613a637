/*
 * Shows a web page in an embedded WebView under a title bar. show() puts the URL and title into
 * intent extras, initArgument reads them back into fields, and initData uses those fields to set
 * the title and load the page. initView wires the back button and a WebViewClient that drives the
 * progress indicator.
 */
package com.elvivan.joytalk.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.api.NetworkConfig;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.base.viewmodel.BaseViewModel;
import com.elvivan.joytalk.databinding.WebActivityBinding;

/**
 * 浏览器页面
 */

public class WebActivity extends BaseViewModelActivity<WebActivityBinding, BaseViewModel> {

    /**
     * Extra keys shared by show() and initArgument, so both sides must use the same strings.
     */
    private static final String ARGUMENT_STRING_URL = "url";
    private static final String ARGUMENT_STRING_TITLE = "title";

    private String mUrl;
    private String mTitle;

    /**
     * Web展示
     */
    public static void show(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(ARGUMENT_STRING_URL, url);
        intent.putExtra(ARGUMENT_STRING_TITLE, title);
        // NEW_TASK lets callers pass a non-Activity context, such as the application context;
        // without it startActivity from such a context throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void initArgument(Bundle argument) {
        super.initArgument(argument);
        // Kept in fields because the page is loaded later, in initData, not here.
        mUrl = argument.getString(ARGUMENT_STRING_URL);
        mTitle = argument.getString(ARGUMENT_STRING_TITLE);
    }

    @Override
    protected void initView() {
        // The back icon lives inside the title bar layout, so it is looked up there; tapping it
        // just closes this screen.
        binding.titleBar.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Started on each page start and completed in onPageFinished, so every followed
                // link or redirect restarts the indicator.
                binding.webIndicator.start();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuse to load pages whose certificate cannot be verified
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (binding.webIndicator != null) {
                    binding.webIndicator.complete();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("Web", "shouldOverrideUrlLoading url:" + url);
                // Loading the link in this same WebView and returning true keeps navigation inside
                // this screen.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        binding.titleBar.setTitle(mTitle);
        // The title and URL come from the show() extras. If a key was absent, getString returns
        // null. The page comes from the configured server, as images do.
        binding.webview.loadUrl(NetworkConfig.getInstance().toServer(mUrl));
    }
}
