/*
 * When the selected page changes, reapplies the activity's search text to the fragment now on
 * screen. For HideAppsFragment, a non-empty query rebuilds filteredApps from allApps, and an empty
 * query shows allApps. Every other page is cast to DisabledAppsFragment, where the roles swap:
 * filteredApps is the source and allApps is rebuilt as the result. In both branches an app matches
 * when its lowercased name starts with the lowercased query after blanks and control characters
 * are trimmed from both ends.
 */
package app.async.tasks;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import landatro.device.manager.activity.Hide_Apps_Main_Activity;

import app.files.model.AppInfo;
import app.ui.DisabledAppsFragment;
import app.ui.HideAppsFragment;
import app.ui.adapter.FragmentTabAdapter;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HideAppsPageListener implements ViewPager.OnPageChangeListener {
    public final Hide_Apps_Main_Activity activity;

    public HideAppsPageListener(Hide_Apps_Main_Activity activity) {
        this.activity = activity;
    }

    /**
     * Only page selection matters here, so the scroll callbacks do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        FragmentTabAdapter fragmentTabAdapter = this.activity.getAdapter();
        // Each Intrinsics null check throws if its value is null, so a missing adapter, pager or
        // search field ends the callback with an exception.
        Intrinsics.checkNotNull(fragmentTabAdapter);
        ViewPager viewPager = this.activity.getViewpager();
        Intrinsics.checkNotNull(viewPager);
        // The fragment comes from the pager's current item, not from the position argument.
        Fragment item = fragmentTabAdapter.getItem(viewPager.getCurrentItem());
        Intrinsics.checkNotNullExpressionValue(item, "adapter!!.getItem(viewpager!!.currentItem)");
        if (item instanceof HideAppsFragment) {
            HideAppsFragment hideAppsFragment = (HideAppsFragment) item;
            EditText searchTxt = this.activity.getSearchText();
            Intrinsics.checkNotNull(searchTxt);
            Intrinsics.checkNotNullParameter(searchTxt, "searchTxt");
            // An empty search box shows the full list with no filtering.
            if (searchTxt.length() != 0) {
                // The result list is cleared and refilled in place on every page change.
                hideAppsFragment.filteredApps.clear();
                for (AppInfo element : hideAppsFragment.allApps) {
                    try {
                        String appName = element.appName;
                        // A null app name throws here; the catch below swallows it, so that app is
                        // left out of the results.
                        Intrinsics.checkNotNull(appName);
                        // Locale.ROOT gives the same case mapping on every device locale, so
                        // matching does not depend on the user's language.
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        String lowerName = appName.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
                        String query = searchTxt.getText().toString();
                        Locale queryLocale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(queryLocale, "ROOT");
                        String lowerQuery = query.toLowerCase(queryLocale);
                        Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(locale)");

                        // trims characters up to and including the space from both ends of the query
                        int startIndex = 0;
                        int length = lowerQuery.length() - 1;
                        boolean isLengthChanged = false;
                        // Example: the query "  ab " has indices 0 to 4. startIndex moves from 0
                        // to 2 past the two spaces. 'a' switches the scan to the end, where length
                        // drops from 4 to 3 and stops at 'b'. subSequence(2, 4) then gives "ab". A
                        // query of only spaces leaves an empty string, so every app matches.
                        while (startIndex <= length) {
                            boolean isCharacterSpecified = Intrinsics.compare(lowerQuery.charAt(!isLengthChanged ? startIndex : length), 32) <= 0;
                            if (!isLengthChanged) {
                                if (!isCharacterSpecified) {
                                    isLengthChanged = true;
                                } else {
                                    startIndex++;
                                }
                            } else if (!isCharacterSpecified) {
                                break;
                            } else {
                                length--;
                            }
                        }

                        // This is a prefix test, not a substring test: "ca" matches "camera" but
                        // not "my camera". Both sides are already lowercase, so the case-sensitive
                        // flag changes nothing.
                        if (StringsKt.startsWith(lowerName, lowerQuery.subSequence(startIndex, length + 1).toString(), false)) {
                            hideAppsFragment.filteredApps.add(element);
                        }
                    } catch (Exception e) {
                        // A failure on one app skips only that app; the loop goes on to the next
                        // one.
                        e.printStackTrace();
                    }
                }
                hideAppsFragment.updateAdapter(hideAppsFragment.filteredApps);
            } else {
                hideAppsFragment.updateAdapter(hideAppsFragment.allApps);
            }
        } else {
            // Assumes the pager holds only these two fragment kinds; any other fragment would fail
            // this cast.
            DisabledAppsFragment disabledAppsFragment = (DisabledAppsFragment) item;
            EditText searchTxt = this.activity.getSearchText();
            Intrinsics.checkNotNull(searchTxt);
            Intrinsics.checkNotNullParameter(searchTxt, "searchTxt");
            if (searchTxt.length() != 0) {
                // Unlike the branch above, allApps is the list being rebuilt here and filteredApps
                // is the source it reads from.
                disabledAppsFragment.allApps.clear();
                for (AppInfo element : disabledAppsFragment.filteredApps) {
                    try {
                        String appName = element.appName;
                        boolean matches;
                        // A null name counts as no match, instead of throwing as the other branch
                        // does.
                        if (appName != null) {
                            Locale locale = Locale.ROOT;
                            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                            String lowerName = appName.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
                            String query = searchTxt.getText().toString();
                            Locale queryLocale = Locale.ROOT;
                            Intrinsics.checkNotNullExpressionValue(queryLocale, "ROOT");
                            String lowerQuery = query.toLowerCase(queryLocale);
                            Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(locale)");

                            int startIndex = 0;
                            int length = lowerQuery.length() - 1;
                            boolean isLengthChanged = false;
                            while (startIndex <= length) {


                                boolean isCharacterSpecified = Intrinsics.compare(lowerQuery.charAt(!isLengthChanged ? startIndex : length), 32) <= 0;

                                // This is the same trimming as the first branch with its branches
                                // in a different order; it gives the same start and end indices.
                                if (isLengthChanged) {
                                    if (!isCharacterSpecified) {
                                        break;
                                    }
                                    length--;
                                } else if (!isCharacterSpecified) {
                                    isLengthChanged = true;

                                } else {
                                    startIndex++;
                                }

                            }
                            matches = StringsKt.startsWith(lowerName, lowerQuery.subSequence(startIndex, length + 1).toString(), false);
                        } else {
                            matches = false;
                        }
                        if (matches) {
                            disabledAppsFragment.allApps.add(element);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The adapter is rebuilt with the matching apps only.
                disabledAppsFragment.setupAdapter(disabledAppsFragment.allApps);
            } else {
                // With an empty query, the source list is shown unchanged.
                disabledAppsFragment.setupAdapter(disabledAppsFragment.filteredApps);
            }
        }
    }
}
