/*
 * A Parcelable holder of four strings, so HelpDocManger can put lists of entries into a Bundle and
 * the help views can read them back.
 */
package com.renvenix.x431pro.activity.help;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One help entry. In the help list: title is the section (module), item the entry's name,
 * itemRef the page's path in the assets and iconName the section icon's path. In the FAQ: item is
 * the question and itemRef its answer.
 */
public class HelpFileInfo implements Parcelable {
	private String title;
	private String item;
	private String itemRef;
	private String iconName;

	public HelpFileInfo(String title, String item, String itemRef, String iconName) {
		this.title = title;
		this.item = item;
		this.itemRef = itemRef;
		this.iconName = iconName;
	}

	public String getTitle() {
		return title;
	}

	public String getItem() {
		return item;
	}

	public String getItemRef() {
		return itemRef;
	}

	public String getIconName() {
		return iconName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here and the read order in createFromParcel must stay the same; a new
		// field has to be added to both at the same place.
		dest.writeString(title);
		dest.writeString(item);
		dest.writeString(itemRef);
		dest.writeString(iconName);
	}

	public static final Parcelable.Creator<HelpFileInfo> CREATOR = new Parcelable.Creator<HelpFileInfo>() {
		@Override
		public HelpFileInfo createFromParcel(Parcel source) {
			// Java evaluates arguments left to right, so the four reads fill title, item, itemRef
			// and iconName in the order they were written.
			return new HelpFileInfo(source.readString(), source.readString(), source.readString(),
					source.readString());
		}

		@Override
		public HelpFileInfo[] newArray(int size) {
			return new HelpFileInfo[size];
		}
	};
}
