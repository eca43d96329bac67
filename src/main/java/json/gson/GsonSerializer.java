/*
 * Builds one Gson instance set up for the app's polymorphic JSON and exposes it through
 * JsonMapper's two conversion methods. The constructor creates seven RuntimeTypeAdapterFactory
 * instances. Each binds a base type such as Operation, OnboardingStep or ContentPageJson to its
 * subclasses under string labels. It then adds a field naming strategy, exact-type adapters for
 * JSONObject and RemoteFile, and EmptyCheckTypeAdapterFactory wrappers for a few model classes.
 * All of this is fixed when the builder creates the Gson object, and fromJson and toJson pass the
 * caller's Class straight to that object as the type that selects the adapter.
 */
package json.gson;

import co.sylavik.shared.data.OnboardingAction;
import co.sylavik.shared.data.OnboardingActionEnd;
import co.sylavik.shared.data.OnboardingActionJump;
import co.sylavik.shared.data.OnboardingActionSaveProgress;
import co.sylavik.shared.data.OnboardingActionScript;
import co.sylavik.shared.data.OnboardingQuestion;
import co.sylavik.shared.data.OnboardingQuestionAge;
import co.sylavik.shared.data.OnboardingQuestionBirthday;
import co.sylavik.shared.data.OnboardingQuestionEmail;
import co.sylavik.shared.data.OnboardingQuestionHour;
import co.sylavik.shared.data.OnboardingQuestionIcon;
import co.sylavik.shared.data.OnboardingQuestionName;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepAllJourneys;
import co.sylavik.shared.data.OnboardingStepBodyMeasurement;
import co.sylavik.shared.data.OnboardingStepChallenge;
import co.sylavik.shared.data.OnboardingStepCreateProfile;
import co.sylavik.shared.data.OnboardingStepDownload;
import co.sylavik.shared.data.OnboardingStepEnd;
import co.sylavik.shared.data.OnboardingStepBravoFen;
import co.sylavik.shared.data.OnboardingStepGoalStart;
import co.sylavik.shared.data.OnboardingStepInterstitial;
import co.sylavik.shared.data.OnboardingStepJourneyPlan;
import co.sylavik.shared.data.OnboardingStepJourneyStart;
import co.sylavik.shared.data.OnboardingStepNotificationAlert;
import co.sylavik.shared.data.OnboardingStepQuestions;
import co.sylavik.shared.data.OnboardingStepScript;
import co.sylavik.shared.data.OnboardingStepSignContract;
import co.sylavik.shared.data.OnboardingStepSuperPowers;
import co.sylavik.shared.data.OnboardingStepVideo;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.data.OnboardingStepWriting;
import co.sylavik.shared.data.SurveyActionFinalDeeplink;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.WebPlanJson;
import co.sylavik.shared.data.inappmessage.InAppMessageBody;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyButtonCircular;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyButtonClose;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyButtonFlat;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyButtonRaised;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyCurrentGoal;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyEditText;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyImage;
import co.sylavik.shared.data.inappmessage.InAppMessageBodySpace;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyText;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyUnknown;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;
import co.sylavik.shared.data.source.remote.entities.RemoteFile;
import co.sylavik.shared.feature.fileupload.data.model.json.UploadUrlResponseJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ContentPageJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ContentPageQuoteJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ContentPageTextAndMediaJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ContentPageTitleJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.UnsupportedContentPageJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.feedback.ContentPageFeedbackJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.question.ContentPageQuestionChoiceJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.question.ContentPageQuestionTextInputJson;
import co.sylavik.shared.feature.tutorial.data.model.BubbleTutorialStepConfigJson;
import co.sylavik.shared.feature.tutorial.data.model.DeeplinkTutorialStepConfigJson;
import co.sylavik.shared.feature.tutorial.data.model.FullScreenTutorialStepConfigJson;
import co.sylavik.shared.feature.tutorial.data.model.PrimaryActionTutorialStepConfigJson;
import co.sylavik.shared.feature.tutorial.data.model.ScriptTutorialStepConfigJson;
import co.sylavik.shared.feature.tutorial.data.model.TutorialStepConfigJson;
import co.sylavik.shared.feature.versioning.model.Versions;
import co.sylavik.shared.operation.BatchCancelNotificationOperation;
import co.sylavik.shared.operation.BatchScheduleNotificationOperation;
import co.sylavik.shared.operation.CacheWebProductsOperation;
import co.sylavik.shared.operation.CancelNotificationOperation;
import co.sylavik.shared.operation.ContentUpdateOperation;
import co.sylavik.shared.operation.DailySyncOperation;
import co.sylavik.shared.operation.DeleteBackendEventsOperation;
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
import co.sylavik.shared.operation.ScheduleInteractionOperation;
import co.sylavik.shared.operation.ScheduleNotificationOperation;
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
import co.sylavik.shared.operation.feedback.UserFeedbackMessageOperation;
import co.sylavik.shared.operation.feedback.chatbot.ChatbotFeedbackSendOperation;
import co.sylavik.shared.operation.update.UploadProfileNameAndPictureOperation;
import co.sylavik.shared.util.JsonMapper;
import co.sylavik.shared.util.gson.EmptyCheckTypeAdapterFactory;
import co.sylavik.shared.util.gson.RemoteFileAdapter;
import co.sylavik.shared.util.gson.RuntimeTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Implements JsonMapper, so callers can depend on the two mapping methods rather than on Gson
 * itself. Because gson is public, other code can also call it directly and get the same
 * configuration.
 */
public final class GsonSerializer extends JsonMapper {

    /**
     * Assigned once in the constructor and never reassigned. A Gson object keeps no per-call state
     * and may be used from several threads at once, so one serializer can be shared.
     */
    public final Gson gson;

    /**
     * Each new GsonSerializer repeats every registration and builds its own Gson. The factories
     * are local variables and afterwards can be reached only through gson.
     */
    public GsonSerializer() {
        // Each label is the class's simple name written as a string literal, so renaming a class
        // leaves its label unchanged. Editing a label changes what this factory writes and what it
        // matches. Forty subtypes are registered, and a label must not repeat within this factory.
        final RuntimeTypeAdapterFactory<Operation> operationAdapter = new RuntimeTypeAdapterFactory<>(Operation.class);
        operationAdapter.registerSubtype(FillUserIdFromRemoteProfileOperation.class, "FillUserIdFromRemoteProfileOperation");
        operationAdapter.registerSubtype(UploadProfileToBackendIfMissingOperation.class, "UploadProfileToBackendIfMissingOperation");
        operationAdapter.registerSubtype(FeedbackMessageOperation.class, "FeedbackMessageOperation");
        operationAdapter.registerSubtype(ForceSyncContentOperation.class, "ForceSyncContentOperation");
        operationAdapter.registerSubtype(InAppMessageOperation.class, "InAppMessageOperation");
        operationAdapter.registerSubtype(ScheduleNotificationOperation.class, "ScheduleNotificationOperation");
        operationAdapter.registerSubtype(CancelNotificationOperation.class, "CancelNotificationOperation");
        operationAdapter.registerSubtype(FcmTokenOperation.class, "FcmTokenOperation");
        operationAdapter.registerSubtype(UpsellPurchaseTrackingOperation.class, "UpsellPurchaseTrackingOperation");
        operationAdapter.registerSubtype(LinkUserToPurchaseRequestIdOperation.class, "LinkUserToPurchaseRequestIdOperation");
        operationAdapter.registerSubtype(TrackWebPurchaseSuccessOperation.class, "TrackWebPurchaseSuccessOperation");
        operationAdapter.registerSubtype(BatchScheduleNotificationOperation.class, "BatchScheduleNotificationOperation");
        operationAdapter.registerSubtype(BatchCancelNotificationOperation.class, "BatchCancelNotificationOperation");
        operationAdapter.registerSubtype(CacheWebProductsOperation.class, "CacheWebProductsOperation");
        operationAdapter.registerSubtype(SkillSyncOperation.class, "SkillSyncOperation");
        operationAdapter.registerSubtype(TrainingForceFetchOperation.class, "TrainingForceFetchOperation");
        operationAdapter.registerSubtype(SavePurchaseOperation.class, "SavePurchaseOperation");
        operationAdapter.registerSubtype(SendMailOperation.class, "SendMailOperation");
        operationAdapter.registerSubtype(ScheduleInteractionOperation.class, "ScheduleInteractionOperation");
        operationAdapter.registerSubtype(SendErrorOperation.class, "SendErrorOperation");
        operationAdapter.registerSubtype(RemoteConfigForceFetchOperation.class, "RemoteConfigForceFetchOperation");
        operationAdapter.registerSubtype(UploadProfileNameAndPictureOperation.class, "UploadProfileNameAndPictureOperation");
        // Classes from the feedback, chatbot and update subpackages still register under bare
        // simple names, so a package never appears in a label.
        operationAdapter.registerSubtype(UserFeedbackMessageOperation.class, "UserFeedbackMessageOperation");
        operationAdapter.registerSubtype(SubscribeToFeedOperation.class, "SubscribeToFeedOperation");
        operationAdapter.registerSubtype(SyncJoinedCirclesOperation.class, "SyncJoinedCirclesOperation");
        operationAdapter.registerSubtype(SendDailyPledgeToBackendOperation.class, "SendDailyPledgeToBackendOperation");
        operationAdapter.registerSubtype(SecondaryRemoteConfigEarlierSyncOperation.class, "SecondaryRemoteConfigEarlierSyncOperation");
        operationAdapter.registerSubtype(InitialSyncOperation.class, "InitialSyncOperation");
        operationAdapter.registerSubtype(DailySyncOperation.class, "DailySyncOperation");
        operationAdapter.registerSubtype(RetrieveFacebookAttributionOperation.class, "RetrieveFacebookAttributionOperation");
        operationAdapter.registerSubtype(OnboardingSyncOperation.class, "OnboardingSyncOperation");
        operationAdapter.registerSubtype(ContentUpdateOperation.class, "ContentUpdateOperation");
        operationAdapter.registerSubtype(HoldoutRemoteConfigInitialSyncOperation.class, "HoldoutRemoteConfigInitialSyncOperation");
        operationAdapter.registerSubtype(ForceUserSignOutIfNeededOperation.class, "ForceUserSignOutIfNeededOperation");
        operationAdapter.registerSubtype(RefreshBackendEventsOperation.class, "RefreshBackendEventsOperation");
        operationAdapter.registerSubtype(DeleteBackendEventsOperation.class, "DeleteBackendEventsOperation");
        operationAdapter.registerSubtype(ChatbotFeedbackSendOperation.class, "ChatbotFeedbackSendOperation");
        operationAdapter.registerSubtype(UploadJournalEntryOperation.class, "UploadJournalEntryOperation");
        operationAdapter.registerSubtype(SyncAllContentOperation.class, "SyncAllContentOperation");
        operationAdapter.registerSubtype(SendResolvedOnboardingOperation.class, "SendResolvedOnboardingOperation");

        // Question subtypes use six short lower-case labels. Like most factories here, this one
        // leaves defaultSubtype as the factory sets it.
        final RuntimeTypeAdapterFactory<OnboardingQuestion> questionsAdapter = new RuntimeTypeAdapterFactory<>(OnboardingQuestion.class);
        questionsAdapter.registerSubtype(OnboardingQuestionName.class, "name");
        questionsAdapter.registerSubtype(OnboardingQuestionEmail.class, "email");
        questionsAdapter.registerSubtype(OnboardingQuestionHour.class, "hour");
        questionsAdapter.registerSubtype(OnboardingQuestionIcon.class, "icon");
        questionsAdapter.registerSubtype(OnboardingQuestionAge.class, "age");
        questionsAdapter.registerSubtype(OnboardingQuestionBirthday.class, "birthday");

        // Step labels mix styles, for example "journey_plan", "bravoFen" and "alljourneys". They
        // are matched as spelled, so keep each spelling as it is. Labels only need to be unique
        // within one factory, because each factory serves a single base type.
        final RuntimeTypeAdapterFactory<OnboardingStep> onboardingStepAdapter = new RuntimeTypeAdapterFactory<>(OnboardingStep.class);
        onboardingStepAdapter.registerSubtype(OnboardingStepQuestions.class, "questions");
        // Several labels differ from their class names, for example journey for
        // OnboardingStepJourneyStart, goal for OnboardingStepGoalStart and contract for
        // OnboardingStepSignContract. When tracing a step from JSON, search for the label, not the
        // class name.
        onboardingStepAdapter.registerSubtype(OnboardingStepJourneyStart.class, "journey");
        onboardingStepAdapter.registerSubtype(OnboardingStepGoalStart.class, "goal");
        onboardingStepAdapter.registerSubtype(OnboardingStepBravoFen.class, "bravoFen");
        onboardingStepAdapter.registerSubtype(OnboardingStepDownload.class, "download");
        onboardingStepAdapter.registerSubtype(OnboardingStepBodyMeasurement.class, "bodyMeasurements");
        onboardingStepAdapter.registerSubtype(OnboardingStepNotificationAlert.class, "notifications");
        onboardingStepAdapter.registerSubtype(OnboardingStepWebView.class, "webview");
        onboardingStepAdapter.registerSubtype(OnboardingStepWriting.class, "writing");
        onboardingStepAdapter.registerSubtype(OnboardingStepEnd.class, "end");
        onboardingStepAdapter.registerSubtype(OnboardingStepInterstitial.class, "interstitial");
        onboardingStepAdapter.registerSubtype(OnboardingStepJourneyPlan.class, "journey_plan");
        onboardingStepAdapter.registerSubtype(OnboardingStepChallenge.class, "challenge");
        onboardingStepAdapter.registerSubtype(OnboardingStepVideo.class, "video");
        onboardingStepAdapter.registerSubtype(OnboardingStepSignContract.class, "contract");
        onboardingStepAdapter.registerSubtype(OnboardingStepAllJourneys.class, "alljourneys");
        onboardingStepAdapter.registerSubtype(OnboardingStepScript.class, "stepScript");
        onboardingStepAdapter.registerSubtype(OnboardingStepSuperPowers.class, "superpowers");
        onboardingStepAdapter.registerSubtype(OnboardingStepSolviVex.class, "solvivex");
        onboardingStepAdapter.registerSubtype(OnboardingStepCreateProfile.class, "createProfile");
        // The label reverses the word order of the class name, goalMultiChoice for
        // OnboardingStepMultiChoiceGoal. JSON has to carry the label as written here.
        onboardingStepAdapter.registerSubtype(OnboardingStepMultiChoiceGoal.class, "goalMultiChoice");

        // Five action labels are registered. SurveyActionFinalDeeplink is registered under
        // OnboardingAction with the label finalDeeplink, so that label at an OnboardingAction
        // position is read as that class.
        final RuntimeTypeAdapterFactory<OnboardingAction> onboardingActionAdapter = new RuntimeTypeAdapterFactory<>(OnboardingAction.class);
        onboardingActionAdapter.registerSubtype(OnboardingActionJump.class, "jump");
        onboardingActionAdapter.registerSubtype(OnboardingActionEnd.class, "end");
        onboardingActionAdapter.registerSubtype(OnboardingActionScript.class, "script");
        onboardingActionAdapter.registerSubtype(OnboardingActionSaveProgress.class, "progress");
        onboardingActionAdapter.registerSubtype(SurveyActionFinalDeeplink.class, "finalDeeplink");

        final RuntimeTypeAdapterFactory<InAppMessageBody> bodyTypes = new RuntimeTypeAdapterFactory<>(InAppMessageBody.class);
        // bodyTypes and contentPageTypes are the only two factories here that set defaultSubtype.
        // Each points to a class that has no label of its own (InAppMessageBodyUnknown,
        // UnsupportedContentPageJson), while the other five factories leave the field untouched.
        bodyTypes.defaultSubtype = InAppMessageBodyUnknown.class;
        // Body labels copy each class name's suffix after InAppMessageBody, keeping the leading
        // capital, for example ButtonRaised for InAppMessageBodyButtonRaised.
        bodyTypes.registerSubtype(InAppMessageBodyText.class, "Text");
        bodyTypes.registerSubtype(InAppMessageBodyImage.class, "Image");
        bodyTypes.registerSubtype(InAppMessageBodyCurrentGoal.class, "CurrentGoal");
        bodyTypes.registerSubtype(InAppMessageBodyEditText.class, "EditText");
        bodyTypes.registerSubtype(InAppMessageBodySpace.class, "Space");
        bodyTypes.registerSubtype(InAppMessageBodyButtonClose.class, "ButtonClose");
        bodyTypes.registerSubtype(InAppMessageBodyButtonCircular.class, "ButtonCircular");
        bodyTypes.registerSubtype(InAppMessageBodyButtonFlat.class, "ButtonFlat");
        bodyTypes.registerSubtype(InAppMessageBodyButtonRaised.class, "ButtonRaised");

        final RuntimeTypeAdapterFactory<ContentPageJson> contentPageTypes = new RuntimeTypeAdapterFactory<>(ContentPageJson.class);
        contentPageTypes.defaultSubtype = UnsupportedContentPageJson.class;
        // Content page labels are lowerCamelCase. The two question pages and the feedback page
        // come from subpackages but register under this base type like the rest.
        contentPageTypes.registerSubtype(ContentPageQuoteJson.class, "quote");
        contentPageTypes.registerSubtype(ContentPageTextAndMediaJson.class, "textAndMedia");
        contentPageTypes.registerSubtype(ContentPageTitleJson.class, "title");
        contentPageTypes.registerSubtype(ContentPageQuestionChoiceJson.class, "questionChoice");
        contentPageTypes.registerSubtype(ContentPageQuestionTextInputJson.class, "questionTextInput");
        contentPageTypes.registerSubtype(ContentPageFeedbackJson.class, "feedback");

        final RuntimeTypeAdapterFactory<TutorialStepConfigJson> tutorialStepTypes = new RuntimeTypeAdapterFactory<>(TutorialStepConfigJson.class);
        // Tutorial labels use snake_case for the two-word primary_action, yet fullscreen is
        // written as one word. Copy the exact spelling when adding JSON.
        tutorialStepTypes.registerSubtype(PrimaryActionTutorialStepConfigJson.class, "primary_action");
        tutorialStepTypes.registerSubtype(DeeplinkTutorialStepConfigJson.class, "deeplink");
        tutorialStepTypes.registerSubtype(BubbleTutorialStepConfigJson.class, "bubble");
        tutorialStepTypes.registerSubtype(FullScreenTutorialStepConfigJson.class, "fullscreen");
        tutorialStepTypes.registerSubtype(ScriptTutorialStepConfigJson.class, "script");

        // Without a registered adapter, Gson would handle a JSONObject by reflection over its
        // private fields. This adapter is registered for that exact type below.
        final JsonObjectAdapter jsonObjectAdapter = new JsonObjectAdapter();

        // The seven runtime-type factories are registered first. GsonBuilder.create reverses the
        // registration list, so factories and adapters added later are consulted before earlier
        // ones, and the EmptyCheckTypeAdapterFactory wrappers and exact-type adapters below are
        // asked before these. The naming strategy applies to every field that Gson maps by
        // reflection, including fields of the registered subtypes.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapterFactory(operationAdapter)
                .registerTypeAdapterFactory(questionsAdapter)
                .registerTypeAdapterFactory(onboardingStepAdapter)
                .registerTypeAdapterFactory(onboardingActionAdapter)
                .registerTypeAdapterFactory(bodyTypes)
                .registerTypeAdapterFactory(contentPageTypes)
                .registerTypeAdapterFactory(tutorialStepTypes)
                .setFieldNamingStrategy(new SnakeCaseFieldNamingStrategy());
        // registerTypeAdapter matches the declared type JSONObject exactly, not a subclass of it.
        gsonBuilder.registerTypeAdapter(JSONObject.class, jsonObjectAdapter);
        // serializeNulls makes toJson write null-valued fields as explicit JSON nulls instead of
        // leaving them out. Each EmptyCheckTypeAdapterFactory is constructed for the single class
        // passed to it.
        gsonBuilder.serializeNulls()
                .registerTypeAdapterFactory(new EmptyCheckTypeAdapterFactory(UserProfile.class))
                .registerTypeAdapterFactory(new EmptyCheckTypeAdapterFactory(WebPlanJson.class))
                .registerTypeAdapterFactory(new EmptyCheckTypeAdapterFactory(Versions.class))
                .registerTypeAdapterFactory(new EmptyCheckTypeAdapterFactory(UserProfile.class))
                .registerTypeAdapterFactory(new EmptyCheckTypeAdapterFactory(UploadUrlResponseJson.class));

        // RemoteFile also gets an adapter bound to that exact class. Because it is registered
        // last, it is among the first candidates Gson consults for a RemoteFile.
        gsonBuilder.registerTypeAdapter(RemoteFile.class, new RemoteFileAdapter());

        // create copies the builder's settings, so later changes to gsonBuilder would not reach
        // gson. The builder is local and is dropped here.
        this.gson = gsonBuilder.create();
    }

    /**
     * The raw Class parameter comes from JsonMapper's signature, so the result is an unchecked
     * Object that the caller must cast.
     */
    @Override
    public final Object fromJson(String str, Class cls) {
        // Casting to Type selects Gson's Type overload, which returns the parsed value without the
        // wrap-and-cast step that the Class overload adds. A null or empty string gives null, and
        // malformed JSON throws JsonSyntaxException.
        return gson.fromJson(str, (Type) cls);
    }

    /**
     * cls, not obj.getClass(), selects the adapter. Passing a base type such as Operation.class
     * therefore lets the factory registered for Operation handle the object.
     */
    @Override
    public final String toJson(Object obj, Class cls) {
        return gson.toJson(obj, cls);
    }
}
