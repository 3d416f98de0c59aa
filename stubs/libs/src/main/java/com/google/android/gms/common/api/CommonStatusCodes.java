/* Stand-in for Play Services' CommonStatusCodes (see GoogleSignIn): the code the app reads. */
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int NETWORK_ERROR = 7;
}
