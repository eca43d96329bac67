/*
 * Answers campaign questions for rule expressions. forRuleDateTime wraps a DateTimeContext in a
 * Contextual whose methods fetch CampaignStorage through its Lazy each time they run. isDone asks
 * the storage directly. isDay works from the timestamp stored under "campaignEntryTime_" plus the
 * call-to-action. within and since work from the timestamp under "campaignBeenDoneTime_" and pass
 * it to DelayExpressionTranslator's delay checks. Only isDay uses the context's time; within and
 * since take the current time from the translator's clock.
 */
package co.sylavik.shared.ruleengine.namespaces;

import app.campaign2.CampaignStorage;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.util.Lazy;

import org.joda.time.DateTime;

import datetime.DateTimeContext;

import app.time.AppDateTime;

public class CampaignNamespace {
    public static final String VARIABLE_NAME = "campaign";

    private final Lazy<CampaignStorage> campaignStorageLazy;
    private final Lazy<DelayExpressionTranslator> ruleEngineHelper;
    private final Lazy<AppDateTime> appDateTime;

    public CampaignNamespace(Lazy<CampaignStorage> campaignStorageLazy,
                             Lazy<DelayExpressionTranslator> ruleEngineHelper,
                             Lazy<AppDateTime> appDateTime) {

        this.campaignStorageLazy = campaignStorageLazy;
        this.ruleEngineHelper = ruleEngineHelper;
        this.appDateTime = appDateTime;
    }

    /**
     * A new Contextual is built on each call. It captures the context and reads its get() only
     * when isDay runs, so the day compared is whatever the context returns at that moment.
     */
    public Contextual forRuleDateTime(DateTimeContext dateTimeContext) {
        return new Contextual() {
            @Override
            public boolean isDone(String callToAction) {
                return campaignStorageLazy.get().isCampaignDone(callToAction);
            }

            @Override
            public boolean isDay(String callToAction, int day) {
                boolean isOnDay = false;
                CampaignStorage campaignStorage = campaignStorageLazy.get();
                // -1 marks a call-to-action with no recorded entry time, and then isDay stays
                // false for every day value.
                if (campaignStorage.store.getLong("campaignEntryTime_" + callToAction, -1L) != -1L) {
                    AppDateTime appDateTimeInstance = appDateTime.get();
                    CampaignStorage storage = campaignStorageLazy.get();
                    DateTime dateTime = new DateTime(storage.store.getLong("campaignEntryTime_" + callToAction, -1L));
                    // day counts from 1 at the entry day. With entry on the 10th, day 3 adds two
                    // days and matches the 12th, while day 0 would match the 9th.
                    dateTime = dateTime.plusDays(day - 1);
                    // Whether two instants fall on the same day is decided by AppDateTime, not by
                    // a plain calendar comparison here.
                    isOnDay = appDateTimeInstance.isSameDay(dateTime, dateTimeContext.get());
                }

                return isOnDay;
            }

            @Override
            public boolean within(String callToAction, String delay) {
                CampaignStorage campaignStorage = campaignStorageLazy.get();
                // When nothing was recorded, -1 is passed on unchanged, and the translator decides
                // how that compares with the delay.
                long timeStamp = campaignStorage.store.getLong("campaignBeenDoneTime_" + callToAction, -1L);

                DelayExpressionTranslator translator = ruleEngineHelper.get();
                DateTime now = translator.clock.now();
                return DelayExpressionTranslator.isWithinDelay(timeStamp, delay, now);
            }

            @Override
            public boolean since(String callToAction, String delay) {
                CampaignStorage campaignStorage = campaignStorageLazy.get();
                long timeStamp = campaignStorage.store.getLong("campaignBeenDoneTime_" + callToAction, -1L);

                DelayExpressionTranslator translator = ruleEngineHelper.get();
                DateTime now = translator.clock.now();
                return DelayExpressionTranslator.isOlderThanDelay(timeStamp, delay, now);
            }
        };
    }

    public interface Contextual {
        boolean isDone(String value);

        boolean isDay(String value, int day);

        boolean within(String callToAction, String delay);

        boolean since(String callToAction, String delay);
    }
}
