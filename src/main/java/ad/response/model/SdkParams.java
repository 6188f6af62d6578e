/*
 * Gathers app and device details into one mutable object: versions, screen metrics, network,
 * locale, position and identifiers. Each field has a plain getter and setter. No setter validates,
 * converts or rejects input, so whatever is passed, null included, is stored as is. Only
 * sdkVersion, extraInfo and userData have starting values, and the other strings start null and
 * the numbers start at zero.
 */
package ad.response.model;

public class SdkParams {
    /**
     * Defaults to "3.0", so it is non-null unless setSdkVersion(null) is called.
     */
    private String sdkVersion = "3.0";
    private String ipAddress;
    private String oaid;
    private String appBundle;
    private String model;
    /**
     * networkType is a string kept apart from the int connectionType. Setting one does not update
     * the other.
     */
    private String networkType;
    /**
     * Doubles default to 0.0, so an unset position reads the same as a real 0,0. This object alone
     * cannot tell them apart.
     */
    private double latitude;
    private String userAgent;
    /**
     * Int default 0. No range is enforced, so any value passed to the setter is kept, negative
     * ones included.
     */
    private int batteryLevel;
    private int screenHeight;
    private String brand;
    private String country;
    /**
     * densityDpi, screenWidth and screenHeight are stored as given. Nothing here derives one from
     * another.
     */
    private int densityDpi;
    private String osVersion;
    private int screenWidth;
    /**
     * Starts as an empty string rather than null, as userData does. The other string fields start
     * null.
     */
    private String extraInfo = "";
    private String language;
    private String userData = "";
    private double longitude;
    private int orientation;
    private String manufacturer;
    /**
     * deviceId, imei, androidId and oaid are separate fields. Nothing here fills one from another
     * or picks among them.
     */
    private String deviceId;
    private String imei;
    private String carrier;
    private String timezone;
    private String androidId;
    private int connectionType;

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setAppBundle(String appBundle) {
        this.appBundle = appBundle;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDensityDpi(int densityDpi) {
        this.densityDpi = densityDpi;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getModel() {
        return model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getImei() {
        return imei;
    }

    public String getBrand() {
        return brand;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCarrier() {
        return carrier;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getUserData() {
        return userData;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getAppBundle() {
        return appBundle;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public int getDensityDpi() {
        return densityDpi;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
