/*
 * Fills ARouter's route table for group "app": each entry maps a path string to a RouteMeta naming
 * the activity to start. The map key is the path as callers write it, while the path stored inside
 * RouteMeta is its lowercase form. ARouter$$Root$$app registers this class under "app", which must
 * equal the group argument of every entry here. All twenty-three entries are activity routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import club.miviria.app.MainActivity;
import club.miviria.app.business.book.MagazineActivity;
import club.miviria.app.business.book.fixed.FixedBookReadActivity;
import club.miviria.app.business.pdf.activities.PdfReadBookActivity;
import club.miviria.app.business.book.reflow.ReflowBookReadActivity;
import club.miviria.app.business.login2.welcome.WelcomeLoginActivity;
import club.miviria.app.business.login2.login.LoginActivity;
import club.miviria.app.business.login2.verification.VerificationCodeActivity;
import club.miviria.app.business.login2.forgotpassword.ForgotPasswordActivity;
import club.miviria.app.business.login2.newpassword.CreateNewPasswordActivity;
import club.miviria.app.business.home2.hometop.HomeTop2Activity;
import club.miviria.app.business.home2.hometop.HomeTop3Activity;
import club.miviria.app.business.home2.homenest.HomeLatestActivity;
import club.miviria.app.business.home2.homemore.HomeMore2Activity;
import club.miviria.app.business.home2.homemore.HomeMore3Activity;
import club.miviria.app.business.book.BookDetailActivity;
import club.miviria.app.business.message.list.MessageActivity;
import club.miviria.app.business.message.detail.MessageDetailActivity;
import club.miviria.app.business.home.HomeMoreActivity;
import club.miviria.app.business.home.HomeNestActivity;
import club.miviria.app.business.home.HomeTopActivity;
import club.miviria.app.business.book.ReadActivity;
import club.miviria.app.business.cache.CacheManagementActivity;

/**
 * The @Route screens of group "app", as ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    /**
     * Puts one entry per route into atlas; if a path were put twice, Map.put would keep only the
     * later RouteMeta.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // RouteMeta.build takes the route type, the destination class, the path, the group and a
        // parameter-type map, null here, followed by two ints that are the same on every entry in
        // this method.
        atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
        atlas.put("/app/WelcomeLoginActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeLoginActivity.class, "/app/welcomeloginactivity", "app", null, -1, -2147483648));
        atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", null, -1, -2147483648));
        atlas.put("/app/VerificationCodeActivity", RouteMeta.build(RouteType.ACTIVITY, VerificationCodeActivity.class, "/app/verificationcodeactivity", "app", null, -1, -2147483648));
        atlas.put("/app/ForgotPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgotPasswordActivity.class, "/app/forgotpasswordactivity", "app", null, -1, -2147483648));
        atlas.put("/app/CreateNewPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, CreateNewPasswordActivity.class, "/app/createnewpasswordactivity", "app", null, -1, -2147483648));
        atlas.put("/app/HomeTop2Activity", RouteMeta.build(RouteType.ACTIVITY, HomeTop2Activity.class, "/app/hometop2activity", "app", null, -1, -2147483648));
        atlas.put("/app/HomeTop3Activity", RouteMeta.build(RouteType.ACTIVITY, HomeTop3Activity.class, "/app/hometop3activity", "app", null, -1, -2147483648));
        atlas.put("/app/HomeLatestActivity", RouteMeta.build(RouteType.ACTIVITY, HomeLatestActivity.class, "/app/homelatestactivity", "app", null, -1, -2147483648));
        atlas.put("/app/HomeMore2Activity", RouteMeta.build(RouteType.ACTIVITY, HomeMore2Activity.class, "/app/homemore2activity", "app", null, -1, -2147483648));
        atlas.put("/app/HomeMore3Activity", RouteMeta.build(RouteType.ACTIVITY, HomeMore3Activity.class, "/app/homemore3activity", "app", null, -1, -2147483648));
        atlas.put("/app/BookDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BookDetailActivity.class, "/app/bookdetailactivity", "app", null, -1, -2147483648));
        atlas.put("/app/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/app/messageactivity", "app", null, -1, -2147483648));
        atlas.put("/app/MessageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/app/messagedetailactivity", "app", null, -1, -2147483648));
        atlas.put("/app/HomeMoreActivity", RouteMeta.build(RouteType.ACTIVITY, HomeMoreActivity.class, "/app/homemoreactivity", "app", null, -1, -2147483648));
        atlas.put("/app/HomeNestActivity", RouteMeta.build(RouteType.ACTIVITY, HomeNestActivity.class, "/app/homenestactivity", "app", null, -1, -2147483648));
        atlas.put("/app/HomeTopActivity", RouteMeta.build(RouteType.ACTIVITY, HomeTopActivity.class, "/app/hometopactivity", "app", null, -1, -2147483648));
        // /app/ReadActivity starts ReadActivity, a different screen from the one registered under
        // /app/ReadBookActivity below.
        atlas.put("/app/ReadActivity", RouteMeta.build(RouteType.ACTIVITY, ReadActivity.class, "/app/readactivity", "app", null, -1, -2147483648));
        atlas.put("/app/CacheManagementActivity", RouteMeta.build(RouteType.ACTIVITY, CacheManagementActivity.class, "/app/cachemanagementactivity", "app", null, -1, -2147483648));
        // This key does not follow its class name: navigating to /app/ReadBookActivity starts
        // ReflowBookReadActivity, and no path in this table is named after that class.
        atlas.put("/app/ReadBookActivity", RouteMeta.build(RouteType.ACTIVITY, ReflowBookReadActivity.class, "/app/readbookactivity", "app", null, -1, -2147483648));
        atlas.put("/app/MagazineActivity", RouteMeta.build(RouteType.ACTIVITY, MagazineActivity.class, "/app/magazineactivity", "app", null, -1, -2147483648));
        atlas.put("/app/FixedBookReadActivity", RouteMeta.build(RouteType.ACTIVITY, FixedBookReadActivity.class, "/app/fixedbookreadactivity", "app", null, -1, -2147483648));
        // The map compares String keys exactly, so callers must use each path with the same case
        // as written here, for example /app/PdfReadBookActivity and not /app/pdfreadbookactivity.
        atlas.put("/app/PdfReadBookActivity", RouteMeta.build(RouteType.ACTIVITY, PdfReadBookActivity.class, "/app/pdfreadbookactivity", "app", null, -1, -2147483648));
    }
}
