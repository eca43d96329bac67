/*
 * Shows the completed-challenge screen: a background color, image, title, goal value and goal
 * description taken from a Dravovio and a SkillGoal, plus a well-done message. onCreate takes the
 * presenter, Picasso and the text formatter from a subcomponent built on the host activity.
 * onCreateView attaches this view to the presenter and hands it the challenge id; the presenter
 * then calls showChallengeProgress and showMessage. onDestroyView detaches the view again. The
 * close button goes through ClickHandler kind 0, which finishes a DravoVioActivity host.
 */
package app.dravovio.fragments;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import challenge.presenter.ChallengePresenterBase;
import challenge.presenter.ChallengeView;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.binding2.FragmentChallengeCompletedBinding;

import text.TextFormatter;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;

import app.ui.dispatch.ContinuationAdapter;

import app.android.DependencyProvider;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import app.ui.shared.ColorUtils;

public class ChallengeCompletedFragment extends BaseFragment implements ChallengeView
{
    public ChallengePresenterBase           presenter;

    public FragmentChallengeCompletedBinding binding;

    public Picasso                          picasso;

    public TextFormatter                    text;

    /**
     * Memoized, so the DependencyProvider is asked only once, on the first get(), and later calls
     * return that same string.
     */
    public final Supplier<String>           challengeId;

    public ChallengeCompletedFragment()
    {
        this.challengeId = Suppliers.memoize(new DependencyProvider(this, 1));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The host activity's component must be an ActivityComponent, or this cast fails. This has
        // to run before onCreateView, which uses presenter and text.
        final ContinuationSubcomponentImpl component = ((ActivityComponent) ActivityComponentFactory.from(this.getActivity())).plus(new ContinuationAdapter(this));
        final AppComponentImpl appComponent = component.appComponent;
        this.picasso = appComponent.picassoProvider.get();
        this.presenter = component.activityComponent.challengePresenterProvider.get();
        this.text = appComponent.keywordResolverProvider.get();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Attached before setChallengeId so the presenter can already call showChallengeProgress
        // and showMessage on this view.
        this.presenter.attachView(this);
        (this.binding = (FragmentChallengeCompletedBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_challenge_completed, viewGroup, false, null)).createdWithText.setText(this.text.format(this.getString(R.string.created_with_the_fabulous_app)));
        // Kind 0 makes the click finish a DravoVioActivity host with RESULT_OK.
        this.binding.closeButton.setOnClickListener(new ClickHandler(this, 0));
        // A non-null bundle means the view is being restored from saved state, so the id goes to
        // the presenter only on a fresh creation.
        if (bundle == null) {
            this.presenter.setChallengeId(this.challengeId.get());
        }
        return this.binding.mRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so the presenter stops calling into a binding
        // whose views are gone.
        this.presenter.detachView(this);
    }

    @Override
    public String getScreenName() {
        return "ChallengeCompletedFragment";
    }

    @Override
    public String getScreenName2() {
        return "ChallengeCompletedFragment";
    }

    @Override
    public void showChallengeProgress(final Dravovio dravovio, final SkillGoal skillGoal) {
        this.binding.mRoot.setBackgroundColor(ColorUtils.parseColor(0, dravovio.getColor()));
        final RequestCreator request = this.picasso.load(dravovio.getImage());
        request.config(Bitmap.Config.ARGB_8888);
        // ChallengeImageCallback shows the image overlay only once this load succeeds.
        request.into(this.binding.challengeImage, new ChallengeImageCallback(this));
        this.binding.titleText.setText(dravovio.getTitle());
        this.binding.goalValueText.setText(Integer.toString(skillGoal.getValue()));
        final TextView descriptionView = this.binding.goalDescriptionText;
        final Resources resources = this.getResources();
        String s = null;
        // Goals that are not streaks pick their text by value, using a strict comparison: a value
        // of 7 gives the more-than-five-days string, while 5 gives the normal one.
        switch (skillGoal.getType()) {
            case STREAK:
                s = resources.getString(R.string.challenge_goal_description_streak);
                break;
            default:
                if (skillGoal.getValue() > 5) {
                    s = resources.getString(R.string.challenge_goal_description_streak_more_than_five_days);
                    break;
                }
                s = resources.getString(R.string.challenge_goal_description_streak_normal);
                break;
        }
        descriptionView.setText(s);
    }

    @Override
    public void showMessage(final String s) {
        // The message fills the single format argument of the well_done string.
        this.binding.wellDoneText.setText(this.getResources().getString(R.string.well_done, new Object[] { s }));
    }
}
