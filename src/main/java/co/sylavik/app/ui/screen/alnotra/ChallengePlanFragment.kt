/*
 * Shows the challenge plan step: it loads the picture for challengeUid into the challenge image
 * view through Picasso and gives the action button a listener. The picture provider and Picasso
 * are taken from the app component in onCreate, before onViewBound reads them. The image starts
 * fully transparent, and the load is given a callback built on the binding, plus two drawable
 * resources on the request.
 */
package co.sylavik.app.ui.screen.alnotra

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding

import app.binding2.FragmentChallengePlanBinding as ChallengePlanBinding
import app.alnotra.listeners.PictureLoadCallback
import app.clicks.ActionClickListener2
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.ui.dispatch.ContinuationAdapter

import co.sylavik.app.R
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider

import com.squareup.picasso.Picasso

class ChallengePlanFragment : BaseAlnoTraFragment<ViewDataBinding>() {

    lateinit var challengePictureProvider: ChallengePictureProvider
    lateinit var picasso: Picasso

    override fun getScreenName(): String {
        return "ChallengePlanFragment"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_challenge_plan
    }

    override fun getBackgroundImageView(): ImageView? {
        return (binding as ChallengePlanBinding).challengeImageLayout.challengeImage
    }

    /**
     * Hands BaseAlnoTraFragment the included button container and its button, wrapped as a
     * CtaViewsHolder.
     */
    override fun getCtaViewsHolder(): BaseAlnoTraFragment.CtaViewsHolder {
        val binding = binding as ChallengePlanBinding
        return BaseAlnoTraFragment.CtaViewsHolder(
            binding.buttonContainer.actionContainer
            , binding.buttonContainer.actionButton
        )
    }

    override fun getToolbar(): Toolbar? {
        return (binding as ChallengePlanBinding).toolbarLayout.toolbar
    }


    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        super.onViewBound(binding, savedInstanceState)
        val challengePlanBinding = binding as ChallengePlanBinding

        val url = challengePictureProvider.getChallengePictureUrl(challengeUid)
        val imageView = challengePlanBinding.challengeImage
        // The view starts invisible, and nothing in this method raises alpha again; the only thing
        // handed the binding for that is the callback passed to into.
        imageView.alpha = 0f

        // Every request setting below is applied to the RequestCreator before into starts the
        // load; a setting made after into would not reach this load.
        val requestCreator = picasso.load(url)
        requestCreator.l(1, 2)
        requestCreator.e(R.drawable.img_challenge_picture_default_challenge)
        requestCreator.o(R.drawable.background_challenge_picture_rounded_white)
        requestCreator.c = true
        requestCreator.into(imageView, PictureLoadCallback(challengePlanBinding))

        challengePlanBinding.buttonContainer.actionButton.setOnClickListener(ActionClickListener2(
            this, 2
        ))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both dependencies come from one app component, reached through the activity's component
        // extended with this fragment.
        val appComponent = (ActivityComponentFactory.from(activity) as ActivityComponent)
            .plus(ContinuationAdapter(this))
            .appComponent
        challengePictureProvider = appComponent.challengePictureProvider.get()
        picasso = appComponent.picassoProvider.get() as Picasso
    }
}
