/*
 * Opens the store page for the chosen app's package. It first tries a market-scheme details link,
 * which works only when some installed app handles that scheme. Otherwise it falls back to the web
 * details page.
 */
package app.quamelia.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import landatro.device.manager.ui.review_apps.QuameLiaActivity;

import app.files.listeners.OnSingleValueListener;
import app.files.model.AppInfo;

import kotlin.jvm.internal.Intrinsics;

public final class StoreLinkOpener implements OnSingleValueListener<AppInfo> {
    public final QuameLiaActivity activity;

    public StoreLinkOpener(QuameLiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleValue(AppInfo model) {
        Intrinsics.checkNotNullParameter(model, "model");
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", model.packageName))));
        } catch (ActivityNotFoundException unused) {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", model.packageName))));
        }
    }
}
