package co.sylavik.app.ui.views

import android.content.Context
import android.graphics.Color
import android.widget.TimePicker
import app.animation.ReminderHelper
import app.ui.shared.ColorUtils
import co.sylavik.shared.data.OnboardingQuestionHour
import text.TextFormatter

/**
 * The alarm time question: the question's alarm text and a time picker in the user's 12- or
 * 24-hour format. Every time is an answer.
 */
class BoldOnboardingViewHour(
    context: Context,
    keywordResolver: TextFormatter,
    listener: OnboardingViewListener,
    question: OnboardingQuestionHour,
    timeHelper: ReminderHelper
) : OnboardingView<OnboardingQuestionHour>(context, listener, question) {

    val timePicker: TimePicker = TimePicker(context)

    init {
        addText(keywordResolver.resolve(question.alarmQuestionText), question.selectedAlarmTextColor, 16f)
            ?.setTextColor(ColorUtils.parseColor(Color.WHITE, question.selectedAlarmTextColor))
        timePicker.setIs24HourView(timeHelper.is24HourFormat())
        timePicker.setOnTimeChangedListener { _, _, _ -> answerChanged() }
        addInput(timePicker)
    }

    fun getHourOfDay(): Int = timePicker.hour

    fun getMinute(): Int = timePicker.minute

    override fun isAnswerValid(): Boolean = true
}
