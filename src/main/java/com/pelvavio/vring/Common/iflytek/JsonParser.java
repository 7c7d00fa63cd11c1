/*
 * Joins recognition result JSON into plain text: for each entry of "ws", the "w" text of its first
 * "cw" candidate is appended.
 */
package com.pelvavio.vring.common.iflytek;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray(
                        "cw");
                // Only the first candidate is taken; any others are ignored.
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            // On any parse failure the text gathered so far is returned, which may be empty.
            e.printStackTrace();
        }
        return ret.toString();
    }
}
