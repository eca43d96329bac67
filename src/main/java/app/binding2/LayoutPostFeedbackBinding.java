package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.model.ReportReason;
import co.sylavik.app.R;
import report.ReportViewModel;

/**
 * Binding of layout layout_post_feedback, as co.sylavik.app.DataBinderMapperImpl builds it: a
 * touched reason ("spam", "inappropriate", as the backend takes it) is submitted to the sheet's
 * model (72).
 */
public class LayoutPostFeedbackBinding extends ViewDataBinding {
    private ReportViewModel model;

    public LayoutPostFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.findViewById(R.id.reasonSpam).setOnClickListener(view -> model.submit(new ReportReason("spam")));
        root.findViewById(R.id.reasonInappropriate).setOnClickListener(view -> model.submit(new ReportReason("inappropriate")));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 72) {
            model = (ReportViewModel) value;
            return true;
        }
        return false;
    }
}
