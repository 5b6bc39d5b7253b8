/*
 * Maps a stored theme number to style, layout and color resource ids, and switches the app between
 * themes. The number lives in preferences under "theme_type". setTheme and the two reload methods
 * write it, and every getter and load method reads it back with a default of 0, the red theme. The
 * load methods call setTheme on a Context, so they must run before that Context inflates its views
 * for the style to apply. The reload methods finish every tracked activity and start the launcher
 * entry again, so all screens are rebuilt from the new stored value.
 */
package com.renvenix.x431pro.common;

import android.content.Context;
import android.content.Intent;

import com.renvenix.framework.common.ActivityPageManager;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;

/**
 * 主题工具类
 */
public class ApplicationTheme {

    /**
     * Theme numbers stored under "theme_type". RedRose and DefaultTheme share the value 0, so a
     * missing preference resolves to the red theme, and a switch can carry only one case label for
     * 0.
     */
    public final static int RedRose = 0; //红色UI，默认
    public final static int BlueJewelry = 1;//蓝色UI
    public final static int BlueViolet = 2; //紫罗兰UI
    public final static int GreenGrassland = 3; //绿色草原UI
    public final static int DefaultTheme = 0; //默认，红色UI

    /**
     * 根据主题类型，返回主题ID
     */
    public static int getThemes(int type) {
        // Starts from the red launch style, so RedRose, DefaultTheme and any unknown number such
        // as 7 all fall through and return it.
        int tmp_type = R.style.LaunchTheme;
        switch (type) {
            case RedRose:
                break;
            case BlueJewelry:
                tmp_type = R.style.LaunchTheme_BlueJewelry;
                break;
            case BlueViolet:
                tmp_type = R.style.LaunchTheme_BlueViolet;
                break;
            case GreenGrassland:
                tmp_type = R.style.LaunchTheme_GreenGrassland;
                break;
            default:
                break;
        }
        return tmp_type;
    }

    /**
     * Same mapping for dialog styles. BlueJewelry shares the BlueViolet dialog style, and unknown
     * numbers keep the red dialog style.
     */
    public static int getDialogThemes(int type) {
        int tmp_type = R.style.LaunchTheme_Dialog;
        switch (type) {
            case RedRose:
                break;
            case BlueJewelry:
                // 蓝色主题沿用紫罗兰对话框样式
                tmp_type = R.style.LaunchTheme_Dialog_BlueViolet;
                break;
            case BlueViolet:
                tmp_type = R.style.LaunchTheme_Dialog_BlueViolet;
                break;
            case GreenGrassland:
                tmp_type = R.style.LaunchTheme_Dialog_GreenGrassland;
                break;
            default:
                break;
        }
        return tmp_type;
    }

    /**
     * Activity-shown-as-dialog variant of the same mapping, with the same sharing between the two
     * blue themes and the same red fallback.
     */
    public static int getActivityDialogThemes(int type) {
        int tmp_type = R.style.LaunchTheme_Activty_Dialog;
        switch (type) {
            case RedRose:
                break;
            case BlueJewelry:
                // 蓝色主题沿用紫罗兰对话框样式
                tmp_type = R.style.LaunchTheme_Activty_Dialog_BlueViolet;
                break;
            case BlueViolet:
                tmp_type = R.style.LaunchTheme_Activty_Dialog_BlueViolet;
                break;
            case GreenGrassland:
                tmp_type = R.style.LaunchTheme_Activty_Dialog_GreenGrassland;
                break;
            default:
                break;
        }
        return tmp_type;
    }

    /**
     * Reads the stored theme itself instead of taking it as an argument. Both blue themes get the
     * blue sliding-menu layout, while red, green and unknown numbers get the default one.
     */
    public static int getSlidingMenuLayout(Context mContext) {
        int layoutId = R.layout.layout_slidingmenu_default;
        int type = PreferencesManager.getInstance(mContext).get(
                "theme_type", 0);
        switch (type) {
            case RedRose:
                layoutId = R.layout.layout_slidingmenu_default;
                break;
            case BlueJewelry:
                layoutId = R.layout.layout_slidingmenu_blue;
                break;
            case BlueViolet:
                layoutId = R.layout.layout_slidingmenu_blue;
                break;
            case GreenGrassland:
                layoutId = R.layout.layout_slidingmenu_default;
                break;
            default:
                break;
        }
        return layoutId;
    }

    /**
     * 加载主题，通常用于让Activity根据主题ID变换整个Activity的样式
     */
    public static void loadTheme(Context mContext) {

        int type = PreferencesManager.getInstance(mContext).get(
                "theme_type", DefaultTheme);
        // Applies the style to this Context only. Other screens that are already running keep
        // their current style.
        mContext.setTheme(getThemes(type));

    }

    public static void loadDialogTheme(Context mContext) {
        int type = PreferencesManager.getInstance(mContext).get(
                "theme_type", DefaultTheme);
        mContext.setTheme(getDialogThemes(type));
    }

    public static void loadActivityDialogTheme(Context mContext) {
        int type = PreferencesManager.getInstance(mContext).get(
                "theme_type", DefaultTheme);
        mContext.setTheme(getActivityDialogThemes(type));
    }

    /**
     * 设置当前的Activity主题ID
     */
    public static void setTheme(Context mContext, int type) {
        // Only stores the number. Screens already shown keep their style until they are recreated
        // or a reload method runs.
        PreferencesManager.getInstance(mContext).put(
                "theme_type", type);
    }

    /**
     * 重新加载当前的Activity主题ID，通常用于变更主题时重新加载当前激活的主题ID
     */
    public static void reloadTheme(Context mContext, int type) {
        PreferencesManager.getInstance(mContext).put(
                "theme_type", type);
        // Every activity is finished before the launch intent starts, so no screen built with the
        // old style stays in the back stack. CLEAR_TOP also closes any activities above an
        // existing launcher instance.
        ActivityPageManager.getInstance().finishAllActivity();
        // The launch intent is resolved through the package manager, so it points at whichever
        // activity the manifest marks as the launcher for this package.
        Intent LaunchIntent = mContext
                .getApplicationContext()
                .getPackageManager()
                .getLaunchIntentForPackage(
                        mContext.getApplicationContext().getPackageName());
        LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(LaunchIntent);
    }

    /**
     * 重新加载当前的Activity 方向
     */
    public static void reloadOrientation(Context mContext, int type) {
        // The orientation value is stored as given; no range check is made here.
        PreferencesManager.getInstance(mContext).put("Orientation", type);
        // A chosen orientation turns screen switching on, which the screens need to follow it.
        PreferencesManager.getInstance(mContext).put("is_screen_switch", true);
        // Restarts the app the same way reloadTheme does, so every screen reads the new
        // orientation when it is created again.
        ActivityPageManager.getInstance().finishAllActivity();
        Intent LaunchIntent = mContext
                .getApplicationContext()
                .getPackageManager()
                .getLaunchIntentForPackage(
                        mContext.getApplicationContext().getPackageName());
        LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(LaunchIntent);
    }


    /**
     * 取得当前所使用的主题类型值
     */
    public static int getApplicationThemeType(Context mContext) {
        // Returns the raw stored number, which may lie outside 0 to 3 if setTheme was given such a
        // value. The resource getters map such values to red.
        int type = PreferencesManager.getInstance(mContext).get(
                "theme_type", DefaultTheme);

        return type;
    }

    public static int getMainThemeColor(Context mContext) {
        // Returns a color resource id, not a resolved color. BlueJewelry, the default and unknown
        // numbers keep red; only violet and green change it.
        int mainBackgroundColor = R.color.red;
        int themeType = PreferencesManager.getInstance(mContext).get(
                "theme_type", ApplicationTheme.DefaultTheme);
        switch (themeType) {
            case BlueJewelry:
                break;
            case BlueViolet:
                mainBackgroundColor = R.color.blue_violet;
                break;
            case GreenGrassland:
                mainBackgroundColor = R.color.glossy_green;
                break;
            case DefaultTheme:
                break;
            default:
                break;
        }
        return mainBackgroundColor;
    }

    public static int getThemeTabsTextColor(Context mContext) {
        // The default is a drawable selector id for red. Violet and green replace it with plain
        // color ids, and BlueJewelry keeps the red selector.
        int tabsTxt = R.drawable.select_tabs_text_red;
        int themeType = PreferencesManager.getInstance(mContext).get(
                "theme_type", ApplicationTheme.DefaultTheme);
        switch (themeType) {
            case BlueJewelry:
                break;
            case BlueViolet:
                tabsTxt = R.color.blue_violet;
                break;
            case GreenGrassland:
                tabsTxt = R.color.glossy_green;
                break;
            case DefaultTheme:
                break;
            default:
                break;
        }
        return tabsTxt;
    }
}
