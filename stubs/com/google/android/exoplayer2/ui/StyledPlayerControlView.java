// Stand-in for ExoPlayer's StyledPlayerControlView: the player it controls, its settings list
// (settingsAdapter, each row's sub-text in subTexts) and the popup it shows in (settingsWindow);
// AudioTrackSelectionAdapter is the audio-track list of a view (this$0$). No controls are drawn.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.google.android.exoplayer2.Player;

public class StyledPlayerControlView extends FrameLayout {
    public Player player;
    public final SettingsAdapter settingsAdapter = new SettingsAdapter(2);
    public final PopupWindow settingsWindow;

    public StyledPlayerControlView(Context context) {
        super(context);
        settingsWindow = new PopupWindow(context);
    }

    public static class SettingsAdapter {
        public final String[] subTexts;

        public SettingsAdapter(int rows) {
            subTexts = new String[rows];
        }
    }

    public static class AudioTrackSelectionAdapter {
        public final StyledPlayerControlView this$0$;

        public AudioTrackSelectionAdapter(StyledPlayerControlView owner) {
            this.this$0$ = owner;
        }
    }
}
