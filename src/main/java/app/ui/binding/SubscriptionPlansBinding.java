/*
 * Binds a layout inside a root ConstraintLayout made of a heading row with an icon, a row with a
 * Switch, a card of texts, and a horizontal scroll view holding linear layouts that each carry a
 * price text. The public constructor has mapBindings fill 24 slots without any included layouts.
 * The private constructor passes slots 1 to 23 to the superclass and then schedules one bind.
 * There are no variables or observed fields, so each bind only resets mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class SubscriptionPlansBinding extends SettingsItemBinding {

  @Nullable
  public static final SparseIntArray viewIndexById;
  static {
    // Twenty-three ids fill slots 1 to 23 in the order listed. Slot 0 is the root, so mapBindings
    // is asked for 24 slots.
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.llHeading, 1);
    viewIndexById.put(R.id.txtTitle, 2);
    viewIndexById.put(R.id.icnClose, 3);
    viewIndexById.put(R.id.ll, 4);
    viewIndexById.put(R.id.llToggle, 5);
    viewIndexById.put(R.id.switchDuration, 6);
    viewIndexById.put(R.id.txtAnually, 7);
    viewIndexById.put(R.id.cardTrial, 8);
    viewIndexById.put(R.id.txtHeading, 9);
    viewIndexById.put(R.id.txtFreeTrial, 10);
    viewIndexById.put(R.id.txt1, 11);
    viewIndexById.put(R.id.txt2, 12);
    viewIndexById.put(R.id.txt3, 13);
    viewIndexById.put(R.id.nested, 14);
    viewIndexById.put(R.id.cardMonthly, 15);
    viewIndexById.put(R.id.llMonthly, 16);
    viewIndexById.put(R.id.priceMonthly, 17);
    viewIndexById.put(R.id.llYearly, 18);
    viewIndexById.put(R.id.priceYearly, 19);
    viewIndexById.put(R.id.llLifetime, 20);
    viewIndexById.put(R.id.priceLifetime, 21);
    viewIndexById.put(R.id.llFreeSubscription, 22);
    viewIndexById.put(R.id.priceFree, 23);
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public final ConstraintLayout rootLayout;

  public SubscriptionPlansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View main) {
    this(bindingComponent, main, ViewDataBinding.mapBindings(bindingComponent, main, 24, null, viewIndexById));
  }
  private SubscriptionPlansBinding(DataBindingComponent bindingComponent, View main, Object[] objArr) {
    // Arguments run in the superclass parameter order, which does not follow slot order. For
    // example, slot 15 (R.id.cardMonthly, cast to MaskedCardView) comes first and slot 2
    // (R.id.txtTitle) comes last. Changing a view's type in the layout breaks the matching cast
    // here.
    super(bindingComponent, main, 0, (landatro.device.manager.utils.MaskedCardView) objArr[15]
        , (com.google.android.material.card.MaterialCardView) objArr[8]
        , (androidx.appcompat.widget.AppCompatImageView) objArr[3]
        , (android.widget.LinearLayout) objArr[4]
        , (android.widget.LinearLayout) objArr[22]
        , (androidx.appcompat.widget.LinearLayoutCompat) objArr[1]
        , (android.widget.LinearLayout) objArr[20]
        , (android.widget.LinearLayout) objArr[16]
        , (android.widget.LinearLayout) objArr[5]
        , (android.widget.LinearLayout) objArr[18]
        , (android.widget.HorizontalScrollView) objArr[14]
        , (android.widget.TextView) objArr[23]
        , (android.widget.TextView) objArr[21]
        , (android.widget.TextView) objArr[17]
        , (android.widget.TextView) objArr[19]
        , (android.widget.Switch) objArr[6]
        , (com.google.android.material.textview.MaterialTextView) objArr[11]
        , (com.google.android.material.textview.MaterialTextView) objArr[12]
        , (com.google.android.material.textview.MaterialTextView) objArr[13]
        , (com.google.android.material.textview.MaterialTextView) objArr[7]
        , (com.google.android.material.textview.MaterialTextView) objArr[10]
        , (com.google.android.material.textview.MaterialTextView) objArr[9]
        , (android.widget.TextView) objArr[2]
        );
    this.rootLayout = (ConstraintLayout) objArr[0];
    // Removes the mapping tag from the root. setRootTag then attaches this binding to the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(main);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used, and it stays set until executeBindings clears it.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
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
    // The local field count is 0, so there are no field ids to match and the result is always
    // false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // Nothing is bound here. The pass only resets the flags so that hasPendingBindings returns
    // false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
