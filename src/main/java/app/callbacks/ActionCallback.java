/*
 * Holds a kind code and four values fixed at construction. invoke passes them, together with the
 * event object, to the static handler a_2.H. Kinds 0 and 1 do nothing.
 */
package app.callbacks;

import events.Disposable;

public final class ActionCallback implements Disposable.RegistryCallback, com.applovin.exoplayer2.l.p_2.a_2 {

    public final int kind;
    public final Object target;
    public final String text;
    public final long startUs;
    public final long endUs;

    @Override
    public final void invoke(final Object o) {
        int kind = this.kind;
        // Kinds 0 and 1 need no handling.
        if (kind != 0 && kind != 1){
            com.applovin.exoplayer2.a.a_2.H((com.applovin.exoplayer2.a.b_2.a_2) this.target, this.text, this.startUs, this.endUs, (com.applovin.exoplayer2.a.b_2) o);
        }

    }

    /**
     * Stores the arguments as given; kind only decides whether invoke acts.
     */
    public ActionCallback(final Object target, final String text, final long startUs, final long endUs, final int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
