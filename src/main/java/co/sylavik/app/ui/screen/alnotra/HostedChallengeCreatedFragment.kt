/*
 * Final wizard step after a hosted challenge is created. It resolves a share deep link for the
 * LiveFeed passed as the feedId argument, hands it to the share presenter, and keeps the action
 * button hidden until the presenter replies. As the presenter's ShareView, it renders the share
 * options, runs the handler for a chosen option, or launches a deep link built from deeplinkUri.
 * The done button and dismiss both call goToNextStep. isLoading and deeplinkUri are the state that
 * these callbacks share.
 */
package co.sylavik.app.ui.screen.alnotra

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding

import app.binding2.FragmentHostedChallengeCreatedBinding as HostedChallengeCreatedBinding
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.AppComponentImpl
import app.share3.ShareDeepLinks
import deeplink.DeepLinkResolver as DeeplinkResolver
import extensions.throttleClick
import sharing.ShareChannel
import app.sharemedia.ShareMediaHandler
import app.sharemedia.ShareMediaProvider
import app.shareoptions.ShareOptionsList
import app.ui.dispatch.ContinuationAdapter
import backpress.BackPressHandler
import viewutils.ViewUtils

import co.sylavik.app.R
import app.congrat.scenes.DeeplinkLauncher
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.shared.Ln
import co.sylavik.shared.config.share.model.ShareData
import co.sylavik.shared.config.share.model.ShareOption
import co.sylavik.shared.config.share.model.ShareOptionItem
import livefeed.LiveFeed

import share.ui.GenericSharePresenter
import share.ui.ShareView

class HostedChallengeCreatedFragment : BaseAlnoTraFragment<ViewDataBinding>(),
    ShareView,
    BackPressHandler {

    /**
     * Set in onViewBound. showShareDialog parses it, so the presenter must not call that method
     * before the view is bound.
     */
    lateinit var deeplinkUri: String

    lateinit var sharePresenter: GenericSharePresenter
    lateinit var shareMediaProvider: ShareMediaProvider
    lateinit var deeplinkResolver: DeeplinkResolver
    lateinit var deeplinkLauncher: DeeplinkLauncher<*>

    /**
     * Stays true until showShareOptions runs; until then, back presses are consumed without
     * informing the activity.
     */
    var isLoading = true


    override fun getLogTag(): String {
        return "HostedChallengeCreatedFragment"
    }

    override fun getScreenName(): String {
        return "HostedChallengeCreatedFragment"
    }

    override fun getCtaViewsHolder(): BaseAlnoTraFragment.CtaViewsHolder {
        val binding = binding as HostedChallengeCreatedBinding
        return BaseAlnoTraFragment.CtaViewsHolder(
            binding.buttonContainer.actionContainer,
            binding.buttonContainer.actionButton
        )
    }

    override fun getBackgroundImageView(): ImageView? {
        return (binding as HostedChallengeCreatedBinding?)?.challengeImageLayout?.challengeImage
    }

    override fun getToolbar(): Toolbar? {
        return (binding as HostedChallengeCreatedBinding).toolbarLayout.toolbar
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_hosted_challenge_created
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityComponent = (ActivityComponentFactory.from(activity) as ActivityComponent)
            .plus(ContinuationAdapter(this))
        // The presenter comes from the activity-level component; the other three come from the app
        // component.
        sharePresenter = activityComponent.activityComponent.sharePresenterProvider.get()
        val appComponent = activityComponent.appComponent
        shareMediaProvider = appComponent.shareMediaProviderProvider.get()
        deeplinkResolver = AppComponentImpl.deeplinkResolver(appComponent)
        deeplinkLauncher = appComponent.createDeeplinkLauncher()
    }

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val createdBinding = binding as HostedChallengeCreatedBinding
        super.onViewBound(createdBinding, savedInstanceState)
        val buttonContainer = createdBinding.buttonContainer
        buttonContainer.actionButton.setText(R.string.live_challenge_host_action_done)
        val actionButton = buttonContainer.actionButton
        // Done moves the wizard on.
        actionButton.throttleClick { goToNextStep() }
        val cardView = buttonContainer.actionContainer
        // Hidden while loading, so done cannot be tapped until showShareOptions or setShareEnabled
        // shows it again.
        ViewUtils.setVisible(cardView, false)

        // The view is attached first, because the call below starts work whose results come back
        // through the ShareView methods.
        sharePresenter.attachView(this)
        // requireArguments throws if the fragment has no arguments, and a missing feedId gives
        // null, which the non-null cast then rejects.
        val feedId = requireArguments().getSerializable("feedId") as LiveFeed
        val resolvedUri = deeplinkResolver.resolve(ShareDeepLinks.solneZoDeepLink(feedId))
        deeplinkUri = resolvedUri
        sharePresenter.handleDeepLink(resolvedUri, null, true)
    }


    @Suppress("UNCHECKED_CAST")
    override fun showShareOptions(shareOptions: List<*>, shareData: ShareData) {
        // Cleared before the null check, so back presses reach the activity even if the view is
        // already gone.
        isLoading = false
        val handlers = shareMediaProvider.getHandlers(shareOptions as List<ShareOptionItem>)
        // The binding can be null if the view is destroyed before the presenter replies; the
        // toolbar calls below run in either case.
        val binding = binding as HostedChallengeCreatedBinding?
        if (binding != null) {
            val progressBar = binding.progress
            ViewUtils.setVisible(progressBar, false)
            val cardView = binding.buttonContainer.actionContainer
            ViewUtils.setVisible(cardView, true)
            // Tapping an option stores it in shareData, then asks the presenter to share with no
            // channel and an empty map.
            binding.topContainer.setContent {
                ShareOptionsList(
                    handlers,
                    shareData.config.shareLink,
                    ctaColor,
                    { shareOption: ShareOption ->
                        shareData.option = shareOption
                        sharePresenter.share(
                            shareData,
                            null,
                            emptyMap()
                        )
                        Ln.i("HostedChallengeCreatedFragment", "clicked " + shareOption)
                    }
                )
            }
        }
        // Brings back the up arrow and title that setupToolbar hid.
        supportActionBarNonNull.setDisplayHomeAsUpEnabled(true)
        supportActionBarNonNull.setDisplayShowTitleEnabled(true)
    }

    override fun share(shareData: ShareData, channel: ShareChannel?) {
        // Looks up the handler for the option that the click in showShareOptions stored on
        // shareData; the activity must be a BaseActivity for the cast to pass.
        val handler = shareMediaProvider.getHandler(shareData.option)
        handler.share(activity as BaseActivity, shareData, channel)
    }

    override fun showShareDialog(shareData: ShareData) {
        val shareOption = shareMediaProvider.getHandler(shareData.option).shareOption
        val deeplink = Uri.parse(deeplinkUri)
        // Combines the handler's option with deeplinkUri from onViewBound, not with a link taken
        // from shareData.
        val uri = ShareMediaHandler.buildUri(shareOption, deeplink)
        deeplinkLauncher.launchDeeplink(uri)
    }

    /** The share sheet of one channel is the option's own share. */
    override fun showShareSheet(shareData: ShareData, channel: ShareChannel?) {
        share(shareData, channel)
    }

    /** A finished share moves the wizard on, as done does. */
    override fun dismiss() {
        goToNextStep()
    }

    /** A share that could not be prepared leaves the done button to go on with. */
    override fun handleError() {
        setShareEnabled(true)
    }

    /**
     * Shows the button and toolbar whatever isEnabled is, and leaves isLoading unchanged.
     */
    override fun setShareEnabled(isEnabled: Boolean) {
        val binding = binding as HostedChallengeCreatedBinding?
        if (binding != null) {
            val progressBar = binding.progress
            ViewUtils.setVisible(progressBar, false)
            val cardView = binding.buttonContainer.actionContainer
            ViewUtils.setVisible(cardView, true)
        }
        supportActionBarNonNull.setDisplayHomeAsUpEnabled(true)
        supportActionBarNonNull.setDisplayShowTitleEnabled(true)
    }

    override fun setupToolbar(root: View) {
        super.setupToolbar(root)
        supportActionBarNonNull.setDisplayHomeAsUpEnabled(false)
        supportActionBarNonNull.setDisplayShowTitleEnabled(false)
    }

    /**
     * Always returns true, so the press is consumed here. Once loading is over, the only other
     * effect is setting the host's loading state.
     */
    override fun onBackPressed(): Boolean {
        if (!isLoading) {
            val activity = hostActivity as AlnoTraActivity?
            activity?.setLoading(true)
        }
        return true
    }
}
