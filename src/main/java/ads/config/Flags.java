/*
 * Two int constants, ENABLED as 1 and DISABLED as 0; PrivacyInfo.getTrackingMode returns DISABLED
 * by default.
 */
package ads.config;

public class Flags {
    public final static int ENABLED = 1;
    public final static int DISABLED = 0;
}
