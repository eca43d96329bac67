/*
 * Prefetches images for the next few onboarding steps after the current one. It locates the
 * current step by id and takes up to three following steps. It collects their https image URLs
 * according to each step's type string, then passes the list and the cancellation source to
 * Task.run with a SwitchTask.
 */
package app.prefetch;

import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepBravoFen;
import co.sylavik.shared.data.OnboardingStepInterstitial;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;
import co.sylavik.shared.data.solvivex.SolviVexDataConfig;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import app.ui.today.ActionConsumer2;

import app.postdetails.SwitchTask;

import app.task.CancellationTokenSource;
import app.task.Task;

import streams.StreamMappers;

public final class OnboardingPrefetcher {
    public final ImagePrefetcher imagePrefetcher;
    public final OnboardingRepository repository;

    public OnboardingPrefetcher(OnboardingRepository onboardingRepository, ImagePrefetcher lookupResolver) {
        this.repository = onboardingRepository;
        this.imagePrefetcher = lookupResolver;
    }

    public final void prefetchImages(List<OnboardingStep> list, String str, CancellationTokenSource cancellationTokenSource) {
        // Step ids are extracted in list order, so their indices match list positions.
        List<String> stepIds = StreamMappers.<OnboardingStep, String>map(9, list.stream()).collect(Collectors.toList());
        int indexOf;
        List<OnboardingStep> list2;
        if (str != null) {
            indexOf = stepIds.indexOf(str);
            // An unknown id is reported through RuntimeAssert.crashInDebug, and nothing is
            // prefetched.
            if (indexOf == -1) {
                RuntimeAssert.crashInDebug("Problem with prefetching, can't find step with id:".concat(str));
                list2 = Collections.emptyList();
            } else {
                // The window is the three steps after the current one, clipped at the end: with 10
                // steps, index 4 gives steps 5 to 7, index 8 gives step 9 only, and index 9 gives
                // none.
                int min = Math.min(indexOf + 3, list.size() - 1);
                list2 = list.subList(indexOf + 1, min + 1);
            }
        } else {
            // With no current step, the window starts at the first step and covers steps 0 to 2;
            // an empty list gives an empty window.
            indexOf = -1;
            int min = Math.min(indexOf + 3, list.size() - 1);
            list2 = list.subList(indexOf + 1, min + 1);
        }
        ImagePrefetcher imagePrefetcher = this.imagePrefetcher;
        ArrayList<String> urls = new ArrayList<>();
        for (OnboardingStep step : list2) {
            String type = step.getType();
            // The type string decides the cast, so each step must be the matching subclass;
            // unlisted types add no URLs.
            switch (type) {
                case "bravoFen": {
                    OnboardingStepBravoFen bravoFen = (OnboardingStepBravoFen) step;
                    ImagePrefetcher.collectHttpsUrl(bravoFen.getBackgroundImage(), urls);
                    for (OnboardingStepBravoFen.Choice choice : bravoFen.getChoices()) {
                        ImagePrefetcher.collectHttpsUrl(choice.getBackgroundImage(), urls);
                    }
                    continue;
                }
                case "alljourneys":
                    // This case reads no step data; the skill-track config, if present, adds URLs
                    // through ActionConsumer2.
                    imagePrefetcher.config.getConfig().ifPresent(new ActionConsumer2(5, imagePrefetcher, urls));
                    continue;
                case "solvivex": {
                    OnboardingStepSolviVex solviVex = (OnboardingStepSolviVex) step;
                    ImagePrefetcher.collectHttpsUrl(solviVex.getBackgroundImage(), urls);
                    for (SolviVexDataConfig dataConfig : solviVex.getData()) {
                        ImagePrefetcher.collectHttpsUrl(dataConfig.getImagePath(), urls);
                    }
                    continue;
                }
                case "interstitial":
                    ImagePrefetcher.collectHttpsUrl(((OnboardingStepInterstitial) step).getConfig().getImage(), urls);
                    continue;
                default:
                    continue;
            }
        }
        Task.run(urls, new SwitchTask(6, imagePrefetcher, cancellationTokenSource));
    }

}
