/*
 * Binds a CoachingState to the coaching screen's views: theme colours and tint, focus state of the
 * action and floating views, the header model, and the floating button and two subprint texts
 * taken from the state's CoachingConfig. Setters and change callbacks only OR bits into dirtyFlags
 * under a lock. j() later swaps the flags out and refreshes only the views whose masks overlap
 * them. The included toolbar binding gets the lifecycle owner, the pending check, s() and a k()
 * call on every pass. The two ClickListeners carry source ids 1 and 2, which onClick sends to the
 * state's CoachingActions.
 */
package app.binding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.coaching.CoachingActions;
import app.coaching.CoachingColors;
import app.coaching.CoachingState;
import app.coaching.HeaderViewModel;
import app.dispatch2.ClickListener;
import app.ui.longclick.ViewBindingsKt;
import app.ui.style.StyleUtils;
import app.ui.views.bridge.ImageLoaderKt;
import app.util.BindingConditions;
import co.sylavik.app.ui.screen.coaching.audio.views.CoachingHeaderView;
import co.sylavik.app.ui.views.LockableScrollView;
import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.enums.DailyCoachingType;

public final class CoachingBinding extends CoachingBindingBase implements ClickListener.ClickHandler {
    /**
     * Sixteen slots in all: slot 1 includes the toolbar_actionbar layout mapped to slot 11, the
     * slot the constructor casts to ToolbarActionbarBinding.
     */
    public static final ViewDataBinding.g_2 includes;
    /**
     * Puts four view ids into slots 12 to 15, which the constructor casts to the auto-play
     * background, the auto-play ComposeView, the scroll view and the web view.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Within this class, bits 0x1 to 0x20 come from the change callbacks and setViewState, and
     * 0x40 only from s(). j() adds higher bits to its local copy only. The constructor's s() call
     * replaces the -1 start value with 64.
     */
    public long dirtyFlags = -1;

    /**
     * Slots 10, 5, 6 and 8 have no base-class field: subprint text, icon tinted with textColor,
     * text coloured with textColor, and top subprint text.
     */
    public final TextView mboundView10;
    public final ImageView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView8;
    /**
     * Source id 1 is put on actionContainer and routed by onClick to onActionClick. The second
     * listener, id 2, goes on floatingButton and to onFloatingButtonClick.
     */
    public final ClickListener mlistener_firstClickListener;
    public final ClickListener mlistener_secondClickListener;

    static {
        includes = new ViewDataBinding.g_2(16);
        final String[] includeArray = new String[] {"toolbar_actionbar"};
        final int[] resources = new int[] {co.sylavik.app.R.layout.toolbar_actionbar};
        includes.a(1, new int[] {11}, resources, includeArray);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(co.sylavik.app.R.id.scrollView, 12);
        viewsWithIds.put(co.sylavik.app.R.id.webView, 13);
        viewsWithIds.put(co.sylavik.app.R.id.autoPlayBackground, 14);
        viewsWithIds.put(co.sylavik.app.R.id.autoPlayView, 15);
    }

    public CoachingBinding(final androidx.databinding.f_2 bindingComponent, final View root) {
        // The private constructor indexes the array returned by E using the slot numbers set up in
        // the static tables.
        this(bindingComponent, root, ViewDataBinding.E(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private CoachingBinding(final androidx.databinding.f_2 bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (FrameLayout) bindings[14],
                (ComposeView) bindings[15],
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[4],
                (CoachingHeaderView) bindings[2],
                (Button) bindings[9],
                (FrameLayout) bindings[7],
                (ConstraintLayout) bindings[0],
                (LockableScrollView) bindings[12],
                (ToolbarActionbarBinding) bindings[11],
                (FrameLayout) bindings[1],
                (WebView) bindings[13]);

        this.actionBackgroundView.setTag(null);
        this.actionContainer.setTag(null);
        this.header.setTag(null);
        this.floatingButton.setTag(null);
        this.floatingContainer.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.contentLayout.setTag(null);
        final ViewDataBinding binding = this.toolbar;
        if (binding != null) {
            binding.o = this;
        }
        this.subtitleView.setTag(null);
        root.setTag(co.sylavik.app.R.id.dataBinding, this);

        // Created before s(), so they exist when the next j() pass sees bit 0x40 and attaches
        // them.
        this.mlistener_firstClickListener = new ClickListener(this, 1);
        this.mlistener_secondClickListener = new ClickListener(this, 2);
        // Sets dirtyFlags to 64, so the first j() runs every block gated by the low bits.
        s();
    }

    @Override
    public final void K(final androidx.lifecycle.s_2 lifecycleOwner) {
        super.K(lifecycleOwner);
        this.toolbar.K(lifecycleOwner);
    }

    @Override
    public final boolean R(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 72 is accepted. Any other id returns false and changes nothing.
        if (72 == variableId) {
            setViewState((CoachingState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean G(final int localFieldId, final int fieldId, final Object object) {
        boolean changed = false;
        // Id 1 matches X(1, header) in j() and id 2 matches X(2, viewState) in setViewState.
        // Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarActionbarBinding) object, fieldId);
            case 1:
                return onChangeHeader((HeaderViewModel) object, fieldId);
            case 2:
                return onChangeViewState((CoachingState) object, fieldId);
        }
        return changed;
    }

    /**
     * Only field id 0 counts, setting bit 0x1, which makes o() report pending work.
     */
    private boolean onChangeToolbar(final ToolbarActionbarBinding javaLangObjectNull, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 passes the 0x7e gate and the header mask 0x46, so only the header view model is set
     * again.
     */
    private boolean onChangeHeader(final HeaderViewModel headerViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each field id sets its own bit so that j() redoes only what depends on it. 59 (0x8) drives
     * the action focus state. 11 (0x10) drives the config texts, sizes and colours. 60 (0x20)
     * drives the floating container focus. 0 (0x4) covers every state-driven block. Other ids are
     * ignored.
     */
    private boolean onChangeViewState(final CoachingState localViewState, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewState(final CoachingState viewState) {
        // Passes local id 2, the id G routes to onChangeViewState. Bit 0x4 then marks every
        // state-dependent block, and h gets 72, the id R accepts.
        X(2, viewState);

        this.coachingState = viewState;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        h(72);
        I();
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // The state is read at click time. A click with no state or null actions does nothing, and
        // ids other than 1 and 2 are ignored.
        final CoachingState coachingState = this.coachingState;
        final CoachingActions presenter;
        switch (sourceId) {
            case 1:
                if (coachingState != null) {
                    presenter = coachingState.actions;
                    if (presenter != null) {
                        presenter.onActionClick();
                    }
                }
                break;
            case 2:
                if (coachingState != null) {
                    presenter = coachingState.actions;
                    if (presenter != null) {
                        presenter.onFloatingButtonClick();
                    }
                }
        }
    }

    @Override
    public final void j() {
        // Copying and clearing under the lock means bits set while this pass runs are kept for the
        // next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final CoachingState viewState = this.coachingState;
        int actionBackgroundTint = 0;
        Integer subprintSize;
        Integer topSubprintSize;
        boolean hasSubprintText;
        boolean darkMorning;
        HeaderViewModel header;
        boolean showActions;
        String topSubprintText;
        String buttonColor;
        boolean showFloatingButton;
        boolean hasTopSubprintText;
        String ctaColor;
        CoachingConfig coachingConfig;
        String floatingButtonText;
        String subprintText;
        boolean nightly;
        int backgroundColor;
        int textColor;
        boolean hasTopSubprintSize;
        boolean hasSubprintSize;
        boolean isDark;
        boolean darkNotNightly;
        int subtitleBackgroundColor;
        // 0x7e spans bits 0x2 to 0x40. With none of them set, every value keeps its default.
        if ((dirtyFlags & 0x7eL) != 0) {
            // 0x44 (a new state or s()) recomputes isDark and the three colours. A null state or
            // null colours gives false and 0.
            final long themeFlags = dirtyFlags & 0x44L;
            if (themeFlags != 0) {
                CoachingColors colors;
                if (viewState != null) {
                    isDark = viewState.isDark;
                    colors = viewState.colors;
                } else {
                    isDark = false;
                    colors = null;
                }
                if (themeFlags != 0) {
                    dirtyFlags |= isDark ? 0x100000L : 0x80000L;
                }
                if (colors != null) {
                    subtitleBackgroundColor = colors.subtitleBackgroundColor;
                    backgroundColor = colors.backgroundColor;
                    textColor = colors.textColor;
                } else {
                    subtitleBackgroundColor = 0;
                    textColor = 0;
                    backgroundColor = 0;
                }
            } else {
                isDark = false;
                subtitleBackgroundColor = 0;
                textColor = 0;
                backgroundColor = 0;
            }
            // Follows showActions when 0x4, 0x8 or 0x40 is set. A null state gives false.
            showActions = (dirtyFlags & 0x4cL) != 0 && viewState != null ? viewState.showActions : false;
            // 0x54 (a new state, field id 11, or s()) recomputes everything taken from the type
            // and the CoachingConfig.
            final long configFlags = dirtyFlags & 0x54L;
            if (configFlags != 0) {
                DailyCoachingType type;
                boolean dark;
                if (viewState != null) {
                    type = viewState.type;
                    nightly = type == DailyCoachingType.NIGHTLY;
                    dark = viewState.isDark;
                    coachingConfig = viewState.coachingConfig;
                } else {
                    dark = false;
                    nightly = false;
                    coachingConfig = null;
                    type = null;
                }
                final boolean notNightly = !nightly;
                final boolean morning = type == DailyCoachingType.MORNING;
                if (coachingConfig != null) {
                    hasTopSubprintText = coachingConfig.hasTopSubprintText();
                    subprintText = coachingConfig.getSubprintText();
                    topSubprintText = coachingConfig.getTopSubprintText();
                    buttonColor = coachingConfig.getButtonColor();
                    subprintSize = coachingConfig.getSubprintSize();
                    topSubprintSize = coachingConfig.getTopSubprintSize();
                    hasSubprintText = coachingConfig.hasSubprintText();
                    floatingButtonText = coachingConfig.getFloatingButtonText();
                    ctaColor = coachingConfig.getCtaColor();
                } else {
                    hasTopSubprintText = false;
                    hasSubprintText = false;
                    subprintText = null;
                    topSubprintText = null;
                    buttonColor = null;
                    subprintSize = null;
                    topSubprintSize = null;
                    floatingButtonText = null;
                    ctaColor = null;
                }
                // darkNotNightly later replaces the floating background and subprint colours with
                // fixed strings. darkMorning replaces the top subprint colour.
                darkNotNightly = BindingConditions.combine(dark, notNightly);
                darkMorning = BindingConditions.combine(dark, morning);
                // Null becomes 0 and 0 counts as no size, so a config size of 0 gets the same
                // default as a missing one.
                final int subprintSizeValue = subprintSize == null ? 0 : subprintSize.intValue();
                final int topSubprintSizeValue = topSubprintSize == null ? 0 : topSubprintSize.intValue();
                if (configFlags != 0) {
                    // When darkNotNightly is false, bits 0x80 and 0x8000 let getBackgroundColor
                    // and getSubprintColor run below. When it is true, 0x100 and 0x10000 are set
                    // instead, and those getters are skipped because fixed strings take their
                    // place.
                    if (darkNotNightly) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x10000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    // Bit 0x800 lets getTopSubprintColor run only when darkMorning is false.
                    if (darkMorning) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                hasSubprintSize = subprintSizeValue != 0;
                hasTopSubprintSize = topSubprintSizeValue != 0;
                if ((dirtyFlags & 0x54L) != 0) {
                    dirtyFlags |= hasSubprintSize ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    dirtyFlags |= hasTopSubprintSize ? 0x4000L : 0x2000L;
                }
            } else {
                darkMorning = false;
                darkNotNightly = false;
                hasSubprintSize = false;
                hasTopSubprintSize = false;
                nightly = false;
                hasTopSubprintText = false;
                hasSubprintText = false;
                coachingConfig = null;
                subprintText = null;
                topSubprintText = null;
                buttonColor = null;
                subprintSize = null;
                topSubprintSize = null;
                floatingButtonText = null;
                ctaColor = null;
            }
            if ((dirtyFlags & 0x64L) != 0 && viewState != null) {
                showFloatingButton = viewState.showFloatingButton;
            } else {
                showFloatingButton = false;
            }
            // 0x46 also covers header changes. The state's header goes to X under local id 1, the
            // id G routes to onChangeHeader.
            if ((dirtyFlags & 0x46L) != 0) {
                if (viewState != null) {
                    header = viewState.header;
                } else {
                    header = null;
                }
                X(1, header);
            } else {
                header = null;
            }
        } else {
            showActions = false;
            subtitleBackgroundColor = 0;
            darkNotNightly = false;
            isDark = false;
            hasSubprintSize = false;
            hasTopSubprintSize = false;
            textColor = 0;
            backgroundColor = 0;
            nightly = false;
            darkMorning = false;
            showFloatingButton = false;
            hasTopSubprintText = false;
            hasSubprintText = false;
            header = null;
            floatingButtonText = null;
            coachingConfig = null;
            ctaColor = null;
            buttonColor = null;
            topSubprintText = null;
            subprintSize = null;
            topSubprintSize = null;
            subprintText = null;
        }
        Integer subprintTextSize;
        Integer topSubprintTextSize;
        // Example: a top subprint size of 18 stays 18, and null or 0 gives 14. The subprint falls
        // back to 12 the same way. A true has-size flag implies a non-null Integer, so the
        // unboxing cannot throw.
        if ((dirtyFlags & 0x54L) != 0) {
            topSubprintTextSize = hasTopSubprintSize ? topSubprintSize.intValue() : 14;
            subprintTextSize = hasSubprintSize ? subprintSize.intValue() : 12;
        } else {
            subprintTextSize = null;
            topSubprintTextSize = null;
        }
        final String subprintColor = (dirtyFlags & 0x8000L) != 0 && coachingConfig != null ? coachingConfig.getSubprintColor() : null;
        // 0x44 is a subset of 0x54, so nightly was recomputed from the type in this same pass.
        // Example: a light theme with a MORNING type gets white, and a light theme with a NIGHTLY
        // type gets black_three.
        final long themeDirty = dirtyFlags & 0x44L;
        if (themeDirty != 0) {
            // a dark theme gets the same tint as the nightly type
            if (isDark) {
                nightly = true;
            }
            if (themeDirty != 0) {
                dirtyFlags |= nightly ? 0x400L : 0x200L;
            }
            actionBackgroundTint = ViewDataBinding.n(nightly ? co.sylavik.app.R.color.black_three : co.sylavik.app.R.color.white, this.actionBackgroundView);
        }
        // Read only when bit 0x80 is set, meaning darkNotNightly was false in this pass. Otherwise
        // it is null until replaced below.
        String floatingBackgroundColor = (dirtyFlags & 0x80L) != 0 && coachingConfig != null ? coachingConfig.getBackgroundColor() : null;
        final String topSubprintColor = (dirtyFlags & 0x800L) != 0 && coachingConfig != null ? coachingConfig.getTopSubprintColor() : null;
        final long configDirty = dirtyFlags & 0x54L;
        String topSubprintTextColor;
        String subprintTextColor;
        // Example: when darkNotNightly is true, the floating background becomes #272727 and the
        // subprint colour #b2b2b2. When darkMorning is true, the top subprint gets #e86666.
        // Otherwise the config colours read above are used.
        if (configDirty != 0) {
            if (darkNotNightly) {
                floatingBackgroundColor = "#272727";
            }
            topSubprintTextColor = darkMorning ? "#e86666" : topSubprintColor;
            subprintTextColor = darkNotNightly ? "#b2b2b2" : subprintColor;
        } else {
            subprintTextColor = null;
            topSubprintTextColor = null;
            floatingBackgroundColor = null;
        }
        // The two tint lists are applied only when ViewDataBinding.s is at least 21. The
        // backgrounds and text colour are set either way.
        if ((dirtyFlags & 0x44L) != 0) {
            if (ViewDataBinding.s >= 21) {
                this.actionBackgroundView.setBackgroundTintList(ColorStateList.valueOf(actionBackgroundTint));
                this.mboundView5.setImageTintList(ColorStateList.valueOf(textColor));
            }
            this.actionContainer.setBackground(StyleUtils.colorDrawable(backgroundColor));
            this.mboundView6.setTextColor(textColor);
            this.contentLayout.setBackground(StyleUtils.colorDrawable(backgroundColor));
            this.subtitleView.setBackground(StyleUtils.colorDrawable(subtitleBackgroundColor));
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            ViewBindingsKt.setFocusableState(this.actionBackgroundView, showActions);
            ViewBindingsKt.setFocusableState(this.actionContainer, showActions);
        }
        // Bit 0x40 comes only from s(), so the listeners are attached once per full invalidation
        // and not on every state change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionContainer.setOnClickListener(this.mlistener_firstClickListener);
            this.floatingButton.setOnClickListener(this.mlistener_secondClickListener);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.header.setViewModel(header);
        }
        // Each text colour call passes a fallback that n() takes from a colour resource: white,
        // brownish_grey_six or coaching_default. The focus state of each subprint view follows
        // whether the config has that text.
        if (configDirty != 0) {
            // A config without a button text keeps the layout's word.
            if (floatingButtonText != null) {
                ImageLoaderKt.setText(this.floatingButton, floatingButtonText);
            }
            StyleUtils.setBackgroundColorHex(this.floatingButton, buttonColor);
            final Button button = this.floatingButton;
            StyleUtils.setTextColorHex(button, ctaColor, ViewDataBinding.n(co.sylavik.app.R.color.white, button));
            StyleUtils.setBackgroundColorHex(this.floatingContainer, floatingBackgroundColor);
            ImageLoaderKt.setText(this.mboundView10, subprintText);
            ViewBindingsKt.setFocusableState(this.mboundView10, hasSubprintText);
            StyleUtils.setTextSizeSp(this.mboundView10, subprintTextSize);
            final TextView subprintView = this.mboundView10;
            StyleUtils.setTextColorHex(subprintView, subprintTextColor, ViewDataBinding.n(co.sylavik.app.R.color.brownish_grey_six, subprintView));
            ImageLoaderKt.setText(this.mboundView8, topSubprintText);
            ViewBindingsKt.setFocusableState(this.mboundView8, hasTopSubprintText);
            StyleUtils.setTextSizeSp(this.mboundView8, topSubprintTextSize);
            final TextView topSubprintView = this.mboundView8;
            StyleUtils.setTextColorHex(topSubprintView, topSubprintTextColor, ViewDataBinding.n(co.sylavik.app.R.color.coaching_default, topSubprintView));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingsKt.setFocusableState(this.floatingContainer, showFloatingButton);
        }
        // Called on every pass, whatever the flags.
        this.toolbar.k();
    }

    @Override
    public final boolean o() {
        // Pending if this binding has flags or the toolbar's own o() reports any.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.o()) {
            return true;
        }
        return false;
    }

    @Override
    public final void s() {
        synchronized (this) {
            // Assigned rather than ORed. 0x40 is in every mask in j(), so dropping the earlier
            // bits skips no block.
            this.dirtyFlags = 64L;
        }
        this.toolbar.s();
        I();
    }

}
