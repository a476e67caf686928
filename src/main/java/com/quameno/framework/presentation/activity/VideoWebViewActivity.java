/*
 * Plays a web video inside a WebView that can switch to full screen. onCreate wires a
 * VideoEnabledWebChromeClient that moves video between two layouts, plus a callback that changes
 * window flags when full screen toggles. It then fills a raw HTML template with the URL from the
 * action_url extra and loads it. PlayerWebViewClient keeps navigation inside the WebView, and five
 * seconds after each finished page it injects a script that clicks a page element. Back first
 * leaves full screen, then goes back in history, and only then closes the activity.
 */
package com.quameno.framework.presentation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quameno.R;
import com.quameno.framework.util.VideoEnabledWebView;

import androidx.appcompat.app.AppCompatActivity;

import common.VideoEnabledWebChromeClient;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class VideoWebViewActivity extends AppCompatActivity {
    public VideoEnabledWebChromeClient videoChromeClient;
    public VideoEnabledWebView webView;

    @Override
    public void onBackPressed() {
        if (this.videoChromeClient.isVideoFullscreen) {
            this.videoChromeClient.onHideCustomView();
        } else if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_webview);
        this.webView = (VideoEnabledWebView) findViewById(R.id.webView);
        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, (ViewGroup) null);
        this.videoChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, this.webView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };
        this.videoChromeClient.toggledFullscreenCallback = new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean show) {
                if (show) {
                    WindowManager.LayoutParams attrs = VideoWebViewActivity.this.getWindow().getAttributes();
                    // 1024 and 128 are the bit values of
                    // WindowManager.LayoutParams.FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON, and
                    // visibility 1 is View.SYSTEM_UI_FLAG_LOW_PROFILE.
                    attrs.flags |= 1024;
                    attrs.flags |= 128;
                    VideoWebViewActivity.this.getWindow().setAttributes(attrs);
                    VideoWebViewActivity.this.getWindow().getDecorView().setSystemUiVisibility(1);
                    return;
                }
                WindowManager.LayoutParams attrs2 = VideoWebViewActivity.this.getWindow().getAttributes();
                // -1025 and -129 are the bitwise complements of 1024 and 128, so these clear
                // exactly the two bits set above. Visibility 0 restores the normal system UI.
                attrs2.flags &= -1025;
                attrs2.flags &= -129;
                VideoWebViewActivity.this.getWindow().setAttributes(attrs2);
                VideoWebViewActivity.this.getWindow().getDecorView().setSystemUiVisibility(0);
            }
        };
        this.webView.setWebChromeClient(this.videoChromeClient);
        this.webView.setWebViewClient(new PlayerWebViewClient());
        Handler handler = new Handler();
        // Two seconds after creation the orientation is set to 0,
        // ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, whatever the page is doing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VideoWebViewActivity.this.setRequestedOrientation(0);
            }
        }, 2000L);
        // Without an action_url extra nothing is loaded.
        if (getIntent() != null && getIntent().hasExtra("action_url")) {
            String url = getIntent().getStringExtra("action_url");
            VideoEnabledWebView webView = this.webView;
            StringBuilder page = new StringBuilder();
            try {
                InputStream inputStream = getResources().openRawResource(R.raw.players);
                if (inputStream != null) {
                    InputStreamReader inputreader = new InputStreamReader(inputStream, "utf-8");
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    StringBuilder total = new StringBuilder("");
                    while (true) {
                        String line = buffreader.readLine();
                        if (line == null) {
                            break;
                        }
                        // readLine strips line endings, so each line gets a newline back.
                        total.append(line + "\n");
                    }
                    inputStream.close();
                    // The URL is HTML-escaped before going into the template, so a&b becomes
                    // a&amp;b, and a null extra becomes an empty string.
                    String videoUrl = url == null ? "" : TextUtils.htmlEncode(url);
                    page.append(total.toString().replace("{app_id}", "YOUR_FACEBOOK_APP_ID").replace("{video_url}", videoUrl).replace("{auto_play}", String.valueOf(true)).replace("{show_text}", String.valueOf(false)).replace("{show_captions}", String.valueOf(false)));
                }
            } catch (Exception e) {
            }
            // This runs even if reading the template threw, in which case page may be empty or
            // partial. The fixed https base URL gives the HTML that origin for relative links and
            // scripts.
            webView.loadDataWithBaseURL("https://facebook.com", page.toString(), "text/html", "utf-8", null);
        }
    }

    public class PlayerWebViewClient extends WebViewClient {
        public PlayerWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this same WebView, and returning true stops the platform from
            // handling it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Posted on the main looper after each finished page, the script clicks the first
            // element carrying all three class names.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoWebViewActivity.this.webView.loadUrl("javascript:(function(){document.getElementsByClassName('_zbd _39ip _42ft')[0].click();})();");
                }
            }, 5000L);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }
}
