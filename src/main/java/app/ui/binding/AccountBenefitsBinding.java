/*
 * Data-binding holder for the account-benefits bottom sheet. inflate builds that layout through
 * the library's default binding component and returns it typed as this class. The only view it
 * exposes is the not-now button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class AccountBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNotNow;

  public AccountBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNotNow, Flow flowText, AppCompatImageView ivIcon1,
      AppCompatImageView ivIcon2, AppCompatImageView ivIcon3, MaterialTextView tvBenefit1,
      MaterialTextView tvBenefit2, MaterialTextView tvBenefit3, TextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotNow = btnNotNow;
  }

  @NonNull
  public static AccountBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root, so the caller must add the
    // view somewhere itself. The cast assumes the inflated layout's binding extends this class.
    return (AccountBenefitsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_account_benefits, null, false, DataBindingUtil.getDefaultComponent());
  }
}
