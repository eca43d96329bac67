package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Data binding of layout dialog_internet_required (DownloadDialog): the dialog's frame, its header,
 * the card that slides in under it with the title, message and the two buttons, and the connected
 * variable that picks the texts.
 */
public abstract class DialogInternetRequiredBinding extends ViewDataBinding {

    public final ViewGroup container;
    public final View headerView;
    public final ViewGroup slidingView;
    public final ViewGroup contentContainer;
    public final TextView titleView;
    public final TextView messageView;
    public final Button positiveButton;
    public final Button negativeButton;

    /** Whether the device was online when the dialog was made. */
    public boolean mConnected;

    protected DialogInternetRequiredBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.headerView = root.findViewById(R.id.headerView);
        this.slidingView = root.findViewById(R.id.slidingView);
        this.contentContainer = root.findViewById(R.id.contentContainer);
        this.titleView = root.findViewById(R.id.titleView);
        this.messageView = root.findViewById(R.id.messageView);
        this.positiveButton = root.findViewById(R.id.positiveButton);
        this.negativeButton = root.findViewById(R.id.negativeButton);
    }

    public abstract void setConnected(boolean connected);
}
