// Stand-in for androidx.databinding.ViewDataBinding: the base of the app's generated bindings. It
// finds the bound views of an inflated layout (mapBindings: views tagged "binding_N" or
// "layout/<name>_N", views whose id the binding lists, and included layouts), keeps the root, and
// re-runs the binding's executeBindings on the main thread after each invalidation. Bindings made
// by different tools use the real member names or the shrunk ones (E, F, g_2, I, j, o, s), so both
// are here and each hands on to the other.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** The root view (the shrunk name of mRoot). */
    public final View h;
    /** The root view. */
    public final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    public ViewDataBinding mContainingBinding;
    /** mContainingBinding under its shrunk name. */
    public ViewDataBinding o;
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
    /** SDK_INT under its shrunk name. */
    public static final int s = SDK_INT;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean inInvalidate;
    private boolean inPending;
    private boolean inExecute;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebind = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null;
        this.h = root;
        this.mRoot = root;
        if (root != null) {
            synchronized (BINDINGS) {
                BINDINGS.put(root, this);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T getBinding(View v) {
        if (v == null) {
            return null;
        }
        synchronized (BINDINGS) {
            return (T) BINDINGS.get(v);
        }
    }

    protected void setRootTag(View view) {
        synchronized (BINDINGS) {
            BINDINGS.put(view, this);
        }
    }

    /** setRootTag(View[]) under its shrunk name. */
    protected void L(View[] views) {
        setRootTag(views);
    }

    protected void setRootTag(View[] views) {
        for (View v : views) {
            setRootTag(v);
        }
    }

    public View getRoot() {
        return h;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        if (!inOwner && lifecycleOwner instanceof androidx.lifecycle.s_2) {
            inOwner = true;
            try {
                K((androidx.lifecycle.s_2) lifecycleOwner);
            } finally {
                inOwner = false;
            }
        }
    }

    /** setLifecycleOwner under its shrunk name. */
    public void K(androidx.lifecycle.s_2 lifecycleOwner) {
        if (!inOwner) {
            inOwner = true;
            try {
                setLifecycleOwner(lifecycleOwner);
            } finally {
                inOwner = false;
            }
        } else {
            this.lifecycleOwner = lifecycleOwner;
        }
    }

    private boolean inOwner;

    // Generated bindings override either the full or the shrunk name of setVariable and
    // onFieldChange; each hands on to the other once, so a call under either name reaches it.
    private boolean inVariable;
    private boolean inFieldChange;

    public boolean setVariable(int variableId, Object value) {
        if (inVariable) {
            return false;
        }
        inVariable = true;
        try {
            return R(variableId, value);
        } finally {
            inVariable = false;
        }
    }

    /** setVariable under its shrunk name. */
    public boolean R(int variableId, Object value) {
        if (inVariable) {
            return false;
        }
        inVariable = true;
        try {
            return setVariable(variableId, value);
        } finally {
            inVariable = false;
        }
    }

    /** True when the change of the observed field needs a rebind. */
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (inFieldChange) {
            return false;
        }
        inFieldChange = true;
        try {
            return G(localFieldId, fieldId, object);
        } finally {
            inFieldChange = false;
        }
    }

    /** onFieldChange under its shrunk name: true when the change needs a rebind. */
    public boolean G(int localFieldId, int fieldId, Object object) {
        if (inFieldChange) {
            return false;
        }
        inFieldChange = true;
        try {
            return onFieldChange(localFieldId, fieldId, object);
        } finally {
            inFieldChange = false;
        }
    }

    public void invalidateAll() {
        if (inInvalidate) {
            return;
        }
        inInvalidate = true;
        try {
            s();
        } finally {
            inInvalidate = false;
        }
    }

    /** invalidateAll under its shrunk name. */
    public void s() {
        if (inInvalidate) {
            return;
        }
        inInvalidate = true;
        try {
            invalidateAll();
        } finally {
            inInvalidate = false;
        }
    }

    public boolean hasPendingBindings() {
        if (inPending) {
            return false;
        }
        inPending = true;
        try {
            return o();
        } finally {
            inPending = false;
        }
    }

    /** hasPendingBindings under its shrunk name. */
    public boolean o() {
        if (inPending) {
            return false;
        }
        inPending = true;
        try {
            return hasPendingBindings();
        } finally {
            inPending = false;
        }
    }

    protected void executeBindings() {
        if (inExecute) {
            return;
        }
        inExecute = true;
        try {
            j();
        } finally {
            inExecute = false;
        }
    }

    /** executeBindings under its shrunk name. */
    public void j() {
        if (inExecute) {
            return;
        }
        inExecute = true;
        try {
            executeBindings();
        } finally {
            inExecute = false;
        }
    }

    private ViewDataBinding containing() {
        return mContainingBinding != null ? mContainingBinding : o;
    }

    public void executePendingBindings() {
        ViewDataBinding parent = containing();
        if (parent != null && !parent.executing) {
            parent.executePendingBindings();
            return;
        }
        executeBindingsInternal();
    }

    private boolean executing;

    void executeBindingsInternal() {
        if (executing) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** executePendingBindings under its shrunk name. */
    public void l() {
        executePendingBindings();
    }

    /** executeBindingsOn for an included binding, under its shrunk name: runs its bindings now. */
    public void k() {
        executeBindingsInternal();
    }

    protected void requestRebind() {
        if (containing() != null) {
            containing().requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        uiHandler.post(rebind);
    }

    /** requestRebind under its shrunk name. */
    public void I() {
        requestRebind();
    }

    public void unbind() {
    }

    private final java.util.HashMap<Integer, Object[]> registrations = new java.util.HashMap<>();

    /**
     * Observes observable for the local field: its property changes reach G and, when G says so,
     * rebind. The field's earlier observable is let go; false when it was the same one already.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Object[] old = registrations.get(localFieldId);
        if (old != null && old[0] == observable) {
            return false;
        }
        if (old != null) {
            ((Observable) old[0]).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) old[1]);
            registrations.remove(localFieldId);
        }
        if (observable != null) {
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (G(localFieldId, propertyId, sender)) {
                        requestRebind();
                    }
                }
            };
            observable.addOnPropertyChangedCallback(callback);
            registrations.put(localFieldId, new Object[] {observable, callback});
        }
        return true;
    }

    /** updateRegistration under its shrunk name. */
    public boolean X(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    /**
     * updateRegistration of an observable list, under its shrunk name: each change of the list
     * reaches G (field id 0) and, when G says so, rebinds. The field's earlier list is let go.
     */
    public boolean b0(int localFieldId, ObservableList<?> list) {
        Object[] old = registrations.get(localFieldId);
        if (old != null && old[0] == list) {
            return false;
        }
        if (old != null) {
            ((ObservableList<?>) old[0]).removeOnListChangedCallback((ObservableList.OnListChangedCallback) old[1]);
            registrations.remove(localFieldId);
        }
        if (list != null) {
            ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback() {
                private void changed(Object sender) {
                    if (G(localFieldId, 0, sender)) {
                        requestRebind();
                    }
                }

                @Override
                public void onChanged(ObservableList sender) {
                    changed(sender);
                }

                @Override
                public void onItemRangeChanged(ObservableList sender, int start, int count) {
                    changed(sender);
                }

                @Override
                public void onItemRangeInserted(ObservableList sender, int start, int count) {
                    changed(sender);
                }

                @Override
                public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                    changed(sender);
                }

                @Override
                public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                    changed(sender);
                }
            };
            list.addOnListChangedCallback(callback);
            registrations.put(localFieldId, new Object[] {list, callback});
        }
        return true;
    }

    /** notifyPropertyChanged under its shrunk name. */
    public void h(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    // ---- static helpers of generated code ----

    public static boolean safeUnbox(Boolean b) {
        return b != null && b;
    }

    public static int safeUnbox(Integer i) {
        return i == null ? 0 : i;
    }

    public static long safeUnbox(Long l) {
        return l == null ? 0L : l;
    }

    public static float safeUnbox(Float f) {
        return f == null ? 0f : f;
    }

    public static double safeUnbox(Double d) {
        return d == null ? 0d : d;
    }

    /** safeUnbox(Boolean) under its shrunk name. */
    public static boolean J(Boolean b) {
        return safeUnbox(b);
    }

    /** getColorFromResource under its shrunk name: the colour resource in the view's context. */
    public static int n(int resourceId, View view) {
        return view.getContext().getColor(resourceId);
    }

    /** inflateInternal under its shrunk name: inflates the layout, not attached, and binds it. */
    public static <T extends ViewDataBinding> T p(LayoutInflater inflater, int layoutId, ViewGroup parent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false,
                bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null);
    }

    /** Which included layouts stand at which binding index under a parent view. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** setIncludes under its shrunk name, with the arguments in the shrunk order. */
        public void a(int index, int[] indexes, int[] layoutIds, String[] layouts) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }

    /** IncludedLayouts under its shrunk name. */
    public static class g_2 extends IncludedLayouts {
        public g_2(int bindingCount) {
            super(bindingCount);
        }
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    /** mapBindings under its shrunk name. */
    public static Object[] E(Object bindingComponent, View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null,
                root, numBindings, includes, viewsWithIds);
    }

    /** mapBindings over several roots under its shrunk name. */
    public static Object[] F(Object bindingComponent, View[] roots, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null,
                roots, numBindings, null, viewsWithIds);
    }

    private static int tagIndex(String tag) {
        int underscore = tag.lastIndexOf('_');
        if (underscore < 0) {
            return -1;
        }
        try {
            return Integer.parseInt(tag.substring(underscore + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null && !isRoot) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int index = tagIndex(tag);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = tagIndex(tag);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                    indexInIncludes = includes == null ? -1 : index;
                    isBound = true;
                }
            }
        }
        if (!isBound && isRoot && bindings.length > 0 && bindings[0] == null) {
            bindings[0] = view;
            indexInIncludes = includes == null ? -1 : 0;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                boolean isInclude = false;
                if (indexInIncludes >= 0 && includes.layouts[indexInIncludes] != null && child.getTag() instanceof String) {
                    String childTag = (String) child.getTag();
                    if (childTag.endsWith("_0") && childTag.startsWith("layout")) {
                        String name = childTag.substring("layout/".length(), childTag.length() - 2);
                        String[] names = includes.layouts[indexInIncludes];
                        for (int k = 0; k < names.length; k++) {
                            if (names[k].equals(name)) {
                                int index = includes.indexes[indexInIncludes][k];
                                int layoutId = includes.layoutIds[indexInIncludes][k];
                                bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                                isInclude = true;
                                break;
                            }
                        }
                    }
                }
                if (!isInclude) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }
}
