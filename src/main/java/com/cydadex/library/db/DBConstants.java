/*
 * Column names for the play-position table, used by DBManage.
 */
package com.cydadex.library.db;

interface DBConstants {
    String USER_ID = "userId";
    String CREATE_TIME = "createTime";
    String MEDIA_TYPE = "mediaType";
    String PLAY_POSITION = "playPosition";
    String MEDIA_ID = "mediaId";
}
