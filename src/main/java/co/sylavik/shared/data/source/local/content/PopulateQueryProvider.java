/*
 * Picks the database population Migration for the running app. IntHelper turns the app type
 * reported by DeviceInfoProvider into an ordinal, and each of the ordinals 0 to 8 maps to one
 * app-specific populate query. Every call builds a new query object. Any ordinal outside that
 * range ends in a RuntimeException.
 */
package co.sylavik.shared.data.source.local.content;

import enumsupport.AppTypeEnum;

import app.database.Migration;

import co.sylavik.shared.data.source.local.content.affirmation.AffirmationPopulateQuery;
import co.sylavik.shared.data.source.local.content.ambiance.AmbiancePopulateQuery;
import co.sylavik.shared.data.source.local.content.elixir.ElixirPopulateQuery;
import co.sylavik.shared.data.source.local.content.fabulous.FabulousPopulateQuery;
import co.sylavik.shared.data.source.local.content.kids.KidsPopulateQuery;
import co.sylavik.shared.data.source.local.content.mind.MindPopulateQuery;
import co.sylavik.shared.data.source.local.content.shape.ShapePopulateQuery;
import co.sylavik.shared.data.source.local.content.sleep.SleepPopulateQuery;
import co.sylavik.shared.data.source.local.content.time.TimePopulateQuery;

import app.language.DeviceInfoProvider;

import app.callbacks3.IntHelper;

/**
 * Provides populate queries depending on the device information
 */
public class PopulateQueryProvider {

    private final DeviceInfoProvider deviceInfoProvider;


    public PopulateQueryProvider(DeviceInfoProvider deviceInfoProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
    }

    /**
     * Callers receive a plain Migration. A new app type needs its own case here, otherwise its
     * ordinal falls to the default branch and throws.
     */
    public Migration getPopulateQueryForApp() {
        int appType = deviceInfoProvider.getAppType();
        // cases follow the ordinal of the app type
        switch (IntHelper.ordinal(appType)) {
            case 0:
                return new FabulousPopulateQuery();
            case 1:
                return new ShapePopulateQuery();
            case 2:
                return new ElixirPopulateQuery();
            case 3:
                return new MindPopulateQuery();
            case 4:
                return new TimePopulateQuery();
            case 5:
                return new KidsPopulateQuery();
            case 6:
                return new AmbiancePopulateQuery();
            case 7:
                return new SleepPopulateQuery();
            case 8:
                return new AffirmationPopulateQuery();
            default:
                // The raw appType goes through AppTypeEnum.nameOf for the message text, so the
                // error identifies the app type that had no query.
                throw new RuntimeException("Cannot find populate query for: ".concat(AppTypeEnum.nameOf(appType)));
        }
    }


}
