/*
 * Builds the SQL a Migration runs to record the app version: getDefaultQueries returns one INSERT
 * into keyvaluestorage when the Optional holds a value and an empty array otherwise, while every
 * language method here returns an empty array.
 */
package migrations;

import app.database.Migration;

import java.util.Optional;

/**
 * Stores the app version in the key-value storage when one is given.
 */
public class AppVersionQueries extends Migration {

    public final Optional<Integer> appVersion;
    public final String packageName;

    public AppVersionQueries(Optional<Integer> appVersion) {
        this.appVersion = appVersion;
        this.packageName = "co.thefab.shape";
    }

    @Override
    public String[] getDefaultQueries() {
        if (appVersion.isPresent()) {
            // The version goes in through %d, so it is unquoted, while the other values are quoted
            // text; version 42 gives VALUES (..., 'appVersion', 42, 'INTEGER').
            String appVersionQuery = String.format("INSERT INTO keyvaluestorage(name, kvsKey, value, type) VALUES ('%s', '%s', %d, '%s');",
                packageName, "appVersion", appVersion.get(), "INTEGER");
            return new String[]{
                appVersionQuery
            };
        }

        return new String[0];
    }

    @Override
    public String[] getEnglishQueries() {
        return new String[0];
    }

    @Override
    public String[] getFrenchQueries() {
        return new String[0];
    }

    @Override
    public String[] getGermanQueries() {
        return new String[0];
    }

    @Override
    public String[] getSimplifiedChineseQueries() {
        return new String [0];
    }

    @Override
    public String[] getSpanishQueries() {
        return new String [0];
    }
}
