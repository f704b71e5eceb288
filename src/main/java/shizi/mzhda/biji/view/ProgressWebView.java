/*
 * A WebView that lays a progress bar over the top of its content and hides it once a page has
 * fully loaded.
 */
package shizi.mzhda.biji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebView with a ProgressView along its top that follows the page's loading progress and hides
 * when loading ends.
 */
public class ProgressWebView extends WebView {

    private final ProgressView progressView;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressView(context);
        // The bar is 3 dp tall in pixels; on a density of 2.0 that is 6 px, and the cast truncates
        // any fraction.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(progressView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressView.setProgress(newProgress);
                // The bar hides at 100 and shows again as soon as a new load reports progress
                // below 100.
                progressView.setVisibility(newProgress < 100 ? VISIBLE : GONE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
