/*
 * Holds one group member, tied to a member id and a group id that are fixed at construction,
 * together with optional profile strings. It derives an alphabetical index letter lazily.
 * getSort_key calls updateSortKey while the cached key is null. updateSortKey prefers rename over
 * name and converts Chinese characters to pinyin through getSortString. setName and setRename
 * clear the cache so the next read rebuilds it. Sex is kept as "1" or "0" text but exposed as a
 * Boolean.
 */
package com.renvenix.im.model;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class NewMemberEntity {
	private String groupId;
	private String id;
	private String name;
	private String signature;
	private String car_url;
	private String face;
	private String refuse;
	private String car_name;
	private String role;
	private String sex; // "1" or "0"
	private String sort_key;
	private String car_id;
	private String user_manage;
	private String total;
	private String address;
	private String rename;

	/**
	 * 
	 * @param id
	 *            member id
	 * @param groupId
	 *            group id
	 * @throws NullPointerException
	 *             id and group id must not be null
	 */
	public NewMemberEntity(String id, String groupId) {
		// A null in either argument throws, so every instance has both ids, and neither has a
		// setter.
		if (id == null || groupId == null) {
			throw new NullPointerException("member id must not be null!");
		} else {
			this.groupId = groupId;
			this.id = id;
			this.name = null;
			this.signature = null;
			this.car_url = null;
			this.face = null;
			this.refuse = null;
			this.car_name = null;
			// The defaults are role "0", sex "1" and user_manage "0". sort_key is left null so
			// that it is built on first read.
			this.role = "0";
			this.sex = "1";
			this.car_id = null;
			this.user_manage = "0";
			this.total = null;
			this.address = null;
			this.rename = null;
		}
	}

	public String getGroupId() {
		return groupId;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		// Clearing the cached key makes the next getSort_key call rebuild it from the new name.
		this.sort_key = null;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getCar_url() {
		return this.car_url;
	}

	public void setCar_url(String car_url) {
		this.car_url = car_url;
	}

	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public String getRefuse() {
		return refuse;
	}

	public void setRefuse(String refuse) {
		this.refuse = refuse;
	}

	public String getCar_name() {
		return this.car_name;
	}

	public void setCar_name(String car_name) {
		this.car_name = car_name;
	}

	public String getRole() {
		return this.role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setSex(Boolean sex) {
	    // A null Boolean throws NullPointerException when unboxed. true stores "1" and false
	    // stores "0".
	    this.sex =  (sex?"1":"0");
	}
	public Boolean getSex() {
	    return (this.sex == "1")?true:false;
	}

	public String getCar_id() {
		return this.car_id;
	}

	public void setCar_id(String car_id) {
		this.car_id = car_id;
	}

	public String getUser_manage() {
		return this.user_manage;
	}

	public void setUser_manage(String user_manage) {
		this.user_manage = user_manage;
	}

	public String getTotal() {
		return this.total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRename() {
		return rename;
	}
	public void setRename(String rename) {
		this.rename = rename;
		// Cleared for the same reason as in setName; rename takes priority over name when the key
		// is rebuilt.
		this.sort_key = null;
	}
	/**
	 * Returns only the first character of the key, upper-cased. For example, "zhangsan" gives "Z"
	 * and "#3ab" gives "#". The key is built on first use and cached until name or rename changes.
	 */
	public String getSort_key() {
		if (sort_key == null) {
			updateSortKey();
		}
		// sort_key is never empty here: updateSortKey yields "#" or a string with at least one
		// character per input character, so charAt(0) always finds a character.
		char sortChar = sort_key.toUpperCase().trim().charAt(0);
		return String.valueOf(sortChar);
	}

	private void updateSortKey() {
		// Blank values count as absent. If neither rename nor name has text, the key falls back to
		// "#".
		if (this.rename != null && this.rename.trim().length() > 0) {
			sort_key = getSortString(this.rename.trim());
		} else if (this.name != null && this.name.trim().length() > 0) {
			sort_key = getSortString(this.name.trim());
		} else {
			sort_key = "#";
		}
	}

	/**
	 * 把字符串中的汉字转换为小写拼音<br>
	 * 如果结果首字符不是字母则在前面加#
	 * 
	 * @param in
	 * @return
	 */
	private String getSortString(String in) {
		// A fresh format is built on each call: lowercase, no tone marks, and ü written as v.
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		StringBuilder sb = new StringBuilder();
		char[] chars = in.toCharArray();
		for (char c : chars) {
			// Only single characters in the range U+4E00 to U+9FA5 are converted. Anything else,
			// such as Latin letters or digits, is copied unchanged, so "Tom" stays "Tom".
			if (String.valueOf(c).matches("[\\u4E00-\\u9FA5]+")) {
				try {
					String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
					// Only the first reading of a character with several readings is used. Any
					// failure, including a null result that makes pinyin[0] throw, appends "#"
					// instead.
					sb.append(pinyin[0]);
				} catch (Exception e) {
					e.printStackTrace();
					sb.append("#");
				}
			} else {
				sb.append(c);
			}
		}
		// Prefixes "#" when the first character is not an ASCII letter. For example, "3ab" becomes
		// "#3ab", and getSort_key then returns "#".
		if (!String.valueOf(sb.charAt(0)).matches("[a-zA-Z]+")) {
			sb.insert(0, "#");
		}
		return sb.toString();
	}

}
