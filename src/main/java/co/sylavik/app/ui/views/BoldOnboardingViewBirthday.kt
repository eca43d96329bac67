/*
 * Builds a row of day field, month label and year field, coloured from the question's colour
 * strings. Each edit, and each pick from the month menu, calls answerChanged so the step re-checks
 * validity. getBirthday assembles a date from the two numbers and selectedIndex, and isAnswerValid
 * accepts it only when it is before clock.now(). A stored birthday string is parsed once in init
 * to prefill all three parts. If it cannot be parsed, the fields stay empty and isBirthdaySet is
 * false.
 */
package co.sylavik.app.ui.views

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import app.time.Clock
import app.ui.shared.ColorUtils
import co.sylavik.shared.data.OnboardingQuestionBirthday
import org.joda.time.DateTime
import java.text.DateFormatSymbols

/**
 * The birthday question: a day field, a month chosen from a menu and a year field, in the
 * question's colours. A real date before now is an answer. A stored birthday (yyyy-MM-dd) fills the
 * fields, and isBirthdaySet then tells the step that it was known already.
 */
class BoldOnboardingViewBirthday(
    context: Context,
    private val clock: Clock,
    listener: OnboardingViewListener,
    question: OnboardingQuestionBirthday,
    birthday: String?
) : OnboardingView<OnboardingQuestionBirthday>(context, listener, question) {

    /** The month picked in the menu, 0 for January; -1 before one is picked. */
    @JvmField
    var selectedIndex: Int = -1

    /**
     * Fixed at construction: true only when the stored string parsed to a date.
     */
    val isBirthdaySet: Boolean

    val dayInput: EditText = EditText(context)
    val monthView: TextView = TextView(context)
    val yearInput: EditText = EditText(context)
    /**
     * DateFormatSymbols gives 13 month names (the last for 13-month calendars), so only the first
     * 12 are kept.
     */
    private val months: Array<String> = DateFormatSymbols.getInstance().months.copyOfRange(0, 12)
    private val monthMenu = ListPopupWindow(context)

    init {
        val fieldsColor = ColorUtils.parseColor(Color.TRANSPARENT, question.dateFieldsBackgroundColor)
        val textColor = ColorUtils.parseColor(Color.WHITE, question.dateTextColor)
        val hintColor = ColorUtils.parseColor(Color.LTGRAY, question.dateHintTextColor)
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        // Both number fields share one setup, so typing in either re-validates the answer.
        for (field in listOf(dayInput, yearInput)) {
            field.inputType = InputType.TYPE_CLASS_NUMBER
            field.setTextColor(textColor)
            field.setHintTextColor(hintColor)
            field.setBackgroundColor(fieldsColor)
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    answerChanged()
                }
            })
        }
        dayInput.hint = "DD"
        yearInput.hint = "YYYY"
        monthView.setTextColor(ColorUtils.parseColor(Color.WHITE, question.monthMenuTextColor))
        monthView.setBackgroundColor(fieldsColor)
        monthView.setOnClickListener { monthMenu.show() }
        monthMenu.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, months))
        monthMenu.anchorView = monthView
        // The listener gets this view so it can set selectedIndex and then call onItemSelected.
        monthMenu.setOnItemClickListener(MenuItemClickListener(this))
        val weight = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        row.addView(dayInput, weight)
        row.addView(monthView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f))
        row.addView(yearInput, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        addInput(row)

        // Parsed after the fields exist, because prefilling them fires their watchers.
        val stored = parse(birthday)
        isBirthdaySet = stored != null
        if (stored != null) {
            dayInput.setText(stored.dayOfMonth.toString())
            yearInput.setText(stored.year.toString())
            // monthOfYear is 1-based and selectedIndex 0-based: March (3) becomes 2.
            selectedIndex = stored.monthOfYear - 1
        }
        // Shows a blank label when no month is known yet.
        showMonth()
    }

    /** A month was picked in the menu (selectedIndex holds it). */
    fun onItemSelected() {
        // The label is updated before answerChanged, so validation sees the new month.
        monthMenu.dismiss()
        showMonth()
        answerChanged()
    }

    /** The date in the fields; null while they hold no real date. */
    fun getBirthday(): DateTime? {
        // Empty or non-numeric text gives null rather than a partial date.
        val day = dayInput.text.toString().toIntOrNull() ?: return null
        val year = yearInput.text.toString().toIntOrNull() ?: return null
        if (selectedIndex < 0) {
            return null
        }
        return try {
            // Midnight in the default time zone. A year typed as "2" is taken as year 2.
            DateTime(year, selectedIndex + 1, day, 0, 0)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun isAnswerValid(): Boolean {
        val date = getBirthday() ?: return false
        // Today's date passes, since its midnight is already before now. Any later date fails.
        return date.isBefore(clock.now())
    }

    private fun showMonth() {
        // Guards the -1 "nothing picked" value.
        monthView.text = if (selectedIndex in months.indices) months[selectedIndex] else ""
    }

    private fun parse(text: String?): DateTime? {
        // A null or blank string means no stored birthday. Text Joda cannot parse is also treated
        // as none.
        if (text.isNullOrBlank()) {
            return null
        }
        return try {
            DateTime.parse(text)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
