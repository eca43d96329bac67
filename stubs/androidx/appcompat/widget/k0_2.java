// Stand-in for androidx.appcompat.widget.k0_2, the shrunk name of ListPopupWindow as the app's
// popup windows extend it: r is the item click listener, f the horizontal offset, h_4 the
// vertical one; anchorView the view it drops down from; s makes it modal, l sets the adapter, q the content width, h the horizontal offset.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class k0_2 extends ListPopupWindow {
    public AdapterView.OnItemClickListener r;
    public int f;
    public int g;
    public int h_4;
    public View anchorView;

    public k0_2(Context context) {
        super(context);
    }

    /** setModal(true). */
    public void s() {
        setModal(true);
    }

    /** setAdapter. */
    public void l(ListAdapter adapter) {
        setAdapter(adapter);
    }

    /** setContentWidth. */
    public void q(int width) {
        setContentWidth(width);
    }

    /** Keeps the popup from taking the input method's place. */
    public void r() {
        setInputMethodMode(INPUT_METHOD_NOT_NEEDED);
    }

    /** setHorizontalOffset. */
    public void h(int offset) {
        f = offset;
        setHorizontalOffset(offset);
    }

    @Override
    public void show() {
        if (r != null) {
            setOnItemClickListener(r);
        }
        if (anchorView != null) {
            setAnchorView(anchorView);
        }
        if (h_4 != 0) {
            setVerticalOffset(h_4);
        }
        super.show();
    }
}
