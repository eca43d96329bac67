package skilllevel;

import androidx.fragment.app.Fragment;

import co.sylavik.shared.data.SkillLevel;

/** A skill level's content screen; skillLevel stays null until the level is shown. */
public class SkillLevelContentFragment extends Fragment {
    public SkillLevel skillLevel;
}
