/*
 * One media file's attributes, all stored as strings as given, with no number parsing for width,
 * height or bitrate. Only type and url have getters, so those two are the only values that can be
 * read back from an instance.
 */
package sdk.ads.video.core.vast.model;

public class MediaFile {
    private String id;
    private String delivery;
    private String width;
    private String height;
    private String bitrate;
    private String type;
    private String url;

    public void setId(String id) {
        this.id = id;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
