/*
 * Holds a backup repository's four collaborators (local source, remote user API, photo upload API,
 * onboarding state) as final fields; the constructor takes the local source first.
 */
package app.backup;

import co.sylavik.shared.data.source.remote.UserRemoteApi;
import app.language.OnboardingState;
import app.photoupload.PhotoUploadApi;

public final class BackupRepository {
  public final UserRemoteApi remoteSource;
  public final BackupLocalSource localSource;
  public final PhotoUploadApi fileStore;
  public final OnboardingState options;

  public BackupRepository(BackupLocalSource localSource, UserRemoteApi remoteSource, PhotoUploadApi fileStore, OnboardingState options) {
    this.remoteSource = remoteSource;
    this.localSource = localSource;
    this.fileStore = fileStore;
    this.options = options;
  }

}
