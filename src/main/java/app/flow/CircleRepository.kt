package app.flow

import android.util.Log
import circles2.CircleApi
import co.sylavik.app.data.source.remote.CirclesService
import co.sylavik.app.data.source.remote.feed.FeedBackendService
import co.sylavik.shared.feature.circles.config.data.model.CircleEntryBackendJson
import co.sylavik.shared.feature.circles.createcircle.model.CreateCircleRequestJson
import co.sylavik.shared.feature.circles.createcircle.model.CreateCircleResponseJson
import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleRequestJson
import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleResponseJson
import co.sylavik.shared.feature.common.feed.data.model.json.FeedJoiningResponseJson
import co.sylavik.shared.feature.common.feed.data.model.json.JoinFeedsRequestJson
import co.sylavik.shared.feature.common.feed.data.model.json.JoinedFeedJson
import co.sylavik.shared.feature.common.feed.data.model.json.LeaveFeedsRequestJson
import app.photoupload.PhotoUploadApi
import result.Completed
import app.task.Task

/**
 * Implements CircleApi by passing calls to the circles and feed backend services. Create, update,
 * delete and cover-URL calls also log success or failure under TAG.
 */
class CircleRepository(
    private val feedBackendService: FeedBackendService,
    private val circlesService: CirclesService,
    private val uploadApi: PhotoUploadApi
) : CircleApi {
    override fun fetchCircleEntries(
        ids: Collection<String>,
        type: CircleEntryBackendJson.CircleType?
    ): Task<List<CircleEntryBackendJson>> {
        // Ids go out as one comma-separated string, e.g. ["a", "b"] becomes "a,b". A null type
        // sends no type name. Only the circles list of the response is returned.
        return circlesService.getCircles(
            ids.joinToString(","), type?.name
        ).mapResult { response -> response.circles }
    }

    override fun createCircle(createCircleRequestJson: CreateCircleRequestJson): Task<CreateCircleResponseJson> {
        return circlesService.createCircle(createCircleRequestJson)
            .subscribe { Log.d(TAG, "Circle created") }
            .doOnError { Log.e(TAG, "Failed to create circle", it) }
    }

    override fun updateCircle(
        feedId: String,
        updateCircleRequestJson: UpdateCircleRequestJson
    ): Task<UpdateCircleResponseJson> {
        return circlesService.updateCircle(feedId, updateCircleRequestJson)
            .subscribe { Log.d(TAG, "Circle updated") }
            .doOnError { Log.e(TAG, "Failed to update circle", it) }
    }

    override fun joinFeeds(request: JoinFeedsRequestJson): Task<List<FeedJoiningResponseJson>> {
        return feedBackendService.joinFeeds(request)
    }

    override fun getJoinedFeeds(userId: Int): Task<List<JoinedFeedJson>> {
        return feedBackendService.getJoinedCircleFeeds(userId)
    }

    override fun deleteCircle(feedId: String): Task<Completed> {
        return circlesService.deleteCircle(feedId)
            .subscribe { Log.d(TAG, "Circle $feedId deleted") }
            .doOnError { Log.e(TAG, "Failed to delete circle", it) }
    }

    /**
     * json may be null and is passed on unchanged. The reply is reduced to Completed, so callers
     * get no payload.
     */
    override fun leaveFeeds(json: LeaveFeedsRequestJson?): Task<Completed> {
        return feedBackendService.leaveFeeds(json).toEmptyTask()
    }

    override fun fetchCircle(coverPath: String): Task<String> {
        // Local covers are uploaded first; blank paths and remote URLs are returned as they are
        return if (coverPath.isBlank() || coverPath.startsWith("http", true)) {
            Task.forResult(coverPath)
        } else circlesService.circleCoverUploadUrl()
            .mapResult { response -> response.uploadUrl }
            .subscribe { Log.d(TAG, "Circle cover upload url received") }
            .doOnError { Log.e(TAG, "Failed to get circle cover upload url", it) }
            .mapResultToTask { uploadUrl -> uploadApi.upload(uploadUrl, coverPath) }
    }

    companion object {
        private const val TAG = "CircleRepository"
    }
}
