/*
 * Holds ad request settings made through a fluent Builder: callers chain setters, then build()
 * checks that an app id is present and the private constructor copies every builder field into a
 * new AdConfig through the builder's static accessors. Builder setters for enumerated or bounded
 * values (orientation, priority, timeout, age, switch state, user agent, region) filter their
 * input, silently ignoring or clamping anything outside the accepted set. After building, some
 * fields can still be changed through instance setters, most of which skip those checks. Privacy
 * decisions go to a PrivacyInfo subclass whose defaults allow every permission and supply no
 * identifiers.
 */
package ads.config;

import android.app.Activity;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.UUID;

import ads.sdk.core.view.custom.AdAdapter;
import ads.sdk.core.view.custom.AdBanner;

public class AdConfig {

    /**
     * Accepted orientation values; both setOrientation methods keep the previous value when given
     * anything else, e.g. 3 leaves the default ORIENTATION_AUTO in place.
     */
    public static final int ORIENTATION_AUTO = 0;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;

    /**
     * Accepted priority values for Builder.setPriority; any other int, such as 5, is dropped and
     * PRIORITY_HIGH remains.
     */
    public static final int PRIORITY_LOW = 0;
    public static final int PRIORITY_MEDIUM = 1;
    public static final int PRIORITY_HIGH = 2;

    public static final int SCOPE_NONE = 0;
    public static final int SCOPE_SINGLE = 1;
    public static final int SCOPE_ALL = 2;

    /**
     * The only strings Builder.setSwitchState stores; they are matched with equals, so a different
     * String object with the same characters is accepted, while null or a value like "11" is
     * ignored and the state stays null.
     */
    public static final String SWITCH_UNSET = "-1";
    public static final String SWITCH_OFF = "01";
    public static final String SWITCH_ON = "10";

    /**
     * Created once when the class is initialized and shared by every AdConfig in the process, so
     * all configs built in one run report the same id.
     */
    private static String sessionId = UUID.randomUUID().toString();
    /**
     * Also captured once at class initialization, not per instance or per build() call, as
     * wall-clock milliseconds.
     */
    private static long startTime = System.currentTimeMillis();

    /**
     * Initializers on these instance fields never take effect, because the private constructor is
     * the only one and it overwrites every field from the Builder, whose defaults are the ones
     * that apply.
     */
    private String appId;//应用id
    private boolean autoRefresh = true;//是否自动刷新广告
    private boolean testMode;//是否测试模式
    /**
     * Replaced by the builder's value, which Builder.setTimeout keeps within 0 to 3000.
     */
    private int timeout = 1000;//请求超时时间
    private boolean smartFill;
    private boolean forced = false;//已废除
    private String sessionTag;
    private String userAgent;
    private String switchState;
    private String channel;
    private int orientation = ORIENTATION_AUTO;
    /**
     * Null unless Builder.setPrivacy was called; otherwise a caller-supplied PrivacyInfo subclass.
     */
    private PrivacyInfo privacy;
    private boolean enabled = true;
    private boolean personalized = true;
    private boolean restricted = true;
    private boolean locationEnabled = true;
    private boolean allowSkip = true;
    private boolean cacheEnabled;
    private int priority = PRIORITY_HIGH;
    /**
     * Four entries in left, top, right, bottom order; null until a setBounds call, and it may be
     * the very array the Builder filled.
     */
    private int bounds[];
    private boolean verbose = true;//是否开启详细日志
    private String hint;//提示说明
    private String token;//令牌
    private String secret;//密钥
    private String salt;//盐value
    private String extra;
    private String[] keywords;
    private boolean muted;
    private String region;
    /**
     * Boxed so that null can mean never set; the builder fills them only through setVersion or an
     * accepted setMaxAge.
     */
    private Integer version;
    private Integer maxAge;
    /**
     * Class objects handed over from the builder; each is null unless the matching builder setter
     * was called.
     */
    private Class<? extends Activity> activityClass;
    private Class<? extends AdAdapter> adapterClass;
    private Class<? extends AdBanner> bannerClass;

    public boolean getMuted() {
        return muted;
    }

    public void setAllowSkip(boolean allowSkip) {
        this.allowSkip = allowSkip;
    }

    public boolean getAllowSkip() {
        return allowSkip;
    }

    public String getSessionTag() {
        return this.sessionTag;
    }

    public void setSessionTag(String tag) {
        this.sessionTag = tag;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Keeps the varargs array itself with no null check, unlike Builder.setKeywords, which ignores
     * null.
     */
    public void setKeywords(String... keywords) {
        this.keywords = keywords;
    }

    public String[] getKeywords() {
        return keywords;
    }

    /**
     * Null unless Builder.setMaxAge was given a value from 1 to 149.
     */
    public Integer getMaxAge() {
        return maxAge;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * One of the three SWITCH_ strings, or null when the builder never accepted one.
     */
    public String getSwitchState() {
        return switchState;
    }

    public String getChannel() {
        return channel;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Allocates the array only on first use and then rewrites it in place, so an array obtained
     * earlier from getBounds sees the new values.
     */
    public void setBounds(int left, int top, int right, int bottom) {
        if (bounds == null)
            bounds = new int[4];
        bounds[0] = left;
        bounds[1] = top;
        bounds[2] = right;
        bounds[3] = bottom;
    }

    /**
     * Returns the internal array, not a copy; null until bounds were set on the builder or here.
     */
    public int[] getBounds() {
        return bounds;
    }

    public Integer getVersion() {
        return version;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public Class<? extends AdBanner> getBannerClass() {
        return bannerClass;
    }

    public String getAppId() {
        return appId;
    }

    public Class<? extends AdAdapter> getAdapterClass() {
        return adapterClass;
    }

    public PrivacyInfo getPrivacy() {
        return privacy;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Same filter as the builder: values outside 0 to 2 are ignored without error.
     */
    public void setOrientation(int orientation) {
        if (ORIENTATION_AUTO == orientation || ORIENTATION_PORTRAIT == orientation || ORIENTATION_LANDSCAPE == orientation) {
            this.orientation = orientation;
        }
    }

    public boolean getCacheEnabled() {
        return cacheEnabled;
    }

    public boolean getPersonalized() {
        return personalized;
    }

    public boolean getLocationEnabled() {
        return locationEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getForced() {
        return forced;
    }

    public void setForced(Boolean forced) {
        this.forced = forced;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getHint() {
        return hint;
    }

    public String getExtra() {
        return extra;
    }

    public boolean getSmartFill() {
        return smartFill;
    }

    public boolean getRestricted() {
        return restricted;
    }

    public boolean getTestMode() {
        return testMode;
    }

    public int getPriority() {
        return priority;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Writes the same field as setRegion and, like it, does no emptiness check, unlike
     * Builder.setRegion.
     */
    public void setRegionValue(String region) {
        this.region = region;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


    /**
     * Static class-load timestamp, identical for every instance.
     */
    public static long getStartTime() {
        return startTime;
    }

    public boolean getVerbose() {
        return verbose;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public boolean getAutoRefresh() {
        return autoRefresh;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Reached only from build(), after appId has been checked; fields are copied one by one, so a
     * field added to the Builder also needs a line here or the built config keeps its own
     * initializer value.
     */
    private AdConfig(Builder builder) {
        this.appId = Builder.getAppId(builder);
        this.testMode = Builder.getTestMode(builder);
        this.smartFill = Builder.getSmartFill(builder);
        this.cacheEnabled = Builder.getCacheEnabled(builder);
        this.personalized = Builder.getPersonalized(builder);
        this.restricted = Builder.getRestricted(builder);
        this.locationEnabled = Builder.getLocationEnabled(builder);
        this.orientation = Builder.getOrientation(builder);
        this.priority = Builder.getPriority(builder);
        this.timeout = Builder.getTimeout(builder);
        this.channel = Builder.getChannel(builder);
        this.version = Builder.getVersion(builder);
        this.maxAge = Builder.getMaxAge(builder);
        this.switchState = Builder.getSwitchState(builder);
        this.region = Builder.getRegion(builder);
        this.privacy = Builder.getPrivacy(builder);
        this.adapterClass = Builder.getAdapterClass(builder);
        this.bannerClass = Builder.getBannerClass(builder);
        this.activityClass = Builder.getActivityClass(builder);
        this.userAgent = Builder.getUserAgent(builder);
        // Takes the builder's array by reference, so the config and the builder share one bounds
        // array.
        this.bounds = Builder.getBounds(builder);
        this.verbose = Builder.getVerbose(builder);
        this.sessionTag = Builder.getSessionTag(builder);
        this.forced = Builder.getForced(builder);
        this.token = Builder.getToken(builder);
        this.secret = Builder.getSecret(builder);
        this.salt = Builder.getSalt(builder);
        this.allowSkip = Builder.getAllowSkip(builder);
        this.extra = Builder.getExtra(builder);
        // Keywords are likewise carried over as the same array reference.
        this.keywords = Builder.getKeywords(builder);
        this.autoRefresh = Builder.getAutoRefresh(builder);
        this.muted = Builder.getMuted(builder);
        this.hint = Builder.getHint(builder);
        this.enabled = Builder.getEnabled(builder);
    }

    /**
     * Each setter returns this so calls can be chained, and one instance can be built more than
     * once, each build() yielding a separate AdConfig.
     */
    public static class Builder {

        /**
         * These are what a built config gets for any setter not called: enabled, personalized,
         * restricted, locationEnabled, verbose, allowSkip and autoRefresh on, priority high,
         * orientation auto, timeout 1000.
         */
        private boolean enabled = true;
        private int priority = PRIORITY_HIGH;
        private int orientation = ORIENTATION_AUTO;
        private int timeout = 1000;
        private boolean smartFill = false;
        private boolean cacheEnabled = false;
        private boolean testMode = false;
        private String channel;
        /**
         * Stay null unless set, and the config passes that null on as unset.
         */
        private Integer version;
        private Integer maxAge;
        private String switchState;
        private PrivacyInfo privacy;
        private boolean personalized = true;
        private boolean restricted = true;
        private boolean locationEnabled = true;
        private boolean verbose = true;//是否开启详细日志
        private boolean allowSkip = true;//能否跳过
        private boolean autoRefresh = true;//是否自动刷新广告
        private boolean muted;
        private boolean forced;
        private String hint;//提示说明
        private String token;//令牌
        private String secret;//密钥
        private String salt;//盐value
        private String sessionTag;
        private String extra;
        private String[] keywords;
        private String userAgent;
        private String region;
        /**
         * Null until setBounds; build() hands this exact array on rather than copying it.
         */
        private int bounds[];
        private String appId;
        private Class<? extends Activity> activityClass;
        private Class<? extends AdAdapter> adapterClass;
        private Class<? extends AdBanner> bannerClass;

        public Builder() {

        }

        public Builder setAppId(@NonNull String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so a builder whose setAppId was never called
         * also throws here; every other field is optional.
         */
        public AdConfig build() {
            if (TextUtils.isEmpty(appId))
                throw new RuntimeException("appId错误");
            return new AdConfig(this);
        }

        public Builder setPrivacy(@NonNull PrivacyInfo info) {
            this.privacy = info;
            return this;
        }

        /**
         * Unknown values are dropped silently and the chain continues; e.g. setOrientation(7)
         * leaves ORIENTATION_AUTO.
         */
        public Builder setOrientation(int orientation) {
            if (ORIENTATION_AUTO == orientation || ORIENTATION_PORTRAIT == orientation || ORIENTATION_LANDSCAPE == orientation) {
                this.orientation = orientation;
            }
            return this;
        }

        public Builder setRestricted(boolean restricted) {
            this.restricted = restricted;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setPersonalized(boolean personalized) {
            this.personalized = personalized;
            return this;
        }

        public Builder setLocationEnabled(boolean locationEnabled) {
            this.locationEnabled = locationEnabled;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Still honoured: the constructor copies this value into the config like any other field.
         */
        @Deprecated
        public Builder setForced(Boolean forced) {
            this.forced = forced;
            return this;
        }

        public Builder setSmartFill(boolean smartFill) {
            this.smartFill = smartFill;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        /**
         * Accepts only 0, 1 or 2; the order of the comparisons does not matter since at most one
         * can match.
         */
        public Builder setPriority(int priority) {
            if (PRIORITY_HIGH == priority || PRIORITY_LOW == priority || PRIORITY_MEDIUM == priority) {
                this.priority = priority;
            }
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public Builder setAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setAllowSkip(boolean allowSkip) {
            this.allowSkip = allowSkip;
            return this;
        }

        public Builder setSessionTag(String sessionTag) {
            this.sessionTag = sessionTag;
            return this;
        }

        /**
         * Clamps into the range 0 to 3000 instead of rejecting: setTimeout(-20) stores 0,
         * setTimeout(5000) stores 3000, setTimeout(1500) stores 1500.
         */
        public Builder setTimeout(int timeout) {
            if (timeout < 0) {
                timeout = 0;
            } else if (3000 < timeout) {
                timeout = 3000;
            }
            this.timeout = timeout;
            return this;
        }

        /**
         * A null array is ignored so an earlier keyword list survives, while a call with no
         * arguments stores a zero-length array.
         */
        public Builder setKeywords(@NonNull String... keywords) {
            if (null != keywords)
                this.keywords = keywords;
            return this;
        }

        /**
         * Only 1 through 149 are stored; setMaxAge(0) or setMaxAge(150) leaves maxAge as it was,
         * null by default.
         */
        public Builder setMaxAge(int maxAge) {
            if (maxAge > 0 && 150 > maxAge)
                this.maxAge = maxAge;
            return this;
        }

        public Builder setSalt(String salt) {
            this.salt = salt;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        /**
         * Null or empty strings are skipped, keeping any earlier user agent.
         */
        public Builder setUserAgent(@NonNull String userAgent) {
            if (!TextUtils.isEmpty(userAgent))
                this.userAgent = userAgent;
            return this;
        }

        /**
         * Calling equals on the constants means a null argument just fails all three tests instead
         * of throwing.
         */
        public Builder setSwitchState(@NonNull String switchState) {
            if (AdConfig.SWITCH_UNSET.equals(switchState) || AdConfig.SWITCH_OFF.equals(switchState) || AdConfig.SWITCH_ON.equals(switchState)) {
                this.switchState = switchState;
            }
            return this;
        }

        public Builder setChannel(@NonNull String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Like setUserAgent, null or "" keeps the current region.
         */
        public Builder setRegion(@NonNull String region) {
            if (!TextUtils.isEmpty(region))
                this.region = region;
            return this;
        }

        /**
         * Reuses the array after the first call, so calling this again after build() also rewrites
         * the bounds of configs already built from this builder.
         */
        public Builder setBounds(int left, int top, int right, int bottom) {
            if (bounds == null)
                bounds = new int[4];
            bounds[0] = left;
            bounds[1] = top;
            bounds[2] = right;
            bounds[3] = bottom;
            return this;
        }

        /**
         * Autoboxed into the Integer field; any int is accepted, including zero and negatives.
         */
        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setActivityClass(@NonNull Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public Builder setBannerClass(@NonNull Class<? extends AdBanner> bannerClass) {
            this.bannerClass = bannerClass;
            return this;
        }

        public Builder setAdapterClass(@NonNull Class<? extends AdAdapter> adapterClass) {
            this.adapterClass = adapterClass;
            return this;
        }

        /**
         * Static accessors that take the builder as an argument; the outer constructor reads every
         * field through them, and being public they let any caller read a builder's state.
         */
        public static String getAppId(Builder builder) {
            return builder.appId;
        }

        public static boolean getTestMode(Builder builder) {
            return builder.testMode;
        }

        public static String getChannel(Builder builder) {
            return builder.channel;
        }

        public static Integer getVersion(Builder builder) {
            return builder.version;
        }

        public static Integer getMaxAge(Builder builder) {
            return builder.maxAge;
        }

        public static String getSwitchState(Builder builder) {
            return builder.switchState;
        }

        public static String getRegion(Builder builder) {
            return builder.region;
        }

        public static PrivacyInfo getPrivacy(Builder builder) {
            return builder.privacy;
        }

        /**
         * These three return a raw Class, which the constructor assigns to the bounded fields
         * through an unchecked conversion.
         */
        public static Class getAdapterClass(Builder builder) {
            return builder.adapterClass;
        }

        public static Class getBannerClass(Builder builder) {
            return builder.bannerClass;
        }

        public static Class getActivityClass(Builder builder) {
            return builder.activityClass;
        }

        public static String getUserAgent(Builder builder) {
            return builder.userAgent;
        }

        public static boolean getSmartFill(Builder builder) {
            return builder.smartFill;
        }

        public static int[] getBounds(Builder builder) {
            return builder.bounds;
        }

        public static int getOrientation(Builder builder) {
            return builder.orientation;
        }

        public static boolean getVerbose(Builder builder) {
            return builder.verbose;
        }

        public static int getTimeout(Builder builder) {
            return builder.timeout;
        }

        public static String getSessionTag(Builder builder) {
            return builder.sessionTag;
        }

        public static boolean getForced(Builder builder) {
            return builder.forced;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }

        public static boolean getPersonalized(Builder builder) {
            return builder.personalized;
        }

        public static String getSecret(Builder builder) {
            return builder.secret;
        }

        public static String getSalt(Builder builder) {
            return builder.salt;
        }

        public static boolean getRestricted(Builder builder) {
            return builder.restricted;
        }

        public static boolean getAllowSkip(Builder builder) {
            return builder.allowSkip;
        }

        public static String getExtra(Builder builder) {
            return builder.extra;
        }

        public static String[] getKeywords(Builder builder) {
            return builder.keywords;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public static boolean getCacheEnabled(Builder builder) {
            return builder.cacheEnabled;
        }

        public static boolean getLocationEnabled(Builder builder) {
            return builder.locationEnabled;
        }

        public static boolean getAutoRefresh(Builder builder) {
            return builder.autoRefresh;
        }

        public static boolean getMuted(Builder builder) {
            return builder.muted;
        }

        public static String getHint(Builder builder) {
            return builder.hint;
        }

        public static boolean getEnabled(Builder builder) {
            return builder.enabled;
        }

    }

    /**
     * Abstract yet without abstract methods, so callers subclass it and override only what they
     * need; the defaults pass every allow check, report tracking as Flags.DISABLED and return null
     * from every identifier getter.
     */
    public abstract static class PrivacyInfo {

        public boolean allowImei() {
            return true;
        }

        public boolean allowAndroidId() {
            return true;
        }

        public boolean allowMacAddress() {
            return true;
        }

        public boolean allowWifiScan() {
            return true;
        }

        public boolean allowLocationAccess() {
            return true;
        }

        public boolean allowStorageAccess() {
            return true;
        }

        /**
         * Returns one of the Flags ints; the default is DISABLED, which is 0.
         */
        public int getTrackingMode() {
            return Flags.DISABLED;
        }

        public boolean allowNetworkAccess() {
            return true;
        }


        /**
         * Null from these getters means the subclass supplies no value, so code reading them has
         * to handle null.
         */
        public String getImei() {
            return null;
        }

        public String getAndroidId() {
            return null;
        }

        public String[] getPackageNames() {
            return null;
        }

        public List<String> getInstalledAppList() {
            return null;
        }

        public Location getLocation() {
            return null;
        }

        public String getOaid() {
            return null;
        }

        public String getSerialNumber() {
            return null;
        }

        /**
         * The remaining permission checks also default to true, so a subclass must override each
         * one it wants to deny.
         */
        public boolean allowAppList() {
            return true;
        }

        public boolean allowSensorData() {
            return true;
        }

        public boolean allowAudioRecord() {
            return true;
        }

        public boolean allowBluetoothScan() {
            return true;
        }

        public boolean allowBackgroundAccess() {
            return true;
        }

    }
}
