/*
 * Binding item for the storage section, holding one optional snapshot each for internal and
 * external storage plus one click callback for each. Callers set the snapshot fields, then bind
 * writes free, used and total sizes with spaces stripped into the card texts and animates each
 * card's progress bar from usedPercent. When a snapshot is null, bind writes N/A instead. The
 * second card shows internal storage and the first card external storage, and tapping a card
 * passes its current snapshot to the matching callback.
 */
package app.files.coroutines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.ui.binding.FilesSectionStorageBinding;
import app.util.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StorageStatusItem extends BindingAdapter {
    /**
     * Both callbacks run only when the matching snapshot is non-null at tap time.
     */
    public final Function1<StorageInfo, Unit> internalStorageClick;
    public final Function1<StorageInfo, Unit> externalStorageClick;

    /**
     * Read at bind time and again at tap time, so a later assignment changes what a tap passes
     * right away but changes the texts only at the next bind.
     */
    public StorageInfo internalStorageInfo;
    public StorageInfo externalStorageInfo;

    public StorageStatusItem(Function1<? super StorageInfo, Unit> internalStorageClick,
                             Function1<? super StorageInfo, Unit> externalStorageClick) {
        super(0, 1);
        Intrinsics.checkNotNullParameter(internalStorageClick, "internalStorageClick");
        Intrinsics.checkNotNullParameter(externalStorageClick, "externalStorageClick");
        // Unchecked casts that only narrow the wildcard type; with erased generics they do nothing
        // at runtime.
        this.internalStorageClick = (Function1<StorageInfo, Unit>) internalStorageClick;
        this.externalStorageClick = (Function1<StorageInfo, Unit>) externalStorageClick;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        final FilesSectionStorageBinding binder = (FilesSectionStorageBinding) binding;
        final Context context = binder.getRoot().getContext();

        // Copied to a local so the null check and every read below see the same snapshot.
        final StorageInfo internalStorageInfo = this.internalStorageInfo;
        if (internalStorageInfo != null) {
            TextView freeText = binder.storageSection.fourthLabel;
            // The formatted size has its spaces removed before it fills the resource, so a
            // formatter result of "1.50 GB" would show as "1.50GB".
            String message = context.getString(R.string.value_free,
                    StringsKt.replace(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(internalStorageInfo.freeSize),
                            " ", "", false));
            freeText.setText(message);
            TextView usedText = binder.storageSection.fourthValue;
            // Used is total minus free as an absolute value, so total 64 with free 80 still shows
            // 16 rather than a negative size.
            message = context.getString(R.string.value_used,
                    StringsKt.replace(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(Math.abs(internalStorageInfo.totalSize - internalStorageInfo.freeSize)),
                            " ", "", false));
            usedText.setText(message);
            binder.storageSection.thirdValue.setText(context.getString(R.string.internal_storage_value,
                    StringsKt.replace(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(internalStorageInfo.totalSize),
                            " ", "", false)));
            // A zero total makes usedPercent return 0 or Integer.MIN_VALUE, and that value is what
            // the bar is given.
            DeviceUtils.INSTANCE.animateProgressBar(internalStorageInfo.usedPercent(), binder.storageSection.secondProgress,
                    binder.storageSection.secondLabel);

        } else {
            // Only the free, used and percentage texts are reset; the total text and progress bar
            // keep whatever a previous bind left in them.
            binder.storageSection.fourthLabel.setText(context.getString(R.string.value_free, "N/A"));
            binder.storageSection.fourthValue.setText(context.getString(R.string.value_used, "N/A"));
            binder.storageSection.secondLabel.setText(context.getString(R.string.n_a));
        }

        final StorageInfo externalStorageInfo = this.externalStorageInfo;
        if (externalStorageInfo != null) {
            // The external block mirrors the internal one on the first card's views, using the
            // same string resources.
            binder.storageSection.firstValue.setText(context.getString(R.string.value_free,
                    StringsKt.replace(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(externalStorageInfo.freeSize),
                            " ", "", false)));
            binder.storageSection.secondValue.setText(context.getString(R.string.value_used,
                    StringsKt.replace(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(Math.abs(externalStorageInfo.totalSize - externalStorageInfo.freeSize)),
                            " ", "", false)));
            binder.storageSection.thirdLabel.setText(context.getString(R.string.internal_storage_value,
                    StringsKt.replace(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(externalStorageInfo.totalSize),
                            " ", "", false)));
            DeviceUtils.INSTANCE.animateProgressBar(externalStorageInfo.usedPercent(), binder.storageSection.firstProgress,
                    binder.storageSection.firstLabel);

        } else {
            // As with internal data, the total label and first progress bar are left as they were.
            binder.storageSection.firstValue.setText(context.getString(R.string.value_free, "N/A"));
            binder.storageSection.secondValue.setText(context.getString(R.string.value_used, "N/A"));
            binder.storageSection.firstLabel.setText(context.getString(R.string.n_a));
        }

        // Listeners are set again on every bind and read the fields only when tapped.
        binder.storageSection.secondCard.setOnClickListener(view -> onInternalStorageClick(this, view));
        binder.storageSection.firstCard.setOnClickListener(view -> onExternalStorageClick(this, view));
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is not attached here; the caller adds it to the parent.
        final FilesSectionStorageBinding binder = FilesSectionStorageBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binder, "inflate(layoutInflater, parent, false)");
        return binder;
    }

    public static void onInternalStorageClick(StorageStatusItem storageStatusItem, View view) {
        Intrinsics.checkNotNullParameter(storageStatusItem, "this$0");
        final StorageInfo internalStorageInfo = storageStatusItem.internalStorageInfo;
        if (null != internalStorageInfo) {
            storageStatusItem.internalStorageClick.invoke(internalStorageInfo);
        }
    }

    public static void onExternalStorageClick(StorageStatusItem storageStatusItem, View view) {
        Intrinsics.checkNotNullParameter(storageStatusItem, "this$0");
        final StorageInfo externalStorageInfo = storageStatusItem.externalStorageInfo;
        if (null != externalStorageInfo) {
            storageStatusItem.externalStorageClick.invoke(externalStorageInfo);
        }
    }
}
