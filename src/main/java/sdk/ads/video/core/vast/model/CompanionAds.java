/*
 * Holds a single Companion rather than a list, and it stays null until setCompanion runs.
 */
package sdk.ads.video.core.vast.model;

public class CompanionAds {
    private Companion companion;

    public Companion getCompanion() {
        return companion;
    }

    public void setCompanion(Companion companion) {
        this.companion = companion;
    }
}
