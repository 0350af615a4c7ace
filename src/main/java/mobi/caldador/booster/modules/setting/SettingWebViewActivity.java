/*
 * Shows a web page whose address and toolbar title come from the "url" and "title" intent extras,
 * as sent by SettingActivity. onCreate reads both extras before initToolbar and initWebView use
 * them, and bindViews must run before initWebView because it assigns the WebView and turns
 * JavaScript and zoom off. A progress bar follows loading and hides at 100, and links tapped in
 * the page load in the same WebView.
 */
package mobi.caldador.booster.modules.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.cyvolor.BaseActivity;

import speedupram.freeclean.boost.junkclean.R;

/** webView容器 */
public class SettingWebViewActivity extends BaseActivity {

    private Toolbar toolbar;
    private ProgressBar progressBar;
    private WebView webView;

    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ah);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        initToolbar();
        bindViews();
        initWebView();
    }

    private void initWebView() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // INVISIBLE rather than GONE keeps the bar's space in the layout, so the page does
                // not shift when loading ends.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    private void bindViews() {
        webView = findViewById(R.id.hk);
        progressBar = findViewById(R.id.hj);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.ex);
        // A null or empty title leaves the toolbar's title as the layout set it.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back; every other item also returns true, so it counts as handled
        // without any action.
        switch (item.getItemId()) {
        case android.R.id.home:
            onBackPressed();
            return true;
        }
        return true;
    }
}
