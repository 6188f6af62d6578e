/*
 * One creative. The id and sequence strings can only be set, while the linear part and the
 * companion ads can be read back. Either may be null, so a reader checks before going further.
 */
package sdk.ads.video.core.vast.model;

public class Creative {
    private String id;
    private String sequence;
    private Linear linear;
    private CompanionAds companionAds;

    public void setId(String id) {
        this.id = id;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public Linear getLinear() {
        return linear;
    }

    public void setLinear(Linear linear) {
        this.linear = linear;
    }

    public CompanionAds getCompanionAds() {
        return companionAds;
    }

    public void setCompanionAds(CompanionAds companionAds) {
        this.companionAds = companionAds;
    }
}
