package co.sylavik.app.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.animation.RitualAssetsHelper;
import app.state.LabelledEntry;

import co.sylavik.app.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import recycler.ItemClickSupport;

/**
 * Lets the user pick a ritual's header image among RitualAssetsHelper's picker images, grouped in
 * sections (the images for everyone, then the Sphere members' ones). The "imageUrl" argument is
 * the image selected when the dialog opens; OK hands the selected image to the listener. A locked
 * image (an entry marked visible) asks the listener to offer the subscription instead.
 */
public class RitualImageDialog extends DialogFragment {

    public static final String ARG_IMAGE_URL = "imageUrl";
    private static final int SPAN_COUNT = 3;

    /** Told of the picked image, and of a click on a locked image. */
    public interface Listener {
        void onImageSelected(String image);

        default void onPremiumImageClick() {
        }

        default void onPremiumImageClicked() {
            onPremiumImageClick();
        }
    }

    /** Starts what a click on a locked image leads to. */
    public final class PickerLauncher {
        public void launch() {
            if (listener != null) {
                listener.onPremiumImageClicked();
            }
        }
    }

    public Listener listener;
    public String selectedImage;
    public List<LabelledEntry> entries = new ArrayList<>();
    /** Adapter positions of the section headers, which a click ignores. */
    public final Set<Integer> ignoredPositions = new HashSet<>();
    public ImageAdapter imageAdapter;
    public final PickerLauncher imagePickerLauncher = new PickerLauncher();

    /** The activity show() opens the dialog on, when built by the constructor below. */
    public android.app.Activity hostActivity;

    public RitualImageDialog() {
    }

    /**
     * A dialog for the rituals' image rows (app.clicks.ClickDispatcher 9, ViewClickListener 9):
     * opens on host with imageUrl selected and tells listener of the pick. The image loader and
     * the caller's selection state are taken as handed in; the picker loads its own images.
     */
    public RitualImageDialog(android.app.Activity host, Object imageLoader, String imageUrl, Object selection, Listener listener) {
        this.hostActivity = host;
        this.listener = listener;
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, imageUrl);
        setArguments(args);
    }

    /** Opens the dialog on the activity handed to the constructor. */
    public void show() {
        show(((androidx.fragment.app.FragmentActivity) hostActivity).getSupportFragmentManager(), "Image");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = getArguments();
        selectedImage = args != null ? args.getString(ARG_IMAGE_URL) : null;
        entries = RitualAssetsHelper.createList();
        for (LabelledEntry entry : entries) {
            entry.enabled = entry.label.equals(selectedImage);
        }
        imageAdapter = new ImageAdapter(context, entries);
        ignoredPositions.clear();
        for (int i = 0; i < imageAdapter.sections.size(); i++) {
            ignoredPositions.add(imageAdapter.sections.valueAt(i).startPosition + i);
        }

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(imageAdapter);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new RitualImageClickListener(this, entries));

        return new AlertDialog.Builder(context)
                .setTitle(R.string.ritual_image_dialog_title)
                .setView(recyclerView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (listener != null && selectedImage != null) {
                        listener.onImageSelected(selectedImage);
                    }
                })
                .create();
    }

    /** Unlocks the Sphere images after a purchase. */
    public void refresh() {
        for (LabelledEntry entry : entries) {
            entry.visible = false;
        }
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    public void refreshPremiumImages() {
        refresh();
    }

    /** A section of the picker: its title and the index of its first entry. */
    public static final class Section {
        public final int startPosition;
        public final int titleRes;

        public Section(int startPosition, int titleRes) {
            this.startPosition = startPosition;
            this.titleRes = titleRes;
        }
    }

    /** The picker's rows: a header row for each section, then the section's images. */
    public static final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_IMAGE = 1;

        public final Context context;
        public final List<LabelledEntry> entries;
        /** Sections by their order, each starting where the entries' tier changes. */
        public final SparseArray<Section> sections = new SparseArray<>();

        public ImageAdapter(Context context, List<LabelledEntry> entries) {
            this.context = context;
            this.entries = entries;
            int previousTier = -1;
            for (int i = 0; i < entries.size(); i++) {
                int tier = entries.get(i).count;
                if (tier != previousTier) {
                    int title = tier == 2 ? R.string.ritual_image_dialog_section_sphere : R.string.ritual_image_dialog_section_all;
                    sections.put(sections.size(), new Section(i, title));
                    previousTier = tier;
                }
            }
        }

        /** The entry index of an image row's adapter position (the headers before it left out). */
        public int toItemPosition(int adapterPosition) {
            int headers = 0;
            for (int i = 0; i < sections.size(); i++) {
                if (sections.valueAt(i).startPosition + i <= adapterPosition) {
                    headers++;
                } else {
                    break;
                }
            }
            return adapterPosition - headers;
        }

        private Section headerAt(int adapterPosition) {
            for (int i = 0; i < sections.size(); i++) {
                if (sections.valueAt(i).startPosition + i == adapterPosition) {
                    return sections.valueAt(i);
                }
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return entries.size() + sections.size();
        }

        @Override
        public int getItemViewType(int position) {
            return headerAt(position) != null ? TYPE_HEADER : TYPE_IMAGE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_HEADER) {
                TextView title = new TextView(context);
                title.setPadding(24, 24, 24, 8);
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                title.setLayoutParams(params);
                view = title;
            } else {
                FrameLayout frame = new FrameLayout(context);
                int size = Math.round(88 * context.getResources().getDisplayMetrics().density);
                frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                int padding = Math.round(4 * context.getResources().getDisplayMetrics().density);
                frame.setPadding(padding, padding, padding, padding);
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                view = frame;
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Section section = headerAt(position);
            if (section != null) {
                ((TextView) holder.itemView).setText(section.titleRes);
                return;
            }
            LabelledEntry entry = entries.get(toItemPosition(position));
            FrameLayout frame = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) frame.getChildAt(0);
            image.setImageResource(RitualAssetsHelper.getDrawableRes(entry.label));
            // The selected image is framed; a locked one is dimmed.
            frame.setBackgroundResource(entry.enabled ? R.drawable.ritual_image_selected_frame : 0);
            image.setAlpha(entry.visible ? 0.35f : 1f);
        }
    }
}
