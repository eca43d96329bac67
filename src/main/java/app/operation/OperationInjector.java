/*
 * Supplies each operation with the collaborators it needs as the operation starts. onStart tests
 * the operation's runtime class against a fixed chain of operation types and calls that type's
 * setters. The public provider fields are filled from outside before use. Only the providers the
 * matched branch needs are read, and each is read with get at that moment, so an operation
 * receives its dependencies at start time rather than at construction. Several providers are
 * shared across branches, for instance the function API, analytics and the sync collection
 * provider. An operation of any type not in the chain stops with a RuntimeException, so each new
 * operation type needs its own branch here.
 */
package app.operation;

import co.sylavik.shared.billing.WebPlanRepository;
import co.sylavik.shared.data.source.remote.BackendEventsApi;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.data.source.remote.ParamQueryApi;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.operation.BatchCancelNotificationOperation;
import co.sylavik.shared.operation.BatchScheduleNotificationOperation;
import co.sylavik.shared.operation.CacheWebProductsOperation;
import co.sylavik.shared.operation.ContentUpdateOperation;
import co.sylavik.shared.operation.DailySyncOperation;
import co.sylavik.shared.operation.DeleteBackendEventsOperation;
import co.sylavik.shared.operation.EventForwarder;
import co.sylavik.shared.operation.FcmTokenOperation;
import co.sylavik.shared.operation.FeedbackMessageOperation;
import co.sylavik.shared.operation.FillUserIdFromRemoteProfileOperation;
import co.sylavik.shared.operation.ForceSyncContentOperation;
import co.sylavik.shared.operation.ForceUserSignOutIfNeededOperation;
import co.sylavik.shared.operation.HoldoutRemoteConfigInitialSyncOperation;
import co.sylavik.shared.operation.InAppMessageOperation;
import co.sylavik.shared.operation.InitialSyncOperation;
import co.sylavik.shared.operation.LinkUserToPurchaseRequestIdOperation;
import co.sylavik.shared.operation.OnboardingSyncOperation;
import co.sylavik.shared.operation.RefreshBackendEventsOperation;
import co.sylavik.shared.operation.RemoteConfigForceFetchOperation;
import co.sylavik.shared.operation.RetrieveFacebookAttributionOperation;
import co.sylavik.shared.operation.SavePurchaseOperation;
import co.sylavik.shared.operation.SecondaryRemoteConfigEarlierSyncOperation;
import co.sylavik.shared.operation.SendDailyPledgeToBackendOperation;
import co.sylavik.shared.operation.SendErrorOperation;
import co.sylavik.shared.operation.SendMailOperation;
import co.sylavik.shared.operation.SendResolvedOnboardingOperation;
import co.sylavik.shared.operation.SkillSyncOperation;
import co.sylavik.shared.operation.SubscribeToFeedOperation;
import co.sylavik.shared.operation.SyncAllContentOperation;
import co.sylavik.shared.operation.SyncJoinedCirclesOperation;
import co.sylavik.shared.operation.TrackWebPurchaseSuccessOperation;
import co.sylavik.shared.operation.TrainingForceFetchOperation;
import co.sylavik.shared.operation.UploadJournalEntryOperation;
import co.sylavik.shared.operation.UploadProfileToBackendIfMissingOperation;
import co.sylavik.shared.operation.UpsellPurchaseTrackingOperation;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.OperationStartCallback;
import co.sylavik.shared.operation.feedback.UserFeedbackMessageOperation;
import co.sylavik.shared.operation.feedback.chatbot.ChatbotFeedbackSendOperation;
import co.sylavik.shared.operation.update.UploadProfileNameAndPictureOperation;

import app.analytics.AnalyticsTracker;
import app.analytics.UserTraitsBuilder;
import app.async.PurchaseRestoreManager;
import app.auth.AuthComponents;
import app.auth.UserAuthManager;
import app.content3.ContentBundle;
import app.content3.PageRefHolderAlt;
import app.payweb.linking.LinkUserToPurchaseRequestIdUseCase;
import app.payweb.linking.PurchaseLinkConfig;
import app.remoteconfig.upload.RcConfigUploadApi;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.storage.UserStorage;
import sync.SyncUseCaseCollectionProvider;
import app.wiring.SyncJoinedCirclesUseCase2;

import attribution.DecryptFacebookAttributionUseCase;

import app.feed4.FeedRepository;

import app.sync3.SyncAllContentUseCase;

import app.language.DeviceInfoProvider;
import app.language.LanguageSource;

import di.DependencyProvider;

import circles4.CircleDependencies;

import app.feed2.FeedModule;

import app.storage2.FileStorage;
import app.storage2.FileDownloader;

import app.newcontent.NewContentTracker;

import app.repository.ValueStore;

import purchase.SavePurchaseUseCase;

import remoteconfig.AppComponent;

import app.features.FeatureFlags;
import sync.LastSyncUrlProvider;

import app.training2.TrainingSyncTask;

/**
 * Holds one DependencyProvider per collaborator. The fields are public, not final and never
 * checked, so whoever builds this object must assign every provider a branch reads; otherwise that
 * branch throws NullPointerException when it calls get.
 */
public final class OperationInjector implements OperationStartCallback {
    /**
     * Shared by five branches: batch schedule, batch cancel, upsell purchase tracking, send error
     * and send mail.
     */
    public DependencyProvider<BackendFunctionsApi> functionApiProvider;
    /**
     * Read by the in-app message, feedback message and user feedback message branches.
     */
    public DependencyProvider<FeedbackOperations> inAppMessageApiProvider;
    /**
     * Read by the FCM token and send error branches.
     */
    public DependencyProvider<DeviceInfoProvider> deviceInfoProvider;
    /**
     * Holds a LanguageSource, which is passed to setDeviceTokenProvider on the FCM token and batch
     * schedule notification operations.
     */
    public DependencyProvider<LanguageSource> deviceTokenProvider;
    /**
     * Holds a ValueStore, which is passed to setPendingNotificationRepository by both batch
     * notification branches.
     */
    public DependencyProvider<ValueStore> pendingNotificationRepository;
    /**
     * Read by the joined-circles sync, FCM token, fill-user-id and profile upload branches.
     */
    public DependencyProvider<UserRemoteApi> userApiProvider;
    /**
     * Read by the fill-user-id, profile upload and send mail branches.
     */
    public DependencyProvider<UserAuthManager> userAuthManagerProvider;
    /**
     * Read by the fill-user-id, send error and send mail branches.
     */
    public DependencyProvider<UserStorage> userStorageProvider;
    public DependencyProvider<UploadProfileNameAndPictureOperation.Dependencies> profileNameAndPictureDependencies;
    /**
     * Used together with remoteFileStorage and feedbackApi by both the user feedback and chatbot
     * feedback branches.
     */
    public DependencyProvider<FileStorage> fileStorage;
    /**
     * Holds a FileDownloader, which is passed to setRemoteFileStorage.
     */
    public DependencyProvider<FileDownloader> remoteFileStorage;
    /**
     * Read by the batch schedule, batch cancel, upsell tracking, secondary remote config and
     * holdout remote config branches.
     */
    public DependencyProvider<AnalyticsTracker> analytics;
    public DependencyProvider<FeedModule> subscribeToFeedDependencies;
    public DependencyProvider<SyncJoinedCirclesUseCase2> circlesDependencies;
    public DependencyProvider<FeedRepository> circlesFeedRepository;
    public DependencyProvider<SavePurchaseUseCase> savePurchaseUseCase;
    public DependencyProvider<UserTraitsBuilder> traitsBuilder;
    /**
     * Holds a TrainingSyncTask, which goes only to TrainingForceFetchOperation.
     */
    public DependencyProvider<TrainingSyncTask> contentSynchronizer;
    public DependencyProvider<SyncDravoVioUseCase> skillSyncUseCase;
    public DependencyProvider<SyncAllContentUseCase> syncAllContentFirstDependency;
    public DependencyProvider<EventForwarder> syncAllContentSecondDependency;
    /**
     * The one provider shared by all five sync-style branches: initial, daily, onboarding, content
     * update and force sync.
     */
    public DependencyProvider<SyncUseCaseCollectionProvider> syncUseCaseCollectionProvider;
    /**
     * Holds a FeatureFlags value, which goes only to DailySyncOperation through
     * setSyncMetadataStorage.
     */
    public DependencyProvider<FeatureFlags> syncMetadataStorage;
    /**
     * Read only by the initial sync and force sync branches.
     */
    public DependencyProvider<LastSyncUrlProvider> lastSyncUrlProvider;
    /**
     * Read by the initial, daily, onboarding and content update branches, but not by force sync.
     */
    public DependencyProvider<NewContentTracker> newContentListener;
    public DependencyProvider<LinkUserToPurchaseRequestIdUseCase> linkAndSavePurchaseUseCase;
    public DependencyProvider<DecryptFacebookAttributionUseCase> decryptFacebookAttributionUseCase;
    public DependencyProvider<WebPlanRepository> webProductDataSource;
    /**
     * Holds a PurchaseLinkConfig, which is passed to setTrackWebPurchaseUseCase.
     */
    public DependencyProvider<PurchaseLinkConfig> trackWebPurchaseUseCase;
    /**
     * Holds AuthComponents, shared by the profile-upload and force-sign-out branches.
     */
    public DependencyProvider<AuthComponents> forceUserSignOutUseCase;
    /**
     * Holds CircleDependencies, which go to RefreshBackendEventsOperation.
     */
    public DependencyProvider<CircleDependencies> refreshBackendEventsDependencies;
    /**
     * Holds a BackendEventsApi, which goes to DeleteBackendEventsOperation.
     */
    public DependencyProvider<BackendEventsApi> deleteBackendEventsDependencies;
    /**
     * Shared by three branches: the secondary and holdout remote config operations receive the
     * AppComponent itself, while the force fetch operation receives its featureLazy.get() value.
     */
    public DependencyProvider<AppComponent> remoteConfigProvider;
    /**
     * Holds a ParamQueryApi, which is passed to setFeedbackApi by the two feedback branches.
     */
    public DependencyProvider<ParamQueryApi> feedbackApi;
    public DependencyProvider<PageRefHolderAlt> uploadJournalFirstDependency;
    public DependencyProvider<ContentBundle> uploadJournalSecondDependency;
    /**
     * Holds an RcConfigUploadApi, which goes only to SendResolvedOnboardingOperation.
     */
    public DependencyProvider<RcConfigUploadApi> remoteConfigDiagnosticsApi;
    public DependencyProvider<PurchaseRestoreManager> unusedProvider;

    @Override
    public final void onStart(Operation operation) {
        // The branches are tested top to bottom and only the first instanceof match runs. If one
        // listed operation type extends another, the subtype must come earlier, or it is injected
        // as its parent. Every injected value comes from a get call made during this onStart.
        if (operation instanceof SkillSyncOperation) {
            ((SkillSyncOperation) operation).setUseCase(this.skillSyncUseCase.get());
        } else if (operation instanceof SubscribeToFeedOperation) {
            ((SubscribeToFeedOperation) operation).setDependencies(this.subscribeToFeedDependencies.get());
        } else if (operation instanceof SyncJoinedCirclesOperation) {
            ((SyncJoinedCirclesOperation) operation).setDependencies(this.circlesDependencies.get(), this.userApiProvider.get());
        } else if (operation instanceof SendDailyPledgeToBackendOperation) {
            ((SendDailyPledgeToBackendOperation) operation).setCirclesFeedRepository(this.circlesFeedRepository.get());
        } else if (operation instanceof FcmTokenOperation) {
            // FCM token operations get three collaborators; the user API here comes from the same
            // provider as in the circles, user-id and profile branches.
            FcmTokenOperation fcmTokenOperation = (FcmTokenOperation) operation;
            fcmTokenOperation.setDeviceTokenProvider(this.deviceTokenProvider.get());
            fcmTokenOperation.setDeviceInfoProvider(this.deviceInfoProvider.get());
            fcmTokenOperation.setUserApi(this.userApiProvider.get());
        } else if (operation instanceof BatchScheduleNotificationOperation) {
            // Batch scheduling takes four values; the cancel branch below reuses the same function
            // API, ValueStore and analytics providers but receives no LanguageSource.
            BatchScheduleNotificationOperation batchScheduleNotificationOperation = (BatchScheduleNotificationOperation) operation;
            batchScheduleNotificationOperation.setFunctionApi(this.functionApiProvider.get());
            batchScheduleNotificationOperation.setDeviceTokenProvider(this.deviceTokenProvider.get());
            batchScheduleNotificationOperation.setPendingNotificationRepository(this.pendingNotificationRepository.get());
            batchScheduleNotificationOperation.setAnalytics(this.analytics.get());
        } else if (operation instanceof BatchCancelNotificationOperation) {
            BatchCancelNotificationOperation batchCancelNotificationOperation = (BatchCancelNotificationOperation) operation;
            batchCancelNotificationOperation.setFunctionApi(this.functionApiProvider.get());
            batchCancelNotificationOperation.setPendingNotificationRepository(this.pendingNotificationRepository.get());
            batchCancelNotificationOperation.setAnalytics(this.analytics.get());
        } else if (operation instanceof TrainingForceFetchOperation) {
            ((TrainingForceFetchOperation) operation).setContentSynchronizer(this.contentSynchronizer.get());
        } else if (operation instanceof InAppMessageOperation) {
            ((InAppMessageOperation) operation).setInAppMessageApi(this.inAppMessageApiProvider.get());
        } else if (operation instanceof FeedbackMessageOperation) {
            ((FeedbackMessageOperation) operation).setInAppMessageApi(this.inAppMessageApiProvider.get());
        } else if (operation instanceof FillUserIdFromRemoteProfileOperation) {
            // All three setters run before onStart returns, so the operation receives its user
            // API, auth manager and user storage together.
            FillUserIdFromRemoteProfileOperation fillUserIdFromRemoteProfileOperation = (FillUserIdFromRemoteProfileOperation) operation;
            fillUserIdFromRemoteProfileOperation.setUserApi(this.userApiProvider.get());
            fillUserIdFromRemoteProfileOperation.setUserAuthManager(this.userAuthManagerProvider.get());
            fillUserIdFromRemoteProfileOperation.setUserStorage(this.userStorageProvider.get());
        } else if (operation instanceof SavePurchaseOperation) {
            ((SavePurchaseOperation) operation).setSavePurchaseUseCase(this.savePurchaseUseCase.get());
        } else if (operation instanceof UpsellPurchaseTrackingOperation) {
            ((UpsellPurchaseTrackingOperation) operation).setDependencies(this.functionApiProvider.get(), this.analytics.get());
        } else if (operation instanceof SendErrorOperation) {
            // Error reports receive the function API along with device info and user storage.
            SendErrorOperation sendErrorOperation = (SendErrorOperation) operation;
            sendErrorOperation.setFunctionApi(this.functionApiProvider.get());
            sendErrorOperation.setDeviceInfoProvider(this.deviceInfoProvider.get());
            sendErrorOperation.setUserStorage(this.userStorageProvider.get());
        } else if (operation instanceof UploadProfileToBackendIfMissingOperation) {
            // Profile upload receives the AuthComponents provider through
            // setForceUserSignOutIfNeededUseCase, the same provider the
            // ForceUserSignOutIfNeededOperation branch reads.
            UploadProfileToBackendIfMissingOperation uploadProfileToBackendIfMissingOperation = (UploadProfileToBackendIfMissingOperation) operation;
            uploadProfileToBackendIfMissingOperation.setUserApi(this.userApiProvider.get());
            uploadProfileToBackendIfMissingOperation.setUserAuthManager(this.userAuthManagerProvider.get());
            uploadProfileToBackendIfMissingOperation.setForceUserSignOutIfNeededUseCase(this.forceUserSignOutUseCase.get());
        } else if (operation instanceof SendMailOperation) {
            // Send mail is the only branch that reads traitsBuilder.
            SendMailOperation sendMailOperation = (SendMailOperation) operation;
            sendMailOperation.setFunctionApi(this.functionApiProvider.get());
            sendMailOperation.setUserStorage(this.userStorageProvider.get());
            sendMailOperation.setUserAuthManager(this.userAuthManagerProvider.get());
            sendMailOperation.setTraitsBuilder(this.traitsBuilder.get());
        } else if (operation instanceof RemoteConfigForceFetchOperation) {
            ((RemoteConfigForceFetchOperation) operation).setRemoteConfig(this.remoteConfigProvider.get().featureLazy.get());
        } else if (operation instanceof UploadProfileNameAndPictureOperation) {
            ((UploadProfileNameAndPictureOperation) operation).setDependencies(this.profileNameAndPictureDependencies.get());
        } else if (operation instanceof LinkUserToPurchaseRequestIdOperation) {
            ((LinkUserToPurchaseRequestIdOperation) operation).setLinkAndSavePurchaseUseCase(this.linkAndSavePurchaseUseCase.get());
        } else if (operation instanceof TrackWebPurchaseSuccessOperation) {
            ((TrackWebPurchaseSuccessOperation) operation).setTrackWebPurchaseUseCase(this.trackWebPurchaseUseCase.get());
        } else if (operation instanceof CacheWebProductsOperation) {
            ((CacheWebProductsOperation) operation).setWebProductDataSource(this.webProductDataSource.get());
        } else if (operation instanceof UserFeedbackMessageOperation) {
            // This branch and the chatbot branch share fileStorage, remoteFileStorage and
            // feedbackApi; only this one also gets the in-app message API.
            UserFeedbackMessageOperation userFeedbackMessageOperation = (UserFeedbackMessageOperation) operation;
            userFeedbackMessageOperation.setFileStorage(this.fileStorage.get());
            userFeedbackMessageOperation.setInAppMessageApi(this.inAppMessageApiProvider.get());
            userFeedbackMessageOperation.setRemoteFileStorage(this.remoteFileStorage.get());
            userFeedbackMessageOperation.setFeedbackApi(this.feedbackApi.get());
        } else if (operation instanceof SecondaryRemoteConfigEarlierSyncOperation) {
            // Receives the AppComponent whole plus analytics, the same pair the holdout branch
            // sets.
            SecondaryRemoteConfigEarlierSyncOperation secondaryRemoteConfigEarlierSyncOperation = (SecondaryRemoteConfigEarlierSyncOperation) operation;
            secondaryRemoteConfigEarlierSyncOperation.setRemoteConfigProvider(this.remoteConfigProvider.get());
            secondaryRemoteConfigEarlierSyncOperation.setAnalytics(this.analytics.get());
        } else if (operation instanceof InitialSyncOperation) {
            // Initial sync and force sync are the two branches given lastSyncUrlProvider.
            InitialSyncOperation initialSyncOperation = (InitialSyncOperation) operation;
            initialSyncOperation.setSyncUseCaseCollectionProvider(this.syncUseCaseCollectionProvider.get());
            initialSyncOperation.setLastSyncUrlProvider(this.lastSyncUrlProvider.get());
            initialSyncOperation.setNewContentListener(this.newContentListener.get());
        } else if (operation instanceof DailySyncOperation) {
            // Daily sync is the only sync branch given the FeatureFlags provider.
            DailySyncOperation dailySyncOperation = (DailySyncOperation) operation;
            dailySyncOperation.setSyncUseCaseCollectionProvider(this.syncUseCaseCollectionProvider.get());
            dailySyncOperation.setSyncMetadataStorage(this.syncMetadataStorage.get());
            dailySyncOperation.setNewContentListener(this.newContentListener.get());
        } else if (operation instanceof OnboardingSyncOperation) {
            // Onboarding sync gets only the sync collection and the new-content listener.
            OnboardingSyncOperation onboardingSyncOperation = (OnboardingSyncOperation) operation;
            onboardingSyncOperation.setSyncUseCaseCollectionProvider(this.syncUseCaseCollectionProvider.get());
            onboardingSyncOperation.setNewContentListener(this.newContentListener.get());
        } else if (operation instanceof ContentUpdateOperation) {
            // The same SyncUseCaseCollectionProvider is passed here, through
            // setContentSynchronizerCollectionProvider.
            ContentUpdateOperation contentUpdateOperation = (ContentUpdateOperation) operation;
            contentUpdateOperation.setContentSynchronizerCollectionProvider(this.syncUseCaseCollectionProvider.get());
            contentUpdateOperation.setNewContentListener(this.newContentListener.get());
        } else if (operation instanceof ForceSyncContentOperation) {
            // Unlike the initial, daily, onboarding and content update branches, force sync gets
            // no new-content listener.
            ForceSyncContentOperation forceSyncContentOperation = (ForceSyncContentOperation) operation;
            forceSyncContentOperation.setSyncUseCaseCollectionProvider(this.syncUseCaseCollectionProvider.get());
            forceSyncContentOperation.setLastSyncUrlProvider(this.lastSyncUrlProvider.get());
        } else if (operation instanceof RetrieveFacebookAttributionOperation) {
            ((RetrieveFacebookAttributionOperation) operation).setDecryptFacebookAttributionUseCase(this.decryptFacebookAttributionUseCase.get());
        } else if (operation instanceof ForceUserSignOutIfNeededOperation) {
            ((ForceUserSignOutIfNeededOperation) operation).setForceSignOutUserIfNeededUseCase(this.forceUserSignOutUseCase.get());
        } else if (operation instanceof RefreshBackendEventsOperation) {
            ((RefreshBackendEventsOperation) operation).setDependencies(this.refreshBackendEventsDependencies.get());
        } else if (operation instanceof DeleteBackendEventsOperation) {
            ((DeleteBackendEventsOperation) operation).setDependencies(this.deleteBackendEventsDependencies.get());
        } else if (operation instanceof HoldoutRemoteConfigInitialSyncOperation) {
            // Injected the same way as SecondaryRemoteConfigEarlierSyncOperation above.
            HoldoutRemoteConfigInitialSyncOperation holdoutRemoteConfigInitialSyncOperation = (HoldoutRemoteConfigInitialSyncOperation) operation;
            holdoutRemoteConfigInitialSyncOperation.setRemoteConfigProvider(this.remoteConfigProvider.get());
            holdoutRemoteConfigInitialSyncOperation.setAnalytics(this.analytics.get());
        } else if (operation instanceof ChatbotFeedbackSendOperation) {
            // Receives the same three feedback and storage providers as
            // UserFeedbackMessageOperation.
            ChatbotFeedbackSendOperation chatbotFeedbackSendOperation = (ChatbotFeedbackSendOperation) operation;
            chatbotFeedbackSendOperation.setFeedbackApi(this.feedbackApi.get());
            chatbotFeedbackSendOperation.setFileStorage(this.fileStorage.get());
            chatbotFeedbackSendOperation.setRemoteFileStorage(this.remoteFileStorage.get());
        } else if (operation instanceof UploadJournalEntryOperation) {
            ((UploadJournalEntryOperation) operation).setDependencies(this.uploadJournalFirstDependency.get(), this.uploadJournalSecondDependency.get());
        } else if (operation instanceof SyncAllContentOperation) {
            ((SyncAllContentOperation) operation).setDependencies(this.syncAllContentFirstDependency.get(), this.syncAllContentSecondDependency.get());
        } else if (operation instanceof SendResolvedOnboardingOperation) {
            ((SendResolvedOnboardingOperation) operation).setRemoteConfigDiagnosticsApi(this.remoteConfigDiagnosticsApi.get());
        } else {
            // Reached by any operation class with no branch above; for example, a newly added
            // operation type fails on its first start with a message naming its class. A null
            // operation also reaches this point, and getClass then throws NullPointerException
            // instead.
            throw new RuntimeException("cannot inject " + operation.getClass().getName() + "; did you forget to register a subtype?");
        }
    }
}
