/*
 * Binds the home screen layout, whose root is a motion layout. It holds two masked cards, a
 * toolbar with a title, an app logo group with name and tagline, a bottom bar with four tab
 * containers each holding an icon and a label, a selector image, a dot and an overlay view. Views
 * are found by id into a 27-slot array and handed to ActivityMainBinding in its parameter order.
 * No variables or observed fields exist, so the dirty flag only marks a pending pass, and that
 * pass clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.MaskedCardView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public class HomeScreenBinding2 extends ActivityMainBinding {
  @Nullable
  public static final SparseIntArray viewIndexMap;

  static {
    // Slot 0 is the root motion layout, which has no entry here. The 26 ids take slots 1 to 26.
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.guideline85, 1);
    viewIndexMap.put(R.id.guideline75, 2);
    viewIndexMap.put(R.id.cardSecondary, 3);
    viewIndexMap.put(R.id.cardContent, 4);
    viewIndexMap.put(R.id.toolbarParent, 5);
    viewIndexMap.put(R.id.toolbarTitleTv, 6);
    viewIndexMap.put(R.id.icnLogo, 7);
    viewIndexMap.put(R.id.txtAppName, 8);
    viewIndexMap.put(R.id.txtTagline, 9);
    viewIndexMap.put(R.id.groupAppLogo, 10);
    viewIndexMap.put(R.id.bottomNav, 11);
    viewIndexMap.put(R.id.constHome, 12);
    viewIndexMap.put(R.id.icnHome, 13);
    viewIndexMap.put(R.id.txtHome, 14);
    viewIndexMap.put(R.id.constActivity, 15);
    viewIndexMap.put(R.id.icnLock, 16);
    viewIndexMap.put(R.id.txtLock, 17);
    viewIndexMap.put(R.id.constFiles, 18);
    viewIndexMap.put(R.id.icnFiles, 19);
    viewIndexMap.put(R.id.txtFiles, 20);
    viewIndexMap.put(R.id.constUtility, 21);
    viewIndexMap.put(R.id.icnUtility, 22);
    viewIndexMap.put(R.id.txtUtility, 23);
    viewIndexMap.put(R.id.imgSelector, 24);
    viewIndexMap.put(R.id.dotApps, 25);
    viewIndexMap.put(R.id.viewOverlay, 26);
  }

  public long dirtyFlags = -1;

  public HomeScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the root slot plus the 26 mapped ids. Null means there are no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIndexMap));
  }

  private HomeScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor's order differs from the slot order. The bottom nav from slot 11 comes
    // first, then the content card from 4 and the secondary card from 3. Many slots share a type
    // (six ConstraintLayouts, seven image views, five TextViews), so a wrong index may compile and
    // bind the wrong view. Adding an id means updating the map, the count 27 and this list
    // together.
    super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[11],
            (MaskedCardView) bindings[4],
            (MaskedCardView) bindings[3],
            (ConstraintLayout) bindings[15],
            (ConstraintLayout) bindings[18],
            (ConstraintLayout) bindings[12],
            (ConstraintLayout) bindings[21],
            (AppCompatImageView) bindings[25],
            (Group) bindings[10],
            (Guideline) bindings[2],
            (Guideline) bindings[1],
            (AppCompatImageView) bindings[19],
            (AppCompatImageView) bindings[13],
            (AppCompatImageView) bindings[16],
            (AppCompatImageView) bindings[7],
            (AppCompatImageView) bindings[22],
            (AppCompatImageView) bindings[24],
            (MotionLayout) bindings[0],
            (MaterialToolbar) bindings[5],
            (TextView) bindings[6],
            (MaterialTextView) bindings[8],
            (TextView) bindings[20],
            (TextView) bindings[14],
            (TextView) bindings[17],
            (MaterialTextView) bindings[9],
            (TextView) bindings[23],
            (View) bindings[26]
            );
    // motionLayout is the base field filled from slot 0. Its tag is cleared before setRootTag ties
    // the root view to this binding.
    this.motionLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 marks a pass as pending, and requestRebind schedules executeBindings to clear it.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value, stores nothing, and returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no tracked fields to react to, and false means no rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The pass only resets the flag, after which hasPendingBindings returns false.
      this.dirtyFlags = 0;
    }
  }
}
