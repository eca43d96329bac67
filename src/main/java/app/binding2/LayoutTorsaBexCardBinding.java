/*
 * The constructor finds the cover and the four step views and wires each step's click to its own
 * listener method; setVariable later fills them in. Variable 72, given as a TorsaBexItem, loads
 * the card's cover photo and shows or hides each step from the card's flags, while 39 stores the
 * listener. The click handlers read the listener field at tap time, so a listener set after
 * construction still gets the taps, and taps made before one is set are dropped.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.CircleSetupListener;
import app.feeditems.Builder;
import app.ui.adapter.TorsaBexItem;
import app.ui.longclick.ImageViewsKt;
import co.sylavik.app.R;

/**
 * Binding of layout layout_circle_setup_card, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * circle setup card (72) shows its cover and the steps it still offers; each step's button tells
 * the setup listener (39).
 */
public class LayoutTorsaBexCardBinding extends ViewDataBinding {
    public final ImageView setupCover;
    public final View coverStep;
    public final View descriptionStep;
    public final View journeyInvitationStep;
    public final View welcomePostStep;
    /**
     * Starts null, and each click handler checks it first, so a tap before variable 39 arrives
     * does nothing instead of throwing.
     */
    private CircleSetupListener listener;

    public LayoutTorsaBexCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setupCover = root.findViewById(R.id.setupCover);
        coverStep = root.findViewById(R.id.coverStep);
        descriptionStep = root.findViewById(R.id.descriptionStep);
        journeyInvitationStep = root.findViewById(R.id.journeyInvitationStep);
        welcomePostStep = root.findViewById(R.id.welcomePostStep);
        // The lambda reads the field when it runs instead of capturing its current value, so a
        // later setVariable(39, ...) changes where taps go without wiring the click again.
        coverStep.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCoverClicked();
            }
        });
        descriptionStep.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDescriptionClicked();
            }
        });
        journeyInvitationStep.setOnClickListener(view -> {
            if (listener != null) {
                listener.onJourneyInvitationClicked();
            }
        });
        welcomePostStep.setOnClickListener(view -> {
            if (listener != null) {
                listener.onWelcomePostClicked();
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The instanceof test makes a null or wrongly typed value under id 72 skip this branch. It
        // then also misses the id 39 branch and returns false. For example, setVariable(72, null)
        // leaves the views as they were and reports the variable as unhandled.
        if (variableId == 72 && value instanceof TorsaBexItem) {
            Builder card = ((TorsaBexItem) value).card;
            ImageViewsKt.loadImage(setupCover, card.coverPhoto);
            // GONE rather than INVISIBLE, so hidden steps take no space. A card with only
            // showWelcomePostStep set shows a single step under the cover.
            coverStep.setVisibility(card.showCoverStep ? View.VISIBLE : View.GONE);
            descriptionStep.setVisibility(card.showDescriptionStep ? View.VISIBLE : View.GONE);
            journeyInvitationStep.setVisibility(card.showJourneyInvitationStep ? View.VISIBLE : View.GONE);
            welcomePostStep.setVisibility(card.showWelcomePostStep ? View.VISIBLE : View.GONE);
            return true;
        } else if (variableId == 39) {
            // The cast throws a ClassCastException for a value that is not a CircleSetupListener.
            // A null value is accepted and turns every step tap into a no-op.
            listener = (CircleSetupListener) value;
            return true;
        }
        return false;
    }
}
