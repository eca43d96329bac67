package co.sylavik.shared.config.remoteconfig.repositorybased.holdout.data.model.json;

/**
 * The holdout the backend puts a user in; no name means the user is in none.
 */
public class HoldoutConfigJson {
    public String holdoutName;
}
