/*
 * An id and a URL, where only the URL can be read back and the id can only be set.
 */
package sdk.ads.video.core.vast.model;

public class TrackingUrl {
    private String id;
    private String url;

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
