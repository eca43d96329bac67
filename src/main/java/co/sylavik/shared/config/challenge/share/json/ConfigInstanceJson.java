/*
 * JSON-mapped holder whose four getters never return null: a missing part is replaced by a fresh
 * empty part, and that part's toModel builds a config whose text, colour and link string are null.
 * Each part's toModel wraps its shareDeepLink string in a ChallengeShareDeepLink once. It returns
 * an anonymous view that reads the part's other fields live.
 */
package co.sylavik.shared.config.challenge.share.json;

import sharing.ChallengeShareDeepLink;
import sharing.ShareAfterSubscribedConfig;
import sharing.ShareFromEditorialConfig;
import sharing.ShareFromFeedTopBarConfig;
import sharing.ShareFromHomeCardConfig;

/**
 * One challenge's share settings in "config_challenge_share", one part per entry point (home
 * card, editorial, after subscribing, the discussion's top bar). A missing part or link means no
 * call-to-action text/colour and the app's default deep link.
 */
public final class ConfigInstanceJson {
    public HomeCardJson shareFromHomeCard;
    public EditorialJson shareFromEditorial;
    public SubscribedJson shareAfterSubscribed;
    public TopBarJson shareFromDiscussionTopBar;

    /**
     * Builds a new empty part on each call when the field is null and never stores it, so two
     * calls give different objects and setting fields on the result leaves this config unchanged.
     */
    public HomeCardJson getShareFromHomeCard() {
        return shareFromHomeCard != null ? shareFromHomeCard : new HomeCardJson();
    }

    public EditorialJson getShareFromEditorial() {
        return shareFromEditorial != null ? shareFromEditorial : new EditorialJson();
    }

    public SubscribedJson getShareAfterSubscribed() {
        return shareAfterSubscribed != null ? shareAfterSubscribed : new SubscribedJson();
    }

    public TopBarJson getShareFromDiscussionTopBar() {
        return shareFromDiscussionTopBar != null ? shareFromDiscussionTopBar : new TopBarJson();
    }

    public static final class HomeCardJson {
        public String ctaText;
        public String ctaColor;
        public String shareDeepLink;

        public ShareFromHomeCardConfig toModel() {
            // Built once here, so shareDeepLink() answers the same object on every call and keeps
            // the link as it was when toModel ran.
            final ChallengeShareDeepLink link = new ChallengeShareDeepLink(shareDeepLink);
            return new ShareFromHomeCardConfig() {
                @Override
                public String ctaText() {
                    // Reads the outer field at each call, so a later change to ctaText on this
                    // HomeCardJson shows through the model, unlike the link.
                    return ctaText;
                }

                @Override
                public String ctaColor() {
                    return ctaColor;
                }

                @Override
                public ChallengeShareDeepLink shareDeepLink() {
                    return link;
                }
            };
        }
    }

    public static final class EditorialJson {
        public String ctaText;
        public String shareDeepLink;

        public ShareFromEditorialConfig toModel() {
            // Same capture as in HomeCardJson: the link is fixed now, while ctaText is read at
            // each call.
            final ChallengeShareDeepLink link = new ChallengeShareDeepLink(shareDeepLink);
            return new ShareFromEditorialConfig() {
                @Override
                public String ctaText() {
                    return ctaText;
                }

                @Override
                public ChallengeShareDeepLink shareDeepLink() {
                    return link;
                }
            };
        }
    }

    public static final class SubscribedJson {
        /**
         * The only setting of this entry point: it has no text or colour.
         */
        public String shareDeepLink;

        public ShareAfterSubscribedConfig toModel() {
            final ChallengeShareDeepLink link = new ChallengeShareDeepLink(shareDeepLink);
            return new ShareAfterSubscribedConfig() {
                @Override
                public ChallengeShareDeepLink shareDeepLink() {
                    return link;
                }
            };
        }
    }

    public static final class TopBarJson {
        public String ctaText;
        public String ctaColor;
        public String shareDeepLink;

        public ShareFromFeedTopBarConfig toModel() {
            // Same capture as in HomeCardJson: the link is fixed now, while ctaText and ctaColor
            // are read at each call.
            final ChallengeShareDeepLink link = new ChallengeShareDeepLink(shareDeepLink);
            return new ShareFromFeedTopBarConfig() {
                @Override
                public String ctaText() {
                    return ctaText;
                }

                @Override
                public String ctaColor() {
                    return ctaColor;
                }

                @Override
                public ChallengeShareDeepLink shareDeepLink() {
                    return link;
                }
            };
        }
    }
}
