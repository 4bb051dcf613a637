/*
 * Static helpers for converting between lists, sets and arrays, reordering and filtering lists in
 * place, checking emptiness and combining string arrays. For null or empty input the converters
 * return null rather than an empty container, so callers must check the result. The array filter
 * first gets a mutable copy from toArrayList, then filters that copy in place with the list
 * filter.
 */
package com.elvivan.joytalk.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppCollectionHelper {

    /**
     * 列表转化成数组
     */
    public static <T> T[] toArray(List<T> list, Class<T> classType) {
        // Null, not an empty array, is returned for a null or empty list, and also when the array
        // cannot be created or filled, for example when an element is not an instance of
        // classType.
        if (list == null || list.size() == 0) {
            return null;
        }
        int size = list.size();
        try {
            // Array.newInstance builds a T[] of the runtime type, which a plain generic array
            // expression cannot do.
            T[] items = list.toArray((T[]) Array.newInstance(classType, size));
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Set转Array
     */
    public static <T> T[] toArray(Set<T> set, Class<T> classType) {
        if (set == null || set.size() == 0) {
            return null;
        }
        int size = set.size();
        try {
            T[] array = set.toArray((T[]) Array.newInstance(classType, size));
            return array;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 数组装换成hashset
     */
    public static <T> HashSet<T> toHashSet(T[] array) {
        // Returns null for a null or empty array; duplicate elements collapse into one set entry.
        if (array == null || array.length == 0) return null;

        HashSet<T> set = new HashSet<>();
        Collections.addAll(set, array);
        return set;
    }

    /**
     * 转化成数组列表
     */
    public static <T> ArrayList<T> toArrayList(T[] array) {
        if (array == null || array.length == 0) return null;

        ArrayList<T> list = new ArrayList<>();
        Collections.addAll(list, array);
        return list;
    }

    /**
     * 列表元素移动位置
     */
    public static <T> Collection<T> move(List<T> list, int fromPosition, int toPosition) {
        // Moves one element in place and returns the same list. Indexes above the last one are
        // ignored, but negative ones reach list.get and throw. Forward move: [A,B,C,D] from 0 to 2
        // removes A, then inserts it after C, giving [B,C,A,D]. Backward move: from 3 to 1 removes
        // D and inserts it at 1, giving [A,D,B,C].
        final int lastIndex = list.size() - 1;
        if (fromPosition != toPosition && fromPosition <= lastIndex && toPosition <= lastIndex) {
            if (fromPosition < toPosition) {
                final T fromObject = list.get(fromPosition);
                final T toObject = list.get(toPosition);
                list.remove(fromPosition);
                // The target is looked up again with indexOf because removing the earlier element
                // shifted it down one place; with equal elements the first match is used.
                list.add(list.indexOf(toObject) + 1, fromObject);
            } else {
                final T fromObject = list.get(fromPosition);
                list.remove(fromPosition);
                list.add(toPosition, fromObject);
            }
        }
        return list;
    }

    /**
     * 过滤一个列表
     */
    public static <T> List<T> filter(List<T> list, Checker<T> checker) {
        // Removes rejected elements from the given list itself, so the list must support iterator
        // removal; the returned list is the same object.
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            T type = iterator.next();
            if (!checker.check(type)) {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * 过滤数组
     */
    public static <T> List<T> filter(T[] array, Checker<T> checker) {
        List<T> list = toArrayList(array);
        // A null or empty array gives a new empty list instead of null.
        if (list == null) return new ArrayList<>();
        return filter(list, checker);
    }

    /**
     * 判断所有的列表是否为空
     */
    public static boolean isAllEmpty(List... lists) {
        // With no lists passed, temp stays empty and the result is false; otherwise the result is
        // true only if every list is null or empty.
        List<Boolean> temp = new ArrayList<>();
        for (List list : lists) {
            if (isEmpty(list)) temp.add(Boolean.TRUE);
            else temp.add(Boolean.FALSE);
        }
        return notEmpty(temp) && !temp.contains(Boolean.FALSE) ? true : false;
    }

    /**
     * 列表是否为空
     */
    public static <T> boolean isEmpty(List<T> t) {
        return t == null || t.isEmpty();
    }

    /**
     * Map是否为空
     */
    public static <T, K> boolean isEmpty(Map<T, K> map) {
        return map == null || map.isEmpty();
    }

    /**
     * 列表不为空
     */
    public static <T> boolean notEmpty(List<T> t) {
        return !isEmpty(t);
    }

    /**
     * 求两个数组的差集
     */
    public static String[] diff(String[] array1, String[] array2) {
        List<String> maxList = new LinkedList<>();
        List<String> minList = new LinkedList<>();
        String[] maxArray;
        String[] minArray;

        // Returns the symmetric difference without duplicates: items found only in the shorter
        // array come first, then items found only in the longer one. For {a,b,c} and {b,d}, the
        // first loop gives [b,d]; the second drops b and appends a and c, giving {d,a,c}. Null
        // arrays throw here.
        if (array1.length > array2.length) {
            maxArray = array1;
            minArray = array2;
        } else {
            maxArray = array2;
            minArray = array1;
        }
        // 先遍历较短的数组，长度相同时先遍历第一个数组
        for (String string : minArray) {
            if (!maxList.contains(string)) {
                maxList.add(string);
                minList.add(string);
            }
        }

        for (String string : maxArray) {
            if (minList.contains(string)) {
                // minList keeps the shorter array's items untouched by removals, so a shared item
                // is still recognised after it has left maxList.
                maxList.remove(string);
            } else if (!maxList.contains(string)) {
                maxList.add(string);
            }
        }

        return maxList.toArray(new String[]{});
    }

    /**
     * 合并两个字符串数组
     */
    public static List<String> combine(String[] array1, String[] array2) {
        ArrayList<String> list = new ArrayList<>();
        // Every item of array1 is kept, repeats included; items of array2 are added only if not
        // yet present, so {a,a} and {a,b} give [a,a,b].
        for (String string : array1) {
            list.add(string);
        }
        for (String string : array2) {
            if (!list.contains(string)) {
                list.add(string);
            }
        }
        return list;
    }

    public interface Checker<T> {
        public boolean check(T t);
    }

    public static String join(List<String> source, String separator) {
        // The separator goes before every element except the first; an empty list gives an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < source.size(); i++) {
            if (i == 0) {
                sb.append(source.get(i));
            } else {
                sb.append(separator);
                sb.append(source.get(i));
            }
        }
        return sb.toString();
    }

}
