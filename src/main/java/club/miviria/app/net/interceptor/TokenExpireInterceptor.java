/*
 * Sends each request, then reads a copy of the response body as JSON. When that JSON reports an
 * expired token, the interceptor makes a synchronous refresh call through the Retrofit service,
 * stores the new token pair in UserSession and retries the original request once with a fresh
 * bearer header. Requests to the refresh endpoint pass through unchanged, so the refresh call
 * never re-enters this logic. A failed refresh whose body carries code 20043 or 10117 clears the
 * stored tokens and routes to the login screen.
 */
package club.miviria.app.net.interceptor;

import app.account.UserSession;

import android.content.Intent;

import club.miviria.app.net.entity.LoginResponse;
import club.miviria.app.net.repo.HttpRepo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.galranix.network.BodyBuilder;
import com.galranix.network.NetResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Call;

import app.ui.ToastHelper;

public class TokenExpireInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request oldrequest = chain.request();
        okhttp3.Response response = chain.proceed(oldrequest);
        // This check comes after proceeding, so a refresh response is returned as it is and can
        // never trigger another refresh.
        if (oldrequest.url().toString().contains("token/refresh")) {
            return response;
        }
        UserSession.INSTANCE.refreshIfStale();
        ResponseBody responseBody = response.body();
        String strResult;
        Gson gson = new Gson();

        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            // Buffers the whole body and reads from a clone of that buffer, so the real response
            // body stays unread and can still be returned.
            source.request(Long.MAX_VALUE);
            strResult = source.getBuffer().clone().readString(StandardCharsets.UTF_8);

            try {
                // A body that is not JSON, or that parses to null, throws inside the try block,
                // and the original response is returned instead.
                NetResponse netResponse = gson.fromJson(strResult, NetResponse.class);
                if (netResponse.getTokenExpire()) {
                    okhttp3.Response newResponse = processAccessTokenExpire(chain);
                    // A null result means the refresh did not succeed, so the original
                    // expired-token response is passed on.
                    if (newResponse != null) {
                        return newResponse;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    private okhttp3.Response processAccessTokenExpire(Chain chain) {
        okhttp3.RequestBody requestBody = new BodyBuilder()
                .put("refreshToken", UserSession.INSTANCE.getRefreshToken())
                .toBody();
        Call<NetResponse<LoginResponse>> call = HttpRepo.INSTANCE.getMainService().refreshToken(requestBody);
        try {
            retrofit2.Response<NetResponse<LoginResponse>> loginResponse = call.execute();
            // Only HTTP 201 together with a success flag in the body counts as a refreshed token.
            if (loginResponse.code() == HttpURLConnection.HTTP_CREATED && loginResponse.body().isSucc()) {
                NetResponse<LoginResponse> response = loginResponse.body();
                if (response != null) {
                    String newToken = response.getData().getAccessToken();
                    UserSession.INSTANCE.saveTokens(newToken, response.getData().getRefreshToken());
                    // Retries the same request once; header() replaces any existing authorization
                    // value rather than adding a second one.
                    return chain.proceed(chain.request()
                            .newBuilder()
                            .header("authorization", "Bearer " +  newToken)
                            .build());
                }
            } else {
                if (loginResponse.body() != null) {
                    if (loginResponse.body().getCode() == 20043) {
                        ToastHelper.INSTANCE.showToastOnUiThread(loginResponse.body().getMessage());
                    }
                    if (loginResponse.body().getCode() == 20043 ||
                            loginResponse.body().getCode() == 10117) {
                        UserSession.INSTANCE.clearTokens();
                        ARouter.getInstance().build("/app/WelcomeLoginActivity")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached on every path that did not retry, including an IOException from the refresh
        // call.
        return null;
    }
}
