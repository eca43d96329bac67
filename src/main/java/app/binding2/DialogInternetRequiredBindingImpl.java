package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.sylavik.app.R;

/**
 * Binding of layout dialog_internet_required, as co.sylavik.app.DataBinderMapperImpl builds it: an
 * online device is offered the download again (retry), an offline one is told that it needs the internet and sent to the settings.
 */
public class DialogInternetRequiredBindingImpl extends DialogInternetRequiredBinding {
    public DialogInternetRequiredBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }

    @Override
    public void setConnected(boolean connected) {
        this.mConnected = connected;
        titleView.setText(connected ? R.string.download_now : R.string.card_internet_required_title);
        positiveButton.setText(connected ? R.string.retry : R.string.go_to_settings);
    }
}
