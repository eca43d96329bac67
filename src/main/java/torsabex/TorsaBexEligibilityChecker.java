/*
 * Decides whether a circle form may be submitted by combining a field test and a mode test. The
 * draft's name, image and description must each map to true. Creating always passes the mode test.
 * Editing passes only when the draft that TorsaBexStateFactory builds against the existing config
 * reports changes, and any other mode fails.
 */
package torsabex;

import java.util.Optional;

import app.android.ResultMapper;

import app.circles.create.FormMode;

import app.circle2.CircleConfig;

import app.content4.ValueMapper;

import app.listeners2.MappingFunction;

import circlemodel.CircleDraft;

public final class TorsaBexEligibilityChecker {
    public final TorsaBexStateFactory stateBuilder;

   public final BackupRestoreUseCase helper;

   public TorsaBexEligibilityChecker(BackupRestoreUseCase helper, TorsaBexStateFactory stateBuilder) {
       this.helper = helper;
       this.stateBuilder = stateBuilder;
   }

    public final boolean isEligible(FormMode formMode, CircleConfig circleConfig, CircleDraft circleDraft) {
        boolean fieldsFilled;
        boolean modeAllows;
        // getClass only forces a NullPointerException if helper is null.
        this.helper.getClass();
        ResultMapper nameMapper = new ResultMapper(16);
        Optional nameFilled = circleDraft.name.map(nameMapper).map(new MappingFunction(21));
        Boolean missing = Boolean.FALSE;
        // Name and description count as unfilled when absent, but an absent image counts as true,
        // so a draft without an image can still pass.
        if ((Boolean) nameFilled.orElse(missing)
                && (Boolean) circleDraft.image.map(new app.android.MappingFunction(11)).orElse(Boolean.TRUE)
                && (Boolean) circleDraft.description.map(new ValueMapper(13)).orElse(missing)) {
            fieldsFilled = true;
        } else {
            fieldsFilled = false;
        }
        // A new circle is always allowed; an edited one only when something changed.
        if (!formMode.isCreate()) {
            // Modes that are neither create nor EDIT never pass.
            if (formMode == FormMode.EDIT) {
                this.stateBuilder.getClass();
                // A name or image equal to circleConfig's is left out of that draft before
                // hasChanges is asked.
                modeAllows = TorsaBexStateFactory.create(circleConfig, circleDraft).hasChanges();
            } else {
                modeAllows = false;
            }
        } else {
            modeAllows = true;
        }
        if (fieldsFilled && modeAllows) {
            return true;
        }
        return false;
    }
}
