package com.cydadex.library.account;

/**
 * The logged-in user, stored by UserManage as Gson JSON; the field names are the JSON keys.
 */
public class UserInfo {

    /**
     * No setters: Gson fills these fields by reflection.
     */
    private String userGuid;
    private String authUserGuid;

    public String getUserGuid() {
        return userGuid;
    }

    public String getAuthUserGuid() {
        return authUserGuid;
    }
}
