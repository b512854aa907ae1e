package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for the bs_app_info layout. The generated subclass AppDetailBinding maps the views
 * and hands them in; callers reach them through these fields.
 */
public abstract class AppDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView txtUsageAccess;

    @NonNull
    public final Button btnOpen;

    @NonNull
    public final MaterialCardView cardInfo;

    @NonNull
    public final ConstraintLayout constMain;

    @NonNull
    public final AppCompatImageView imgAppIcon;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatImageView imgLock;

    @NonNull
    public final LinearLayout llAppSettings;

    @NonNull
    public final LinearLayout llPlayStore;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llUninstall;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final TextView permissionDesc;

    @NonNull
    public final RelativeLayout layoutUsagePermission;

    @NonNull
    public final TextView permissionTitleTxt;

    @NonNull
    public final View seperator;

    @NonNull
    public final TextView txtAppName;

    @NonNull
    public final TextView txtCacheSize;

    @NonNull
    public final TextView txtCacheValue;

    @NonNull
    public final TextView txtClearCache;

    @NonNull
    public final TextView txtAppSize;

    @NonNull
    public final TextView txtCodeValue;

    @NonNull
    public final TextView txtDataSize;

    @NonNull
    public final TextView txtDataValue;

    @NonNull
    public final TextView txtLastUpdated;

    @NonNull
    public final TextView txtPermissions;

    @NonNull
    public final TextView txtTotalSize;

    @NonNull
    public final TextView txtTotalValue;

    @NonNull
    public final TextView txtUninstall;

    @NonNull
    public final TextView txtVersion;

    protected AppDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView txtUsageAccess, Button btnOpen, MaterialCardView cardInfo, ConstraintLayout constMain, AppCompatImageView imgAppIcon, AppCompatImageView imgClose, AppCompatImageView imgLock, LinearLayout llAppSettings, LinearLayout llPlayStore, LinearLayout llShare, LinearLayout llUninstall, CoordinatorLayout rootLayout, TextView permissionDesc, RelativeLayout layoutUsagePermission, TextView permissionTitleTxt, View seperator, TextView txtAppName, TextView txtCacheSize, TextView txtCacheValue, TextView txtClearCache, TextView txtAppSize, TextView txtCodeValue, TextView txtDataSize, TextView txtDataValue, TextView txtLastUpdated, TextView txtPermissions, TextView txtTotalSize, TextView txtTotalValue, TextView txtUninstall, TextView txtVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtUsageAccess = txtUsageAccess;
        this.btnOpen = btnOpen;
        this.cardInfo = cardInfo;
        this.constMain = constMain;
        this.imgAppIcon = imgAppIcon;
        this.imgClose = imgClose;
        this.imgLock = imgLock;
        this.llAppSettings = llAppSettings;
        this.llPlayStore = llPlayStore;
        this.llShare = llShare;
        this.llUninstall = llUninstall;
        this.rootLayout = rootLayout;
        this.permissionDesc = permissionDesc;
        this.layoutUsagePermission = layoutUsagePermission;
        this.permissionTitleTxt = permissionTitleTxt;
        this.seperator = seperator;
        this.txtAppName = txtAppName;
        this.txtCacheSize = txtCacheSize;
        this.txtCacheValue = txtCacheValue;
        this.txtClearCache = txtClearCache;
        this.txtAppSize = txtAppSize;
        this.txtCodeValue = txtCodeValue;
        this.txtDataSize = txtDataSize;
        this.txtDataValue = txtDataValue;
        this.txtLastUpdated = txtLastUpdated;
        this.txtPermissions = txtPermissions;
        this.txtTotalSize = txtTotalSize;
        this.txtTotalValue = txtTotalValue;
        this.txtUninstall = txtUninstall;
        this.txtVersion = txtVersion;
    }

    @NonNull
    public static AppDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates bs_app_info; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static AppDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppDetailBindingBase>inflateInternal(inflater, R.layout.bs_app_info, root, attachToRoot, component);
    }

    @NonNull
    public static AppDetailBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AppDetailBindingBase>inflateInternal(inflater, R.layout.bs_app_info, null, false, component);
    }

    public static AppDetailBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AppDetailBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (AppDetailBindingBase) ViewDataBinding.bind(component, view, R.layout.bs_app_info);
    }
}
