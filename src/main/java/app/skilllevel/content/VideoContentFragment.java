package app.skilllevel.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding2.VideoBinding;
import app.injection.ActivityComponentFactory;
import app.ui.dispatch.ContinuationAdapter;
import assets.AssetPaths;

import co.sylavik.app.R;
import co.sylavik.app.manager.VideoPlayerWrapper;
import co.sylavik.shared.data.SkillLevel;

/**
 * The video page of ContentVideoFragment's pager (page 0; the text content, ContentFragment, is page
 * 1). It plays the level's video once the parent hands the loaded level on; when the video ends the
 * parent is told the content is finished (ContentBackHandler), and "slide down" moves on to the text.
 */
public class VideoContentFragment extends ContentItem implements ContentListener {
    public VideoBinding binding;
    public VideoPlayerWrapper videoPlayer;
    public String skillLevelId;
    /** The level's video path, kept when the level arrives before the player view exists. */
    public String video;

    @Override
    public String getScreenName2() {
        return "VideoContentFragment";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // Paired with the removal in onDetach, as ContentFragment does.
        if (parent instanceof ContentVideoFragment) {
            ((ContentVideoFragment) parent).listeners.add(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        videoPlayer = ActivityComponentFactory.create(getActivity())
                .plus(new ContinuationAdapter(this)).videoPlayerWrapper();
        if (getArguments() != null) {
            skillLevelId = getArguments().getString("skillLevelId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_content_video, container, false);
        videoPlayer.attachPlayer(getLifecycle(), binding.video);
        videoPlayer.setListener(new ContentBackHandler(this));
        if (video != null) {
            videoPlayer.playLocalVideo(video);
        }
        binding.slideDownText.setOnClickListener(view -> {
            Fragment parent = getParentFragment();
            if (parent instanceof ContentItem.Listener) {
                ((ContentItem.Listener) parent).onNextRequested();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onGoalUpdated(SkillLevel skillLevel, SkillLevel skillLevelGoal) {
        String path = AssetPaths.resolve(SkillLevel.class, skillLevel.get(SkillLevel.videoProperty));
        if (path == null || path.isEmpty()) {
            return;
        }
        video = path;
        if (binding != null) {
            videoPlayer.playLocalVideo(video);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Fragment parent = getParentFragment();
        if (parent instanceof ContentVideoFragment) {
            ((ContentVideoFragment) parent).listeners.remove(this);
        }
    }
}
