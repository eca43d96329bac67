/*
 * Maps IDs to onboarding track cards, each with a title, subtitle and image, and validates the
 * whole map. The map itself is the config: validate requires at least one entry, then walks every
 * entry, checking its key and handing off to the card's own validate, which requires all three
 * fields. Cards compare by value, so two cards with equal fields are equal and hash alike.
 */
package co.sylavik.shared.mvp.skilltracklist.domain.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class OnboardingSkillTracksConfigMap extends HashMap<String, OnboardingSkillTracksConfigMap.OnboardingDravoVio>
        implements Serializable, Validatable {

    public OnboardingSkillTracksConfigMap() {
        super();
    }

    @Override
    public void validate() throws RuntimeException {
        // An empty map fails before any entry is looked at.
        Preconditions.checkArgument(!isEmpty(), "config is empty");
        for (Map.Entry<String, OnboardingDravoVio> entry : entrySet()) {
            Preconditions.checkNotNull(entry.getKey(), "Found an empty dravovio ID");
            entry.getValue().validate();
        }
    }

    public static class OnboardingDravoVio implements Serializable, Validatable {
        private String title;
        private String subtitle;
        private String image;

        public String getImage() {
            return image;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Intrinsics.areEqual treats two nulls as equal, so cards with the same null fields still
         * match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnboardingDravoVio)) {
                return false;
            }
            OnboardingDravoVio track = (OnboardingDravoVio) o;
            return Intrinsics.areEqual(title, track.title)
                    && Intrinsics.areEqual(subtitle, track.subtitle)
                    && Intrinsics.areEqual(image, track.image);
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, in the same order, so equal cards
            // get equal hash codes.
            return Arrays.hashCode(new Object[]{title, subtitle, image});
        }

        @Override
        public void validate() throws RuntimeException {
            Preconditions.checkNotNull(title, "title should not be null");
            Preconditions.checkNotNull(subtitle, "subtitle should not be null");
            Preconditions.checkNotNull(image, "image should not be null");
        }
    }

}
