/*
 * Groups four collaborators for post code into public final fields set once by the constructor,
 * with no logic of its own. Field names are kept as given, so mediaUploader holds an
 * AnalyticsTracker and attachmentStore holds a DravoVioObservable.
 */
package app.post;

import app.analytics.AnalyticsTracker;

import app.skill.DravoVioObservable;

import solnezo.LiveDravoVioManager;

import posts.PostRepository;

public final class PostDependencies {
    public final PostRepository postRepository;
    public final AnalyticsTracker mediaUploader;
    public final DravoVioObservable attachmentStore;
    public final LiveDravoVioManager userSession;

    public PostDependencies(PostRepository postRepository, AnalyticsTracker mediaUploader, DravoVioObservable attachmentStore, LiveDravoVioManager userSession) {
        this.postRepository = postRepository;
        this.mediaUploader = mediaUploader;
        this.attachmentStore = attachmentStore;
        this.userSession = userSession;
    }
}
