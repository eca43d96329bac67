/*
 * Opens the training selection screen for a clicked category cell. It puts the item's track into
 * the intent, builds a thumbnail scale-up animation that starts at the card's screen position, and
 * starts the screen for result from the host activity using the fragment's request code.
 */
package co.sylavik.app.ui.screen.fasttraining;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import co.sylavik.app.ui.screen.selecttraining.SelectTrainingActivity;
import co.sylavik.shared.data.SyncRequest;

import app.coaching3.GarviDexItem;

public final class TrainingClickListener implements View.OnClickListener {
    public final TrainingCategoryAdapter.ButterknifeViewHolder holder;
    public final GarviDexItem categoryItem;

    public TrainingClickListener(TrainingCategoryAdapter.ButterknifeViewHolder holder, GarviDexItem categoryItem) {
        this.holder = holder;
        this.categoryItem = categoryItem;
    }

    @Override
    public final void onClick(View view) {
        TrainingCategoryAdapter.Callback callback = this.holder.callback;
        // A null callback makes the click do nothing.
        if (callback != null) {
            SyncRequest trainingDataId = this.categoryItem.track;
            // The callback is taken to be the fragment itself; the cast depends on it.
            FastTrainingFragment fastTrainingFragment = (FastTrainingFragment) callback;
            FragmentActivity activity = fastTrainingFragment.getActivity();
            SelectTrainingActivity.Intents intents = SelectTrainingActivity.Intents.INSTANCE;
            Intent startIntent = new Intent(activity, SelectTrainingActivity.class);
            startIntent.putExtra("trainingDataId", trainingDataId);

            // The bitmap matches the clicked card's size, and its screen location sets where the
            // scale-up begins.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            ActivityOptions opts = ActivityOptions.makeThumbnailScaleUpAnimation(
                    view,
                    bitmap,
                    location[0],
                    location[1]
            );

            // Started from the activity, so the result arrives in its onActivityResult with the
            // fragment's request code unchanged, where FastTrainingActivity compares it with
            // RC_GROUP.
            fastTrainingFragment.getActivity()
                    .startActivityForResult(
                            startIntent,
                            fastTrainingFragment.requestCode,
                            opts.toBundle()
                    );
        }
    }
}
