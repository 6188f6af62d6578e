/*
 * Runs an ad SDK walk-through from the command line and prints what it produced. main stores the
 * arguments as system properties, runs the nested Demo class through JUnitCore, and exits with 0
 * or 1 depending on whether it passed. Demo reads both properties back, loads the VAST text into
 * an AdInfo, sets up an AdBid and an AdConfig, and prints each getter's value through print.
 */
package ads.example;

import android.content.Context;

import ad.response.model.AdBid;
import ad.response.model.AdInfo;
import ads.config.AdConfig;
import i.g.a.c.vast.VastParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Fills an AdInfo from a VAST file (args[0]), fills a bid's notice URLs with a price (args[1],
 * default "15") and builds an AdConfig. android.util.Xml needs the Android runtime, so the work
 * runs inside Robolectric and the arguments reach it as system properties.
 */
public class AdSdkExample {

    /**
     * args[0] must be given, because an empty array throws before anything runs, while the price
     * is optional. Failures print their stack traces to standard error before the exit.
     */
    public static void main(String[] args) {
        System.setProperty("example.vast", args[0]);
        System.setProperty("example.price", args.length > 1 ? args[1] : "15");
        Result result = JUnitCore.runClasses(Demo.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The name is padded to 14 columns, left-aligned. A String[] prints its elements, and anything
     * else prints its string form, so null prints as null.
     */
    private static void print(String name, Object value) {
        System.out.printf("%-14s %s%n", name, value instanceof String[] ? Arrays.toString((String[]) value) : value);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Demo {

        @Test
        public void run() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            AdInfo ad = new AdInfo();
            // The whole VAST file, decoded as UTF-8, reaches fillAd through mediaId. A missing
            // file throws here, which fails the test, so main exits with 1.
            ad.setMediaId(new String(Files.readAllBytes(Paths.get(System.getProperty("example.vast"))), StandardCharsets.UTF_8));
            VastParser.fillAd(context, ad);
            print("duration", ad.getDuration());
            print("advId", ad.getAdvId());
            print("sequenceUrls", ad.getSequenceUrls());
            print("eventUrls", ad.getEventUrls());
            print("cookies", ad.getCookies());
            print("adList", ad.getAdList());
            print("start", ad.getStartUrls());
            print("firstQuartile", ad.getFirstQuartileUrls());
            print("midpoint", ad.getMidpointUrls());
            print("thirdQuartile", ad.getThirdQuartileUrls());
            print("complete", ad.getCompleteUrls());
            print("appName", ad.getAppName());
            print("appVersion", ad.getAppVersion());

            AdBid bid = new AdBid();
            bid.setBasePrice(8);
            // Both notice URLs carry the __PRICE__ and __S__ markers, so the printed URLs show
            // what replacePrice did to each one after the base price of 8 was set.
            bid.setWinNoticeUrl("https://win.example.com/notice?price=__PRICE__&raw=__S__");
            bid.setLossNoticeUrl("https://loss.example.com/notice?price=__PRICE__&raw=__S__");
            bid.replacePrice(System.getProperty("example.price"));
            print("winNoticeUrl", bid.getWinNoticeUrl());
            print("lossNoticeUrl", bid.getLossNoticeUrl());
            print("bidPrice", bid.getBidPrice());

            // out-of-range timeout is clamped and the empty region is ignored
            AdConfig config = new AdConfig.Builder().setAppId("demo").setTimeout(5000).setMaxAge(30)
                    .setOrientation(AdConfig.ORIENTATION_PORTRAIT).setRegion("").build();
            print("appId", config.getAppId());
            print("timeout", config.getTimeout());
            print("maxAge", config.getMaxAge());
            print("orientation", config.getOrientation());
            print("region", config.getRegion());
        }
    }
}
