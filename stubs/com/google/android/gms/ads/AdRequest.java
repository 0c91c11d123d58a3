// Stand-in for the Google Mobile Ads SDK's AdRequest (no ad service here): an empty request.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code every load reports here: the service has no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
