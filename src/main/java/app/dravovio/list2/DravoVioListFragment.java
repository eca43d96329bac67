/*
 * Abstract list screen that turns presenter-supplied domain items into adapter rows, shows a
 * scroll-down hint until the user first scrolls, and marks a track row as in progress with a
 * circular reveal animation. onCreate takes the presenter, user storage, purchase manager and
 * analytics from the activity's injection component. onCreateView attaches this view to the
 * presenter, inflates the binding and wires the scroll listener, pending tracker and adapter; each
 * of their listener objects holds this fragment and reads or writes its public fields. Subclasses
 * supply initViews and the reactions to scrolling down and up. onDestroyView drops pending tracker
 * messages and detaches from the presenter.
 */
package app.dravovio.list2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;

import reveal.RevealAnimator;

import app.storage.UserStorage;
import app.ui.dispatch.ContinuationAdapter;

import bindings.DravoVioListBinding;
import bindings.JourneyItemBinding;

import app.onboarding.ChallengeDismissListener;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.screen.dravovio.DravoVioActivity;

import app.clicks.DownloadDialog;
import app.clicks.DownloadProgressDialog;

import listitems.ListItem;
import listitems.DravoVioListItem;
import listitems.SectionHeader;
import listitems.SkillTrackItem;
import listitems.SubsectionHeader;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ContinuationSubcomponentImpl;

import app.alnotra.listeners.ChallengeIntroOptionalDismissListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import kotlin.collections.CollectionsKt;

import listmodel.ItemList;

import app.dravovio.list.DravoVioListPresenterBase;
import app.dravovio.list.DravoVioListView;

import app.async.DefaultDialogCallback;

import reveal.PendingTracker;
import reveal.RevealListener;

import app.colorconfig.SectionColors;

import tracklist.JourneyAdapter;
import tracklist.JourneyRow;
import tracklist.DravoVioRow;
import tracklist.SectionRow;
import tracklist.SkillTrackRow;

import uihelpers.PlaceholderDiffCallback;
import app.ui.shared.RevealAnimations;
import app.ui.shared.SnackbarUtils;

import app.kotlin.AppUtilsKt;

public abstract class DravoVioListFragment extends BaseFragment implements DravoVioListView {
    public AnalyticsTracker logger;
    public LinearLayoutManager layoutManager;
    public DownloadDialog subscribeDialog;
    public DravoVioListPresenterBase presenter;
    public PendingTracker pendingTracker;
    public DownloadProgressDialog syncDialog;
    /**
     * Upcoming flag from the last showItems call; onActivityResult compares it with the stored
     * premium state to decide whether the list is stale.
     */
    public boolean upcomingFlag;
    public UserStorage userStorage;
    /**
     * Starts true and is cleared by ScrollHintListener on the first scroll away from the top;
     * while true, setLoadingVisible(true) shows the hint.
     */
    public boolean hintPending = true;
    /**
     * Last known scroll side, so ScrollHintListener calls onScrolledDown or onScrolledUp only when
     * the side changes, not on every scroll event.
     */
    public boolean isScrolled = false;
    /**
     * Set in onAttach only when the host context implements the listener, otherwise it stays null,
     * which the subscribe success callback checks.
     */
    public FragmentAttachListener callback;
    public JourneyAdapter adapter;
    public AndroidPurchaseManager purchaseManager;
    public DravoVioListBinding binding;

    public abstract void initViews();

    public abstract void onScrolledDown();

    public abstract void onScrolledUp();

    /**
     * Empty hook that ScrollHintListener calls on every scroll state change; subclasses may
     * override it.
     */
    public void onListScrollStateChanged(int newState) {
    }

    @Override // app.dravovio.list.DravoVioListView
    public void setLoadingVisible(boolean visible) {
        // The hint is shown only while loading is visible and no scroll has happened yet; every
        // other case resets the repeat count to zero and hides it.
        if (visible && this.hintPending) {
            this.binding.scrollHint.setVisibility(View.VISIBLE);
            this.binding.scrollHint.setRepeatCount(-1);
            this.binding.scrollHint.setAnimation(R.raw.scroll_down_hint);
            this.binding.scrollHint.j();
        } else {
            this.binding.scrollHint.setRepeatCount(0);
            this.binding.scrollHint.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the list, replacing every DravoVioRow with this id by a copy carrying the new flag;
     * other items stay as they are.
     */
    public final void setTrackInProgress(String str, boolean inProgress) {
        JourneyAdapter journeyAdapter = this.adapter;
        ItemList<JourneyAdapter.Item> itemList = journeyAdapter.items;
        // Rows whose flag already matches are kept as the same object, so calling with the current
        // value leaves the list content unchanged.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemList, 10));
        Iterator<JourneyAdapter.Item> it = itemList.iterator();
        while (it.hasNext()) {
            JourneyAdapter.Item next = it.next();
            if (next instanceof DravoVioRow) {
                DravoVioRow reportRow = (DravoVioRow) next;
                if (Objects.equals(reportRow.dravoVioId, str)) {
                    boolean changed = !(reportRow.inProgress == inProgress);
                    DravoVioListItem reportItem = reportRow.item;
                    if (changed) {
                        // The copy keeps the row's item and upcoming flag; only the in-progress
                        // flag changes.
                        next = new DravoVioRow(reportItem, reportRow.upcoming, inProgress);
                    }
                }
            }
            arrayList.add(next);
        }
        int size = arrayList.size();
        // The diff is built from the new size alone and computed before the swap, then dispatched
        // through the list's update callback only after the new list is in place.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new PlaceholderDiffCallback(size), false);
        // Readers that lock on the same object see either the old or the new list reference, never
        // a swap in progress.
        synchronized (itemList.lock) {
            itemList.items = arrayList;
        }
        diffResult.dispatchUpdatesTo(itemList.updateCallback);
        JourneyAdapter journeyAdapter2 = this.adapter;
        // Looks up the first matching DravoVioRow in the updated list; position becomes -1 when
        // there is none.
        Iterator<JourneyAdapter.Item> it2 = journeyAdapter2.items.iterator();
        // Example: for rows [section, journey, track "a"], looking up "a" ends with position 2.
        int position = 0;
        while (true) {
            if (it2.hasNext()) {
                JourneyAdapter.Item next2 = it2.next();
                if ((next2 instanceof DravoVioRow) && Objects.equals(((DravoVioRow) next2).dravoVioId, str)) {
                    break;
                } else {
                    position++;
                }
            } else {
                position = -1;
                break;
            }
        }
        Optional journeyBinding;
        if (position != -1) {
            // A view holder exists only for a row currently laid out; for an off-screen row no
            // animation runs, while the flag change above still applies.
            RecyclerView.ViewHolder viewHolder = this.binding.recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                ViewDataBinding itemBinding = DataBindingUtil.getBinding(viewHolder.itemView);
                // Rows bound with another layout type yield no binding, so no animation runs.
                if (itemBinding instanceof JourneyItemBinding) {
                    journeyBinding = Optional.of((JourneyItemBinding) itemBinding);
                } else {
                    journeyBinding = Optional.empty();
                }
            } else {
                journeyBinding = Optional.empty();
            }
        } else {
            journeyBinding = Optional.empty();
        }
        if (journeyBinding.isPresent()) {
            JourneyItemBinding journeyItemBinding = (JourneyItemBinding) journeyBinding.get();
            boolean hide = !inProgress;
            View view = journeyItemBinding.journeyInfo;
            TextView textView = journeyItemBinding.journeyDescription;
            TextView textView2 = journeyItemBinding.trackTitle;
            TextView textView3 = journeyItemBinding.trackSubtitle;
            int left = view.getLeft();
            // The reveal centre is the midpoint of journeyInfo in its parent's coordinates, held
            // in the variables named right and bottom: left 40 and right 200 give x = 120, top 10
            // and bottom 90 give y = 50.
            int right = (view.getRight() + left) / 2;
            int top = view.getTop();
            int bottom = (view.getBottom() + top) / 2;
            FrameLayout frameLayout = journeyItemBinding.revealLayout;
            // Hiding shrinks the reveal from full size to zero, showing grows it.
            int startRadius;
            int endRadius;
            if (hide) {
                // The full radius is the larger side of the reveal layout, e.g. width 300 and
                // height 120 give 300.
                startRadius = Math.max(frameLayout.getWidth(), frameLayout.getHeight());
                endRadius = 0;
            } else {
                startRadius = 0;
                endRadius = Math.max(frameLayout.getWidth(), frameLayout.getHeight());
            }
            // A 900 ms eased animation; its listener receives the hide flag, the description,
            // title, subtitle and the reveal layout.
            RevealAnimator createReveal = RevealAnimations.createReveal(frameLayout, right, bottom, startRadius, endRadius);
            createReveal.setInterpolator(new AccelerateDecelerateInterpolator());
            createReveal.setDuration(900L);
            createReveal.addListener(new RevealListener(hide, textView, frameLayout, textView2, textView3));
            createReveal.start();
        }
    }

    @Override // app.dravovio.list.DravoVioListView
    public void showItems(List<ListItem> list, boolean upcoming, SectionColors sectionColors) {
        // Kept so onActivityResult can tell whether premium status changed since these rows were
        // built.
        this.upcomingFlag = upcoming;
        JourneyAdapter journeyAdapter = this.adapter;
        // The context is only needed to resolve the current-journey title.
        Context context = getContext();
        Iterable<ListItem> iterable = list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ListItem domainItem : iterable) {
            if (domainItem instanceof SkillTrackItem) {
                SkillTrackItem dravoVioItem = (SkillTrackItem) domainItem;
                arrayList.add(new SkillTrackRow(dravoVioItem.getTitle(), dravoVioItem.getSubtitle(), dravoVioItem.getImage(), sectionColors));
            } else if (domainItem instanceof SubsectionHeader) {
                SubsectionHeader journeyItem = (SubsectionHeader) domainItem;
                arrayList.add(new JourneyRow(journeyItem.currentDravoVio ? context.getString(R.string.track_list_current_journey) : journeyItem.title, journeyItem.description));
            } else if (domainItem instanceof DravoVioListItem) {
                arrayList.add(new DravoVioRow((DravoVioListItem) domainItem, upcoming, false));
            } else if (domainItem instanceof SectionHeader) {
                SectionHeader sectionItem = (SectionHeader) domainItem;
                String title = sectionItem.getTitle();
                String subtitle = sectionItem.getSubtitle();
                String image = sectionItem.getImage();
                arrayList.add(new SectionRow(title, subtitle, image));
            } else {
                AppUtilsKt.throwUnhandledType(domainItem);
                throw null;
            }
        }
        journeyAdapter.items.setItems(arrayList);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(4, intent);
                getActivity().finish();
            } else if (this.upcomingFlag != this.userStorage.isPremium()) {
                DravoVioListPresenterBase dravoVioListPresenterBase = this.presenter;
                if (dravoVioListPresenterBase != null) {
                    dravoVioListPresenterBase.loadItems();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentAttachListener) {
            this.callback = (FragmentAttachListener) context;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Builds a subcomponent around a continuation adapter for this fragment and pulls the four
        // dependencies from its providers; onCreateView relies on presenter having been set here.
        ContinuationSubcomponentImpl activityComponent = ((ActivityComponent) ActivityComponentFactory.from(getActivity())).plus(new ContinuationAdapter(this));
        this.presenter = activityComponent.activityComponent.dravoVioListPresenterProvider.get();
        this.userStorage = activityComponent.appComponent.userStorageProvider.get();
        this.purchaseManager = activityComponent.activityComponent.purchaseManagerProvider.get();
        this.logger = activityComponent.appComponent.analyticsProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.presenter.attachView(this);
        DravoVioListBinding listBinding = (DravoVioListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_dravovio_list, viewGroup, false, null);
        this.binding = listBinding;
        initViews();
        // Read after initViews so a layout manager set up there is picked up; ScrollHintListener
        // queries it on every scroll.
        this.layoutManager = (LinearLayoutManager) this.binding.recyclerView.getLayoutManager();
        // Clearing first keeps exactly one hint listener when the view is recreated.
        this.binding.recyclerView.clearOnScrollListeners();
        this.binding.recyclerView.addOnScrollListener(new ScrollHintListener(this));
        // The tracker's listener and the adapter's listener both hold this fragment; the adapter
        // listener reaches the tracker through the pendingTracker field.
        this.pendingTracker = new PendingTracker(new InProgressExpiryListener(this));
        this.adapter = new JourneyAdapter(new JourneyItemListener(this));
        this.binding.setAdapter(this.adapter);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing every queued message stops pending in-progress expiries from reaching the list
        // after the view is gone.
        this.pendingTracker.handler.removeCallbacksAndMessages(null);
        this.presenter.detachView(this);
        this.binding.recyclerView.clearOnScrollListeners();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        // Clears the presenter's loading state once the view exists.
        this.presenter.setLoading(false);
    }

    @Override // app.dravovio.list.DravoVioListView
    public final void showEmptyState() {
        // Logs the subscribe prompt, then opens the purchase dialog; on success the host is told
        // about premium if it registered as listener, and the items reload.
        this.logger.trackSphereSubscribe("DravoVioListFragment", "showSubscribeUpcomingJourney");
        this.purchaseManager.showSubscribeDialog(getParentFragmentManager(), "upcoming_journeys", new DefaultDialogCallback() {
            @Override // app.async.DefaultDialogCallback
            public final void onSuccess(String result, boolean flag) {
                FragmentAttachListener fragmentAttachListener = DravoVioListFragment.this.callback;
                if (fragmentAttachListener != null) {
                    fragmentAttachListener.setPremium();
                }
                DravoVioListPresenterBase dravoVioListPresenterBase = DravoVioListFragment.this.presenter;
                if (dravoVioListPresenterBase != null) {
                    dravoVioListPresenterBase.loadItems();
                }
            }
        });
    }

    @Override // app.dravovio.list.DravoVioListView
    public final void showItemRemoved(DravoVioListItem reportItem) {
        // Request code 1 routes the result back to onActivityResult above.
        startActivityForResult(DravoVioActivity.createStartIntent(getActivity(), reportItem.dravoVio.getUid()), 1);
    }

    @Override // app.dravovio.list.DravoVioListView
    public final void showLoading() {
        SnackbarUtils.show(getActivity(), getString(R.string.track_list_inprogress_message));
    }

    @Override // app.dravovio.list.DravoVioListView
    public final void showDravoVio(DravoVioListItem reportItem) {
        // A retry dialog is created only while the field is null; retrying asks the presenter to
        // open the same item again and then dismisses the dialog.
        if (this.subscribeDialog == null) {
            DownloadDialog downloadDialog = new DownloadDialog(getActivity()) {
                @Override // app.clicks.DownloadDialog
                public final void onRetry(DownloadDialog retriedDialog) {
                    DravoVioListFragment.this.presenter.openDravoVio(reportItem);
                    retriedDialog.dismiss();
                }
            };
            this.subscribeDialog = downloadDialog;
            downloadDialog.setOnDismissListener(new ChallengeDismissListener(this, 3));
            this.subscribeDialog.show();
        }
    }

    @Override // app.dravovio.list.DravoVioListView
    public final void showDravoVioDetail(DravoVioListItem reportItem, boolean show) {
        // With show true the progress dialog is created once and nothing more happens while it is
        // held; with show false whichever of the two dialogs exist are dismissed. The item
        // argument is not read.
        if (show) {
            if (this.syncDialog == null) {
                this.syncDialog = new DownloadProgressDialog(getActivity());
                this.syncDialog.setOnDismissListener(new ChallengeIntroOptionalDismissListener(this, 1));
                this.syncDialog.show();
                return;
            }
            return;
        }
        DownloadProgressDialog downloadProgressDialog = this.syncDialog;
        if (downloadProgressDialog != null) {
            downloadProgressDialog.dismiss();
        }
        DownloadDialog managedDialog = this.subscribeDialog;
        if (managedDialog != null) {
            managedDialog.dismiss();
        }
    }

    @Override // app.dravovio.list.DravoVioListView
    public final void hideLoading() {
        // Dismisses both dialogs when present, then reports the sync failure in a snackbar.
        DownloadProgressDialog downloadProgressDialog = this.syncDialog;
        if (downloadProgressDialog != null) {
            downloadProgressDialog.dismiss();
        }
        DownloadDialog managedDialog = this.subscribeDialog;
        if (managedDialog != null) {
            managedDialog.dismiss();
        }
        SnackbarUtils.show(getActivity(), getString(R.string.sync_failed));
    }

    /**
     * Same tag string as getScreenName.
     */
    public final String getLogTag() {
        return "DravoVioListFragment";
    }

    @Override
    public final String getScreenName() {
        return "DravoVioListFragment";
    }
}
