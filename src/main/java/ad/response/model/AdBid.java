/*
 * Holds one bid from an ad response as plain fields with getters and setters, covering its links,
 * markup, sizes and prices. The only logic is replacePrice. It settles the bid price from a string
 * and writes it into the win and loss notice URLs by replacing the __PRICE__ and __S__
 * placeholders. That method reads basePrice, winNoticeUrl and lossNoticeUrl, so those setters must
 * run before it if the URLs are to be filled. Nothing here copies or validates the values passed
 * in.
 */
package ad.response.model;

import android.text.TextUtils;
import android.util.Base64;

public class AdBid {
    private String ext;
    private String jsonPayload;
    private int timeout;
    private String extraParams;
    private String posId;
    private long cacheTime;
    private int width;
    /**
     * A template that replacePrice rewrites in place. It must be non-null at that point, together
     * with winNoticeUrl, or neither URL is updated.
     */
    private String lossNoticeUrl;
    private String signature;
    private int showRate;
    /**
     * replacePrice replaces this with the filled-in copy. Once the placeholders are gone, later
     * calls leave the text unchanged, though bidPrice still moves.
     */
    private String winNoticeUrl;
    private int duration;
    private String keyword;
    private int bidType;
    /**
     * replacePrice overwrites this with the parsed non-negative price. It becomes 0 when the
     * string is empty, null, negative or not an integer. This is the unscaled value, not the one
     * encoded into the URLs.
     */
    private int bidPrice;
    private String sourceId;
    private String nativeTitle;
    private String cover;
    private String adMarkup;
    private int adRank;
    private String deeplinkUrl;
    /**
     * Used only for the URL encoding when the parsed price is 0. It never changes bidPrice.
     */
    private int basePrice;
    private String trackingParams;
    private String landingUrl;
    /**
     * Starts at -1 rather than 0, so a bid whose order was never set reads as -1.
     */
    private int sortOrder = -1;
    private String mimeFormat;
    private int mediaType;
    private String creativeTag;
    private String videoCover;

    public int getAdRank() {
        return adRank;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getMimeFormat() {
        return mimeFormat;
    }

    public void setJsonPayload(String jsonPayload) {
        this.jsonPayload = jsonPayload;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setBidPrice(int bidPrice) {
        this.bidPrice = bidPrice;
    }

    // Stores the price and fills it (falling back to the base price) into the win/loss notice URLs.
    public void replacePrice(String price) {
        // Stays 0 unless the string parses to a non-negative int.
        int priceInt = 0;
        if (!TextUtils.isEmpty(price)) {
            try {
                // Integer.parseInt rejects decimals such as "1.5", surrounding spaces and values
                // outside int range. The empty catch leaves priceInt at 0 for all of them.
                int parsed = Integer.parseInt(price);
                if (parsed >= 0) {
                    priceInt = parsed;
                }
            } catch (Exception e) {
            }
        }
        // Saved before scaling, so getBidPrice reports the parsed amount, e.g. "12" gives 12 and
        // "-3" gives 0.
        bidPrice = priceInt;
        // The encoded amount is ten times the price, or ten times basePrice when the price ended
        // up 0. Example: "12" gives 120, and "abc" with basePrice 8 gives 80. When basePrice is
        // also 0 the result is 0.
        priceInt = priceInt > 0 ? priceInt * 10 : basePrice * 10;
        String priceStr = priceInt + "";
        // A null price is treated as empty here too, so __S__ is removed.
        if (price == null) price = "";
        try {
            // __S__ receives the raw price argument, not the clamped number. So "-5" is inserted
            // as "-5", even though the encoded price falls back to basePrice. A null notice URL
            // makes replace throw here.
            String winUrl = winNoticeUrl.replace("__PRICE__", "ssp" + Base64.encodeToString(priceStr.getBytes(), Base64.NO_WRAP)).replace("__S__", price);
            // Uses the same encoded value as the win URL. NO_WRAP keeps the Base64 text free of
            // line breaks, and String.replace swaps every occurrence of each placeholder.
            String lossUrl = lossNoticeUrl.replace("__PRICE__", "ssp" + Base64.encodeToString(priceStr.getBytes(), Base64.NO_WRAP)).replace("__S__", price);
            // The setters run only after both strings are built, so if either template is null,
            // neither field changes. bidPrice has already been set by then.
            setWinNoticeUrl(winUrl);
            setLossNoticeUrl(lossUrl);
        } catch (Exception e) {
            // The exception is only printed, and the caller gets no sign that the URLs were left
            // as they were.
            e.printStackTrace();
        }
    }

    public void setNativeTitle(String nativeTitle) {
        this.nativeTitle = nativeTitle;
    }

    public void setCreativeTag(String creativeTag) {
        this.creativeTag = creativeTag;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setLossNoticeUrl(String lossNoticeUrl) {
        this.lossNoticeUrl = lossNoticeUrl;
    }

    public void setShowRate(int showRate) {
        this.showRate = showRate;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setAdMarkup(String adMarkup) {
        this.adMarkup = adMarkup;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setBasePrice(int basePrice) {
        this.basePrice = basePrice;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getJsonPayload() {
        return jsonPayload;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setWinNoticeUrl(String winNoticeUrl) {
        this.winNoticeUrl = winNoticeUrl;
    }

    public void setTrackingParams(String trackingParams) {
        this.trackingParams = trackingParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public void setAdRank(int adRank) {
        this.adRank = adRank;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setMimeFormat(String mimeFormat) {
        this.mimeFormat = mimeFormat;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getBidType() {
        return bidType;
    }

    public int getBidPrice() {
        return bidPrice;
    }

    public String getNativeTitle() {
        return nativeTitle;
    }

    public String getCreativeTag() {
        return creativeTag;
    }

    public String getExt() {
        return ext;
    }

    public String getLossNoticeUrl() {
        return lossNoticeUrl;
    }

    public int getShowRate() {
        return showRate;
    }

    public int getWidth() {
        return width;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getPosId() {
        return posId;
    }

    public String getAdMarkup() {
        return adMarkup;
    }

    public int getDuration() {
        return duration;
    }

    public int getBasePrice() {
        return basePrice;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getSignature() {
        return signature;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getWinNoticeUrl() {
        return winNoticeUrl;
    }

    public String getTrackingParams() {
        return trackingParams;
    }

    public String getExtraParams() {
        return extraParams;
    }
}
