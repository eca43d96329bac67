/*
 * A dialog is built in two layers. The builder's public fields hold the button texts, colours,
 * listeners and dismissal flags that every step it makes shares. Each Step holds what the body
 * shows, and the hand-on methods copy it forward into a new Step, ending in Last. Step.create lays
 * the content out once into a Shown dialog, which records its buttons so getButton can find them.
 * Taps, show, cancel and dismiss read the builder's listeners at the moment they happen, so those
 * can still be set after the dialog is created.
 */
package app.ui.shared;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialogs: an optional header image, a title, a message or body, custom views and up to
 * three buttons (positive, negative, neutral) whose taps go to a {@link DialogButtonListener}.
 *
 * <p>The builder keeps the buttons and listeners; the steps (title, message, image, custom
 * content, ...) keep what the dialog shows and hand on to the next step; {@code create()} lays the
 * dialog out.
 */
public class AlertDialogBuilder {

    public final Context context;

    /**
     * Read in two places. Each Step copies it into its own cancelable when the step is made, and
     * layout requires both this value and the step's copy to be true.
     */
    public boolean cancelable = true;
    public boolean scrollable;
    /**
     * A button tap dismisses the dialog only when dismissOnClick, mDismissOnActionClick and
     * autoDismiss are all true. Clearing any one of them keeps the dialog open after every button.
     */
    public boolean dismissOnClick = true;
    public boolean mDismissOnActionClick = true;
    public boolean dismissButtonOnConfirm = true;
    public boolean autoDismiss = true;
    /**
     * Takes effect only when both cancelable flags are also true, because layout ANDs the three
     * together.
     */
    public boolean canceledOnTouchOutside = true;
    public String tag;
    public DialogInterface.OnShowListener onShowListener;
    public Object picasso;
    public ImageResolver resolver;
    public String dialogId;
    public String messageId;
    /**
     * Passed straight to the Shown dialog's constructor when a step creates its dialog.
     */
    public int theme;
    public Integer themeColor;
    public int textStyle;
    /**
     * Last fallback text size, in sp, for the message parts. It is used when the step sets neither
     * messageSize nor textSize, and 0 leaves the platform size.
     */
    public int textSize;
    public Typeface typeface;
    /**
     * Shown as the heading only when the step's own title is empty.
     */
    public String title;
    /**
     * toStep copies this into the step's message. layout also shows it as a final message part,
     * but only when the step has neither a message nor a body.
     */
    public String body;
    /**
     * customView and contentView are added below the step's own custom views and above the
     * buttons.
     */
    public View customView;
    public View contentView;

    /**
     * A button appears only when its text resolves to a non-empty value. neutralText has no
     * alternative fields.
     */
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    /**
     * Fallbacks for the button texts. The positive label is the first non-empty of positiveText,
     * positiveButtonText, positiveCtaTitle and positiveLabel, and the negative label follows the
     * same order.
     */
    public String positiveButtonText;
    public String negativeButtonText;
    public String positiveCtaTitle;
    public String negativeCtaTitle;
    public String positiveLabel;
    public String negativeLabel;
    /**
     * These hold colour values already resolved from resources, with 0 meaning none. A non-zero
     * text colour field wins over these, and a button with neither takes accentColor.
     */
    public int positiveColor;
    public int negativeColor;
    public int neutralColor;
    public int positiveTextColor;
    public int negativeTextColor;
    public int accentColor;

    /**
     * listener, buttonListener, dialogListener, dialogButtonListener and onAccept are each told of
     * every tap, cancel and dismissal, in that order. An object set in several of these fields is
     * told only once.
     */
    public OnNegativeClickListener listener;
    public DialogButtonListener buttonListener;
    public DialogButtonListener dialogListener;
    public DialogButtonListener dialogButtonListener;
    /**
     * positiveListener hears only the positive button and negativeListener only the negative one.
     * They run after the shared listeners and the callback and are not deduplicated against them,
     * so an object set in both places hears a tap twice.
     */
    public DialogButtonListener positiveListener;
    public DialogButtonListener negativeListener;
    public DialogButtonListener cancelListener;
    public DialogButtonListener onAccept;
    /**
     * Gets onShow and the positive and negative taps, but nothing for the neutral button, cancel
     * or dismissal.
     */
    public Callback callback;
    /**
     * On show, showListener runs first, then onShowListener, then callback.onShow.
     */
    public DialogInterface.OnShowListener showListener;
    /**
     * Runs after every shared listener's dismissal hooks. Step.setOnDismissListener writes to this
     * field, so it reaches every step of this builder.
     */
    public DialogInterface.OnDismissListener dismissListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * A resource id of 0 passes through as 0 without a lookup. So 0 stands for "no colour" in
     * every field set through here, and labels and buttons skip setTextColor for it.
     */
    private int color(int colorRes) {
        return colorRes == 0 ? 0 : context.getResources().getColor(colorRes, context.getTheme());
    }

    /**
     * Resolved when the setter runs, so the field keeps the String and not the resource id.
     */
    private String text(int textRes) {
        return context.getString(textRes);
    }

    // Buttons

    public AlertDialogBuilder setPositiveText(int textRes) {
        positiveText = text(textRes);
        return this;
    }

    public AlertDialogBuilder setPositiveText(CharSequence text) {
        positiveText = text;
        return this;
    }

    /**
     * positiveText, setPositiveButtonText, positiveButtonText, setPositiveButton, positiveButton
     * and positiveTextRes all end in setPositiveText, so every name writes the same field.
     */
    public AlertDialogBuilder positiveText(int textRes) {
        return setPositiveText(textRes);
    }

    public AlertDialogBuilder positiveText(CharSequence text) {
        return setPositiveText(text);
    }

    public AlertDialogBuilder setPositiveButtonText(int textRes) {
        return setPositiveText(textRes);
    }

    public AlertDialogBuilder positiveButtonText(int textRes) {
        return setPositiveText(textRes);
    }

    public AlertDialogBuilder setPositiveButton(int textRes) {
        return setPositiveText(textRes);
    }

    public AlertDialogBuilder setNegativeText(int textRes) {
        negativeText = text(textRes);
        return this;
    }

    public AlertDialogBuilder setNegativeText(CharSequence text) {
        negativeText = text;
        return this;
    }

    /**
     * Like the positive aliases, every negative name ends in setNegativeText.
     */
    public AlertDialogBuilder negativeText(int textRes) {
        return setNegativeText(textRes);
    }

    public AlertDialogBuilder negativeText(CharSequence text) {
        return setNegativeText(text);
    }

    public AlertDialogBuilder setNegativeButtonText(int textRes) {
        return setNegativeText(textRes);
    }

    public AlertDialogBuilder negativeButtonText(int textRes) {
        return setNegativeText(textRes);
    }

    public AlertDialogBuilder setNegativeButton(int textRes) {
        return setNegativeText(textRes);
    }

    /**
     * The neutral button is placed first, left of negative and positive. Its tap reaches only the
     * shared listeners' onNeutral.
     */
    public AlertDialogBuilder setNeutralText(int textRes) {
        neutralText = text(textRes);
        return this;
    }

    public AlertDialogBuilder setPositiveColor(int colorRes) {
        positiveColor = color(colorRes);
        return this;
    }

    public AlertDialogBuilder positiveColor(int colorRes) {
        return setPositiveColor(colorRes);
    }

    public AlertDialogBuilder setPositiveButtonColor(int colorRes) {
        return setPositiveColor(colorRes);
    }

    public AlertDialogBuilder positiveButtonColor(int colorRes) {
        return setPositiveColor(colorRes);
    }

    /**
     * Both this and positiveColor end up as the button's text colour, and this one wins when
     * non-zero.
     */
    public AlertDialogBuilder setPositiveTextColor(int colorRes) {
        positiveTextColor = color(colorRes);
        return this;
    }

    public AlertDialogBuilder setNegativeColor(int colorRes) {
        negativeColor = color(colorRes);
        return this;
    }

    public AlertDialogBuilder negativeColor(int colorRes) {
        return setNegativeColor(colorRes);
    }

    public AlertDialogBuilder setNegativeButtonColor(int colorRes) {
        return setNegativeColor(colorRes);
    }

    public AlertDialogBuilder negativeButtonColor(int colorRes) {
        return setNegativeColor(colorRes);
    }

    public AlertDialogBuilder setNegativeTextColor(int colorRes) {
        negativeTextColor = color(colorRes);
        return this;
    }

    /** The accent colour tints every button that has no colour of its own. */
    public AlertDialogBuilder setAccentColor(int colorRes) {
        accentColor = color(colorRes);
        return this;
    }

    /**
     * An alias of setAccentColor.
     */
    public AlertDialogBuilder setColor(int colorRes) {
        return setAccentColor(colorRes);
    }

    public AlertDialogBuilder positiveButton(int textRes) {
        return setPositiveText(textRes);
    }

    public AlertDialogBuilder negativeButton(int textRes) {
        return setNegativeText(textRes);
    }

    public AlertDialogBuilder positiveTextRes(int textRes) {
        return setPositiveText(textRes);
    }

    public AlertDialogBuilder negativeTextRes(int textRes) {
        return setNegativeText(textRes);
    }

    public AlertDialogBuilder positiveColorRes(int colorRes) {
        return setPositiveColor(colorRes);
    }

    public AlertDialogBuilder negativeColorRes(int colorRes) {
        return setNegativeColor(colorRes);
    }

    /**
     * Returns the resolved colour value, not the resource id.
     */
    public int getPositiveButtonColor() {
        return positiveColor;
    }

    public int getNegativeButtonColor() {
        return negativeColor;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * A step made before this call still checks this field at layout. Worked example: with
     * setCancelable(false) called after a step is made, layout ANDs in false and the dialog can't
     * be cancelled. A step made while this was false stays uncancellable even after
     * setCancelable(true).
     */
    public AlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        return this;
    }

    /**
     * Its textRes sets the title rather than the text, because of the TitleStep override.
     */
    public TitleBuilder titleBuilder() {
        return new TitleBuilder(this);
    }

    /**
     * Stored in the first shared listener field, so its hooks run before those of the other shared
     * listeners.
     */
    public AlertDialogBuilder setListener(DialogButtonListener listener) {
        this.listener = listener;
        return this;
    }

    // Direct builds, without a step

    public Step title(int textRes) {
        // Each call starts a fresh step. Calling title on the builder twice gives two separate
        // steps, and only the returned step carries the title.
        Step step = new Step(this);
        step.title = text(textRes);
        return step;
    }

    public Step setTitle(int textRes) {
        return title(textRes);
    }

    public Step setTitle(CharSequence text) {
        Step step = new Step(this);
        step.title = text;
        return step;
    }

    /**
     * The colour is resolved through the builder's color helper, so resource id 0 leaves the title
     * uncoloured.
     */
    public Step setTitleColor(int colorRes) {
        Step step = new Step(this);
        step.setTitleColor(colorRes);
        return step;
    }

    public Step titleColor(int colorRes) {
        return setTitleColor(colorRes);
    }

    /**
     * Carries only the builder's title, as the step title, and its body, as the step message.
     * Settings made on other steps are not carried.
     */
    public Step toStep() {
        Step step = new Step(this);
        step.title = title;
        step.message = body;
        return step;
    }

    /**
     * Every call makes a new Step and so lays out a new dialog. To keep one dialog, hold the step
     * and call its create instead.
     */
    public androidx.appcompat.app.d_2 build() {
        return toStep().create();
    }

    public androidx.appcompat.app.d_2 create() {
        return build();
    }

    /** Turns an image key into the drawable that the header shows. */
    public interface ImageResolver {
        Drawable resolve(String key);
    }

    // Listeners

    /** Told when the dialog is shown. */
    public interface Callback {
        /**
         * Every method has a default, so an implementation overrides only what it needs.
         */
        default void onShow(DialogInterface dialog) {
        }

        default void onPositiveClick(DialogInterface dialog) {
        }

        default void onNegativeClick(DialogInterface dialog) {
        }
    }

    /**
     * Gets the button taps. A subclass overrides the methods it needs; the dialog calls every
     * name a tap goes by, and the ones left alone do nothing.
     */
    public static class OnNegativeClickListener {
        public void onPositive(DialogInterface dialog) {
        }

        public void onPositive() {
        }

        public void onPositiveClick(DialogInterface dialog) {
        }

        public void onPositiveButtonClicked(DialogInterface dialog) {
        }

        public void onConfirm(DialogInterface dialog) {
        }

        public void onRetry(DialogInterface dialog) {
        }

        public void onDelete(DialogInterface dialog) {
        }

        public void onClick(DialogInterface dialog) {
        }

        public void onNegative(DialogInterface dialog) {
        }

        public void onNegativeClick(DialogInterface dialog) {
        }

        public void onNeutral(DialogInterface dialog) {
        }

        public void onCancel(DialogInterface dialog) {
        }

        public void onDismiss(DialogInterface dialog) {
        }

        public void onDismiss() {
        }

        public void onClosed() {
        }

        /** The dialog was cancelled (see DialogCancelHandler). */
        public void onButtonClick() {
        }

        /**
         * A positive tap runs all eight positive hooks in this order. An object that overrides two
         * of them, say onPositive and onConfirm, does both pieces of work for one tap.
         */
        final void positive(DialogInterface dialog) {
            onPositive(dialog);
            onPositive();
            onPositiveClick(dialog);
            onPositiveButtonClicked(dialog);
            onConfirm(dialog);
            onRetry(dialog);
            onDelete(dialog);
            onClick(dialog);
        }

        /**
         * A negative tap runs these two hooks. A neutral tap calls only onNeutral and a cancel
         * only onCancel, both straight from Step.
         */
        final void negative(DialogInterface dialog) {
            onNegative(dialog);
            onNegativeClick(dialog);
        }

        /**
         * Runs on every dismissal, including a button's auto-dismiss and, since a platform cancel
         * also dismisses, after onCancel.
         */
        final void dismissed(DialogInterface dialog) {
            onDismiss(dialog);
            onDismiss();
            onClosed();
        }
    }

    /**
     * DialogButtonListener, ButtonListener and OnButtonClickListener add nothing. They give the
     * same hooks under other type names.
     */
    public static class DialogButtonListener extends OnNegativeClickListener {
    }

    public static class ButtonListener extends DialogButtonListener {
    }

    public static class OnButtonClickListener extends DialogButtonListener {
    }

    /**
     * The list is rebuilt for each event, so listener fields changed after create are still seen.
     * Nulls are skipped and duplicates are dropped through contains. Worked example: with listener
     * and onAccept set to the same object, the list has one entry and its hooks run once.
     */
    private List<OnNegativeClickListener> listeners() {
        List<OnNegativeClickListener> all = new ArrayList<>();
        for (OnNegativeClickListener l : new OnNegativeClickListener[]{listener, buttonListener, dialogListener,
                dialogButtonListener, onAccept}) {
            if (l != null && !all.contains(l)) {
                all.add(l);
            }
        }
        return all;
    }

    // Steps

    /**
     * What the dialog shows. Each named step below is this same step under the name its callers
     * use; the step methods hand on to a new step with what was set so far.
     */
    public class Step {
        /**
         * The header image is the first of imageRes (when non-null), imageResId (when non-zero)
         * and iconRes.
         */
        public Integer imageRes;
        public int imageResId;
        public int iconRes;
        public int placeholderResId;
        public Drawable placeholder;
        public String imageUrl;
        public Object imageTask;
        public CharSequence title;
        public int titleColor;
        public int titleSize;
        /**
         * Not read by layout, which sizes the title in sp through label.
         */
        public int titleSizeUnit = TypedValue.COMPLEX_UNIT_SP;
        /** The title's own gravity; null keeps the shared gravity. */
        public Integer titleGravity;
        public CharSequence subtitle;
        public int subtitleColor;
        public int subtitleSize;
        public CharSequence message;
        public CharSequence description;
        public CharSequence body;
        public int bodyMarginTop;
        public CharSequence text;
        public CharSequence confirmationMessage;
        public CharSequence contentText;
        public Typeface titleTypeface;
        /** At most this many lines of title; 0 leaves the title unlimited. */
        public int titleMaxLines;
        public int titleLineSpacing;
        public int messageSize;
        public int messageLineSpacing;
        public int messageColor;
        public Typeface messageTypeface;
        /** At most this many lines of each message part; 0 leaves them unlimited. */
        public int contentMaxLines;
        public int textColor;
        public int textSize;
        /**
         * Shared by the title and every message part, and used as the default for addText.
         * titleGravity overrides it for the title only.
         */
        public int gravity = Gravity.START;
        public int textStyle;
        public Typeface typeface;
        /**
         * Empty leaves the root without a background colour of its own.
         */
        public java.util.Optional<Integer> backgroundColor = java.util.Optional.empty();
        /**
         * Captured from the builder when the step is made, not when it is laid out.
         */
        public boolean cancelable = AlertDialogBuilder.this.cancelable;
        public final List<View> customViews = new ArrayList<>();
        /**
         * The same list object as customViews, under a second name.
         */
        public final List<View> views = customViews;
        public int paddingTop;
        public int paddingBottom;
        public int paddingLeft;
        public int paddingRight;
        /**
         * The builder whose button texts, colours, listeners and flags this step uses.
         */
        public final AlertDialogBuilder owner = AlertDialogBuilder.this;

        /**
         * Null until create. After that, create always returns this one dialog.
         */
        private Shown dialog;

        public Step(AlertDialogBuilder builder) {
            // Every side starts at 24 dp, converted to pixels by DisplayUtils.dpToPx.
            int padding = DisplayUtils.dpToPx(24);
            paddingTop = padding;
            paddingBottom = padding;
            paddingLeft = padding;
            paddingRight = padding;
        }

        /**
         * Runs the 24 dp default first, then overwrites all four sides with paddingDp.
         */
        public Step(int paddingDp, AlertDialogBuilder builder) {
            this(builder);
            int padding = DisplayUtils.dpToPx(paddingDp);
            paddingTop = padding;
            paddingBottom = padding;
            paddingLeft = padding;
            paddingRight = padding;
        }

        public Step() {
            this(AlertDialogBuilder.this);
        }

        /** A step that starts with everything this one holds. */
        public Step(Step from) {
            // Every field is copied except dialog, so the new step lays out a dialog of its own.
            // The custom views are the same View objects, and each one moves into whichever dialog
            // is laid out last.
            this(from.owner);
            imageRes = from.imageRes;
            imageResId = from.imageResId;
            iconRes = from.iconRes;
            placeholderResId = from.placeholderResId;
            placeholder = from.placeholder;
            imageUrl = from.imageUrl;
            imageTask = from.imageTask;
            title = from.title;
            titleMaxLines = from.titleMaxLines;
            contentMaxLines = from.contentMaxLines;
            titleColor = from.titleColor;
            titleSize = from.titleSize;
            titleSizeUnit = from.titleSizeUnit;
            titleGravity = from.titleGravity;
            subtitle = from.subtitle;
            subtitleColor = from.subtitleColor;
            subtitleSize = from.subtitleSize;
            message = from.message;
            description = from.description;
            body = from.body;
            bodyMarginTop = from.bodyMarginTop;
            text = from.text;
            confirmationMessage = from.confirmationMessage;
            contentText = from.contentText;
            titleTypeface = from.titleTypeface;
            titleLineSpacing = from.titleLineSpacing;
            messageSize = from.messageSize;
            messageLineSpacing = from.messageLineSpacing;
            messageColor = from.messageColor;
            messageTypeface = from.messageTypeface;
            textColor = from.textColor;
            textSize = from.textSize;
            gravity = from.gravity;
            typeface = from.typeface;
            textStyle = from.textStyle;
            backgroundColor = from.backgroundColor;
            cancelable = from.cancelable;
            customViews.addAll(from.customViews);
            paddingTop = from.paddingTop;
            paddingBottom = from.paddingBottom;
            paddingLeft = from.paddingLeft;
            paddingRight = from.paddingRight;
        }

        public Step setTitle(int textRes) {
            title = owner.text(textRes);
            return this;
        }

        public Step setTitle(CharSequence text) {
            title = text;
            return this;
        }

        public Step title(int textRes) {
            return setTitle(textRes);
        }

        public Step titleRes(int textRes) {
            return setTitle(textRes);
        }

        public Step title(CharSequence text) {
            title = text;
            return this;
        }

        /** The title in a colour (a colour value, not a resource) and size. */
        public Step title(CharSequence text, int color, int sizeSp) {
            // A sizeSp of 0 leaves layout's default title size of 20 sp.
            title = text;
            titleColor = color;
            titleSize = sizeSp;
            return this;
        }

        public Step setTitleColor(int colorRes) {
            titleColor = owner.color(colorRes);
            return this;
        }

        public Step titleColor(int colorRes) {
            return setTitleColor(colorRes);
        }

        /**
         * Colours the title, not the message.
         */
        public Step color(int colorRes) {
            return setTitleColor(colorRes);
        }

        public Step setMessage(int textRes) {
            message = owner.text(textRes);
            return this;
        }

        public Step setMessage(CharSequence text) {
            message = text;
            return this;
        }

        public Step messageRes(int textRes) {
            return setMessage(textRes);
        }

        public Step setMessageColor(int colorRes) {
            messageColor = owner.color(colorRes);
            return this;
        }

        /**
         * setDescriptionColor, bodyColor, textColor and textColorRes all set messageColor, which
         * colours every message part and wins over the textColor field.
         */
        public Step setDescriptionColor(int colorRes) {
            return setMessageColor(colorRes);
        }

        public Step bodyColor(int colorRes) {
            return setMessageColor(colorRes);
        }

        public Step textColor(int colorRes) {
            return setMessageColor(colorRes);
        }

        public Step textColorRes(int colorRes) {
            return setMessageColor(colorRes);
        }

        /**
         * text is the fourth message part, shown after message, description and body.
         */
        public Step setText(int textRes) {
            text = owner.text(textRes);
            return this;
        }

        public Step text(int textRes) {
            return setText(textRes);
        }

        public Step content(int textRes) {
            return setText(textRes);
        }

        public Step setTitleTextSize(int sizePx) {
            // Converts pixels to sp and rounds. Worked example: 48 px at a scaledDensity of 3
            // gives 16 sp.
            titleSize = Math.round(sizePx / getContext().getResources().getDisplayMetrics().scaledDensity);
            return this;
        }

        public Step setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }

        public Step setTitleTypeface(Typeface typeface) {
            titleTypeface = typeface;
            return this;
        }

        public Step setMessageTextSize(int sizePx) {
            messageSize = Math.round(sizePx / getContext().getResources().getDisplayMetrics().scaledDensity);
            return this;
        }

        public Step setMessageGravity(int messageGravity) {
            // This is the shared gravity, so it also moves the title unless titleGravity is set.
            gravity = messageGravity;
            return this;
        }

        public Step setMessageTypeFace(Typeface typeface) {
            messageTypeface = typeface;
            return this;
        }

        public Step bodyRes(int textRes) {
            body = owner.text(textRes);
            return this;
        }

        public Step textRes(int textRes) {
            return setText(textRes);
        }

        public Step text(CharSequence value) {
            text = value;
            return this;
        }

        /** The body text, its top margin in dp and its size in sp (0 keeps the default). */
        public Step setContent(CharSequence content, int marginTopDp, int sizeSp) {
            // textSize sizes every message part whenever messageSize is 0, not only the body.
            body = content;
            bodyMarginTop = marginTopDp;
            if (sizeSp > 0) {
                textSize = sizeSp;
            }
            return this;
        }

        public Step addText(CharSequence value) {
            return addText(value, 0, 0);
        }

        /** A text under the others, in the given colour (0 keeps the default) and size in sp. */
        public Step addText(CharSequence value, int color, int sizeSp) {
            // Uses the gravity in effect at the time of the call. A later setMessageGravity does
            // not move this text.
            return addText(gravity, color, value, sizeSp, 0);
        }

        public Step addText(int textGravity, int color, CharSequence value, int sizeSp, int paddingTopDp) {
            // The view is made at once and appended to customViews, so it appears after all
            // message parts and in call order among other added views.
            TextView view = new TextView(getContext());
            view.setText(value);
            view.setGravity(textGravity);
            if (color != 0) {
                view.setTextColor(color);
            }
            if (sizeSp > 0) {
                view.setTextSize(sizeSp);
            }
            view.setPadding(0, DisplayUtils.dpToPx(paddingTopDp), 0, 0);
            customViews.add(view);
            return this;
        }

        public Step addMessage(CharSequence value, int color, int sizeSp) {
            return addText(value, color, sizeSp);
        }

        public Step text(CharSequence value, int color, int sizeSp) {
            return addText(value, color, sizeSp);
        }

        /** A line of text in a colour (a colour value, not a resource). */
        public Step text(int color, CharSequence value) {
            // A size of 0 leaves the platform text size.
            return addText(value, color, 0);
        }

        /**
         * color is a colour value and is used as it is, with no resource lookup.
         */
        public Step setMessage(CharSequence value, int color, int sizeSp) {
            message = value;
            messageColor = color;
            if (sizeSp > 0) {
                textSize = sizeSp;
            }
            return this;
        }

        public Step addImage(int drawableRes) {
            return addImage(drawableRes, null);
        }

        public Step addImage(Integer drawableRes, ViewGroup.LayoutParams params) {
            // A null drawableRes leaves the image empty. Null params leave the parameters to the
            // LinearLayout it is later added to.
            ImageView view = new ImageView(getContext());
            if (drawableRes != null) {
                view.setImageResource(drawableRes);
            }
            if (params != null) {
                view.setLayoutParams(params);
            }
            customViews.add(view);
            return this;
        }

        /** An image from an address; it shows the placeholder until the address is loaded into it. */
        public Step addImage(String url, ViewGroup.LayoutParams params) {
            ImageView view = new ImageView(getContext());
            // The placeholder is chosen now, so it must be set before this call. A placeholder
            // Drawable wins over placeholderResId.
            view.setTag(url);
            if (placeholder != null) {
                view.setImageDrawable(placeholder);
            } else if (placeholderResId != 0) {
                view.setImageResource(placeholderResId);
            }
            if (params != null) {
                view.setLayoutParams(params);
            }
            customViews.add(view);
            return this;
        }

        public Step addView(View view) {
            // The view is detached from any earlier parent when the dialog is laid out.
            customViews.add(view);
            return this;
        }

        public void applyImage(Drawable drawable, ImageView imageView) {
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            }
        }

        // Hand-ons to the next step; each keeps what was set so far.

        public Last next() {
            // The Last is a copy, so setters called on it afterwards do not change this step.
            // Every hand-on name below returns the same kind of copy.
            return new Last(this);
        }

        public Last withBody() {
            return next();
        }

        public Last withMessage() {
            return next();
        }

        public Last withDescription() {
            return next();
        }

        public Last withConfirm() {
            return next();
        }

        public Last withCustomView() {
            return next();
        }

        public Last content() {
            return next();
        }

        public Last bodyBuilder() {
            return next();
        }

        public Last messageStep() {
            return next();
        }

        public Last toContent() {
            return next();
        }

        public Last toContentBuilder() {
            return next();
        }

        public Last toMessage() {
            return next();
        }

        public Last buildConfirm() {
            return next();
        }

        /** The last step, with everything set so far. */
        public Last build() {
            // On a Last it returns the same object, so no copy is made and an already created
            // dialog is kept.
            return this instanceof Last ? (Last) this : new Last(this);
        }

        /** The dialog, laid out once from what the steps hold. */
        public androidx.appcompat.app.d_2 create() {
            // Layout runs only on the first call. Step fields changed afterwards do not appear in
            // the returned dialog, while the builder's listeners and flags are still read live.
            if (dialog == null) {
                dialog = new Shown(owner.context, owner.theme);
                layout(dialog);
            }
            return dialog;
        }

        public void show() {
            create().show();
        }

        public void dismiss() {
            // Does nothing until create has run.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
            // Stored on the builder, not the step, so it applies to every step of this builder,
            // even after create.
            owner.dismissListener = listener;
        }

        private Context getContext() {
            return owner.context;
        }

        /**
         * Colour 0 and size 0 leave the platform defaults. With a null typeface but a non-zero
         * textStyle, setTypeface applies that style to the default family.
         */
        private TextView label(CharSequence value, int color, int size) {
            TextView view = new TextView(getContext());
            view.setText(value);
            view.setGravity(gravity);
            if (color != 0) {
                view.setTextColor(color);
            }
            if (size > 0) {
                view.setTextSize(size);
            }
            if (typeface != null || textStyle != 0) {
                view.setTypeface(typeface, textStyle);
            }
            return view;
        }

        private Button button(final Shown dialog, CharSequence label, int color, final boolean positive, final boolean negative) {
            Button view = new Button(getContext());
            view.setText(label);
            // Worked example: with color 0 and a non-zero accentColor the text takes the accent,
            // and with both 0 it keeps the theme colour.
            int tint = color != 0 ? color : owner.accentColor;
            if (tint != 0) {
                view.setTextColor(tint);
            }
            // A tap notifies, in order, the shared listeners, then the callback, then the single
            // positive or negative listener, and only after that may dismiss.
            view.setOnClickListener(v -> {
                for (OnNegativeClickListener l : owner.listeners()) {
                    if (positive) {
                        l.positive(dialog);
                    } else if (negative) {
                        l.negative(dialog);
                    } else {
                        l.onNeutral(dialog);
                    }
                }
                if (owner.callback != null) {
                    if (positive) {
                        owner.callback.onPositiveClick(dialog);
                    } else if (negative) {
                        owner.callback.onNegativeClick(dialog);
                    }
                }
                // The neutral button has no single listener.
                DialogButtonListener single = positive ? owner.positiveListener : negative ? owner.negativeListener : null;
                if (single != null) {
                    if (positive) {
                        single.positive(dialog);
                    } else {
                        single.negative(dialog);
                    }
                }
                // Dismissing last means every listener sees the dialog still showing. The
                // dismissal then triggers the dismiss listeners.
                if (owner.dismissOnClick && owner.mDismissOnActionClick && owner.autoDismiss) {
                    dialog.dismiss();
                }
            });
            return view;
        }

        /**
         * Builds the content top to bottom: header image, title, subtitle, message parts, custom
         * views, the builder's views and then the button bar, optionally wrapped in a ScrollView.
         */
        void layout(Shown dialog) {
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            backgroundColor.ifPresent(root::setBackgroundColor);
            // Worked example: with imageRes null and imageResId 0, the header shows iconRes. A
            // non-null imageRes wins even over a non-zero imageResId.
            int image = imageRes != null ? imageRes : imageResId != 0 ? imageResId : iconRes;
            // With no image id, the placeholder Drawable alone can still give a header.
            if (image != 0 || placeholder != null) {
                ImageView header = new ImageView(getContext());
                if (image != 0) {
                    header.setImageResource(image);
                } else {
                    header.setImageDrawable(placeholder);
                }
                root.addView(header);
            }
            CharSequence heading = !TextUtils.isEmpty(title) ? title : owner.title;
            if (!TextUtils.isEmpty(heading)) {
                // The title defaults to 20 sp when titleSize is 0.
                TextView titleView = label(heading, titleColor, titleSize > 0 ? titleSize : 20);
                // Replaces the typeface label set. Precedence is titleTypeface, then the shared
                // typeface, then bold, so a plain title needs an explicit typeface.
                titleView.setTypeface(titleTypeface != null ? titleTypeface : typeface != null ? typeface : Typeface.DEFAULT_BOLD);
                // Extra spacing in dp on top of the normal line height, with 0 adding none.
                titleView.setLineSpacing(DisplayUtils.dpToPx(titleLineSpacing), 1f);
                if (titleGravity != null) {
                    titleView.setGravity(titleGravity);
                }
                if (titleMaxLines > 0) {
                    titleView.setMaxLines(titleMaxLines);
                }
                root.addView(titleView);
            }
            if (!TextUtils.isEmpty(subtitle)) {
                root.addView(label(subtitle, subtitleColor, subtitleSize));
            }
            // Message parts in display order. Empty ones are skipped, and the builder's body comes
            // last, only when message and body are both empty.
            for (CharSequence part : new CharSequence[]{message, description, body, text, contentText, confirmationMessage,
                    TextUtils.isEmpty(message) && TextUtils.isEmpty(body) ? owner.body : null}) {
                if (!TextUtils.isEmpty(part)) {
                    // Colour prefers messageColor over textColor. Size prefers messageSize, then
                    // textSize, then the builder's textSize.
                    TextView partView = label(part, messageColor != 0 ? messageColor : textColor,
                            messageSize > 0 ? messageSize : textSize > 0 ? textSize : owner.textSize);
                    partView.setLineSpacing(DisplayUtils.dpToPx(messageLineSpacing), 1f);
                    // Compared by reference, so the top margin goes to the part holding the body
                    // object.
                    if (part == body && bodyMarginTop != 0) {
                        partView.setPadding(0, DisplayUtils.dpToPx(bodyMarginTop), 0, 0);
                    }
                    if (contentMaxLines > 0) {
                        partView.setMaxLines(contentMaxLines);
                    }
                    if (messageTypeface != null) {
                        // messageTypeface is paired with the step's textStyle. Without it, label
                        // already applied typeface and textStyle.
                        partView.setTypeface(messageTypeface, textStyle);
                    }
                    root.addView(partView);
                }
            }
            for (View view : customViews) {
                // Views carried over from another step's dialog are detached first, because adding
                // a view that still has a parent throws.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                root.addView(view);
            }
            for (View view : new View[]{owner.customView, owner.contentView}) {
                // Skipped when already in this root, so the same view is not added twice.
                if (view != null && view.getParent() != root) {
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    root.addView(view);
                }
            }
            LinearLayout buttons = new ButtonBar(getContext());
            CharSequence neutral = owner.neutralText;
            // first returns null when all four are empty, and then no negative button is made.
            CharSequence negative = first(owner.negativeText, owner.negativeButtonText, owner.negativeCtaTitle, owner.negativeLabel);
            CharSequence positive = first(owner.positiveText, owner.positiveButtonText, owner.positiveCtaTitle, owner.positiveLabel);
            if (!TextUtils.isEmpty(neutral)) {
                // Added neutral, negative, positive, so in a row the positive button sits at the
                // right end. Each is recorded for getButton.
                buttons.addView(dialog.keep(DialogInterface.BUTTON_NEUTRAL, button(dialog, neutral, owner.neutralColor, false, false)));
            }
            if (!TextUtils.isEmpty(negative)) {
                buttons.addView(dialog.keep(DialogInterface.BUTTON_NEGATIVE, button(dialog, negative, owner.negativeTextColor != 0 ? owner.negativeTextColor : owner.negativeColor, false, true)));
            }
            if (!TextUtils.isEmpty(positive)) {
                buttons.addView(dialog.keep(DialogInterface.BUTTON_POSITIVE, button(dialog, positive, owner.positiveTextColor != 0 ? owner.positiveTextColor : owner.positiveColor, true, false)));
            }
            // With no button texts at all, no button bar is added.
            if (buttons.getChildCount() > 0) {
                root.addView(buttons);
            }
            View content = root;
            // Only the builder's flag is read. Steps have no scroll setting of their own.
            if (owner.scrollable) {
                ScrollView scroll = new ScrollView(getContext());
                scroll.addView(root);
                content = scroll;
            }
            dialog.setContentView(content);
            // Cancelable only when both the step's copy and the builder's flag are true.
            dialog.setCancelable(cancelable && owner.cancelable);
            // ANDed with both cancel flags, because on the platform, enabling cancel on outside
            // touch also makes the dialog cancelable.
            dialog.setCanceledOnTouchOutside(owner.canceledOnTouchOutside && cancelable && owner.cancelable);
            dialog.setOnShowListener(d -> {
                if (owner.showListener != null) {
                    owner.showListener.onShow(d);
                }
                if (owner.onShowListener != null) {
                    owner.onShowListener.onShow(d);
                }
                if (owner.callback != null) {
                    owner.callback.onShow(d);
                }
            });
            // The shared listeners get onCancel first. Then a DialogCancelHandler is built around
            // the builder and handed the cancel.
            dialog.setOnCancelListener(d -> {
                for (OnNegativeClickListener l : owner.listeners()) {
                    l.onCancel(d);
                }
                new DialogCancelHandler(owner).onCancel(d);
            });
            // Shared listeners run their three dismissal hooks before the builder's
            // dismissListener.
            dialog.setOnDismissListener(d -> {
                for (OnNegativeClickListener l : owner.listeners()) {
                    l.dismissed(d);
                }
                if (owner.dismissListener != null) {
                    owner.dismissListener.onDismiss(d);
                }
            });
        }
    }

    /**
     * The dialog's buttons in one row at its end; where they don't fit in one row, stacked at its end with the
     * positive on top, as a platform dialog's button bar does.
     */
    static final class ButtonBar extends LinearLayout {
        ButtonBar(Context context) {
            super(context);
            setGravity(Gravity.END);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width check runs only while the bar is still horizontal and the width is
            // bounded. Once it switches to vertical it stays vertical on later passes.
            if (getOrientation() == HORIZONTAL && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                // Measures with unbounded width to get the row's natural width, then compares it
                // to the width offered.
                super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
                if (getMeasuredWidth() > MeasureSpec.getSize(widthMeasureSpec)) {
                    setOrientation(VERTICAL);
                    // bringChildToFront moves a child to the end, which reverses the order. Worked
                    // example: with neutral, negative, positive, i=1 moves negative to the end,
                    // giving neutral, positive, negative. Then i=0 moves neutral to the end,
                    // giving positive, negative, neutral, with the positive button on top.
                    for (int i = getChildCount() - 2; i >= 0; i--) {
                        bringChildToFront(getChildAt(i));
                    }
                }
            }
            // The final measure uses the real width spec with the orientation chosen above.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** The dialog that the steps lay out. */
    public static final class Shown extends androidx.appcompat.app.d_2 {
        /**
         * Keyed by the DialogInterface BUTTON_ constants.
         */
        private final android.util.SparseArray<Button> shownButtons = new android.util.SparseArray<>();

        Shown(Context context, int theme) {
            super(context, theme);
        }

        /** Keeps the button laid out for which, so getButton finds it once the dialog is shown. */
        Button keep(int which, Button button) {
            shownButtons.put(which, button);
            return button;
        }

        @Override
        public Button getButton(int which) {
            // Returns null for a button that was not laid out because its text was empty.
            return shownButtons.get(which);
        }
    }

    /**
     * Treats null and empty alike and returns null only when every value is empty.
     */
    private static CharSequence first(CharSequence... values) {
        for (CharSequence value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    // The names the steps go by. Each one is the step before it and more, so any hand-on fits
    // wherever its callers put it.

    public class HeaderStep extends Step {
        /**
         * Each name in this chain adds only constructors and extends the one before it, so a Last
         * can be passed wherever any step name is expected.
         */
        public HeaderStep(AlertDialogBuilder builder) {
            super(builder);
        }

        public HeaderStep(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public HeaderStep() {
            super();
        }

        HeaderStep(Step from) {
            super(from);
        }
    }

    public class Header extends HeaderStep {
        public Header(AlertDialogBuilder builder) {
            super(builder);
        }

        public Header(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public Header() {
            super();
        }

        Header(Step from) {
            super(from);
        }
    }

    public class HeaderBuilder extends Header {
        public HeaderBuilder(AlertDialogBuilder builder) {
            super(builder);
        }

        public HeaderBuilder(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public HeaderBuilder() {
            super();
        }

        HeaderBuilder(Step from) {
            super(from);
        }
    }

    public class TitleStep extends HeaderBuilder {
        public TitleStep(AlertDialogBuilder builder) {
            super(builder);
        }

        /** The title step's text is the dialog's title. */
        @Override
        public Step textRes(int textRes) {
            // Here, textRes sets the title. ContentStep further down the chain overrides it again.
            return setTitle(textRes);
        }

        public TitleStep(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public TitleStep() {
            super();
        }

        TitleStep(Step from) {
            super(from);
        }
    }

    public class TitleBuilder extends TitleStep {
        public TitleBuilder(AlertDialogBuilder builder) {
            super(builder);
        }

        public TitleBuilder(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public TitleBuilder() {
            super();
        }

        TitleBuilder(Step from) {
            super(from);
        }
    }

    public class ImageDialog extends TitleBuilder {
        public ImageDialog(AlertDialogBuilder builder) {
            super(builder);
        }

        public ImageDialog(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public ImageDialog() {
            super();
        }

        ImageDialog(Step from) {
            super(from);
        }
    }

    public class ImageDialogBuilder extends ImageDialog {
        public ImageDialogBuilder(AlertDialogBuilder builder) {
            super(builder);
        }

        public ImageDialogBuilder(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public ImageDialogBuilder() {
            super();
        }

        ImageDialogBuilder(Step from) {
            super(from);
        }
    }

    /**
     * A step whose dialog shows a head image above its content (TodayFragment's celebrate dialog):
     * headImage is the drawable, positiveButtonCustomColor a colour value for the positive button
     * (0 keeps the builder's). red marks the red variant of the dialog; it is kept for the caller.
     */
    public class HeadImageBuilder extends ImageDialogBuilder {
        /**
         * A drawable resource id. When non-zero, build copies it into imageRes, so it wins over
         * imageResId and iconRes.
         */
        public int headImage;
        public boolean red;
        public int positiveButtonCustomColor;

        public HeadImageBuilder(AlertDialogBuilder builder) {
            super(builder);
        }

        public HeadImageBuilder setPositiveButton(int textRes) {
            // Sets the builder's positive text, so the text is shared by every step of that
            // builder.
            owner.setPositiveButton(textRes);
            return this;
        }

        @Override
        public Last build() {
            // Copied before super.build, so the Last copy carries the image.
            if (headImage != 0) {
                imageRes = headImage;
            }
            if (positiveButtonCustomColor != 0) {
                // Written to the builder, so the custom colour also stays for later steps and
                // dialogs of the same builder.
                owner.positiveColor = positiveButtonCustomColor;
            }
            return super.build();
        }
    }

    public class Builder extends ImageDialogBuilder {
        public Builder(AlertDialogBuilder builder) {
            super(builder);
        }

        public Builder(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public Builder() {
            super();
        }

        Builder(Step from) {
            super(from);
        }
    }

    public class ContentStep extends Builder {
        public ContentStep(AlertDialogBuilder builder) {
            super(builder);
        }

        /** The content step's text is the dialog's text again. */
        @Override
        public Step textRes(int textRes) {
            // Being the override nearest to Last, this is the one that applies. Worked example:
            // textRes on a Last sets text, while on a TitleBuilder it sets the title.
            return setText(textRes);
        }

        public ContentStep(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public ContentStep() {
            super();
        }

        ContentStep(Step from) {
            super(from);
        }
    }

    public class ContentBuilder extends ContentStep {
        public ContentBuilder(AlertDialogBuilder builder) {
            super(builder);
        }

        public ContentBuilder(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public ContentBuilder() {
            super();
        }

        ContentBuilder(Step from) {
            super(from);
        }
    }

    public class BodyStep extends ContentBuilder {
        public BodyStep(AlertDialogBuilder builder) {
            super(builder);
        }

        public BodyStep(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public BodyStep() {
            super();
        }

        BodyStep(Step from) {
            super(from);
        }
    }

    public class MessageStep extends BodyStep {
        public MessageStep(AlertDialogBuilder builder) {
            super(builder);
        }

        public MessageStep(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public MessageStep() {
            super();
        }

        MessageStep(Step from) {
            super(from);
        }
    }

    public class MessageBuilder extends MessageStep {
        public MessageBuilder(AlertDialogBuilder builder) {
            super(builder);
        }

        public MessageBuilder(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public MessageBuilder() {
            super();
        }

        MessageBuilder(Step from) {
            super(from);
        }
    }

    public class DescriptionBuilder extends MessageBuilder {
        public DescriptionBuilder(AlertDialogBuilder builder) {
            super(builder);
        }

        public DescriptionBuilder(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public DescriptionBuilder() {
            super();
        }

        DescriptionBuilder(Step from) {
            super(from);
        }
    }

    public class CustomDialogBuilder extends DescriptionBuilder {
        public CustomDialogBuilder(AlertDialogBuilder builder) {
            super(builder);
        }

        public CustomDialogBuilder(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public CustomDialogBuilder() {
            super();
        }

        CustomDialogBuilder(Step from) {
            super(from);
        }
    }

    public class CustomDialog extends CustomDialogBuilder {
        public CustomDialog(AlertDialogBuilder builder) {
            super(builder);
        }

        public CustomDialog(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public CustomDialog() {
            super();
        }

        CustomDialog(Step from) {
            super(from);
        }
    }

    public class ConfirmDialogBuilder extends CustomDialog {
        public ConfirmDialogBuilder(AlertDialogBuilder builder) {
            super(builder);
        }

        public ConfirmDialogBuilder(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public ConfirmDialogBuilder() {
            super();
        }

        ConfirmDialogBuilder(Step from) {
            super(from);
        }
    }

    public class ConfirmDialog extends ConfirmDialogBuilder {
        public ConfirmDialog(AlertDialogBuilder builder) {
            super(builder);
        }

        public ConfirmDialog(int paddingDp, AlertDialogBuilder builder) {
            super(paddingDp, builder);
        }

        public ConfirmDialog() {
            super();
        }

        ConfirmDialog(Step from) {
            super(from);
        }
    }

    public class SimpleDialogBuilder extends ConfirmDialog {
        /**
         * From this class down to Last, only the builder and copying constructors exist.
         */
        public SimpleDialogBuilder(AlertDialogBuilder builder) {
            super(builder);
        }

        SimpleDialogBuilder(Step from) {
            super(from);
        }
    }

    public class ConfirmBuilder extends SimpleDialogBuilder {
        public ConfirmBuilder(AlertDialogBuilder builder) {
            super(builder);
        }

        ConfirmBuilder(Step from) {
            super(from);
        }
    }

    /** The last step: every step name at once. */
    public final class Last extends ConfirmBuilder {
        /**
         * Package-private and only made by copying a step, which is what next and build do.
         */
        Last(Step from) {
            super(from);
        }
    }
}
