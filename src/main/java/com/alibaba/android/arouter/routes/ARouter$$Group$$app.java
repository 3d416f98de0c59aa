package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import club.miviria.app.business.book.reflow.ReflowBookReadActivity;
import club.miviria.app.business.login2.welcome.WelcomeLoginActivity;

/**
 * The @Route screens of group "app", as ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app/WelcomeLoginActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeLoginActivity.class, "/app/welcomeloginactivity", "app", null, -1, -2147483648));
        atlas.put("/app/ReadBookActivity", RouteMeta.build(RouteType.ACTIVITY, ReflowBookReadActivity.class, "/app/readbookactivity", "app", null, -1, -2147483648));
    }
}
