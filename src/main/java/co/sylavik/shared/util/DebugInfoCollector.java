/*
 * Builds a labelled map of diagnostic values. collect() fills it with a fixed version code, the
 * given skill's goal, device details and stored user data, in that order. All steps write into one
 * LinkedHashMap owned by the collector, so keys keep their first insertion order.
 */
package co.sylavik.shared.util;

import androidx.compose.ui.platform.b2_2;

import app.language.OnboardingState;
import app.repository.GoalRepository;
import app.storage.UserStorage;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;


import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Collects debug information which might help developers to identify various problems.
 */
public final class DebugInfoCollector {

    public final UserStorage userSession;
    public final OnboardingState deviceInfo;
    public final GoalRepository skillGoalRepository;
    /**
     * Created once per collector and returned by reference from collect(), so entries from an
     * earlier call, such as Product id, remain if a later call does not rewrite them.
     */
    public final LinkedHashMap<String, String> info;

    public DebugInfoCollector(UserStorage userSession, OnboardingState deviceInfo, GoalRepository skillGoalRepository) {
        this.userSession = userSession;
        this.deviceInfo = deviceInfo;
        this.info = new LinkedHashMap<>();
        this.skillGoalRepository = skillGoalRepository;
    }

    /**
     * Collects the information.
     *
     * @return the map of all collected debug info.
     */
    public LinkedHashMap<String, String> collect(String skillId) {
        addVersionInfo();
        addSkillGoalInfo(skillId);
        addPlatformInfo();
        addUserInfo();
        return info;
    }

    public void addPlatformInfo() {
        deviceInfo.load();
        info.put("Platform", "android");
        info.put("Platform version", deviceInfo.getPlatformVersion());
        info.put("Device family", deviceInfo.getDeviceFamily());
        info.put("Device model", deviceInfo.getDeviceModel());
    }

    private void addVersionInfo() {
        deviceInfo.loadVersionInfo();
        // The stored value is the constant 40001, and nothing obtained by loadVersionInfo() is
        // written here.
        info.put("Version code", String.valueOf(40001));
    }

    public void addUserInfo() {
        info.put("User id", userSession.getUserId());

        String productId = userSession.getLatestPurchasedProduct();
        if (!b2_2.v0(productId)) {
            info.put("Product id", productId);
        }

        java.util.SortedMap userAttributes = userSession.getSortedMap("ua_");
        Iterator iterator = userAttributes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // replace removes every occurrence of ua_, not just the prefix: ua_role becomes role,
            // and ua_x_ua_y becomes x_y. Attributes are put last, so one named like a fixed key,
            // for example ua_Platform, overwrites that entry.
            info.put(((String) entry.getKey()).replace("ua_", ""), (String) entry.getValue());
        }
    }

    private void addSkillGoalInfo(String skillId) {
        // A null from find or from getSkillGoal adds no skill goal entries instead of failing.
        Optional<SkillLevel> skill = Optional.ofNullable(skillGoalRepository.find(skillId));

        if (skill.isPresent()) {
            Optional<SkillGoal> skillGoal = Optional.ofNullable(skill.get().getSkillGoal());
            if (skillGoal.isPresent()) {
                info.put("Skill goal name", skillGoal.get().getTitle());
                info.put("Skill goal type", skillGoal.get().getType().toString());
            }
        }
    }
}
