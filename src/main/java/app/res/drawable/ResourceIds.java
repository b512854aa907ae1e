/*
 * Hard-coded integer IDs for array resources, named for month and weekday lists and color
 * palettes, usable wherever an array resource ID is expected.
 */
package app.res.drawable;

// Array resource IDs
public final class ResourceIds {
    /**
     * As static final int constants these are inlined into every class that reads them, so
     * changing a value only takes effect once those classes are recompiled.
     */
    public static final int in_months = 2130903062;

    /**
     * The values rise with the names in alphabetical order, not declaration order: md_ambers is
     * one below md_app_icon_colors.
     */
    public static final int md_app_icon_colors = 2130903067;
    public static final int md_ambers = 2130903066;
    public static final int md_blue_greys = 2130903068;
    public static final int md_blues = 2130903069;
    public static final int md_browns = 2130903070;
    public static final int md_cyans = 2130903071;
    public static final int md_deep_oranges = 2130903072;
    public static final int md_deep_purples = 2130903073;
    public static final int md_greens = 2130903074;
    public static final int md_greys = 2130903075;
    public static final int md_indigos = 2130903076;
    public static final int md_light_blues = 2130903077;
    public static final int md_light_greens = 2130903078;
    public static final int md_limes = 2130903079;
    public static final int md_oranges = 2130903080;
    public static final int md_pinks = 2130903081;
    public static final int md_primary_colors = 2130903082;
    public static final int md_purples = 2130903083;
    public static final int md_reds = 2130903084;
    public static final int md_teals = 2130903085;
    public static final int md_yellows = 2130903086;
    public static final int months = 2130903087;
    public static final int week_day_letters = 2130903095;
    public static final int week_days = 2130903096;
    public static final int week_days_short = 2130903097;
}
