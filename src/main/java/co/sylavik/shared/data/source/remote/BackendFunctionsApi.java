package co.sylavik.shared.data.source.remote;

import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.data.source.remote.model.functionapi.CustomAuthTokenJson;
import co.sylavik.shared.data.source.remote.model.functionapi.FacebookAttributionInformationJson;
import co.sylavik.shared.data.source.remote.model.functionapi.GetFacebookReferralRequestBodyJson;
import co.sylavik.shared.data.source.remote.model.functionapi.PurchaseRequestIdJson;
import co.sylavik.shared.data.source.remote.model.functionapi.PurchaseRequestsJson;
import co.sylavik.shared.data.source.remote.model.functionapi.PurchasesJson;
import co.sylavik.shared.data.source.remote.model.functionapi.WebSubscription;

import campaign.install.PurchaseContext;

import app.task.Task;
import app.task.Task2;

import java.util.ArrayList;
import java.util.Map;

/**
 * Backend function calls, each returning a Task.
 */
public interface BackendFunctionsApi {
    /**
     * Both arguments are Strings, so swapping requestId and status still compiles.
     */
    Task<Void> updateRequest(
            final String requestId,
            final String status);

    /**
     * Eight String parameters in a fixed order. A misordered call compiles unnoticed.
     */
    Task<Void> registerPurchase(
            final String receipt,
            final String itemType,
            final String price,
            final String currency,
            final String contentId,
            final String contentType,
            final String contentName,
            final String orderId);

    /**
     * Cancels the store subscription of productId bought with purchaseToken.
     */
    Task<Void> cancelPurchase(String productId, String purchaseToken);

    Task<Void> validatePurchase(
            Purchase purchase,
            PurchaseContext purchaseContext);

    /**
     * Raw Map and Task. The three String arguments follow attributionData in this order.
     */
    Task sendAttribution(
            Map attributionData,
            String setDev,
            String setProd,
            String setStaging);

    Task<WebSubscription> linkAccountCode(PurchaseRequestIdJson purchaseRequestId);

    Task<WebSubscription> getWebSubscription();

    /**
     * Overload of the no-argument lookup, scoped to one purchaseRequestId.
     */
    Task<WebSubscription> getWebSubscription(String purchaseRequestId);

    Task<CustomAuthTokenJson> getCustomAuthToken();

    Task<PurchaseRequestsJson> getPurchaseRequests();

    Task<PurchasesJson> getUpsellPurchaseData(String sku);

    /**
     * The first four Strings share registerPurchase's order. isFree is separate from price.
     */
    Task<Void> sendPurchaseEvent(
            String receipt,
            String itemType,
            String price,
            String currency,
            boolean isFree,
            Map<String, String> extraData,
            String event);

    /**
     * fetchRequests and fetchPurchases both take a raw ArrayList and return an untyped Task.
     */
    Task fetchRequests(ArrayList requests);

    Task fetchPurchases(ArrayList requests);

    Task fetchUpsell(long maxAge, String countryCode, String clientId);

    Task fetchCustomAuth(String userId);

    Task createRequest(String source, String notes, String creator, String uuid, Map data);

    /**
     * Sends a feedback message with the sender's name, mail and language, the collected debug info
     * and the platform (FeedbackMessageOperation).
     */
    Task2<Void> sendFeedback(String message, String reportId, String displayName, String email,
            String language, Map debugInfo, String platform);

    /**
     * Sends a user's feedback report (UserFeedbackMessageOperation, after its files are uploaded):
     * the message and report id, the sender's name and mail, premium status, the collected info
     * and the app language.
     */
    Task2<Void> sendUserFeedback(String message, String feedbackId, String displayName, String email,
            boolean isPremium, Map emailInfo, String appLanguage);

    /** Sends one in-app message with its data to the backend (InAppMessageOperation). */
    Task sendInAppMessage(Map data, String messageId, String channelName, String messageType);

    Task submitReferral(String publicKey, String encryptedData, String encryptionAlgorithm, String confirmationToken);

    Task<FacebookAttributionInformationJson> decryptFacebookReferral(GetFacebookReferralRequestBodyJson facebookReferralRequestBody);
}
