/*
 * Plain data holder for an album item: a path, an update time, one of the four TYPE_ constants,
 * two resource ids and a checked flag.
 */
package com.example.zqyears_java.view.activity.bean;

public class AlbumBean {
    public static final int TYPE_CAMERA=0;
    public static final int TYPE_SHOW=1;  //拼图
    public static final int TYPE_REPAIR = 2;
    public static final int TYPE_COMMON=3;  //拼图完返回然后保存到设备的图片
    public String path;
    public long updateTime;
    public int type;
    public int resSrcId; //资源源id ,根据type，可能是拼图id，美修id
    public int resDstId; //关联表id,比如修复id，如果是拼图就是拼图id
    public boolean isChecked;
}
