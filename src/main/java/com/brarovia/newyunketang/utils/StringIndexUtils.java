/*
 * Finds the start position of every non-overlapping occurrence of a substring by repeatedly
 * cutting the string just after each match and keeping a running offset.
 */
package com.brarovia.newyunketang.utils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 字符串索引工具类
 */
public class StringIndexUtils {

    /**
     *  获取所有字符串在原字符串中索引的位置
     * @param orgStr
     * @param subStr
     * @return 索引值存放到集合List中
     */
    public static List<Integer> indexesOf(String orgStr, String subStr){
        List<Integer> list = new ArrayList<>();
        int baseIndex = 0;

        // Example: "abab" with "ab" moves baseIndex to 2 and then 4, recording 0 and 2. An empty
        // subStr returns an empty list instead of looping forever.
        while(!subStr.isEmpty() && orgStr.indexOf(subStr) != -1){
            baseIndex += orgStr.substring(0, orgStr.indexOf(subStr) + subStr.length()).length();
            orgStr = orgStr.substring(orgStr.indexOf(subStr) + subStr.length());
            list.add(baseIndex - subStr.length());
        }

        return list;
    }

}
