/*
 * Builds the option list that SelectAdapter shows by zipping three parallel arrays, index by
 * index, into maps keyed NAME, IMAGE and WHAT.
 */
package com.renvenix.im.adapter;

import android.util.Log;

import com.renvenix.padII.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectProvider {

	public static final String IMAGE = "image";
	public static final String NAME = "name";
	public static final String WHAT = "what";
	
	public static ArrayList<Map<String, Integer>> getModeList() {
		int  putname[] = { R.string.chat_select_grid_face,
				R.string.check_server_file_txt, R.string.chat_select_grid_picture,
				R.string.dialog_remotediag_handler_title
				};
		int putimage []= {R.drawable.mode_btn_face,R.drawable.mode_btn_file, R.drawable.mode_btn_pic,
				R.drawable.mode_btn_help
				};
		int putwhat []= { 100002, 100004, 100003,
				100010
				};

		ArrayList<Map<String, Integer>> putdata = new ArrayList<Map<String, Integer>>();
		// The loop runs over putname's length, so the three arrays must keep the same size and
		// order. For example, index 1 pairs the file text, the file button and code 100004. A
		// longer putname would throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < putname.length; i++) {
			Map<String, Integer> map = new HashMap<String, Integer>();
			map.put(NAME, putname[i]);
			map.put(IMAGE, putimage[i]);
			map.put(WHAT, putwhat[i]);
			putdata.add(map);
		}
		Log.i("putdata.size",""+putdata.size());
		// A new list is built on every call, so changes made by one caller do not reach another.
		return putdata;
	}

}
