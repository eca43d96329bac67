/*
 * Looks up the share screen's views by id and binds the two included layouts through their static
 * bind methods. It hands all of them to the ChallengeShareBinding constructor in the order that
 * constructor takes them.
 */
package app.binding2;

import android.view.View;

import co.sylavik.app.R;

/** Data binding of layout fragment_challenge_share, as the binder mapper creates it. */
public final class FragmentChallengeShareBinding extends ChallengeShareBinding {

    public FragmentChallengeShareBinding(Object bindingComponent, View root) {
        super(bindingComponent, root,
                LayoutChallengeImageBinding.bind(root.findViewById(R.id.challengeImageInc)),
                LayoutToolbarBinding.bind(root.findViewById(R.id.toolbarInc)),
                root.findViewById(R.id.title),
                root.findViewById(R.id.description),
                root.findViewById(R.id.picture),
                root.findViewById(R.id.shareButton),
                root.findViewById(R.id.cancelButton));
    }
}
