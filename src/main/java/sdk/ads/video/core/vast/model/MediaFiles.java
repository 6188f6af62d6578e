/*
 * Holds the list of media files by reference, and it is null until setMediaFileList runs.
 */
package sdk.ads.video.core.vast.model;

import java.util.List;

public class MediaFiles {
    private List<MediaFile> mediaFileList;

    public List<MediaFile> getMediaFileList() {
        return mediaFileList;
    }

    public void setMediaFileList(List<MediaFile> mediaFileList) {
        this.mediaFileList = mediaFileList;
    }
}
