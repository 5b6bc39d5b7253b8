/*
 * Touches on the arrow drawable that init sets at the right end open a list popup of the names
 * given to setList. A pick goes through select, which fills this field and, when a password field
 * was set, copies the preference stored under that name into it.
 */
package com.renvenix.x431pro.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;

import java.util.ArrayList;

/**
 * A user-name field with a drop-down of saved names, opened from the arrow at its right end.
 * Picking a name fills the field and puts that name's saved password (stored under the name) into
 * the password field, if one is set.
 */
public class DropdownEditText extends EditText {
	private ArrayList<String> list = new ArrayList<String>();
	private EditText passwordText;
	private ListPopupWindow popup;

	public DropdownEditText(Context context) {
		super(context);
		init();
	}

	public DropdownEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_dropdown_indicator, 0);
	}

	public void setList(ArrayList<String> list) {
		// A null list becomes an empty one, so showDropdown can call isEmpty without a null check.
		this.list = list != null ? list : new ArrayList<String>();
	}

	public void setPasswordText(EditText passwordText) {
		this.passwordText = passwordText;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Index 2 of the compound drawables is the right-hand one, the arrow set by init.
		Drawable arrow = getCompoundDrawables()[2];
		// Only the release counts, and only over the arrow's width measured in from the right
		// padding; for example, width 300, right padding 10 and arrow 24 give x >= 266.
		if (event.getAction() == MotionEvent.ACTION_UP && arrow != null
				&& event.getX() >= getWidth() - getPaddingRight() - arrow.getIntrinsicWidth()) {
			showDropdown();
			return true;
		}
		return super.onTouchEvent(event);
	}

	public void showDropdown() {
		// With no saved names no popup opens.
		if (list.isEmpty()) {
			return;
		}
		// A new popup is made each time; the field keeps it so the item listener can dismiss it.
		popup = new ListPopupWindow(getContext());
		popup.setAnchorView(this);
		popup.setModal(true);
		popup.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, list));
		popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				select(list.get(position));
				popup.dismiss();
			}
		});
		popup.show();
	}

	public void select(String name) {
		setText(name);
		setSelection(name.length());
		if (passwordText != null) {
			// The preference key is the name itself; a name with nothing stored clears the
			// password field.
			passwordText.setText(PreferencesManager.getInstance(getContext()).get(name, ""));
		}
	}
}
