/*
 * Binds a title, a subtitle and an allCaps flag to two TextViews in a layout with two roots. The
 * title goes into subTitleView and the subtitle into textView11, whose focus state follows whether
 * the subtitle has text. Each setter stores its value and sets one bit, and j() swaps the flags
 * out and refreshes only the views whose bits are set.
 */
package app.binding2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.longclick.ViewBindingsKt;
import app.ui.views.bridge.ImageLoaderKt;

public final class TitleSubtitleBinding extends TitleSubtitleBindingBase {
    public long dirtyFlags = -1;


    public TitleSubtitleBinding(final androidx.databinding.f_2 bindingComponent, final View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.F(bindingComponent, roots, 2, null));
    }

    private TitleSubtitleBinding(final androidx.databinding.f_2 bindingComponent, final View[] roots, final Object[] bindings) {
        super(bindingComponent, roots[0],
                (TextView) bindings[1],
                (TextView) bindings[0]);

        this.subTitleView.setTag(null);
        this.textView11.setTag(null);
        L(roots);
        s();
    }

    @Override
    public final boolean G(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean R(final int variableId, final Object variable) {
        // Variable ids 49, 50 and 55 go to setAllCaps, setTitle and setSubtitle. Others return
        // false.
        boolean variableSet = true;
        if (49 == variableId) {
            setAllCaps((Boolean) variable);
        } else if (50 == variableId) {
            setTitle((String) variable);
        } else if (55 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAllCaps(final Boolean allCaps) {
        this.allCaps = allCaps;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        h(49);
        I();
    }

    @Override
    public final void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        h(50);
        I();
    }

    @Override
    public final void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        h(55);
        I();
    }

    @Override
    public final void j() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final Boolean allCaps = this.allCaps;
        final String title = this.title;
        final String subtitle = this.subtitle;

        // Each mask pairs one setter bit with 0x8 from s(): 0x9 for allCaps, 0xa for the title and
        // 0xc for the subtitle. Example: after only setTitle the flags are 0x2, so only the title
        // text is rewritten.
        final long allCapsDirty = dirtyFlags & 0x9L;
        boolean hasSubtitle = false;
        // Computed only when an allCaps bit is set. Otherwise it stays false and is not applied.
        final boolean androidxDatabindingViewDataBindingSofJUnboxBoolean4 = allCapsDirty != 0 ? ViewDataBinding.J(allCaps) : false;
        final long titleDirty = dirtyFlags & 0xaL;
        final long subtitleDirty = dirtyFlags & 0xcL;
        if (subtitleDirty != 0) {
            // TextUtils.isEmpty is true for both null and "", so either gives hasSubtitle false
            // and a false focus state on textView11.
            hasSubtitle = !TextUtils.isEmpty(subtitle);
        }
        if (titleDirty != 0) {
            ImageLoaderKt.setText(this.subTitleView, title);
        }
        // Applied only when ViewDataBinding.s is at least 14.
        if (allCapsDirty != 0 && ViewDataBinding.s >= 14) {
            this.subTitleView.setAllCaps(androidxDatabindingViewDataBindingSofJUnboxBoolean4);
        }
        if (subtitleDirty != 0) {
            ImageLoaderKt.setText(this.textView11, subtitle);
            ViewBindingsKt.setFocusableState(this.textView11, hasSubtitle);
        }
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void s() {
        synchronized (this) {
            // 8 (0x8) is the bit shared by all three masks, so the next j() rewrites every view.
            this.dirtyFlags = 8L;
        }
        I();
    }

}
