/*
 * Shows one customer review of a service order. The review id comes from the fragment bundle, a
 * loading dialog is shown, and request 40014 fetches the review in doInBackground, keeping the
 * whole response and its first entry in fields. onSuccess or onFailure then dismisses the dialog.
 * On success with an entry, onSuccess posts message 0 to mHandler, which fills the views, loads
 * the car logo and face images, and maps the three tag codes to resource strings through
 * getAppraiseTag. Touching a tag text shows it in a larger label until the finger lifts, and a
 * configuration change finds the views again and reposts the fill message.
 */
package com.renvenix.x431pro.activity.golo.function;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.module.golo.action.GoloAction;
import com.renvenix.x431pro.module.golo.model.AppraiseImageInfo;
import com.renvenix.x431pro.module.golo.model.GoloAppraiseAllData;
import com.renvenix.x431pro.module.golo.model.GoloAppraiseInfo;
import com.renvenix.x431pro.module.golo.model.GoloAppraiseResponse;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.widget.dialog.LoadDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 车友点评
 * */
@SuppressLint("HandlerLeak")
public class AppraiseFragment extends BaseFragment implements View.OnTouchListener {
	private RatingBar ratingBar;// 综合评分
	private ImageView imgFace;// 终端用户头像
	private TextView tvName;// 用户昵称
	private ImageView imgSex;// 性别标志
	private ImageView imgCarIcon;// 品牌图标
	private TextView tvSignature;// 用户签名
	private TextView tvCarNum;// 用户车牌号码
	private TextView tvCarName;// 车型名称
	private TextView tvCarStyle;// 车系名称
	private TextView tvDate;// 时间日期
	private TextView tvContent;// 点评内容
	private TextView tvAttitude;// 服务态度
	private TextView tvServe;// 是否守时
	private TextView tvSkill;// 服务技能
	private TextView tvShow;// 服务标签显示
	/**
	 * The three tag arrays are indexed from 0 to 2 by getAppraiseTag, so each resource array needs
	 * at least three entries.
	 */
	private String[] attitudeAry;// 服务态度标签显示内容
	private String[] serverAry;// 守时标签显示内容
	private String[] skillAry;// 服务技能标签显示内容
	private GoloAction mGoloAction = null;
	private List<GoloAppraiseInfo> list = null;
	/**
	 * info is the first element of list and is the only entry displayed; it stays null when the
	 * fetch fails or returns no entries, which is what onSuccess and onConfigurationChanged check
	 * before posting.
	 */
	private GoloAppraiseInfo info = null;
	/**
	 * Built in onActivityCreated before the request starts, so it is set by the time the handler
	 * loads images.
	 */
	private DisplayImageOptions options = null;
	private String faceUrl = "";
	/**
	 * Kept whole because the face image URL comes from its img part, not from the review list.
	 */
	private GoloAppraiseAllData appraiseAllData = null;
	/**
	 * The same key as the literal that onActivityCreated reads for the review id.
	 */
	public static final String BUNDLEKEY_ID = "id";
	private String appraise_id;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.golo_appraise_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up before the request starts so the handler can fill them once data
		// arrives.
		initView();
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_golo_logo_default)
				.showImageForEmptyUri(R.drawable.ic_golo_logo_default)
				.showImageOnFail(R.drawable.ic_golo_logo_default).cacheInMemory(true).cacheOnDisc(true)
				.considerExifParams(true).displayer(new RoundedBitmapDisplayer(0)).build();
		mGoloAction = new GoloAction(getActivity());
		Bundle bundle = getBundle();
		// A bundle without this key gives a null id, which is passed to getAppraiseList unchanged.
		appraise_id = bundle.getString("id");
		LoadDialog.show(mContext);
		// 40014 is the only request code handled by doInBackground, onSuccess and onFailure here.
		request(40014);

	}

	private void initView() {
		setTitle(R.string.title_appraise);
		ratingBar = (RatingBar) getActivity().findViewById(R.id.ratingBar_gobal);
		// The bar runs from 0 to 5 and starts empty, so the overall score shown later is read on
		// that scale; a larger value is clamped by the bar to full.
		ratingBar.setProgress(0);
		ratingBar.setMax(5);
		imgFace = (ImageView) getActivity().findViewById(R.id.icon_face);
		tvName = (TextView) getActivity().findViewById(R.id.tv_name);
		imgSex = (ImageView) getActivity().findViewById(R.id.img_sex);
		imgCarIcon = (ImageView) getActivity().findViewById(R.id.car_icon);
		tvSignature = (TextView) getActivity().findViewById(R.id.tv_signature);
		tvCarNum = (TextView) getActivity().findViewById(R.id.tv_carnum);
		tvCarName = (TextView) getActivity().findViewById(R.id.tv_carname);
		tvCarStyle = (TextView) getActivity().findViewById(R.id.tv_carstyle);
		tvDate = (TextView) getActivity().findViewById(R.id.tv_date);
		tvContent = (TextView) getActivity().findViewById(R.id.tv_appraise_content);
		tvAttitude = (TextView) getActivity().findViewById(R.id.tv_attitude);
		tvServe = (TextView) getActivity().findViewById(R.id.tv_serve);
		tvSkill = (TextView) getActivity().findViewById(R.id.tv_skill);
		tvShow = (TextView) getActivity().findViewById(R.id.appraise_show);
		// Each tag text view routes touches to onTouch, which previews its text in tvShow.
		tvAttitude.setOnTouchListener(this);
		tvServe.setOnTouchListener(this);
		tvSkill.setOnTouchListener(this);
		attitudeAry = mContext.getResources().getStringArray(R.array.appraise_attitude_array);
		serverAry = mContext.getResources().getStringArray(R.array.appraise_serve_array);
		skillAry = mContext.getResources().getStringArray(R.array.appraise_skill_array);
	}

	/**
	 * 获取该订单的点评信息
	 * */
	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		// Fills appraiseAllData, list and info as side effects and returns null; onSuccess reads
		// info, not the result object, and a null response or empty data list leaves info null so
		// nothing is displayed.
		switch (requestCode) {
		case 40014:
			appraiseAllData = mGoloAction.getAppraiseList(appraise_id);
			if (appraiseAllData == null) {
				NToast.shortToast(getActivity(), R.string.tip_fail_to_getappraise);
			} else {
				GoloAppraiseResponse response = appraiseAllData.getResponse();
				// The cast requires the response data to be an ArrayList of reviews.
				list = (ArrayList<GoloAppraiseInfo>) response.getData();
				if (list != null && list.size() > 0) {
					info = list.get(0);
				} else {
					NToast.shortToast(getActivity(), R.string.tip_fail_to_getappraise);
				}
			}

			break;

		default:
			break;
		}
		return null;
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		switch (requestCode) {
		case 40014:
			LoadDialog.dismiss(getActivity());
			// nothing to show when the appraise could not be loaded
			if (info != null) {
				// View updates go through mHandler, whose only handled what value is 0.
				mHandler.obtainMessage(0).sendToTarget();
			}
			break;
		default:
			super.onSuccess(requestCode, result);
			break;
		}
	}

	@Override
	public void onFailure(int requestCode, int state, Object result) {
		switch (requestCode) {
		case 40014:
			LoadDialog.dismiss(getActivity());
			NToast.shortToast(getActivity(), R.string.tip_fail_to_getappraise);
			break;
		default:
			super.onFailure(requestCode, state, result);
			break;
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Every field comes from info; sex and the three tag codes are compared with
				// equals, so they must be non-null here.
				tvCarNum.setText(info.getCar_plate());
				tvCarName.setText(info.getCar_name());
				tvCarStyle.setText(info.getCar_series());
				tvContent.setText(info.getContent());
				ratingBar.setProgress(info.getTotal());
				tvSignature.setText(info.getSignature());
				tvName.setText(info.getNick_name());
				// getCreated is in seconds and is scaled to milliseconds, e.g. 1500 becomes
				// 1500000; the long literal 1000l makes the product a long so large values do not
				// overflow int.
				tvDate.setText(Tools.getAppraiseDate(info.getCreated() * 1000l));
				ImageLoader.getInstance().displayImage(info.getCar_logo(), imgCarIcon, options);
				String sex = info.getSex();
				tvAttitude.setText(getAppraiseTag(1, info.getAttitude()));
				tvServe.setText(getAppraiseTag(2, info.getServe()));
				tvSkill.setText(getAppraiseTag(3, info.getSkill()));
				// Only the exact string "1" picks the boy icon; any other value shows the girl
				// icon.
				imgSex.setImageResource(sex.equals("1") ? R.drawable.sex_boy : R.drawable.sex_gril);
				AppraiseImageInfo imgInfo = appraiseAllData.getImg();
				if (imgInfo != null) {
					try {
						// The face URL is the prefix plus the first name in the list; if this
						// throws, e.g. on an empty or null name list, the error is logged and
						// faceUrl keeps its earlier value.
						faceUrl = imgInfo.getUrl_prefix()
								+ imgInfo.getName().get(0);
					} catch (Exception e) {
						Log.e("Sanda", "Error[1058]:"+e.toString());
					}
				}
				ImageLoader.getInstance().displayImage(faceUrl, imgFace, options);
				break;
			default:
				break;
			}
		};
	};

	// 1.服务态度 2.是够守时 3.服务技能
	private String getAppraiseTag(int type, String code) {
		// Maps a code to a label: "1" gives index 0, "2" index 1, and "3" or any other string
		// index 2, so type 2 with code "5" returns serverAry[2]; a type outside 1 to 3 uses the
		// attitude labels.
		String[] array;
		switch (type) {
		case 1:
			array = attitudeAry;
			break;
		case 2:
			array = serverAry;
			break;
		case 3:
			array = skillAry;
			break;
		default:
			array = attitudeAry;
			break;
		}

		return code.equals("1") ? array[0] : code.equals("2") ? array[1] : code.equals("3") ? array[2] : array[2];

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Views are found again so the fields point at the current layout after the change, then
		// the fill message is reposted only if a review was loaded.
		initView();
		if (info != null) {
			mHandler.obtainMessage(0).sendToTarget();
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any action other than ACTION_UP, including the initial press and moves, shows the
		// touched tag's text; lifting hides it. Returning true consumes the gesture so the later
		// UP event reaches this listener.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			tvShow.setVisibility(View.INVISIBLE);
		} else {
			switch (v.getId()) {
			case R.id.tv_attitude:
				tvShow.setText(tvAttitude.getText());
				break;
			case R.id.tv_serve:
				tvShow.setText(tvServe.getText());
				break;
			case R.id.tv_skill:
				tvShow.setText(tvSkill.getText());
				break;
			default:
				// Views other than the three tags return false and leave tvShow unchanged.
				return false;
			}
			tvShow.setVisibility(View.VISIBLE);
		}
		return true;
	}
}
