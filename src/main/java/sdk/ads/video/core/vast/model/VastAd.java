/*
 * One ad, where the id and ad system can only be set, while title, description and the inline part
 * have getters. A reader goes from VastAd to InLine, Creatives, Creative, then Linear or
 * CompanionAds, checking for null at each step, since nothing sets defaults.
 */
package sdk.ads.video.core.vast.model;

public class VastAd {
    private String id;
    private AdSystem adSystem;
    private String adTitle;
    private String description;
    private InLine inLine;

    public void setId(String id) {
        this.id = id;
    }

    public void setAdSystem(AdSystem adSystem) {
        this.adSystem = adSystem;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public InLine getInLine() {
        return inLine;
    }

    public void setInLine(InLine inLine) {
        this.inLine = inLine;
    }
}
