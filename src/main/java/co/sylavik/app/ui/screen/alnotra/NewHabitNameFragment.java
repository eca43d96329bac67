/*
 * Lets the user enter a name for a new habit and keeps it in step with the host AlnoTraActivity.
 * On attach it seeds ritualName from the activity's ritualName or challengeTitle. onViewBound
 * disables the CTA and builds a text-change chain on the input, keeping its final observer in
 * textChanges. It also registers a keyboard layout listener and puts the current name into the
 * input. setRitualName writes an edited name to both the fragment and the activity. onDestroyView
 * undoes the view-bound registrations and clears queued handler work, including the delayed post
 * queued by each onResume.
 */
package co.sylavik.app.ui.screen.alnotra;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.b2_2;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.ui.screen.BaseActivity;
import app.binding2.FragmentNewRitualNameBinding;
import app.binding2.ToolbarLayoutBinding;
import app.alnotra.listeners.ChallengeFragmentCallback;
import app.alnotra.listeners.DoneEditorActionListener;
import app.clicks.SwitchClickListener;
import app.callbacks3.CallbackAdapter;
import filters.NonEmptyTextMapper;
import app.camera.impl.StringFormatter;
import app.ui.shared.KeyboardUtils;
import app.ui.shared.TextFormatter;
import mappers.TextChangeMapper;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.FragmentExtensionsKt;

import java.util.concurrent.TimeUnit;

public class NewHabitNameFragment extends BaseAlnoTraFragment {

    public static final int INITIAL_VALUE = 0;
    public String ritualName;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    public final Handler handler = new Handler();
    public KeyboardUtils keyboardUtils;
    public be0.c_2 textChanges;

    @Override
    public final CtaViewsHolder getCtaViewsHolder() {
        final ToolbarLayoutBinding toolbarLayout = ((FragmentNewRitualNameBinding) binding).toolbarLayout;
        return new CtaViewsHolder(toolbarLayout.cardView, toolbarLayout.ctaButton);
    }

    @Override
    public final ImageView getBackgroundImageView() {
        return ((FragmentNewRitualNameBinding) binding).backgroundImageHolder.image;
    }

    @Override
    public final Toolbar getToolbar() {
        return ((FragmentNewRitualNameBinding) binding).toolbarHolder.toolbar;
    }

    @Override
    public final void onAttachActivity(final BaseActivity activity) {
        // Bridges to the typed overload. A host that is not a AlnoTraActivity fails
        // this cast.
        onAttachActivity((AlnoTraActivity) activity);
    }

    public final void onAttachActivity(final AlnoTraActivity activity) {
        super.onAttachActivity(activity);
        // b2_2.v0 on the activity's ritualName decides whether the challenge title or that stored
        // name seeds the field.
        ritualName = b2_2.v0(activity.ritualName) ? activity.challengeTitle : activity.ritualName;
    }

    @Override
    public final void onViewBound(final ViewDataBinding viewDataBinding, final Bundle bundle) {
        final FragmentNewRitualNameBinding fragmentNewRitualNameBinding = (FragmentNewRitualNameBinding) viewDataBinding;
        super.onViewBound(fragmentNewRitualNameBinding, bundle);
        // The CTA starts disabled on every view bind, whatever the seeded name.
        disableCta();
        fragmentNewRitualNameBinding.toolbarLayout.ctaButton.setOnClickListener(new SwitchClickListener(this, 9));
        final DoneEditorActionListener editorActionListener = new DoneEditorActionListener(this, 0);
        final EditText ritualNameInput = fragmentNewRitualNameBinding.ritualNameInput;
        ritualNameInput.setOnEditorActionListener(editorActionListener);
        // Text changes of the name input, debounced and delivered on the main thread scheduler
        ce0.b_2 debounced = new oc0.c_2(ritualNameInput).f(100L, TimeUnit.MILLISECONDS);
        TextChangeMapper textChangeMapper = new TextChangeMapper(6);
        ce0.e_2 mapped = new ce0.e_2<>(debounced, textChangeMapper);
        CallbackAdapter callbackAdapter = new CallbackAdapter(this, 13);
        ce0.d_2 peeked = new ce0.d_2<>(mapped, callbackAdapter);
        NonEmptyTextMapper nonEmptyMapper = new NonEmptyTextMapper(5);
        ce0.e_2 remapped = new ce0.e_2<>(peeked, nonEmptyMapper);
        ce0.c_2 wrapped = new ce0.c_2<>(remapped);
        // The scheduler and buffer size are checked before any subscription, so a bad value throws
        // here and no observer is stored.
        ud0.b_2 scheduler = ud0.a_2.a;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = sd0.a_2.a;
        if (bufferSize <= 0) {
            throw new IllegalArgumentException(StringFormatter.format("bufferSize > 0 required but it was ", bufferSize));
        }
        android.support.v4.media.a_2 observable = new ce0.f_2<>(wrapped, scheduler, bufferSize);
        CallbackAdapter callbackDispatcher = new CallbackAdapter(this, 15);
        be0.c_2 observer = new be0.c_2<>(callbackDispatcher);
        // Subscribing happens before setText below, so the seeded name also passes through the
        // chain.
        observable.o(observer);
        textChanges = observer;
        final Spanned spanned = TextFormatter.format(this.getString(R.string.challenge_ritual_name_top_text));
        fragmentNewRitualNameBinding.titleText.setText(spanned);
        ritualNameInput.setText(ritualName);
        // Puts the cursor after the seeded name: "Run" gives position 3. ritualName must be
        // non-null here, or length() throws.
        ritualNameInput.setSelection(ritualName.length());
        fragmentNewRitualNameBinding.setBottomText(TextFormatter.format(
                getResources().getString(R.string.challenge_ritual_name_bottom_text, "\uD83D\uDC83")));

        final KeyboardUtils keyboardUtils = new KeyboardUtils(getHostActivity());
        this.keyboardUtils = keyboardUtils;
        keyboardUtils.listener = new ChallengeFragmentCallback(this);
        // This layout listener stays on the root view until onDestroyView removes it, which needs
        // the same keyboardUtils instance kept in the field.
        keyboardUtils.rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardUtils.globalLayoutListener);
    }

    @Override
    public final void setupViews(ViewDataBinding viewDataBinding,
                                  boolean darkBackgroundUsed) {
        FragmentNewRitualNameBinding binding = (FragmentNewRitualNameBinding) viewDataBinding;
        super.setupViews(binding, darkBackgroundUsed);
        binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_two));
        binding.subtitleText.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.black_two_80pc));
        binding.ritualNameInput.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.black_two));
        binding.ritualNameInput.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.black_two_50pc));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_new_ritual_name;
    }

    @Override
    public final String getScreenName() {
        return "NewHabitNameFragment";
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final KeyboardUtils keyboardUtils = this.keyboardUtils;
        if (keyboardUtils != null) {
            keyboardUtils.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardUtils.globalLayoutListener);
            this.keyboardUtils = null;
        }
        final be0.c_2 textChanges = this.textChanges;
        if (textChanges != null) {
            // The observer is handed to yd0.b_2.b but the field is not cleared, so a later view
            // bind simply overwrites it.
            yd0.b_2.b(textChanges);
        }
        // A null token removes every pending callback and message on this handler, including any
        // delayed post from onResume that has not run yet.
        handler.removeCallbacksAndMessages(null);
    }

    public final void setRitualName(final String string) {
        this.ritualName = string;
        // With no host attached only the fragment field changes, and the activity keeps its old
        // name.
        final AlnoTraActivity alnoTraActivity = (AlnoTraActivity)this.getHostActivity();
        if (alnoTraActivity != null) {
            alnoTraActivity.ritualName = this.ritualName;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume queues another 300 ms delayed action on the handler. Any still pending are
        // dropped in onDestroyView.
        FragmentExtensionsKt.postDelayed(this, handler, 300L, new androidx.activity.l_2(this, 27));
    }
}
