// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's AudioFocusManager: the audio focus
// state (c sets it: 1 focused, 2 lost for a while, 3 ducked), the command for the player that
// follows from it (b: 1 play, 0 wait, -1 stop) and a, which gives the focus up; d the audio
// attributes. Its listener of focus changes (a_2) knows its manager (this$0). No player runs
// here, so the command is only kept.
package com.google.android.exoplayer2;

public final class c_2 {
    public com.google.android.exoplayer2.audio.a_2 d;
    private int focusState;
    private int playerCommand = 1;

    public void a() {
        focusState = 0;
    }

    public void b(int playerCommand) {
        this.playerCommand = playerCommand;
    }

    public void c(int focusState) {
        this.focusState = focusState;
    }

    public static final class a_2 {
        public final c_2 this$0;

        public a_2(c_2 manager) {
            this.this$0 = manager;
        }
    }
}
