package editorial;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The editorial tab's view, built once by the main screen's tab container and shown in its
 * content frame while the editorial tab is selected.
 */
public class EditorialTabView extends FrameLayout {

    public EditorialTabView(Context context) {
        super(context);
    }
}
