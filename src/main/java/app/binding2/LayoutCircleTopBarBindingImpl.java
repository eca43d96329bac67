package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import adapter.CircleHeaderListener;
import co.sylavik.app.R;

/**
 * Binding of layout layout_circle_top_bar, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * containers LayoutCircleTopBarBinding names, looked up by id, and the invite button, which calls the
 * header's listener.
 */
public class LayoutCircleTopBarBindingImpl extends LayoutCircleTopBarBinding {
    public LayoutCircleTopBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.recyclerContainer), root.findViewById(R.id.onboarding3),
                root.findViewById(R.id.topbarbuttons));
        root.findViewById(R.id.inviteButton).setOnClickListener(view -> {
            if (listener != null) {
                listener.onInviteClicked();
            }
        });
    }

    /** The circle header's listener (39), which the invite button calls. */
    private CircleHeaderListener listener;

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 39) {
            listener = (CircleHeaderListener) value;
            return true;
        }
        return false;
    }
}
