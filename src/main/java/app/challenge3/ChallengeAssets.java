package app.challenge3;

import androidx.annotation.NonNull;
import app.auth.UserAuthManager;
import app.images.ImageCache;
import co.sylavik.shared.config.challenge.picture.PictureConfig;

public final class ChallengeAssets {

    @NonNull
    public final UserAuthManager ritualRepository;
    @NonNull
    public final PictureConfig pictureConfig;
    @NonNull
    public final ImageCache imageCache;

    public ChallengeAssets(@NonNull UserAuthManager ritualRepository,
                           @NonNull PictureConfig pictureConfig,
                           @NonNull ImageCache imageCache) {
        this.ritualRepository = ritualRepository;
        this.pictureConfig = pictureConfig;
        this.imageCache = imageCache;
    }
}
