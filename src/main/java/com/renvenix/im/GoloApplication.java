package com.renvenix.im;

import android.app.Application;
import android.content.Context;
import android.widget.LcResources;

import com.renvenix.framework.common.ActivityPageManager;
import com.renvenix.golo3.afinal.FinalBitmap;
import com.renvenix.golo3.afinal.core.BitmapDisplayConfig;
import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.tools.PropertyObservable;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.tools.Utils;
import com.renvenix.im.manager.UserInfoManager;
import com.renvenix.padII.R;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import message.business.MessageLoginManager;
import message.business.MessageParameters;

/**
 * The program's Application (the manifest names it). Static holder for the application context,
 * the image loader and the display configs. initTools must run first, or the getters return null.
 */
public class GoloApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Text for LcButton and LcEditText comes from an external resource package when one is present.
        LcResources.initResources(getResources());
        initTools(this);
        // The image loader that the lists and the chat share, set up once (as the golo lists ask:
        // two loader threads, a 2 MiB memory cache; the loader keeps the first set-up given).
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).threadPoolSize(2)
                .threadPriority(Thread.NORM_PRIORITY - 1).memoryCache(new LruMemoryCache(2 * 1024 * 1024)).build());
        MessageParameters.getInstance().initParameters();
        ActivityPageManager.getInstance().register(this);
        // Chat goes online whenever a user is logged in: now for a stored login, later on login.
        Singlton.getInstance(UserInfoManager.class).addListener(CHAT_LOGIN, UserInfoManager.LOGIN_SUCCESSFUL);
        Singlton.getInstance(UserInfoManager.class).checkIsLogin();
    }

    private static final PropertyObservable.PropertyListener CHAT_LOGIN = new PropertyObservable.PropertyListener() {
        @Override
        public void onMessageReceive(PropertyObservable sender, int event, Object[] args) {
            new MessageLoginManager().login(context);
        }
    };

    public static Context context;

    /**
     * 应用类型
     */
    public static int APP_VERSION_TYPE = 0;


    /***************************
     * 初始化工具类
     ******************************/
    public static void initTools(Context mContext) {
        // Stored before the config builders run, because they read resources through this static
        // field.
        context = mContext;
        //初始化FinalBitmap
        try {
            // The app id comes from assets/app.properties. Any exception here is caught below and
            // skips the remaining steps, leaving later fields null.
            ApplicationConfig.setAppInfo(mContext, Utils.loadProperty(mContext.getAssets().open("app.properties")));
            initFinalBitmap(mContext);
            initPicBitmapDisplayConfig();
            initHeadBitmapDisplayConfig();

            //设置不同活动的群组
            if ("141".equals(ApplicationConfig.APP_ID)) {
                MessageParameters.GOLO_GROUP = "1242746";
            }else if ("721".equals(ApplicationConfig.APP_ID)) {
                MessageParameters.GOLO_GROUP = "600000";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //FinalBitmap
    private static FinalBitmap finalBitmap;

    private static void initFinalBitmap(Context context) {
        finalBitmap = new FinalBitmap(context);
    }

    public static FinalBitmap getFinalBitmap() {
        return finalBitmap;
    }

    //头像Config
    private static BitmapDisplayConfig bitmapDisplayConfigHead;

    /**
     * Head images use the same drawable while loading and on failure.
     */
    private static void initHeadBitmapDisplayConfig() {
        bitmapDisplayConfigHead = new BitmapDisplayConfig();
        bitmapDisplayConfigHead.setLoadingDrawable(context.getResources().getDrawable(R.drawable.square_default_head));
        bitmapDisplayConfigHead.setLoadfailDrawable(context.getResources().getDrawable(R.drawable.square_default_head));
    }

    //图片Config
    private static BitmapDisplayConfig bitmapDisplayConfigPic;

    private static void initPicBitmapDisplayConfig() {
        bitmapDisplayConfigPic = new BitmapDisplayConfig();
        bitmapDisplayConfigPic.setLoadingDrawable(context.getResources().getDrawable(R.drawable.ic_golo_logo_default));
        bitmapDisplayConfigPic.setLoadfailDrawable(context.getResources().getDrawable(R.drawable.ic_golo_logo_fail));
    }

    //商店头像Config
    private static BitmapDisplayConfig bitmapDisplayConfigShopHead;

    private static BitmapDisplayConfig bitmapDisplayConfigGroupHead;

    public static BitmapDisplayConfig getHeadBitmapDisplayConfig() {
        return bitmapDisplayConfigHead;
    }

    public static BitmapDisplayConfig getPicBitmapDisplayConfig() {
        return bitmapDisplayConfigPic;
    }

    public static BitmapDisplayConfig getShopHeadBitmapDisplayConfig() {
        return bitmapDisplayConfigShopHead;
    }

    public static BitmapDisplayConfig getGroupHeadBitmapDisplayConfig() {
        return bitmapDisplayConfigGroupHead;
    }

}
