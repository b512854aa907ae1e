/*
 * Supplies a list row from MediaTypesBinding with nine cards, and bind wires each card to its own
 * static handler that passes a fixed integer to onItemClick. The codes are 0, 1, 2, 3, 4, 5, 6, 9
 * and 10, one per card and no two alike, so the callback can tell every card apart by the integer
 * alone. The item holds no other state, and each rebind replaces every card's listener rather than
 * adding one.
 */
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
     * Receives one integer per tap. The constructor's cast only narrows the wildcard, since a
     * function accepting any supertype of Integer can take an Integer.
     */
    public final Function1<Integer, Unit> onItemClick;

    public ToolsItem(Function1<? super Integer, Unit> onItemClick) {
        super(0, 1);
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater layoutInflater,
                                         ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        final MediaTypesBinding inflate = MediaTypesBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding) {
        // A binding of another class fails at this cast, before the null check runs.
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
     * Each code is MediaActivity's type for the card the binding field holds. OrganizeAppsBinding
     * passes the layout's cards in id order, so the field names are not the cards' kinds:
     * cardImages holds R.id.cardAudios (0 audios), cardSystem cardVideos (1 videos), cardArchives
     * cardImages (2 images), cardDownloads cardInstaller (3 apks), cardAudio cardDocuments
     * (4 documents), cardVideos cardCompressed (5 zip), cardApks cardGifs (6 gifs), cardOther
     * cardScreenshots (9 screenshots), cardDocuments cardDownloads (10 downloads).
     */
    public static final void onArchivesClick(ToolsItem toolsItem, View view) {
        // Reached only from cardArchives, which sends 2.
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(2);
    }

    public static final void onImagesClick(ToolsItem toolsItem, View view) {
        // cardImages sends 0, the smallest code.
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(0);
    }

    public static final void onSystemClick(ToolsItem toolsItem, View view) {
        // cardSystem sends 1.
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(1);
    }

    public static final void onAudioClick(ToolsItem toolsItem, View view) {
        // cardAudio sends 4.
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(4);
    }

    public static final void onDocumentsClick(ToolsItem toolsItem, View view) {
        // Example: a tap on cardDocuments runs this handler, which invokes onItemClick with 10,
        // the largest code.
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(10);
    }

    public static final void onVideosClick(ToolsItem toolsItem, View view) {
        // cardVideos sends 5.
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(5);
    }

    public static final void onOtherClick(ToolsItem toolsItem, View view) {
        // cardOther sends 9.
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(9);
    }

    public static final void onDownloadsClick(ToolsItem toolsItem, View view) {
        // cardDownloads sends 3.
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(3);
    }

    public static final void onApksClick(ToolsItem toolsItem, View view) {
        // cardApks sends 6.
        Intrinsics.checkNotNullParameter(toolsItem, "this$0");
        toolsItem.onItemClick.invoke(6);
    }
}
