/*
 * Represents a roster contact, identified by user_id and type, with profile, car-series and
 * notification settings held as strings. Three derived keys are kept: sort_key from rename or
 * nick_name, series_key from series, and series_name_key from series_name. Each key is built by
 * getSortString, which turns Chinese characters into lowercase toneless pinyin and prefixes "#"
 * when the result does not start with a letter. Setters of the source fields recompute their key
 * at once, and the key getters build a key lazily if it is still null. The direct key setters
 * store whatever they are given until the source field is set again.
 */
package com.renvenix.im.model;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class RosterEntity {
	/**
	 * A numeric id kept apart from user_id. Neither constructor sets it, so it stays null until
	 * setId is called.
	 */
	private Long id;
	private String user_id;
	private String type;
	private String nick_name;
	private String user_name;
	private String signature;
	private String rename;
	private String face_url;
	private String face_large;
	private String face_path;
	private String sort_key;
	private String top;
	private String refuse;
	private String notify;
	private String update_stamp;
	private String email;
	private String mobile;
	
	private String series;
	private String series_key;
	private String series_name;
	private String series_name_key;
	private String car_logo_url;
	private String face_drive;
	private String roster_roles;
	private String sex;
	private String public_id;
	private String public_name;
	private String r_type;
	private String reg_zone;
	private String face_ver;

	/**
	 * 
	 * @param user_id
	 *            roster id
	 * @param type
	 *            roster type
	 * @throws NullPointerException
	 *             id and type must not be null
	 */
	public RosterEntity(String user_id, String type) {
		// Either argument being null throws, but the no-argument constructor below skips this
		// check entirely.
		if (user_id == null || type == null) {
			throw new NullPointerException("Roster params must not be null!");
		} else {
			this.user_id = user_id;
			this.type = type;
			this.nick_name = null;
			this.user_name = null;
			this.signature = null;
			this.rename = null;
			this.face_url = null;
			this.face_large = null;
			this.face_path = null;
			this.sort_key = null;
			// The defaults are top "0", refuse "0" and notify "1". Keys start null and are built
			// on first access or when a source field is set.
			this.top = "0";
			this.refuse = "0";
			this.notify = "1";
			this.update_stamp = null;
			this.email = null;
			this.mobile = null;
			this.series = null;
			this.series_key = null;
			this.series_name = null;
			this.series_name_key = null;
			this.car_logo_url = null;
			this.face_drive = null;
			this.roster_roles = null;
			this.sex = null;
			this.public_id = null;
			this.public_name = null;
			this.r_type = null;
			this.reg_zone = null;
			this.face_ver = null;
		}
	}
	/**
	 * Leaves every field null, including user_id, type and the top, refuse and notify defaults.
	 * The keys are still derived lazily by their getters.
	 */
	public RosterEntity() {
	}
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getType() {
		return type;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
		// The key is recomputed at once. If rename is non-blank, the key still comes from rename,
		// so changing the nick name does not change the order.
		updateSortKey();
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getRename() {
		return rename;
	}

	public void setRename(String rename) {
		this.rename = rename;
		// A blank or null rename makes the key fall back to nick_name, and then to "#".
		updateSortKey();
	}

	public String getFace_url() {
		return face_url;
	}

	public void setFace_url(String face_url) {
		this.face_url = face_url;
	}

	public String getFace_large() {
		return face_large;
	}

	public void setFace_large(String face_large) {
		this.face_large = face_large;
	}

	public String getFace_path() {
		return face_path;
	}

	public void setFace_path(String face_path) {
		this.face_path = face_path;
	}

	/**
	 * Unlike the member entity, this returns the whole converted string rather than only its first
	 * letter.
	 */
	public String getSort_key() {
		if (sort_key == null) {
			updateSortKey();
		}
		return sort_key;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The stored value lasts only until setNick_name or setRename recomputes the key.
	 */
	public void setSort_key(String sort_key) {
		this.sort_key = sort_key;
	}

	public void setSeries_key(String series_key) {
		this.series_key = series_key;
	}

	public void setSeries_name_key(String series_name_key) {
		this.series_name_key = series_name_key;
	}

	public String getTop() {
		return top;
	}

	public void setTop(String top) {
		this.top = top;
	}

	public String getRefuse() {
		return refuse;
	}

	public void setRefuse(String refuse) {
		this.refuse = refuse;
	}

	public String getNotify() {
		return notify;
	}

	public void setNotify(String notify) {
		this.notify = notify;
	}

	public void setUpdate_stamp(String update_stamp) {
		this.update_stamp = update_stamp;
	}

	public String getUpdate_stamp() {
		return update_stamp;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getSeries() {
		return series;
	}

	public void setSeries(String series) {
		this.series = series;
		// Recomputes series_key immediately, overwriting any value set through setSeries_key.
		updataSeriesKey();
	}
	
	/**
	 * Built lazily if the key was never set, for example after the no-argument constructor.
	 */
	public String getSeries_key() {
		if (series_key == null) {
			updataSeriesKey();
		}
		return series_key;
	}

	public String getSeries_name() {
		return series_name;
	}

	public void setSeries_name(String series_name) {
		this.series_name = series_name;
		// Recomputes series_name_key immediately, overwriting any value set through
		// setSeries_name_key.
		updataSeriesNameKey();
	}

	public String getSeries_name_key() {
		if (series_name_key == null) {
			updataSeriesNameKey();
		}
		return series_name_key;
	}

	public String getCar_logo_url() {
		return car_logo_url;
	}

	public void setCar_logo_url(String car_logo_url) {
		this.car_logo_url = car_logo_url;
	}

	public String getFace_drive() {
		return face_drive;
	}

	public void setFace_drive(String face_drive) {
		this.face_drive = face_drive;
	}

	public String getRoster_roles() {
		return roster_roles;
	}

	public void setRoster_roles(String roster_roles) {
		this.roster_roles = roster_roles;
	}

	
	public String getSex() {
		return sex;
	}


	public void setSex(String sex) {
		this.sex = sex;
	}


	public String getPublic_id() {
		return public_id;
	}


	public void setPublic_id(String public_id) {
		this.public_id = public_id;
	}


	public String getPublic_name() {
		return public_name;
	}


	public void setPublic_name(String public_name) {
		this.public_name = public_name;
	}


	public String getR_type() {
		return r_type;
	}


	public void setR_type(String r_type) {
		this.r_type = r_type;
	}


	public String getReg_zone() {
		return reg_zone;
	}


	public void setReg_zone(String reg_zone) {
		this.reg_zone = reg_zone;
	}


	public String getFace_ver() {
		return face_ver;
	}


	public void setFace_ver(String face_ver) {
		this.face_ver = face_ver;
	}


	private void updateSortKey() {
		// rename wins over nick_name, and blank strings count as absent. With neither present the
		// key is "#".
		if (this.rename != null && this.rename.trim().length() > 0) {
			sort_key = getSortString(this.rename.trim());
		} else if (this.nick_name != null && this.nick_name.trim().length() > 0) {
			sort_key = getSortString(this.nick_name.trim());
		} else {
			sort_key = "#";
		}
	}
	
	private void updataSeriesKey() {
		// A null or all-space series gives "#". Otherwise the trimmed text is converted, so "Ab"
		// stays "Ab" because non-Chinese characters keep their case.
		if (series != null && series.trim().length() > 0) {
			series_key = getSortString(series.trim());
		} else {
			series_key = "#";
		}
	}
	
	private void updataSeriesNameKey() {
		if (series_name != null && series_name.trim().length() > 0) {
			series_name_key = getSortString(series_name.trim());
		} else {
			series_name_key = "#";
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
		// Built on every call, with lowercase output, no tone marks and ü written as v.
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		StringBuilder sb = new StringBuilder();
		char[] chars = in.toCharArray();
		for (char c : chars) {
			// Each character is tested alone against the U+4E00 to U+9FA5 range; everything
			// outside it is appended unchanged.
			if (String.valueOf(c).matches("[\\u4E00-\\u9FA5]+")) {
				try {
					String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(
							c, format);
					// For characters with several readings only the first is used. A failure,
					// including a null array from the library, is caught and replaced by "#".
					sb.append(pinyin[0]);
				} catch (Exception e) {
					e.printStackTrace();
					sb.append("#");
				}
			} else {
				sb.append(c);
			}
		}
		// The input is trimmed and non-empty, so sb holds at least one character. A leading digit
		// or symbol gets "#" in front, for example "3ab" becomes "#3ab", which groups such entries
		// under "#".
		if (!String.valueOf(sb.charAt(0)).matches("[a-zA-Z]+")) {
			sb.insert(0, "#");
		}
		return sb.toString();
	}

}
