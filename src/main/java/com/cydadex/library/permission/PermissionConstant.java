/*
 * Holds the permission groups and Chinese user-facing texts that callers pass to the
 * PermissionApply methods. Each feature has a request message, shown before asking, and usually a
 * refuse message for the settings dialog. Because PermissionApply remembers denials by the first
 * array entry, the order of each array decides which permission that flag tracks.
 */
package com.cydadex.library.permission;

import android.Manifest.permission;

public class PermissionConstant {

    /**
     * Single-entry group, so the remembered-denial flag is keyed on WRITE_EXTERNAL_STORAGE.
     */
    public static final String[] PERMISSION_SDCARD_WRITE = (new String[]{permission.WRITE_EXTERNAL_STORAGE});
    public static final String PERMISSION_SDCARD_QRCODE_MESSAGE = "需要申请存储权限，用于读取图片扫描二维码";
    /**
     * Refuse messages contain a %s slot that has to be filled through String.format before
     * display, otherwise the literal %s is shown.
     */
    public static final String PERMISSION_SDCARD_QRCODE_REFUSE_MESSAGE = "禁止%s的【存储权限】后将会出现无法扫描本地图片二维码的问题，是否前往设置中开启【存储权限】";
    public static final String PERMISSION_SDCARD_VIDEO_MESSAGE = "需要申请文件视频权限，用于读取本机视频进行选择编辑";
    /**
     * READ_MEDIA_VIDEO comes first, so the denial flag for this group is stored under
     * READ_MEDIA_VIDEO.
     */
    public static final String[] PERMISSION_SDCARD_VIDEO = (new String[]{permission.READ_MEDIA_VIDEO, permission.WRITE_EXTERNAL_STORAGE});

    public static final String PERMISSION_SDCARD_AUDIO_MESSAGE = "需要申请音频权限，用于读取本机音频文件进行编辑";
    public static final String[] PERMISSION_SDCARD_AUDIO = (new String[]{permission.READ_MEDIA_AUDIO, permission.WRITE_EXTERNAL_STORAGE});
    public static final String PERMISSION_SDCARD_AUDIO_REFUSE_MESSAGE = "禁止%s的【音频权限】后将会出现无法为视频添加音频的问题，是否前往设置中开启【音频权限】";
    /**
     * Four permissions requested together; with the all-or-nothing check in PermissionApply,
     * refusing any one of them fails the whole request.
     */
    public static final String[] PERMISSION_PHOTO = (new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE, permission.READ_PHONE_STATE, permission.CAMERA});
    public static final String[] PERMISSION_PHONE = (new String[]{permission.READ_PHONE_STATE});


    public static final String PERMISSION_CAMERA_MESSAGE = "需要申请【相机权限】，用于拍照后编辑图片";
    public static final String PERMISSION_CAMERA_REFUSE_MESSAGE = "禁止%s的【相机权限】后将会出现无法拍照编辑图片的问题，是否前往设置中开启【相机权限】";

    /**
     * The camera texts for photo editing and for QR scanning both go with this one-entry group.
     */
    public static final String[] PERMISSION_CAMERA = (new String[]{permission.CAMERA});

    public static final String PERMISSION_SDCARD_DOWNLOAD_WALL_MESSAGE = "需要申请文件存储权限，用于保存下载的壁纸";

    public static final String PERMISSION_SDCARD_DOWNLOAD_WALL_REFUSE_MESSAGE = "禁止%s的【文件存储权限】后将会出现无法下载壁纸到本地的问题，是否前往设置中开启【文件存储权限】";

    public static final String PERMISSION_SDCARD_TASK_REFUSE_MESSAGE = "禁止%s的【文件权限】后将会出现视频无法编辑保存的问题，是否前往设置中开启【文件权限】";

    public static final String PERMISSION_SDCARD_GALLERY_MESSAGE = "需要申请【存储权限】，用于读取相册图片进行编辑";
    public static final String PERMISSION_SDCARD_GALLERY_REFUSE_MESSAGE = "禁止%s的【存储权限】后将会出现无法读取相册图片的问题，是否前往设置中开启【存储权限】";

    public static final String PERMISSION_SDCARD_SCAN_MESSAGE = "需要申请相机权限，用于扫一扫二维码";
    public static final String PERMISSION_SDCARD_SCAN_REFUSE_MESSAGE = "禁止%s的【相机权限】后将会出现无法扫描二维码的问题，是否前往设置中开启【相机权限】";



}
