/*
 * Holds the tracking entries as one list reference, null until setTrackingList runs.
 */
package sdk.ads.video.core.vast.model;

import java.util.List;

public class TrackingEvents {
    private List<Tracking> trackingList;

    public List<Tracking> getTrackingList() {
        return trackingList;
    }

    public void setTrackingList(List<Tracking> trackingList) {
        this.trackingList = trackingList;
    }
}
