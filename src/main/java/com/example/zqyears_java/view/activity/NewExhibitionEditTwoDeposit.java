/*
 * Caches at most one result per (type, subType) pair for the current source image, in static
 * state, so a feature already generated can be shown again without a new request. put overwrites
 * an existing pair in place, keeping its position, and appends new pairs at the end. addPath drops
 * the cache when the source image changes. All public methods lock on the class, and deleteList
 * clears everything when the page closes.
 */
package com.example.zqyears_java.view.activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 新展示页各功能已生成结果的缓存，按 type/subType 各存一条（同一功能再次生成时替换），
 * 同一功能再点时直接显示，不再请求；退出页面时由 deleteList 清空。
 */
public class NewExhibitionEditTwoDeposit {

    /**
     * 原图路径
     */
    private static String path;
    private static final List<Entry> list = new ArrayList<>();

    private NewExhibitionEditTwoDeposit() {
    }

    /**
     * 记录原图并缓存一条视频结果（subType 记为 -1）。原图与当前记录的不同时先清空旧缓存
     */
    public static synchronized void addPath(String path, String resultPath, int type) {
        // The cache is cleared only when a non-null new path differs from a recorded non-null
        // path; a null argument keeps the old entries.
        if (path != null && NewExhibitionEditTwoDeposit.path != null && !path.equals(NewExhibitionEditTwoDeposit.path)) {
            list.clear();
        }
        if (path != null) {
            NewExhibitionEditTwoDeposit.path = path;
        }
        // Video results are keyed under subType -1. A later addPath with the same type replaces
        // the earlier video, and so does addResultPath(type, -1).
        put(resultPath, type, -1);
    }

    /**
     * 缓存一条结果；空路径不存
     */
    public static synchronized void addResultPath(String resultPath, int type, int subType) {
        put(resultPath, type, subType);
    }

    private static void put(String resultPath, int type, int subType) {
        if (resultPath == null || resultPath.length() == 0) {
            return;
        }
        Entry entry = new Entry(resultPath, type, subType);
        // For example, with cache [(3,1), (5,-1)], putting (3,1) again overwrites index 0 and the
        // size stays 2.
        for (int i = 0; i < list.size(); i++) {
            Entry old = list.get(i);
            if (old.type == type && old.subType == subType) {
                list.set(i, entry);
                return;
            }
        }
        list.add(entry);
    }

    /**
     * 该 type/subType 已缓存的结果，没有时返回 null
     */
    public static synchronized String isAddResultPath(int type, int subType) {
        // Because put keeps keys unique, the first match is the only one.
        for (Entry entry : list) {
            if (entry.type == type && entry.subType == subType) {
                return entry.resultPath;
            }
        }
        return null;
    }

    /**
     * 原图路径，未记录时为 null
     */
    public static synchronized String getPath() {
        return path;
    }

    public static synchronized int getListSize() {
        return list.size();
    }

    /**
     * 缓存的只读副本（日志用）
     */
    public static synchronized List<Entry> getList() {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /**
     * 清空缓存和原图
     */
    public static synchronized void deleteList() {
        list.clear();
        path = null;
    }

    /**
     * 一条缓存结果
     */
    public static class Entry {
        private final String resultPath;
        private final int type;
        private final int subType;

        Entry(String resultPath, int type, int subType) {
            this.resultPath = resultPath;
            this.type = type;
            this.subType = subType;
        }

        public String getResultPath() {
            return resultPath;
        }

        public int getType() {
            return type;
        }

        public int getSubType() {
            return subType;
        }

        @Override
        public String toString() {
            // base64 结果太长，日志只留开头
            String shown = resultPath.length() > 100 ? resultPath.substring(0, 100) + "..." : resultPath;
            return "{type=" + type + ", subType=" + subType + ", resultPath=" + shown + "}";
        }
    }
}
