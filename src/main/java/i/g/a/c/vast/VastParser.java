/*
 * Parses VAST XML with the Android pull parser into a tree of VastDocument model objects, then
 * copies the parts an ad needs into an AdInfo. fillAd takes the VAST text from the ad's media id
 * and parses it through the shared singleton. It then walks ad, InLine, first creative and Linear
 * to set the duration and chosen media URL, and appends click, impression and playback tracking
 * URLs to the ad's arrays. parseXml is a single forward pass: each start tag builds or fills a
 * node found by walking down from the root, so a child is recorded only after its parent was seen.
 * A closedSections counter decides whether tracking tags belong to the first creative's Linear or
 * to the companion on the second creative.
 */
package i.g.a.c.vast;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import ad.response.model.AdInfo;
import sdk.ads.video.core.vast.model.AdSystem;
import sdk.ads.video.core.vast.model.Companion;
import sdk.ads.video.core.vast.model.CompanionAds;
import sdk.ads.video.core.vast.model.Creative;
import sdk.ads.video.core.vast.model.Creatives;
import sdk.ads.video.core.vast.model.InLine;
import sdk.ads.video.core.vast.model.Linear;
import sdk.ads.video.core.vast.model.MediaFile;
import sdk.ads.video.core.vast.model.MediaFiles;
import sdk.ads.video.core.vast.model.Tracking;
import sdk.ads.video.core.vast.model.TrackingEvents;
import sdk.ads.video.core.vast.model.TrackingUrl;
import sdk.ads.video.core.vast.model.VastAd;
import sdk.ads.video.core.vast.model.VastDocument;
import sdk.ads.video.core.vast.model.VideoClicks;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds one parse result at a time in document, so parseString and parseStream overwrite it on
 * each call; a caller that needs an earlier result must keep its own reference.
 */
public class VastParser {

    /**
     * One lazily created instance backs the static fillAd. Each parse clears the document field
     * first, so a failed parse returns null rather than the previous document.
     */
    private static VastParser instance;
    /**
     * Written only by parseXml and read back by getDocument, parseString and parseStream.
     */
    private VastDocument document;

    /**
     * Private, so instances come only from getInstance.
     */
    private VastParser() {
    }

    /**
     * Mutates and returns the same AdInfo it was given, and each early return keeps whatever was
     * set before it. The media id is taken to be the VAST XML text itself. The ad is returned
     * without changes when context is null, the text is empty, the parse yields no document, or
     * any link of the ad, InLine, first creative and Linear chain is missing.
     */
    public static AdInfo fillAd(Context context, AdInfo ad) {
        if (context == null)
            return ad;
        VastDocument videoDocument = null;
        // A null or empty media id skips parsing, so videoDocument stays null and the next check
        // returns.
        if (!TextUtils.isEmpty(ad.getMediaId())) {
            videoDocument = VastParser.getInstance().parseString(ad.getMediaId());
        }
        if (videoDocument == null)
            return ad;
        VastAd videoAd = videoDocument.getAd();
        if (videoAd == null)
            return ad;
        InLine videoInLine = videoAd.getInLine();
        if (videoInLine == null)
            return ad;
        // Only the first creative is read, and an empty creative list ends here.
        Creatives videoCreatives = videoInLine.getCreatives();
        if (videoCreatives == null || videoCreatives.getCreativeList() == null || videoCreatives.getCreativeList().size() <= 0)
            return ad;
        Creative videoCreative = videoCreatives.getCreativeList().get(0);
        if (videoCreative == null)
            return ad;
        Linear videoLinear = videoCreative.getLinear();
        if (videoLinear == null)
            return ad;
        // Duration text such as 00:01:30.000 becomes 90 seconds. A missing or unparseable duration
        // returns before any field is set, so media, click and tracking data are dropped as well.
        int duration = parseOffset(videoLinear.getDuration());
        if (duration < 0)
            return ad;
        ad.setDuration(duration);
        // Picks a media file by MIME type. Jpeg or png sets advId 1 and keeps scanning, so a later
        // image replaces an earlier one; the first mp4 sets advId 2 and stops. For files typed
        // jpeg, png, mp4, mp4 the result is advId 2 with the third file's URL. With no file of
        // these types, advId and sequence URLs keep their earlier values.
        if (videoLinear.getMediaFiles() != null) {
            List<MediaFile> mediaFiles = videoLinear.getMediaFiles().getMediaFileList();
            if (mediaFiles != null && mediaFiles.size() > 0) {
                for (MediaFile mediaFile : mediaFiles) {
                    String type = mediaFile.getType();
                    if ("image/jpeg".equals(type) || "image/png".equals(type)) {
                        ad.setAdvId(1);
                        ad.setSequenceUrls(new String[]{mediaFile.getUrl()});
                    }
                    if ("video/mp4".equals(type)) {
                        ad.setAdvId(2);
                        ad.setSequenceUrls(new String[]{mediaFile.getUrl()});
                        break;
                    }
                }
            }
        }
        VideoClicks videoClicks = videoLinear.getVideoClicks();
        // Click trackers are copied only when a non-blank click-through URL exists; without one,
        // both are ignored even if trackers were parsed.
        if (videoClicks != null && !TextUtils.isEmpty(videoClicks.getClickThrough())) {
            ad.setEventUrls(new String[]{videoClicks.getClickThrough().trim()});
            // The click-through URL replaces any earlier event URLs rather than being appended,
            // and slotIndex is set to 0 together with it.
            ad.setSlotIndex(0);
            List<TrackingUrl> videoTrackings = videoClicks.getClickTrackings();
            if (videoTrackings != null && videoTrackings.size() > 0) {
                // Click-tracking URLs are appended after any existing cookies: with 2 cookies and
                // 3 trackers the new array holds 5 entries, with the trackers at indices 2 to 4.
                String[] cookies = ad.getCookies();
                if (cookies != null && cookies.length > 0) {
                    int cookiesLength = cookies.length;
                    String[] newCookies = new String[cookiesLength + videoTrackings.size()];
                    System.arraycopy(cookies, 0, newCookies, 0, cookiesLength);
                    for (int i = 0; i < videoTrackings.size(); i++) {
                        newCookies[cookiesLength + i] = videoTrackings.get(i).getUrl();
                    }
                    ad.setCookies(newCookies);
                } else {
                    String[] newCookies = new String[videoTrackings.size()];
                    for (int i = 0; i < videoTrackings.size(); i++) {
                        newCookies[i] = videoTrackings.get(i).getUrl();
                    }
                    ad.setCookies(newCookies);
                }
            }
        }
        // Impression URLs are appended to adList the same way: existing entries keep their
        // positions and impression i lands at oldAdList.length + i, so 1 old entry plus 2
        // impressions gives 3 entries.
        if (videoInLine.getImpressions() != null && videoInLine.getImpressions().size() > 0) {
            String[] oldAdList = ad.getAdList();
            List<String> impressions = videoInLine.getImpressions();
            if (oldAdList != null && oldAdList.length > 0) {
                String[] newAdList = new String[impressions.size() + oldAdList.length];
                System.arraycopy(oldAdList, 0, newAdList, 0, oldAdList.length);
                for (int i = oldAdList.length; i < newAdList.length; i++) {
                    newAdList[i] = impressions.get(i - oldAdList.length);
                }
                ad.setAdList(newAdList);
            } else {
                String[] newAdList = new String[impressions.size()];
                for (int i = 0; i < impressions.size(); i++) {
                    newAdList[i] = impressions.get(i);
                }
                ad.setAdList(newAdList);
            }
        }
        // tracking events are only collected for video creatives (advId 2); a null advId skips them
        if (Integer.valueOf(2).equals(ad.getAdvId()) && videoLinear.getTrackingEvents() != null) {
            List<Tracking> videoTrackings = videoLinear.getTrackingEvents().getTrackingList();
            if (videoTrackings != null && videoTrackings.size() > 0) {
                // Each recognized event name appends its URL to the matching array through
                // appendUrl, which skips empty URLs; unknown names fall to default and are
                // ignored. Event names are matched case-sensitively here, unlike tag names in
                // parseXml.
                for (Tracking videoTracking : videoTrackings) {
                    if (videoTracking == null || videoTracking.getEvent() == null)
                        continue;
                    switch (videoTracking.getEvent()) {
                        case "start":
                            ad.setStartUrls(appendUrl(videoTracking.getUrl(), ad.getStartUrls()));
                            break;
                        case "firstQuartile":
                            ad.setFirstQuartileUrls(appendUrl(videoTracking.getUrl(), ad.getFirstQuartileUrls()));
                            break;
                        case "midpoint":
                            ad.setMidpointUrls(appendUrl(videoTracking.getUrl(), ad.getMidpointUrls()));
                            break;
                        case "thirdQuartile":
                            ad.setThirdQuartileUrls(appendUrl(videoTracking.getUrl(), ad.getThirdQuartileUrls()));
                            break;
                        case "complete":
                            ad.setCompleteUrls(appendUrl(videoTracking.getUrl(), ad.getCompleteUrls()));
                            break;
                        case "mute":
                            ad.setMuteUrls(appendUrl(videoTracking.getUrl(), ad.getMuteUrls()));
                            break;
                        case "unmute":
                            ad.setUnmuteUrls(appendUrl(videoTracking.getUrl(), ad.getUnmuteUrls()));
                            break;
                        case "pause":
                            ad.setPauseUrls(appendUrl(videoTracking.getUrl(), ad.getPauseUrls()));
                            break;
                        case "resume":
                            ad.setResumeUrls(appendUrl(videoTracking.getUrl(), ad.getResumeUrls()));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Title and description overwrite appName and appVersion only when non-empty, so blank
        // VAST fields keep the ad's earlier values.
        if (!TextUtils.isEmpty(videoAd.getAdTitle())) {
            ad.setAppName(videoAd.getAdTitle());
        }
        if (!TextUtils.isEmpty(videoAd.getDescription())) {
            ad.setAppVersion(videoAd.getDescription());
        }
        return ad;
    }

    /**
     * Case-insensitive tag comparison; first must not be null, and the END_TAG branch passes the
     * constant first.
     */
    private boolean sameName(String first, String second) {
        return first.equalsIgnoreCase(second);
    }

    /**
     * These getters each go one level down the chain document, ad, InLine, Creatives, creative
     * list, first creative, Linear, VideoClicks, and return null as soon as a level is missing.
     * parseXml relies on that null to drop tags whose parent element has not been seen.
     */
    private VastAd getVastAd(VastDocument doc) {
        return doc == null ? null : doc.getAd();
    }

    private Creatives getCreatives(VastDocument doc) {
        InLine inline = getInLine(doc);
        return inline == null ? null : inline.getCreatives();
    }

    private List<Creative> getCreativeList(VastDocument doc) {
        Creatives creatives = getCreatives(doc);
        return creatives == null ? null : creatives.getCreativeList();
    }

    private Creative getFirstCreative(VastDocument doc) {
        List<Creative> creativeList = getCreativeList(doc);
        if (creativeList == null || creativeList.isEmpty())
            return null;
        return creativeList.get(0);
    }

    /**
     * Checks the index against the list bounds first, so with fewer than two creatives the
     * companion lookups at index 1 return null instead of throwing.
     */
    private CompanionAds getCompanionAds(List<Creative> creativeList, int index) {
        if (creativeList == null || index < 0 || index >= creativeList.size() || creativeList.get(index) == null)
            return null;
        return creativeList.get(index).getCompanionAds();
    }

    private Companion getCompanion(List<Creative> creativeList, int index) {
        CompanionAds companionAds = getCompanionAds(creativeList, index);
        return companionAds == null ? null : companionAds.getCompanion();
    }

    private InLine getInLine(VastDocument doc) {
        VastAd ad = getVastAd(doc);
        return ad == null ? null : ad.getInLine();
    }

    /**
     * Creates the instance on the first call; every later call, including the one in fillAd, gets
     * the same object and therefore its shared document field.
     */
    public static VastParser getInstance() {
        if (VastParser.instance == null)
            VastParser.instance = new VastParser();
        return VastParser.instance;
    }

    private Linear getLinear(VastDocument doc) {
        Creative creative = getFirstCreative(doc);
        return creative == null ? null : creative.getLinear();
    }

    private VideoClicks getVideoClicks(VastDocument doc) {
        Linear linear = getLinear(doc);
        return linear == null ? null : linear.getVideoClicks();
    }

    /**
     * Returns a new array with url added at the end, e.g. {a, b} plus c gives {a, b, c}. An empty
     * url returns urls unchanged, possibly null; a null or empty urls yields a one-element array.
     * The input array is left as it is.
     */
    public static String[] appendUrl(String url, String[] urls) {
        if (TextUtils.isEmpty(url)) return urls;
        if (urls == null || urls.length == 0)
            return new String[]{url};
        String[] newUrls = new String[urls.length + 1];
        System.arraycopy(urls, 0, newUrls, 0, urls.length);
        newUrls[newUrls.length - 1] = url;
        return newUrls;
    }

    /**
     * Each START_TAG branch looks up its parent through the getters and skips the tag when that
     * parent is absent, so element order matters. Tags with text call nextText, which moves the
     * parser onto their END_TAG; the next() at the loop's end then steps past it, so those end
     * tags never reach the END_TAG branch. Errors are caught and printed, leaving document null
     * unless the closing vast tag was already reached.
     */
    private void parseXml(XmlPullParser parser) {
        document = null;
        VastDocument doc = null;
        try {
            // Reset at START_DOCUMENT together with doc and creatives, so each parse starts by
            // routing tracking tags to the Linear.
            int closedSections = 0;
            // Collects every Creative of the document; this one list object is handed to the
            // Creatives element on each add.
            List<Creative> creatives = null;
            // 事件类型
            int eventType = parser.getEventType();
            // 文档没有结束一直执行
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // A freshly set-up pull parser reports START_DOCUMENT first, so doc exists
                        // before any START_TAG branch uses it.
                        doc = new VastDocument();
                        creatives = new ArrayList<>();
                        closedSections = 0;
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if (sameName(name, "vast")) {
                            if (parser.getAttributeCount() > 0) {
                                // Attributes are read by position, not by name: the first
                                // attribute of the vast tag is stored as the version, whatever it
                                // is called.
                                doc.setVersion(parser.getAttributeValue(0));
                            }
                        } else if (sameName(name, "ad")) {
                            // A later Ad element replaces the earlier one on the document, so with
                            // several ads only the last is kept.
                            VastAd ad = new VastAd();
                            if (parser.getAttributeCount() > 0) {
                                ad.setId(parser.getAttributeValue(0));
                            }
                            doc.setAd(ad);
                        } else if (sameName(name, "AdSystem")) {
                            VastAd ad = getVastAd(doc);
                            if (ad != null) {
                                AdSystem adSystem = new AdSystem();
                                if (parser.getAttributeCount() > 0) {
                                    adSystem.setVersion(parser.getAttributeValue(0));
                                }
                                // The element text becomes the system name after cleanText, and
                                // the first attribute becomes its version.
                                adSystem.setName(cleanText(parser.nextText()));
                                ad.setAdSystem(adSystem);
                            }
                        } else if (sameName(name, "AdTitle")) {
                            VastAd ad = getVastAd(doc);
                            if (ad != null) {
                                ad.setAdTitle(cleanText(parser.nextText()));
                            }
                        } else if (sameName(name, "Description")) {
                            VastAd ad = getVastAd(doc);
                            if (ad != null) {
                                ad.setDescription(cleanText(parser.nextText()));
                            }
                        } else if (sameName(name, "InLine")) {
                            VastAd ad = getVastAd(doc);
                            if (ad != null) {
                                // A repeated InLine replaces the previous one and drops everything
                                // collected under it.
                                InLine inline = new InLine();
                                ad.setInLine(inline);
                            }
                        } else if (sameName(name, "Impression")) {
                            InLine inline = getInLine(doc);
                            if (inline != null) {
                                // The impression list is created on first use, and each Impression
                                // element adds one entry in document order.
                                if (inline.getImpressions() == null) {
                                    inline.setImpressions(new ArrayList<String>());
                                }
                                inline.getImpressions().add(cleanText(parser.nextText()));
                            }
                        } else if (sameName(name, "Creatives")) {
                            InLine inline = getInLine(doc);
                            if (inline != null) {
                                inline.setCreatives(new Creatives());
                            }
                        } else if (sameName(name, "Creative")) {
                            Creatives creativesElement = getCreatives(doc);
                            if (creativesElement != null) {
                                // Id and sequence come from the first and second attributes by
                                // position.
                                Creative creative = new Creative();
                                if (parser.getAttributeCount() > 0) {
                                    creative.setId(parser.getAttributeValue(0));
                                }
                                if (parser.getAttributeCount() > 1) {
                                    creative.setSequence(parser.getAttributeValue(1));
                                }
                                if (creatives == null) {
                                    creatives = new ArrayList<>();
                                }
                                creatives.add(creative);
                                // Setting the shared list again after each add keeps the Creatives
                                // element pointing at it, even when that element was created after
                                // earlier creatives were collected.
                                creativesElement.setCreativeList(creatives);
                            }
                        } else if (sameName(name, "Linear")) {
                            // A Linear always attaches to the first creative, whichever creative
                            // element encloses it, and replaces any Linear already there.
                            Creative creative = getFirstCreative(doc);
                            if (creative != null) {
                                Linear linear = new Linear();
                                creative.setLinear(linear);
                            }
                        } else if (sameName(name, "Duration")) {
                            Linear linear = getLinear(doc);
                            if (linear != null) {
                                // Stored as raw text without cleanText; fillAd later reads it with
                                // parseOffset, whose pattern must match the whole string.
                                linear.setDuration(parser.nextText());
                            }
                        } else if (sameName(name, "TrackingEvents")) {
                            Linear linear;
                            TrackingEvents trackingEvents;
                            // closedSections counts closed TrackingEvents and MediaFiles elements.
                            // While it is zero, tracking goes to the first creative's Linear.
                            // After that, it goes to the companion on the second creative (index
                            // 1), where CompanionAds puts it.
                            if (closedSections == 0) {
                                linear = getLinear(doc);
                                if (linear != null) {
                                    trackingEvents = new TrackingEvents();
                                    trackingEvents.setTrackingList(new ArrayList<Tracking>());
                                    linear.setTrackingEvents(trackingEvents);
                                }
                            } else {
                                // Companion tracking needs a companion already set by the
                                // CompanionAds and Companion branches on the second creative;
                                // without one, the new TrackingEvents stays unattached and later
                                // Tracking tags are dropped.
                                List<Creative> creativeList = getCreativeList(doc);
                                if (creativeList != null) {
                                    creatives = creativeList;
                                }
                                trackingEvents = new TrackingEvents();
                                Companion companion = getCompanion(creativeList, 1);
                                if (companion != null) {
                                    trackingEvents.setTrackingList(new ArrayList<Tracking>());
                                    companion.setTrackingEvents(trackingEvents);
                                }
                            }

                        } else if (sameName(name, "Tracking")) {
                            // Finds the target list by the same closedSections rule as
                            // TrackingEvents; if none exists, the tag is skipped without reading
                            // its text.
                            List<Tracking> trackings = null;
                            if (closedSections == 0) {
                                Linear linear = getLinear(doc);
                                if (linear != null && linear.getTrackingEvents() != null) {
                                    trackings = linear.getTrackingEvents().getTrackingList();
                                }
                            } else {
                                List<Creative> creativeList = getCreativeList(doc);
                                if (creativeList != null) {
                                    creatives = creativeList;
                                }
                                Companion companion = getCompanion(creativeList, 1);
                                if (companion != null && companion.getTrackingEvents() != null) {
                                    trackings = companion.getTrackingEvents().getTrackingList();
                                }
                            }
                            if (trackings != null) {
                                Tracking tracking = new Tracking();
                                if (parser.getAttributeCount() > 0) {
                                    // The first attribute, by position, becomes the event name
                                    // that fillAd later switches on.
                                    tracking.setEvent(parser.getAttributeValue(0));
                                }
                                tracking.setUrl(cleanText(parser.nextText()));

                                trackings.add(tracking);
                            }
                        } else if (sameName(name, "VideoClicks")) {
                            Linear linear = getLinear(doc);
                            if (linear != null) {
                                VideoClicks videoClicks = new VideoClicks();
                                // The click-tracking list is created here, so ClickTracking tags
                                // can append to it.
                                videoClicks.setClickTrackings(new ArrayList<TrackingUrl>());
                                linear.setVideoClicks(videoClicks);
                            }
                        } else if (sameName(name, "ClickThrough")) {
                            VideoClicks videoClicks = getVideoClicks(doc);
                            if (videoClicks != null) {
                                videoClicks.setClickThrough(cleanText(parser.nextText()));
                            }
                        } else if (sameName(name, "ClickTracking")) {
                            // Skipped when the first creative's Linear has no VideoClicks.
                            VideoClicks videoClicks = getVideoClicks(doc);
                            List<TrackingUrl> trackings = videoClicks == null ? null : videoClicks.getClickTrackings();
                            if (trackings == null) {
                                break;
                            }
                            TrackingUrl tracking = new TrackingUrl();
                            // A failure while reading the id attribute is printed, and the tracker
                            // is still added with its URL.
                            try {
                                if (parser.getAttributeCount() > 0) {
                                    tracking.setId(parser.getAttributeValue(0));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tracking.setUrl(cleanText(parser.nextText()));
                            trackings.add(tracking);
                        } else if (sameName(name, "MediaFiles")) {
                            Linear linear = getLinear(doc);
                            if (linear == null) {
                                break;
                            }
                            // Each MediaFiles element replaces any earlier one on the Linear with
                            // an empty list that MediaFile tags then fill.
                            MediaFiles mediaFiles = new MediaFiles();
                            ArrayList<MediaFile> mediaFileList = new ArrayList<MediaFile>();
                            if (mediaFiles.getMediaFileList() == null) {
                                mediaFiles.setMediaFileList(mediaFileList);
                            }
                            linear.setMediaFiles(mediaFiles);
                        } else if (sameName(name, "MediaFile")) {
                            Linear linear = getLinear(doc);
                            if (linear == null || linear.getMediaFiles() == null || linear.getMediaFiles().getMediaFileList() == null) {
                                break;
                            }
                            List<MediaFile> mediaFileList = linear.getMediaFiles().getMediaFileList();
                            MediaFile mediaFile = new MediaFile();
                            // Unlike the other tags, MediaFile attributes are matched by name, so
                            // their order does not matter. Names are case-sensitive and unknown
                            // ones are ignored; a file without a type attribute keeps a null type
                            // and is never picked by fillAd.
                            for (int i = 0, count = parser.getAttributeCount(); i < count; i++) {
                                String key = parser.getAttributeName(i);
                                String value = parser.getAttributeValue(i);
                                if (key.equals("id")) {
                                    mediaFile.setId(value);
                                } else if (key.equals("delivery")) {
                                    mediaFile.setDelivery(value);
                                } else if (key.equals("width")) {
                                    mediaFile.setWidth(value);
                                } else if (key.equals("height")) {
                                    mediaFile.setHeight(value);
                                } else if (key.equals("bitrate")) {
                                    mediaFile.setBitrate(value);
                                } else if (key.equals("type")) {
                                    mediaFile.setType(value);
                                } else if (key.equals("scalable")) {
                                    // not stored
                                } else if (key.equals("maintainAspectRatio")) {
                                    // not stored
                                }
                            }
                            // The element text, after cleanText, is the media URL.
                            mediaFile.setUrl(cleanText(parser.nextText()));
                            mediaFileList.add(mediaFile);
                        } else if (sameName(name, "CompanionAds")) {
                            List<Creative> creativeList = getCreativeList(doc);
                            if (creativeList != null) {
                                creatives = creativeList;
                                // CompanionAds is attached only to the second creative; with fewer
                                // than two creatives it is ignored, and the companion tags after
                                // it are dropped.
                                if (creativeList.size() > 1 && creativeList.get(1) != null) {
                                    creativeList.get(1).setCompanionAds(new CompanionAds());
                                }
                            }
                        } else if (sameName(name, "Companion")) {
                            List<Creative> creativeList = getCreativeList(doc);
                            if (creativeList != null) {
                                creatives = creativeList;
                            }
                            CompanionAds companionAds = getCompanionAds(creativeList, 1);
                            if (companionAds != null) {
                                Companion companion = new Companion();
                                // Id and width come from the first two attributes by position.
                                if (parser.getAttributeCount() > 0) {
                                    companion.setId(parser.getAttributeValue(0));
                                }
                                if (parser.getAttributeCount() > 1) {
                                    companion.setWidth(parser.getAttributeValue(1));
                                }
                                companionAds.setCompanion(companion);
                            }
                        } else if (sameName(name, "HTMLResource")) {
                            List<Creative> creativeList = getCreativeList(doc);
                            if (creativeList != null) {
                                creatives = creativeList;
                            }
                            Companion companion = getCompanion(creativeList, 1);
                            if (companion != null) {
                                // The HTML text is stored raw, without cleanText.
                                companion.setHtmlResource(parser.nextText());
                            }
                        } else if (sameName(name, "CompanionClickTracking")) {
                            List<Creative> creativeList = getCreativeList(doc);
                            if (creativeList != null) {
                                creatives = creativeList;
                            }
                            Companion companion = getCompanion(creativeList, 1);
                            if (companion != null) {
                                // The click-tracking text is stored raw, without cleanText.
                                companion.setCompanionClickTracking(parser.nextText());
                            }
                        }

                        break;
                    case XmlPullParser.END_TAG:
                        // name was declared in the START_TAG case; the switch cases share one
                        // scope, so it is reassigned here.
                        name = parser.getName();
                        if ("vast".equalsIgnoreCase(name)) {
                            // The result reaches the shared field only when the closing vast tag
                            // is reached. A stream that errors or ends earlier leaves it null, and
                            // parseString and parseStream then return null.
                            document = doc;
                        } else if (sameName("TrackingEvents", name) || sameName("MediaFiles", name)) {
                            // Each closing TrackingEvents or MediaFiles moves closedSections up by
                            // one, so a Linear holding both leaves it at 2.
                            closedSections++;
                        }
                        break;
                }
                // 获取下一个事件的类型
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses an hh:mm:ss duration into whole seconds, ignoring an optional fraction of up to three
     * digits: 01:02:03.500 gives 3600 + 120 + 3 = 3723. Each part may have one or two digits and
     * is not range-checked, so 00:99:00 gives 5940. Null or any other format returns -1.
     */
    public static int parseOffset(String offset) {
        if (offset == null)
            return -1;
        Pattern pattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})\\.?\\d{0,3}");
        Matcher matcher = pattern.matcher(offset);
        if (matcher.matches()) {
            // The pattern has exactly three groups, so this check holds whenever matches succeeds.
            if (matcher.groupCount() == 3) {
                return 60 * 60 * Integer.parseInt(matcher.group(1)) + 60 * Integer.parseInt(matcher.group(2)) + Integer.parseInt(matcher.group(3));
            } else {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Removes each literal backslash-r character pair and trims surrounding whitespace; null or
     * empty text is returned as it is.
     */
    private static String cleanText(String text) {
        if (!TextUtils.isEmpty(text)) {
            return text.replace("\\r", "").trim();
        }
        return text;
    }

    /**
     * Returns what the latest parseXml run stored: null if that run did not reach the closing vast
     * tag.
     */
    public VastDocument getDocument() {
        return this.document;
    }

    /**
     * Reads the stream as UTF-8 and returns the shared document field; a setInput failure is
     * printed, and then parseXml does not run.
     */
    public VastDocument parseStream(InputStream stream) {
        // 获得parser
        try {
            XmlPullParser parser = Xml.newPullParser();
            // 设置要解析的xml以及它的编码格式
            parser.setInput(stream, "utf-8");
            parseXml(parser);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        return document;
    }

    /**
     * Parses VAST text held in memory. The returned object is the shared document field, so the
     * next parse on this instance changes what getDocument returns.
     */
    public VastDocument parseString(String vast) {
        // 获得parser
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(new StringReader(vast));
            parseXml(parser);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        return document;
    }
}
