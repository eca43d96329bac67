/*
 * Routes a debounced click by clickKind to one of five handlers, casting clickTarget and
 * clickPayload to that kind's types: an in-app message close button, a challenge list entry, a big
 * editorial card, a card binder's card, or an image card's deeplink. A mismatch between kind and
 * types shows up as ClassCastException at click time.
 */
package app.inappmessage;

import android.content.Intent;
import android.view.View;

import app.cards.CardBinderBase;
import app.cards.EditorialBigCardAdapter;
import app.cards.ImageCardHolder;
import app.challenge4.ChallengeListAdapter;
import app.challenge5.ChallengeEntry;
import app.editorial3.EditorialCardItem;
import app.ui.shared.DebouncedClickListener;

import co.sylavik.app.ui.screen.challengelist.ChallengeListActivity;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyButtonClose;

import livefeed.LiveFeed;

import livesession.SolneZoModel;

public final class ViewClickHandler implements DebouncedClickListener {
    public final int clickKind;
    public final Object clickTarget;
    public final Object clickPayload;

    public ViewClickHandler(int kind, Object target, Object payload) {
        this.clickKind = kind;
        this.clickTarget = target;
        this.clickPayload = payload;
    }

    @Override
    public void onThrottledClick(View v) {
        switch (clickKind) {
            case 0:
                InAppMessageBuilder.InAppMessageDialog iamDialog = (InAppMessageBuilder.InAppMessageDialog) clickTarget;
                InAppMessageBodyButtonClose iamCloseButton = (InAppMessageBodyButtonClose) clickPayload;
                // The close button's action is handled as the dialog is dismissed, under the close
                // event name.
                iamDialog.dismissAndHandle(iamCloseButton.getAction(), "InAppMessage Close Clicked");
                break;
            case 1:
                ChallengeListAdapter challengeBinder = (ChallengeListAdapter) clickTarget;
                ChallengeEntry entry = (ChallengeEntry) clickPayload;
                // The adapter's challenge-click listener is cast to ChallengeListActivity, so this
                // kind works only when that activity is the listener.
                ChallengeListActivity activity = (ChallengeListActivity) challengeBinder.getOnChallengeClicked();
                // Live challenges open the intro screen for their feed. All others open the
                // dravovio by its uid.
                if (entry.getSolneZoModel() != null) {
                    // Live challenges open the intro screen for their feed.
                    LiveFeed feedId = ((SolneZoModel) entry.getSolneZoModel()).discussionFeedId;
                    Intent intent = new Intent(activity, ChallengeIntroActivity.class);
                    // The feed id, a false onboarding flag and the source name travel as intent
                    // extras to ChallengeIntroActivity.
                    intent.putExtra("EXTRA_LIVE_CHALLENGE_FEED_ID", feedId);
                    intent.putExtra("EXTRA_IS_PART_OF_ONBOARDING", false);
                    intent.putExtra("EXTRA_SOURCE", "app_launch_all_challenges");
                    activity.startActivity(intent);
                } else {
                    activity.startChallengeIntro(entry.getDravoVio().getUid());
                }
                break;
            case 2:
                EditorialBigCardAdapter bigCardAdapter = (EditorialBigCardAdapter) clickTarget;
                EditorialCardItem items = (EditorialCardItem) clickPayload;
                bigCardAdapter
                        .onCardItemClicked
                        .onCardClicked(items);
                break;
            case 3:
                CardBinderBase cardBinder2 = (CardBinderBase) clickTarget;
                EditorialCardItem cardItem = (EditorialCardItem) clickPayload;
                cardBinder2
                        .getOnCardItemClicked()
                        .onCardClicked(cardItem);
                break;
            // Any kind outside 0 to 3 treats the payload as a deeplink string and hands it to the
            // image card's listener.
            default:
                ImageCardHolder imageCardBinder = (ImageCardHolder) clickTarget;
                String deeplink = (String) clickPayload;
                imageCardBinder
                        .getListener()
                        .launchDeeplink(deeplink);
                break;
        }
    }
}
