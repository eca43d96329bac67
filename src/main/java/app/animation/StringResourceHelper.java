/*
 * Turns domain values into localized strings from app resources and builds styled spannable text.
 * These values include skill levels, goals, weekday and month numbers, and reminder times. Most
 * methods are lookups that switch on a type or number to pick a string resource, returning an
 * empty string or null for cases they don't map. buildTermsText splices clickable TermsSpan and
 * PolicySpan links into a template. getReminderToast combines a day word or a date from
 * getMonthName with a formatted time.
 */
package app.animation;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.FragmentActivity;

import app.camera.StringHelpers;
import text.ListStringFormatter;
import text.TextFormatter;
import app.time.Clock2;
import app.time.DateUtils;

import co.sylavik.app.R;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;

import java.util.ArrayList;
import java.util.Random;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public final class StringResourceHelper {

    /**
     * Default-seeded and shared across calls, so the well-done message picked varies between runs.
     */
    public static final Random random = new Random();

    /**
     * Content-type levels are titled by the skill's DravoVio type: the first-action string for
     * FREE_CHALLENGE, otherwise the skill position as a letter number. Goal, motivator and
     * reminder levels throw, and any other type returns null.
     */
    public static String getContentTitle(Resources resources, SkillLevel skillLevel) {
        switch (skillLevel.getType()) {
            case CONTENT_VIDEO:
            case CONTENT_AUDIO:
            case CONTENT:
            case CONTENT_PAGED:
                switch (skillLevel.getSkill().getDravoVio().getType()) {
                    case FREE_CHALLENGE:
                        return resources.getString(R.string.your_first_action);
                    case FREE:
                    case PAID:
                    case SPHERE:
                        return resources.getString(R.string.letter_number, skillLevel.getSkill().getPosition().toString());
                    default:
                        throw new IllegalStateException("Unhandled DravoVioType.");
                }
            case GOAL:
            case MOTIVATOR:
            case MOTIVATOR_PAGED:
            case ONE_TIME_REMINDER:
                // IllegalAccessError is an Error, not an Exception, so handlers that catch
                // Exception will not catch it.
                throw new IllegalAccessError("getContentTitle is just for CONTENT type of SkillLevels");
            default:
                return null;
        }
    }

    /**
     * Expects a Joda weekday, 1 for Monday through 7 for Sunday. Any other number returns an empty
     * string rather than throwing.
     */
    public static String getDayName(Resources resources, int day) {
        String dayName = "";
        switch (day) {
            case DateTimeConstants.MONDAY:
                dayName = resources.getString(R.string.day_monday);
                break;
            case DateTimeConstants.TUESDAY:
                dayName = resources.getString(R.string.day_tuesday);
                break;
            case DateTimeConstants.WEDNESDAY:
                dayName = resources.getString(R.string.day_wednesday);
                break;
            case DateTimeConstants.THURSDAY:
                dayName = resources.getString(R.string.day_thursday);
                break;
            case DateTimeConstants.FRIDAY:
                dayName = resources.getString(R.string.day_friday);
                break;
            case DateTimeConstants.SATURDAY:
                dayName = resources.getString(R.string.day_saturday);
                break;
            case DateTimeConstants.SUNDAY:
                dayName = resources.getString(R.string.day_sunday);
                break;
        }
        return dayName;
    }

    /**
     * Same mapping as getDayName but with short names. Days out of range also give an empty
     * string.
     */
    public static String getShortDayName(Resources resources, int day) {
        String dayName = "";
        switch (day) {
            case DateTimeConstants.MONDAY:
                dayName = resources.getString(R.string.day_short_monday);
                break;
            case DateTimeConstants.TUESDAY:
                dayName = resources.getString(R.string.day_short_tuesday);
                break;
            case DateTimeConstants.WEDNESDAY:
                dayName = resources.getString(R.string.day_short_wednesday);
                break;
            case DateTimeConstants.THURSDAY:
                dayName = resources.getString(R.string.day_short_thursday);
                break;
            case DateTimeConstants.FRIDAY:
                dayName = resources.getString(R.string.day_short_friday);
                break;
            case DateTimeConstants.SATURDAY:
                dayName = resources.getString(R.string.day_short_saturday);
                break;
            case DateTimeConstants.SUNDAY:
                dayName = resources.getString(R.string.day_short_sunday);
                break;
        }
        return dayName;
    }

    /**
     * Challenges 1 to 3 each get their own template, and every other number, including 0 or
     * negatives, uses the fourth. For example, challengeNumber 5 with 4 days left formats the
     * fourth template with "4".
     */
    public static String getNextLevelText(FragmentActivity activity, int challengeNumber, int remainingDaysInLevel) {
        String nextLetter;
        switch (challengeNumber) {
            case 1:
                nextLetter = activity.getString(R.string.play_ritual_next_level);
                break;
            case 2:
                nextLetter = activity.getString(R.string.play_ritual_next_level2);
                break;
            case 3:
                nextLetter = activity.getString(R.string.play_ritual_next_level3);
                break;
            default:
                nextLetter = activity.getString(R.string.play_ritual_next_level4);
                break;
        }
        // The day count is passed as a String, so a %d placeholder in the template would throw,
        // while %s works.
        return String.format(nextLetter, String.valueOf(remainingDaysInLevel));
    }

    /**
     * Expects a Joda month number from 1 to 12. Anything else yields an empty string, which
     * getReminderToast would then put in front of the day number.
     */
    public static String getMonthName(Resources resources, int month) {
        String monthName = "";
        switch (month) {
            case DateTimeConstants.JANUARY:
                monthName = resources.getString(R.string.month_january);
                break;
            case DateTimeConstants.FEBRUARY:
                monthName = resources.getString(R.string.month_february);
                break;
            case DateTimeConstants.MARCH:
                monthName = resources.getString(R.string.month_march);
                break;
            case DateTimeConstants.APRIL:
                monthName = resources.getString(R.string.month_april);
                break;
            case DateTimeConstants.MAY:
                monthName = resources.getString(R.string.month_may);
                break;
            case DateTimeConstants.JUNE:
                monthName = resources.getString(R.string.month_june);
                break;
            case DateTimeConstants.JULY:
                monthName = resources.getString(R.string.month_july);
                break;
            case DateTimeConstants.AUGUST:
                monthName = resources.getString(R.string.month_august);
                break;
            case DateTimeConstants.SEPTEMBER:
                monthName = resources.getString(R.string.month_september);
                break;
            case DateTimeConstants.OCTOBER:
                monthName = resources.getString(R.string.month_october);
                break;
            case DateTimeConstants.NOVEMBER:
                monthName = resources.getString(R.string.month_november);
                break;
            case DateTimeConstants.DECEMBER:
                monthName = resources.getString(R.string.month_december);
                break;
        }
        return monthName;
    }

    /**
     * Returns the toast text for a reminder added at the given time
     */
    public static String getReminderToast(FragmentActivity activity, DateTime reminderTime, ReminderHelper timeFormatter) {
        Resources resources = activity.getResources();
        // Only hour and minute go into this string; the day or date part is chosen below.
        String timeString = timeFormatter.formatTime(reminderTime.getHourOfDay(), reminderTime.getMinuteOfHour(), false);

        // Today and tomorrow use the simple toast with a day word. Tomorrow is judged against
        // Clock2.now() plus one day.
        if (DateUtils.isToday(reminderTime)) {
            return activity.getString(R.string.toast_reminder_added, activity.getString(R.string.day_today) + ", " + timeString);
        }

        if (DateUtils.isSameDay(reminderTime, Clock2.now().plusDays(1))) {
            return activity.getString(R.string.toast_reminder_added, activity.getString(R.string.day_tomorrow) + ", " + timeString);
        }

        // Later dates read as the month name, a space, then the day-of-month number.
        String dateString = getMonthName(resources, reminderTime.getMonthOfYear()) + " " + reminderTime.getDayOfMonth();

        // Adds the complete date with the year if this one is different from the current year.
        if (reminderTime.getYear() != Clock2.now().getYear()) {
            dateString = StringHelpers.builderOf(dateString, ", ").append(reminderTime.getYear()).toString();
        }

        // The complex template receives the date and the time joined by a comma and space.
        return activity.getString(R.string.toast_reminder_added_complex, ListStringFormatter.concat(dateString, ", ", timeString));
    }

    /**
     * Return the challenge subtitle taking into account the challenge type
     */
    public static String getSkillGoalSubtitle(Resources resources, SkillGoal skillGoal) {
        // Streak goals use the streak template with the goal value, whatever that value is.
        switch (skillGoal.getType()) {
            case STREAK:
                return resources.getString(R.string.skillgoal_subtitle_streak, skillGoal.getValue());
            default:
                // For other goal types the value picks the wording. 6 or more uses the
                // more-than-five template and exactly 1 the singular one. Anything else, including
                // 0 and 2 to 5, gets the plural one.
                if (skillGoal.getValue() > 5) {
                    return resources.getString(R.string.skillgoal_subtitle_more_than_five_days, skillGoal.getValue());
                }

                if (skillGoal.getValue() == 1) {
                    return resources.getString(R.string.skillgoal_subtitle_normal_one);
                }

                return resources.getString(R.string.skillgoal_subtitle_normal_multiple, skillGoal.getValue());
        }
    }

    /**
     * Unlike getContentTitle, goal and motivator levels get a label here instead of throwing.
     * Types outside the listed cases return null.
     */
    public static String getSkillSubtitle(Resources resources, SkillLevel skillLevel) {
        switch (skillLevel.getType()) {
            case ONE_TIME_REMINDER:
                return resources.getString(R.string.one_time_action);
            case CONTENT_AUDIO:
            case CONTENT_VIDEO:
            case CONTENT:
            case CONTENT_PAGED:
                switch (skillLevel.getSkill().getDravoVio().getType()) {
                    case FREE:
                    case PAID:
                    case SPHERE:
                        return resources.getString(R.string.your_letter_number, skillLevel.getSkill().getPosition());
                    case FREE_CHALLENGE:
                        Integer challengeNumber = skillLevel.getSkill().getPosition();
                        // The position is unboxed for this comparison, so a null position throws.
                        // Position 1 gets the first-action text. Position 3, for example, gets the
                        // challenge-number text with 3.
                        if (challengeNumber != 1) {
                            return resources.getString(R.string.your_challenge_number, challengeNumber);
                        }
                        return resources.getString(R.string.your_first_action);
                    default:
                        throw new IllegalStateException("Unhandled DravoVioType.");
                }
            case MOTIVATOR:
            case MOTIVATOR_PAGED:
                return resources.getString(R.string.motivator);
            case GOAL:
                return resources.getString(R.string.goal);
            default:
                return null;
        }
    }

    /**
     * Fills the terms template by replacing its {{TERMS}} and {{POLICY}} placeholders with link
     * texts and covering each with a clickable span. Both placeholders must be present in the
     * formatted template. A missing one gives index -1, and replace then throws.
     */
    public static SpannableStringBuilder buildTermsText(FragmentActivity activity, TextFormatter textFormatter) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String stringTerms = textFormatter.format(activity.getString(R.string.login_term_conditions));
        String terms = activity.getString(R.string.login_term_conditions_text);
        String policy = activity.getString(R.string.login_term_conditions_privacy_policy);
        int startTermsPosition = stringTerms.indexOf("{{TERMS}}");

        ssb.append(stringTerms);
        ssb.replace(startTermsPosition, startTermsPosition + "{{TERMS}}".length(), terms);
        TermsSpan clickableSpanTerms = new TermsSpan(activity);
        // The span ends at the inserted terms text's length, not at the placeholder's, so it
        // covers exactly the replacement.
        ssb.setSpan(clickableSpanTerms, startTermsPosition, startTermsPosition + terms.length(), 0);

        // Searched again after the first replacement, because inserting the terms text shifted
        // every later index.
        startTermsPosition = ssb.toString().indexOf("{{POLICY}}");
        ssb.replace(startTermsPosition, startTermsPosition + "{{POLICY}}".length(), policy);
        PolicySpan clickableSpanPolicy = new PolicySpan(activity);

        // Located by the first occurrence of the policy text, so the span lands on that match.
        startTermsPosition = ssb.toString().indexOf(policy);
        ssb.setSpan(clickableSpanPolicy, startTermsPosition, startTermsPosition + policy.length(), 0);
        return ssb;
    }

    /**
     * Return a random message from an array
     */
    public static String getRandomWellDoneMessage(Context context) {
        // Six fixed messages. nextInt(6) yields 0 to 5, so each message is equally likely.
        ArrayList<String> messages = new ArrayList<>();
        messages.add(context.getString(R.string.well_done_1));
        messages.add(context.getString(R.string.well_done_2));
        messages.add(context.getString(R.string.well_done_3));
        messages.add(context.getString(R.string.well_done_4));
        messages.add(context.getString(R.string.well_done_5));
        messages.add(context.getString(R.string.well_done_6));

        return messages.get(random.nextInt(messages.size()));
    }

    /**
     * Applies the style style to the given str of the input string
     */
    public static void applyStyleToText(SpannableStringBuilder spanText, String str, StyleSpan style) {
        String input = spanText.toString();
        if (b2_2.v0(input) || b2_2.v0(str)) {
            return;
        }

        // Only the first occurrence of str is styled.
        int start = input.indexOf(str);
        int end = start + str.length();
        // start is below 0 when str is absent, and end <= start can only happen for an empty str.
        // In both cases nothing is styled.
        if (start < 0 || end <= start) {
            return;
        }

        spanText.setSpan(style, start, end, 0);
    }
}
