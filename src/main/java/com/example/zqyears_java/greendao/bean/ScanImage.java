/*
 * A plain holder for a scanned image: its path and the time it was recorded. It has no greenDAO
 * annotations, so nothing here makes it a table.
 */
package com.example.zqyears_java.greendao.bean;

/**
 * 扫描过的图片记录
 */
public class ScanImage {

    /**
     * A Long, so it may be null when no id has been given.
     */
    private Long _id;
    private String path;//图片路径
    /**
     * A primitive long, so an unset time is 0, not null.
     */
    private long time;//记录时间

    public ScanImage(Long _id, String path, long time) {
        this._id = _id;
        this.path = path;
        this.time = time;
    }

    public ScanImage() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
