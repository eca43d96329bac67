package gi;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for an obfuscated library view that hands its clicks to a listener it holds
 * (ClickDispatcher 10 calls clickListener with the view itself).
 */
public class ClickDelegate extends View {
    public View.OnClickListener clickListener;

    public ClickDelegate(Context context) {
        super(context);
    }
}
