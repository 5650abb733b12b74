/*
 * App-wide constants: folder names for logs, files, caches and recordings, the list page size, the
 * root folder name, face-recognition license settings, the file-sharing authority and the HTTP
 * authorization header name.
 */
package com.cydadex.library.configs;

public class APPConfigs {
    /**系统错误日志路径**/
    public static final String SYSTEM_LOG_NAME ="logs";
    /**系统文件路径**/
    public static final String SYSTEM_FILE_NAME ="files";
    /**系统缓存路径**/
    public static final String SYSTEM_CACHE_NAME ="cache";
    /**系统网络缓存路径**/
    public static final String SYSTEM_HTTP_CACHE_NAME = "httpcache";

    /**系统录音根目录**/
    public static final String SYSTEM_RECOTDER_AUDIOS = "recorder_audios";

    public static final int LIST_PAGER_COUNT = 10; //分页加载条数

    public static final String ROOT_DIRECTORY = "WallWebgame";//app根目录

    /**人脸识别相关变量*/
    public static String licenseFileName = "idl-license.face-android";
    /**
     * These face fields are not final, so any code may reassign them at runtime and later readers
     * see the new value.
     */
    public static String licenseID = "YOUR_FACE_LICENSE_ID";
    public static String FACE_LOGIN_IMAGE_NAME = "login_face.jpg";

    public static final String APP_FILE_AUTHORITIES_NAME = "com.elrarix.image.eldaren.TTFileProvider";//7.0以及其他版本文件共享需要添加的配置

    public static final String HTTP_AUTHORIZATION_KEY = "Authorization";
}
