/*
 * A Function that has five behaviours, chosen by kind. o1 holds the object the work is done on and
 * o2 holds a second captured value, while apply's argument is the item being mapped. Kind 0
 * formats a trait entry, 1 builds a challenge model, 2 looks up a circle entry by id, 3 fetches a
 * habit, and any other kind builds subscription info for the settings screen.
 */
package app.analytics;

import app.ui.items.BillingPeriod;
import app.ui.items.SubscriptionInfo;


import app.async.ResultContinuation;

import app.contentstore.ContentStore;

import app.settings2.SettingsItemMapper;

import app.storage.UserStorage;

import app.purchase.SubscriptionBillingApi;

import app.interaction.work.IdMatchPredicate;

import circles2.CircleRepository;

import app.solnezo.ManualSolneZoRepository;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.ManageSubscriptionConfig;
import co.sylavik.shared.feature.challenge.manual.data.ChallengeModelFactory;
import co.sylavik.shared.feature.challenge.manual.data.SolneZoConfigJson;
import co.sylavik.shared.feature.circles.config.data.model.CircleEntryBackendJson;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import mapper.BaseRemoteMapper;
import text.ListStringFormatter;

public final class MappingFunction implements Function {
    public final int kind;
    public final Object o1;
    public final Object o2;

    public MappingFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.o1 = obj;
        this.o2 = obj2;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = null;
        Object obj3 = this.o2;
        Object obj4 = this.o1;
        switch (i) {
            // The key has every occurrence of the mapper's prefix removed and is joined to the
            // value with ListStringFormatter.concat and a colon. The result is capped at 1024
            // chars. For example, a 1500-char result is reported with Ln.wtf and cut to its first
            // 1024 chars, while shorter results are returned whole.
            case 0:
                UserTraitsBuilder userTraitsBuilder = (UserTraitsBuilder) obj4;
                BaseRemoteMapper baseRemoteMapper = (BaseRemoteMapper) obj3;
                Map.Entry entry = (Map.Entry) obj;
                userTraitsBuilder.getClass();
                String str = (String) entry.getKey();
                String str2 = (String) entry.getValue();
                String replace = str.replace(baseRemoteMapper.getKeyPrefix(), "");
                String k = ListStringFormatter.concat(replace, ":", str2);
                if (k.length() > 1024) {
                    Ln.wtf("TraitsBuilder", "%s with key %s exceeded %d char and will be truncated", baseRemoteMapper.getName(), replace, 1024);
                }
                return k.substring(0, Math.min(k.length(), 1024));
            // Converts a config JSON entry into a challenge model. Any exception is logged
            // together with the config version, which is taken from the Optional or else Unknown,
            // and with the entry's discussion feed id. The entry then maps to null, so the caller
            // receives null for an invalid entry.
            case 1:
                ManualSolneZoRepository manualSolneZoRepository = (ManualSolneZoRepository) obj4;
                Optional optional = (Optional) obj3;
                SolneZoConfigJson solneZoConfigJson = (SolneZoConfigJson) obj;
                manualSolneZoRepository.getClass();
                try {
                    manualSolneZoRepository.manualDataSource.getClass();
                    obj2 = ChallengeModelFactory.fromLiveConfig(solneZoConfigJson);
                } catch (Exception e) {
                    Ln.wtf("ManualSolneZoRepository", e, "Invalid definition of Manual Live Challenge in config %s with version %s. Entry ID: %s", "config_manual_live_challenges", (String) optional.map(new app.android.MappingFunction(7)).orElse("Unknown"), solneZoConfigJson.getDiscussionFeedId());
                }
                return obj2;
            // Returns the first element of the collection that IdMatchPredicate accepts for the
            // id. When none matches, it returns a new CircleEntryBackendJson that has only its id
            // set. The fallback object is built even when a match is found.
            case 2:
                CircleRepository circleRepository = (CircleRepository) obj4;
                Collection collection = (Collection) obj3;
                String str3 = (String) obj;
                circleRepository.getClass();
                Optional findFirst = collection.stream().filter(new IdMatchPredicate(str3, 2)).findFirst();
                CircleEntryBackendJson circleEntryBackendJson = new CircleEntryBackendJson();
                circleEntryBackendJson.setId(str3);
                return (CircleEntryBackendJson) findFirst.orElse(circleEntryBackendJson);
            // Fetches the habit for the id captured in o2 and the input id. The returned task is
            // the one continued with ResultContinuation, so callers get the continued result and
            // not the raw fetch.
            case 3:
                ContentStore keyedRequestRunner = (ContentStore) obj4;
                String str4 = (String) obj3;
                String str5 = (String) obj;
                return keyedRequestRunner.remoteApi.getHabit(str4, str5).continueWithTask(new ResultContinuation(keyedRequestRunner, str4, str5, 14));
            // Returns null unless the user is premium, b2_2.v0 does not hold for the latest
            // purchased product, and that product is not a lifetime SKU. Otherwise the link and
            // text are chosen by SKU kind, and o2 is passed as the fourth SubscriptionInfo
            // argument.
            default:
                SettingsItemMapper settingsItemMapper = (SettingsItemMapper) obj4;
                String str6 = (String) obj3;
                ManageSubscriptionConfig manageSubscriptionConfig = (ManageSubscriptionConfig) obj;
                UserStorage userStorage = settingsItemMapper.user;
                String latestPurchasedProduct = userStorage.getLatestPurchasedProduct();
                if (userStorage.isPremium() && !b2_2.v0(latestPurchasedProduct)) {
                    SubscriptionBillingApi subscriptionBillingApi = settingsItemMapper.stringChecker;
                    if (!subscriptionBillingApi.isLifetimeSku(latestPurchasedProduct)) {
                        String annualDeeplink;
                        String annualText;
                        BillingPeriod billingPeriod;
                        // The SKU checks run in order, yearly, semester, weekly, and monthly as
                        // the fallback. Their billing periods are LIFETIME, ANNUAL, MONTHLY and
                        // ANNUAL in that order.
                        if (subscriptionBillingApi.isYearlySku(latestPurchasedProduct)) {
                            annualDeeplink = manageSubscriptionConfig.getAnnualDeeplink();
                            annualText = manageSubscriptionConfig.getAnnualText();
                            billingPeriod = BillingPeriod.LIFETIME;
                        } else {
                            boolean isSemester = subscriptionBillingApi.isSemesterSku(latestPurchasedProduct);
                            billingPeriod = BillingPeriod.ANNUAL;
                            if (isSemester) {
                                annualDeeplink = manageSubscriptionConfig.getSemesterDeeplink();
                                annualText = manageSubscriptionConfig.getSemesterText();
                            } else if (subscriptionBillingApi.isWeeklySku(latestPurchasedProduct)) {
                                annualDeeplink = manageSubscriptionConfig.getWeeklyDeeplink();
                                annualText = manageSubscriptionConfig.getWeeklyText();
                                billingPeriod = BillingPeriod.MONTHLY;
                            } else {
                                annualDeeplink = manageSubscriptionConfig.getMonthlyDeeplink();
                                annualText = manageSubscriptionConfig.getMonthlyText();
                            }
                        }
                        obj2 = new SubscriptionInfo(manageSubscriptionConfig.getDeeplink(), annualDeeplink, annualText, str6, billingPeriod);
                    }
                }
                return obj2;
        }
    }
}
