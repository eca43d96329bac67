/*
 * Holds what onboarding image prefetching needs, the skill-track config and a lookup resolver,
 * plus a filter that collects image URLs.
 */
package app.prefetch;

import lookup.LookupResolver;

import app.dravovio.config.OnboardingSkillTracksRemoteConfig;

import java.util.List;

public final class ImagePrefetcher {
    public final OnboardingSkillTracksRemoteConfig config;
    public final LookupResolver imageUrls;

    public ImagePrefetcher(OnboardingSkillTracksRemoteConfig onboardingSkillTracksRemoteConfig, LookupResolver lookupResolver) {
        this.config = onboardingSkillTracksRemoteConfig;
        this.imageUrls = lookupResolver;
    }

    public static void collectHttpsUrl(String str, List<String> list) {
        if (str != null && str.startsWith("https")) {
            list.add(str);
        }
    }
}
