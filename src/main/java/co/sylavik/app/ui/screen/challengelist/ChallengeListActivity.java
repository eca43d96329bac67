/*
 * Lists challenges in groups from the presenter, with an optional featured challenge, and opens
 * the intro screen for a chosen challenge. onCreate injects dependencies before super.onCreate and
 * logs a Screen Open analytics event on a fresh start. It also attaches the presenter and sets up
 * the adapter, and onResume reloads the list each time the screen returns. showChallengeList
 * expands the MotionLayout header from its initial state and applies list changes through
 * DiffUtil.
 */
package co.sylavik.app.ui.screen.challengelist;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.binding2.ActivityChallengeListBinding;
import app.challenge5.ChallengeGroup;
import app.challenge5.SydeTorConfig;
import app.clicks.RollDiceDialog;
import app.clicks.SwitchClickListener;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.challenge4.ChallengeListAdapter;
import listadapter.ChallengeListDiffCallback;
import listadapter.ChallengeListItems;
import app.challenge2.ChallengeListPresenter;
import app.challenge2.ChallengeView;
import motion.TransitionCompletedListener;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Dravovio;

import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

public class ChallengeListActivity extends BaseActivity
        implements ActivityComponentProvider, ChallengeView, app.challenge4.ChallengeListCallbacks.ChallengeClickListener
{
    public static final int DEFAULT_VALUE = 0;

    @Inject
    public ChallengeListPresenter presenter;

    @Inject
    public Picasso picasso;

    @Inject
    public AnalyticsTracker analytics;
    public Object goalRepository;

    public ActivityChallengeListBinding binding;
    public ChallengeListAdapter adapter;
    public RollDiceDialog stateStore;
    public ActivityComponent activityComponent;

    // Once the header is expanded, switch to its collapse transition and stop listening
    public final TransitionCompletedListener transitionListener = new TransitionCompletedListener() {
        // Each expanded end state is paired with its own collapse transition: expanded with
        // collapseTransition, expandedWithHost with collapseTransitionWithHost. Any other state
        // leaves the listener in place.
        @Override
        public final void onTransitionCompleted(int currentState) {
            if (currentState == R.id.expanded) {
                binding.motionLayout.setTransition(R.id.collapseTransition);
                CopyOnWriteArrayList<MotionLayout.h_2> list = binding.motionLayout.B0;
                if (list != null) {
                    list.remove(this);
                }
            } else if (currentState == R.id.expandedWithHost) {
                binding.motionLayout.setTransition(R.id.collapseTransitionWithHost);
                CopyOnWriteArrayList<MotionLayout.h_2> list = binding.motionLayout.B0;
                if (list != null) {
                    list.remove(this);
                }
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class's onCreate; the same guard as in setupActivityComponent stops a second injection.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectChallengeListActivity(this);
        }

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_challenge_list);
        binding.toolbar.setTitle("");
        binding.toolbar.setSubtitle("");
        setSupportActionBar(binding.toolbar);

        // Logged only on a fresh start, so recreation does not count a second Screen Open.
        // Properties form a flat key, value, key, value list. Source is added only when the extra
        // exists; otherwise an error is logged and the event is sent without it.
        if (savedInstanceState == null) {
            ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
            builder.add("Category");
            builder.add("Challenges Feature");
            builder.add("Screen");
            builder.add("ChallengeListActivity");
            if (getIntent().hasExtra("ChallengeListActivity.EXTRA_ANALYTICS_SOURCE")) {
                builder.add("Source");
                builder.add(getIntent().getStringExtra("ChallengeListActivity.EXTRA_ANALYTICS_SOURCE"));
            } else {
                Ln.e("ChallengeListActivity", "Missing analytics source for Screen Open.");
            }
            analytics.trackEventWithProperties("Screen Open", new AnalyticsEvent.EventParams(builder.build().toArray()));
        }

        presenter.attachView(this);

        binding.actionButton.setOnClickListener(new SwitchClickListener(this, 7));

        adapter = new ChallengeListAdapter(picasso, this);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the intro screen reloads the list.
        presenter.loadChallenges();
    }

    @Override
    public final Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public final void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectChallengeListActivity(this);
        }
    }

    @Override
    public final void showEmptyState() {
        binding.motionLayout.setTransition(R.id.welcomeToEmptyTransition);
        binding.motionLayout.N();
        if (binding == null) {
            Ln.e("ChallengeListActivity", "Binding shouldn't be null when you clearTitleAndSubtitle");
            return;
        }
        binding.toolbar.setTitle("");
        binding.toolbar.setSubtitle("");
    }

    @Override
    public final void showChallenge(final Dravovio challenge) {
        startChallengeIntro(challenge.getUid());
    }


    /**
     * The intro screen gets the challenge id, is flagged as not part of onboarding, and receives a
     * fixed source value.
     */
    public final void startChallengeIntro(final String challengeDravoVioId) {
        final Intent intent = new Intent(this, ChallengeIntroActivity.class);
        intent.putExtra("EXTRA_CHALLENGE_DRAVOVIO_ID", challengeDravoVioId);
        intent.putExtra("EXTRA_IS_PART_OF_ONBOARDING", false);

        intent.putExtra("EXTRA_SOURCE", "app_launch_all_challenges");

        startActivity(intent);
    }

    @Override
    public final void showChallengeList(List<ChallengeGroup> challenges, SydeTorConfig featuredChallenge) {
        final boolean showFeaturedChallenge = featuredChallenge != null;
        // The header is expanded only from the initial state, so reloads from onResume leave an
        // expanded or collapsed header as it is. With a featured challenge the host variants
        // initialWithHost and expandedWithHost are used. transitionListener then switches to the
        // matching collapse transition.
        if (binding.motionLayout.getCurrentState() == R.id.initial) {
            // Expand the header, leaving room for the featured challenge when there is one
            if (showFeaturedChallenge) {
                binding.motionLayout.K(R.id.initialWithHost, binding.motionLayout.getWidth(), binding.motionLayout.getHeight());
                binding.motionLayout.O(R.id.expandedWithHost);
                binding.motionLayout.setTransitionListener(transitionListener);
            } else {
                binding.motionLayout.O(R.id.expanded);
                binding.motionLayout.setTransitionListener(transitionListener);
            }
        }

        ChallengeListItems items = new ChallengeListItems(challenges, featuredChallenge);
        // The diff is computed against the adapter's current items before setItems replaces them,
        // then dispatched. Passing true turns on move detection, so a reordered challenge animates
        // as a move instead of a remove and insert.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ChallengeListDiffCallback(adapter.getItems(), items), true);
        adapter.setItems(items);
        diffResult.dispatchUpdatesTo(adapter);

        if (binding == null) {
            Ln.e("ChallengeListActivity", "Binding shouldn't be null when you setTitleAndSubtitle");
            return;
        }

        binding.toolbar.setTitle(R.string.challenges_list_title);
        binding.toolbar.setSubtitle(R.string.challenges_list_subtitle);
    }

    @Override
    public final String getScreenName() {
        return "ChallengeListActivity";
    }

}
