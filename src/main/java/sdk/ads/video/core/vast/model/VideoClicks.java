/*
 * Holds the click-through string and the click-tracking list. Getters return the stored values as
 * they are, so an unset list is null rather than empty.
 */
package sdk.ads.video.core.vast.model;

import java.util.List;

public class VideoClicks {
    private String clickThrough;
    private List<TrackingUrl> clickTrackings;

    public String getClickThrough() {
        return clickThrough;
    }

    public void setClickThrough(String clickThrough) {
        this.clickThrough = clickThrough;
    }

    public List<TrackingUrl> getClickTrackings() {
        return clickTrackings;
    }

    public void setClickTrackings(List<TrackingUrl> clickTrackings) {
        this.clickTrackings = clickTrackings;
    }
}
