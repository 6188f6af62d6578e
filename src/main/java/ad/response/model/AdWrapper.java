/*
 * Pairs a boxed status code, null until set, with one name/value ExtraItem. ExtraItem is a
 * non-static inner class, so each instance needs an enclosing AdWrapper and is created as
 * wrapper.new ExtraItem().
 */
package ad.response.model;

public class AdWrapper {
    private Integer statusCode;
    private ExtraItem  adInfo;

    public ExtraItem getAdInfo() {
        return adInfo;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setAdInfo(ExtraItem adInfo) {
        this.adInfo = adInfo;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public class ExtraItem {
        private String name;
        private String value;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
