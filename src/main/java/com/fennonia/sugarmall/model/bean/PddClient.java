/*
 * Builds request signatures for calls to the gateway in serverUrl. Each getSign variant sorts the
 * parameter map by key, joins every key directly followed by its value, wraps that string in a
 * secret at both ends, and returns the uppercase hex MD5 of the result. The variants differ only
 * in where the secret comes from (client_secret, client_secret2 or a caller argument) and in
 * whether values are strings or objects. stringToMD5 and the two sort helpers serve all three, and
 * because a helper returns null for an empty map, callers must pass at least one parameter.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.config.Constants;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class PddClient {
    public static String serverUrl = "http://gw-api.pinduoduo.com/api/router";        // 服务地址
    public static String client_id = Constants.PDD_CLIENT_ID;                         // POP分配给应用的client_id
    public static String client_secret = Constants.PDD_APP_SECRET;                    // POP分配给应用的client_secret
    public static String data_type = "JSON";                                              // 返回数据的格式
    public static String version = "V1";                                                  // API版本号

    /**
     * Secret that getSign1 places before and after the joined parameters.
     */
    public static String client_secret2 = "YOUR_CLIENT_SECRET";


    public static String getSign1(Map<String, String> map) {
        //排序
        Map<String, String> map2 = sortMapByKey2(map);
        //从头部开始拼接
        String result = client_secret2;

        for (String key : map2.keySet()) {
            result += (key + map2.get(key));
        }
        result += client_secret2;
        result = stringToMD5(result).toUpperCase();
        return result;
    }

    public static String getSign3(Map<String, String> map, String client_secret) {
        //排序
        Map<String, String> map2 = sortMapByKey2(map);
        //从头部开始拼接
        String result = client_secret;

        for (String key : map2.keySet()) {
            result += (key + map2.get(key));
        }
        result += client_secret;
        result = stringToMD5(result).toUpperCase();
        return result;
    }

    /**
     * For a map {b=2, a=1} and secret S this hashes "Sa1b2S". Values become text through string
     * concatenation, so a null value contributes "null".
     */
    public static String getSign(Map<String, Object> map) {
        //排序
        Map<String, Object> map2 = sortMapByKey(map);
        //从头部开始拼接
        String result = client_secret;

        for (String key : map2.keySet()) {
            result += (key + map2.get(key));
        }
        result += client_secret;
        result = stringToMD5(result).toUpperCase();
        return result;
    }

    /**
     * Hashes plainText after encoding it with the platform default charset, and returns 32
     * lowercase hex digits that the sign methods then uppercase.
     */
    public static String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {//生成一个MD5加密计算摘要
            secretBytes = MessageDigest.getInstance("md5").digest(plainText.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有这个md5算法！");
        }
        //将加密后的数据转换为16进制数字
        String md5code = new BigInteger(1, secretBytes).toString(16);
        //如果生成数字未满32位，需要前面补0
        for (int i = md5code.length(); i < 32; i++) {
            // BigInteger drops leading zero digits. A digest whose first byte is 0x0a prints as 31
            // digits starting with "a", and this loop prepends one "0".
            md5code = "0" + md5code;
        }
        return md5code;

    }

    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<String, Object> sortMap = new TreeMap<String, Object>(
                new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }

    public static Map<String, String> sortMapByKey2(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<String, String> sortMap = new TreeMap<String, String>(
                new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }

    /**
     * Orders keys by String.compareTo, which compares UTF-16 code units, so "Z" sorts before "a".
     */
    static class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {

            return str1.compareTo(str2);
        }
    }
}
