/*
 * Calls to the community services of a technician. Each public method builds a parameter map with
 * params, which always starts from the stored user_id and token, then posts one named service and
 * returns the reply parsed into its class. Nothing is cached between calls: the session is read
 * from preferences every time, so a new login takes effect on the next call. Server or network
 * failures reach the caller as HttpException.
 */
package com.renvenix.x431pro.module.golo.action;

import android.content.Context;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431pro.module.BaseAction;
import com.renvenix.x431pro.module.base.BaseResponse;
import com.renvenix.x431pro.module.golo.model.GetWarnListResponse;
import com.renvenix.x431pro.module.golo.model.GoloAppraiseAllData;
import com.renvenix.x431pro.module.golo.model.GoloBindInfoResponse;
import com.renvenix.x431pro.module.golo.model.GoloDetailInfoResponse;
import com.renvenix.x431pro.module.golo.model.GoloRemoteOrderResponse;
import com.renvenix.x431pro.module.golo.model.MineCarInfoResponse;
import com.renvenix.x431pro.module.golo.model.PidBytResponse;
import com.renvenix.x431pro.module.golo.model.ReadResponse;
import com.renvenix.x431pro.module.golo.model.ReportHistoryResponse;
import com.renvenix.x431pro.module.golo.model.TargetDetailResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The remote-diagnosis community services of a technician: the public (shop) account, its bound
 * customers and their orders, a customer's vehicle warnings, car and report history, service
 * reviews and user profiles. Every call goes out as the logged-in user (settings user_id and
 * token); the server answers 401 (HttpException -300) once that session is no longer valid.
 */
public class GoloAction extends BaseAction {

	public GoloAction(Context context) {
		super(context);
	}

	/** The public account the technician userId works for. */
	public PidBytResponse pidByt(String userId) throws HttpException {
		// The technician's id is sent under the name tech_id.
		return post("golo_service.pid_byt", params("tech_id", userId), PidBytResponse.class);
	}

	/** The customers bound to the public account pubId; all: also those not yet activated. */
	public GoloBindInfoResponse getGoloBindInfo(String pubId, boolean all) throws HttpException {
		// The boolean becomes the text "1" or "0". For example, all = true sends all=1.
		return post("golo_service.bind_list", params("pub_id", pubId, "all", all ? "1" : "0"),
				GoloBindInfoResponse.class);
	}

	/** The one bound customer diagUid (a customer who bound again). */
	public GoloBindInfoResponse getSingleGoloBindInfo(String diagUid) throws HttpException {
		return post("golo_service.bind_info", params("diag_uid", diagUid), GoloBindInfoResponse.class);
	}

	/** The remote-diagnosis orders customers sent the public account pubId. */
	public GoloRemoteOrderResponse getRemoteOrderList(String pubId) throws HttpException {
		return post("golo_service.order_list", params("pub_id", pubId), GoloRemoteOrderResponse.class);
	}

	/** The remote-service orders other users sent the technician userId himself. */
	public GoloRemoteOrderResponse getRemoteOrderTechList(String userId) throws HttpException {
		return post("golo_service.tech_order_list", params("tech_id", userId), GoloRemoteOrderResponse.class);
	}

	/** Sets the status of the order id (2 closes a public order, 5 a technician's own). */
	public BaseResponse setOrderStatus(String pubId, String id, int status) throws HttpException {
		// The order id goes out under the name diag_id, and status is sent as its decimal text.
		// For example, 2 becomes "2".
		return post("golo_service.order_status", params("pub_id", pubId, "diag_id", id, "status",
				String.valueOf(status)), BaseResponse.class);
	}

	/** Page page (from 1) of the diagnosis reports of the connector serialNo. */
	public ReportHistoryResponse getUserDiagHistory(String serialNo, int page) throws HttpException {
		// page is turned into text unchanged and is not checked. A value below 1 is passed through
		// as it is.
		return post("golo_service.diag_history", params("serial_no", serialNo, "page", String.valueOf(page)),
				ReportHistoryResponse.class);
	}

	/** The review of the order id. */
	public GoloAppraiseAllData getAppraiseList(String id) throws HttpException {
		return post("golo_service.appraise", params("id", id), GoloAppraiseAllData.class);
	}

	/** Page pageNo of the vehicle warnings of the customer userId's connector serialNo, in lang. */
	public GetWarnListResponse getWarnList(String pubId, String userId, String serialNo, String lang,
			String pageNo, String pageSize) throws HttpException {
		// Page number and size arrive as strings and are sent unchanged. The customer id is sent
		// as diag_uid.
		return post("golo_service.warn_list", params("pub_id", pubId, "diag_uid", userId, "serial_no", serialNo,
				"lang", lang, "page", pageNo, "size", pageSize), GetWarnListResponse.class);
	}

	/** The car of the connector serialNo. */
	public GoloDetailInfoResponse goloDetailInfo(String pubId, String serialNo) throws HttpException {
		return post("golo_service.car_detail", params("pub_id", pubId, "serial_no", serialNo),
				GoloDetailInfoResponse.class);
	}

	/** The car of the connector serialNo of the user userId (the other side of a remote diagnosis). */
	public MineCarInfoResponse getRemoteCarInfo(String serialNo, String userId) throws HttpException {
		// The other user's id is sent as target_id, the same name that getTargetDetail and
		// FriendAction use.
		return post("golo_service.car_info", params("serial_no", serialNo, "target_id", userId), MineCarInfoResponse.class);
	}

	/** Marks the warning warnId read. */
	public ReadResponse read(String pubId, String warnId) throws HttpException {
		return post("golo_service.warn_read", params("pub_id", pubId, "id", warnId), ReadResponse.class);
	}

	/** The profile of the user targetId. */
	public TargetDetailResponse getTargetDetail(String targetId) throws HttpException {
		return post("golo_service.user_detail", params("target_id", targetId), TargetDetailResponse.class);
	}

	/** The name, value pairs with the session (user_id, token) of the logged-in user. */
	Map<String, String> params(String... pairs) {
		// Preferences are read on every call, not kept, so the values reflect the latest stored
		// login.
		PreferencesManager preferences = PreferencesManager.getInstance(mContext);
		Map<String, String> params = new HashMap<String, String>();
		// A missing user_id or token is sent as "", not left out, so the request still carries
		// both names.
		params.put("user_id", preferences.get("user_id", ""));
		params.put("token", preferences.get("token", ""));
		// The pairs are added after the session entries, so a pair that names user_id or token
		// replaces the stored value.
		params.putAll(form(pairs));
		return params;
	}
}
