/*
 * A class with no members, so only its type name can be used.
 */
package ads.sdk.core.view.custom;

public class AdBanner {}
