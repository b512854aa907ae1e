package shared;

/**
 * RAM figures for the dashboard card, already formatted for display: used by system and apps,
 * available, and total.
 */
public final class MemoryInfo {
    public final String systemAndApps;
    public final String availableRam;
    public final String totalRam;

    public MemoryInfo(String systemAndApps, String availableRam, String totalRam) {
        this.systemAndApps = systemAndApps;
        this.availableRam = availableRam;
        this.totalRam = totalRam;
    }
}
