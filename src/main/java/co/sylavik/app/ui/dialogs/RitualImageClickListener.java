package co.sylavik.app.ui.dialogs;

import android.view.View;

import java.util.List;

import recycler.ItemClickSupport;

import app.state.LabelledEntry;

/**
 * A {@link ItemClickSupport.OnItemClickListener} that handles clicks on the images
 * of the {@link RitualImageDialog} and updates the selection of the dialog.
 * Long hold clicks are ignored.
 */
public final class RitualImageClickListener implements ItemClickSupport.OnItemClickListener {
    private final RitualImageDialog dialog;
    /**
     * Indexed by entry position, which excludes section headers. It must be the same list the
     * adapter displays.
     */
    private final List<LabelledEntry> items;

    public RitualImageClickListener(RitualImageDialog dialog, List<LabelledEntry> items) {
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public void onItemHold(int position, View view) {

    }

    @Override
    public void onItemClick(int position, View view) {
        // Do nothing for positions the dialog ignores
        if (dialog.ignoredPositions.contains(position)) {
            return;
        }

        // Translate the adapter position into the position in the entry list
        position = dialog.imageAdapter.toItemPosition(position);

        LabelledEntry entry = items.get(position);
        // Visible entries open the image picker instead of changing the selection.
        if (entry.visible) {
            dialog.imagePickerLauncher.launch();
        }
        else {
            // Set the identifier for ritual image
            dialog.selectedImage = entry.label;

            // Unselect all the other options and update the adapter about it
            for (int i = 0; i < items.size(); ++i) {
                LabelledEntry tag = items.get(i);
                if (tag.enabled && i != position) {
                    tag.enabled = false;
                    // Counts the sections starting at or before i, which is the number of header
                    // rows ahead of the entry, to get back the adapter position. Sections must be
                    // ordered by start, since the loop stops at the first later one. For example,
                    // with sections starting at 0 and 4, entry 5 gets offset 2 and adapter
                    // position 7.
                    int offset = 0;
                    for (int j = 0; j < dialog.imageAdapter.sections.size(); ++j) {
                        if (dialog.imageAdapter.sections.valueAt(j).startPosition <= i) {
                            offset++;
                        }
                        else {
                            break;
                        }
                    }
                    dialog.imageAdapter.notifyItemChanged(offset + i);
                }
            }

            // Only a change of state triggers a refresh, so tapping the already selected entry
            // redraws nothing.
            if (!entry.enabled) {
                entry.enabled = true;
                int offset = 0;
                for (int i = 0; i < dialog.imageAdapter.sections.size(); ++i) {
                    if (dialog.imageAdapter.sections.valueAt(i).startPosition <= position) {
                        offset++;
                    }
                    else {
                        break;
                    }
                }

                dialog.imageAdapter.notifyItemChanged(offset + position);
            }
        }
    }
}
