// Stand-in for PatternLockView's PatternLockUtils (pattern to digit string), written from the app's calls.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {
    private PatternLockUtils() {
    }

    /** One digit a dot, its row-major index (row * dotCount + column), e.g. the top row left to right is "012". */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        if (pattern == null) return "";
        int count = view == null ? 3 : view.getDotCount();
        StringBuilder sb = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) sb.append(dot.getRow() * count + dot.getColumn());
        return sb.toString();
    }
}
