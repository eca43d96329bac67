// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's StyledPlayerControlView: Q is the
// player it controls, J0 the settings popup, I0 and N0 the adapters of the settings lists (e shows
// one in the popup); f_2 is a settings row (g its view type, this$0 the owning view), i_2 a listener
// of the owning view. a is the view's own click step (nothing is shown here). No controls are drawn.
// j_2 is one track of a settings list (a its group info, whose d is the track group; b its index
// in the group; c its name), k_2 a track list's adapter (e shows the chosen track's name).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

public class d_2 extends FrameLayout {
    public com.google.android.exoplayer2.x_2 Q;
    public PopupWindow J0;
    public Object I0;
    public Object N0;
    /** The adapter shown in the settings popup. */
    public Object shownAdapter;

    public d_2(Context context) {
        super(context);
        J0 = new PopupWindow(context);
    }

    public static void a(d_2 view) {
    }

    public void e(Object adapter) {
        shownAdapter = adapter;
    }

    public static class f_2 extends RecyclerView.ViewHolder {
        public static final int g = 0;
        public final d_2 this$0;

        public f_2(d_2 owner, android.view.View itemView) {
            super(itemView);
            this.this$0 = owner;
        }
    }

    public static class i_2 {
        public final d_2 this$0$;

        public i_2(d_2 owner) {
            this.this$0$ = owner;
        }
    }

    public static class j_2 {
        /** The track's group as the player reports it: d is its track group. */
        public static final class Group {
            public final f50.q_2 d;

            public Group(f50.q_2 d) {
                this.d = d;
            }
        }

        public final Group a;
        public final int b;
        public final String c;

        public j_2(Group a, int b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    public static class k_2 {
        public final d_2 this$0;
        /** The name of the chosen track, shown as the settings row's subtext. */
        public String selectedName;

        public k_2(d_2 owner) {
            this.this$0 = owner;
        }

        public void e(String trackName) {
            selectedName = trackName;
        }
    }
}
