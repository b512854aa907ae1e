package app.device.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An advertising SDK, known by the package its classes live in; an app whose activities,
 * services or receivers are named inside that package shows that SDK's ads.
 */
public final class AdModel implements Serializable {
    /** Package prefix of the SDK's components, e.g. "com.google.android.gms.ads". */
    public String name;

    public AdModel(String name) {
        this.name = name;
    }

    /** The ad SDKs the app looks for. */
    public static List<AdModel> getAdPackages() {
        String[] packages = {
                "com.google.android.gms.ads", "com.google.ads", "com.facebook.ads", "com.unity3d.ads",
                "com.unity3d.services", "com.applovin", "com.mopub", "com.startapp", "com.inmobi",
                "com.chartboost", "com.vungle", "com.ironsource", "com.adcolony", "com.appodeal",
                "com.millennialmedia", "com.flurry.android.ads", "com.tapjoy", "com.amazon.device.ads",
                "com.smaato", "com.fyber", "com.bytedance.sdk.openadsdk", "com.yandex.mobile.ads",
                "com.my.target", "com.huawei.hms.ads", "com.mbridge", "com.mintegral", "com.admob",
                "com.airpush", "com.leadbolt", "com.revmob", "com.appnext", "com.pollfish"
        };
        List<AdModel> list = new ArrayList<>(packages.length);
        for (String p : packages) {
            list.add(new AdModel(p));
        }
        return list;
    }
}
