/*
 * Holds one album folder's name, the path of the image used as its cover, and its image count,
 * with plain getters and setters that check nothing, so count may be any int.
 */
package com.example.zqyears_java.view.activity.bean;

/**
 * 相册文件夹：名称、第一张图片路径（作封面）和图片数量。
 */
public class ImgFolderBean {
    private String name;        //文件夹名称
    private String fistImgPath; //第一张图片路径
    private int count;          //图片数量

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFistImgPath() {
        return fistImgPath;
    }

    public void setFistImgPath(String fistImgPath) {
        this.fistImgPath = fistImgPath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
