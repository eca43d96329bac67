/*
 * Supplies, as an asynchronous Task2, the streaming token response for one stream id.
 */
package app.video.content;

import co.sylavik.shared.feature.videoplayer.data.VideoStreamTokenJson;

import app.task.Task2;

public interface VideoStreamTokenService {
    Task2<VideoStreamTokenJson> getStreamingToken(String streamId);
}
