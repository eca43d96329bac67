/*
 * Sets up the body-measurement onboarding step: onCreate reads the step from the fragment
 * arguments, maps its measurement type to a mode and picks imperial or metric as the default unit
 * from the locale country. It then resolves colors and picker lists and writes the resulting state
 * into the ViewModel. onCreateView collects ViewModel events while the view is started, sends them
 * to analytics and tells the host listener that the step is complete. The UI itself is a
 * ComposeView. onAttach must run before events arrive, and onCreate before onCreateView, because
 * the lateinit properties are first read there.
 */
package onboarding.bodymeasurement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.shared.data.OnboardingStepBodyMeasurement

import onboarding.OnboardingFragment.BackConfirmation as CallbackDispatcher

import colorutil.parseOrDefault

import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory as Components

import graphics.Colors

import app.ui.dispatch.ContinuationAdapter as AppInfo

import localeutil.ConfigurationLocales

import model.BodyMeasurementMode
import model.BodyMeasurementState

import onboarding.OnboardingFragment
import onboarding.OnboardingListener

import app.onboarding2.OnboardingAnalytics

import ui.BodyMeasurementContent

import viewmodel.BodyMeasurementViewModel
import viewmodel.BodyMeasurementViewModel.MeasurementChanged
import viewmodel.BodyMeasurementViewModel.MeasurementDone
import viewmodel.BodyMeasurementViewModel.MeasurementIdle

import kotlinx.coroutines.launch

class BodyMeasurementFragment : BaseFragment(), OnboardingFragment {
    lateinit var onboardingPresenter: OnboardingAnalytics

    lateinit var bodyMeasurementViewModel: BodyMeasurementViewModel
    var listener: OnboardingListener? = null

    override fun getScreenName2(): String =
        "OnBoardingStepBodyMeasurement"

    override fun isBackPressEnabled(): Boolean =
        true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement
        // OnboardingListener.
        listener = context as OnboardingListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The analytics presenter comes from the activity's injection component, extended with an
        // adapter wrapping this fragment.
        onboardingPresenter = (Components.from(activity) as ActivityComponent)
            .plus(AppInfo(this))
            .activityComponent
            .onboardingPresenterProvider
            .get()
        // The ViewModel is scoped to this fragment, but its state is overwritten on every
        // onCreate.
        bodyMeasurementViewModel = ViewModelProvider(this).get(BodyMeasurementViewModel::class.java)

        val context = requireContext()
        // Only the first configured locale decides the default unit, and requireNotNull throws if
        // that entry is null.
        val locale = requireNotNull(ConfigurationLocales.getLocales(resources.configuration)[0])
        // Missing arguments throw IllegalStateException, and the cast throws if the key is absent
        // or holds another type.
        val entry = requireNotNull(arguments)
            .getSerializable("ARG_ON_BOARDING_STEP_BODY_MEASUREMENT") as OnboardingStepBodyMeasurement
        val measurementMode = when (entry.measurementType) {
            OnboardingStepBodyMeasurement.MeasurementType.COMBINED ->
                BodyMeasurementMode.WEIGHT_HEIGHT
            OnboardingStepBodyMeasurement.MeasurementType.SEPARATED ->
                BodyMeasurementMode.WEIGHT_ONLY
            OnboardingStepBodyMeasurement.MeasurementType.CURRENT_WEIGHT ->
                BodyMeasurementMode.WEIGHT
        }

        // The country is uppercased before matching, so "gb" also selects imperial, while a locale
        // such as de_DE falls to false and starts metric.
        val isImperialCountry = when (locale.country.uppercase()) {
            "US" -> true
            "LR" -> true  // Liberia
            "MM" -> true  // Myanmar
            "GB" -> true
            else -> false
        }

        // Each entry color is paired with a Colors value; the button title uses the background
        // color, contrasting with the black button fallback.
        val bgColor = parseOrDefault(Colors.background, entry.backgroundColor)
        val textColor = parseOrDefault(Colors.black, entry.textColor)
        val segBg = parseOrDefault(Colors.background, entry.segmentControlBackgroundColor)
        val ctaBg = parseOrDefault(Colors.background, entry.ctaBackgroundColor)
        val btnBg = parseOrDefault(Colors.black, entry.ctaButtonBackgroundColor)
        val btnText = parseOrDefault(Colors.background, entry.ctaButtonTitleColor)

        // Metric and imperial lists for weight and height are all built up front, so switching
        // units reuses them and needs no rebuild.
        val weightMetric = BodyMeasurementViewModel.buildWeights(entry, false)
        val weightImperial = BodyMeasurementViewModel.buildWeights(entry, true)
        val heightMetric = BodyMeasurementViewModel.buildHeights(entry, false)
        val heightImperial = BodyMeasurementViewModel.buildHeights(entry, true)
        // The selected-value lists start from 0 and 0 for both unit systems.
        val pickerMetric = BodyMeasurementViewModel.buildLists(context, 0, 0, false)
        val pickerImperial = BodyMeasurementViewModel.buildLists(context, 0, 0, true)

        val mode = measurementMode
        val state = BodyMeasurementState(
            entry = entry, mode = mode,
            isDefaultUnitImperial = isImperialCountry,
            backgroundColor = bgColor, textColor = textColor, segmentControlBackgroundColor = segBg,
            ctaBackgroundColor = ctaBg, ctaButtonBackgroundColor = btnBg, ctaButtonTitleColor = btnText,
            currentPickerValuesMetric = weightMetric, currentPickerValuesImperial = weightImperial,
            currentPickerValuesHeightMetric = heightMetric, currentPickerValuesHeightImperial = heightImperial,
            currentSelectedValuesPickerMetric = pickerMetric, currentSelectedValuesPickerImperial = pickerImperial,
            defaultWeight = entry.defaultWeight.toInt(), defaultHeight = entry.defaultHeight.toInt()
        )
        // The state is written to the backing _state field, which BodyMeasurementContent reads
        // through the same ViewModel.
        bodyMeasurementViewModel._state.value = state
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The coroutine is tied to the view lifecycle and collects only while the view is at least
        // STARTED, pausing when stopped and resuming on restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bodyMeasurementViewModel.measurementEvent.collect { event ->
                    when (event) {
                        is MeasurementChanged -> {
                            val key = event.key
                            val value = event.value
                            // A null or blank key is treated as a height change; any other key
                            // names the measurement tracked with its value.
                            if (key.isNullOrBlank()) {
                                onboardingPresenter.trackHeight(value)
                            } else {
                                onboardingPresenter.trackMeasurement(key, value)
                            }
                            // Weight is tracked only when positive, so zero or negative weights
                            // are skipped while the step still completes.
                            if (event.weight > 0) {
                                onboardingPresenter.trackWeight(event.weight)
                            }
                            // A change event finishes the step just as MeasurementDone does; the
                            // listener may be null after detach, and then nothing is sent.
                            listener?.onBodyMeasurementCompleted(this@BodyMeasurementFragment)
                        }
                        MeasurementDone -> {
                            listener?.onBodyMeasurementCompleted(this@BodyMeasurementFragment)
                        }
                        MeasurementIdle -> { /* no-op */ }
                    }
                }
            }
        }

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            BodyMeasurementContent(bodyMeasurementViewModel)
        }
        return composeView
    }

    /**
     * The listener is cleared before super so that no later event reaches a detached host.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun confirmBack(sunkCallback: CallbackDispatcher) {
        // The two multi-value modes, and a null state, finish the step by emitting
        // MeasurementDone. WEIGHT mode instead rebuilds the state through reSubmitList and forces
        // the mode back to WEIGHT, so the step stays open.
        when (bodyMeasurementViewModel._state.value?.mode) {
            BodyMeasurementMode.WEIGHT_HEIGHT,
            BodyMeasurementMode.WEIGHT_ONLY -> bodyMeasurementViewModel._measurementEvent.value = MeasurementDone
            BodyMeasurementMode.WEIGHT -> {
                bodyMeasurementViewModel._state.value =
                    bodyMeasurementViewModel.reSubmitList().copy(mode = BodyMeasurementMode.WEIGHT)
            }
            else -> bodyMeasurementViewModel._measurementEvent.value = MeasurementDone
        }
    }

    companion object {
        const val ZERO = 0
    }
}
