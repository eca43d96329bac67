/*
 * Stores which super powers are selected for each challenge and resolves them against the current
 * configuration. Selections are kept as challenge id and super power id pairs in the
 * SuperPowerForChallenge table. The SuperPower objects themselves come from the config provider,
 * and getSelectedSuperPowersForChallengeId joins the two by id.
 */
package co.sylavik.shared.data.superpower.storage;

import app.database.AppDatabase;

import co.sylavik.shared.data.superpower.SuperPower;
import co.sylavik.shared.data.superpower.SuperPowerConfigItem;
import co.sylavik.shared.util.RuntimeAssert;

import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import md0.b0_2;

import config.SuperPowerConfigProvider;

public class SuperPowerRepository {
    private final AppDatabase db;
    private SuperPowerConfigProvider configProvider;

    public SuperPowerRepository(AppDatabase db, SuperPowerConfigProvider configProvider) {
        this.db = db;
        this.configProvider = configProvider;
    }

    /**
     * Reads every column of each row whose challengeId matches into a new model. The finally block
     * closes the cursor even if reading a row throws.
     */
    private List<SuperPowerForChallenge> queryByChallengeId(String challengeId) {
        List<SuperPowerForChallenge> queryResult = new ArrayList<>();
        SquidDatabase squidDatabase = this.db;
        b0_2 queryBuilder = new b0_2(SuperPowerForChallenge.PROPERTIES);
        queryBuilder.where(SuperPowerForChallenge.CHALLENGE_ID.eq(challengeId));
        SquidCursor<SuperPowerForChallenge> cursor = squidDatabase.query(SuperPowerForChallenge.class, queryBuilder);
        try {
            while (cursor.moveToNext()) {
                SuperPowerForChallenge superPowerForChallenge = new SuperPowerForChallenge();
                superPowerForChallenge.readPropertiesFromCursor(cursor);
                queryResult.add(superPowerForChallenge);
            }
        } finally {
            cursor.close();
        }

        return queryResult;
    }

    /**
     * Returns false without writing when the same challenge and super power pair is already
     * stored, so repeated calls store each pair once. Otherwise it returns the result of the
     * database write.
     */
    public boolean addSuperPowerForChallenge(String challengeId, String superPowerId) {
        SuperPowerForChallenge sp = new SuperPowerForChallenge();
        int existing = db.count(SuperPowerForChallenge.class,
                SuperPowerForChallenge.CHALLENGE_ID.eq(challengeId).and(SuperPowerForChallenge.SUPER_POWER_ID.eq(superPowerId))
        );
        if (existing > 0) return false;
        sp.setChallengeId(challengeId);
        sp.setSuperPowerId(superPowerId);

        sp.setRowId(0L);
        return db.B(sp, 0);
    }

    /**
     * Returns the number of rows deleteWhere removed, which is 0 when the challenge has no stored
     * selections.
     */
    public int deleteSuperPowersForChallengeId(String challengeId) {
       return db.deleteWhere(SuperPowerForChallenge.class, SuperPowerForChallenge.CHALLENGE_ID.eq(challengeId));
    }
    
    /**
     * Returns an immutable empty list when there is no config item for challengeId, and a new
     * ArrayList otherwise, so callers must not mutate the result. Stored ids missing from the item
     * are dropped. For example, with a and b stored and an item holding a and c, the result is
     * just a.
     */
    public List<SuperPower> getSelectedSuperPowersForChallengeId(String challengeId) {
        List<SuperPower> selectedSuperPowerList = new ArrayList<>();
        
        Optional<SuperPowerConfigItem> superPowerConfigItem = configProvider.getConfigItem(challengeId);
        if(!superPowerConfigItem.isPresent()) {
            return Collections.emptyList();
        }
        
        SuperPowerConfigItem item = superPowerConfigItem.get();
        List<SuperPowerForChallenge> list = queryByChallengeId(challengeId);
        
        for (SuperPowerForChallenge sp: list) {
            if(!challengeId.equals(sp.getChallengeId())){
                // should not be here
                RuntimeAssert.crashInDebug("DB returned unexpected ChallengeID");
                continue;
            }
            Optional<SuperPower> superPowerById = item.getSuperPowerById(sp.getSuperPowerId());
            if(superPowerById.isPresent()){
                selectedSuperPowerList.add(superPowerById.get());
            }
        }
        
        return selectedSuperPowerList;
    }
}
