/*
 * Holds the name of the local settings file and the key strings under which login state, the user
 * profile, location time, the chosen city, coordinates and flags are stored and read. Writers and
 * readers must use the same constant, or a stored value will not be found.
 */
package com.telsatra.motunhomeyh.config;

public class SharedConstants {
    //本地配置文件名称
    public static final String sharersinfor = "motunhomeyh";
    //融云Token
    public static final String rongcloudToken = "rongcloudToken";

    //UID
    public static final String UID = "UID";
    //TOKEN
    public static final String TOKEN = "TOKEN";
    public static final String LOGINFLAG = "LOGINFLAG";
    public static final String FIRST_LOGIN = "FIRST_LOGIN";
    /**
     * The key is "id" followed by a space, so only this constant matches it.
     */
    public static final String id = "id ";
    public static final String mobile = "mobile";
    public static final String nikename = "nikename";
    public static final String photo = "photo";

    public static final String createDate = "createDate";
    //定位时间
    public static final String GET_LOCATION_TIME = "get_location_time";

    //城市
    public static final String CITY        = "CITY";
    public static final String SELECT_CITY = "SELECT_CITY";
    public static final String lnglat = "lnglat";
    public static final String XIEYIFLAG = "XIEYIFLAG";
    public static final String DINGXIANGTUISONG = "DINGXIANGTUISONG";
}
