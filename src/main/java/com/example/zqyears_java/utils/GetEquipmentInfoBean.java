/*
 * Keeps two request maps that callers fill separately: the sorted map is what gets signed, the
 * hash map is what gets sent, so a value put into only one reaches only that side.
 */
package com.example.zqyears_java.utils;

import java.util.HashMap;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 请求参数：params 用于计算 sign（按 key 排序），hashMap 是实际发送的内容。
 * Both maps start empty; a value has to be put into each map it should reach.
 */
public class GetEquipmentInfoBean {

    private SortedMap<String, String> params = new TreeMap<>();
    private HashMap<String, String> hashMap = new HashMap<>();

    public SortedMap<String, String> getParams() {
        return params;
    }

    public HashMap<String, String> getHashMap() {
        return hashMap;
    }
}
