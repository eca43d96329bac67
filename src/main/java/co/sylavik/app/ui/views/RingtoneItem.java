/*
 * Shows one ringtone as a row with a radio button. A tap makes this row the only checked row in
 * its parent list and previews its sound. The preview player lives on the list view, so every row
 * shares one player: a tap releases any player in progress before starting its own, and the end of
 * playback or a listener event releases and clears it again.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.foreground.ForegroundRelativeLayout;

import app.animation.RingtoneRegistry;
import audio.Releasable;
import kotlin.Unit;
import sound.SoundSource;

public class RingtoneItem extends FrameLayout {
    @BindView
    RadioButton radioView;
    @BindView
    ImageView iconView;
    @BindView
    ForegroundRelativeLayout rowView;
    @BindView
    TextView textView;
    /**
     * Kept so onDetachedFromWindow can release the ButterKnife bindings, which sets the bound view
     * fields back to null.
     */
    public final Unbinder unbinder;
    public String ringtoneName;
    public String ringtone;
    public RingtoneListener listener;

    public interface RingtoneListener {

    }

    public RingtoneItem(Context context) {
        super(context);
        View.inflate(context, R.layout.layout_ringtone_item, this);
        unbinder = ButterKnife.bind(this, this);
    }

    /**
     * Sets the displayed ringtone name and the ringtone it stands for; the icon is hidden unless editable.
     */
    public final void setRingtoneData(String ringtone, String ringtoneName, boolean editable) {
        // The first argument is stored in ringtoneName and shown as the row text, while the second
        // is stored in ringtone, the value onItemSelected plays.
        this.ringtoneName = ringtone;
        this.ringtone = ringtoneName;
        if(!editable) {
            // Hide the icon
            iconView.setVisibility(GONE);
        }
        textView.setText(ringtone);
    }


    public String getRingtone() {
        return ringtone;
    }

    public String getRingtoneName() {
        return ringtoneName;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
    }

    @OnClick
    public void onItemSelected() {
        if(listener!=null) {
            // The listener must be a RingtoneListView, or this cast throws ClassCastException; its
            // children are this row's siblings and its mediaPlayer is the shared player.
            RingtoneListView view = (RingtoneListView) listener;
            // Uncheck every item of the list
            for (int i = 0; i < view.getChildCount(); i++) {
                View child = view.getChildAt(i);
                if (child instanceof RingtoneItem) {
                    RingtoneItem item = (RingtoneItem) child;
                    if (item.radioView.isChecked()) {
                        item.setChecked(false);
                    }
                }
            }
            String selectedRingtone = getRingtone();
            // Stop the ringtone currently playing
            if (view.mediaPlayer != null) {
                view.mediaPlayer.release();
                view.mediaPlayer = null;
            }
            // The silence entry stops any preview and plays nothing.
            if (!selectedRingtone.equals("ringtone_silence")) {
                // A name missing from the registry maps to 0, which sends playback down the path
                // branch below instead of the bundled resource.
                int resId = RingtoneRegistry.ringtoneIds.getOrDefault(selectedRingtone, 0);
                view.mediaPlayer = new Releasable(2, 1, AudioStreamType.MUSIC_PLAYER);
                // This listener and the completion callback both release and null the shared
                // player; the null check stops a second release when both fire.
                view.mediaPlayer.listener = (reason, player) -> {
                    if (view.mediaPlayer != null) {
                        view.mediaPlayer.release();
                        view.mediaPlayer = null;
                    }
                };
                // Bundled ringtones play from their resource, the others from their path
                if (resId != 0) {
                    view.mediaPlayer.play(view.getContext(), new SoundSource.Raw(resId), false, () -> {
                        if (view.mediaPlayer != null) {
                            view.mediaPlayer.release();
                            view.mediaPlayer = null;
                        }
                        return Unit.INSTANCE;
                    });
                } else {
                    view.mediaPlayer.play(view.getContext(), new SoundSource.FromUrl(selectedRingtone), false, () -> {
                        if (view.mediaPlayer != null) {
                            view.mediaPlayer.release();
                            view.mediaPlayer = null;
                        }
                        return Unit.INSTANCE;
                    });
                }
            }
        }
        // The tapped row is checked last, after its siblings were cleared, and even when no
        // listener is set.
        radioView.setChecked(true);
    }


    public void setChecked(boolean checked) {
        radioView.setChecked(checked);
    }

    public void setListener(RingtoneListener listener) {
        this.listener = listener;
    }
}
