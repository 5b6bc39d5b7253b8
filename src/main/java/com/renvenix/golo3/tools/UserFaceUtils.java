/*
 * getFaceThumbnailUrl chooses a base by area, gives null when the base or user id is empty, then
 * joins the path.
 */
package com.renvenix.golo3.tools;

import com.renvenix.golo3.config.ApplicationConfig;

/**
 * Face (avatar) addresses on the file servers: area "1" is the domestic server, any other the
 * overseas one. A thumbnail is &lt;base&gt;/face/&lt;user id&gt;/thumb, with ?ver=&lt;version&gt; when a
 * version is given (it changes when the user sets a new face).
 */
public class UserFaceUtils {

    public static String getFaceThumbnailUrl(String userId, String version, String area) {
        // Any area but "1", null included, takes BASE_FILE_URL_USA.
        String base = "1".equals(area) ? ApplicationConfig.BASE_FILE_URL_SHENGZHEN
                : ApplicationConfig.BASE_FILE_URL_USA;
        if (StringUtils.isEmpty(base) || StringUtils.isEmpty(userId)) {
            return null;
        }
        // One trailing slash is dropped so the join has no double slash: base "b/", user 42 and
        // version 3 give "b/face/42/thumb?ver=3".
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String url = base + "/face/" + userId + "/thumb";
        return StringUtils.isEmpty(version) ? url : url + "?ver=" + version;
    }
}
