/*
 * Resolves the tabs a user sees in place of the given secondary tabs, returning a task of a
 * tab-to-tab map. When the "secondary_tabs" feature flag is off, the result is an empty map.
 * Otherwise a boolean setting decides whether skill tracks are loaded or an empty Optional is
 * passed on. Either value then goes through a background step and is finally mapped against the
 * given tab list.
 */
package tabs2;

import app.task.Task2;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.android.ResultHandler;
import app.dispatch.MultiCallback;
import app.purchase.TabListFunction;

/**
 * Resolves the secondary tabs the end user sees.
 */
public final class SecondaryTabsResolver {

    public final Feature feature;
    public final TabsDependencies tabsRepository;

    /**
     * Arrays.asList is fixed-size, while the singleton list below cannot be changed at all.
     */
    public static final List<Tab> DEFAULT_SECONDARY_TABS = Arrays.asList(Tab.JOURNEY, Tab.ROUTINES);
    public static final List<Tab> DEFAULT_PRIMARY_TABS = Collections.singletonList(Tab.HOME);

    public SecondaryTabsResolver(Feature feature, TabsDependencies tabsRepository) {
        this.feature = feature;
        this.tabsRepository = tabsRepository;
    }

    /**
     * With the flag off, the task is already complete and holds an immutable empty map; neither
     * the setting nor the data source is read.
     */
    public final Task2<Map<Tab, Tab>> resolveSecondaryTabs(List<Tab> secondaryTabs) {
        boolean isSecondaryTabsEnabled = feature.evaluateFlag("secondary_tabs");
        if (!isSecondaryTabsEnabled) {
            return Task2.forResult(Collections.emptyMap());
        }

        // Both branches give a task of the same kind of value, so the later steps work the same
        // way whether data was loaded or not. The middle step runs on Task2.BACKGROUND_EXECUTOR,
        // and only the final step uses the secondaryTabs argument.
        TabsDependencies data = tabsRepository;
        // Only loads the data when the setting is on, otherwise continues with an empty value
        return (!data.settings.getValue().booleanValue()
                ? Task2.forResult(Optional.empty())
                : data.dataSource.observeSkillTracks().continueWith(new ResultHandler(10)))
                .thenApply(new MultiCallback(data, 9), Task2.BACKGROUND_EXECUTOR)
                .map(new TabListFunction(secondaryTabs, 3));
    }
}
