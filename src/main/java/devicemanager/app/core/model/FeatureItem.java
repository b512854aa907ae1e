package devicemanager.app.core.model;

/**
 * One entry of a feature grid: the id the click handler switches on, its icon and title, an
 * optional description and count. Callers pass, last, the mask of the arguments they leave at
 * their defaults; bit 8 leaves the description empty.
 */
public final class FeatureItem {
    public final int id;
    public final int icon;
    public final String title;
    public final String desc;
    public final int count;
    public final boolean locked;

    public FeatureItem(int id, int icon, String title, String desc, int count, boolean locked, int mask) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.desc = (mask & 8) != 0 || desc == null ? "" : desc;
        this.count = count;
        this.locked = locked;
    }

    public FeatureItem(int id, int icon, String title, int count, boolean locked, int mask) {
        this(id, icon, title, "", count, locked, mask | 8);
    }
}
