/*
 * Consumer that calls onDownloadSuccess or onDownloadFailure on a DownloadListener for a fixed
 * uid, chosen by callbackType.
 */
package app.download2;

import java.util.function.Consumer;

import app.download2.DownloadManager.DownloadListener;

public final class DownloadResultNotifier implements Consumer {
    public final int callbackType;
    public final String uid;

    public DownloadResultNotifier(String str, int i) {
        this.callbackType = i;
        this.uid = str;
    }

    @Override
    public final void accept(Object obj) {
        // 0 selects success; every other value, 1 included, selects failure.
        switch (callbackType) {
            case 0:
                ((DownloadListener) obj).onDownloadSuccess(uid);
                break;
            default:
                ((DownloadListener) obj).onDownloadFailure(uid);
                break;
        }
    }
}
