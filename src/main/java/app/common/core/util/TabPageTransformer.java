package app.common.core.util;

import app.util.ScalePageTransformer;

/**
 * Page transition of the tabbed screens: pages shrink and fade as they leave the centre
 * (ScalePageTransformer).
 */
public class TabPageTransformer extends ScalePageTransformer {
}
