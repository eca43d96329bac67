package download;

import cancellation.CancellationHandle;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a remote file (a share's or a post's picture) over HTTP into a local file, blocking
 * the calling thread.
 */
public class DownloadApi {
    private final OkHttpClient client;

    public DownloadApi(OkHttpClient client) {
        this.client = client;
    }

    /** Downloads url into target, replacing what it held, and returns target. */
    public File download(File target, String url) throws ApiException {
        return download(target, url, null, null);
    }

    /**
     * As download(target, url), telling the reporter (when given) each chunk's byte count as it is
     * written, and stopping with ApiException, the partial file deleted, once the token (when
     * given) asks for cancellation.
     */
    public File download(File target, String url, DownloadProgressListener reporter, CancellationHandle token) throws ApiException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new ApiException("Download failed: " + url, response.code());
            }
            File folder = target.getParentFile();
            if (folder != null && !folder.exists() && !folder.mkdirs()) {
                throw new ApiException("Cannot create folder " + folder);
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                boolean lengthKnown = body.contentLength() != -1;
                while ((read = in.read(buffer)) != -1) {
                    if (token != null && token.isCancellationRequested()) {
                        out.close();
                        target.delete();
                        throw new ApiException("Cancellation requested: " + url);
                    }
                    out.write(buffer, 0, read);
                    if (reporter != null) {
                        reporter.onProgress(read, lengthKnown);
                    }
                }
            }
            return target;
        } catch (IOException e) {
            throw new ApiException("Download failed: " + url, e);
        }
    }

    /** Downloads url into the given folder, under the last segment of the URL's path. */
    public File download(String url, String folderPath) throws ApiException {
        return downloadWithProgressCancellable(url, folderPath, null, null);
    }

    public File downloadWithProgress(String url, String folderPath, DownloadProgressListener reporter) throws ApiException {
        return downloadWithProgressCancellable(url, folderPath, reporter, null);
    }

    public File downloadCancellable(String url, String folderPath, CancellationHandle token) throws ApiException {
        return downloadWithProgressCancellable(url, folderPath, null, token);
    }

    public File downloadWithProgressCancellable(String url, String folderPath, DownloadProgressListener reporter, CancellationHandle token) throws ApiException {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            name = Integer.toHexString(url.hashCode());
        }
        return download(new File(folderPath, name), url, reporter, token);
    }
}
