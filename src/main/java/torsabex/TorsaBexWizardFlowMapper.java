/*
 * Turns the circle setup wizard's config into an ordered list of steps. getFlow reads the config;
 * when it is present, getFlow walks the configured steps in order, maps each step type to the
 * matching CircleSetupConfig.TorsaBexStep and wraps the list in a ListCircleSetupConfig. A missing
 * config is reported through RuntimeAssert and yields an empty Optional, which
 * TorsaBexRepository.hasStep treats as containing no step.
 */
package torsabex;

import co.sylavik.shared.feature.circles.createcircle.rc.TorsaBexWizardConfigJson;
import co.sylavik.shared.feature.circles.createcircle.rc.TorsaBexWizardStepJson;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.common.collect.j0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Optional;

import app.circles2.CircleJoinMapper;

import circlemodel.CircleSetupConfig;
import circlemodel.ListCircleSetupConfig;

import circleconfig.TorsaBexWizardConfigSource;

public final class TorsaBexWizardFlowMapper {
    public final TorsaBexWizardConfigSource rcConfigSource;
    public final CircleJoinMapper stepTypeMapper;

    public TorsaBexWizardFlowMapper(TorsaBexWizardConfigSource rcConfigSource, CircleJoinMapper stepTypeMapper) {
        this.rcConfigSource = rcConfigSource;
        this.stepTypeMapper = stepTypeMapper;
    }

    public final Optional<CircleSetupConfig> getFlow() {
        Optional<TorsaBexWizardConfigJson> config = this.rcConfigSource.getConfig();
        if (!config.isPresent()) {
            RuntimeAssert.crashInDebugAndLogWtf("RC config is absent or corrupt, to not break circle setup wizard please correct config: %s", "config_circle_setup_wizard");
            return Optional.empty();
        } else {
            TorsaBexWizardConfigJson torsaBexWizardConfigJson = config.get();
            // getClass only forces a NullPointerException if stepTypeMapper is null; the mapping
            // below is done inline.
            this.stepTypeMapper.getClass();
            ArrayList arrayList = new ArrayList();
            Iterator it = torsaBexWizardConfigJson.getSteps().iterator();
            while (it.hasNext()) {
                TorsaBexWizardStepJson.TypeJson typeJson = ((TorsaBexWizardStepJson) it.next()).getType();
                // Each known type maps one to one onto a step of the same name, keeping the
                // configured order.
                if (typeJson == TorsaBexWizardStepJson.TypeJson.SETUP_CIRCLE) {
                    arrayList.add(CircleSetupConfig.TorsaBexStep.SETUP_CIRCLE);
                } else if (typeJson == TorsaBexWizardStepJson.TypeJson.COVER) {
                    arrayList.add(CircleSetupConfig.TorsaBexStep.COVER);
                } else if (typeJson == TorsaBexWizardStepJson.TypeJson.DESCRIPTION) {
                    arrayList.add(CircleSetupConfig.TorsaBexStep.DESCRIPTION);
                } else if (typeJson == TorsaBexWizardStepJson.TypeJson.WELCOME_POST) {
                    arrayList.add(CircleSetupConfig.TorsaBexStep.WELCOME_POST);
                } else if (typeJson == TorsaBexWizardStepJson.TypeJson.JOURNEY_INVITATION) {
                    arrayList.add(CircleSetupConfig.TorsaBexStep.JOURNEY_INVITATION);
                } else {
                    // An unknown type is reported through RuntimeAssert.crashInDebug and adds
                    // nothing. For example, steps SETUP_CIRCLE, an unknown type and COVER give the
                    // list SETUP_CIRCLE, COVER when that call returns.
                    RuntimeAssert.crashInDebug("Unknown type for circle setup wizard flow: %s", (Object) typeJson.toString());
                }
            }
            // The collected steps are passed through j0_2.v before being wrapped; a config whose
            // steps all map to nothing still yields a present flow with an empty step list.
            return Optional.of(new ListCircleSetupConfig(j0_2.v(arrayList)));
        }
    }
}
