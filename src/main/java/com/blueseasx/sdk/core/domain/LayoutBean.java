/*
 * A class with no members, so only its type can be used.
 */
package com.blueseasx.sdk.core.domain;

public class LayoutBean {}
