/*
 * A mutable holder for one companion's attributes and its tracking events, every field null until
 * its setter runs. Only the tracking events have a getter, so they are the one value that can be
 * read back from an instance.
 */
package sdk.ads.video.core.vast.model;

public class Companion {
    private String id;
    private String width;
    private String htmlResource;
    private String companionClickTracking;
    private TrackingEvents trackingEvents;

    public void setId(String id) {
        this.id = id;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHtmlResource(String htmlResource) {
        this.htmlResource = htmlResource;
    }

    public void setCompanionClickTracking(String companionClickTracking) {
        this.companionClickTracking = companionClickTracking;
    }

    public TrackingEvents getTrackingEvents() {
        return trackingEvents;
    }

    public void setTrackingEvents(TrackingEvents trackingEvents) {
        this.trackingEvents = trackingEvents;
    }
}
