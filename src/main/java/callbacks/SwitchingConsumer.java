package callbacks;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import co.sylavik.app.ui.screen.skill.SkillActivity;
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.util.Callbacks;

/**
 * Consumer that runs one of several actions on the value it receives, selected by {@code kind}.
 * 13: the skill screen opens the tapped skill level; request code 1 makes SkillActivity resync
 * the skill when the level screen comes back with RESULT_OK.
 * 12: the intent that starts the playing screen for a tapped daily coaching gets the coaching's id
 * (first) and category (second) as extras.
 */
public final class SwitchingConsumer implements Callbacks.Callback {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchingConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 13: {
                SkillActivity activity = (SkillActivity) value;
                View view = (View) first;
                SkillLevel skillLevel = (SkillLevel) second;
                activity.startActivityForResult(SkillLevelActivity.createIntent(view.getContext(), skillLevel), 1);
                return;
            }
            case 12: {
                Intent intent = (Intent) value;
                intent.putExtra("EXTRA_COACHING_ID", (String) first);
                intent.putExtra("EXTRA_CATEGORY", (Serializable) second);
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + kind);
        }
    }
}
