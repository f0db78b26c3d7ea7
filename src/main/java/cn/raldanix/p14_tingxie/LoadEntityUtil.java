/*
 * Builds a fixed set of piano exercises from three JSON strings held in the class.
 * getWrapEntityList parses each string and hands it to convert2WrapList. That method turns every
 * entry of the "entities" array into an AutoPlayEntity, asks PKMap for its transform flag, level
 * and number, and wraps the result in a WrapEntity. The wrapped notes of one string, titled with
 * its "name", form one SubjectEntity, and the subjects are returned in string order. Each call
 * parses the strings again and builds new objects.
 */
package cn.raldanix.p14_tingxie;

import cn.raldanix.PKMap;
import cn.raldanix.p14_common.SubjectEntity;
import cn.raldanix.p14_common.WrapEntity;
import cn.utils.JsonHandler;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, and the class keeps no state between calls.
 */
public class LoadEntityUtil {

    /**
     * Each entity carries four string-valued fields that convert2WrapList parses as numbers:
     * piano_key_type, group, position and current_break_time. This string has 13 entries, all with
     * type "0", group "3" and break time "500", whose positions run from 0 up to 6 and back down
     * to 0.
     */
    private static final String listString1 = "{\"name\": \"测试1\"," + "\"entities\": [" + "{" + "\"piano_key_type\": \"0\"," + "\"group\": \"3\"," + "\"position\": \"0\"," +
            "\"current_break_time\": \"500\"" + "}," + "{" + "\"piano_key_type\": \"0\"," + "\"group\": \"3\"," + "\"position\": \"1\"," + "\"current_break_time\": \"500\"" +
            "}," + "{" + "\"piano_key_type\": \"0\"," + "\"group\": \"3\"," + "\"position\": \"2\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"3\"," + "\"position\": \"3\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"3\"," + "\"position\": \"4\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"3\"," + "\"position\": \"5\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"3\"," + "\"position\": \"6\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"3\"," + "\"position\": \"5\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"3\"," + "\"position\": \"4\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"3\"," + "\"position\": \"3\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"3\"," + "\"position\": \"2\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"3\"," + "\"position\": \"1\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"3\"," + "\"position\": \"0\"," + "\"current_break_time\": \"500\"" + "}" + "]" + "}";

    /**
     * Same layout as listString1, with 13 entries in group "4" whose positions run from 6 down to
     * 0 and back up to 6.
     */
    private static final String listString2 = "{\"name\": \"测试2\"," + "\"entities\": [" + "{" + "\"piano_key_type\": \"0\"," + "\"group\": \"4\"," + "\"position\": \"6\"," +
            "\"current_break_time\": \"500\"" + "}," + "{" + "\"piano_key_type\": \"0\"," + "\"group\": \"4\"," + "\"position\": \"5\"," + "\"current_break_time\": \"500\"" +
            "}," + "{" + "\"piano_key_type\": \"0\"," + "\"group\": \"4\"," + "\"position\": \"4\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"4\"," + "\"position\": \"3\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"4\"," + "\"position\": \"2\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"4\"," + "\"position\": \"1\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"4\"," + "\"position\": \"0\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"4\"," + "\"position\": \"1\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"4\"," + "\"position\": \"2\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"4\"," + "\"position\": \"3\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"4\"," + "\"position\": \"4\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"4\"," + "\"position\": \"5\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"4\"," + "\"position\": \"6\"," + "\"current_break_time\": \"500\"" + "}" + "]" + "}";

    /**
     * Same layout, with 13 entries in group "6" whose positions run from 4 up to 6, down to 0, and
     * back up to 4.
     */
    private static final String listString3 = "{\"name\": \"测试3\"," + "\"entities\": [" + "{" + "\"piano_key_type\": \"0\"," + "\"group\": \"6\"," + "\"position\": \"4\"," +
            "\"current_break_time\": \"500\"" + "}," + "{" + "\"piano_key_type\": \"0\"," + "\"group\": \"6\"," + "\"position\": \"5\"," + "\"current_break_time\": \"500\"" +
            "}," + "{" + "\"piano_key_type\": \"0\"," + "\"group\": \"6\"," + "\"position\": \"6\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"6\"," + "\"position\": \"5\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"6\"," + "\"position\": \"4\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"6\"," + "\"position\": \"3\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"6\"," + "\"position\": \"2\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"6\"," + "\"position\": \"1\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"6\"," + "\"position\": \"0\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"6\"," + "\"position\": \"1\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"6\"," + "\"position\": \"2\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"6\"," + "\"position\": \"3\"," + "\"current_break_time\": \"500\"" + "}," + "{" +
            "\"piano_key_type\": \"0\"," + "\"group\": \"6\"," + "\"position\": \"4\"," + "\"current_break_time\": \"500\"" + "}" + "]" + "}";


    /**
     * Returns one SubjectEntity per string, in the order listString1, listString2, listString3.
     */
    public static List<SubjectEntity> getWrapEntityList() {
        List<SubjectEntity> subjects = new ArrayList<>();
        try {
            // All three strings are parsed before any subject is added, so a parse failure here
            // leaves the returned list empty rather than partly filled.
            JSONObject jsonObject1 = new JSONObject(listString1);
            JSONObject jsonObject2 = new JSONObject(listString2);
            JSONObject jsonObject3 = new JSONObject(listString3);
            SubjectEntity list1 = convert2WrapList(jsonObject1);
            SubjectEntity list2 = convert2WrapList(jsonObject2);
            SubjectEntity list3 = convert2WrapList(jsonObject3);
            // convert2WrapList catches its own JSONException and returns null, so a null element
            // can be added here as it is.
            subjects.add(list1);
            subjects.add(list2);
            subjects.add(list3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return subjects;
    }

    /**
     * Converts one parsed string into a SubjectEntity whose notes keep the order of the "entities"
     * array.
     */
    private static SubjectEntity convert2WrapList(JSONObject jsonObject) {
        List<WrapEntity> list = new ArrayList<>();
        SubjectEntity entity = null;
        try {
            JSONArray jsonArray = JsonHandler.getJsonArray(jsonObject, "entities", "");
            String title = JsonHandler.getJsonString(jsonObject, "name", "");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String keyType = JsonHandler.getJsonString(object, "piano_key_type", "");
                String group = JsonHandler.getJsonString(object, "group", "");
                String position = JsonHandler.getJsonString(object, "position", "");
                String current_break_time = JsonHandler.getJsonString(object, "current_break_time", "");

                // Integer.valueOf and Long.valueOf throw NumberFormatException on a non-numeric
                // field, and the JSONException handler below does not catch that type.
                int t_type = Integer.valueOf(keyType);
                int t_group = Integer.valueOf(group);
                int t_pos = Integer.valueOf(position);
                long t_time = Long.valueOf(current_break_time);

                // Only 0 selects a white key, and any other number, such as 1, selects black. For
                // example, the first entry of listString1 gives WHITE, group 3, position 0 and
                // time 500.
                Piano.PianoKeyType pianoKeyType = Piano.PianoKeyType.WHITE;
                if (t_type != 0) {
                    pianoKeyType = Piano.PianoKeyType.BLACK;
                }

                AutoPlayEntity entity1 = new AutoPlayEntity(pianoKeyType, t_group, t_pos, t_time);
                // Element 0 of the returned array is used as the transform flag and element 1 as
                // the level.
                int[] flagAndLevel = PKMap.getTransformFlagAndLevel(entity1);
                // Turning the ints into strings and back with Integer.valueOf gives the same
                // values, so t_tran equals flagAndLevel[0] and t_level equals flagAndLevel[1].
                String transform_flag = "" + flagAndLevel[0];
                String level = "" + flagAndLevel[1];
                int t_tran = Integer.valueOf(transform_flag);
                int t_level = Integer.valueOf(level);

                WrapEntity wrapEntity = new WrapEntity(entity1, t_tran, t_level);

                // The number from PKMap is stored on the wrapper after construction, apart from
                // the flag and level passed to the constructor.
                int number = PKMap.getAutoPlayEntityNumber(entity1);
                wrapEntity.setEntityValue(number);
                list.add(wrapEntity);
            }
            entity = new SubjectEntity(title, list);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return entity;
    }
}
