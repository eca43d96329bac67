// Stand-in for ButterKnife (its library ships as an AAR and binds through generated classes): binds
// @BindView fields and @OnClick methods by reflection. a(source, target) and b(activity) are the
// shipped build's names for bind.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target.getWindow().getDecorView(), target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target.getWindow().getDecorView(), target);
    }

    public static Unbinder b(Activity target) {
        return bind(target);
    }

    public static Unbinder a(View source, Object target) {
        return bind(source, target);
    }

    /**
     * Unlike ButterKnife, which looks up a generated binding class and returns Unbinder.EMPTY when
     * none exists, this stub binds by reflection over the target's own fields and methods,
     * stopping at the first android., androidx. or java. superclass.
     */
    public static Unbinder bind(View source, Object target) {
        final List<Field> bound = new ArrayList<>();
        final List<View> clickable = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            for (Field field : c.getDeclaredFields()) {
                BindView bindView = field.getAnnotation(BindView.class);
                if (bindView == null) {
                    continue;
                }
                // A @BindView without an id is looked up by the field's name as written, then
                // without its "m" prefix (mTitleView tries titleView); ButterKnife itself requires
                // the id.
                int id = bindView.value() != -1 ? bindView.value() : idOf(source, field.getName());
                View view = id != 0 ? source.findViewById(id) : null;
                if (view == null) {
                    throw new IllegalStateException("Required view '" + field.getName() + "' was not found in "
                            + target.getClass().getName());
                }
                set(field, target, view);
                bound.add(field);
            }
            for (final Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) {
                    continue;
                }
                method.setAccessible(true);
                final Object receiver = target;
                View.OnClickListener listener = v -> invoke(method, receiver, v);
                if (onClick.value().length == 0) {
                    source.setOnClickListener(listener);
                    clickable.add(source);
                }
                for (int id : onClick.value()) {
                    View view = source.findViewById(id);
                    if (view == null) {
                        throw new IllegalStateException("Required view for method '" + method.getName()
                                + "' was not found");
                    }
                    view.setOnClickListener(listener);
                    clickable.add(view);
                }
            }
        }
        // Calling unbind twice here just clears everything again, whereas ButterKnife's generated
        // unbinders throw IllegalStateException on the second call.
        return () -> {
            for (Field field : bound) {
                set(field, target, null);
            }
            for (View view : clickable) {
                view.setOnClickListener(null);
            }
        };
    }

    private static int idOf(View source, String fieldName) {
        Resources resources = source.getResources();
        String name = fieldName.startsWith("m") && fieldName.length() > 1 && Character.isUpperCase(fieldName.charAt(1))
                ? Character.toLowerCase(fieldName.charAt(1)) + fieldName.substring(2) : fieldName;
        String pkg = source.getContext().getPackageName();
        int id = resources.getIdentifier(fieldName, "id", pkg);
        return id != 0 ? id : resources.getIdentifier(name, "id", pkg);
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(Method method, Object target, View view) {
        try {
            if (method.getParameterTypes().length == 1) {
                method.invoke(target, view);
            } else {
                method.invoke(target);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
