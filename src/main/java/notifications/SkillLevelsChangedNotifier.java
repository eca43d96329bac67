/*
 * Watches the SkillLevel table. On operation 1, a completed level yields a type-2 card key with
 * the level's uid. Any other level, and every level on operation 2, goes to addSkillLevelChange.
 * That method yields a type-1 item key with the skill id only when the headline-sent flag is set
 * and b2_2.t0 returns true for the skill id.
 */
package notifications;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;

import app.coaching.presenter.SwitchActionWrapper;

import app.today2.PresenterCallbacks;

import com.yahoo.squidb.data.a_2;
import com.yahoo.squidb.data.b_2;

import java.util.Set;

public final class SkillLevelsChangedNotifier extends NotifierBase {

  private static final String TAG = "SkillLevelsChangedNotifier";

  public SkillLevelsChangedNotifier(SwitchActionWrapper itemCallback, PresenterCallbacks cardCallback) {
    super(SkillLevel.table, itemCallback, cardCallback);
  }

  @Override
  public boolean a(Set<NotificationKeyBase> result,
                      b_2.b_3 operation,
                      a_2 recordMap,
                      long skillLevelId) {

    // operation 0 is ignored, 1 reports completed levels as cards, 2 reports sent headlines
    switch (operation.ordinal()) {
      case 0:
        return false;
      case 1:
        // A record map that is not a SkillLevel gives no key.
        if (recordMap instanceof SkillLevel) {
          SkillLevel skillLevel = ((SkillLevel) recordMap);
          if (skillLevel.getState() == GoalState.COMPLETED) {
            String id = skillLevel.getUid();
            return result.add(new NotificationKey(2, id));
          }

          return addSkillLevelChange(result, skillLevel);
        }
        return false;
      case 2:
        if (recordMap instanceof SkillLevel) {
          return addSkillLevelChange(result, ((SkillLevel) recordMap));
        }
        return false;
      default:
        // Unknown operations are logged and produce no key.
        Ln.e(TAG, "Unknown operation: %s", operation);
    }
    return false;
  }

  /**
   * Keys carry the skill id, not the level uid, so changes to several levels of one skill collapse
   * into one set entry; returns false when nothing is added or the key was already there.
   */
  public static boolean addSkillLevelChange(Set<NotificationKeyBase> result,
                                             SkillLevel skillLevelItem) {
    boolean notify = skillLevelItem.get(SkillLevel.headLineSentProperty) &&
        b2_2.t0(skillLevelItem.getSkillId());
    if (notify) {
      String id = skillLevelItem.getSkillId();
      return result.add(new NotificationKey(1, id));
    }
    return false;
  }
}
