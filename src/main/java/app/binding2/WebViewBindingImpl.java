/*
 * Binds a web view screen: a scrollable WebView with a spinner, an included offline-state layout,
 * an included close-button layout, and a footer whose title, subtitle and button are styled from a
 * FloatingButtonViewModel. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings takes a snapshot of the flags and runs only the blocks whose masks
 * intersect it, in the order offline, loading, retry, content. Bit 256 is shared by all four
 * masks, so invalidateAll reruns every block. Each pass ends by flushing both included bindings,
 * which also take part in invalidateAll, hasPendingBindings and setLifecycleOwner.
 */
package app.binding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import app.ui.style.StyleUtils;
import app.ui.views.bridge.ImageLoaderKt;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.skilllevel.WebViewUtils;
import app.ui.shared.ColorUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.garvolix.FloatingButtonViewModel;
import app.ui.longclick.ViewBindingsKt;

public final class WebViewBindingImpl extends WebViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final TextView mTitleView;
    public final TextView mSubtitleView;

    static {
        // Ten slots. The constructor casts slots 5 and 6 to the offline-state and close-button
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] layouts = new String[]{"layout_webview_offline_state", "layout_close_button"};
        sIncludes.a(0, new int[]{5, 6}, new int[]{co.sylavik.app.R.layout.layout_webview_offline_state, co.sylavik.app.R.layout.layout_close_button}, layouts);
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 hold views found by these ids; slots 0 to 4 have no entry here.
        sViewsWithIds.put(co.sylavik.app.R.id.observableScrollView, 7);
        sViewsWithIds.put(co.sylavik.app.R.id.webView, 8);
        sViewsWithIds.put(co.sylavik.app.R.id.spinnerProgress, 9);
    }


    public WebViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[0]
            , (Button) bindings[3]
            , (FrameLayout) bindings[1]
            , (LayoutCloseButtonBinding) bindings[6]
            , (ObservableScrollView) bindings[7]
            , (LayoutWebviewOfflineStateBinding) bindings[5]
            , (ProgressBar) bindings[9]
            , (WebView) bindings[8]
            );
        // Container, button and footer come from the superclass constructor; their tags are
        // cleared once mapping is done.
        this.mContainer.setTag(null);
        this.mButton.setTag(null);
        this.mFooter.setTag(null);
        if (mCloseButton != null) {
            // Each included binding is linked back to this one as its containing binding.
            mCloseButton.mContainingBinding = this;
        }
        // The title and subtitle views from slots 2 and 4 are held in this class.
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) bindings[4];
        this.mSubtitleView.setTag(null);
        if (mOfflineState != null) {
            mOfflineState.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter called during the pass
            // marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean canRetry = mCanRetry;
        Boolean isLoading = mIsLoading;
        Boolean showWebView = mShowWebView;
        FloatingButtonViewModel content = mContent;
        Boolean showOffline = mShowOffline;
        // 276 is 256 + 16 + 4, so this block runs after invalidateAll or when showWebView (0x10)
        // or canRetry (0x4) has changed. safeUnbox turns a null Boolean into false.
        long retryFlags = 276 & dirtyFlags;
        boolean canRetryValue;
        boolean showWebViewValue;
        if (retryFlags != 0L) {
            canRetryValue = ViewDataBinding.safeUnbox(canRetry);
            showWebViewValue = ViewDataBinding.safeUnbox(showWebView);
        } else {
            canRetryValue = false;
            showWebViewValue = false;
        }

        // 264 is 256 + 8: the invalidate bit plus isLoading.
        long loadingFlags = 264 & dirtyFlags;
        boolean isLoadingValue = loadingFlags != 0L ? ViewDataBinding.safeUnbox(isLoading) : false;

        // 320 is 256 + 64: the invalidate bit plus content.
        long contentFlags = 320 & dirtyFlags;
        String buttonText;
        String buttonColor;
        String buttonTextColor;
        String backgroundColor;
        String title;
        String titleColor;
        String subtitle;
        String subtitleColor;
        Integer titleSize;
        Integer subtitleSize;
        boolean hasTitle;
        boolean hasSubtitle;
        // When content is null, every footer value stays null and both flags stay false. The
        // content block below still runs if contentFlags is non-zero, so a null content clears the
        // footer text and colors.
        if (contentFlags != 0L && content != null) {
            buttonText = content.getFloatingButtonText();
            subtitle = content.getFloatingSubprintText();
            buttonTextColor = content.getFloatingCtaColor();
            title = content.getFloatingTopSubprintText();
            // Any non-empty string counts. For example, "Hi" has length 2, which gives true, while
            // "" gives false.
            hasTitle = title.length() > 0;
            subtitleColor = content.getFloatingSubprintColor();
            titleSize = content.getFloatingTopSubprintSize();
            Context context = mRoot.getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            String color = content.getFloatingButtonColor();
            // A blank button color falls back to the default red
            buttonColor = StringsKt.isBlank(color)
                    ? ColorUtils.toHexString(ContextCompat.getColor(context, co.sylavik.app.R.color.lipstick_red))
                    : color;
            // hasSubtitle applies the same non-empty rule, reading the subtitle text from content
            // again.
            hasSubtitle = content.getFloatingSubprintText().length() > 0;
            titleColor = content.getFloatingTopSubprintColor();
            subtitleSize = content.getFloatingSubprintSize();
            backgroundColor = content.getFloatingBackgroundColor();
        } else {
            backgroundColor = null;
            buttonTextColor = null;
            buttonText = null;
            title = null;
            buttonColor = null;
            subtitleSize = null;
            titleColor = null;
            titleSize = null;
            subtitle = null;
            subtitleColor = null;
            hasTitle = false;
            hasSubtitle = false;
        }

        // 384 is 256 + 128: the invalidate bit plus showOffline.
        long offlineFlags = dirtyFlags & 384L;
        boolean showOfflineValue = offlineFlags != 0L ? ViewDataBinding.safeUnbox(showOffline) : false;

        // Only a true value acts: the spinner becomes invisible and the offline view fades from
        // alpha 0 to 1 after 300 ms. A false value leaves both views as they were.
        if (offlineFlags != 0L) {
            View container = mContainer;
            Intrinsics.checkNotNullParameter(container, "<this>");
            if (showOfflineValue) {
                View spinner = container.findViewById(co.sylavik.app.R.id.spinnerProgress);
                // Kotlin's null checks throw if either view is missing under the container.
                Intrinsics.checkNotNull(spinner);
                View offline = container.findViewById(co.sylavik.app.R.id.offline);
                Intrinsics.checkNotNull(offline);
                spinner.setVisibility(View.INVISIBLE);
                offline.setAlpha(0.0F);
                offline.setVisibility(View.VISIBLE);
                ViewPropertyAnimator animator = offline.animate();
                animator.setStartDelay(300L);
                animator.alpha(1.0F);
                animator.start();
            }
        }

        // This runs after the offline block. So when one pass sees both showOffline and isLoading
        // true, as after invalidateAll, the offline view ends up GONE and the spinner VISIBLE. A
        // false isLoading changes nothing.
        if (loadingFlags != 0L) {
            View container = mContainer;
            Intrinsics.checkNotNullParameter(container, "<this>");
            View offline = container.findViewById(co.sylavik.app.R.id.offline);
            Intrinsics.checkNotNull(offline);
            View spinner = container.findViewById(co.sylavik.app.R.id.spinnerProgress);
            Intrinsics.checkNotNull(spinner);
            if (isLoadingValue) {
                offline.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
            }
        }

        // A reload needs both values true in the same pass. For example, setCanRetry(true) sets
        // 0x4, and 0x4 & 276 is non-zero, so with showWebView already true WebViewUtils.reload is
        // called. Any later pass carrying 0x4, 0x10 or 256 while both stay true reloads again.
        if (retryFlags != 0L) {
            View container = mContainer;
            Intrinsics.checkNotNullParameter(container, "<this>");
            View webViewView = container.findViewById(co.sylavik.app.R.id.webView);
            Intrinsics.checkNotNull(webViewView);
            WebView webView = (WebView) webViewView;
            if (showWebViewValue && canRetryValue) {
                WebViewUtils.reload(webView);
            }
        }

        // Styles the button text and colors, then the footer background, then the title and
        // subtitle text, focusable state, size and color. The third argument of each
        // setTextColorHex is built from a per-view color resource.
        if (contentFlags != 0L) {
            ImageLoaderKt.setText(mButton, buttonText);
            StyleUtils.setBackgroundColorHex(mButton, buttonColor);
            Button button = mButton;
            StyleUtils.setTextColorHex(button, buttonTextColor, ViewDataBinding.n(co.sylavik.app.R.color.white_90pc, button));
            StyleUtils.setBackgroundColorHex(mFooter, backgroundColor);
            ImageLoaderKt.setText(mTitleView, title);
            ViewBindingsKt.setFocusableState(mTitleView, hasTitle);
            StyleUtils.setTextSizeSp(mTitleView, titleSize);
            TextView titleView = mTitleView;
            StyleUtils.setTextColorHex(titleView, titleColor, ViewDataBinding.n(co.sylavik.app.R.color.lipstick_red, titleView));
            ImageLoaderKt.setText(mSubtitleView, subtitle);
            ViewBindingsKt.setFocusableState(mSubtitleView, hasSubtitle);
            StyleUtils.setTextSizeSp(mSubtitleView, subtitleSize);
            TextView subtitleView = mSubtitleView;
            StyleUtils.setTextColorHex(subtitleView, subtitleColor, ViewDataBinding.n(co.sylavik.app.R.color.brownish_grey_six, subtitleView));
        }

        // The included bindings flush in the same pass, after this binding's own views.
        mOfflineState.executePendingBindings();
        mCloseButton.executePendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is the one bit that all four masks share, so the next pass runs every block.
            mDirtyFlags = 256L;
        }

        mOfflineState.invalidateAll();
        mCloseButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (mOfflineState.hasPendingBindings()) {
            return true;
        } else {
            // Pending work in either included binding counts as pending here too.
            return mCloseButton.hasPendingBindings();
        }
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Local field 0 or 1 with field id 0 sets bit 1 or 2 and returns true. Any other
        // combination returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 1L;
                    }

                    changed = true;
                }

                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 2L;
                    }

                    changed = true;
                }

                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so both included bindings observe the same lifecycle.
        mOfflineState.setLifecycleOwner(lifecycleOwner);
        mCloseButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false.
        if (26 == variableId) {
            setCanRetry((Boolean) variable);
        }
        else if (34 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (32 == variableId) {
            setShowWebView((Boolean) variable);
        }
        else if (48 == variableId) {
            // Accepted, but not bound to any view
            String title = (String) variable;
        }
        else if (72 == variableId) {
            setContent((FloatingButtonViewModel) variable);
        }
        else if (30 == variableId) {
            setShowOffline((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCanRetry(Boolean CanRetry) {
        this.mCanRetry = CanRetry;
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // observers of its id, then schedule a rebind. Bit 0x4 feeds only the retry mask 276.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public final void setShowOffline(Boolean ShowOffline) {
        this.mShowOffline = ShowOffline;
        synchronized(this) {
            // 0x80 appears only in the offline mask 384.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public final void setShowWebView(Boolean ShowWebView) {
        this.mShowWebView = ShowWebView;
        synchronized(this) {
            // 0x10 is part of the retry mask, so changing showWebView alone can trigger a reload.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setIsLoading(Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // 0x8 appears only in the loading mask 264.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public final void setContent(FloatingButtonViewModel Content) {
        this.mContent = Content;
        synchronized(this) {
            // 0x40 appears only in the content mask 320, so the footer restyles without rerunning
            // the offline, loading or retry blocks.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
