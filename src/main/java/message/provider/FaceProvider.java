/*
 * Each SETS row ties a names array and a drawable array in resources to a code base. The list
 * methods slice both arrays by the same index into name/value maps. toRegexString turns a name
 * into a token from its index plus the base. toSpannableString does the reverse, matching tokens
 * in text and laying each face picture over its token. All reads go through the static
 * ApplicationConfig.context, which must be set first.
 */
package message.provider;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.padII.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat's face sets. A face is written in a text as its token "[@NNN]": 000–099 the yellow
 * faces, 100… goose, 200… gay, 300… car, by their place in the set. The lists give maps with
 * "name" (the face's name; "del" for the delete key) and "value" (its picture's drawable id).
 */
public class FaceProvider {
    /**
     * Exactly three digits between "[@" and "]"; group 1 is the code.
     */
    private static final Pattern TOKEN = Pattern.compile("\\[@([0-9]{3})]");
    /**
     * Columns are the names array, the drawable array and the code base; a code belongs to the row
     * where base <= code < base + 100.
     */
    private static final int[][] SETS = {
            { R.array.face_name, R.array.face_value, 0 },
            { R.array.face_goose_name, R.array.face_goose_value, 100 },
            { R.array.face_gay_name, R.array.face_gay_value, 200 },
            { R.array.face_car_name, R.array.face_car_value, 300 } };

    /** Yellow faces begin to end (exclusive), then the delete key. */
    public static ArrayList<Map<String, Object>> getFaceList(int begin, int end) {
        ArrayList<Map<String, Object>> list = getList(0, begin, end);
        // The delete key always follows the slice: getFaceList(0, 20) gives up to 20 faces, then
        // del.
        list.add(item("del", R.drawable.face_del));
        return list;
    }

    public static ArrayList<Map<String, Object>> getGooseList(int begin, int end) {
        return getList(1, begin, end);
    }

    public static ArrayList<Map<String, Object>> getGayList(int begin, int end) {
        return getList(2, begin, end);
    }

    public static ArrayList<Map<String, Object>> getCarList(int begin, int end) {
        return getList(3, begin, end);
    }

    /** Faces the user added from pictures ("value": the picture's address); none are kept here. */
    public static ArrayList<Map<String, Object>> getCustomList(int begin, int end) {
        return new ArrayList<Map<String, Object>>();
    }

    public static ArrayList<String> getGayTextList(int begin, int end) {
        String[] texts = res().getStringArray(R.array.face_gay_text);
        ArrayList<String> list = new ArrayList<String>();
        for (int i = begin; i < Math.min(end, texts.length); i++) {
            list.add(texts[i]);
        }
        return list;
    }

    /** The token of the face of that name, e.g. "cool" gives "[@001]"; null for no face. */
    public static String toRegexString(String name) {
        for (int[] set : SETS) {
            String[] names = res().getStringArray(set[0]);
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(name)) {
                    // Base plus index, padded to three digits: index 5 in the goose row gives 100
                    // + 5 = 105, "[@105]", and index 7 in the first row gives "[@007]".
                    return String.format("[@%03d]", set[2] + i);
                }
            }
        }
        return null;
    }

    /** The text with each face token shown as its picture, at the given text size. */
    public static SpannableStringBuilder toSpannableString(Context context, String text, float size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = TOKEN.matcher(text);
        // The token text stays in the builder and the span only draws over it, so copied text
        // still holds tokens, and codes with no picture stay as plain text.
        while (matcher.find()) {
            int drawable = getDrawable(Integer.parseInt(matcher.group(1)));
            if (drawable != 0) {
                Drawable face = context.getResources().getDrawable(drawable);
                // Square bounds of the given size, cut to whole pixels.
                face.setBounds(0, 0, (int) size, (int) size);
                builder.setSpan(new ImageSpan(face), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    private static int getDrawable(int code) {
        for (int[] set : SETS) {
            if (code >= set[2] && code < set[2] + 100) {
                TypedArray values = res().obtainTypedArray(set[1]);
                // Code 105 picks the goose row, index 5; an index past that row's array length
                // gives 0 instead of an error.
                int id = code - set[2] < values.length() ? values.getResourceId(code - set[2], 0) : 0;
                // The TypedArray is recycled as soon as the id is read and must not be used
                // afterwards.
                values.recycle();
                return id;
            }
        }
        return 0;
    }

    private static ArrayList<Map<String, Object>> getList(int set, int begin, int end) {
        String[] names = res().getStringArray(SETS[set][0]);
        TypedArray values = res().obtainTypedArray(SETS[set][1]);
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // end is cut to the names length, and begin must not be negative; a begin at or past end
        // gives an empty list.
        for (int i = begin; i < Math.min(end, names.length); i++) {
            list.add(item(names[i], values.getResourceId(i, 0)));
        }
        values.recycle();
        return list;
    }

    private static Map<String, Object> item(String name, Object value) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("name", name);
        map.put("value", value);
        return map;
    }

    private static Resources res() {
        return ApplicationConfig.context.getResources();
    }
}
