/*
 * Column names for the pip_camera table, shared by DBHelper's create statement and DBManage's
 * queries.
 */
package com.eldaren.pipcamera.db;

/**
 * pip_camera 表的列名
 */
interface DBConstants {

	String PIP_ID="pipId";
	String DX="dx";
	String DY="dy";
	String MASK_URL="maskUrl";
	String CREATE_TIME="createTime";
	String SHADE_URL="shadeUrl";
	String ICON_URL="iconUrl";

}
