/*
 * A form for submitting a translation correction. The user enters the source text in nameEdit and
 * the corrected text in valueEdit, and picks a language from a spinner. onClick dispatches on the
 * clicked view's id: back, open Translation_Profile_Activity, or submit. Submit checks that both
 * fields hold text and that the network is up. It then builds a request map, shows a wait dialog
 * and runs TranslationUpdateTask inside the lifecycle coroutine scope. onCreate inflates the
 * binding, wires the click listeners and fills the spinner. It also loads the parallel language
 * name and code arrays before calling init.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.LifecycleOwnerKt;

import landatro.device.manager.pro.R;

import app.analytics.AnalyticsLogger;
import app.async.tasks.AppUtils;
import app.async.tasks.TranslationHelpActivityBase;
import app.async.tasks.TranslationLanguageListener;
import app.async.tasks.TranslationUpdateTask;
import app.auth.api.ForgotPasswordApi;
import app.device.util.DeviceUtils;
import app.ui.binding.TranslationHelpBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Translation_Help_Activity extends TranslationHelpActivityBase implements View.OnClickListener {
    public TranslationHelpBinding binding;
    public ForgotPasswordApi session;
    public AnalyticsLogger myAnalytics;
    public String sourceLanguage;
    /**
     * Read by submit but never assigned inside this class. While it is null, the request falls
     * back to the device language.
     */
    public String targetLanguage;
    /**
     * languageNames and languageCodes come from the two resource arrays in the same order, so
     * index i of each describes the same spinner position.
     */
    public List<String> languageNames = new ArrayList<>();
    public List<String> languageCodes = new ArrayList<>();
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only backImgBtn, meImgBtn and submitRel act. A click from any other registered view,
        // such as the root layout, falls through every branch and does nothing.
        int id = view.getId();
        if (id != R.id.backImgBtn) {
            if (id != R.id.meImgBtn) {
                if (id == R.id.submitRel) {
                    TranslationHelpBinding binding = this.binding;
                    if (binding != null) {
                        // Both fields are checked trimmed, so whitespace-only input counts as
                        // empty. An empty field makes submit do nothing, with no message.
                        if (!(binding.nameEdit.getText().toString().trim().length() == 0)) {
                            TranslationHelpBinding binding1 = this.binding;
                            if (binding1 != null) {
                                if (!(binding1.valueEdit.getText().toString().trim().length() == 0)) {
                                    // With no connection, the request is skipped and only the
                                    // no_internet_connection toast is shown.
                                    if (DeviceUtils.INSTANCE.isNetworkConnected(getActivityContext())) {
                                        // Request keys are from, to, language, logintoken and
                                        // hardware. Each value is the trimmed field text or the
                                        // value looked up at this moment.
                                        ArrayMap<String, String> requestMap = new ArrayMap<>();
                                        try {
                                            TranslationHelpBinding binding2 = this.binding;
                                            if (binding2 != null) {
                                                URLEncoder.encode(binding2.valueEdit.getText().toString().trim(), "UTF-8");
                                                TranslationHelpBinding binding3 = this.binding;
                                                if (binding3 != null) {
                                                    URLEncoder.encode(binding3.nameEdit.getText().toString().trim(), "UTF-8");
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        TranslationHelpBinding binding4 = this.binding;
                                        if (binding4 != null) {
                                            // The from value is taken from nameEdit and the to
                                            // value from valueEdit, both trimmed.
                                            requestMap.put("from", binding4.nameEdit.getText().toString().trim());
                                            TranslationHelpBinding binding5 = this.binding;
                                            if (binding5 != null) {
                                                requestMap.put("to", binding5.valueEdit.getText().toString().trim());
                                                // This first puts targetLanguage, which may be null.
                                                // The check below then replaces a null value with
                                                // the device language.
                                                requestMap.put("language", this.targetLanguage);
                                                requestMap.put("logintoken", getPrefs().getLoginToken());
                                                requestMap.put("hardware", DeviceUtils.INSTANCE.getDeviceToken(getActivityContext()));
                                                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                                                Context context = getActivityContext();
                                                Intrinsics.checkNotNullParameter(context, "context");
                                                String locale;
                                                // On API 24 and above, the first entry of the
                                                // configuration's LocaleList is used. Older versions
                                                // read the single locale field. Either way only the
                                                // language code is kept, for example "en" for an
                                                // English locale with any region.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    locale = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
                                                    Intrinsics.checkNotNullExpressionValue(locale, "{\n            context.re\u2026les[0].language\n        }");
                                                } else {
                                                    locale = context.getResources().getConfiguration().locale.getLanguage();
                                                    Intrinsics.checkNotNullExpressionValue(locale, "{\n            context.re\u2026locale.language\n        }");
                                                }
                                                // The device language is used only when none is selected
                                                if (this.targetLanguage == null) {
                                                    requestMap.put("language", locale);
                                                }
                                                // The wait dialog is shown before the coroutine
                                                // starts, so it is visible while
                                                // TranslationUpdateTask runs.
                                                showWaitDialog();
                                                // Launched in the activity's lifecycleScope, so the
                                                // coroutine is cancelled when the activity is
                                                // destroyed. The lambda passes its continuation to
                                                // execute, which lets the task suspend inside the
                                                // coroutine.
                                                AppUtils.launchInScope(LifecycleOwnerKt.getLifecycleScope(this), (kotlin.jvm.functions.Function2) (scope, continuation) -> new TranslationUpdateTask(this, requestMap).execute((kotlin.coroutines.Continuation) continuation));
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    DeviceUtils.INSTANCE.showToast(getActivityContext(), getString(R.string.no_internet_connection));
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                // meImgBtn opens the translator profile screen on top of this one.
                Intent intent = new Intent(getActivityContext(), Translation_Profile_Activity.class);
                startActivity(intent);
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned before anything else reads this.binding. Every later access
        // throws UninitializedPropertyAccessException if it is unset.
        TranslationHelpBinding inflate = TranslationHelpBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate != null) {
            setContentView(inflate.getRoot());
            // myAnalytics must already be assigned when onCreate reaches this point, or the screen
            // view is not logged and an exception is thrown.
            AnalyticsLogger analyticsLogger = this.myAnalytics;
            if (analyticsLogger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myAnalytics");
                throw null;
            }
            analyticsLogger.logScreenViewWithClass("Translation Help", "");
            TranslationHelpBinding binding2 = this.binding;
            if (binding2 != null) {
                binding2.toolbarLayout.titleText.setText(getString(R.string.translation_help));
                TranslationHelpBinding binding3 = this.binding;

                if (binding3 != null) {
                    // The root layout and both toolbar buttons all share this activity's onClick,
                    // which tells them apart only by view id.
                    binding3.rootLayout.setOnClickListener(this);
                    TranslationHelpBinding binding4 = this.binding;
                    if (binding4 != null) {
                        binding4.toolbarLayout.secondButton.setOnClickListener(this);
                        TranslationHelpBinding binding5 = this.binding;

                        if (binding5 != null) {
                            binding5.toolbarLayout.firstButton.setOnClickListener(this);
                            String[] names = getResources().getStringArray(R.array.language_name);
                            Intrinsics.checkNotNullExpressionValue(names, "resources.getStringArray(R.array.language_name)");
                            // The resource array is copied into a mutable list, so later changes
                            // to languageNames or languageCodes do not touch the resource array.
                            this.languageNames = CollectionsKt.mutableListOf(Arrays.copyOf(names, names.length));
                            String[] codes = getResources().getStringArray(R.array.language_code);
                            Intrinsics.checkNotNullExpressionValue(codes, "resources.getStringArray(R.array.language_code)");
                            this.languageCodes = CollectionsKt.mutableListOf(Arrays.copyOf(codes, codes.length));
                            // The spinner is built from the same language_name array as
                            // languageNames. Spinner position i therefore matches languageNames
                            // index i and languageCodes index i.
                            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivityContext(), R.array.language_name, R.layout.quick_app_sort_by_item);
                            Intrinsics.checkNotNullExpressionValue(adapter, "createFromResource(\n    \u2026pp_sort_by_item\n        )");
                            adapter.setDropDownViewResource(R.layout.quick_app_sort_dropdown);
                            TranslationHelpBinding binding6 = this.binding;
                            if (binding6 != null) {
                                binding6.languageSpinner.setAdapter(adapter);
                                TranslationHelpBinding binding7 = this.binding;
                                if (binding7 != null) {
                                    // The first language is preselected, and the selection
                                    // listener is attached only after that.
                                    binding7.languageSpinner.setSelection(0);
                                    TranslationHelpBinding binding8 = this.binding;
                                    if (binding8 != null) {
                                        binding8.languageSpinner.setOnItemSelectedListener(new TranslationLanguageListener(this));
                                        // init runs last, after the binding, listeners and spinner
                                        // are all in place.
                                        this.init();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * These base hooks are left empty because all setup for this screen happens directly in
     * onCreate.
     */
    @Override
    public void bindViews() {}

    @Override
    public void initDependencies() {}

    @Override
    public void setupListeners() {}

    @Override
    public void loadData() {}

    @Override
    public void setupViewModel() {}
}
