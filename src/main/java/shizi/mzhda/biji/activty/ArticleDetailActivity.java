/*
 * Shows an article stored as an HTML asset. start passes a title and an asset path; initData sets
 * the title and reads the asset text through CalorieUtils. loadContent then rewrites the HTML on a
 * background thread and hands the result to the web view on the main thread. A loading dialog
 * stays up from the start of loadContent until the page reaches the web view.
 */
package shizi.mzhda.biji.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import shizi.mzhda.biji.ad.AdBaseActivity;
import shizi.mzhda.biji.util.CalorieUtils;
import shizi.mzhda.biji.view.ProgressWebView;

public class ArticleDetailActivity extends AdBaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initData() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        String title = getIntent().getStringExtra("title");
        String path = getIntent().getStringExtra("path");
        topBar.setTitle(title);
        loadContent(CalorieUtils.readAssetText(path));
    }


    private void loadContent(String content) {
        showLoading("加载中...");
        // Parsing and editing run off the main thread, so the result has to come back through
        // post, because views may only be touched on the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String result;
                Document doc = Jsoup.parse(content);
                doc.getElementsByClass("single-content");
                //图片
                Elements listImg = doc.getElementsByTag("img");
                // Each image loses its inline style and gets width 100% with automatic height, so
                // it scales to the web view's width and keeps its aspect ratio.
                for (Element img : listImg) {
                    img.removeAttr("style");
                    img.attr("width", "100%").attr("height", "auto");
                }
                //超链接
                Elements listA = doc.getElementsByTag("a");
                // Without href the link text stays visible but no longer acts as a link.
                for (Element a : listA) {
                    a.removeAttr("href");
                }
                Elements listerror = doc.getElementsByClass("reply-read");
                if (listerror != null) {
                    // Every element with class reply-read is dropped from the document, together
                    // with its contents.
                    listerror.remove();
                }
                result = doc.html();
                //Android 子线程 刷新UI
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissPromptDialog();
                        // The rewritten document goes in as a string, declared as UTF-8 text/html,
                        // and the dialog is closed just before it is loaded.
                        webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                    }
                });

            }
        }.start();
    }
    /**
     * title sets the top bar text; path is the asset file read in initData.
     */
    public static void start(Context context, String title, String path) {
        Intent starter = new Intent(context, ArticleDetailActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("path", path);
        context.startActivity(starter);
    }

    private void onBackClick(View view) {
        finish();
    }


}
