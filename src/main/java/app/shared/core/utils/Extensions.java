package app.shared.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import java.util.List;

import app.async.tasks.AppUtils;

/**
 * Small helpers of the anti-theft settings screen: preferences, null defaults and a dropdown.
 */
public final class Extensions {
    private Extensions() {
    }

    /** Offers items as the dropdown choices of view. */
    public static void setDropdownItems(AutoCompleteTextView view, List<String> items) {
        view.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, items));
    }

    public static SharedPreferences getPreferences(Context context) {
        return AppUtils.getSharedPrefs(context);
    }

    public static int getIntPreference(Context context, String key, int defaultValue) {
        return AppUtils.getIntPref(context, key, defaultValue);
    }

    /** Stores value under key; null stores 0. */
    public static void putPreference(Context context, String key, Integer value) {
        AppUtils.setIntPref(context, key, value);
    }

    public static int orZero(Integer value) {
        return value == null ? 0 : value;
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String textOrEmpty(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    /** The number in text, 0 when it holds none. */
    public static int toIntOrZero(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
