/*
 * Tests, under Robolectric, how VastParser builds a VAST tree and copies it into an AdInfo, how
 * AdBid fills prices into notice URLs, and how AdConfig.Builder checks its input. The vast helper
 * builds one VAST 3.0 string whose duration and media files vary per test. describe flattens a
 * parsed VastDocument into one string, so a whole tree is compared in a single assert. Fill tests
 * pass the XML through setMediaId into fillAd; assertUntouched compares the result with a fresh
 * AdInfo. Every parse goes through getInstance, so all parses share one parser.
 */
package i.g.a.c.vast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;

import ad.response.model.AdBid;
import ad.response.model.AdInfo;
import ads.config.AdConfig;
import sdk.ads.video.core.vast.model.Creative;
import sdk.ads.video.core.vast.model.Linear;
import sdk.ads.video.core.vast.model.MediaFile;
import sdk.ads.video.core.vast.model.Tracking;
import sdk.ads.video.core.vast.model.TrackingUrl;
import sdk.ads.video.core.vast.model.VastAd;
import sdk.ads.video.core.vast.model.VastDocument;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {

    /**
     * Order matters: fillAdCopiesVastIntoAd pairs events[i + 1] with the getters that follow
     * start, so inserting an event here shifts every check.
     */
    private static final String EVENTS = "start,firstQuartile,midpoint,thirdQuartile,complete,mute,unmute,pause,resume";

    /**
     * The only mp4 in the default media, so fillAd picks it and sets advId to 2.
     */
    private static final String MP4 = "<MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\">http://m/v.mp4</MediaFile>";

    private final Context context = RuntimeEnvironment.getApplication();

    /** One InLine ad: a Linear creative with the given duration and media, then a companion creative. */
    private static String vast(String duration, String mediaFiles) {
        StringBuilder tracking = new StringBuilder();
        for (String event : EVENTS.split(",")) {
            tracking.append("<Tracking event=\"").append(event).append("\">http://t/").append(event).append("</Tracking>");
        }
        // unknown events and empty URLs are ignored; a second start URL is appended after the first
        tracking.append("<Tracking event=\"close\">http://t/close</Tracking><Tracking event=\"pause\"></Tracking>");
        tracking.append("<Tracking event=\"start\">http://t/start2</Tracking>");
        // AdTitle and ClickThrough carry padding that the expected values lack, so the tests show
        // it trimmed. The first Creative has no CompanionAds and the second has only a Companion.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"3.0\"><Ad id=\"ad1\"><InLine>"
                + "<AdSystem version=\"2.0\">DemoSys</AdSystem><AdTitle> Demo App </AdTitle>"
                + "<Description>1.2.3</Description>"
                + "<Impression>http://i/1</Impression><Impression>http://i/2</Impression>"
                + "<Creatives><Creative id=\"c1\" sequence=\"1\"><Linear>"
                + "<Duration>" + duration + "</Duration><TrackingEvents>" + tracking + "</TrackingEvents>"
                + "<VideoClicks><ClickThrough>  http://click/through  </ClickThrough>"
                + "<ClickTracking id=\"k1\">http://ct/1</ClickTracking><ClickTracking>http://ct/2</ClickTracking>"
                + "</VideoClicks><MediaFiles>" + mediaFiles + "</MediaFiles></Linear></Creative>"
                + "<Creative id=\"c2\" sequence=\"2\"><CompanionAds><Companion id=\"cp\" width=\"300\">"
                + "<HTMLResource><![CDATA[<b>hi</b>]]></HTMLResource></Companion></CompanionAds></Creative>"
                + "</Creatives></InLine></Ad></VAST>";
    }

    /** Flattens the parsed tree as far as its getters show it. */
    private static String describe(VastDocument doc) {
        // Assumes the vast() shape, a Linear in the first creative and CompanionAds in the second;
        // any other input throws NullPointerException here.
        VastAd ad = doc.getAd();
        StringBuilder sb = new StringBuilder();
        sb.append(ad.getAdTitle()).append('|').append(ad.getDescription()).append('|')
                .append(ad.getInLine().getImpressions()).append('|');
        List<Creative> creatives = ad.getInLine().getCreatives().getCreativeList();
        sb.append(creatives.size()).append('|');
        Linear linear = creatives.get(0).getLinear();
        sb.append(linear.getDuration()).append('|');
        // Every tracking and click URL is followed by a comma, which is why the expected string
        // has ",|" before the next section.
        for (Tracking t : linear.getTrackingEvents().getTrackingList()) {
            sb.append(t.getEvent()).append('=').append(t.getUrl()).append(',');
        }
        sb.append('|').append(linear.getVideoClicks().getClickThrough()).append('|');
        for (TrackingUrl t : linear.getVideoClicks().getClickTrackings()) {
            sb.append(t.getUrl()).append(',');
        }
        for (MediaFile m : linear.getMediaFiles().getMediaFileList()) {
            sb.append('|').append(m.getType()).append('=').append(m.getUrl());
        }
        sb.append('|').append(creatives.get(0).getCompanionAds() == null)
                .append('|').append(creatives.get(1).getCompanionAds().getCompanion() != null);
        return sb.toString();
    }

    /**
     * The VAST XML travels in the media id field, and assertSame checks that fillAd returns the
     * same AdInfo it was given.
     */
    private AdInfo fill(String xml) {
        AdInfo ad = new AdInfo();
        ad.setMediaId(xml);
        assertSame(ad, VastParser.fillAd(context, ad));
        return ad;
    }

    /**
     * Compares the fields a successful fill sets with the defaults of a new AdInfo, so it only
     * proves something for an AdInfo with none of them preset.
     */
    private static void assertUntouched(AdInfo ad) {
        assertEquals(0, ad.getDuration());
        assertNull(ad.getAdvId());
        assertNull(ad.getSequenceUrls());
        assertNull(ad.getAdList());
        assertNull(ad.getAppName());
    }

    @Test
    public void parseStringAndStreamBuildTheVastTree() {
        String xml = vast("00:00:15", MP4);
        VastDocument fromString = VastParser.getInstance().parseString(xml);
        // The tree keeps what fillAd later drops: close and the empty pause appear here, and
        // Duration stays the raw text 00:00:15.
        String expected = "Demo App|1.2.3|[http://i/1, http://i/2]|2|00:00:15|"
                + "start=http://t/start,firstQuartile=http://t/firstQuartile,midpoint=http://t/midpoint,"
                + "thirdQuartile=http://t/thirdQuartile,complete=http://t/complete,mute=http://t/mute,"
                + "unmute=http://t/unmute,pause=http://t/pause,resume=http://t/resume,close=http://t/close,"
                + "pause=,start=http://t/start2,|http://click/through|http://ct/1,http://ct/2,"
                + "|video/mp4=http://m/v.mp4|true|true";
        assertEquals(expected, describe(fromString));

        VastDocument fromStream = VastParser.getInstance()
                .parseStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        // each parse builds a fresh document
        assertNotSame(fromString, fromStream);
        assertEquals(expected, describe(fromStream));
    }

    @Test
    public void fillAdCopiesVastIntoAd() {
        AdInfo ad = fill(vast("00:00:15", MP4));
        assertEquals(15, ad.getDuration());
        // 2 marks video/mp4; an image file gives 1 in the media test.
        assertEquals(Integer.valueOf(2), ad.getAdvId());
        assertArrayEquals(new String[]{"http://m/v.mp4"}, ad.getSequenceUrls());
        // The click-through lands trimmed in eventUrls, and the click trackings go to cookies in
        // document order.
        assertArrayEquals(new String[]{"http://click/through"}, ad.getEventUrls());
        assertEquals(Integer.valueOf(0), ad.getSlotIndex());
        assertArrayEquals(new String[]{"http://ct/1", "http://ct/2"}, ad.getCookies());
        assertArrayEquals(new String[]{"http://i/1", "http://i/2"}, ad.getAdList());
        assertArrayEquals(new String[]{"http://t/start", "http://t/start2"}, ad.getStartUrls());
        // The single array follows EVENTS after start, so events[i + 1] names each entry and
        // serves as the failure message. Each holds exactly one URL, so the empty pause and the
        // close event add nothing.
        String[][] single = {ad.getFirstQuartileUrls(), ad.getMidpointUrls(), ad.getThirdQuartileUrls(),
                ad.getCompleteUrls(), ad.getMuteUrls(), ad.getUnmuteUrls(), ad.getPauseUrls(), ad.getResumeUrls()};
        String[] events = EVENTS.split(",");
        for (int i = 0; i < single.length; i++) {
            assertArrayEquals(events[i + 1], new String[]{"http://t/" + events[i + 1]}, single[i]);
        }
        assertEquals("Demo App", ad.getAppName());
        assertEquals("1.2.3", ad.getAppVersion());
    }

    @Test
    public void durationRulesAndMissingInputLeaveAdUntouched() {
        assertEquals(15, VastParser.parseOffset("00:00:15"));
        // 1*3600 + 2*60 + 3 = 3723; the .500 fraction is dropped.
        assertEquals(3723, VastParser.parseOffset("01:02:03.500"));
        // Anything but the clock form gives -1: a unit suffix, a leading space or null.
        assertEquals(-1, VastParser.parseOffset("15s"));
        assertEquals(-1, VastParser.parseOffset(" 00:00:15"));
        assertEquals(-1, VastParser.parseOffset(null));

        // A bad duration stops the whole fill, not just duration: advId, media, impressions and
        // title stay unset too.
        assertUntouched(fill(vast("abc", MP4)));
        // Duration text is not trimmed before parseOffset, unlike AdTitle, so the padding alone
        // fails the fill.
        assertUntouched(fill(vast(" 00:00:15 ", MP4)));
        assertUntouched(fill(""));
        // a truncated VAST after a good parse yields no document, not the previous one
        String good = vast("00:00:15", MP4);
        // The result is discarded. This parse only leaves the shared instance holding a good tree
        // before the truncated one is parsed.
        VastParser.getInstance().parseString(good);
        // Cut before <MediaFiles>, the XML is malformed, so the ad must stay untouched rather than
        // be filled from the earlier tree.
        assertUntouched(fill(good.substring(0, good.indexOf("<MediaFiles>"))));
        AdInfo ad = new AdInfo();
        ad.setMediaId(vast("00:00:15", MP4));
        assertSame(ad, VastParser.fillAd(null, ad));
        assertUntouched(ad);
    }

    @Test
    public void fillAdPicksMediaFileAndCollectsTrackingOnlyForVideo() {
        String png = "<MediaFile type=\"image/png\">http://m/a.png</MediaFile>";
        String jpeg = "<MediaFile type=\"image/jpeg\">http://m/b.jpg</MediaFile>";
        String mp4Later = "<MediaFile type=\"video/mp4\">http://m/later.mp4</MediaFile>";

        // png comes first, yet the first mp4 wins with advId 2, and the later mp4 is ignored.
        AdInfo video = fill(vast("00:00:15", png + MP4 + jpeg + mp4Later));
        assertEquals(Integer.valueOf(2), video.getAdvId());
        assertArrayEquals(new String[]{"http://m/v.mp4"}, video.getSequenceUrls());

        // Without an mp4 the png is taken, though the jpeg comes before it, and image ads get no
        // tracking URLs.
        AdInfo image = fill(vast("00:00:15", jpeg + png));
        assertEquals(Integer.valueOf(1), image.getAdvId());
        assertArrayEquals(new String[]{"http://m/a.png"}, image.getSequenceUrls());
        assertNull(image.getStartUrls());
        assertNull(image.getCompleteUrls());

        // no jpeg/png/mp4: advId stays null, which must skip tracking instead of throwing
        AdInfo other = fill(vast("00:00:15", "<MediaFile type=\"video/webm\">http://m/c.webm</MediaFile>"));
        assertNull(other.getAdvId());
        assertNull(other.getSequenceUrls());
        assertNull(other.getStartUrls());
        // Only media and tracking depend on the media pick; duration, impressions and title are
        // still filled.
        assertEquals(15, other.getDuration());
        assertArrayEquals(new String[]{"http://i/1", "http://i/2"}, other.getAdList());
        assertEquals("Demo App", other.getAppName());
    }

    @Test
    public void fillAdAppendsAfterExistingCookiesAndAdList() {
        AdInfo ad = new AdInfo();
        ad.setCookies(new String[]{"c1", "c2"});
        ad.setAdList(new String[]{"old"});
        ad.setMediaId(vast("00:00:15", MP4));
        VastParser.fillAd(context, ad);
        // Click trackings and impressions are appended after the preset entries, not written over
        // them.
        assertArrayEquals(new String[]{"c1", "c2", "http://ct/1", "http://ct/2"}, ad.getCookies());
        assertArrayEquals(new String[]{"old", "http://i/1", "http://i/2"}, ad.getAdList());
    }

    @Test
    public void replacePriceFillsNoticeUrls() {
        AdBid bid = new AdBid();
        bid.setWinNoticeUrl("http://win?p=__PRICE__&s=__S__");
        bid.setLossNoticeUrl("http://loss?p=__PRICE__&s=__S__");
        // __S__ receives the raw price text, and __PRICE__ receives ssp followed by an encoded
        // value.
        bid.replacePrice("15");
        assertEquals(15, bid.getBidPrice());
        assertEquals("http://win?p=sspMTUw&s=15", bid.getWinNoticeUrl());
        assertEquals("http://loss?p=sspMTUw&s=15", bid.getLossNoticeUrl());

        // empty, negative or unparsable prices store 0 and encode basePrice * 10 ("80" -> "ODA=")
        for (String price : new String[]{"", "-5", "abc"}) {
            AdBid fallback = new AdBid();
            // The preset bidPrice of 7 shows that a rejected price resets it to 0 rather than
            // keeping the old value.
            fallback.setBidPrice(7);
            fallback.setBasePrice(8);
            fallback.setWinNoticeUrl("http://win?p=__PRICE__&s=__S__");
            fallback.setLossNoticeUrl("http://loss?p=__PRICE__&s=__S__");
            fallback.replacePrice(price);
            assertEquals(price, 0, fallback.getBidPrice());
            // The raw input still goes into __S__ even when it is rejected, so "-5" gives s=-5 and
            // "" leaves s= empty.
            assertEquals("http://win?p=sspODA=&s=" + price, fallback.getWinNoticeUrl());
            assertEquals("http://loss?p=sspODA=&s=" + price, fallback.getLossNoticeUrl());
        }
    }

    @Test
    public void configBuilderValidatesInput() {
        // Both a null and an empty app id must make build throw; any RuntimeException counts.
        for (String appId : new String[]{null, ""}) {
            try {
                new AdConfig.Builder().setAppId(appId).build();
                fail("appId " + appId + " accepted");
            } catch (RuntimeException expected) {
            }
        }
        // One builder is reused for every build below, so each value set earlier carries into
        // later builds.
        AdConfig.Builder builder = new AdConfig.Builder().setAppId("demo");
        // Timeout in the cases shown: -5 gives 0, 5000 gives 3000, and 1500 is kept.
        assertEquals(0, builder.setTimeout(-5).build().getTimeout());
        assertEquals(3000, builder.setTimeout(5000).build().getTimeout());
        assertEquals(1500, builder.setTimeout(1500).build().getTimeout());

        // Neither 0 nor 150 is taken, so maxAge stays null; 1 and 149 are accepted.
        assertNull(builder.setMaxAge(0).setMaxAge(150).build().getMaxAge());
        assertEquals(Integer.valueOf(1), builder.setMaxAge(1).build().getMaxAge());
        // 200 is rejected and leaves the earlier 149 in place.
        assertEquals(Integer.valueOf(149), builder.setMaxAge(149).setMaxAge(200).build().getMaxAge());

        // Orientation 3, an empty user agent and an empty region are rejected and keep landscape,
        // UA/1 and cn. Priority -1 ends as PRIORITY_HIGH and switch state "1" as null.
        AdConfig config = builder.setOrientation(AdConfig.ORIENTATION_LANDSCAPE).setOrientation(3)
                .setPriority(-1).setSwitchState("1").setUserAgent("UA/1").setUserAgent("")
                .setRegion("cn").setRegion("").build();
        assertEquals(AdConfig.ORIENTATION_LANDSCAPE, config.getOrientation());
        assertEquals(AdConfig.PRIORITY_HIGH, config.getPriority());
        assertNull(config.getSwitchState());
        assertEquals("UA/1", config.getUserAgent());
        assertEquals("cn", config.getRegion());

        // Priority 9 and switch state "11" are rejected, so the LOW and SWITCH_ON set just before
        // survive.
        config = builder.setPriority(AdConfig.PRIORITY_LOW).setPriority(9)
                .setSwitchState(AdConfig.SWITCH_ON).setSwitchState("11").build();
        assertEquals(AdConfig.PRIORITY_LOW, config.getPriority());
        assertEquals(AdConfig.SWITCH_ON, config.getSwitchState());
    }
}
