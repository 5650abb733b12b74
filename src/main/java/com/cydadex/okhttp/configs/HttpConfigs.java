package com.cydadex.okhttp.configs;

public class HttpConfigs {

  /**
   * 默认不缓存
   */
  public static final boolean CACHE_DEFAULT = false;

  /**--表头文件头名称--news值**/
  public static final String HTTP_API_HEADER_INFO1 = "News";
  /**表头文件头名称**/
  public static final String HTTP_API_HEADER_INFO2 = "WisdomPartyBuildingService";
  /**
   * The services headers differ only by a trailing suffix; keep the exact strings, since servers
   * match header names literally.
   */
  public static final String HTTP_API_HEADER_INFO3 = "WisdomPartyBuildingServices";
  public static final String HTTP_API_HEADER_INFO4 = "WisdomPartyBuildingServices_new";
  /**应用程序版本**/
  public static final String HTTP_VERSION_CODE = "version";

  /**媒体请求类型**/
  public static final String HTTP_MEDIA_TYPE_JSON = "application/json;charset=UTF-8";
  /**
   * Any media type other than the JSON one makes createRequestBody send a form body instead of
   * JSON.
   */
  public static final String HTTP_MEDIA_TYPE_FORM = "application/form;charset=UTF-8";

  /**http链接时间**/
  public static final int HTTP_CONNECTION_TIME = 30;
  /**http出錯狀態碼**/
  public static final int HTTP_TOKEN_OVERUDE_CODE = 401;

  /**表头文件头名称--Auth**/
  public static final String HTTP_AUTHORIZATION_API_KEY = "ApiToken";
  public static final String HTTP_AUTHORIZATION_KEY = "Authorization";
  /**
   * The trailing space is part of the value so a credential can be appended directly after the
   * scheme.
   */
  public static final String HTTP_AUTHORIZATION_VALUE = "BasicAuth ";

  /**
   * Header name for the user token; values are added through HttpLib's shared header map.
   */
  public static final String HTTP_USER_TOKEN = "x-auth-token";

  /**
   * 重置密码
   */
  public static final String RESET_USER_VERIFICATION_INFO = "action.reset.user.verification.info.xingwen";

  public static final String RESET_USER_API_KEY = "apiKey";
  public static final String RESET_USER_GUID_KEY = "userGuid";
  public static final String RESET_USER_TOKEN_KEY = "token";


  /**
   * System property that names a stand-in server (for instance http://127.0.0.1:8080); it is unset
   * on a device.
   */
  public static final String STAND_IN_SERVER = "standin.server";

  /**
   * The URLs that HttpManage, ImageLoader and CrawlingImg request pass through here. With the
   * stand-in property set, the request goes to that server with the original host and path kept
   * (http://127.0.0.1:8080/host/path?query); unset, the URL is returned unchanged.
   */
  public static String route(String url) {
    String server = System.getProperty(STAND_IN_SERVER);
    if (server == null || server.isEmpty() || url == null || !url.matches("(?i)^https?://.*")) {
      return url;
    }
    return server + "/" + url.substring(url.indexOf("://") + 3);
  }
}
