/*
 * An empty class that declares no fields, constructors or methods.
 */
package ads.sdk.core.view.custom;

public class AdAdapter {}
