package share;

import android.content.Intent;
import android.text.TextUtils;

import java.util.Optional;

/**
 * Builds the system share sheet for a link: plain text holding the link, the title as subject and
 * chooser title. Without a link there is nothing to share.
 */
public final class ShareIntentBuilder {
    public final ShareContent content;

    public ShareIntentBuilder(ShareContent content) {
        this.content = content;
    }

    public Optional<Intent> build() {
        if (TextUtils.isEmpty(content.url)) {
            return Optional.empty();
        }
        String title = TextUtils.isEmpty(content.title) ? content.fallbackTitle : content.title;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, content.url);
        return Optional.of(Intent.createChooser(send, title));
    }
}
