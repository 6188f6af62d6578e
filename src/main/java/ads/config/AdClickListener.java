/*
 * Single-method callback contract; an implementer receives a no-argument notification and returns
 * nothing.
 */
package ads.config;

public interface AdClickListener {
    void onAdClicked();
}
