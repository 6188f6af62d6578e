/*
 * The linear part of a creative: its duration as text, the media files, the click data and the
 * tracking events, each null until set. The duration is kept unparsed, so any conversion to a
 * number happens in the code that reads it.
 */
package sdk.ads.video.core.vast.model;

public class Linear {
    private String duration;
    private MediaFiles mediaFiles;
    private VideoClicks videoClicks;
    private TrackingEvents trackingEvents;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public MediaFiles getMediaFiles() {
        return mediaFiles;
    }

    public void setMediaFiles(MediaFiles mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    public VideoClicks getVideoClicks() {
        return videoClicks;
    }

    public void setVideoClicks(VideoClicks videoClicks) {
        this.videoClicks = videoClicks;
    }

    public TrackingEvents getTrackingEvents() {
        return trackingEvents;
    }

    public void setTrackingEvents(TrackingEvents trackingEvents) {
        this.trackingEvents = trackingEvents;
    }
}
