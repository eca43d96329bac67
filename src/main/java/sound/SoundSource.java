package sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Where a sound comes from: a raw resource bundled with the app, or a file path or URL.
 */
public abstract class SoundSource {
    public abstract void setDataSource(Context context, MediaPlayer mediaPlayer) throws IOException;

    /**
     * A raw resource, e.g. R.raw.play_snap.
     */
    public static class Raw extends SoundSource {
        public final int resId;

        public Raw(int resId) {
            this.resId = resId;
        }

        @Override
        public void setDataSource(Context context, MediaPlayer mediaPlayer) throws IOException {
            try (AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(resId)) {
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            }
        }
    }

    public static final class SoundResource extends Raw {
        public SoundResource(int resId) {
            super(resId);
        }
    }

    /**
     * A local file path or a remote URL.
     */
    public static final class FromUrl extends SoundSource {
        public final String url;

        public FromUrl(String url) {
            this.url = url;
        }

        @Override
        public void setDataSource(Context context, MediaPlayer mediaPlayer) throws IOException {
            mediaPlayer.setDataSource(url);
        }
    }
}
