/*
 * Keeps one static undo/redo history for a single source image: the source path plus an ordered
 * list of result entries, unique by result path, oldest first. Callers append with addPath or
 * addResultPath. They then step with leftResultPath and rightResultPath, passing the result
 * currently shown as the cursor, so no index is stored here. Every public method locks on the
 * class. deleteList must run when the page closes, because the static state otherwise carries over
 * to the next visit.
 */
package com.example.zqyears_java.view.activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 新展示页的编辑记录（撤销/恢复），一次只记录一张原图的结果，按加入顺序排列。
 * 下标 0 为最早的结果，最后一条为最新的结果；退出页面时由 deleteList 清空。
 */
public class NewExhibitionEditOneDeposit {

    /**
     * 原图路径
     */
    private static String path;
    /**
     * 处理结果记录，resultPath 不重复
     */
    private static final List<Entry> list = new ArrayList<>();

    private NewExhibitionEditOneDeposit() {
    }

    /**
     * 记录原图并加入一条结果。原图与当前记录的不同时（换了一张图）先清空旧记录，
     * 同一张原图则接在后面（例如确认后的视频结果）
     */
    public static synchronized void addPath(String path, String resultPath, int type, int subType) {
        // The history is dropped only when the new and the recorded source paths are both non-null
        // and differ. A null argument, or the first call after deleteList, keeps existing entries
        // and appends to them.
        if (path != null && NewExhibitionEditOneDeposit.path != null && !path.equals(NewExhibitionEditOneDeposit.path)) {
            list.clear();
        }
        if (path != null) {
            NewExhibitionEditOneDeposit.path = path;
        }
        add(resultPath, type, subType);
    }

    /**
     * 在最后加入一条结果；空路径或已记录过的路径不加
     */
    public static synchronized void addResultPath(String resultPath, int type, int subType) {
        add(resultPath, type, subType);
    }

    private static void add(String resultPath, int type, int subType) {
        if (resultPath == null || resultPath.length() == 0) {
            return;
        }
        // 同一结果只记一次，保证下标唯一
        if (indexOf(resultPath) >= 0) {
            return;
        }
        list.add(new Entry(resultPath, type, subType));
    }

    /**
     * 该 type/subType 已有的结果（取最新的一条），没有时返回 null
     */
    public static synchronized String isAddResultPath(int type, int subType) {
        // Scans from the newest end because several entries may share a type/subType pair; only
        // resultPath is kept unique. For example, two results of type 5, subType 1 return the
        // later one.
        for (int i = list.size() - 1; i >= 0; i--) {
            Entry entry = list.get(i);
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

    /**
     * 最新的一张图片结果（跳过 .mp4 视频），用于在其上继续处理；没有时返回 null
     */
    public static synchronized String getOneResultPath() {
        for (int i = list.size() - 1; i >= 0; i--) {
            String resultPath = list.get(i).resultPath;
            // Any path containing ".mp4" anywhere counts as video, so with [a.jpg, b.mp4] this
            // returns a.jpg.
            if (!resultPath.contains(".mp4")) {
                return resultPath;
            }
        }
        return null;
    }

    public static synchronized int getListSize() {
        return list.size();
    }

    /**
     * 最新一条结果，没有时返回 null
     */
    public static synchronized String getLastResultPath() {
        return list.isEmpty() ? null : list.get(list.size() - 1).resultPath;
    }

    /**
     * 最新一条结果的 type，没有时返回 -1
     */
    public static synchronized int getLastResultPathType() {
        return list.isEmpty() ? -1 : list.get(list.size() - 1).type;
    }

    /**
     * 最新一条结果的 subType，没有时返回 -1
     */
    public static synchronized int getLastResultPathSubType() {
        return list.isEmpty() ? -1 : list.get(list.size() - 1).subType;
    }

    /**
     * 恢复下一次：current 的后一条。已是最后一条时原样返回；
     * current 不在记录中时返回最新一条；记录为空时原样返回
     */
    public static synchronized String rightResultPath(String current) {
        if (list.isEmpty()) {
            return current;
        }
        // The cursor is matched by string equality. With [A, B, C], B gives C, C stays C, and an
        // unknown X jumps to C.
        int index = indexOf(current);
        if (index < 0) {
            return list.get(list.size() - 1).resultPath;
        }
        if (index >= list.size() - 1) {
            return current;
        }
        return list.get(index + 1).resultPath;
    }

    /**
     * 恢复上一次：current 的前一条。已是第一条时原样返回；
     * current 不在记录中时返回最新一条；记录为空时原样返回
     */
    public static synchronized String leftResultPath(String current) {
        if (list.isEmpty()) {
            return current;
        }
        // An unknown cursor falls back to the newest entry, not the oldest. With [A, B, C], X
        // gives C, B gives A, and A stays A.
        int index = indexOf(current);
        if (index < 0) {
            return list.get(list.size() - 1).resultPath;
        }
        if (index == 0) {
            return current;
        }
        return list.get(index - 1).resultPath;
    }

    /**
     * 结果在记录中的下标，不在时返回 -1
     */
    public static synchronized int getSubscript(String resultPath) {
        return indexOf(resultPath);
    }

    /**
     * 记录的只读副本（日志用）
     */
    public static synchronized List<Entry> getList() {
        // Copying before wrapping gives a snapshot: later adds or deleteList do not change what
        // the caller holds, and the caller cannot modify the history.
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /**
     * 清空记录和原图
     */
    public static synchronized void deleteList() {
        list.clear();
        path = null;
    }

    /**
     * Linear scan from index 0. Since add rejects duplicates, the first match is the only one.
     * Null returns -1.
     */
    private static int indexOf(String resultPath) {
        if (resultPath == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (resultPath.equals(list.get(i).resultPath)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 一条处理结果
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
            // Only the printed string is cut, so a 5000-character value shows its first 100
            // characters followed by "...".
            return "{type=" + type + ", subType=" + subType + ", resultPath=" + shown + "}";
        }
    }
}
