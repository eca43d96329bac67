/*
 * Implements CircleApi by forwarding each call to CirclesService or FeedBackendService and
 * returning their Task2, sometimes reshaped with map. Circle create, update and delete calls get
 * debug and error log callbacks tagged with TAG. Feed joining, listing and leaving go to
 * FeedBackendService, and circle lookup and editing go to CirclesService. fetchCircle is the only
 * method that chains two remote steps: it gets an upload URL from CirclesService, then sends a
 * local file through uploadApi.
 */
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
import app.functional.GarviDexModel
import app.task.Task2
import java.io.File

class CircleRepository(
    private val feedBackendService: FeedBackendService,
    private val circlesService: CirclesService,
    @JvmField val uploadApi: PhotoUploadApi
) : CircleApi {
    override fun fetchCircleEntries(
        ids: Collection<String>,
        type: CircleEntryBackendJson.CircleType?
    ): Task2<List<CircleEntryBackendJson>> {
        // The ids are sent as one comma-separated string, so ["a", "b"] becomes "a,b"; a null type
        // is passed on as null rather than as a name.
        return circlesService.getCircles(
            ids.joinToString(","), type?.name
        ).map { response -> response.circles }
    }

    override fun createCircle(createCircleRequestJson: CreateCircleRequestJson): Task2<CreateCircleResponseJson> {
        // The request is passed through unchanged; the two lambdas only add log output around the
        // service's Task2.
        return circlesService.createCircle(createCircleRequestJson)
            .subscribe { Log.d(TAG, "Circle created") }
            .doOnError { Log.e(TAG, "Failed to create circle", it) }
    }

    override fun updateCircle(
        feedId: String,
        updateCircleRequestJson: UpdateCircleRequestJson
    ): Task2<UpdateCircleResponseJson> {
        return circlesService.updateCircle(feedId, updateCircleRequestJson)
            .subscribe { Log.d(TAG, "Circle updated") }
            .doOnError { Log.e(TAG, "Failed to update circle", it) }
    }

    override fun joinFeeds(request: JoinFeedsRequestJson): Task2<List<FeedJoiningResponseJson>> {
        return feedBackendService.joinFeeds(request)
    }

    override fun fetchJoinedFeeds(userId: Int): Task2<List<JoinedFeedJson>> {
        return feedBackendService.getJoinedCircleFeeds(userId)
    }

    override fun deleteCircle(feedId: String): Task2<GarviDexModel> {
        // The feedId is written into the debug message so each deletion can be told apart in the
        // log.
        return circlesService.deleteCircle(feedId)
            .subscribe { Log.d(TAG, "Circle $feedId deleted") }
            .doOnError { Log.e(TAG, "Failed to delete circle", it) }
    }

    /**
     * json may be null and is passed on unchanged. The reply is reduced to GarviDexModel.INSTANCE, so callers
     * get no payload.
     */
    override fun leaveFeeds(json: LeaveFeedsRequestJson?): Task2<GarviDexModel> {
        return feedBackendService.leaveFeeds(json).map { GarviDexModel.INSTANCE }
    }

    override fun fetchCircle(coverPath: String): Task2<String> {
        // Local covers are uploaded first; blank paths and remote URLs are returned as they are
        return if (coverPath.isBlank() || coverPath.startsWith("http", true)) {
            // This branch makes no network call. On the other branch the file is opened from
            // coverPath with java.io.File, and the upload's own result is dropped in favour of
            // uploadUrl.
            Task2.forResult(coverPath)
        } else circlesService.circleCoverUploadUrl()
            .map { response -> response.url }
            .subscribe { Log.d(TAG, "Circle cover upload url received") }
            .doOnError { Log.e(TAG, "Failed to get circle cover upload url", it) }
            // The cover's address is the one it was uploaded to.
            .flatMap { uploadUrl ->
                @Suppress("UNCHECKED_CAST")
                (uploadApi.upload(File(coverPath), uploadUrl) as Task2<Any?>).map { uploadUrl }
            }
    }

    companion object {
        private const val TAG = "CircleRepository"
    }
}
