/*
 * Turns a stream url into a playable one by swapping its stream id for a token. The first path
 * segment is taken as the id; a cached token is used when present, and otherwise the token service
 * is asked and its answer is cached. Errors come back as failed tasks, not thrown exceptions.
 */
package app.video.content;

import androidx.compose.ui.platform.b2_2;

import app.cache.Cache;

import app.task.Task2;

import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;

import co.sylavik.shared.feature.videoplayer.data.VideoStreamTokenJson;

import java.net.URISyntaxException;
import java.util.List;

/**
 * Resolve video stream path to proper stream video URL
 */
public final class VideoStreamResolver {
    /**
     * Maps a stream id to its token, not to a full url.
     */
    public final Cache<String, String> urlCache;

    public final VideoStreamTokenService tokenService;
    public VideoStreamResolver(VideoStreamTokenService tokenService, Cache<String, String> urlCache) {
        this.tokenService = tokenService;
        this.urlCache = urlCache;
    }

    public final Task2<String> resolveStreamUrl(String streamUrl) {
        if (b2_2.v0(streamUrl)) {
            return Task2.forError(new Exception("Missing stream url"));
        }

        final DeepLinkParams parser;
        try {
            parser = DeepLinkParser.parse(streamUrl);
            final List<String> path = parser.getPathSegments();
            if (path.isEmpty()) {
                return Task2.forError(new Exception("Unable to extract stream id"));
            }

            final String streamId = path.get(0);

            final String cachedUrl = urlCache.get(streamId);
            if (cachedUrl != null) {
                // String.replace swaps every occurrence of the id, so if the first segment is abc
                // and the cached token is t1, a path /abc/index becomes /t1/index.
                return Task2.forResult(streamUrl.replace(streamId, cachedUrl));
            }

            // The token is cached only after the service task completes, so calls made before then
            // also miss the cache and query the service.
            return tokenService.getStreamingToken(streamId).continueWith(task -> {
                final VideoStreamTokenJson token = task.getResult();
                final String safeStreamToken = token.safeGetToken();
                urlCache.put(streamId, safeStreamToken);

                return streamUrl.replace(streamId, safeStreamToken);
            });

        } catch (URISyntaxException e) {
            return Task2.forError(e);
        }

    }
}
