/*
 * Shows another user's profile and offers two actions on it: placing a remote order and opening a
 * chat. onAttach reads the target id, role, bind flag and serial number from the fragment
 * arguments. onActivityCreated looks up the views, wires both buttons, and either requests the
 * detail (request 40001) or redraws the cached info. doInBackground makes the network call for
 * each request id, and onSuccess/onFailure route the result back by that same id. For 40001 the
 * result fills the views through initView; for 40024 it only shows an order toast.
 */
package com.renvenix.x431pro.activity.golo.function;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.golo3.tools.UserFaceUtils;
import com.renvenix.im.ProMessageFragment;
import com.renvenix.im.provider.UserInfoCache;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.BaseGoloFragment;
import com.renvenix.x431pro.activity.golo.TabSubjectFragment;
import com.renvenix.x431pro.activity.golo.others.RolesKey;
import com.renvenix.x431pro.module.base.BaseResponse;
import com.renvenix.x431pro.module.golo.action.FriendAction;
import com.renvenix.x431pro.module.golo.action.GoloAction;
import com.renvenix.x431pro.module.golo.model.CustomerInfo;
import com.renvenix.x431pro.module.golo.model.TargetDetailInfo;
import com.renvenix.x431pro.module.golo.model.TargetDetailResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import message.business.MessageParameters;
import message.model.ChatRoom;

/**
 * 用户详细信息
 */
public class UserDetailFragment extends BaseGoloFragment implements OnDataListener {
	
	/**
	 * Argument keys read in onAttach. ROLES is expected as a numeric string and ISBIND as a
	 * boolean. SERIALNUM is read only when ISBIND is true.
	 */
	public static final String ROLES = "roles";
	public static final String ISBIND = "isbind";
	public static final String SERIALNUM = "serialnum";
	public static final String TARGET_ID = "target_id";

	private ImageView img_sex;
	private ImageView detail_usericon;
	private TextView detail_username;
	private TextView detail_nickname;
	private TextView detail_main;
	private TextView detail_signature;
	private TextView detail_carname;
	private TextView detail_mobile;
	private TextView detail_regional;
	private TextView detail_email;
	
	private View layout_signature;
	private View layout_carinfo;
	private Button btnOrder;
	private Button btnSend;
	
	private FriendAction action = null;
	
	private boolean isBind = false;
	private String serialNum = null;
	
	/**
	 * Cached detail from a successful 40001 reply. While it is non-null, onActivityCreated redraws
	 * from it instead of requesting again.
	 */
	private TargetDetailInfo info = null;
	private String targetID = ""; //目标userId->targetID
	/**
	 * Set to -1 when the roles argument cannot be parsed, which hides the order button.
	 */
	private int roles = 0; //目标人员角色区分
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		bundle = getArguments();
		
		targetID = bundle.getString(TARGET_ID);
		String strRoles = bundle.getString(ROLES);
		try{
			// Integer.parseInt also throws NumberFormatException for null, so a missing ROLES
			// argument ends up as -1 as well.
			roles = Integer.parseInt(strRoles);
		}catch(java.lang.NumberFormatException e){
			e.printStackTrace();
			roles = -1;
		}
		isBind = bundle.getBoolean(ISBIND);
		if(isBind){
			// serialNum stays null for unbound users; only the bound chat path reads it.
			serialNum = bundle.getString(SERIALNUM);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must run before initView, which writes into the view fields looked up here.
		prepareView();
		// doInBackground uses this for request 40024, so the order button listener is only
		// attached after it exists.
		action = new FriendAction(mContext);
		
		btnOrder = (Button) getActivity().findViewById(R.id.order_you);
		// The order button shows only when the role parsed and the target is not a car owner;
		// roles of -1 hides it.
		if(roles != -1 && !RolesKey.isCarOwner(roles)){
			btnOrder.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Results come back through doInBackground(40024) and then onSuccess or
					// onFailure with the same id.
					AsyncTaskManager.getInstance(getActivity()).request(40024, UserDetailFragment.this);
				}
			});
			
		}else{
			btnOrder.setVisibility(View.GONE);
		}
		btnSend = (Button) getActivity().findViewById(R.id.send_msg);

		btnSend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A bound user opens TabSubjectFragment with the serial number and the golo public
				// group attached to the chat room. Otherwise a plain ProMessageFragment is pushed.
				if(isBind){
					Bundle args = null;
					ChatRoom chatRoom = new ChatRoom(targetID, 
										UserInfoCache.getInstall(mContext, false).getName(targetID),
											MessageParameters.Type.single);
					// The public group id falls back to 0 when CustomerInfo.isNotNull rejects the
					// stored id.
					chatRoom.setPublicGroupId(CustomerInfo.isNotNull(getCallBack().getGoloRunningInfo().getGoloPubID()) ?  
							Integer.valueOf(getCallBack().getGoloRunningInfo().getGoloPubID()) : 0);
					chatRoom.setPublicGroupName(getCallBack().getGoloRunningInfo().getGoloPubName());
					args = new Bundle();
					args.putString("seriNo", serialNum);
					args.putInt("launch_model", 1);
					args.putInt("tabshow", 2);
					args.putParcelable("ChatRoom", chatRoom);
					
					TabSubjectFragment f = new TabSubjectFragment();
					f.setArguments(args);
					getCallBack().addFragmentStack(f, TabSubjectFragment.class.getName(), true);
				}else{
					ChatRoom chatRoom = new ChatRoom(targetID, 
							UserInfoCache.getInstall(mContext, false).getName(targetID),MessageParameters.Type.single);
					ProMessageFragment msgManagerFragment = new ProMessageFragment();
					Bundle args = new Bundle();
					args.putParcelable("ChatRoom", chatRoom);
					args.putInt("launch_model", 0);
					args.putBoolean("isRemote", false);
					msgManagerFragment.setArguments(args);
					getCallBack().addFragmentStack(msgManagerFragment, ProMessageFragment.class.getName(), true);
				}
			}
		});
		
		// With no cached detail, the profile is fetched; the views stay at their layout defaults
		// until onSuccess(40001).
		if(info == null){
			AsyncTaskManager.getInstance(getActivity()).request(40001, this);// 获取用户数据
		}else{
			initView(info);
		} 
	}
	
	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.golo_fragment_user_detail, container, false);
	}
	
	private void prepareView(){
		setTitle(R.string.user_detail);
		TextView title_carinfo = ((TextView) getActivity().findViewById(R.id.title_carname));
		String s1 = title_carinfo.getText().toString();
		// Strips both ASCII and full-width colons from the label text, e.g. "Car:" becomes "Car".
		String newString = s1.replace(":", "").replace("：", "");
		
		title_carinfo.setText(newString);
		img_sex = ((ImageView) getActivity().findViewById(R.id.img_sex));
		detail_usericon = ((ImageView) getActivity().findViewById(R.id.detail_usericon));
		detail_username = ((TextView) getActivity().findViewById(R.id.detail_username));
		detail_nickname = ((TextView) getActivity().findViewById(R.id.detail_nickname));
		detail_main = ((TextView) getActivity().findViewById(R.id.detail_mainname));
		detail_signature = ((TextView) getActivity().findViewById(R.id.detail_signature));
		detail_carname = ((TextView) getActivity().findViewById(R.id.detail_carname));
		detail_mobile = ((TextView) getActivity().findViewById(R.id.detail_mobile));
		detail_regional = ((TextView) getActivity().findViewById(R.id.detail_regional));
		detail_email = ((TextView) getActivity().findViewById(R.id.detail_email));
		layout_signature = getActivity().findViewById(R.id.layout_signature);
		layout_carinfo = getActivity().findViewById(R.id.layout_carinfo);
	}
	
	/**
	 * 赋值操作
	 */
	private void initView(TargetDetailInfo info){		
		if(info != null){
			
			// A country of "CN" (any case) selects "1" for the thumbnail URL; any other value
			// selects "2".
			String country = PreferencesManager.getInstance(mContext).get("current_country");
			String tempUrl = UserFaceUtils.getFaceThumbnailUrl(info.getUser_id(), null,
					country.equalsIgnoreCase("CN") ? "1" : "2");
			
			DisplayImageOptions options;
			// The same default drawable covers loading, an empty URI and failure; the image is
			// cached in memory and on disc.
			options = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(0))
					.showImageOnLoading(R.drawable.login_default)
					.showImageForEmptyUri(R.drawable.login_default)
					.showImageOnFail(R.drawable.login_default).cacheInMemory(true).cacheOnDisc(true)
					.build();
			ImageLoader.getInstance().displayImage(tempUrl, detail_usericon, options);
			
			String name = info.getUser_name();
			String rename = info.getRename();
			String nickname = info.getNick_name();
			
			detail_username.setText(getString(R.string.register_hint_username) + ":" + name);
			// The main name uses the first non-empty of rename, nickname and user name. The
			// nickname line shows the nickname only when a rename took the main slot; otherwise it
			// is set to a single space.
			if(!TextUtils.isEmpty(rename)){
				detail_main.setText(rename);
				if(!TextUtils.isEmpty(nickname)){
					detail_nickname.setText(getString(R.string.detail_golo_nikename) + ":" + nickname);
				}else{
					detail_nickname.setText(" ");
				}
			}else{
				if(!TextUtils.isEmpty(nickname)){
					detail_main.setText(nickname);
				}else{
					detail_main.setText(name);
				}
				detail_nickname.setText(" ");
			}
			String signature = info.getSignature();
			// The signature row is only ever made visible here, so it keeps its layout visibility
			// when the signature is empty.
			if(!TextUtils.isEmpty(signature)){
				layout_signature.setVisibility(View.VISIBLE);
				detail_signature.setText(signature);
			}
			
			List<String> listName = info.getCar_series_name();
			StringBuilder sb = new StringBuilder();
			// Each non-empty series name is prefixed with " / ", and replaceFirst then drops the
			// leading separator. For example, ["A", "", "B"] gives " / A / B", which becomes "A /
			// B". The car row appears only when at least one name is non-empty.
			if(listName != null && listName.size() > 0){
				for(int i = 0;i<listName.size();i++){
					if(!TextUtils.isEmpty(listName.get(i))){
						sb.append(" / ");
						sb.append(listName.get(i));
					}
				}
			}
			String carinfo = sb.toString();
			if(!TextUtils.isEmpty(carinfo)){
				layout_carinfo.setVisibility(View.VISIBLE);
				detail_carname.setText(carinfo.replaceFirst(" / ", ""));
			}
			
			// A sex value of "1" shows the boy icon; any other value shows the girl icon.
			img_sex.setImageResource(info.getSex().equals("1") ? R.drawable.sex_boy : R.drawable.sex_gril);
			
			detail_mobile.setText(info.getMobile());
			
			// Joins the non-empty country, province and city with spaces. For example, country
			// "China", an empty province and city "Shenzhen" give "China Shenzhen".
			StringBuilder builder = new StringBuilder();
			builder.append(TextUtils.isEmpty(info.getCountry()) ? ""	:  info.getCountry() + " ");
			builder.append(TextUtils.isEmpty(info.getProvince()) ? ""	: info.getProvince() + " ");
			builder.append(TextUtils.isEmpty(info.getCity()) ? ""	: info.getCity());
			detail_regional.setText(builder.toString());
			
			detail_email.setText(TextUtils.isEmpty(info.getEmail()) ? ""	: info.getEmail() );
		}
	}

	/**
	 * Returns the network response for the request id. An id other than 40001 or 40024 returns
	 * null.
	 */
	@Override
	public Object doInBackground(int id) throws HttpException {
		BaseResponse result = null;
		switch (id) {
		case 40001:
			result =  new GoloAction(mContext).getTargetDetail(targetID);
			break;
		case 40024:
			result = action.orderRemote(targetID);
			break;
		}
		return result;
	}

	@Override
	public void onSuccess(int id, Object result) {
		 
		switch (id) {
		case 40001:
			TargetDetailResponse response = (TargetDetailResponse) result;
			// A non-zero code leaves info null and the views unfilled, so the next
			// onActivityCreated requests again.
			if(response.getCode() == 0){
				info = response.getData();
				initView(info);
			}
			break;
		case 40024:
			BaseResponse req = (BaseResponse) result;
			// Code 0 means the order was placed, -1 means a repeated order, and any other code is
			// reported as a failure.
			if (req.getCode() == 0) {
				NToast.longToast(mContext, R.string.order_tip_success);
			} else if (req.getCode() == -1) { // 返回-1表示重复下单
				NToast.longToast(mContext, R.string.order_tip_repeat);
			} else {
				NToast.longToast(mContext, R.string.order_tip_fail);
			}
			break;
		}
	}

	@Override
	public void onFailure(int id, int state, Object result) {
		// Only a failed order shows a toast; a failed detail fetch leaves the screen as it is.
		switch (id) {
		case 40024:
			NToast.longToast(mContext, R.string.order_tip_fail);
			break;
		}
	}

}
