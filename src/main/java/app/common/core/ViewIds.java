package app.common.core;

import landatro.device.manager.pro.R;

/**
 * View ids of the import/export screen's two cards.
 */
public final class ViewIds {
    public static final int cardImport = R.id.cardImport;
    public static final int cardExport = R.id.cardExport;

    private ViewIds() {
    }
}
