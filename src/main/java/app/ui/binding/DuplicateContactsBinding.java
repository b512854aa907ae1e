/*
 * Binds the duplicate contacts screen. Its RelativeLayout root includes a contact header layout
 * next to a list, a progress bar and several action rows. mapBindings fills eight slots, with the
 * included header bound as a ContactHeaderBinding in slot 1 and exposed as containedList. The
 * header is the one observed local field: a change to it sets dirty bit 0x1, while invalidateAll
 * sets 0x2. Invalidation, pending checks, binding and the lifecycle owner are each passed on to
 * the header after this binding handles them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class DuplicateContactsBinding extends DuplicateContactBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, 
            new String[] {"contact_header"},
            new int[] {1},
            new int[] {R.layout.contact_header});
    sViewsWithIds = new android.util.SparseIntArray();
    // The ids take slots 2 to 7, after the root and the included header.
    sViewsWithIds.put(R.id.duplicateLv, 2);
    sViewsWithIds.put(R.id.pgBar, 3);
    sViewsWithIds.put(R.id.deleteExportRel, 4);
    sViewsWithIds.put(R.id.deleteMergeLin, 5);
    sViewsWithIds.put(R.id.deleteLin, 6);
    sViewsWithIds.put(R.id.mergeLin, 7);
  }
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public DuplicateContactsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Views are mapped once and handed on to the constructor that binds them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DuplicateContactsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count. It reserves local field 0 for the included header binding,
    // so the header's changes reach onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (ContactHeaderBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ProgressBar) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full rebind; bit 0x1 stays free for header changes, so the two causes
      // never share a bit.
      mDirtyFlags = 0x2L;
    }
    containedList.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The screen still counts as pending when only the header has unbound changes, even if this
    // binding's own flags are 0.
    if (containedList.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the header, is observed. A change with fieldId 0 ORs in 0x1, so right
    // after invalidateAll the flags read 0x3, and returning true asks for a rebind. Any other ids
    // return false and leave the flags as they were.
    switch (localFieldId) {
      case 0 :
        ContactHeaderBinding header = (ContactHeaderBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The header's pending bindings run after this binding's flags are cleared.
    executeBindingsOn(containedList);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same lifecycle owner, so both bindings follow one lifecycle.
    containedList.setLifecycleOwner(lifecycleOwner);
  }
}
