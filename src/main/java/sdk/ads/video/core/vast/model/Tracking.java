/*
 * Pairs an event name with the URL recorded for it; both are plain strings and null until set.
 */
package sdk.ads.video.core.vast.model;

public class Tracking {
    private String event;
    private String url;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
