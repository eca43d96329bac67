// Stand-in for androidx.fragment.app.Fragment: a piece of a screen with its own lifecycle, moved
// through attach, create, view, start, resume and back down by its FragmentManager, with a view
// put into the host's container, arguments, a child manager, a ViewModelStore and result launchers.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements androidx.lifecycle.s_2, ViewModelStoreOwner, ActivityResultCaller {
    static final int INITIALIZING = 0;
    static final int ATTACHED = 1;
    static final int CREATED = 2;
    static final int VIEW_CREATED = 3;
    static final int STARTED = 5;
    static final int RESUMED = 7;

    int mState = INITIALIZING;
    Bundle mArguments;
    Bundle mSavedFragmentState;
    String mTag;
    int mFragmentId;
    int mContainerId;
    boolean mAdded;
    boolean mRemoving;
    boolean mDetached;
    boolean mHidden;
    boolean mRetainInstance;
    boolean mHasMenu;
    boolean mMenuVisible = true;
    boolean mUserVisibleHint = true;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    Fragment mParentFragment;
    w_2 mChildFragmentManager;
    ViewGroup mContainer;
    View mView;
    Fragment mTarget;
    int mTargetRequestCode;
    /**
     * Built with createUnsafe, so unlike the library's fragment registry it does not check that
     * lifecycle events arrive on the main thread.
     */
    private LifecycleRegistry lifecycleRegistry = LifecycleRegistry.Companion.createUnsafe(this);
    private FragmentViewLifecycleOwner viewLifecycleOwner;
    private ViewModelStore viewModelStore;

    /**
     * Offers only a lifecycle, whereas the library's view lifecycle owner is also a
     * ViewModelStoreOwner and a SavedStateRegistryOwner.
     */
    static final class FragmentViewLifecycleOwner implements androidx.lifecycle.s_2 {
        final LifecycleRegistry registry = LifecycleRegistry.Companion.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    public static class InstantiationException extends RuntimeException {
        public InstantiationException(String msg, Exception cause) {
            super(msg, cause);
        }
    }

    public Fragment() {
    }

    public Fragment(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    private int contentLayoutId;

    public static Fragment instantiate(Context context, String fname, Bundle args) {
        try {
            Fragment f = (Fragment) Class.forName(fname, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
            if (args != null) {
                args.setClassLoader(f.getClass().getClassLoader());
                f.setArguments(args);
            }
            return f;
        } catch (ReflectiveOperationException e) {
            throw new InstantiationException("Unable to instantiate fragment " + fname, e);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewLifecycleOwner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // Made on first use and kept on the fragment, with no attach check; the library throws
        // IllegalStateException for a detached fragment and takes the store from its
        // FragmentManager, so it survives a configuration change.
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final Bundle requireArguments() {
        if (mArguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return mArguments;
    }

    public final String getTag() {
        return mTag;
    }

    public final int getId() {
        return mFragmentId;
    }

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        Context c = getContext();
        if (c == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return c;
    }

    public final n_2 getActivity() {
        return (n_2) mHost;
    }

    public final n_2 requireActivity() {
        n_2 a = getActivity();
        if (a == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return a;
    }

    public final Object getHost() {
        return mHost;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final w_2 getFragmentManager() {
        return (w_2) mFragmentManager;
    }

    public final w_2 getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return (w_2) mFragmentManager;
    }

    public final w_2 requireFragmentManager() {
        return getParentFragmentManager();
    }

    public final w_2 getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new w_2();
            mChildFragmentManager.attach(mHost, this);
            mChildFragmentManager.moveToState(Math.min(mState, RESUMED));
        }
        return mChildFragmentManager;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    public final Fragment requireParentFragment() {
        if (mParentFragment == null) {
            throw new IllegalStateException("Fragment " + this + " is not a child Fragment.");
        }
        return mParentFragment;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public final boolean isDetached() {
        return mDetached;
    }

    public final boolean isRemoving() {
        return mRemoving;
    }

    public final boolean isResumed() {
        return mState >= RESUMED;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public final boolean isVisible() {
        return isAdded() && !mHidden && mView != null && mView.getWindowToken() != null && mView.getVisibility() == View.VISIBLE;
    }

    public final boolean isStateSaved() {
        return mFragmentManager != null && mFragmentManager.isStateSaved();
    }

    public View getView() {
        return mView;
    }

    public final View requireView() {
        View v = getView();
        if (v == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return v;
    }

    public void setRetainInstance(boolean retain) {
        mRetainInstance = retain;
    }

    public final boolean getRetainInstance() {
        return mRetainInstance;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        mHasMenu = hasMenu;
        if (mHost != null) {
            mHost.invalidateOptionsMenu();
        }
    }

    /** A pager shows only its current page's menu items. */
    public void setMenuVisibility(boolean menuVisible) {
        if (mMenuVisible != menuVisible) {
            mMenuVisible = menuVisible;
            if (mHasMenu && mHost != null) {
                mHost.invalidateOptionsMenu();
            }
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    public void setTargetFragment(Fragment fragment, int requestCode) {
        mTarget = fragment;
        mTargetRequestCode = requestCode;
    }

    public final Fragment getTargetFragment() {
        return mTarget;
    }

    public final int getTargetRequestCode() {
        return mTargetRequestCode;
    }

    public LayoutInflater getLayoutInflater() {
        return onGetLayoutInflater(null);
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(requireContext());
    }

    public void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    public void startActivity(Intent intent, Bundle options) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivity(intent, options);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivityFromFragment(this, intent, requestCode, options);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.requestPermissionsFromFragment(this, permissions, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mHost != null && mHost.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(final ActivityResultContract<I, O> contract,
            final ActivityResultCallback<O> callback) {
        // Holds the activity's launcher, registered only on the first launch.
        final ActivityResultLauncher<?>[] delegate = new ActivityResultLauncher<?>[1];
        // Unlike the library, this registers nothing at once and never checks the fragment's
        // state, where the library throws IllegalStateException when called after the fragment is
        // created.
        return new ActivityResultLauncher<I>() {
            @SuppressWarnings("unchecked")
            @Override
            public void launch(I input, Bundle options) {
                if (delegate[0] == null) {
                    delegate[0] = ((ComponentActivity) requireActivity()).registerForActivityResult(contract, callback);
                }
                ((ActivityResultLauncher<I>) delegate[0]).launch(input, options);
            }

            @Override
            public void unregister() {
                if (delegate[0] != null) {
                    delegate[0].unregister();
                }
            }
        };
    }

    public void onAttach(Context context) {
        if (context instanceof Activity) {
            onAttach((Activity) context);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) {
    }

    public void onAttachFragment(Fragment childFragment) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentLayoutId != 0) {
            return inflater.inflate(contentLayoutId, container, false);
        }
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    // ---- driven by the FragmentManager ----

    void performAttach(FragmentActivity host, FragmentManager manager, Fragment parent) {
        mHost = host;
        mFragmentManager = manager;
        mParentFragment = parent;
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = LifecycleRegistry.Companion.createUnsafe(this);
        }
        onAttach((Context) host);
        if (parent != null) {
            parent.onAttachFragment(this);
        }
        mState = ATTACHED;
    }

    void performCreate() {
        // None of the perform steps check that an override called super, where the library throws
        // SuperNotCalledException.
        onCreate(mSavedFragmentState);
        mState = CREATED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveToState(CREATED);
        }
    }

    void performCreateView(ViewGroup container) {
        mContainer = container;
        viewLifecycleOwner = new FragmentViewLifecycleOwner();
        mView = onCreateView(onGetLayoutInflater(mSavedFragmentState), container, mSavedFragmentState);
        if (mView != null) {
            if (container != null && mView.getParent() == null) {
                container.addView(mView);
            }
            if (mHidden) {
                mView.setVisibility(View.GONE);
            }
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onViewCreated(mView, mSavedFragmentState);
        } else {
            viewLifecycleOwner = null;
        }
        onActivityCreated(mSavedFragmentState);
        onViewStateRestored(mSavedFragmentState);
        mState = VIEW_CREATED;
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveToState(VIEW_CREATED);
        }
    }

    void performStart() {
        onStart();
        mState = STARTED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveToState(STARTED);
        }
    }

    void performResume() {
        onResume();
        mState = RESUMED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveToState(RESUMED);
        }
    }

    void performPause() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveToState(STARTED);
        }
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mState = STARTED;
        onPause();
    }

    void performStop() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveToState(VIEW_CREATED);
        }
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mState = VIEW_CREATED;
        onStop();
    }

    void performDestroyView() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveToState(CREATED);
        }
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        onDestroyView();
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
        mContainer = null;
        viewLifecycleOwner = null;
        mState = CREATED;
    }

    void performDestroy() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveToState(INITIALIZING);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        if (viewModelStore != null && (mHost == null || !mHost.isChangingConfigurations())) {
            viewModelStore.clear();
        }
        mState = ATTACHED;
    }

    void performDetach() {
        onDetach();
        mChildFragmentManager = null;
        mHost = null;
        mFragmentManager = null;
        mParentFragment = null;
        mState = INITIALIZING;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{')
                .append(Integer.toHexString(System.identityHashCode(this))).append('}');
        if (mFragmentId != 0) {
            sb.append(" id=0x").append(Integer.toHexString(mFragmentId));
        }
        if (mTag != null) {
            sb.append(" tag=").append(mTag);
        }
        return sb.toString();
    }
}
