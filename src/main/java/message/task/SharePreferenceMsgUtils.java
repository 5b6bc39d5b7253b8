package message.task;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvenix.golo3.config.ApplicationConfig;

import java.util.ArrayList;
import java.util.List;

import message.business.MessageParameters;
import message.model.ChatMessage;
import message.model.LaneTrackInfo;
import message.model.MessageLoginEntity;
import message.model.SharedTrackUserInfo;
import message.tools.LogUtilMsg;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function: msgSharePrefence
 */
public class SharePreferenceMsgUtils {

	private static SharePreferenceMsgUtils instance;

	/** sp */
	SharedPreferences spInfo = null;
	private static final String CONTENT = "msg_login_content";

	/**
	 *
	 * Instantiates a new share preference msg utils.
	 */
	private SharePreferenceMsgUtils() {

		LogUtilMsg.e("SharePreferenceMsgUtils_get_userId", ApplicationConfig.getUserId() + "-");
		// The preferences file is named after the user id, so each user's track, setting and login
		// entries live in a separate file.
		spInfo = ApplicationConfig.context.getSharedPreferences(ApplicationConfig.getUserId(), Context.MODE_PRIVATE);
	}

	/**
	 * Instantiates a new share preference msg utils.
	 *
	 * @param user_id the user_id
	 */
	private SharePreferenceMsgUtils(String user_id) {

		LogUtilMsg.e("SharePreferenceMsgUtils_by_userId", user_id + "-");
		spInfo = ApplicationConfig.context.getSharedPreferences(user_id, Context.MODE_PRIVATE);
	}

	/**
	 * Function: getInstance.
	 *
	 * @return the instance
	 */
	public static SharePreferenceMsgUtils getInstance() {

		if (instance == null) {
			synchronized (SharePreferenceMsgUtils.class) {
				// Returns null while no user id is set, so callers must check the result before
				// use.
				if (instance == null && ApplicationConfig.getUserId() != null && !"".equals(ApplicationConfig.getUserId())) {
					instance = new SharePreferenceMsgUtils();
				}
			}
		}
		return instance;
	}

	/**
	 * Gets the single instance of SharePreferenceMsgUtils.
	 *
	 * @param userid the userid
	 * @return single instance of SharePreferenceMsgUtils
	 */
	public static SharePreferenceMsgUtils getInstance(String userid) {

		if (instance == null) {
			synchronized (SharePreferenceMsgUtils.class) {
				// Once an instance exists the argument is ignored, so this can return an instance
				// bound to a different user's file; call release() first to switch users.
				if (instance == null && userid != null && !"".equals(userid)) {
					instance = new SharePreferenceMsgUtils(userid);
				}
			}
		}
		return instance;
	}

	/**
	 * Function: release.
	 */
	public static void release(){
		synchronized (SharePreferenceMsgUtils.class) {
			// The next getInstance() opens the file for whatever user id is current at that time.
			instance = null;
		}
	}
	/**
	 * Function: getSharedPreferences.
	 *
	 * @return the sp info
	 */
	public SharedPreferences getSharedPreferences() {

		return spInfo;
	}

	/**
	 * Write sharetrack.
	 *
	 * @param message the message
	 */
	public void writeSharetrack(ChatMessage message) {

		// 保存当前对象的车道分享信息
		saveSharetrack(message);

		MessageParameters.Type chattype = null;
		// Any room type other than "single" is treated as a group.
		if (message.getRoomType().equals(MessageParameters.Type.single.name())) { // 单聊
			chattype = MessageParameters.Type.single;
		} else { // 群组
			chattype = MessageParameters.Type.group;
		}
		// Three stores are updated in turn: the speaker's record, the room's user list, then the
		// current user's room list.
		saveLaneTrackUsersIDbyRoomId(message.getRoomId(), message.getSpeakerId(), message.getLanetrackShareStatus(),
				message.getTime(), chattype);

		// 保存当前用户的所有车道分享信息
		saveAllSharedLaneTrackUserInfo(message.getRoomId(), message.getLanetrackShareStatus(), chattype,
				message.getTime());
	}

	/**
	 * Function: clearLaneTrackUser.
	 *
	 * @param roomId the room id
	 * @param speakerId the speaker id
	 */
	public void clearLaneTrackUser(String roomId, String speakerId) {
		// commit() writes synchronously and its boolean result is ignored here and in the other
		// setters.
		spInfo.edit().putString(roomId + speakerId + "track", "").commit();
	}

	/**
	 * Function: 保存邀请分享和删除.
	 *
	 * @param obj the obj
	 * @param roomId the room id
	 */
	public void saveinviteLaneTrackUser(JSONObject obj, String roomId) {

		try {
			// Status "0" stores "" instead of removing the key; readers treat "" the same as
			// absent.
			if ("0".equals(obj.getString("sharestatus"))) {
				spInfo.edit().putString(roomId + obj.getString("member") + "track", "").commit();
			} else {
				// If "id", "sn" or "starttime" is missing, getString throws before putString and
				// the previous record stays.
				spInfo.edit().putString(roomId + obj.getString("member") + "track",
						obj.getString("id") + "<%>" + obj.getString("sn") + "<%>" + obj.getString("starttime") + "<%>" + obj.getString("sharestatus")).commit();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Function: 保存查询后的组成员分享车道.
	 *
	 * @param info the info
	 * @param roomId the room id
	 * @param userID the user id
	 */
	public void saveLaneTrackUserByLaneTrackInfo(LaneTrackInfo info, String roomId, String userID) {

		if ("0".equals(info.getShareStatus())) {
			spInfo.edit().putString(roomId + userID + "track", "").commit();
		} else {
			spInfo.edit().putString(roomId + userID + "track",
					info.getTrackId() + "<%>" + info.getSn() + "<%>" + info.getStarttime() + "<%>" + info.getShareStatus()).commit();
		}
	}

	/**
	 * Function: saveSharetrack.
	 *
	 * @param message the message
	 */
	public void saveSharetrack(ChatMessage message) {

		// "0" clears the record; any other status, not only "1", stores it.
		if ("0".equals(message.getLanetrackShareStatus())) {
			spInfo.edit().putString(message.getRoomId() + message.getSpeakerId() + "track", "").commit();
		} else {
			spInfo.edit()
					.putString(message.getRoomId() + message.getSpeakerId() + "track", message.getLanetrackId() + "<%>"
							+ message.getLanetrackSN() + "<%>" + message.getLanetrackStarttime() + "<%>" + message.getLanetrackShareStatus()).commit();
		}
	}

	/**
	 * Function: clearSharetrack.
	 *
	 * @param roomId the room id
	 * @param speakerId the speaker id
	 */
	public void clearSharetrack(String roomId, String speakerId) {
		spInfo.edit().putString(roomId + speakerId + "track", "").commit();
	}

	/**
	 * Function: selectSharetrackWithRoomID.
	 *
	 * @param roomId the room id
	 * @param speakerId the speaker id
	 * @return the lane track info
	 */
	public LaneTrackInfo selectSharetrackWithRoomID(String roomId, String speakerId) {

		// Record format is "trackId<%>sn<%>starttime<%>sharestatus"; an empty string means no
		// share.
		String v = spInfo.getString(roomId + speakerId + "track", "");

		LaneTrackInfo info = null;
		if (!"".equals(v)) {
			String value[] = v.split("<%>");
			// split() drops trailing empty fields, so "a<%>b<%>c<%>" gives three parts and null is
			// returned; a field containing "<%>" also breaks the count.
			if (value.length == 4) {
				info = new LaneTrackInfo();
				info.setTrackId(value[0]);
				info.setSn(value[1]);
				info.setStarttime(value[2]);
				info.setShareStatus(value[3]);
			}

		}

		return info;
	}

	/**
	 * Gets the current user is sharetrack to someone or sharetracked by anyone.
	 *
	 * @param obj_id the obj_id
	 * @param userId the userid
	 * @param chatType the chat type
	 * @return the current user is sharetrack to someone or sharetracked by anyone
	 */
	public boolean currentUserSharetrackToSomeoneOrSharetrackedByAnyone(String obj_id, String userId, String chatType) {

		// Key is the two ids joined with no separator, followed by "track".
		String v = spInfo.getString(obj_id + userId + "track", "");

		// 如果是单聊
		if ("0".equals(chatType)) {
			if (!"".equals(v))
				return true;
		} else { // 如果是组聊
			// 如果被分享的人员当前用户自己,如果是分享给别人
			if (userId.equals(ApplicationConfig.getUserId())) {
				if (!"".equals(v))
					return true;
			} else { // 如果是多个人分享给（自己，或者多个人）//只考虑2个的情况

				String own = spInfo.getString(obj_id + ApplicationConfig.getUserId() + "track", "");
				String users = getLaneTrackUsers(obj_id);
				if ("".equals(own)) { // 如果不包含自己
					// A room with no own-user record counts as shared by others once the room's
					// track-user list has an entry.
					if (!"".equals(users) && users.split(",").length >= 1)
						return true;
				} else {
					// When the current user also has a record in this room, at least two list
					// entries are needed before someone else is counted.
					if (users.split(",").length >= 2)
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * Function: selectSharetrackWithCurrentUser 获取当前用户的全部车道分享对象.
	 *
	 * @return the list
	 */
	public List<SharedTrackUserInfo> selectSharetrackWithCurrentUser() {

		List<SharedTrackUserInfo> userlist = new ArrayList<SharedTrackUserInfo>();

		// Format is "roomId-chatType-time" joined by ",", chatType "0" single and "1" group. Room
		// ids must not contain "-" or "," since both are separators.
		String data = spInfo.getString("allsharedtrackusers", "");
		if (!"".equals(data)) {
			String orglist[] = data.split(",");
			for (int i = 0; i < orglist.length; i++) {
				String value[] = orglist[i].split("-");

				SharedTrackUserInfo sti = new SharedTrackUserInfo();
				sti.setUserId(value[0]);
				sti.setChatType(value[1]);
				sti.setTime(Long.parseLong(value[2]));
				userlist.add(sti);
			}

		} else
			return null;

		return userlist;
	}

	/**
	 * Function: saveAllSharedLaneTrackUserInfo.
	 *
	 * @param room_id the room_id
	 * @param sharestatus the sharestatus
	 * @param chatType the chat type
	 * @param time the time
	 */
	public void saveAllSharedLaneTrackUserInfo(String room_id, String sharestatus, MessageParameters.Type chatType,
			long time) {
		
		// Only "1" adds or refreshes the room; every other status removes it.
		if ("1".equals(sharestatus)) {
			String chatType_value = chatType == MessageParameters.Type.single ? "0" : "1";
			
			String data = spInfo.getString("allsharedtrackusers", "");
			StringBuffer sb = new StringBuffer(data);
			
			if ("".equals(sb.toString())) {
				spInfo.edit().putString("allsharedtrackusers", sb.append(room_id + "-" + chatType_value + "-" + time).toString())
						.commit();
			} else {
				// contains() is only a substring pre-check; the loop compares the exact first
				// field. The room's entry is moved to the end with the new time, e.g.
				// "r1-0-100,r2-1-200" with r1, group, 300 gives "r2-1-200,r1-1-300".
				if (data.contains(room_id)) {
					StringBuffer newsb = new StringBuffer();
					String orglist[] = data.split(",");
					for (int i = 0; i < orglist.length; i++) {
						if (!orglist[i].split("-")[0].equals(room_id)) {
							newsb.append(orglist[i] + ",");
						}
					}
					newsb.append(room_id + "-" + chatType_value + "-" + time);
					spInfo.edit().putString("allsharedtrackusers", newsb.substring(0, newsb.length())).commit();
				} else
					spInfo.edit().putString("allsharedtrackusers", sb.append("," + room_id + "-" + chatType_value + "-" + time).toString())
							.commit();
			}
		} else {
			String data = spInfo.getString("allsharedtrackusers", "");
			StringBuffer sb = new StringBuffer();
			
			// If the room id does not occur in the stored string, nothing is written.
			if (data.contains(room_id)) {
				String orglist[] = data.split(",");
				for (int i = 0; i < orglist.length; i++) {
					if (!orglist[i].split("-")[0].equals(room_id)) {
						sb.append(orglist[i] + ",");
					}
				}
				
				// Entries were appended with a trailing comma, so the last character is dropped;
				// an emptied list is stored as "".
				if (sb.length() > 0)
					spInfo.edit().putString("allsharedtrackusers", sb.substring(0, sb.length() - 1)).commit();
				else
					spInfo.edit().putString("allsharedtrackusers", "").commit();
			}
		}
	}

	/**
	 * Function: getLaneTrackUsers.
	 *
	 * @param roomId the room id
	 * @return the lane track users
	 */
	public String getLaneTrackUsers(String roomId) {

		// Format is "userId-time" joined by ",", e.g. "u1-100,u2-200".
		return spInfo.getString(roomId + "trackusers", "");
	}

	/**
	 * Save lane track users i dby room id.
	 *
	 * @param room_id the room_id
	 * @param userID the user id
	 * @param sharestatus the sharestatus
	 * @param time the time
	 * @param chatType the chat type
	 */
	public void saveLaneTrackUsersIDbyRoomId(String room_id, String userID, String sharestatus, long time,
			MessageParameters.Type chatType) {

		// Removing u1 from "u1-100,u2-200" leaves "u2-200"; an empty list splits into one empty
		// entry, which leaves "".
		if ("0".equals(sharestatus)) {
			StringBuffer newsb = new StringBuffer();

			String orgtracklist = getLaneTrackUsers(room_id);
			String orglist[] = orgtracklist.split(",");
			for (int i = 0; i < orglist.length; i++) {
				String v[] = orglist[i].split("-");
				if (!v[0].equals(userID))
					newsb.append(orglist[i] + ",");
			}

			if (newsb.length() > 0)
				spInfo.edit().putString(room_id + "trackusers", newsb.substring(0, newsb.length() - 1)).commit();
			else
				spInfo.edit().putString(room_id + "trackusers", "").commit();
		} else {
			StringBuffer sb = new StringBuffer(spInfo.getString(room_id + "trackusers", ""));

			// A user already in the list is moved to the end with the new time rather than
			// duplicated.
			if (sb.toString().contains(userID)) {
				StringBuffer newsb = new StringBuffer();
				String orgtracklist = getLaneTrackUsers(room_id);
				String orglist[] = orgtracklist.split(",");
				for (int i = 0; i < orglist.length; i++) {
					String v[] = orglist[i].split("-");
					if (!v[0].equals(userID))
						newsb.append(orglist[i] + ",");
				}

				newsb.append(userID + "-" + time);
				spInfo.edit().putString(room_id + "trackusers", newsb.substring(0, newsb.length())).commit();
			} else {
				if ("".equals(sb.toString()))
					spInfo.edit().putString(room_id + "trackusers", sb.append(userID + "-" + time).toString()).commit();
				else
					spInfo.edit().putString(room_id + "trackusers", sb.append("," + userID + "-" + time).toString()).commit();
			}

		}

	}

	/**
	 * Sets the car group track read.
	 *
	 * @param group_id the group_id
	 * @param read the read
	 */
	public void setCarGroupTrackRead(String group_id, boolean read) {
		spInfo.edit().putBoolean(group_id + "read", read).commit();
	}

	/**
	 * Gets the car group track read.
	 *
	 * @param group_id the group_id
	 * @return the car group track read
	 */
	public boolean getCarGroupTrackRead(String group_id) {
		return spInfo.getBoolean(group_id + "read", false);
	}

	/**
	 * Save last car group noti.
	 *
	 * @param group_id the group_id
	 * @param info the info
	 */
	public void saveLastCarGroupNoti(String group_id, String info) {
		spInfo.edit().putString(group_id + "noti", info).commit();
	}

	/**
	 * Gets the last car group noti.
	 *
	 * @param group_id the group_id
	 * @return the last car group noti
	 */
	public String getLastCarGroupNoti(String group_id) {
		return spInfo.getString(group_id + "noti", "");
	}

	/**
	 * Function: getSharedTrackUsers.
	 *
	 * @return the shared track users org
	 */
	public String getSharedTrackUsersOrg() {
		return spInfo.getString("sharedtrackusers", "");
	}

	/**
	 * Function: 保存一对一分享的userid和类型,0是一对一，1是一对多.
	 *
	 * @param userid the userid
	 * @param sharestatus the sharestatus
	 * @param chatType the chat type
	 * @param time the time
	 */
	public void saveSharedTrackUsers(String userid, String sharestatus, MessageParameters.Type chatType, int time) {

		// Entries are appended without checking for an existing user id, and time is an int here.
		if ("1".equals(sharestatus)) {

			String chatType_value = chatType == MessageParameters.Type.single ? "0" : "1";

			String data = spInfo.getString("sharedtrackusers", "");
			StringBuffer sb = new StringBuffer(data);

			if ("".equals(sb.toString())) {
				spInfo.edit().putString("sharedtrackusers", sb.append(userid + "-" + chatType_value + "-" + time).toString())
						.commit();

			} else
				spInfo.edit().putString("sharedtrackusers", sb.append("," + userid + "-" + chatType_value + "-" + time).toString())
						.commit();
		} else {
			// Any status other than "1" clears the whole list, not only this user's entry.
			spInfo.edit().putString("sharedtrackusers", "").commit();
		}
	}

	/**
	 * Function: saveSomeOneNotiMe.
	 *
	 * @param roomId the room id
	 * @param someoneNoti the someone noti
	 */
	public void saveSomeOneNotiMe(String roomId, boolean someoneNoti) {
		spInfo.edit().putBoolean(roomId + "noti_me", someoneNoti).commit();
	}

	/**
	 * Function: getSomeOneNotiMe.
	 *
	 * @param roomId the room id
	 * @return the some one noti me
	 */
	public boolean getSomeOneNotiMe(String roomId) {
		return spInfo.getBoolean(roomId + "noti_me", false);
	}

	/**
	 * Save last message time.
	 *
	 * @param time the time
	 */
	public void saveLastMessageTime(Long time) {
		spInfo.edit().putLong("last_message", time).commit();
	}

	/**
	 * Gets the last message time.
	 *
	 * @return the last message time
	 */
	public Long getLastMessageTime() {
		// -1 means no time has been saved yet.
		return spInfo.getLong("last_message", -1);
	}

	/**
	 * Save a monitoring last message time.
	 *
	 * @param time the time
	 */
	public void saveMonitoringLastMessageTime(Long time) {
		spInfo.edit().putLong("monitoring_last_message", time).commit();
	}

	/**
	 * Gets the a monitoring last message time.
	 *
	 * @return the a monitoring last message time
	 */
	public Long getMonitoringLastMessageTime() {
		// -1 means no time has been saved yet.
		return spInfo.getLong("monitoring_last_message", -1);
	}

	/**
	 * Save voice setting.
	 *
	 * @param isVo the is vo
	 */
	public void saveVoiceSetting(Boolean isVo) {
		spInfo.edit().putBoolean("little_voice", isVo).commit();
	}

	/**
	 * Gets the voice setting.
	 *
	 * @return the voice setting
	 */
	public Boolean getVoiceSetting() {
		return spInfo.getBoolean("little_voice", true);
	}

	/**
	 * Save voice alarm setting.
	 *
	 * @param isVo the is vo
	 */
	public void saveVoiceAlarmSetting(Boolean isVo) {
		spInfo.edit().putBoolean("little_voice_alarm", isVo).commit();
	}

	/**
	 * Gets the voice alarm setting.
	 *
	 * @return the voice alarm setting
	 */
	public Boolean getVoiceAlarmSetting() {
		// Until set, each category follows the general voice setting, which defaults to true.
		return spInfo.getBoolean("little_voice_alarm", getVoiceSetting());
	}

	/**
	 * Save voice trip setting.
	 *
	 * @param isVo the is vo
	 */
	public void saveVoiceTripSetting(Boolean isVo) {
		spInfo.edit().putBoolean("little_voice_trip", isVo).commit();
	}

	/**
	 * Gets the voice trip setting.
	 *
	 * @return the voice trip setting
	 */
	public Boolean getVoiceTripSetting() {
		return spInfo.getBoolean("little_voice_trip", getVoiceSetting());
	}

	/**
	 * Save voice fence setting.
	 *
	 * @param isVo the is vo
	 */
	public void saveVoiceFenceSetting(Boolean isVo) {
		spInfo.edit().putBoolean("little_voice_fence", isVo).commit();
	}

	/**
	 * Gets the voice fence setting.
	 *
	 * @return the voice fence setting
	 */
	public Boolean getVoiceFenceSetting() {
		return spInfo.getBoolean("little_voice_fence", getVoiceSetting());
	}

	/**
	 * Save voice my setting.
	 *
	 * @param isVo the is vo
	 */
	public void saveVoiceMySetting(Boolean isVo) {
		spInfo.edit().putBoolean("little_voice_my", isVo).commit();
	}

	/**
	 * Gets the voice my setting.
	 *
	 * @return the voice my setting
	 */
	public Boolean getVoiceMySetting() {
		return spInfo.getBoolean("little_voice_my", getVoiceSetting());
	}

	/**
	 * Save noti alarm setting.
	 *
	 * @param isVo the is vo
	 */
	// 通知报警
	public void saveNotiAlarmSetting(Boolean isVo) {
		spInfo.edit().putBoolean("little_noti_alarm", isVo).commit();
	}

	/**
	 * Gets the noti alarm setting.
	 *
	 * @return the noti alarm setting
	 */
	public Boolean getNotiAlarmSetting() {
		// Notification settings default to true on their own and do not follow any general switch.
		return spInfo.getBoolean("little_noti_alarm", true);
	}

	/**
	 * Save noti trip setting.
	 *
	 * @param isVo the is vo
	 */
	public void saveNotiTripSetting(Boolean isVo) {
		spInfo.edit().putBoolean("little_noti_trip", isVo).commit();
	}

	/**
	 * Gets the noti trip setting.
	 *
	 * @return the noti trip setting
	 */
	public Boolean getNotiTripSetting() {
		return spInfo.getBoolean("little_noti_trip", true);
	}

	/**
	 * Save noti fence setting.
	 *
	 * @param isVo the is vo
	 */
	public void saveNotiFenceSetting(Boolean isVo) {
		spInfo.edit().putBoolean("little_noti_fence", isVo).commit();
	}

	/**
	 * Gets the noti fence setting.
	 *
	 * @return the noti fence setting
	 */
	public Boolean getNotiFenceSetting() {
		return spInfo.getBoolean("little_noti_fence", true);
	}

	/**
	 * Save noti my setting.
	 *
	 * @param isVo the is vo
	 */
	public void saveNotiMySetting(Boolean isVo) {
		spInfo.edit().putBoolean("little_noti_my", isVo).commit();
	}

	/**
	 * Gets the noti my setting.
	 *
	 * @return the noti my setting
	 */
	public Boolean getNotiMySetting() {
		return spInfo.getBoolean("little_noti_my", true);
	}
	
	/**
	 * Delete login info.
	 */
	public void deleteLoginInfo() {
		SharedPreferences.Editor sharedata = spInfo.edit();
		sharedata.remove(CONTENT);
		sharedata.commit();
	}

	/**
	 * Save login info.
	 *
	 * @param loginEntity the login entity
	 */
	public void saveLoginInfo(MessageLoginEntity loginEntity) {
		try {
			if (loginEntity != null) {
				SharedPreferences.Editor sharedata = spInfo.edit();
				sharedata.putString(CONTENT, loginEntity.getContent());
				sharedata.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gets the login info.
	 *
	 * @return the login info
	 */
	public MessageLoginEntity getLoginInfo() {
		MessageLoginEntity mle = null;
		try {
			// With nothing stored the entity is built from ""; any exception from the constructor
			// yields null.
			mle = new MessageLoginEntity(spInfo.getString(CONTENT, ""));
		} catch (Exception e) {
		}
		return mle;
	}

	/**
	 * Save apply group.
	 *
	 * @param isApplyGroup the is apply group
	 */
	public void saveApplyGroup(boolean isApplyGroup) {
		
		spInfo.edit().putBoolean("apply_group", isApplyGroup).commit();
	}

	/**
	 * Checks if is apply group.
	 *
	 * @return true, if is apply group
	 */
	public boolean isApplyGroup() {
		
		return spInfo.getBoolean("apply_group", false);
	}

	/**
	 * Save invite group.
	 *
	 * @param isInviteGroup the is invite group
	 */
	public void saveInviteGroup(boolean isInviteGroup) {
		
		spInfo.edit().putBoolean("invite_group", isInviteGroup).commit();
	}

	/**
	 * Checks if is invite group.
	 *
	 * @return true, if is invite group
	 */
	public boolean isInviteGroup() {
		
		return spInfo.getBoolean("invite_group", false);
	}

	/**
	 * Sets the emy un read meg.
	 *
	 * @param received the new emy un read meg
	 */
	public void setEmyUnReadMeg(int received) {
		spInfo.edit().putInt("emergency_message", received).commit();
	}

	/**
	 * Gets the emy un read message.
	 *
	 * @return the emy un read message
	 */
	public int getEmyUnReadMessage() {
		// 0 is returned when no count has been stored.
		return spInfo.getInt("emergency_message", 0);
	}

	/**
	 * Putremoterequest.
	 *
	 * @param id the id
	 * @param bln the bln
	 */
	public void putRemoterequest(String id, boolean bln) {
		// The id is used as a raw key in the same file as all other entries; after
		// putRemoterequestString stores a String under the same id, getBoolean for it throws
		// ClassCastException.
		spInfo.edit().putBoolean(id, bln).commit();
	}

	/**
	 * Getremoterequest.
	 *
	 * @param id the id
	 * @return true, if successful
	 */
	public boolean getRemoterequest(String id) {
		return spInfo.getBoolean(id, false);
	}

	/**
	 * Putremoterequeststring.
	 *
	 * @param id the id
	 * @param bln the bln
	 */
	public void putRemoterequestString(String id, String bln) {
		spInfo.edit().putString(id, bln).commit();
	}

	/**
	 * Getremoterequeststring.
	 *
	 * @param id the id
	 * @return the remoterequeststring
	 */
	public String getRemoterequestString(String id) {
		return spInfo.getString(id, "");
	}

	/**
	 * Sets the emy receiver un read meg.
	 *
	 * @param id the new emy receiver un read meg
	 */
	public void setEmyReceiverUnReadMeg(int id) {
		spInfo.edit().putInt("emergency_receiver", id).commit();
	}

	/**
	 * Gets the emy receiver un read meg.
	 *
	 * @return the emy receiver un read meg
	 */
	public int getEmyReceiverUnReadMeg() {
		return spInfo.getInt("emergency_receiver", 0);
	}
}
