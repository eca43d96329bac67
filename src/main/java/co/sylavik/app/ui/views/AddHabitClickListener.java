package co.sylavik.app.ui.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.sylavik.app.ui.screen.createhabit.CreateHabitActivity;

/**
 * The search header's "add habit" row and button: opens the habit creation screen with the
 * searched text as the new habit's name (CreateHabitActivity's habitName extra; no habitId, so it
 * creates rather than edits).
 */
public final class AddHabitClickListener implements View.OnClickListener {
    public final SearchHabitView searchView;

    public AddHabitClickListener(final SearchHabitView view) {
        searchView = view;
    }

    @Override
    public final void onClick(final View v) {
        Context context = searchView.getContext();
        Intent intent = new Intent(context, CreateHabitActivity.class);
        intent.putExtra("habitName", searchView.searchEditText.getText().toString());
        context.startActivity(intent);
    }
}
