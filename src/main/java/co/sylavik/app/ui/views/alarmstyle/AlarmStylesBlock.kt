/*
 * A settings panel that groups three AlarmStyleButtons, a ringtone row, say-habit and
 * ring-in-silent-mode checkboxes and an info button. Construction inflates and looks up the views,
 * then routes every interaction to nullable listener properties the host assigns. bindRitual
 * pushes a Ritual's stored values into the views and then passes its alarm type through
 * selectAlarmStyle, the same path a tap on a style button takes. selectAlarmStyle either asks the
 * host for overlay permission through requestPermissionListener or applies the style through
 * setAlarmStyle. setAlarmStyle checks exactly one button, enables or disables the say-habit
 * controls, animates the ringtone row and reports the chosen AlarmType back.
 */
package co.sylavik.app.ui.views.alarmstyle

import alarm.AlarmStyle
import alarm.RingtoneTextViewHeight
import anim.ViewHeightAnimation
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dravovio.fragments.ClickHandler
import co.sylavik.app.R
import co.sylavik.app.ui.views.SettingsLinearLayout
import co.sylavik.shared.data.Ritual
import co.sylavik.shared.data.enums.AlarmType
import databinding.AlarmStylesBlockBinding
import listeners.ContextClickListener
import app.ui.dispatch.DispatchRunnable
import viewlookup.ViewLookup

class AlarmStylesBlock(context: Context, attrs: AttributeSet?) : SettingsLinearLayout(context, attrs, 0) {

    /**
     * Computed on first access from this view; it is the expanded height used by both ringtone row
     * animations in setAlarmStyle.
     */
    private val ringtoneTextViewHeightPx: Int by lazy(RingtoneTextViewHeight(this))

    private val binding: AlarmStylesBlockBinding

    /**
     * All callbacks default to null and are invoked with a safe call, so any the host leaves unset
     * are silently skipped.
     */
    var ringtoneClickListener: (() -> Unit)? = null
    var sayHabitCheckBoxListener: ((Boolean) -> Unit)? = null
    var ringInSilentModeCheckBoxListener: ((Boolean) -> Unit)? = null
    var alarmTypeUpdatedListener: ((AlarmType) -> Unit)? = null
    var requestPermissionListener: ((AlarmType) -> Unit)? = null
    var onInfoClickListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_alarm_styles_block, this)
        val alarmCheckboxesDivider = ViewLookup.findChildViewById(R.id.alarmCheckboxesDivider, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.alarmCheckboxesDivider))
        val alarmInfoButton = ViewLookup.findChildViewById(R.id.alarmInfoButton, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.alarmInfoButton))
        val fullScreenButton = ViewLookup.findChildViewById(R.id.fullScreenButton, this) as AlarmStyleButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.fullScreenButton))
        val halfScreenButton = ViewLookup.findChildViewById(R.id.halfScreenButton, this) as AlarmStyleButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.halfScreenButton))
        val ringInSilentModeButton = ViewLookup.findChildViewById(R.id.ringInSilentModeButton, this) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ringInSilentModeButton))
        val ringInSilentModeCheckBox = ViewLookup.findChildViewById(R.id.ringInSilentModeCheckBox, this) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ringInSilentModeCheckBox))
        val ringInSilentModeCheckBoxContainer = ViewLookup.findChildViewById(R.id.ringInSilentModeCheckBoxContainer, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ringInSilentModeCheckBoxContainer))
        val ringtoneTextView = ViewLookup.findChildViewById(R.id.ringtoneTextView, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ringtoneTextView))
        val sayHabitButton = ViewLookup.findChildViewById(R.id.sayHabitButton, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sayHabitButton))
        val sayHabitCheckBox = ViewLookup.findChildViewById(R.id.sayHabitCheckBox, this) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sayHabitCheckBox))
        val sayHabitCheckBoxContainer = ViewLookup.findChildViewById(R.id.sayHabitCheckBoxContainer, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sayHabitCheckBoxContainer))
        val sayHabitTextView = ViewLookup.findChildViewById(R.id.sayHabitTextView, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sayHabitTextView))
        val simpleButton = ViewLookup.findChildViewById(R.id.simpleButton, this) as AlarmStyleButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.simpleButton))
        binding = AlarmStylesBlockBinding(
            this,
            alarmCheckboxesDivider,
            alarmInfoButton,
            fullScreenButton,
            halfScreenButton,
            ringInSilentModeButton,
            ringInSilentModeCheckBox,
            ringInSilentModeCheckBoxContainer,
            ringtoneTextView,
            sayHabitButton,
            sayHabitCheckBox,
            sayHabitCheckBoxContainer,
            sayHabitTextView,
            simpleButton
        )

        // One lambda is shared by the three style buttons, so a user tap goes through the same
        // permission check in selectAlarmStyle as bindRitual does.
        val styleButtonClickListener: (AlarmStyle) -> Unit = { alarmStyleButton ->
            selectAlarmStyle(alarmButtonType = alarmStyleButton)
        }

        with(binding) {
            simpleButton.setOnClickListener(styleButtonClickListener)
            halfScreenButton.setOnClickListener(styleButtonClickListener)
            fullScreenButton.setOnClickListener(styleButtonClickListener)
            ringtoneTextView.setOnClickListener {
                ringtoneClickListener?.invoke()
            }
            sayHabitButton.setOnClickListener(ClickHandler(context, 9))
            ringInSilentModeButton.setOnClickListener(ContextClickListener(context, 11))

            // Queued with post instead of run immediately, so it executes later on the UI thread
            // rather than inside the constructor.
            sayHabitCheckBoxContainer.post(DispatchRunnable(21, sayHabitCheckBoxContainer, sayHabitCheckBox))

            ringInSilentModeCheckBoxContainer.post(DispatchRunnable(21, ringInSilentModeCheckBoxContainer, ringInSilentModeCheckBox))

            // Checkbox listeners also fire when isChecked is changed from code, for example in
            // bindRitual, whenever the value actually differs.
            sayHabitCheckBox.setOnCheckedChangeListener { _, isChecked ->
                sayHabitCheckBoxListener?.invoke(isChecked)
            }

            ringInSilentModeCheckBox.setOnCheckedChangeListener { _, isChecked ->
                ringInSilentModeCheckBoxListener?.invoke(isChecked)
            }

            alarmInfoButton.setOnClickListener {
                onInfoClickListener?.invoke()
            }
        }
    }

    fun bindRitual(
        ritual: Ritual,
        ringtonePlaylistName: String?
    ) {
        // A null playlist name keeps whatever text the ringtone row already shows.
        ringtonePlaylistName?.let { playlist ->
            binding.ringtoneTextView.text = playlist
        }
        val alarmStyle = ritual.alarmType
        // Only FULL_SCREEN enables the say-habit controls; setting this here matters when
        // selectAlarmStyle ends up requesting permission instead of calling setAlarmStyle, which
        // would otherwise recompute it.
        val enabled = when (alarmStyle) {
            AlarmType.FULL_SCREEN -> true
            AlarmType.HALF_SCREEN,
            AlarmType.SIMPLE -> false
        }

        binding.sayHabitCheckBoxContainer.isEnabled = enabled
        binding.sayHabitCheckBox.apply {
            isEnabled = enabled
            isChecked = ritual.get(Ritual.ACTIVATE_VOICE_ALARM)
        }
        val ringInSilentMode: Boolean = ritual.get(Ritual.RING_IN_SILENT_MODE)
        binding.ringInSilentModeCheckBox.isChecked = ringInSilentMode

        // Maps the stored AlarmType onto the button enum; the when has no else branch, so a new
        // AlarmType value would fail to compile until it is mapped here.
        val value = when (ritual.alarmType) {
            AlarmType.SIMPLE -> AlarmStyle.SIMPLE
            AlarmType.HALF_SCREEN -> AlarmStyle.HALF_SCREEN
            AlarmType.FULL_SCREEN -> AlarmStyle.FULL_SCREEN
        }

        // Because this goes through selectAlarmStyle, binding a HALF_SCREEN or FULL_SCREEN ritual
        // on Android Q or later without overlay permission calls requestPermissionListener and
        // leaves the buttons unchecked. Otherwise alarmTypeUpdatedListener fires with the ritual's
        // own type.
        selectAlarmStyle(value)
    }

    fun setRingtone(ringtone: String) {
        binding.ringtoneTextView.text = ringtone
    }

    fun selectAlarmStyle(alarmButtonType: AlarmStyle) {
        // Half and full screen alarms need the overlay permission from Android Q on
        val shouldShowPermissionDialog = when (alarmButtonType) {
            // Example: on API 29 without overlay permission, tapping half screen yields true, so
            // the permission listener is called. Below API 29 this is always false, and SIMPLE is
            // never blocked.
            AlarmStyle.HALF_SCREEN -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Settings.canDrawOverlays(context)
            AlarmStyle.FULL_SCREEN -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Settings.canDrawOverlays(context)
            else -> false
        }

        // On this branch the buttons and the ringtone row stay as they were; nothing in this class
        // applies the style later once permission is granted.
        if (shouldShowPermissionDialog) {
            requestPermissionListener?.invoke(
                when (alarmButtonType) {
                    // The else branch can only be FULL_SCREEN, because SIMPLE never sets the
                    // permission flag.
                    AlarmStyle.HALF_SCREEN -> AlarmType.HALF_SCREEN
                    else -> AlarmType.FULL_SCREEN
                }
            )
        } else {
            setAlarmStyle(alarmButtonType)
        }
    }

    fun setAlarmStyle(alarmButtonType: AlarmStyle) {
        // Each branch sets all three buttons, so exactly one stays checked; AlarmStyleButton
        // ignores calls that repeat its current state.
        when (alarmButtonType) {
            AlarmStyle.SIMPLE -> {
                binding.simpleButton.isChecked = true
                binding.halfScreenButton.isChecked = false
                binding.fullScreenButton.isChecked = false
            }
            AlarmStyle.HALF_SCREEN -> {
                binding.simpleButton.isChecked = false
                binding.halfScreenButton.isChecked = true
                binding.fullScreenButton.isChecked = false
            }
            AlarmStyle.FULL_SCREEN -> {
                binding.simpleButton.isChecked = false
                binding.halfScreenButton.isChecked = false
                binding.fullScreenButton.isChecked = true
            }
        }
        // Only FULL_SCREEN enables the say-habit checkbox and expands the ringtone row; the other
        // two styles disable and collapse them.
        val enabled = alarmButtonType == AlarmStyle.FULL_SCREEN
        binding.sayHabitCheckBox.isEnabled = enabled

        binding.sayHabitCheckBoxContainer.isEnabled = enabled
        val target = binding.ringtoneTextView
        // The expand case animates from 0 to ringtoneTextViewHeightPx over 300 ms even if the row
        // is already open. fillAfter keeps the end state after the animation finishes.
        if (enabled) {
            val animation: Animation = ViewHeightAnimation(target, 0, ringtoneTextViewHeightPx)
            animation.duration = 300L
            animation.fillAfter = true
            target.startAnimation(animation)
        } else if (target.height != 0) {
            val animation: Animation = ViewHeightAnimation(target, ringtoneTextViewHeightPx, 0)
            animation.duration = 300L
            animation.fillAfter = true
            target.startAnimation(animation)
        }
        // This is the reverse of the mapping in bindRitual. The listener fires on every applied
        // style, including repeated selection of the same one and styles applied from bindRitual.
        val value = when (alarmButtonType) {
            AlarmStyle.SIMPLE -> AlarmType.SIMPLE
            AlarmStyle.HALF_SCREEN -> AlarmType.HALF_SCREEN
            AlarmStyle.FULL_SCREEN -> AlarmType.FULL_SCREEN
        }
        alarmTypeUpdatedListener?.invoke(value)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
