/*
 * Runs the create-or-edit circle form. It loads an existing circle for editing, checks each form
 * change for eligibility, and submits or deletes through the circles repository. mode starts as
 * CREATE and switches to EDIT in loadCircle; form is read when validating, updating and deleting.
 * Repository tasks report back through result consumers that call withView on this presenter and
 * read mode to choose between create and edit outcomes.
 */
package app.circles.create;

import co.sylavik.shared.util.RuntimeAssert;

import circlemodel.CircleDraft;
import circlemodel.CircleIdResult;
import app.circle2.CircleConfig;
import app.circles2.CirclesRepository;
import torsabex.CircleFactory;
import torsabex.TorsaBexEligibilityChecker;
import torsabex.TorsaBexStateFactory;
import app.decoration.MixedActionDispatcher;
import screenactions.IndexedCallback;
import app.task.Task2;
import taskcallbacks.TaskResultHandler;
import app.callbacks3.ActionDispatcher2;
import app.camera.CallbackDispatcher;

public final class CreateCirclePresenter extends BaseCreateCirclePresenter {
    public final CirclesRepository circleService;
    public final TorsaBexEligibilityChecker validator;
    public final TorsaBexStateFactory formMapper;
    public final CircleFactory circleFactory;
    public CircleConfig form;
    /**
     * Only loadCircle changes it, and nothing here sets it back, so a presenter that has loaded a
     * circle stays in EDIT.
     */
    public FormMode mode = FormMode.CREATE;

    public CreateCirclePresenter(TorsaBexEligibilityChecker torsaBexEligibilityChecker, CircleFactory circleFactory, CirclesRepository circleService, TorsaBexStateFactory torsaBexForm) {
        this.validator = torsaBexEligibilityChecker;
        this.circleFactory = circleFactory;
        this.circleService = circleService;
        this.formMapper = torsaBexForm;
    }

    @Override
    public final void onFormChanged(CircleDraft circleDraft) {
        // Eligibility depends on mode and form as well as the draft, so the same draft can pass in
        // one mode and fail in the other.
        if (validator.isEligible(mode, form, circleDraft)) {
            withView(new app.callbacks3.MultiCallback(22));
        } else {
            withView(new CirclePresenterActions(0));
        }
    }

    @Override
    public final void deleteCircle() {
        withView(new app.callbacks3.MultiCallback(23));
        // A null form throws NullPointerException here, after the first view action has already
        // been issued.
        final String circleID = form.getId();
        circleService.deleteCircle(circleID)
                .subscribe(new TaskResultHandler(this, 5), (new CreateCircleViewActions(this, 2)));
    }

    @Override
    public final void onBackPressed() {
        withView((new MixedActionDispatcher(20)));
    }

    @Override
    public final void loadCircle(String circleID) {
        // Set before the request, so the consumers that read mode treat the response and any later
        // submit as an edit.
        mode = FormMode.EDIT;
        withView((new CallbackDispatcher(29)));
        circleService.getCircleMembership(circleID)
                .subscribe((new CreateCircleViewActions(this, 0)), (new CreateCircleResultConsumer(this, 1)));
    }

    @Override
    public final void onFormEdited(CircleDraft circleDraft) {
        withView(new ActionDispatcher2(20, this, circleDraft));
    }

    @Override
    public final void submitCircle(CircleDraft circleDraft) {
        // Submit expects a form that has already passed validation. If it has not, crashInDebug is
        // called, a view action is issued and nothing is submitted.
        if (!validator.isEligible(mode, form, circleDraft)) {
            RuntimeAssert.crashInDebug(
                    "CreateCirclePresenter",
                    "onCreateCircleRequested should never be called without form validation before");
            withView((new app.callbacks3.MultiCallback(21)));
            return;
        }

        final Task2<CircleIdResult> task;
        // Create sends the draft unchanged. Edit merges it with form through formMapper and
        // updates the circle under form's id.
        if (mode.isCreate()) {
            withView((new CallbackDispatcher(28)));
            task = circleService.createCircle(circleDraft);
        } else {
            withView(new IndexedCallback(28));
            final String circleID = form.getId();
            final CircleDraft newCircle = formMapper.create(form, circleDraft);
            task = circleService.updateCircle(newCircle, circleID);
        }

        // Both branches share one subscription. On success, CreateCircleResultConsumer kind 0
        // reads mode again to pick the create or edit outcome.
        task.subscribe((new CreateCircleResultConsumer(this, 0)), (new app.callback.MultiCallback(this, 16)));
    }
}
