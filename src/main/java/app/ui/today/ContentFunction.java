/*
 * Kotlin click callback that passes the clicked content to the Today fragment's presenter: a home
 * top image for type 0, a flat card for any other type.
 */
package app.ui.today;

import co.sylavik.shared.ruleengine.data.FlatCardConfig;
import co.sylavik.shared.ruleengine.data.HomeTopImageContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentFunction implements Function1 {

    public final int type;

    public final TodayFragment fragment;

    public ContentFunction(TodayFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        int type = this.type;
        TodayFragment todayFragment = this.fragment;
        switch (type) {
            case 0:
                HomeTopImageContent homeTopImageContent = (HomeTopImageContent) item;
                todayFragment.presenter.onHomeTopImageClicked(homeTopImageContent);
                // Function1 must return a value, so Unit.INSTANCE is returned after the presenter
                // call.
                return Unit.INSTANCE;
            default:
                FlatCardConfig flatCardConfig = (FlatCardConfig) item;
                todayFragment.presenter.onFlatCardClicked(flatCardConfig);
                return Unit.INSTANCE;
        }
    }
}
