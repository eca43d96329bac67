/*
 * One Consumer whose type picks the action taken on each value. Type 0 completes the
 * TaskCompletionSource target with the value as a String. Type 1 loads the fragment's background
 * image into the ImageView value through the host activity's Picasso instance, doing nothing when
 * there is no host activity. Any other type applies the TimeChoice target to the AlnoTraActivity
 * value.
 */
package app.store;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.task.TaskCompletionSource;
import io.reactivex.functions.Consumer;

import co.sylavik.app.ui.screen.alnotra.BaseAlnoTraFragment;
import co.sylavik.app.ui.screen.alnotra.AlnoTraActivity;
import co.sylavik.app.ui.screen.alnotra.ChooseTimeFragment;

import com.squareup.picasso.RequestCreator;

public final class ResultConsumer implements Consumer {

    public final int type;
    public final Object target;

    public ResultConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                ((TaskCompletionSource) target).setResult((String) value);
                return;
            case 1:
                {
                    BaseAlnoTraFragment fragment = (BaseAlnoTraFragment) target;
                    ImageView view = (ImageView) value;
                    AlnoTraActivity activity = (AlnoTraActivity) fragment.getHostActivity();
                    if (activity != null) {
                        RequestCreator request = activity.picasso.load(fragment.backgroundImage);
                        // ARGB_8888 decodes the background at full colour depth.
                        request.config(Bitmap.Config.ARGB_8888);
                        // The null callback means success or failure of the load is not reported.
                        request.into(view, null);
                    }
                    return;
                }
            default:
                ChooseTimeFragment.applyTimeChoice((ChooseTimeFragment.TimeChoice) target, (AlnoTraActivity) value);
                return;
        }
    }
}
