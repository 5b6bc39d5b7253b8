/*
 * Wraps two connector service calls. Each one builds a map of form fields and hands it to
 * BaseAction.post with a service key and the reply class to parse into.
 */
package com.renvenix.x431pro.module.mine.action;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431pro.module.BaseAction;
import com.renvenix.x431pro.module.base.CommonResponse;
import com.renvenix.x431pro.module.mine.model.ProductsRegDateResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The connector registration services: activate a connector, and when connectors were registered. */
public class ConnectorAction extends BaseAction {

	public ConnectorAction(Context context) {
		super(context);
	}

	public CommonResponse registerProductForPad(String serialNo, String venderCode, String verifyCode) throws HttpException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("serialNo", serialNo);
		params.put("venderCode", venderCode);
		params.put("verifyCode", verifyCode);
		// Any HttpException from post passes straight to the caller.
		return post("connector.register_product", params, CommonResponse.class);
	}

	public ProductsRegDateResponse getProductRegisterTime(List<String> serialNos) throws HttpException {
		Map<String, String> params = new HashMap<String, String>();
		// Serial numbers are joined with commas, so ["A1","B2"] is sent as "A1,B2"; an empty list
		// sends an empty string.
		params.put("serialNos", TextUtils.join(",", serialNos));
		return post("connector.register_time", params, ProductsRegDateResponse.class);
	}
}
