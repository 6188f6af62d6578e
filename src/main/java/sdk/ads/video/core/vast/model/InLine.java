/*
 * Holds the impression strings and the creatives wrapper. Both getters return the stored
 * references, so changes to a returned list show through the holder, and both are null until set.
 */
package sdk.ads.video.core.vast.model;

import java.util.List;

public class InLine {
    private List<String> impressions;
    private Creatives creatives;

    public List<String> getImpressions() {
        return impressions;
    }

    public void setImpressions(List<String> impressions) {
        this.impressions = impressions;
    }

    public Creatives getCreatives() {
        return creatives;
    }

    public void setCreatives(Creatives creatives) {
        this.creatives = creatives;
    }
}
