package app.binding2;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.sylavik.app.R;

/**
 * Binding of layout widget_alarmhead, as co.sylavik.app.DataBinderMapperImpl builds it: the alarm head's
 * PulseFabBinding (AlarmHeadService), over the layout's title, action button and container.
 */
public class WidgetAlarmheadBinding extends PulseFabBinding {
    public WidgetAlarmheadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.titleView), root.findViewById(R.id.actionButton),
                root.findViewById(R.id.contentLayout));
    }

    /** The action button takes the accent colour. */
    @Override
    public void setAccentColor(int accentColor) {
        actionButton.setBackgroundTintList(ColorStateList.valueOf(accentColor));
    }

    @Override
    public void setPage(int page) {
        selectedIndex = page;
    }
}
