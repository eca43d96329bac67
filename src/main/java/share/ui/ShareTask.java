package share.ui;

import co.sylavik.shared.config.share.model.ShareData;
import app.share2.ShareOption2;

import app.task.Capture;

import deeplink.DeepLinkHandlerPresenter;

import java.net.URISyntaxException;
import java.util.Map;
import java.util.concurrent.Callable;

import tutorial.TutorialStepRegistry;
import tutorialmodel.TutorialScreen;
import tutorialmodel.TutorialTargetElement;
import tutorialmodel.TutorialTrigger;

/**
 * A background step chosen by kind; the four values must have the types that kind casts them to.
 * Kind 1 (ActionClickConsumer) looks up the tutorial step of a screen's element for a trigger.
 * Kind 2 (DeepLinkHandlerPresenter.validateShareOption) builds the share data of the option into the
 * capture and answers how its config stands. Kind 0 (PurchaseFlowTask) shares the data with the
 * option's target values through the share presenter's handler.
 */
public class ShareTask implements Callable {
    private final Object dependency;
    private final Object dependency2;
    private final Object dependency3;
    private final Object dependency4;
    private final int value;

    public ShareTask(Object dependency, Object dependency2, Object dependency3, Object dependency4, int value) {
        this.dependency = dependency;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.value = value;
    }

    @Override
    public Object call() {
        switch (value) {
            case 0: {
                GenericSharePresenter presenter = (GenericSharePresenter) dependency;
                ShareData shareData = (ShareData) dependency2;
                Map shareInfo = (Map) dependency3;
                return presenter.shareHandler.share(shareData, shareInfo);
            }
            case 1: {
                TutorialStepRegistry registry = (TutorialStepRegistry) dependency;
                TutorialScreen screen = (TutorialScreen) dependency2;
                TutorialTargetElement element = (TutorialTargetElement) dependency3;
                TutorialTrigger trigger = (TutorialTrigger) dependency4;
                return registry.findTutorialStep(screen, element, trigger);
            }
            case 2: {
                DeepLinkHandlerPresenter presenter = (DeepLinkHandlerPresenter) dependency;
                ShareOption2 shareOption = (ShareOption2) dependency2;
                Capture shareDataCapture = (Capture) dependency3;
                // No share configs at all is a missing config; a link that can't be built from
                // them is an invalid one.
                ShareData shareData;
                try {
                    shareData = presenter.shareDataFactory.loadShareConfigAndBuildData(shareOption);
                } catch (URISyntaxException e) {
                    return DeepLinkHandlerPresenter.ConfigStatus.INVALID_CONFIG;
                }
                if (shareData == null) {
                    return DeepLinkHandlerPresenter.ConfigStatus.MISSING_CONFIG;
                }
                shareDataCapture.setValue(shareData);
                return DeepLinkHandlerPresenter.ConfigStatus.READY;
            }
            default:
                throw new IllegalStateException("ShareTask: no step for kind " + value);
        }
    }
}
