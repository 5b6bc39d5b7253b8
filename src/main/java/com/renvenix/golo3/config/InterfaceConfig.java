/*
 * String keys under which InterfaceTable stores service URLs and config metadata and
 * InterfaceDao.requetConfigUrl looks them up.
 */
package com.renvenix.golo3.config;

/**
 * Keys of the interface table (InterfaceTable): the config service hands out the URL of each
 * service under its key; IMInterfaceDao adds the area and version of the config it stored.
 */
public class InterfaceConfig {
	/** Upload of an image, a voice or a file. */
	public static final String FILE_UPLOAD = "file.upload";
	/** The area (country id) the config was downloaded for. */
	public static final String CONFIG_AREA = "config.area";
	/** The version of the stored config. */
	public static final String CONFIG_NO = "config.no";
	/** Base URLs of the file servers (ApplicationConfig.BASE_FILE_URL_SHENGZHEN and _USA). */
	public static final String AVATAR_PATH_SHENGZHENG = "avatar.path.domestic";
	public static final String AVATAR_PATH_USA = "avatar.path.overseas";
}
