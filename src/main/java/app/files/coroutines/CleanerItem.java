/*
 * Supplies one list row that inflates FilesExtraOptionsBinding and wires its four cards. The two
 * flags are read only inside bind, which shows or hides cardFour and cardOne and gives every card
 * a click listener. Each listener goes through a static handler that passes a fixed integer to
 * onItemClick. Changing a flag has no visible effect until the row is bound again, and each bind
 * replaces the earlier listeners rather than adding to them.
 */
package app.files.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.FilesExtraOptionsBinding;

import app.util.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CleanerItem extends BindingAdapter {
    /**
     * Gets one integer per tap; the constructor's cast only narrows the wildcard, since a function
     * accepting any supertype of Integer accepts an Integer.
     */
    public final Function1<Integer, Unit> onItemClick;
    /**
     * Drives cardOne; false by default, so that card stays GONE until this is set and the row
     * rebound.
     */
    public boolean showFacebookCleaner;
    /**
     * Drives cardFour the same way; bind never changes the visibility of cardTwo or cardThree.
     */
    public boolean showWhatsappCleaner;

    public CleanerItem(Function1<? super Integer, Unit> onItemClick) {
        super(0, 1);
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater layoutInflater,
                                         ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        final FilesExtraOptionsBinding inflate = FilesExtraOptionsBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding) {
        // The cast runs before the null check, so a binding of another class fails with
        // ClassCastException here.
        Intrinsics.checkNotNullParameter((FilesExtraOptionsBinding) viewDataBinding, "binding");
        View cardWhatsappCleaner = ((FilesExtraOptionsBinding) viewDataBinding).cardFour;
        Intrinsics.checkNotNullExpressionValue(cardWhatsappCleaner, "binding.cardWhatsappCleaner");
        // GONE, so hidden cards take no layout space.
        cardWhatsappCleaner.setVisibility(this.showWhatsappCleaner ? View.VISIBLE : View.GONE);
        View cardFacebookCleaner = ((FilesExtraOptionsBinding) viewDataBinding).cardOne;
        Intrinsics.checkNotNullExpressionValue(cardFacebookCleaner, "binding.cardFacebookCleaner");
        cardFacebookCleaner.setVisibility(this.showFacebookCleaner ? View.VISIBLE : View.GONE);
        ((FilesExtraOptionsBinding) viewDataBinding).cardThree.setOnClickListener(v -> handleCardThreeClick(CleanerItem.this, v));
        ((FilesExtraOptionsBinding) viewDataBinding).cardFour.setOnClickListener(v -> handleCardFourClick(CleanerItem.this, v));
        ((FilesExtraOptionsBinding) viewDataBinding).cardOne.setOnClickListener(v -> handleCardOneClick(CleanerItem.this, v));
        ((FilesExtraOptionsBinding) viewDataBinding).cardTwo.setOnClickListener(v -> handleCardTwoClick(CleanerItem.this, v));
    }

    /**
     * A tap on cardFour sends 51; the handlers below send 11 for cardThree, 9 for cardTwo and 52
     * for cardOne, so all four codes differ.
     */
    public static final void handleCardFourClick(CleanerItem cleanerItem, View view) {
        Intrinsics.checkNotNullParameter(cleanerItem, "this$0");
        cleanerItem.onItemClick.invoke(51);
    }

    public static final void handleCardThreeClick(CleanerItem cleanerItem, View view) {
        Intrinsics.checkNotNullParameter(cleanerItem, "this$0");
        cleanerItem.onItemClick.invoke(11);
    }

    public static final void handleCardTwoClick(CleanerItem cleanerItem, View view) {
        Intrinsics.checkNotNullParameter(cleanerItem, "this$0");
        cleanerItem.onItemClick.invoke(9);
    }

    public static final void handleCardOneClick(CleanerItem cleanerItem, View view) {
        Intrinsics.checkNotNullParameter(cleanerItem, "this$0");
        cleanerItem.onItemClick.invoke(52);
    }
}
