// Stand-in for androidx.databinding (databinding-runtime, served by no registry): the called members only.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * Puts the root in slot 0 and each descendant whose id is a key of viewsWithIds in that key's
     * slot. Slots of ids that the layout lacks stay null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int slot = viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            if (slot > 0 && bindings[slot] == null) bindings[slot] = child;
            mapChildren(child, bindings, viewsWithIds);
        }
    }

    /**
     * Empty here; androidx tags the view with this binding so that DataBindingUtil.getBinding
     * finds it.
     */
    protected void setRootTag(View view) {
    }

    /**
     * Binds at once here; androidx schedules the rebind for the next frame.
     */
    protected void requestRebind() {
        executeBindings();
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public View getRoot() {
        return root;
    }
}
