/*
 * Lists FileInfo entries as rows showing the name rendered as HTML and a creation-date line, from
 * the vcf_list_item layout. onCreateViewHolder finds each required view by hand and wraps them in
 * a LinearItemBinding, throwing if any is absent. Each bind makes the holder the row's click
 * listener, and a click hands the FileInfo at the holder's current position to clickListener.
 */
package app.ui.adapter;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnSingleValueListener;
import app.model.FileInfo;
import app.ui.binding.LinearItemBinding;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class VcfListAdapter extends RecyclerView.Adapter<VcfListAdapter.VcfViewHolder> {
    /**
     * Null means no data: the row count is 0 and binding does nothing.
     */
    public ArrayList<FileInfo> items;
    public OnSingleValueListener<FileInfo> clickListener;

    public VcfListAdapter() {
        // Mask 3 sets both bits, so the list and the listener both start as null.
        this(null, null, 3);
    }

    // i is a default-argument mask: bit 2 means no listener was given
    public VcfListAdapter(ArrayList<FileInfo> list, OnSingleValueListener<FileInfo> onSingleValueListener, int i) {
        // Bit value 1 in the mask drops the list argument in favour of null.
        ArrayList<FileInfo> arrayList = (i & 1) != 0 ? null : list;
        OnSingleValueListener<FileInfo> onSingleValueListener2 = (i & 2) != 0 ? null : onSingleValueListener;
        this.items = arrayList;
        this.clickListener = onSingleValueListener2;
    }

    @Override
    public int getItemCount() {
        ArrayList<FileInfo> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @NonNull
    @Override
    public VcfViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vcf_list_item, viewGroup, false);
        // missingId is advanced before each lookup, so the exception below names the first id that
        // was not found, checked in the order creation date, download button, file name, image.
        int missingId = R.id.creationDateTxt;
        TextView creationDateText = (TextView) view.findViewById(R.id.creationDateTxt);
        if (creationDateText != null) {
            missingId = R.id.downLoadVcfImgBtn;
            ImageButton downloadButton = (ImageButton) view.findViewById(R.id.downLoadVcfImgBtn);
            if (downloadButton != null) {
                missingId = R.id.fileNameTxt;
                TextView fileNameText = (TextView) view.findViewById(R.id.fileNameTxt);
                if (fileNameText != null) {
                    missingId = R.id.vcfImg;
                    AppCompatImageView vcfImage = (AppCompatImageView) view.findViewById(R.id.vcfImg);
                    if (vcfImage != null) {
                        LinearItemBinding binding = new LinearItemBinding((LinearLayout) view, creationDateText, downloadButton, fileNameText, vcfImage);
                        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                        return new VcfViewHolder(binding);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the NullPointerException
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull VcfViewHolder vcfViewHolder, int i) {
        Intrinsics.checkNotNullParameter(vcfViewHolder, "holder");
        ArrayList<FileInfo> arrayList = this.items;
        if (arrayList != null) {
            vcfViewHolder.bindView(arrayList.get(i));
        }
    }

    public final class VcfViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final LinearItemBinding binding;

        public VcfViewHolder(LinearItemBinding linearItemBinding) {
            super(linearItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(linearItemBinding, "binding");
            this.binding = linearItemBinding;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            ArrayList<FileInfo> arrayList = VcfListAdapter.this.items;
            if (arrayList != null) {
                // getBindingAdapterPosition is read at click time; a null entry or a null listener
                // means the click does nothing.
                FileInfo fileInfo = arrayList.get(getBindingAdapterPosition());
                if (fileInfo != null) {
                    OnSingleValueListener<FileInfo> onSingleValueListener = VcfListAdapter.this.clickListener;
                    if (onSingleValueListener != null) {
                        onSingleValueListener.onSingleValue(fileInfo);
                    }
                }
            }
        }

        public final void bindView(FileInfo fileInfo) {
            // A null FileInfo returns early, leaving the holder showing whatever it held from its
            // previous bind.
            if (fileInfo != null) {
                Intrinsics.checkNotNullParameter(fileInfo, "model");
                this.binding.rootLayout.setOnClickListener(this);
                // On API 24 and above the flags variant of fromHtml is used with 0; older versions
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.binding.subtitleText.setText(Html.fromHtml(fileInfo.name, 0));
                } else {
                    this.binding.subtitleText.setText(Html.fromHtml(fileInfo.name));
                }
                // Builds "<creation_date string> <date>", with the date formatted as yyyy-MM-dd
                // from fileInfo.size passed as milliseconds; the string resource is read through
                // the titleText view's context.
                String format = String.format("%s %s", Arrays.copyOf(new Object[]{this.binding.titleText.getContext().getString(R.string.creation_date), AppUtils.formatDate("yyyy-MM-dd", AppUtils.newDateFromMillis("yyyy-MM-dd", "format", fileInfo.size), "df.format(date)")}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                TextView textView = this.binding.titleText;
                textView.setText(format);
            }
        }
    }
}
