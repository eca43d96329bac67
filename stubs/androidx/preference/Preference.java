// Stand-in for androidx.preference.Preference: one setting with a key, title, summary and order,
// persisted in its PreferenceManager's SharedPreferences and shown as a row (title, summary and a
// widget frame) by PreferenceGroupAdapter. The shipped build's shrunk names are kept where the app
// uses them: j title, i order, n key, t "requires a key", g change listener, h click listener,
// I the adapter that shows it, k() notifyChanged, n(manager) onAttachedToHierarchy.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;

public class Preference implements Comparable<Preference> {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    public static final int DEFAULT_ORDER = Integer.MAX_VALUE;

    /** Called before a user change is stored; returning false keeps the old value. */
    public interface OnPreferenceChangeListener {
        boolean y(Preference preference, Serializable newValue);
    }

    /** The shrunk name of OnPreferenceChangeListener. */
    public interface d_2 extends OnPreferenceChangeListener {
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    /** Told when a preference's look or its place in the hierarchy changes. */
    public interface OnPreferenceChangeInternalListener {
        void onPreferenceChange(Preference preference);

        void onPreferenceHierarchyChange(Preference preference);
    }

    private final Context context;
    public CharSequence j;
    public int i = DEFAULT_ORDER;
    public String n;
    public boolean t;
    public OnPreferenceChangeListener g;
    public OnPreferenceClickListener h;
    public OnPreferenceChangeInternalListener I;
    f_2 manager;
    PreferenceGroup parent;
    private CharSequence summary;
    private boolean persistent = true;
    private boolean enabled = true;
    private boolean selectable = true;
    private boolean visible = true;
    private Object defaultValue;
    private int layoutResource;
    private int widgetLayoutResource;

    /**
     * Only android-namespace attributes are read, straight from the AttributeSet, so styles,
     * themes and app-namespace attributes are ignored, unlike the library, which resolves them
     * through obtainStyledAttributes.
     */
    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            n = attrs.getAttributeValue(ANDROID_NS, "key");
            j = text(attrs, "title");
            summary = text(attrs, "summary");
            persistent = attrs.getAttributeBooleanValue(ANDROID_NS, "persistent", true);
            enabled = attrs.getAttributeBooleanValue(ANDROID_NS, "enabled", true);
            selectable = attrs.getAttributeBooleanValue(ANDROID_NS, "selectable", true);
            i = attrs.getAttributeIntValue(ANDROID_NS, "order", DEFAULT_ORDER);
            layoutResource = attrs.getAttributeResourceValue(ANDROID_NS, "layout", 0);
            widgetLayoutResource = attrs.getAttributeResourceValue(ANDROID_NS, "widgetLayout", 0);
            defaultValue = attrs.getAttributeValue(ANDROID_NS, "defaultValue");
            if (defaultValue != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.defaultValue});
                Object parsed = onGetDefaultValue(a, 0);
                a.recycle();
                if (parsed != null) {
                    defaultValue = parsed;
                }
            }
        }
    }

    public Preference(Context context) {
        this(context, null);
    }

    /** An attribute's text: a string resource it points at, or its literal value. */
    CharSequence text(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        if (res != 0) {
            return context.getText(res);
        }
        return attrs.getAttributeValue(ANDROID_NS, name);
    }

    public Context getContext() {
        return context;
    }

    public String getKey() {
        return n;
    }

    public void setKey(String key) {
        n = key;
        if (t && !hasKey()) {
            throw new IllegalStateException("Preference does not have a key assigned.");
        }
    }

    public boolean hasKey() {
        return !TextUtils.isEmpty(n);
    }

    public CharSequence getTitle() {
        return j;
    }

    public void setTitle(CharSequence title) {
        if (!TextUtils.equals(title, j)) {
            j = title;
            k();
        }
    }

    public void setTitle(int titleRes) {
        setTitle(context.getText(titleRes));
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setSummary(CharSequence summary) {
        if (!TextUtils.equals(summary, this.summary)) {
            this.summary = summary;
            k();
        }
    }

    public void setSummary(int summaryRes) {
        setSummary(context.getText(summaryRes));
    }

    public int getOrder() {
        return i;
    }

    public void setOrder(int order) {
        if (order != i) {
            i = order;
            if (I != null) {
                I.onPreferenceHierarchyChange(this);
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            k();
        }
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        // Only the flag is stored and the row is not rebound, whereas the library's setSelectable
        // notifies a change when the value differs.
        this.selectable = selectable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            if (I != null) {
                I.onPreferenceHierarchyChange(this);
            }
        }
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public int getLayoutResource() {
        return layoutResource;
    }

    public void setLayoutResource(int layoutResId) {
        layoutResource = layoutResId;
    }

    public int getWidgetLayoutResource() {
        return widgetLayoutResource;
    }

    public void setWidgetLayoutResource(int widgetLayoutResId) {
        widgetLayoutResource = widgetLayoutResId;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        g = listener;
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        h = listener;
    }

    public PreferenceGroup getParent() {
        return parent;
    }

    public f_2 getPreferenceManager() {
        return manager;
    }

    // ---- persistence ----

    protected boolean shouldPersist() {
        return manager != null && persistent && hasKey();
    }

    public SharedPreferences getSharedPreferences() {
        return manager == null ? null : manager.getSharedPreferences();
    }

    private void store(SharedPreferences.Editor editor) {
        if (!manager.e) {
            editor.apply();
        }
    }

    /**
     * This and the other persist methods always write, even when the stored value already equals
     * the new one; the library returns true early then and skips the write, and it also writes
     * through a PreferenceDataStore when one is set.
     */
    protected boolean persistString(String value) {
        if (!shouldPersist()) {
            return false;
        }
        SharedPreferences.Editor editor = manager.getEditor();
        editor.putString(n, value);
        store(editor);
        return true;
    }

    protected String getPersistedString(String defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getString(n, defaultReturnValue) : defaultReturnValue;
    }

    protected boolean persistInt(int value) {
        if (!shouldPersist()) {
            return false;
        }
        SharedPreferences.Editor editor = manager.getEditor();
        editor.putInt(n, value);
        store(editor);
        return true;
    }

    protected int getPersistedInt(int defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getInt(n, defaultReturnValue) : defaultReturnValue;
    }

    protected boolean persistBoolean(boolean value) {
        if (!shouldPersist()) {
            return false;
        }
        SharedPreferences.Editor editor = manager.getEditor();
        editor.putBoolean(n, value);
        store(editor);
        return true;
    }

    protected boolean getPersistedBoolean(boolean defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getBoolean(n, defaultReturnValue) : defaultReturnValue;
    }

    /** The value of the defaultValue attribute, in the type this preference stores. */
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return null;
    }

    /** Restores the stored value (or takes defaultValue when nothing is stored yet). */
    protected void onSetInitialValue(Object defaultValue) {
    }

    // ---- hierarchy ----

    /** onAttachedToHierarchy: joins the manager's preferences and takes its stored value. */
    public void n(f_2 preferenceManager) {
        manager = preferenceManager;
        if (shouldPersist() && getSharedPreferences().contains(n)) {
            onSetInitialValue(null);
        } else if (defaultValue != null) {
            onSetInitialValue(defaultValue);
        }
    }

    /** notifyChanged: the row showing this preference is bound again. */
    public void k() {
        if (I != null) {
            I.onPreferenceChange(this);
        }
    }

    public boolean callChangeListener(Serializable newValue) {
        return g == null || g.y(this, newValue);
    }

    /** A click on the row: the click listener first, else this preference's own onClick. */
    public void performClick() {
        // The library calls onClick before the click listener, so onClick runs even when the
        // listener handles the click; here a listener that returns true skips onClick.
        if (!enabled || !selectable) {
            return;
        }
        if (h != null && h.onPreferenceClick(this)) {
            return;
        }
        onClick();
    }

    protected void onClick() {
    }

    /** Fills the row: title and summary, hidden when empty. */
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // Only the title and summary are bound; the library also binds the icon and applies the
        // enabled state to every child view of the row.
        View row = holder.itemView;
        row.setOnClickListener(v -> performClick());
        row.setEnabled(enabled);
        row.setClickable(selectable);
        TextView titleView = (TextView) holder.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setText(j);
            titleView.setVisibility(TextUtils.isEmpty(j) ? View.GONE : View.VISIBLE);
            titleView.setEnabled(enabled);
        }
        TextView summaryView = (TextView) holder.findViewById(android.R.id.summary);
        if (summaryView != null) {
            summaryView.setText(summary);
            summaryView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
            summaryView.setEnabled(enabled);
        }
    }

    @Override
    public int compareTo(Preference other) {
        if (i != other.i) {
            return Integer.compare(i, other.i);
        }
        if (j == other.j) {
            return 0;
        }
        if (j == null) {
            return 1;
        }
        if (other.j == null) {
            return -1;
        }
        return j.toString().compareToIgnoreCase(other.j.toString());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(j)) {
            sb.append(j).append(' ');
        }
        if (!TextUtils.isEmpty(summary)) {
            sb.append(summary).append(' ');
        }
        return sb.toString().trim();
    }
}
