/*
 * Gives a home screen fragment typed access to its cards, section layouts, text views, a circular
 * progress indicator and two nested bindings, and inflates fragment_home through the data binding
 * runtime. The constructor stores the views it keeps in fields. It registers both nested bindings
 * as contained, so they are rebound together with this binding. The HomeViewModel is exposed as a
 * bindable field, and its setter is left to the concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;
import landatro.device.manager.ui.home.HomeViewModel;
import landatro.device.manager.utils.MaskedCardView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * titleText and subtitleText are the top texts; titleText is filled from the titleTextView
     * argument.
     */
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    /**
     * The storage, usage, free, total, percent and footer texts are each set from the constructor
     * argument of the same name.
     */
    @NonNull
    public final MaterialTextView storageText;
    @NonNull
    public final MaterialTextView usageText;
    @NonNull
    public final MaterialTextView freeText;
    @NonNull
    public final MaterialTextView totalText;
    @NonNull
    public final MaterialTextView percentText;
    @NonNull
    public final MaterialTextView footerText;

    /**
     * Twenty cards are split over five declarations, and each is assigned from the constructor
     * argument with the same name.
     */
    @NonNull
    public final MaskedCardView cardStorage, cardApps, cardPhotos, cardVideos, cardAudio;
    @NonNull
    public final MaskedCardView cardDocs, cardDownloads, cardCache, cardBackup;
    @NonNull
    public final MaskedCardView cardDuplicates, cardLarge, cardTrash, cardSystem;
    @NonNull
    public final MaskedCardView cardApk, cardContacts, cardMessages, cardCalls;
    @NonNull
    public final MaskedCardView cardNotes, cardClipboard, cardSecure;

    /**
     * layoutStats and layoutBanner come in a different order in the constructor than here, but
     * each is assigned by name, so the order does not matter.
     */
    @NonNull
    public final ConstraintLayout layoutTop, layoutBanner, layoutTools, layoutStats, layoutFooter;

    /**
     * Both nested bindings must be registered with setContainedBinding in the constructor to take
     * part in this binding's rebind cycle.
     */
    @NonNull
    public final StatsCardBinding statsHeader;
    /**
     * Stored as toolbarBinding but supplied through the toolbarHome argument.
     */
    @NonNull
    public final MaskedCardsBinding toolbarBinding;

    @NonNull
    public final View divider;

    /**
     * Referenced by its full name here and by its import in the constructor; both name the same
     * Material type.
     */
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;

    /**
     * Left abstract: the subclass for fragment_home decides how a new HomeViewModel is stored and
     * applied.
     */
    public abstract void setViewModel(@Nullable HomeViewModel vm);

    @Bindable
    public HomeViewModel viewModel;

    /**
     * The arguments are positional and many share a type. Swapping two MaskedCardView or
     * MaterialTextView arguments still compiles but puts views in the wrong fields.
     */
    public FragmentHomeBinding(
            Object component,
            View root,
            int localFieldCount,
            AppCompatImageView icon,
            AppCompatImageView appImage,
            AppCompatImageView iconPlay,
            AppCompatImageView appImage1,
            Barrier barrier,
            Barrier barrier2,
            MaskedCardView cardApkSpare13,
            MaskedCardView cardStorage,
            MaskedCardView cardApps,
            MaskedCardView cardPhotos,
            MaskedCardView cardVideos,
            MaskedCardView cardAudio,
            MaskedCardView cardDocsSpare20,
            MaskedCardView cardDocs,
            MaskedCardView cardDownloads,
            MaskedCardView cardCache,
            MaskedCardView cardBackup,
            MaskedCardView cardDuplicatesSpare25,
            MaskedCardView cardDuplicates,
            MaskedCardView cardSystemSpare27,
            AppCompatImageView appImage3,
            AppCompatImageView iconGoogleDrive,
            MaskedCardView cardTrashSpare32,
            MaskedCardView cardContactsSpare33,
            MaskedCardView cardMessagesSpare34,
            MaskedCardView cardSystemSpare26,
            MaskedCardView cardLarge,
            MaskedCardView cardTrash,
            MaskedCardView cardSystem,
            MaskedCardView cardApk,
            MaskedCardView cardContacts,
            MaskedCardView cardMessagesSpare22,
            MaskedCardView cardMessages,
            MaskedCardView cardCalls,
            MaskedCardView cardClearDataSpare24,
            MaskedCardView cardNotes,
            MaskedCardView cardClipboard,
            MaskedCardView cardSecure,
            ConstraintLayout layoutTop,
            ConstraintLayout layoutStats,
            ConstraintLayout layoutBanner,
            ConstraintLayout layoutTools,
            ConstraintLayout layoutFooter,
            StatsCardBinding statsHeader,
            HorizontalScrollView scrollFiles,
            Guideline guideline2,
            MaskedCardsBinding toolbarHome,
            View divider,
            HorizontalScrollView scrollVideos,
            HorizontalScrollView scrollAudio,
            CircularProgressIndicator progressIndicator,
            Guideline guidelineStorageCenter,
            MaterialTextView storageText,
            MaterialTextView storageFreeLabel,
            MaterialTextView storageTotalLabel,
            MaterialTextView storagePercentLabel,
            MaterialTextView titleTextView,
            MaterialTextView txtFiles,
            MaterialTextView txtAppsPeople,
            MaterialTextView txtVideoShare,
            MaterialTextView subtitleText,
            MaterialTextView sectionSubtitle,
            MaterialTextView cleanerText,
            MaterialTextView systemText,
            MaterialTextView powerText,
            MaterialTextView usageText,
            MaterialTextView txtCloudConnection,
            MaterialTextView txtStorageUpdated,
            MaterialTextView txtStorageAvailable,
            MaterialTextView txtCloudPermission,
            MaterialTextView txtCloudEmail,
            MaterialTextView freeText,
            MaterialTextView txtCloudSpareA,
            MaterialTextView txtCloudSpareB,
            MaterialTextView txtToolsTitle,
            MaterialTextView coolingTemp,
            MaterialTextView totalText,
            MaterialTextView ramText,
            MaterialTextView percentText,
            MaterialTextView footerText,
            MaterialTextView presetsText) {
        // The super call records the root view and localFieldCount, the number of observable
        // fields this binding may watch.
        super(component, root, localFieldCount);
        this.cardStorage = cardStorage;
        this.cardApps = cardApps;
        this.cardPhotos = cardPhotos;
        this.cardVideos = cardVideos;
        this.cardAudio = cardAudio;
        this.cardDocs = cardDocs;
        this.cardDownloads = cardDownloads;
        this.cardCache = cardCache;
        this.cardBackup = cardBackup;
        this.cardDuplicates = cardDuplicates;
        this.cardLarge = cardLarge;
        this.cardTrash = cardTrash;
        this.cardSystem = cardSystem;
        this.cardApk = cardApk;
        this.cardContacts = cardContacts;
        this.cardMessages = cardMessages;
        this.cardCalls = cardCalls;
        this.cardNotes = cardNotes;
        this.cardClipboard = cardClipboard;
        this.cardSecure = cardSecure;
        this.layoutTop = layoutTop;
        this.layoutStats = layoutStats;
        this.layoutBanner = layoutBanner;
        this.layoutTools = layoutTools;
        this.layoutFooter = layoutFooter;
        this.statsHeader = statsHeader;
        // Registering statsHeader as contained lets its pending bindings run when this binding
        // executes.
        setContainedBinding(this.statsHeader);
        this.toolbarBinding = toolbarHome;
        // toolbarBinding is registered the same way, after it has been assigned, so the registered
        // instance is the one callers read.
        setContainedBinding(this.toolbarBinding);
        this.divider = divider;
        this.progressIndicator = progressIndicator;
        this.storageText = storageText;
        // titleText is the one field here whose argument has a different name, titleTextView.
        this.titleText = titleTextView;
        this.subtitleText = subtitleText;
        this.usageText = usageText;
        this.freeText = freeText;
        this.totalText = totalText;
        this.percentText = percentText;
        this.footerText = footerText;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // When attachToParent is false, the container only supplies layout parameters and the
        // inflated view is not added to it.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, container, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
