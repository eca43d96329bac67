package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout fragment_create_circle, the create or edit circle form: the cover picker and
 * its views, the name and description inputs and the privacy choice with its two options, and the
 * details title and delete section shown when a circle is edited. There are no variables, so
 * rebinding changes no view.
 */
public class FragmentCreateCircleBinding extends ViewDataBinding {

    public final FrameLayout coverPicker;
    public final ImageView coverImageView;
    public final View grayLayer;
    public final TextView addCover;
    public final Button chooseAnotherCover;
    public final Button removeCover;
    public final EditText nameInput;
    public final EditText descriptionInput;
    public final RadioGroup privacyRadioGroup;
    public final RadioButton privacyPublicRadioButton;
    public final RadioButton privacyPrivateRadioButton;
    public final TextView editDetails;
    public final LinearLayout deleteSection;
    public final Button deleteCircleButton;

    public FragmentCreateCircleBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.coverPicker = root.findViewById(R.id.coverPicker);
        this.coverImageView = root.findViewById(R.id.coverImageView);
        this.grayLayer = root.findViewById(R.id.grayLayer);
        this.addCover = root.findViewById(R.id.addCover);
        this.chooseAnotherCover = root.findViewById(R.id.chooseAnotherCover);
        this.removeCover = root.findViewById(R.id.removeCover);
        this.nameInput = root.findViewById(R.id.nameInput);
        this.descriptionInput = root.findViewById(R.id.descriptionInput);
        this.privacyRadioGroup = root.findViewById(R.id.privacyRadioGroup);
        this.privacyPublicRadioButton = root.findViewById(R.id.circlePrivacyPublicRadioButton);
        this.privacyPrivateRadioButton = root.findViewById(R.id.circlePrivacyPrivateRadioButton);
        this.editDetails = root.findViewById(R.id.editDetails);
        this.deleteSection = root.findViewById(R.id.deleteSection);
        this.deleteCircleButton = root.findViewById(R.id.deleteCircleButton);
    }

    public static FragmentCreateCircleBinding inflate(LayoutInflater inflater) {
        return new FragmentCreateCircleBinding(null, inflater.inflate(R.layout.fragment_create_circle, null, false));
    }
}
