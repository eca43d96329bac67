/*
 * Immutable state for a step screen that shows a title, a subtitle, a list of choices and a
 * call-to-action button. It also holds their colors, a background, a progress value, and flags for
 * hiding the button, randomizing, single choice and enabling the button. The constructor stores
 * its arguments as given. Builder, reached through toBuilder, copies every value out of any
 * GoalStepBase and lets four fields be replaced through setters that reject null. build checks
 * that all sixteen values are present before creating a new instance, and equals and hashCode
 * cover all sixteen values.
 */
package app.goal;

import java.util.List;

public final class GoalStepMultiChoiceState extends GoalStepBase {
    public final String key;
    public final String title;
    public final String subtitle;
    public final String titleColor;
    public final String subtitleColor;
    public final String backgroundColor;
    public final String backgroundImage;
    public final boolean hideCta;
    public final boolean randomize;
    public final boolean isSingleChoice;
    public final boolean ctaEnabled;
    public final String ctaContainerColor;
    public final String ctaBackgroundColor;
    public final String ctaColor;
    /**
     * equals compares progress by bit pattern and hashCode folds those bits into an int, so NaN
     * equals NaN but 0.0 and -0.0 differ.
     */
    public final double progress;
    /**
     * Elements are compared with their own equals, so BravoFen entries match any BravoFenBase with
     * equal values; list order is part of both equality and the hash.
     */
    public final List<BravoFenBase> choices;

    /**
     * choices is a raw List assigned to a List<BravoFenBase> field without a check or a copy, so
     * the caller's list is held directly and a wrong element type only fails when an element is
     * read. Like every other object field it must be non-null, because equals and hashCode call
     * methods on each field.
     */
    public GoalStepMultiChoiceState(String key, String title, String subtitle, String titleColor, String subtitleColor, String backgroundColor, String backgroundImage, boolean hideCta, boolean randomize, boolean isSingleChoice, boolean ctaEnabled, String ctaContainerColor, String ctaBackgroundColor, String ctaColor, double progress, List choices) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.backgroundColor = backgroundColor;
        this.backgroundImage = backgroundImage;
        this.hideCta = hideCta;
        this.randomize = randomize;
        this.isSingleChoice = isSingleChoice;
        this.ctaEnabled = ctaEnabled;
        this.ctaContainerColor = ctaContainerColor;
        this.ctaBackgroundColor = ctaBackgroundColor;
        this.ctaColor = ctaColor;
        this.progress = progress;
        this.choices = choices;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public String getTitleColor() {
        return this.titleColor;
    }

    @Override
    public String getSubtitleColor() {
        return this.subtitleColor;
    }

    @Override
    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public String getBackgroundImage() {
        return this.backgroundImage;
    }

    @Override
    public boolean isHideCta() {
        return this.hideCta;
    }

    @Override
    public boolean isRandomize() {
        return this.randomize;
    }

    @Override
    public boolean isSingleChoice() {
        return this.isSingleChoice;
    }

    @Override
    public boolean isCtaEnabled() {
        return this.ctaEnabled;
    }

    @Override
    public String getCtaContainerColor() {
        return this.ctaContainerColor;
    }

    @Override
    public String getCtaBackgroundColor() {
        return this.ctaBackgroundColor;
    }

    @Override
    public String getCtaColor() {
        return this.ctaColor;
    }

    @Override
    public double getProgress() {
        return this.progress;
    }

    @Override
    public List<BravoFenBase> getChoices() {
        return this.choices;
    }

    @Override
    public String toString() {
        return "GoalStepMultiChoiceState{"
                + "key=" + this.key
                + ", title=" + this.title
                + ", subtitle=" + this.subtitle
                + ", titleColor=" + this.titleColor
                + ", subtitleColor=" + this.subtitleColor
                + ", backgroundColor=" + this.backgroundColor
                + ", backgroundImage=" + this.backgroundImage
                + ", hideCta=" + this.hideCta
                + ", randomize=" + this.randomize
                + ", isSingleChoice=" + this.isSingleChoice
                + ", ctaEnabled=" + this.ctaEnabled
                + ", ctaContainerColor=" + this.ctaContainerColor
                + ", ctaBackgroundColor=" + this.ctaBackgroundColor
                + ", ctaColor=" + this.ctaColor
                + ", progress=" + this.progress
                + ", choices=" + this.choices
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GoalStepBase) {
            GoalStepBase that = (GoalStepBase) o;
            // Every String field of this object is dereferenced here, so an instance built
            // directly with a null field throws NullPointerException instead of returning false; a
            // null from the other side's getters just yields false, since String.equals(null)
            // returns false.
            return (this.key.equals(that.getKey()))
                    && (this.title.equals(that.getTitle()))
                    && (this.subtitle.equals(that.getSubtitle()))
                    && (this.titleColor.equals(that.getTitleColor()))
                    && (this.subtitleColor.equals(that.getSubtitleColor()))
                    && (this.backgroundColor.equals(that.getBackgroundColor()))
                    && (this.backgroundImage.equals(that.getBackgroundImage()))
                    && (this.hideCta == that.isHideCta())
                    && (this.randomize == that.isRandomize())
                    && (this.isSingleChoice == that.isSingleChoice())
                    && (this.ctaEnabled == that.isCtaEnabled())
                    && (this.ctaContainerColor.equals(that.getCtaContainerColor()))
                    && (this.ctaBackgroundColor.equals(that.getCtaBackgroundColor()))
                    && (this.ctaColor.equals(that.getCtaColor()))
                    && (Double.doubleToLongBits(this.progress) == Double.doubleToLongBits(that.getProgress()))
                    && (this.choices.equals(that.getChoices()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Same scheme as BravoFen: multiply by 1000003, then XOR in the next field, in declaration
        // order.
        h$ *= 1000003;
        h$ ^= this.key.hashCode();
        h$ *= 1000003;
        h$ ^= this.title.hashCode();
        h$ *= 1000003;
        h$ ^= this.subtitle.hashCode();
        h$ *= 1000003;
        h$ ^= this.titleColor.hashCode();
        h$ *= 1000003;
        h$ ^= this.subtitleColor.hashCode();
        h$ *= 1000003;
        h$ ^= this.backgroundColor.hashCode();
        h$ *= 1000003;
        h$ ^= this.backgroundImage.hashCode();
        h$ *= 1000003;
        h$ ^= this.hideCta ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.randomize ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.isSingleChoice ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.ctaEnabled ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.ctaContainerColor.hashCode();
        h$ *= 1000003;
        h$ ^= this.ctaBackgroundColor.hashCode();
        h$ *= 1000003;
        h$ ^= this.ctaColor.hashCode();
        h$ *= 1000003;
        // The 64-bit pattern of progress is folded by XORing its high half into its low half, and
        // the compound XOR narrows the long result to int. For 1.0 the bits are
        // 0x3FF0000000000000, so this step XORs in 0x3FF00000; for 0.0 it XORs in 0.
        h$ ^= (Double.doubleToLongBits(this.progress) >>> 32) ^ Double.doubleToLongBits(this.progress);
        h$ *= 1000003;
        // The list's own hashCode is used, which depends on each element's hashCode and on their
        // order.
        h$ ^= this.choices.hashCode();
        return h$;
    }

    @Override
    public final Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * All fields are public and nullable, so any of them can be changed directly. Only title,
     * subtitle, subtitleColor and choices have setters, and those throw NullPointerException at
     * once on null instead of waiting for build.
     */
    public static final class Builder extends GoalStepBase.GoalStepBuilder {
        public String key;
        public String title;
        public String subtitle;
        public String titleColor;
        public String subtitleColor;
        public String backgroundColor;
        public String backgroundImage;
        public Boolean hideCta;
        public Boolean randomize;
        public Boolean isSingleChoice;
        public Boolean ctaEnabled;
        public String ctaContainerColor;
        public String ctaBackgroundColor;
        public String ctaColor;
        public Double progress;
        public List<BravoFenBase> choices;
        /**
         * Copies every value through the source's getters. The primitives autobox, so hideCta,
         * randomize, isSingleChoice, ctaEnabled and progress are non-null here, while strings and
         * choices carry whatever the source returns. The choices reference is taken as returned,
         * without copying.
         */
        public Builder(GoalStepBase source) {
            this.key = source.getKey();
            this.title = source.getTitle();
            this.subtitle = source.getSubtitle();
            this.titleColor = source.getTitleColor();
            this.subtitleColor = source.getSubtitleColor();
            this.backgroundColor = source.getBackgroundColor();
            this.backgroundImage = source.getBackgroundImage();
            this.hideCta = source.isHideCta();
            this.randomize = source.isRandomize();
            this.isSingleChoice = source.isSingleChoice();
            this.ctaEnabled = source.isCtaEnabled();
            this.ctaContainerColor = source.getCtaContainerColor();
            this.ctaBackgroundColor = source.getCtaBackgroundColor();
            this.ctaColor = source.getCtaColor();
            this.progress = source.getProgress();
            this.choices = source.getChoices();
        }
        @Override
        public final Builder setTitle(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }
        @Override
        public final Builder setSubtitle(String subtitle) {
            if (subtitle == null) {
                throw new NullPointerException("Null subtitle");
            }
            this.subtitle = subtitle;
            return this;
        }
        @Override
        public final Builder setSubtitleColor(String subtitleColor) {
            if (subtitleColor == null) {
                throw new NullPointerException("Null subtitleColor");
            }
            this.subtitleColor = subtitleColor;
            return this;
        }
        @Override
        public final Builder setChoices(List choices) {
            if (choices == null) {
                throw new NullPointerException("Null choices");
            }
            this.choices = choices;
            return this;
        }
        /**
         * All sixteen fields are checked, not just the four with setters, so a null set directly
         * on a public field is still caught here.
         */
        @Override
        public final GoalStepMultiChoiceState build() {
            // Same reporting as BravoFen.Builder: each missing name is appended with a leading
            // space in field order, so a null key and null choices give "Missing required
            // properties: key choices".
            String missing = "";
            if (this.key == null) {
                missing += " key";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.subtitle == null) {
                missing += " subtitle";
            }
            if (this.titleColor == null) {
                missing += " titleColor";
            }
            if (this.subtitleColor == null) {
                missing += " subtitleColor";
            }
            if (this.backgroundColor == null) {
                missing += " backgroundColor";
            }
            if (this.backgroundImage == null) {
                missing += " backgroundImage";
            }
            if (this.hideCta == null) {
                missing += " hideCta";
            }
            if (this.randomize == null) {
                missing += " randomize";
            }
            if (this.isSingleChoice == null) {
                missing += " isSingleChoice";
            }
            if (this.ctaEnabled == null) {
                missing += " ctaEnabled";
            }
            if (this.ctaContainerColor == null) {
                missing += " ctaContainerColor";
            }
            if (this.ctaBackgroundColor == null) {
                missing += " ctaBackgroundColor";
            }
            if (this.ctaColor == null) {
                missing += " ctaColor";
            }
            if (this.progress == null) {
                missing += " progress";
            }
            if (this.choices == null) {
                missing += " choices";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Boxed values unbox here, which cannot throw because every field was checked for null
            // above.
            return new GoalStepMultiChoiceState(
                    this.key,
                    this.title,
                    this.subtitle,
                    this.titleColor,
                    this.subtitleColor,
                    this.backgroundColor,
                    this.backgroundImage,
                    this.hideCta,
                    this.randomize,
                    this.isSingleChoice,
                    this.ctaEnabled,
                    this.ctaContainerColor,
                    this.ctaBackgroundColor,
                    this.ctaColor,
                    this.progress,
                    this.choices);
        }
    }
}
