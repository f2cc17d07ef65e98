// Stand-in for Google Mobile Ads' error (not served here).
package com.google.android.gms.ads;

/**
 * Carries no code, message or domain, unlike Google's AdError.
 */
public class AdError {
}
