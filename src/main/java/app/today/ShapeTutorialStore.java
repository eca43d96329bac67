/*
 * Keeps the storage the provider returns for the key "shapeTutorials" together with a rule engine;
 * it defines no behaviour of its own.
 */
package app.today;

import co.sylavik.shared.ruleengine.RuleEngine;

import app.storage.Storage;
import app.storage.StorageProvider;

/**
 * Shape Tutorial store.
 */
public final class ShapeTutorialStore {

    public final Storage shapeTutorials;
    public final RuleEngine ruleEngine;

    public ShapeTutorialStore(StorageProvider storageProvider, RuleEngine ruleEngine) {
        shapeTutorials = storageProvider.get("shapeTutorials");

        this.ruleEngine = ruleEngine;
    }

}
