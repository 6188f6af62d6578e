/*
 * The top of the model: a version and a single ad rather than a list. getAd is null until set.
 */
package sdk.ads.video.core.vast.model;

public class VastDocument {
    private String version;
    private VastAd ad;

    public void setVersion(String version) {
        this.version = version;
    }

    public VastAd getAd() {
        return ad;
    }

    public void setAd(VastAd ad) {
        this.ad = ad;
    }
}
