/*
 * Carries the decoded description of one ad: display text, image and video links, app and download
 * details, timing values, an array of AdBid entries, a TrackingEvents object and many arrays of
 * event URLs. It has no logic, and each accessor reads or writes a single field with no copying,
 * validation or link between related fields. Arrays and objects are handed over by reference, so a
 * caller that changes a returned array changes what this object holds. Boxed and reference fields
 * start null and primitive ones start at 0.
 */
package ad.response.model;

import com.blueseasx.sdk.core.domain.LayoutBean;

public class AdInfo {
    /**
     * viewUrls, exposeUrls, exposureUrls, impressionUrls and shownUrls are independent fields.
     * Setting one leaves the others null or as they were.
     */
    private String[] viewUrls;
    private String[] startUrls;
    /**
     * firstQuartileUrls through unmuteUrls are plain arrays like the rest. completeUrls has no tie
     * to the single string in trackers, and nothing keeps the two in step.
     */
    private String[] firstQuartileUrls;
    private String[] midpointUrls;
    private String[] thirdQuartileUrls;
    private String[] completeUrls;
    private String[] unmuteUrls;
    private String[] dspUrls;
    /**
     * A plain int defaulting to 0, as are fallback, adType and orientation. The class attaches no
     * meaning to particular values and accepts any int.
     */
    private int status;
    /**
     * videoUrls and videoUrl are separate, so setting the array does not fill the single link or
     * the reverse. The same holds for imageUrls and imageUrl, and for clickUrls and clickUrl.
     */
    private String[] videoUrls;
    private String videoUrl;
    private String mediaId;
    private String[] templateUrls;
    private int fallback;
    private String[] adList;
    private String[] skipUrls;
    /**
     * Boxed numbers such as bitrate, vastVersion and maxDuration stay null when never set.
     * Unboxing a null one into an int throws NullPointerException.
     */
    private Integer bitrate;
    private int playCount;
    /**
     * Stored as a raw string, and nothing here parses it.
     */
    private String extraJson;
    private String[] closeUrls;
    private String creativeUrl;
    private Integer vastVersion;
    private Integer maxDuration;
    private String adSource;
    private String[] extraUrls;
    private String bidId;
    private String[] resources;
    private String errorMsg;
    private String[] exposeUrls;
    private String vendor;
    private int adType;
    private String imageUrl;
    private String landingPage;
    /**
     * A long with default 0, as is expireTime. Nothing here relates them to each other or to the
     * clock.
     */
    private long loadTime;
    private String[] impressionUrls;
    private String appVersion;

    /**
     * Null until set, unlike the int width and height, which read 0.
     */
    private Float ratio;
    private String templateId;
    private String downloadUrl;
    private String creativeId;
    private Integer advId;
    private int orientation;
    private String description;
    private int height;
    private String appName;
    /**
     * A single object with one URL string per event, null until setTrackers runs. Callers must
     * check it before calling getClickTrack and the like.
     */
    private TrackingEvents trackers;
    private String content;
    private String subtitle;
    /**
     * Held as a long here, while AdBid keeps its duration as an int. No conversion happens between
     * them.
     */
    private long duration;
    private String hint;
    private String[] tagUrls;
    private String brand;
    private String videoTag;
    private Long timestamp;
    private Integer clickCount;
    private String tagline;
    private String mimeType;
    private String[] sequenceUrls;
    private String text;
    private String[] eventUrls;
    private long expireTime;
    private String deeplink;
    /**
     * The array is stored as given. replacePrice on an entry changes that shared AdBid, so getBids
     * returns the updated object.
     */
    private AdBid[] bids;
    private String[] shownUrls;
    private String preview;
    private String sign;
    private int width;
    private String packageName;
    private String[] exposureUrls;
    private String label;
    private int showTime;
    private String clickUrl;
    /**
     * Only the reference is kept, and this class never reads inside it.
     */
    private LayoutBean layout;
    /**
     * getSecret returns this as stored, with no encoding or masking applied here.
     */
    private String secret ;
    private String style ;
    /**
     * An Integer like position and clickCount, so null means never set and is distinct from 0.
     */
    private Integer slotIndex ;
    private String[] muteUrls;
    private String title;
    private String[] pauseUrls;
    private Integer position;
    private String iconUrl;
    /**
     * Kept as strings, not numbers, and nothing here parses them.
     */
    private String[] startTimes;
    private String buttonText;
    private String[] playUrls;
    private String[] clickUrls;
    private String[] resumeUrls;
    private String[] finishUrls;
    private String[] cookies;
    private String[] trackUrls;
    private String[] errorUrls;
    private String[] imageUrls;
    private String format;

    /**
     * Returns the stored array itself, or null if never set. Writing into it alters this object.
     */
    public String[] getVideoUrls() {
        return videoUrls;
    }

    public String[] getFinishUrls() {
        return finishUrls;
    }

    public void setLayout(LayoutBean layout) {
        this.layout = layout;
    }

    public String[] getExtraUrls() {
        return extraUrls;
    }

    public String[] getPlayUrls() {
        return playUrls;
    }

    public void setAdList(String[] adList) {
        this.adList = adList;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public Integer getVastVersion() {
        return vastVersion;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public String[] getDspUrls() {
        return dspUrls;
    }

    public String[] getClickUrls() {
        return clickUrls;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String[] getImpressionUrls() {
        return impressionUrls;
    }

    public String getTagline() {
        return tagline;
    }

    public void setCreativeUrl(String creativeUrl) {
        this.creativeUrl = creativeUrl;
    }

    public String[] getViewUrls() {
        return viewUrls;
    }

    public String[] getTagUrls() {
        return tagUrls;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getStatus() {
        return status;
    }

    public String[] getExposureUrls() {
        return exposureUrls;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public String[] getExposeUrls() {
        return exposeUrls;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setFallback(int fallback) {
        this.fallback = fallback;
    }

    public String getSign() {
        return sign;
    }

    public String[] getEventUrls() {
        return eventUrls;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public String getContent() {
        return content;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public void setTrackUrls(String[] trackUrls) {
        this.trackUrls = trackUrls;
    }

    public Integer getClickCount() {
        return clickCount;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setResources(String[] resources) {
        this.resources = resources;
    }

    public String getVendor() {
        return vendor;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setRatio(Float ratio) {
        this.ratio = ratio;
    }

    public int getHeight() {
        return height;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Keeps the caller's array, so later edits the caller makes to it show up in getBids.
     */
    public void setBids(AdBid[] bids) {
        this.bids = bids;
    }

    public int getWidth() {
        return width;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTrackers(TrackingEvents trackers) {
        this.trackers = trackers;
    }

    public LayoutBean getLayout() {
        return layout;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public void setSequenceUrls(String[] sequenceUrls) {
        this.sequenceUrls = sequenceUrls;
    }

    public String[] getAdList() {
        return adList;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSlotIndex(Integer slotIndex) {
        this.slotIndex = slotIndex;
    }

    public String getText() {
        return text;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCreativeUrl() {
        return creativeUrl;
    }

    public void setCookies(String[] cookies) {
        this.cookies = cookies;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setPauseUrls(String[] pauseUrls) {
        this.pauseUrls = pauseUrls;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public int getFallback() {
        return fallback;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * landingPage, deeplink, clickUrl and downloadUrl are separate strings, and nothing here
     * chooses among them.
     */
    public String getLandingPage() {
        return landingPage;
    }

    public void setMaxDuration(Integer maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBidId() {
        return bidId;
    }

    public String[] getTrackUrls() {
        return trackUrls;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String[] getResources() {
        return resources;
    }

    public void setAdvId(Integer advId) {
        this.advId = advId;
    }

    public void setShownUrls(String[] shownUrls) {
        this.shownUrls = shownUrls;
    }

    public String getPreview() {
        return preview;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStartUrls(String[] startUrls) {
        this.startUrls = startUrls;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setVideoTag(String videoTag) {
        this.videoTag = videoTag;
    }

    public void setErrorUrls(String[] errorUrls) {
        this.errorUrls = errorUrls;
    }

    public String getFormat() {
        return format;
    }

    public Float getRatio() {
        return ratio;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setResumeUrls(String[] resumeUrls) {
        this.resumeUrls = resumeUrls;
    }

    public String getHint() {
        return hint;
    }

    public AdBid[] getBids() {
        return bids;
    }

    public void setTemplateUrls(String[] templateUrls) {
        this.templateUrls = templateUrls;
    }

    public void setMuteUrls(String[] muteUrls) {
        this.muteUrls = muteUrls;
    }

    public String getStyle() {
        return style;
    }

    /**
     * May return null. The TrackingEvents instance is shared with whoever set it.
     */
    public TrackingEvents getTrackers() {
        return trackers;
    }

    public void setStartTimes(String[] startTimes) {
        this.startTimes = startTimes;
    }

    public void setSkipUrls(String[] skipUrls) {
        this.skipUrls = skipUrls;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public String[] getSequenceUrls() {
        return sequenceUrls;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setCloseUrls(String[] closeUrls) {
        this.closeUrls = closeUrls;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setVideoUrls(String[] videoUrls) {
        this.videoUrls = videoUrls;
    }

    public void setFinishUrls(String[] finishUrls) {
        this.finishUrls = finishUrls;
    }

    public String getLabel() {
        return label;
    }

    public Integer getSlotIndex() {
        return slotIndex;
    }

    public void setExtraUrls(String[] extraUrls) {
        this.extraUrls = extraUrls;
    }

    public void setPlayUrls(String[] playUrls) {
        this.playUrls = playUrls;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getAppName() {
        return appName;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public void setVastVersion(Integer vastVersion) {
        this.vastVersion = vastVersion;
    }

    public String[] getCookies() {
        return cookies;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setDspUrls(String[] dspUrls) {
        this.dspUrls = dspUrls;
    }

    public void setClickUrls(String[] clickUrls) {
        this.clickUrls = clickUrls;
    }

    public Integer getPosition() {
        return position;
    }

    public String[] getPauseUrls() {
        return pauseUrls;
    }

    public void setImpressionUrls(String[] impressionUrls) {
        this.impressionUrls = impressionUrls;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void setViewUrls(String[] viewUrls) {
        this.viewUrls = viewUrls;
    }

    public void setTagUrls(String[] tagUrls) {
        this.tagUrls = tagUrls;
    }

    public String getSecret() {
        return secret;
    }

    public long getDuration() {
        return duration;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExposureUrls(String[] exposureUrls) {
        this.exposureUrls = exposureUrls;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getTitle() {
        return title;
    }

    public void setExposeUrls(String[] exposeUrls) {
        this.exposeUrls = exposeUrls;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    public String getBrand() {
        return brand;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setEventUrls(String[] eventUrls) {
        this.eventUrls = eventUrls;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns a Long, so assigning it to a long variable throws NullPointerException while it is
     * unset.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Integer getAdvId() {
        return advId;
    }

    public String[] getShownUrls() {
        return shownUrls;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String[] getStartUrls() {
        return startUrls;
    }

    public void setClickCount(Integer clickCount) {
        this.clickCount = clickCount;
    }

    public String getVideoTag() {
        return videoTag;
    }

    public String[] getErrorUrls() {
        return errorUrls;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public int getAdType() {
        return adType;
    }

    public String[] getResumeUrls() {
        return resumeUrls;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String[] getTemplateUrls() {
        return templateUrls;
    }

    public String[] getMuteUrls() {
        return muteUrls;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String[] getStartTimes() {
        return startTimes;
    }

    public String[] getSkipUrls() {
        return skipUrls;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public String[] getCloseUrls() {
        return closeUrls;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String[] getFirstQuartileUrls() {
        return firstQuartileUrls;
    }

    public void setFirstQuartileUrls(String[] firstQuartileUrls) {
        this.firstQuartileUrls = firstQuartileUrls;
    }

    public String[] getMidpointUrls() {
        return midpointUrls;
    }

    public void setMidpointUrls(String[] midpointUrls) {
        this.midpointUrls = midpointUrls;
    }

    public String[] getThirdQuartileUrls() {
        return thirdQuartileUrls;
    }

    public void setThirdQuartileUrls(String[] thirdQuartileUrls) {
        this.thirdQuartileUrls = thirdQuartileUrls;
    }

    public String[] getCompleteUrls() {
        return completeUrls;
    }

    public void setCompleteUrls(String[] completeUrls) {
        this.completeUrls = completeUrls;
    }

    public String[] getUnmuteUrls() {
        return unmuteUrls;
    }

    /**
     * Like every setter here, this accepts null and replaces the previous array reference without
     * merging.
     */
    public void setUnmuteUrls(String[] unmuteUrls) {
        this.unmuteUrls = unmuteUrls;
    }
}
