/*
 * Holds one tracking URL string per event (start, complete, close, exposure and click), each null
 * until its setter runs. Unlike the URL arrays in AdInfo, each event here is a single string, and
 * nothing in this class splits, checks or requests it.
 */
package ad.response.model;

public class TrackingEvents {
    private String startTrack;
    private String completeTrack;
    private String closeTrack;
    private String exposureTrack;
    private String clickTrack;

    public String getExposureTrack() {
        return exposureTrack;
    }

    public String getClickTrack() {
        return clickTrack;
    }

    public String getCloseTrack() {
        return closeTrack;
    }

    public String getStartTrack() {
        return startTrack;
    }

    public String getCompleteTrack() {
        return completeTrack;
    }

    public void setExposureTrack(String exposureTrack) {
        this.exposureTrack = exposureTrack;
    }

    public void setClickTrack(String clickTrack) {
        this.clickTrack = clickTrack;
    }

    public void setCloseTrack(String closeTrack) {
        this.closeTrack = closeTrack;
    }

    public void setStartTrack(String startTrack) {
        this.startTrack = startTrack;
    }

    public void setCompleteTrack(String completeTrack) {
        this.completeTrack = completeTrack;
    }
}
