package app.files.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.MediaTypesBinding;

import app.util.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToolsItem extends BindingAdapter {
    /**
     * Receives an integer code per card; the caller decides what each code means.
     */
    public final Function1<Integer, Unit> onItemClick;

    public ToolsItem(Function1<? super Integer, Unit> onItemClick) {
        super(0, 1);
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater layoutInflater,
                                         ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        final MediaTypesBinding inflate = MediaTypesBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding) {
        Intrinsics.checkNotNullParameter((MediaTypesBinding) viewDataBinding, "binding");
        ((MediaTypesBinding) viewDataBinding).cardArchives.setOnClickListener(v -> onArchivesClick(ToolsItem.this, v));
        ((MediaTypesBinding) viewDataBinding).cardImages.setOnClickListener(v -> onImagesClick(ToolsItem.this, v));
        ((MediaTypesBinding) viewDataBinding).cardSystem.setOnClickListener(v -> onSystemClick(ToolsItem.this, v));
        ((MediaTypesBinding) viewDataBinding).cardAudio.setOnClickListener(v -> onAudioClick(ToolsItem.this, v));
        ((MediaTypesBinding) viewDataBinding).cardDocuments.setOnClickListener(v -> onDocumentsClick(ToolsItem.this, v));
        ((MediaTypesBinding) viewDataBinding).cardVideos.setOnClickListener(v -> onVideosClick(ToolsItem.this, v));
        ((MediaTypesBinding) viewDataBinding).cardOther.setOnClickListener(v -> onOtherClick(ToolsItem.this, v));
        ((MediaTypesBinding) viewDataBinding).cardDownloads.setOnClickListener(v -> onDownloadsClick(ToolsItem.this, v));
        ((MediaTypesBinding) viewDataBinding).cardApks.setOnClickListener(v -> onApksClick(ToolsItem.this, v));
    }

    /**
     * Card codes: images 0, system 1, archives 2, downloads 3, audio 4, videos 5, apks 6, other 9,
     * documents 10. No card sends 7 or 8.
     */
    public static final void onArchivesClick(ToolsItem toolsItem, View view) {
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(2);
    }

    public static final void onImagesClick(ToolsItem toolsItem, View view) {
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(0);
    }

    public static final void onSystemClick(ToolsItem toolsItem, View view) {
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(1);
    }

    public static final void onAudioClick(ToolsItem toolsItem, View view) {
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(4);
    }

    public static final void onDocumentsClick(ToolsItem toolsItem, View view) {
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(10);
    }

    public static final void onVideosClick(ToolsItem toolsItem, View view) {
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(5);
    }

    public static final void onOtherClick(ToolsItem toolsItem, View view) {
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        // 9 is also what CleanerItem's cardTwo sends, so a shared callback cannot tell the two
        // apart.
        toolsItem.onItemClick.invoke(9);
    }

    public static final void onDownloadsClick(ToolsItem toolsItem, View view) {
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(3);
    }

    public static final void onApksClick(ToolsItem toolsItem, View view) {
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(6);
    }
}
