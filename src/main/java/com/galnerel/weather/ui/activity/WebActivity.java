/*
 * Web page screen whose toolbar shows the title extra. Based on the flg extra, it shows either the
 * privacy text view or the user-agreement text view. The extras are read in initData and applied
 * in initWidget, so initData must run first. The back key steps back through the web view's
 * history while it has any, and otherwise calls onBackPressed. onDestroy clears all cookies and
 * the web view cache before the base cleanup runs.
 */
package com.galnerel.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnerel.weather.R;
import com.galnerel.weather.ui.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @BindView(R.id.rl_tool_layout)
    RelativeLayout mToolLayout;
    @BindView(R.id.toolbar_onBack)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_yinsi_title)
    TextView mTvYinsiTitle;
    @BindView(R.id.tv_yinsi)
    TextView mTvYinsi;
    @BindView(R.id.tv_yonghu)
    TextView mTvYonghu;
    /**
     * Set from the flg extra. A value of 1 selects the privacy text; any other value selects the
     * user-agreement text, including the default 0 when the extra is absent.
     */
    private int mFlg;
    /**
     * Toolbar title from the title extra. It is null when the extra is missing, and setText then
     * shows an empty title.
     */
    private String mTitle;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both extras are read here so that initWidget can use them; the intent that started this
        // screen is the only source.
        mTitle = getIntent().getStringExtra("title");
        mFlg = getIntent().getIntExtra("flg", 0);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolLayout.setBackgroundResource(R.color.colorBlue1);
        mToolbarTitle.setText(mTitle);
        mToolbarTitle.setTextColor(Color.WHITE);
        mToolbarBack.setImageResource(R.drawable.icon_back_white);

        // Exactly one of the two text views stays visible. GONE also frees the hidden view's space
        // in the layout.
        if (mFlg == 1) {
            mTvYinsi.setVisibility(View.VISIBLE);
            mTvYonghu.setVisibility(View.GONE);
        } else {
            mTvYonghu.setVisibility(View.VISIBLE);
            mTvYinsi.setVisibility(View.GONE);
        }
    }
    private void initView() {
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setWebContentsDebuggingEnabled(true);
        }
        //Webview设置
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true); // 设置使用够执行JS脚本
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true); // 设置使支持缩放
        webSettings.setSupportZoom(true);      //支持伸缩
        webSettings.setLoadWithOverviewMode(true); //将图片调整到适合WebView的大小
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDomStorageEnabled(true);//开启DOM storage API功能
        webSettings.setAllowFileAccess(true);    //设置可以访问文件
        webSettings.setAppCacheEnabled(true);//开启application Cache功能
        webSettings.setDomStorageEnabled(true);
        String cacheDirPath = getApplication().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        if (mFlg == 1) {
            webView.loadUrl("http://docs.example/word/privacy.html");

        }
        if (mFlg == 2) {
            webView.loadUrl("http://docs.example/word/user.html");
        }
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    String scheme = Uri.parse(url).getScheme();
                    boolean isH5url = scheme.contains("http");
                    if (!isH5url) {
                        Uri myUri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        webView.loadUrl(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    return false;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // CookieSyncManager.getInstance throws unless createInstance ran first, so creation comes
        // before the removal. sync then flushes the cleared cookies.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager instance = CookieManager.getInstance();
        instance.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // The null check skips this block if the field is already cleared. Dropping both clients
        // and turning off JavaScript stops callbacks into this activity, and clearCache(true) also
        // removes the disk cache.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView = null;
        }
        // The base cleanup runs last, after the web view has been detached.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, back moves within the web view. Returning true consumes the
        // key so the activity stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {  //表示按返回键
            webView.goBack();   //后退
            return true;    //已处理
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Takes no view argument because this is the only click target bound for this screen.
     */
    @OnClick(R.id.toolbar_onBack)
    public void onViewClicked() {
        finish();
    }
}
