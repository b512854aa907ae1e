// Stand-in for firebase-analytics-ktx's ParametersBuilder (event parameters into a Bundle; the artifact is not served), written from the app's calls.
package com.google.firebase.analytics.ktx;

import android.os.Bundle;

public final class ParametersBuilder {
    private final Bundle bundle = new Bundle();

    public void param(String key, String value) {
        bundle.putString(key, value);
    }

    public Bundle getBundle() {
        return bundle;
    }
}
