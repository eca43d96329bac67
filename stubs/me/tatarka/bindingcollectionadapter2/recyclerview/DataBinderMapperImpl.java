// Stand-in for me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl: the binding-collection-adapter
// library's data binding mapper, which holds no layouts.
package me.tatarka.bindingcollectionadapter2.recyclerview;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Returns null for every id, whereas a generated mapper looks its BR ids up by name and gives
     * _all for id 0.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
