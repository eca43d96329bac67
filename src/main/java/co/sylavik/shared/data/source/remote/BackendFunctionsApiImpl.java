/*
 * Turns each backend function into a POST to functions/NAME whose JSON body is an object of named
 * arguments, sent through the BackendClient. Most methods pass their arguments to the private call
 * helper as alternating names and values. That helper builds the map on the caller's thread and
 * posts it inside a background task. The two feedback methods build their own map and run on
 * Task2. The Class given with each call picks how the answer is parsed, and Void.class discards
 * it.
 */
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
import java.util.HashMap;
import java.util.Map;

/**
 * The backend's functions (purchases, web subscriptions, feedback, in-app messages, referrals),
 * each a POST to functions/NAME with its arguments by name, run in the background as
 * UserRemoteApiImpl's calls are.
 */
public final class BackendFunctionsApiImpl implements BackendFunctionsApi {
    /**
     * Supplies the base URL, the X-User-Id and X-Auth-Uid headers and the Gson conversion for
     * every call here; a call made with no backend URL set fails with ApiException before any
     * request goes out.
     */
    public final BackendClient client;

    public BackendFunctionsApiImpl(BackendClient client) {
        this.client = client;
    }

    /** Calls the function with the arguments given as name, value pairs. */
    private <T> Task<T> call(String function, Class<T> type, Object... args) {
        // The map is filled now, on the caller's thread, so it holds the values as they are at
        // call time; with no arguments it stays empty and is sent as {}, as getWebSubscription()
        // does.
        Map<String, Object> body = new HashMap<>();
        // Steps two at a time through name, value pairs; the i + 1 < args.length test leaves out
        // an odd last name that has no value, so five args give two entries.
        for (int i = 0; i + 1 < args.length; i += 2) {
            // A name slot that is not a String throws ClassCastException here, before any task
            // starts; a repeated name keeps its later value.
            body.put((String) args[i], args[i + 1]);
        }
        // post parses the answer into type and returns null for Void.class or an empty answer; a
        // failed call raises ApiException inside the background callable, with the HTTP status or
        // -1 when the backend can't be reached.
        return Task.callInBackground(() -> client.post("functions/" + function, body, type));
    }

    @Override
    public Task<Void> updateRequest(String requestId, String status) {
        // Example: updateRequest("r1", "done") posts {"requestId":"r1","status":"done"} to
        // functions/updateRequest.
        return call("updateRequest", Void.class, "requestId", requestId, "status", status);
    }

    @Override
    public Task<Void> registerPurchase(String receipt, String itemType, String price, String currency,
            String contentId, String contentType, String contentName, String orderId) {
        return call("registerPurchase", Void.class, "receipt", receipt, "itemType", itemType, "price", price,
                "currency", currency, "contentId", contentId, "contentType", contentType, "contentName", contentName,
                "orderId", orderId);
    }

    @Override
    public Task<Void> cancelPurchase(String productId, String purchaseToken) {
        return call("cancelPurchase", Void.class, "productId", productId, "purchaseToken", purchaseToken);
    }

    @Override
    public Task<Void> validatePurchase(Purchase purchase, PurchaseContext purchaseContext) {
        // The client's Gson serializes the Purchase and PurchaseContext objects whole, under the
        // names purchase and context.
        return call("validatePurchase", Void.class, "purchase", purchase, "context", purchaseContext);
    }

    @Override
    public Task sendAttribution(Map attributionData, String setDev, String setProd, String setStaging) {
        // The three set arguments go out under the shorter names dev, prod and staging, and the
        // map goes out under data.
        return call("sendAttribution", Void.class, "data", attributionData, "dev", setDev, "prod", setProd,
                "staging", setStaging);
    }

    @Override
    public Task<WebSubscription> linkAccountCode(PurchaseRequestIdJson purchaseRequestId) {
        return call("linkAccountCode", WebSubscription.class, "purchaseRequestId", purchaseRequestId);
    }

    @Override
    public Task<WebSubscription> getWebSubscription() {
        // Without an id the body is {}; the overload below adds purchaseRequestId, and both parse
        // the answer as a WebSubscription.
        return call("getWebSubscription", WebSubscription.class);
    }

    @Override
    public Task<WebSubscription> getWebSubscription(String purchaseRequestId) {
        return call("getWebSubscription", WebSubscription.class, "purchaseRequestId", purchaseRequestId);
    }

    @Override
    public Task<CustomAuthTokenJson> getCustomAuthToken() {
        return call("getCustomAuthToken", CustomAuthTokenJson.class);
    }

    @Override
    public Task<PurchaseRequestsJson> getPurchaseRequests() {
        return call("getPurchaseRequests", PurchaseRequestsJson.class);
    }

    @Override
    public Task<PurchasesJson> getUpsellPurchaseData(String sku) {
        return call("getUpsellPurchaseData", PurchasesJson.class, "sku", sku);
    }

    @Override
    public Task<Void> sendPurchaseEvent(String receipt, String itemType, String price, String currency, boolean isFree,
            Map<String, String> extraData, String event) {
        return call("sendPurchaseEvent", Void.class, "receipt", receipt, "itemType", itemType, "price", price,
                "currency", currency, "isFree", isFree, "extraData", extraData, "event", event);
    }

    @Override
    public Task fetchRequests(ArrayList requests) {
        // The answer is parsed as PurchaseRequestsJson, though the raw Task in the signature does
        // not show that type.
        return call("fetchRequests", PurchaseRequestsJson.class, "requests", requests);
    }

    @Override
    public Task fetchPurchases(ArrayList requests) {
        return call("fetchPurchases", PurchasesJson.class, "requests", requests);
    }

    @Override
    public Task fetchUpsell(long maxAge, String countryCode, String clientId) {
        return call("fetchUpsell", PurchasesJson.class, "maxAge", maxAge, "countryCode", countryCode,
                "clientId", clientId);
    }

    @Override
    public Task fetchCustomAuth(String userId) {
        return call("fetchCustomAuth", CustomAuthTokenJson.class, "userId", userId);
    }

    @Override
    public Task createRequest(String source, String notes, String creator, String uuid, Map data) {
        return call("createRequest", Void.class, "source", source, "notes", notes, "creator", creator, "uuid", uuid,
                "data", data);
    }

    @Override
    public Task2<Void> sendFeedback(String message, String reportId, String displayName, String email,
            String language, Map debugInfo, String platform) {
        // Builds the body directly instead of going through call, and runs the post on
        // Task2.callInBackground, which gives the Task2<Void> this method returns.
        Map<String, Object> body = new HashMap<>();
        body.put("message", message);
        body.put("reportId", reportId);
        body.put("displayName", displayName);
        body.put("email", email);
        body.put("language", language);
        body.put("debugInfo", debugInfo);
        body.put("platform", platform);
        return Task2.callInBackground(() -> client.post("functions/sendFeedback", body, Void.class));
    }

    @Override
    public Task2<Void> sendUserFeedback(String message, String feedbackId, String displayName, String email,
            boolean isPremium, Map emailInfo, String appLanguage) {
        Map<String, Object> body = new HashMap<>();
        body.put("message", message);
        body.put("feedbackId", feedbackId);
        body.put("displayName", displayName);
        body.put("email", email);
        body.put("isPremium", isPremium);
        body.put("emailInfo", emailInfo);
        body.put("appLanguage", appLanguage);
        return Task2.callInBackground(() -> client.post("functions/sendUserFeedback", body, Void.class));
    }

    @Override
    public Task sendInAppMessage(Map data, String messageId, String channelName, String messageType) {
        return call("sendInAppMessage", Void.class, "data", data, "messageId", messageId, "channelName", channelName,
                "messageType", messageType);
    }

    @Override
    public Task submitReferral(String publicKey, String encryptedData, String encryptionAlgorithm,
            String confirmationToken) {
        return call("submitReferral", Void.class, "publicKey", publicKey, "encryptedData", encryptedData,
                "encryptionAlgorithm", encryptionAlgorithm, "confirmationToken", confirmationToken);
    }

    @Override
    public Task<FacebookAttributionInformationJson> decryptFacebookReferral(
            GetFacebookReferralRequestBodyJson facebookReferralRequestBody) {
        // The request object sits one level down, under body, so the posted JSON is {"body":
        // {...}}.
        return call("decryptFacebookReferral", FacebookAttributionInformationJson.class, "body",
                facebookReferralRequestBody);
    }
}
