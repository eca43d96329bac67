/*
 * Shows one bold onboarding step. The constructor hands the title, subtitle and list views to the
 * base and gives the list a vertical linear layout. setBravoFen writes the step's texts and any
 * colours it sets. The rows need both the item binding from setAdapter and the choice list from
 * setChoices, set in either order; the second of the two builds a RowAdapter that inflates each
 * row from the item binding's layout and binds its choice.
 */
package app.binding2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.R;
import co.sylavik.shared.data.OnboardingStepBravoFen;

import databinding.OnboardingGoalChoiceBoldBinding;

import java.util.List;

/**
 * Binding of fragment_onboarding_goal_choice_bold: the step's title and subtitle in their colours
 * over its background colour, and one row per choice, each inflated from the adapter's layout and
 * bound through it.
 */
public final class FragmentOnboardingBravoFenBoldBinding extends OnboardingGoalChoiceBoldBinding {

    public FragmentOnboardingBravoFenBoldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (TextView) root.findViewById(R.id.titleTextView),
                (TextView) root.findViewById(R.id.subtitleTextView),
                (RecyclerView) root.findViewById(R.id.itemsRecyclerView));
        // A RecyclerView lays out no rows without a layout manager, so this must be in place
        // before rows can appear.
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    @Override
    public void setBravoFen(OnboardingStepBravoFen bravoFen) {
        this.bravoFen = bravoFen;
        // A null step is stored but leaves the views unchanged, including colours set by an
        // earlier step.
        if (bravoFen == null) {
            return;
        }
        titleTextView.setText(bravoFen.getTitle());
        subtitleTextView.setText(bravoFen.getSubtitle());
        // Each colour is optional and a null one leaves the current colour. A non-null string must
        // be a form Color.parseColor accepts, such as "#RRGGBB", or it throws
        // IllegalArgumentException.
        if (bravoFen.getTitleColor() != null) {
            titleTextView.setTextColor(Color.parseColor(bravoFen.getTitleColor()));
        }
        if (bravoFen.getSubtitleColor() != null) {
            subtitleTextView.setTextColor(Color.parseColor(bravoFen.getSubtitleColor()));
        }
        if (bravoFen.getBackgroundColor() != null) {
            getRoot().setBackgroundColor(Color.parseColor(bravoFen.getBackgroundColor()));
        }
    }

    @Override
    public void setAdapter(ei0.e_2 adapter) {
        this.adapter = adapter;
        bindRows();
    }

    @Override
    public void setChoices(List choices) {
        this.choices = choices;
        bindRows();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the data binding library that no variable was set by id; values
        // arrive only through the typed setters.
        return false;
    }

    /** The rows are shown once both the item binding and the choices are set. */
    private void bindRows() {
        // Each call with both values present builds a new RowAdapter, so setting either value
        // again replaces the list's adapter and rebinds every row.
        if (adapter != null && choices != null) {
            itemsRecyclerView.setAdapter(new RowAdapter(adapter, choices));
        }
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        RowHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static final class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        private final ei0.e_2 itemBinding;
        private final List items;

        RowAdapter(ei0.e_2 itemBinding, List items) {
            this.itemBinding = itemBinding;
            this.items = items;
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row layout id is read from the item binding's field c, and the row is inflated
            // without attaching because RecyclerView attaches rows itself.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemBinding.c, parent, false);
            return new RowHolder(binding);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RowHolder holder, int position) {
            // A reused holder is bound again here with the choice at its new position.
            itemBinding.bind(holder.binding, items.get(position));
        }

        @Override
        public int getItemCount() {
            // Counts the same list object that setChoices stored, so a later change to that list
            // shows only after a notify call or a new adapter.
            return items.size();
        }
    }
}
