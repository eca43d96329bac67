package co.sylavik.shared.data;

import co.sylavik.shared.data.source.remote.ContentConfig;

/**
 * Step that downloads the user's journey and content while a download screen shows progress. The
 * wait times, in seconds, bound how long that screen stays; null leaves the default.
 */
public class OnboardingStepDownload extends OnboardingStep {

    public static final String LABEL = "download";

    private String journeyId;
    private Integer minimumWaitTime;
    private Integer maximumWaitTime;
    private DownloadScreenConfig screenConfig;
    private ContentConfig contentConfig;

    @Override
    public String getType() {
        return LABEL;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public Integer getMinimumWaitTime() {
        return minimumWaitTime;
    }

    public Integer getMaximumWaitTime() {
        return maximumWaitTime;
    }

    public DownloadScreenConfig getScreenConfig() {
        return screenConfig;
    }

    public boolean hasContentConfig() {
        return contentConfig != null;
    }

    public ContentConfig getContentConfig() {
        return contentConfig;
    }

    @Override
    public void validate() throws RuntimeException {
        if (screenConfig != null) {
            screenConfig.validate();
        }
    }
}
