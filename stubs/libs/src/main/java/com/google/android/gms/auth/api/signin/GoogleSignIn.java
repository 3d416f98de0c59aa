/*
 * Stand-in for Google Sign-In (play-services-auth), a sign-in service that is not rebuilt here.
 * The sign-in answers with the account that the settings name: system properties
 * stub.google.email and stub.google.idToken, else those in stub-google.properties. A result
 * intent of null means the user cancelled (status 12501).
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.io.InputStream;
import java.util.Properties;

public final class GoogleSignIn {
    static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) return Task.forFailure(new ApiException(new Status(12501, "Sign in cancelled")));
        Properties settings = new Properties();
        try (InputStream in = GoogleSignIn.class.getResourceAsStream("/stub-google.properties")) {
            if (in != null) settings.load(in);
        } catch (java.io.IOException ignored) {
        }
        String email = System.getProperty("stub.google.email", settings.getProperty("email"));
        String idToken = System.getProperty("stub.google.idToken", settings.getProperty("idToken"));
        if (email == null || idToken == null) return Task.forFailure(new ApiException(new Status(12500, "No account")));
        lastAccount = new GoogleSignInAccount(email, idToken);
        return Task.forResult(lastAccount);
    }
}
