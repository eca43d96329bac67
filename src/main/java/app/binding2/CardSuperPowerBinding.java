package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.superpower.SuperPowerViewModel;
import co.sylavik.app.R;
import superpower.SuperPowerClickListener;

/**
 * Binding of layout card_super_power, as co.sylavik.app.DataBinderMapperImpl builds it: a super power (35) on its
 * background colour, with its picture, title, recommended and locked labels and the selected mark; a touch on the card
 * goes to the click listener (39). The super power is observed, so its selection redraws the card.
 */
public class CardSuperPowerBinding extends ViewDataBinding {
    public final View image;
    public final TextView title;
    public final TextView recommended;
    public final TextView locked;
    public final View selected;
    public SuperPowerViewModel superPower;
    public SuperPowerClickListener listener;

    public CardSuperPowerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.image = root.findViewById(R.id.image);
        this.title = root.findViewById(R.id.title);
        this.recommended = root.findViewById(R.id.recommended);
        this.locked = root.findViewById(R.id.locked);
        this.selected = root.findViewById(R.id.selected);
        root.setOnClickListener(v -> listener.onSuperPowerClicked(superPower));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 35) {
            superPower = (SuperPowerViewModel) value;
            updateRegistration(0, superPower);
        } else if (variableId == 39) {
            listener = (SuperPowerClickListener) value;
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        getRoot().setBackgroundColor(superPower.getBackgroundColor());
        title.setText(superPower.getTitle());
        recommended.setVisibility(superPower.isRecommended() ? View.VISIBLE : View.GONE);
        locked.setVisibility(superPower.isLocked() ? View.VISIBLE : View.GONE);
        selected.setVisibility(superPower.selected ? View.VISIBLE : View.INVISIBLE);
    }
}
