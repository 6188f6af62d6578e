/*
 * Holds the creative list by reference, without copying, and it is null until setCreativeList
 * runs.
 */
package sdk.ads.video.core.vast.model;

import java.util.List;

public class Creatives {
    private List<Creative> creativeList;

    public List<Creative> getCreativeList() {
        return creativeList;
    }

    public void setCreativeList(List<Creative> creativeList) {
        this.creativeList = creativeList;
    }
}
