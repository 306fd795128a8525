/*
 * A greenDAO entity for one photo processing record: the source path, up to two result paths, the
 * kind of processing and when it happened. ProcessImageEvent carries the _id of the row holding a
 * result, and subscribers can load the row with it. Paths are stored as text and nothing here
 * checks that the files exist.
 */
package com.example.zqyears_java.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 图片处理记录, 表 USER (UserDao)
 */
@Entity
public class User {
    /**
     * autoincrement with a null _id lets greenDAO assign the key on insert; this is the id carried
     * by ProcessImageEvent.
     */
    @Id(autoincrement = true)
    private Long _id;
    private String path;//原图路径
    private String resultPath;//处理结果路径
    /**
     * Only some kinds of processing fill a second result; otherwise it stays null.
     */
    private String resultPathTwo;//第二张结果路径
    /**
     * Holds the values from Constant.getTypeByCode, such as 13, 23, 29 or 30; 0 is what an unknown
     * code maps to.
     */
    private int type;//处理类型
    private int subType;//处理子类型
    /**
     * A primitive long, so an unset time reads as 0.
     */
    private long time;//记录时间
    /**
     * The pattern has no year, so values from different years cannot be told apart and must be
     * parsed with this exact pattern.
     */
    private String timeStamp;//限时优惠截止时间(MM-dd HH:mm:ss:SSS)

    /**
     * Argument order follows the columns; type and subType are both int, so swapping them is not
     * caught by the compiler.
     */
    public User(Long _id, String path, String resultPath, String resultPathTwo, int type,
            int subType, long time, String timeStamp) {
        this._id = _id;
        this.path = path;
        this.resultPath = resultPath;
        this.resultPathTwo = resultPathTwo;
        this.type = type;
        this.subType = subType;
        this.time = time;
        this.timeStamp = timeStamp;
    }

    public User() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getResultPath() {
        return this.resultPath;
    }

    public void setResultPath(String resultPath) {
        this.resultPath = resultPath;
    }

    public String getResultPathTwo() {
        return this.resultPathTwo;
    }

    public void setResultPathTwo(String resultPathTwo) {
        this.resultPathTwo = resultPathTwo;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return this.subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
