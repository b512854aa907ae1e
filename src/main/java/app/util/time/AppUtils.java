/*
 * Collects static one-line helpers that stand in for repeated inline code: string and
 * StringBuilder assembly, Kotlin null checks, view inflation and styling, dialog and popup setup,
 * map and list bookkeeping, logging, preference writes, and service or activity starts. The class
 * has no fields, so nothing is kept between calls. Many helpers change the builder, map, list or
 * view passed in, so callers see those changes afterward. Most methods after the marker comment
 * forward to a helper above it, so a change in behavior belongs in the target method. The HUD
 * helpers pair a service start with a Handler-posted stop that runs after the given delay.
 */
package app.util.time;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.TableInfo;

import landatro.device.manager.room.main.MyDatabase;

import app.device.util.DeviceUtils;

import com.google.android.exoplayer2.util.Log;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import app.model.LabeledEntry;
import app.ui.dialog2.AppDialogs;
import app.ui.dialog2.DismissOnClickListener;

import app.filebrowser.adapter.FileItemAdapter;
import app.filemanager.model.FileItem;

import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Small shared helpers for building strings, setting up views and logging.
 */
public class AppUtils {

    /**
     * Unboxes d and adds addend. When d is null, the check throws with s in its message before
     * unboxing is tried. Example: (2.5, "x", 1.0) gives 3.5.
     */
    public static double sumDoubleValue(Double d, String s, double addend) {
        Intrinsics.checkNotNullExpressionValue(d, s);
        return d + addend;
    }

    /**
     * Stores value under the boxed key and adds s to list. It returns a fresh empty list of the
     * given capacity; value itself is never cleared.
     */
    public static ArrayList addAndPutList(ArrayList list, String s, int key, HashMap map, ArrayList value, int capacity) {
        list.add(s);
        // key is autoboxed to Integer, and any value already stored under that key is replaced.
        map.put(key, value);
        return new ArrayList<>(capacity);
    }

    /**
     * Appends in argument order; a null String appends the text "null".
     */
    public static void appendAll(StringBuilder builder, String s, String s2,
                                  String s3, String s4) {
        builder.append(s);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
    }

    /**
     * Only dateFormat is null-checked, with s naming it in the failure; the Date is built from the
     * epoch milliseconds in timeMillis alone.
     */
    public static Date newDateFromMillis(String dateFormat, String s, long timeMillis) {
        Intrinsics.checkNotNullParameter(dateFormat, s);
        return new Date(timeMillis);
    }

    /**
     * Shows the builder's whole content, including anything appended before this call, and the
     * builder keeps the resource text afterward.
     */
    public static void appendResourceAndSetText(Context context, int resId, StringBuilder builder, TextView view) {
        builder.append(context.getResources().getString(resId));
        view.setText(builder.toString());
    }

    /**
     * Only the message is set; the caller adds buttons and shows the dialog, for example through
     * showNegativeButton.
     */
    public static MaterialAlertDialogBuilder createMessageDialog(Context context, String s) {
        return new MaterialAlertDialogBuilder(context).setMessage(s);
    }

    /**
     * Maps value linearly by subtracting offset, scaling, then adding base. Example: (10, 2, 3, 5)
     * gives (10 - 2) * 3 + 5 = 29. Overflow wraps as in any int arithmetic.
     */
    public static int computeScaled(int value, int offset, int scale, int base) {
        return (value - offset) * scale + base;
    }

    /**
     * Logs at warning level through ExoPlayer's Log class, unlike logDebugInt, which uses
     * android.util.Log.
     */
    public static void logWarnMessage(String message, String detail, String tag) {
        Log.w(tag, message + detail);
    }

    /**
     * Builds an explicit intent for cls, starts the service and returns that same intent, which
     * identifies the service for a later stopService call.
     */
    public static Intent startServiceIntent(Context context, Class cls) {
        Intent intent = new Intent(context, cls);
        context.startService(intent);
        return intent;
    }

    /**
     * Java concatenation turns a null argument into "null"; ("a", null) gives "anull".
     */
    public static String concatStrings(String s, String s2) {
        return s + s2;
    }

    /**
     * Only context is null-checked, with s in the failure message. The explicit intent is built
     * from packageContext and cls but started through context. It carries no
     * FLAG_ACTIVITY_NEW_TASK, so context should be an activity.
     */
    public static void startActivityChecked(Context context, String s, Context packageContext, Class cls) {
            Intrinsics.checkNotNullParameter(context, s);
            context.startActivity(new Intent(packageContext, cls));
    }

    /**
     * An empty BitmapDrawable gives the popup a non-null background that draws nothing.
     */
    public static void setTransparentBackground(PopupWindow popupWindow) {
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Formats with the default locale. A pattern that does not match the arguments throws
     * IllegalFormatException before anything is appended. Example: ("%d of %d", {2, 5}, b, ".")
     * appends "2 of 5.".
     */
    public static void appendFormatted(String pattern, Object[] object, StringBuilder builder, String s2) {
        builder.append(String.format(pattern, object));
        builder.append(s2);
    }

    /**
     * Calls the DAO update for id with status, then returns the main dispatcher. Nothing here
     * switches threads.
     */
    public static MainCoroutineDispatcher insertIntoDatabase(MyDatabase myDatabase, int id, String status) {
        myDatabase.hardwareTestDao().updateTestResult(id, status);
        return Dispatchers.getMain();
    }

    /**
     * A new SimpleDateFormat is made for each call with the default locale and time zone, so no
     * instance with its mutable state is shared between threads. The check throws, naming
     * expression, if the result is null.
     */
    public static String formatDate(String pattern, Date date, String expression) {
        String formatted = new SimpleDateFormat(pattern).format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }

    /**
     * The lambda holds context and intent until it runs on the handler's thread after delay
     * milliseconds. postDelayedSecond does the same through a different stop helper.
     */
    public static void postDelayedFirst(Context context, Intent intent, Handler handler, long delay) {
        handler.postDelayed(() -> AppDialogs.stopServiceSafely(context, intent), delay);
    }

    public static String concatThree(String s, String s2, String s3) {
        return s + s2 + s3;
    }

    /**
     * Stores the old list under the boxed key, then returns a new list seeded with s; the stored
     * list is not touched again here. Example: key 3, list [a] and s "b" leave the map as {3=[a]}
     * and return [b].
     */
    public static ArrayList putAndCreateList(int key, HashMap map, ArrayList list, int capacity, String s) {
        map.put(key, list);
        list = new ArrayList<>(capacity);
        list.add(s);
        return list;
    }

    /**
     * Concatenation renders value in decimal; ("count=", 4, tag) logs "count=4".
     */
    public static void logWarningInt(String message, int value, String tag) {
        Log.w(tag, message + value);
    }

    /**
     * The int capacity sets only the initial capacity and is never appended. Example: (16, "n=", 3)
     * gives "n=3".
     */
    public static String buildStringIntString(int capacity, String s, int value) {
        return new StringBuilder(capacity).append(s).append(value).toString();
    }

    /**
     * Appending the char keeps it as text. Passing it to the StringBuilder(int) constructor would
     * instead treat it as a capacity and leave the builder empty.
     */
    public static StringBuilder newBuilderFromChar(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * Counts UTF-16 units of the current text, so a character outside the Basic Multilingual Plane
     * counts as 2.
     */
    public static int getInputLength(TextInputEditText textInputEditText) {
            return textInputEditText.getText().toString().length();
    }

    /**
     * capacity only presizes the buffer; a negative capacity throws NegativeArraySizeException.
     */
    public static StringBuilder newBuilderWithCapacity(int capacity, String s, String s2, String s3, String s4) {
        return new StringBuilder(capacity).append(s).append(s2).append(s3).append(s4);
    }

    /**
     * Sizes the window before the lookup, and the check throws if the dialog has no window. width
     * and height take pixel sizes or ViewGroup.LayoutParams constants such as MATCH_PARENT. The
     * returned view is null when viewId is not in the dialog's content.
     */
    public static View setupDialogWindow(Dialog dialog, int width, int height, boolean cancelable, int viewId) {
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setLayout(width, height);
            dialog.setCancelable(cancelable);
            return dialog.findViewById(viewId);
    }

    public static StringBuilder newBuilderFromString(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * A null context throws at the check. Kotlin's equals treats a null s as unequal to the
     * resource text, and ignoreCase chooses case-insensitive comparison.
     */
    public static boolean matchesResourceChecked(Context context, int resId, String s, boolean ignoreCase) {
            Intrinsics.checkNotNull(context);
            return StringsKt.equals(s, context.getResources().getString(resId), ignoreCase);
    }

    /**
     * Stores the sum, boxed as an Integer, under s and replaces any earlier value. Example: (4, 1,
     * map, "k") puts k=5.
     */
    public static void putSum(int value, int increment, HashMap map, String s) {
        map.put(s, value + increment);
    }

    /**
     * capacity is never appended. Example: (32, "w=", 640, " h=", 480) gives "w=640 h=480".
     */
    public static String buildStringFive(int capacity, String s, int i2, String s2, int i3) {
        return new StringBuilder(capacity).append(s).append(i2).append(s2).append(i3).toString();
    }

    public static StringBuilder newBuilderTwoStrings(String s, String s2) {
        return new StringBuilder().append(s).append(s2);
    }

    /**
     * Differs from setTextFromResource only in that a null context throws at the check rather than
     * at getResources.
     */
    public static void setTextFromResourceChecked(Context context, int resId, TextView view) {
            Intrinsics.checkNotNull(context);
            view.setText(context.getResources().getString(resId));
    }

    /**
     * The returned fresh entry is not added to list.
     */
    public static LabeledEntry addAndCreateItem(ArrayList list, LabeledEntry labeledEntry) {
        list.add(labeledEntry);
        return new LabeledEntry();
    }

    /**
     * Mutates calendar, so repeated calls keep moving it, and records each new instant as boxed
     * epoch milliseconds. Overflow carries into larger fields: January 31 plus 1 DAY_OF_MONTH
     * gives February 1.
     */
    public static void addCalendarTime(Calendar calendar, int field, int amount, ArrayList list) {
    calendar.add(field, amount);
    list.add(calendar.getTimeInMillis());
}

    public static void appendResourceAndString(Context context, int resId, StringBuilder builder, String s) {
        builder.append(context.getResources().getString(resId));
        builder.append(s);
    }

    /**
     * When attachToRoot is true the view is attached to root and root is returned instead.
     */
    public static View inflateView(ViewGroup viewGroup, int layoutResId, ViewGroup root, boolean attachToRoot) {
        // The inflater takes its theme from viewGroup's context. When attachToRoot is false, root
        // only supplies layout parameters.
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, root, attachToRoot);
    }

    /**
     * flags are Html.fromHtml flags such as Html.FROM_HTML_MODE_LEGACY; this two-argument fromHtml
     * exists from API level 24.
     */
    public static void setHtmlText(DeviceUtils deviceUtils, String s, int flags, TextView textView) {
        textView.setText(Html.fromHtml(deviceUtils.decodeString(s), flags));
    }

    /**
     * Counts UTF-16 units as getInputLength does, but accepts any EditText.
     */
    public static int getEditTextLength(EditText editText) {
            return editText.getText().toString().length();
    }

    /**
     * Same as postDelayedFirst, except that the delayed stop goes through stopHudServiceSafely.
     */
    public static void postDelayedSecond(Context context, Intent intent, Handler handler, long delay) {
            handler.postDelayed(() -> AppDialogs.stopHudServiceSafely(context, intent), delay);
    }

    public static StringBuilder newBuilderStringChar(String s, char c) {
        return new StringBuilder().append(s).append(c);
    }

    /**
     * Example: ("page ", 2, " of") gives "page 2 of".
     */
    public static String concatIntString(String s, int i, String s2) {
        return s + i + s2;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after this call already sees value.
     */
    public static void saveInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * A null context fails at getResources here, with no prior check.
     */
    public static void setTextFromResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    /**
     * show() runs right after the button is set, so any other builder setup must happen before
     * this call.
     */
    public static void showNegativeButton(Context context, int resId, MaterialAlertDialogBuilder materialAlertDialogBuilder, DismissOnClickListener dismissOnClickListener) {
        materialAlertDialogBuilder.setNegativeButton(context.getString(resId), dismissOnClickListener).show();
    }

    /**
     * capacity is only the initial capacity of the returned empty set.
     */
    public static HashSet putColumnAndCreateSet(HashMap map, String name, TableInfo.Column column, int capacity) {
        map.put(name, column);
        return new HashSet<>(capacity);
    }

    /**
     * Shows the builder's whole content, and the builder keeps the appended text for later
     * appends.
     */
    public static void appendIntAndSetText(StringBuilder builder, int i, String s, TextView textView) {
        builder.append(i);
        builder.append(s);
        textView.setText(builder.toString());
    }

    public static StringBuilder newBuilderStringIntString(String s, int i, String s2) {
        return new StringBuilder().append(s).append(i).append(s2);
    }

    public static String buildStringFour(int capacity, String s, int i2, String s2) {
        return new StringBuilder(capacity).append(s).append(i2).append(s2).toString();
    }

    public static String buildStringThree(int capacity, String s, String s2) {
        return new StringBuilder(capacity).append(s).append(s2).toString();
    }

    /**
     * capacity is never appended. Example: (16, "a", "b", "c") gives "abc".
     */
    public static String buildStringFourArgs(int capacity, String s, String s2, String s3) {
        return new StringBuilder(capacity).append(s).append(s2).append(s3).toString();
    }

    public static StringBuilder newBuilderMixed(String s, int i, String s2, int i2, String s3) {
        return new StringBuilder().append(s).append(i).append(s2).append(i2).append(s3);
    }

    /**
     * builder keeps both appends, and the returned String is a snapshot that later appends do not
     * change.
     */
    public static String appendTwoToString(StringBuilder builder, String s, String s2) {
        builder.append(s);
        builder.append(s2);
        return builder.toString();
    }

    /**
     * s must be non-null, because equalsIgnoreCase is called on it.
     */
    public static boolean equalsResourceIgnoreCase(Context context, int resId, String s) {
        return s.equalsIgnoreCase(context.getResources().getString(resId));
    }

    /**
     * File.toString gives the path as it was constructed, not an absolute or canonical path.
     */
    public static String concatFile(String s, File file) {
        return s + file;
    }

    public static StringBuilder newBuilderThreeStrings(String s, String s2, String s3) {
        return new StringBuilder().append(s).append(s2).append(s3);
    }

    public static String buildStringFiveArgs(int capacity, String s, String s2, String s3, String s4) {
        return new StringBuilder(capacity).append(s).append(s2).append(s3).append(s4).toString();
    }

    /**
     * Same comparison as matchesResourceChecked, without the context check.
     */
    public static boolean matchesResource(Context context, int resId, String s, boolean ignoreCase) {
        return StringsKt.equals(s, context.getResources().getString(resId), ignoreCase);
    }

    public static String concatIntStringInt(String s, int i, String s2, int i2) {
        return s + i + s2 + i2;
    }

    public static String concatInt(String s, int i) {
        return s + i;
    }

    /**
     * The set drops duplicates, so four equal strings leave a single entry.
     */
    public static void addAllToSet(HashSet foldersList, String s, String s2, String s3, String s4) {
        foldersList.add(s);
        foldersList.add(s2);
        foldersList.add(s3);
        foldersList.add(s4);
    }

    /**
     * The one-argument Html.fromHtml parses in legacy mode.
     */
    public static void setHtmlTextSimple(DeviceUtils deviceUtils, String s, TextView textView) {
        textView.setText(Html.fromHtml(deviceUtils.decodeString(s)));
    }

    /**
     * String.valueOf turns a null s into "null", so a null adds 4. Example: ("abc", 2) gives 5.
     */
    public static int lengthPlus(String s, int i) {
        return String.valueOf(s).length() + i;
    }

    /**
     * The returned list is the stored one, so adding to it fills the map entry. A key already
     * present gets a new empty list but keeps its original insertion position.
     */
    public static ArrayList putNewList(LinkedHashMap map, Long key) {
        ArrayList list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    /**
     * Logs at debug level through android.util.Log directly, unlike the warning helpers.
     */
    public static void logDebugInt(String message, int value, String tag) {
        android.util.Log.d(tag, message + value);
    }

    /**
     * Takes its text from each TableInfo's toString, with the first table after s and the second
     * after s2.
     */
    public static String concatTableInfos(String s, TableInfo tableInfo, String s2, TableInfo otherTableInfo) {
        return s + tableInfo + s2 + otherTableInfo;
    }

    /**
     * The builder keeps all four appends; the returned String is a copy of its content at this
     * point.
     */
    public static String appendFourToString(StringBuilder builder, String s, String s2, String s3, String s4) {
        builder.append(s);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        return builder.toString();
    }

    /**
     * getContext() is null when the fragment is not attached, and this line then throws
     * NullPointerException.
     */
    public static void setMyAppsTextColor(Fragment fragment, int colorId, TextView textView) {
        textView.setTextColor(fragment.getContext().getResources().getColor(colorId));
    }

    /**
     * Fragment.getResources needs an attached fragment and throws IllegalStateException otherwise.
     */
    public static void setSystemAppsTextColor(Fragment fragment, int colorId, TextView textView) {
        textView.setTextColor(fragment.getResources().getColor(colorId));
    }

    /**
     * With attachToRoot true the inflated layout is attached to root.
     */
    public static ViewDataBinding inflateBinding(ViewGroup viewGroup, String s, int layoutResId, ViewGroup root, boolean attachToRoot) {
            // Only viewGroup is null-checked, with s naming it in the failure.
            Intrinsics.checkNotNullParameter(viewGroup, s);
            return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutResId, root, attachToRoot);
    }

    public static String concatFragment(String s, Fragment fragment, String suffix) {
        return s + fragment + suffix;
    }

    /**
     * Float form of computeScaled. Example: (5, 1, 2, 0.5) gives (5 - 1) * 2 + 0.5 = 8.5.
     */
    public static float lerpFloat(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    /**
     * ContextCompat.getColor resolves the color against the context's theme on newer platforms,
     * unlike the Resources.getColor calls above.
     */
    public static void styleTextView(TextView textView, int backgroundResId, Context context, int colorResId) {
        textView.setBackgroundResource(backgroundResId);
        textView.setTextColor(ContextCompat.getColor(context, colorResId));
    }

    /**
     * The adapter's file icon becomes the placeholder shown until the image loads, and the caller
     * still has to give the request a target. Only the context lookup is checked, with s naming it
     * in the failure.
     */
    public static RequestBuilder buildImageRequest(AppCompatImageView imageView, String s, FileItemAdapter adapter, FileItem fileItem, RequestBuilder requestManager) {
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, s);
        return (RequestBuilder) requestManager.placeholder(adapter.loadFileIcon(fileItem, context));
    }

    /**
     * int overflow wraps. Example: "a".hashCode() is 97, so ("a", 1, 31) gives (97 + 1) * 31 =
     * 3038.
     */
    public static int hashTimes(String s, int offset, int multiplier) {
        return (s.hashCode() + offset) * multiplier;
    }

    public static String concatObject(String name, Object diffInDays) {
        return name + diffInDays;
    }

    /**
     * A null data appends "null"; otherwise Uri.toString supplies the full URI text.
     */
    public static String concatUri(String name, Uri data) {
        return name + data;
    }

    public static String concatFileString(String s, File file, String s2) {
        return s + file + s2;
    }

    /**
     * Multiplies before dividing to keep precision. Division truncates toward zero, and a divisor of
     * zero throws ArithmeticException. Example: (7 * 3) / 2 + 1 gives 11.
     */
    public static int scaleInt(int value, int multiplier, int divisor, int base) {
        return (value * multiplier) / divisor + base;
    }

    /**
     * Any value already at key is replaced, and the pair keeps first and second in that order.
     */
    public static void putPair(String first, String second, SparseArray array, int key) {
        array.put(key, new Pair<>(first, second));
    }

    public static String concatLong(String s, long l) {
        return s + l;
    }

    public static String appendThreeToString(StringBuilder builder, String s, String s2, String s3) {
        builder.append(s);
        builder.append(s2);
        builder.append(s3);
        return builder.toString();
    }

    public static String appendIntToString(StringBuilder builder, int i, String s) {
        builder.append(i);
        builder.append(s);
        return builder.toString();
    }

    /**
     * Example: a builder holding "t=" with (120L, "ms") returns "t=120ms".
     */
    public static String appendLongToString(StringBuilder builder, long l, String s) {
        builder.append(l);
        builder.append(s);
        return builder.toString();
    }

    public static String appendCharToString(StringBuilder builder, String s, char c) {
        builder.append(s);
        builder.append(c);
        return builder.toString();
    }

    // Names other callers use for the helpers above.

    public static void highlightMyAppsSortText(Fragment fragment, int colorId, TextView textView) {
        setMyAppsTextColor(fragment, colorId, textView);
    }

    public static void highlightSystemAppsSortText(Fragment fragment, int colorId, TextView textView) {
        setSystemAppsTextColor(fragment, colorId, textView);
    }

    public static boolean ignoresCaseEquals(Context context, int resId, String s, boolean ignoreCase) {
        return matchesResourceChecked(context, resId, s, ignoreCase);
    }

    public static View setLayoutAndFindView(Dialog dialog, int width, int height, boolean cancelable, int viewId) {
        return setupDialogWindow(dialog, width, height, cancelable, viewId);
    }

    public static View setupDialogAndFindView(Dialog dialog, int width, int height, boolean cancelable, int viewId) {
        return setupDialogWindow(dialog, width, height, cancelable, viewId);
    }

    public static int getTextLength(EditText editText) {
        return getEditTextLength(editText);
    }

    public static MaterialAlertDialogBuilder messageDialog(Context context, String s) {
        return createMessageDialog(context, s);
    }

    public static MaterialAlertDialogBuilder newDialogBuilder(Context context, String s) {
        return createMessageDialog(context, s);
    }

    public static void messageDialogNegativeAction(Context context, int resId, MaterialAlertDialogBuilder builder, DismissOnClickListener listener) {
        showNegativeButton(context, resId, builder, listener);
    }

    public static void showWithNegativeButton(Context context, int resId, MaterialAlertDialogBuilder builder, DismissOnClickListener listener) {
        showNegativeButton(context, resId, builder, listener);
    }

    /** Transparent background so a touch outside the popup can close it. */
    public static void setupPopup(PopupWindow popupWindow) {
        setTransparentBackground(popupWindow);
    }

    /**
     * Returns the builder rather than a String, so the caller can keep appending after the
     * separator.
     */
    public static StringBuilder concatWithSeparator(String s, String separator) {
        return newBuilderTwoStrings(s, separator);
    }

    public static StringBuilder newBuilder(String s) {
        return newBuilderFromString(s);
    }

    public static StringBuilder newStringBuilder(String s) {
        return newBuilderFromString(s);
    }

    /**
     * Unlike startServiceIntent, this only builds the explicit intent and starts nothing.
     */
    public static Intent newIntent(Context context, Class cls) {
        return new Intent(context, cls);
    }

    public static void startActivity(Context context, String s, Context packageContext, Class cls) {
        startActivityChecked(context, s, packageContext, cls);
    }

    public static void startActivityWithClass(Context context, String s, Context packageContext, Class cls) {
        startActivityChecked(context, s, packageContext, cls);
    }

    public static int combineHash(String s, int offset, int multiplier) {
        return hashTimes(s, offset, multiplier);
    }

    public static float interpolate(float value, float offset, float scale, float base) {
        return lerpFloat(value, offset, scale, base);
    }

    public static void postDismissAppStatHud(Context context, Intent intent, Handler handler, long delay) {
        postDelayedSecond(context, intent, handler, delay);
    }

    public static void postDismissHud(Context context, Intent intent, Handler handler, long delay) {
        postDelayedFirst(context, intent, handler, delay);
    }

    /** Starts the app-stat HUD service and stops it again after delay ms. */
    public static void startAppStatHudService(Context context, Intent intent, Handler handler, long delay) {
        // The service is started before the stop is posted, so the stop request follows the start.
        context.startService(intent);
        postDelayedSecond(context, intent, handler, delay);
    }

    /** Starts the HUD service and stops it again after delay ms. */
    public static void startHudService(Context context, Intent intent, Handler handler, long delay) {
        context.startService(intent);
        postDelayedFirst(context, intent, handler, delay);
    }
}
