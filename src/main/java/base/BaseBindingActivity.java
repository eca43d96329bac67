package base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.ui.screen.BaseActivity;

/**
 * An activity whose content is a data-bound layout: once created it inflates its binding
 * (inflateBinding, which sets the content view) and then reads its intent (initFromIntent).
 *
 * @param <T> the layout's binding
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity {

    public T binding;

    public abstract T inflateBinding();

    public abstract void initFromIntent(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        initFromIntent(savedInstanceState);
    }
}
