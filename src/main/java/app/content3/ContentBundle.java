package app.content3;

import androidx.compose.ui.platform.b2_2;

import app.journal.JournalEntry;
import co.sylavik.shared.Ln;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Optional;

import lookup.LookupResolver;
import app.storage2.FileStorage;

/**
 * Groups the content holder, links, file storage and lookup resolver; every field is fixed at
 * construction.
 */
public final class ContentBundle {
    public final ContentRefHolderAlt content;
    public final LinkPair links;
    public final FileStorage provider;
    public final LookupResolver timeline;

    public ContentBundle(ContentRefHolderAlt content, LinkPair links, FileStorage provider, LookupResolver timeline) {
        this.content = content;
        this.links = links;
        this.provider = provider;
        this.timeline = timeline;
    }

    /** Fetches the uploaded photo into the media cache; the photo's address is handed on. */
    public Optional<String> saveUploadedPhoto(Optional<?> photo) throws Exception {
        Optional<String> address = photo.map(String::valueOf);
        if (address.isPresent()) {
            CollectionUtils.awaitResult(timeline.resolve(address.get()));
        }
        return address;
    }

    /**
     * Stores the photo's new address on the entry; the local file it had before is then deleted
     * (as StoreJournalEntryUseCase deletes a replaced photo).
     */
    public Boolean updateJournalEntry(JournalEntry entry, String oldPhotoPath, Optional<String> newPhotoPath) {
        boolean saved = content.source.setLink(entry.getId(), newPhotoPath.orElse(null));
        if (saved && !b2_2.v0(oldPhotoPath) && !b2_2.z0(oldPhotoPath) && !newPhotoPath.orElse("").equals(oldPhotoPath)
                && !provider.deletePath(oldPhotoPath)) {
            Ln.e("UploadJournalEntryMediaOperation", "Could not delete file at path: %s", oldPhotoPath);
        }
        return saved;
    }
}
