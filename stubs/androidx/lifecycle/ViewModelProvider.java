// Stand-in for androidx.lifecycle.ViewModelProvider: gets a ViewModel from the owner's store, making
// it with the factory the first time.
package androidx.lifecycle;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public class ViewModelProvider {
    private static final String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey";

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public static class NewInstanceFactory implements Factory {
        private static NewInstanceFactory instance;

        public static NewInstanceFactory getInstance() {
            if (instance == null) {
                instance = new NewInstanceFactory();
            }
            return instance;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    public static class AndroidViewModelFactory extends NewInstanceFactory {
        private static AndroidViewModelFactory instance;
        private final Application application;

        public AndroidViewModelFactory(Application application) {
            this.application = application;
        }

        public static AndroidViewModelFactory getInstance(Application application) {
            if (instance == null) {
                instance = new AndroidViewModelFactory(application);
            }
            return instance;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(Application.class).newInstance(application);
                } catch (NoSuchMethodException | IllegalAccessException | InstantiationException
                        | InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            return super.create(modelClass);
        }
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner.getViewModelStore(), defaultFactory(owner));
    }

    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
        this(owner.getViewModelStore(), factory);
    }

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    /**
     * Unlike the library, which asks an owner implementing HasDefaultViewModelProviderFactory for
     * its own default factory (a SavedStateViewModelFactory for activities and fragments), this
     * picks the Application factory, so a ViewModel whose constructor wants a SavedStateHandle
     * cannot be made here.
     */
    private static Factory defaultFactory(ViewModelStoreOwner owner) {
        if (owner instanceof android.app.Activity) {
            return AndroidViewModelFactory.getInstance(((android.app.Activity) owner).getApplication());
        }
        if (owner instanceof androidx.fragment.app.Fragment && ((androidx.fragment.app.Fragment) owner).getActivity() != null) {
            return AndroidViewModelFactory.getInstance(((androidx.fragment.app.Fragment) owner).requireActivity().getApplication());
        }
        return NewInstanceFactory.getInstance();
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return get(DEFAULT_KEY + ":" + name, modelClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(String key, Class<T> modelClass) {
        ViewModel vm = store.get(key);
        if (modelClass.isInstance(vm)) {
            return (T) vm;
        }
        // The factory gets only the class; the library also hands the key and creation extras to
        // factories that accept them.
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }

    /** The shipped (obfuscated) name of get(key, modelClass), with the class first. */
    public <T extends ViewModel> T b(Class<T> modelClass, String key) {
        return get(key, modelClass);
    }
}
