/*
 * Shows a layered congratulation scene. onCreate injects dependencies and starts Picasso loads for
 * the first layers, each completing its own task. The loads are joined, mapped to a
 * layer-to-bitmap map and handed to numbered callbacks. onCreateView inflates the binding and
 * wires tap, close and share actions to the presenter. runEnterTransition only sets revealed,
 * whose observer runs the reveal and fills loadedBitmaps before showLayer can add more layers.
 */
package congrat.layerscene

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import app.animation.AnimationFactory
import app.binding2.LayerSceneBinding2 as LayerSceneBinding
import app.callbacks.MultiCallback
import app.callbacks3.CallbackDispatcher
import app.callbacks3.SwitchingCallback
import app.functional.ThrowingFunction
import app.congrats2.CongratsPresenter
import app.congrats2.CongratsView
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.AppComponentImpl
import migration.AffectedUsersMigration
import image.ImageState
import app.task.Task2
import app.task.TaskCompletionSource2
import app.ui.dispatch.ContinuationAdapter
import app.ui.shared.ViewUtils
import co.sylavik.app.R
import co.sylavik.app.ui.screen.ShareDeeplinks
import co.sylavik.app.ui.screen.ShareManager
import co.sylavik.app.ui.screen.congrat.CongratReinforceActivity
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerSceneLayer
import com.squareup.picasso.Picasso
import o6.q_2

class LayerSceneFragment : SceneFragment<LayerScene>(), CongratsView {

    /**
     * Read once from the arguments; with no arguments or no key it is false, so closeScene hands
     * the scene back to the activity instead of finishing it.
     */
    private val isLastScene: Boolean by lazy {
        arguments?.getBoolean("KEY_IS_LAST_SCENE") ?: false
    }

    /**
     * onCreate assigns picasso, shareManager, presenter and layerSceneImageProvider, and
     * onCreateView assigns binding, so any access before those calls throws
     * UninitializedPropertyAccessException.
     */
    lateinit var picasso: Picasso
    lateinit var shareManager: ShareManager
    lateinit var presenter: CongratsPresenter
    lateinit var binding: LayerSceneBinding
    lateinit var layerSceneImageProvider: LayerSceneImageProvider

    /**
     * runEnterTransition sets this to true, and its observer then reveals the scene.
     */
    val revealed = MutableLiveData<Boolean>()
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Filled with all loaded bitmaps during the reveal; showLayer reads it with getValue, so a
     * layer missing from it throws NoSuchElementException.
     */
    val loadedBitmaps = mutableMapOf<LayerSceneLayer, Bitmap>()

    override fun getSceneRoot(): ViewGroup = binding.root as ViewGroup

    /**
     * Lazy because it targets binding.layersContainer, so the first access must come after
     * onCreateView; ShowSceneAction runs it as an 800 ms delayed transition.
     */
    val fadeAnimation: q_2 by lazy {
        q_2().apply {
            interpolator = ENTER_INTERPOLATOR
            duration = 800L
            addTarget(binding.layersContainer)
        }
    }

    /**
     * Targets bottomActions with a 2000 ms delay before a 300 ms run; it is lazy for the same
     * binding reason as fadeAnimation.
     */
    val slideAnimation: q_2 by lazy {
        q_2().apply {
            interpolator = ENTER_INTERPOLATOR
            duration = 300L
            startDelay = 2000L
            addTarget(binding.bottomActions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ActivityComponentFactory.from(activity) as ActivityComponent).plus(ContinuationAdapter(this)).run {
            picasso = appComponent.picassoProvider.get()
            shareManager = AppComponentImpl.provideShareManager(appComponent)
            presenter = activityComponent.congratsPresenterProvider.get()
        }

        // Created only after picasso is injected, because its picasso is also the one used for the
        // loads below.
        layerSceneImageProvider = LayerSceneImageProvider(requireContext(), picasso)

        // The visible layers are loaded together with the one that follows them
        val layersSubList = if (scene.visibleLayersCount != 0) {
            // With 5 layers and visibleLayersCount 2, subList(0, 3) loads three layers; with 2
            // layers and a count of 3, both load; a count of 0 loads only the first, and an empty
            // layer list makes subList(0, 1) throw.
            if (scene.layers.size > scene.visibleLayersCount)
                scene.layers.subList(0, scene.visibleLayersCount + 1)
            else scene.layers.subList(0, scene.layers.size)
        } else {
            scene.layers.subList(0, 1)
        }
        // Each layer gets its own completion source and callback, and the callback serves as both
        // the Picasso request tag and the target.
        val loadingTasks = layersSubList.map { layer ->
            val taskCompletionSource = TaskCompletionSource2<Pair<LayerSceneLayer, Bitmap>>()
            val bitmapLoadCallback = BitmapLoadCallback(taskCompletionSource, layer)
            layerSceneImageProvider.picasso.load(layer.assetUrl).run {
                tag(bitmapLoadCallback)
                into(bitmapLoadCallback)
            }
            return@map taskCompletionSource.task
        }
        val whenAllTask = Task2.whenAllResult(loadingTasks)

        // The cast's declared type shows the joined list of layer-bitmap pairs becoming a
        // layer-to-bitmap map before the subscribers receive it.
        val mapped = whenAllTask.map(MultiCallback(10) as ThrowingFunction<List<Pair<LayerSceneLayer, Bitmap>>, Map<LayerSceneLayer, Bitmap>>).subscribe(SwitchingCallback(layerSceneImageProvider, 17))
        mapped.subscribe(SwitchingCallback(this, 16), CallbackDispatcher(this, 20))
    }

    override fun getScreenName(): String = "LayerSceneFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.attachView(this)
        binding = DataBindingUtil.inflate<LayerSceneBinding>(inflater, R.layout.fragment_scene_layer, container, false, null).apply {

            // The listener sits on the activity's decor view rather than on this fragment's own
            // views.
            requireActivity().window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiListener(this@LayerSceneFragment, 0))

            scene = this@LayerSceneFragment.scene

            listener = object : CongratViewModel {
                override fun onTapToContinue() {
                    // Tap-to-continue reports this scene to the presenter as displayed.
                    presenter.onSceneDisplayed(this@LayerSceneFragment.scene)
                }

                override fun onCloseClicked() {
                    closeScene()
                }

                // The share button renders the scene for sharing (ActionRouter 8's request).
                override fun onShareClicked() {
                    showImage(ImageState.SHARING)
                }
            }
        }
        return binding.root
    }

    /**
     * A cast failure throws if the hosting activity is not a CongratReinforceActivity.
     */
    fun closeScene() {
        if (isLastScene)
            activity?.finish()
        else
            (requireActivity() as CongratReinforceActivity).applySceneToPresenter(scene)
    }

    /**
     * Each call appends a new ImageView to layersContainer, so later layers are stacked over
     * earlier ones; the view is returned so the caller can animate it.
     */
    fun addLayerView(layerBitmap: Bitmap): ImageView {
        val imageView = ImageView(requireContext()).apply {
            setImageBitmap(layerBitmap)
        }
        binding.layersContainer.addView(imageView)
        return imageView
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView(this)
        // Drops everything posted to mainHandler so that nothing it holds runs after the fragment
        // is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        AffectedUsersMigration.run(requireActivity())
    }

    override fun showImage(resultCallback: ImageState?) {
        // Renders the composite PNG bytes now and passes them to the presenter together with the
        // requested image state.
        presenter.saveGeneratedImage(scene, layerSceneImageProvider.provideImage(scene), resultCallback)
    }

    override fun showMessage(imagePath: String) {
        val params = HashMap<String, String>()
        val uri = if (imagePath.startsWith("file://")) imagePath else "file://" + imagePath
        params["shareImage"] = uri
        params["tallPreview"] = "true"
        // A scene without a share config key shares under "default".
        val shareConfigKey = scene.shareConfigKey ?: "default"
        val activity = requireActivity() as CongratReinforceActivity
        (shareManager as ShareDeeplinks).launchGenericShare(shareConfigKey, params)
    }

    /**
     * Each layer fades in over animationDuration milliseconds, using the same interpolator as the
     * enter animations.
     */
    override fun showLayer(layer: LayerSceneLayer, animationDuration: Int) {
        val animation = AnimationFactory.fadeIn(animationDuration.toLong()).apply {
            interpolator = ENTER_INTERPOLATOR
        }
        addLayerView(loadedBitmaps.getValue(layer)).startAnimation(animation)
    }

    override fun runExitTransition(coroutine: CoroutineResumer) {
        val transitionSet = createTransitionSet(200L, 0L,
                ENTER_INTERPOLATOR,
                binding.layersContainer, binding.bottomActions)
        transitionSet.addListener(TransitionListenerAdapter(coroutine))

        // The transition records state here, so the visibility changes below are animated over 200
        // ms; setting them before this call would hide the views at once.
        TransitionManager.beginDelayedTransition(getSceneRoot(), transitionSet)
        binding.layersContainer.visibility = View.INVISIBLE
        binding.bottomActions.visibility = View.INVISIBLE
    }

    override fun runEnterTransition(laidOutSceneRoot: ViewGroup, enterAnimationLister: SceneTransitionListener) {
        // Both arguments are ignored, and the reveal itself is left to the revealed observer.
        revealed.value = true
    }

    override fun onLayersLoaded() {
        // The error message is shown with closeScene as its callback.
        ViewUtils.showErrorMessage(binding.root, false) { closeScene() }
    }

    override fun getScreenName2(): String = "LayerSceneFragment"

    /**
     * Hands each value of the observed LiveData to the action; SwitchingCallback (id 16) observes
     * revealed with a ShowSceneAction through it.
     */
    class FunctionObserver(private val action: (Boolean?) -> Unit) : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            action(value)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
