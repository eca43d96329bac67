/*
 * Binds the content screen's views in one walk of the view tree: the public constructor has
 * mapBindings fill a 12-slot array from the id-to-slot table, and the private constructor casts
 * each slot into a typed field. The five views of the content block are grouped in one
 * ContentBlock object. Two fields are second names for existing ones, so callers using either name
 * reach the same views. The constructor ends by storing this binding on the root.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import co.sylavik.app.R;

/**
 * Binds fragment_content: the header image, the scroll view with the title block and the content
 * block (accent icon, date, reading time, web view), and the compose done block. Slot 0 is the root.
 */
public final class FragmentContentBinding extends ViewDataBinding {

    /**
     * Maps each view id to the array slot mapBindings puts that view in; every slot must stay
     * below the array size the public constructor passes.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.headerImage, 1);
        VIEWS_WITH_IDS.put(R.id.scrollView, 2);
        VIEWS_WITH_IDS.put(R.id.contentContainer, 3);
        VIEWS_WITH_IDS.put(R.id.titleView, 4);
        VIEWS_WITH_IDS.put(R.id.subtitleView, 5);
        VIEWS_WITH_IDS.put(R.id.contentBlock, 6);
        VIEWS_WITH_IDS.put(R.id.accentIcon, 7);
        VIEWS_WITH_IDS.put(R.id.dateLabel, 8);
        VIEWS_WITH_IDS.put(R.id.readingTime, 9);
        VIEWS_WITH_IDS.put(R.id.webView, 10);
        VIEWS_WITH_IDS.put(R.id.doneBlock, 11);
    }

    /** The views of the content block. */
    public static final class ContentBlock {
        public final LinearLayout root;
        public final ImageView accentIcon;
        public final TextView dateLabel;
        public final TextView readingTime;
        public final WebView webView;

        /**
         * Only this binding creates the block, from slots 6 to 10 in the order they are passed.
         */
        ContentBlock(LinearLayout root, ImageView accentIcon, TextView dateLabel, TextView readingTime,
                WebView webView) {
            this.root = root;
            this.accentIcon = accentIcon;
            this.dateLabel = dateLabel;
            this.readingTime = readingTime;
            this.webView = webView;
        }
    }

    public final ImageView headerImage;
    public final ObservableScrollView scrollView;
    public final LinearLayout contentContainer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ContentBlock contentBlock;
    /** The same content block, under the name the content loader uses. */
    public final ContentBlock contentLayout;
    public final ComposeView doneBlock;
    /** The same done block, under the name the content screen's layout listeners use. */
    public final ComposeView bottomView;

    public FragmentContentBinding(DataBindingComponent bindingComponent, View root) {
        // The size 12 is one more than the highest slot, 11; a new view needs a new slot and a
        // larger size, or its slot falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
    }

    private FragmentContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerImage = (ImageView) bindings[1];
        this.scrollView = (ObservableScrollView) bindings[2];
        this.contentContainer = (LinearLayout) bindings[3];
        this.titleView = (TextView) bindings[4];
        this.subtitleView = (TextView) bindings[5];
        // A view missing from the layout leaves its slot null, so the matching field is null too;
        // the casts do not check for this.
        this.contentBlock = new ContentBlock((LinearLayout) bindings[6], (ImageView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (WebView) bindings[10]);
        // A reference, not a copy: both names lead to the same ContentBlock and the same views.
        this.contentLayout = this.contentBlock;
        this.doneBlock = (ComposeView) bindings[11];
        this.bottomView = this.doneBlock;
        // The root's plain tag is cleared, then this binding is stored under the dataBinding key,
        // where the data binding library looks for the binding of a view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}
