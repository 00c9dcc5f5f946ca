/*
 * Holds named arrays of OptionEntity in a HashMap whose keys are upper-cased on both insert and
 * lookup, so dictionary names are case-insensitive.
 */
package com.jalvirex.adf.core.cache;

import java.util.HashMap;

/**
 * 字典数据
 */
public class DataDictionary {

    /**
     * 字典集合<BR>
     * key ：字典名称（大写）
     */
    private HashMap<String, OptionEntity[]> dictionary = null;

    /**
     * 默认构造函数
     */
    public DataDictionary() {
        super();
        dictionary = new HashMap<String, OptionEntity[]>();
    }

    public void addDictionary(String keyName, OptionEntity[] datas) {
        // A second add under the same name, in any letter case, replaces the earlier array.
        dictionary.put(keyName.toUpperCase(), datas);
    }

    public void clearDictionary() {
        dictionary.clear();
    }

    public OptionEntity getData(String keyName, int index) {
        String fname = keyName.toUpperCase();
        if (dictionary.containsKey(fname)) {
            // An index outside the array throws ArrayIndexOutOfBoundsException; only an unknown
            // name returns null.
            return dictionary.get(fname)[index];
        } else {
            return null;
        }
    }

    public OptionEntity[] getDictionary(String keyName) {
        return dictionary.get(keyName.toUpperCase());
    }

    /**
     * Names come back upper-cased and in HashMap iteration order.
     */
    public String[] getMapNames() {
        String[] array = new String[dictionary.size()];
        int i = 0;
        for (String key : dictionary.keySet()) {
            array[i] = key;
            i++;
        }
        return array;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(256);
        builder.append("{");
        // Each entry is written through OptionEntity.toString, which is its label alone, with no
        // separator between entries, and a comma follows each array; labels M and F under SEX give
        // {"SEX":[MF],}.
        for (String key : dictionary.keySet()) {
            builder.append("\"" + key + "\":");
            builder.append("[");
            for (OptionEntity e : dictionary.get(key)) {
                builder.append(e);
            }
            builder.append("],");
        }
        return builder.append("}").toString();
    }

}
