/*
 * A mutable holder for a name and a version string, both null until set.
 */
package sdk.ads.video.core.vast.model;

public class AdSystem {
    private String version;
    private String name;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }
}
