package app.garvolix;

import androidx.compose.ui.platform.b2_2;

import app.util.AppFileReader;
import letter.ShareDataListener;

import co.sylavik.shared.Ln;

import java.net.URL;
import java.util.concurrent.CancellationException;

import app.task.Continuation2;
import app.task.Task2;

/**
 * Steps that load the sphere letter html and show it in the web view.
 * The class id selects which step is being handled.
 */
public final class HtmlLoader implements Continuation2 {

    public final int classId;
    public final GarvoLixFragment fragment;

    @Override // app.task.Continuation2
    public final Object continueWith(Task2 task) throws Exception {
        // Id 0 validates the loaded html, id 1 shows it in the web view, and other ids prepare a
        // backup restore from the result.
        switch (this.classId) {
            case 0: {
                Task2<String> loadHtmlTask = (Task2<String>) task;
                String[] fontPaths = GarvoLixFragment.FONT_PATHS;
                final GarvoLixFragment garvoLixFragment = this.fragment;
                garvoLixFragment.getClass();
                if (loadHtmlTask.isFaulted()) {
                    // The load error is rethrown as is, so this task faults with the same
                    // exception.
                    throw loadHtmlTask.getError();
                }
                // This is checked after the fault, so a detached fragment cancels instead of
                // continuing.
                if (garvoLixFragment.getActivity() == null) {
                    throw new CancellationException("Sphere Letter activity destroyed");
                }
                String content = loadHtmlTask.getResult();
                if (b2_2.v0(content)) {
                    // An empty page of a url that fontsHelper does not hold is dropped from the
                    // content store, so it is fetched again. Both paths then log and fail the task.
                    if (!garvoLixFragment.fontsHelper.directoryExists(garvoLixFragment.params.getUrl())) {
                        garvoLixFragment.connectivity.deleteEntry(garvoLixFragment.params.getUrl());
                    }
                    Ln.i("GarvoLixFragment", "Unable to load html from " + garvoLixFragment.params.getUrl());
                    throw new RuntimeException("Empty html from " + garvoLixFragment.params.getUrl());
                }
                return content;
            }
            case 1: {
                Task2<String> t = (Task2<String>) task;
                String[] fontPaths = GarvoLixFragment.FONT_PATHS;
                final GarvoLixFragment garvoLixFragment = this.fragment;
                garvoLixFragment.getClass();
                if (t.isFaulted()) {
                    Ln.e("GarvoLixFragment", t.getError(), "Failed to load html from " + garvoLixFragment.params.getUrl());
                    // On failure nothing is loaded into the web view; only showLoading runs.
                    garvoLixFragment.showLoading();
                } else if (garvoLixFragment.binding.webView != null) {
                    Ln.i("GarvoLixFragment", "Webview loads %s in sphere letter screen", b2_2.W(garvoLixFragment.params.getUrl()));
                    // A malformed url throws MalformedURLException out of continueWith. The
                    // protocol, host and any port are kept below as the origin of the
                    // base.
                    URL url = new URL(garvoLixFragment.params.getUrl());
                    // Base URL is the directory of the page, so relative resources resolve.
                    String path = url.getFile().substring(0, url.getFile().lastIndexOf(47));
                    String baseUrl = url.getProtocol() + "://" + url.getHost() + (url.getPort() != -1 ? ":" + url.getPort() : "") + path;
                    // This guarantees a trailing slash, so relative links resolve inside that
                    // directory.
                    if (!baseUrl.endsWith("/")) {
                        baseUrl = baseUrl.concat("/");
                    }
                    // pageTitle stores the base URL. It is the value used both for loading and for
                    // the listener.
                    garvoLixFragment.pageTitle = baseUrl;
                    Ln.i("GarvoLixFragment", "Loading data to WebView %s, %d bytes", baseUrl, Integer.valueOf(t.getResult().length()));
                    // The html is loaded as UTF-8 with no history URL.
                    garvoLixFragment.binding.webView.loadDataWithBaseURL(garvoLixFragment.pageTitle, t.getResult(), "text/html", "UTF-8", null);
                    ShareDataListener shareDataListener = garvoLixFragment.listener;
                    if (shareDataListener != null) {
                        shareDataListener.onShareDataReady(garvoLixFragment.pageTitle, t.getResult());
                    }
                }
                return null;
            }
            default: {
                Task2<String> t = (Task2<String>) task;
                String[] fontPaths = GarvoLixFragment.FONT_PATHS;
                GarvoLixFragment garvoLixFragment = this.fragment;
                return AppFileReader.toResult(AppFileReader.openInputStream(garvoLixFragment.getActivity(), t.getResult()));
            }
        }
    }

    public HtmlLoader(GarvoLixFragment garvoLixFragment, int i) {
        this.classId = i;
        this.fragment = garvoLixFragment;
    }
}
