/*
 * Base class whose single value field is read as a different type depending on which methods a
 * subclass uses: the next node of a chain, a list of ValueItem entries, the owning
 * MainTabsFragment, or a RemoteConfig. Events enter through dispatchEvent, which asks this node's
 * accepts and passes unhandled events down the chain, and appendNode grows that chain at its tail.
 * Every accessor casts value, so calling one that does not match what was stored throws
 * ClassCastException.
 */
package app.ui.tabs;

import androidx.compose.ui.platform.b2_2;
import androidx.databinding.ViewDataBinding;

import validation.Checks;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import components.BindingComponent;
import kotlin.jvm.internal.Intrinsics;
import layouts.MainScreenBinding;
import remoteconfig.RemoteConfig;
import valueitem.ValueItem;
import valuelist.ValueList;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public abstract class ChainNode implements ValueList {
    public final int kind;
    /**
     * Set by the two-argument constructor; the one-argument constructor leaves it null until
     * appendNode links a next node.
     */
    public Object value;

    public ChainNode(int kind) {
        this.kind = kind;
    }

    public abstract boolean accepts(TriggeredEvent triggeredEvent);

    /**
     * An event stops at the first node whose accepts returns true; if no node accepts it, it is
     * dropped after the last node.
     */
    public final void dispatchEvent(TriggeredEvent triggeredEvent) {
        if (!accepts(triggeredEvent)) {
            ChainNode chainNode = (ChainNode) this.value;
            if (chainNode != null) {
                chainNode.dispatchEvent(triggeredEvent);
            }
        }
    }

    /**
     * Recurses to the tail and links the new node there, so nodes receive events in the order they
     * were appended: after A.appendNode(B) and A.appendNode(C), A.value is B and B.value is C.
     */
    public final void appendNode(ChainNode chainNode) {
        ChainNode nextNode = (ChainNode) this.value;
        if (nextNode == null) {
            this.value = chainNode;
        } else {
            nextNode.appendNode(chainNode);
        }
    }

    // Blank when there are no values or only a single blank one.
    @Override
    public final boolean isBlank() {
        List values = (List) this.value;
        if (values.isEmpty()) {
            return true;
        }
        // For example, a list with one blank item gives true, while two items give false even if
        // both are blank.
        return values.size() != 1 ? false : ((ValueItem) values.get(0)).isBlank();
    }

    @Override
    public final String toString() {
        // Only kind 3 formats the values list, and an empty list gives an empty string; every
        // other kind uses Object.toString.
        switch (this.kind) {
            case 3:
                List values = (List) this.value;
                StringBuilder builder = new StringBuilder();
                if (!values.isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(values.toArray()));
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public ChainNode(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final List getValues() {
        return (List) this.value;
    }

    public final MainActivity getActivity() {
        MainTabsFragment mainTabsFragment = (MainTabsFragment) this.value;
        // Fails through Checks while the fragment has no activity attached.
        Checks.checkAttached(mainTabsFragment.activity, "You cannot use activity() before `onPostCreate` and after `onPreDestroy`");
        return mainTabsFragment.activity;
    }

    public final MainScreenBinding getBinding() {
        BindingComponent bindingComponent = (MainTabsFragment) this.value;
        Checks.checkInitialized(bindingComponent.binding, "call initBinding(...) before using binding()");
        ViewDataBinding viewDataBinding = bindingComponent.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        return (MainScreenBinding) viewDataBinding;
    }

    public final Optional getConfigValue(String key) {
        Ln.d("BaseContentManager", "Reading config value from RC: %s", key);
        String string = ((RemoteConfig) this.value).getString(key);
        // When b2_2.v0 holds for the fetched string, the miss is logged and an empty Optional is
        // returned; otherwise the string is wrapped as is.
        if (b2_2.v0(string)) {
            Ln.i("BaseContentManager", "No %s available.", key);
            return Optional.empty();
        }
        return Optional.of(string);
    }
}
