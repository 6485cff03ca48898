// Stand-in for Google Mobile Ads (an ad service not served here): a request for an ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;
}
