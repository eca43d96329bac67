/*
 * Turns an alarm type and a ritual type into readable names and sends them as one "Alarm Mode
 * Switched" event through the tracker passed to the constructor. The two private mappers feed
 * trackAlarmModeSwitch, which sends their results as the "Value" and "ParentType" properties.
 */
package alarm.analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import co.sylavik.shared.Ln
import co.sylavik.shared.data.enums.AlarmType
import co.sylavik.shared.data.enums.RitualType

class AlarmModeAnalytics(abstractedAnalytics: AnalyticsTracker) {
    @JvmField
    val analytics = abstractedAnalytics

    private fun mapAlarmTypeToAnalyticsName(alarmType: AlarmType): String {
        return when (alarmType) {
            AlarmType.SIMPLE -> "Simple"
            AlarmType.FULL_SCREEN -> "Full Screen"
            AlarmType.HALF_SCREEN -> "Half Screen"
            else -> {
                // An enum value with no case of its own is logged through Ln.e and reported as
                // "Error" instead of throwing, so the event is still sent.
                Ln.e("AlarmTypeAnalyticsMapper", "unexpected alarmType value %s", alarmType)
                "Error"
            }
        }
    }

    private fun mapRitualTypeToAnalyticsName(ritualType: RitualType): String {
        return when (ritualType) {
            RitualType.MORNING -> "Morning"
            RitualType.AFTERNOON -> "Afternoon"
            RitualType.EVENING -> "Evening"
            RitualType.CUSTOM -> "Custom"
            RitualType.HIDDEN -> "Hidden"
            else -> {
                Ln.e("RitualTypeAnalyticsMapper", "unexpected ritualType value %s", ritualType)
                "Error"
            }
        }
    }

    fun trackAlarmModeSwitch(alarmType: AlarmType, ritualType: RitualType) {
        val params = AnalyticsEvent.EventParams(
                "Value", mapAlarmTypeToAnalyticsName(alarmType),
                "ParentType", mapRitualTypeToAnalyticsName(ritualType)
        )
        analytics.trackEventWithProperties("Alarm Mode Switched", params)
    }

}
