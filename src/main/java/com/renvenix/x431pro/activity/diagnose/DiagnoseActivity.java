package com.renvenix.x431pro.activity.diagnose;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renvenix.diagnosemodule.DiagnoseBusiness;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.listener.OnDiagnoseDataListener;
import com.renvenix.diagnosemodule.utils.ClassMemoryRelease;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NToast;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.padII.R;
import com.renvenix.physics.serialport.SerialPortManager;
import com.renvenix.x431pro.activity.BaseActivity;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.activity.diagnose.fragment.ActiveTestFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.DataStreamCustomSelectFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.DataStreamShowFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.FaultCodeFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.MenuFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.ResetCarIconMenuFragment;
import com.renvenix.x431pro.activity.diagnose.fragment.SpeciaFunctionFragment;
import com.renvenix.x431pro.activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.x431pro.activity.diagnose.listenter.OnDiagnoseDataUpdateListenter;
import com.renvenix.x431pro.activity.diagnose.listenter.OnKeyDownListenter;
import com.renvenix.x431pro.activity.diagnose.view.RemoteDiagHandler;
import com.renvenix.x431pro.common.CommonTools;
import com.renvenix.x431pro.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.x431pro.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.x431pro.utils.PathUtils;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.utils.diagnose.DiagnoseUtils;
import com.renvenix.x431pro.utils.print.PrintDataUtils;
import com.renvenix.x431pro.widget.dialog.LoadDialog;
import com.renvenix.x431pro.widget.dialog.MessageDialog;
import com.renvenix.x431pro.widget.dialog.PrinterFailrueDialog;
import com.zenmeno.rcu.socket.RemotePerformClick;

import java.util.ArrayList;

/**
 * The diagnosis host. A diagnosis starts from a vehicle software and version (launchDiagnose, the
 * start intent's extras or the "startDiagnoseWithoutSelectVersion" broadcast, with the car grid's
 * bundle: softpackageid, carname, versionlist): the connector is connected, the software of the
 * version folder is loaded and run (DiagnoseBusiness), and each page it sends replaces the page on
 * screen, or updates it when it is the same kind. The pages answer through SendFeedbackMessage.
 */
public class DiagnoseActivity extends BaseActivity implements IFragmentCallback, OnDiagnoseDataListener {
	public static final String ACTION_START_WITHOUT_SELECT_VERSION = "startDiagnoseWithoutSelectVersion";
	private DiagnoseBusiness diagnoseBusiness;
	private DiagnoseRunningInfo diagnoseRunningInfo = new DiagnoseRunningInfo();
	private RemoteDiagRunningInfo remoteDiagRunningInfo = new RemoteDiagRunningInfo();
	private RemotePerformClick remotePerformClick = new RemotePerformClick();
	private OnKeyDownListenter keyDownListener;
	private OnDiagnoseDataUpdateListenter dataUpdateListener;
	private RemoteDiagHandler remoteDiagHandler;
	private MessageDialog pageDialog;
	private final Handler handler = new Handler();
	private String softPackageId;
	private String version;
	private boolean waitConnect = false;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_START_WITHOUT_SELECT_VERSION.equals(action)) {
				startFromBundle(intent.getExtras());
			} else if (waitConnect) {
				waitConnect = false;
				DiagnoseConstants.driviceConnStatus = SerialPortManager.ACTION_BLUETOOTH_BACKGROUND_CONNECT_SUCCESS.equals(action);
				runDiagnose();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_diagnose);
		// the diagnosis's own home button (btn_home) leaves it; the head's would skip that
		btn_right.setVisibility(View.GONE);
		diagnoseBusiness = DiagnoseBusiness.getInstance(this);
		remoteDiagHandler = new RemoteDiagHandler(this) {
			@Override
			public void handlerStatue(int statue) {
				if (statue == MSG_ExitRemoteDiag || statue == MSG_ExitFailConnect || statue == MSG_StopSocket) {
					exitDiagnoseRunning(0);
				}
			}
		};
		IntentFilter filter = new IntentFilter(ACTION_START_WITHOUT_SELECT_VERSION);
		filter.addAction(SerialPortManager.ACTION_BLUETOOTH_BACKGROUND_CONNECT_SUCCESS);
		filter.addAction(SerialPortManager.ACTION_BLUETOOTH_BACKGROUND_CONNECT_FAIL);
		CommonTools.registerAppReceiver(this, receiver, filter);
		MainActivity.setDiagFlag(true);
		// opened for a remote diagnosis agreed in chat: its session's data
		boolean remote = MainActivity.isRemoteFlag() && MainActivity.getRemoteDiagInfo() != null;
		if (remote) {
			remoteDiagRunningInfo = MainActivity.getRemoteDiagInfo();
			launchRemoteDiag(0);
		}
		// the make grid, unless the remote diagnosis brought its software: without it, it is chosen there
		if (savedInstanceState == null && !(remote && getIntent().hasExtra("softpackageid"))) {
			showCarIconPage();
		}
		startFromBundle(getIntent().getExtras());
	}

	/**
	 * The first page: the make grid of the edition (Matco, USA, or the area pages), with the head's
	 * area buttons of its pages.
	 */
	private void showCarIconPage() {
		String page = CarIconFragment.class.getName();
		int[] shown = {};
		int[] hidden = {};
		if (Tools.isMatcoProject()) {
			page = CarIconFragmentForMatco.class.getName();
			shown = new int[] { R.id.btn_all, R.id.btn_favorites };
			hidden = new int[] { R.id.btn_america, R.id.btn_europe, R.id.btn_asia, R.id.btn_china, R.id.btn_heavyduty };
		} else if (Tools.isUSAProject()) {
			page = CarIconFragmentForUSA.class.getName();
			shown = new int[] { R.id.btn_all };
			hidden = new int[] { R.id.btn_china, R.id.btn_heavyduty };
			// its history and VIN scan entries show as their settings say
			PreferencesManager settings = PreferencesManager.getInstance(this);
			findViewById(R.id.btn_History).setVisibility(settings.get("enable_history_diagnose", false) ? View.VISIBLE : View.GONE);
			findViewById(R.id.vinscan_list).setVisibility(settings.get("enable_vinscan", false) ? View.VISIBLE : View.GONE);
		}
		for (int id : shown) {
			findViewById(id).setVisibility(View.VISIBLE);
		}
		for (int id : hidden) {
			findViewById(id).setVisibility(View.GONE);
		}
		addFragment(page);
	}

	@Override
	protected void onDestroy() {
		// a screen closed while the software runs takes the diagnosis with it
		if (diagnoseBusiness.isRunning()) {
			diagnoseBusiness.diagFinish(true);
		}
		unregisterReceiver(receiver);
		MainActivity.setDiagFlag(false);
		// a remote diagnosis ends with its screen: the next request in chat is asked again
		MainActivity.setRemoteFlag(false);
		super.onDestroy();
	}

	/** Starts the newest version of the car grid's bundle (versionlist: versions split by , or ;). */
	private void startFromBundle(Bundle bundle) {
		if (bundle == null || TextUtils.isEmpty(bundle.getString("softpackageid"))) {
			return;
		}
		String newest = null;
		for (String ver : bundle.getString("versionlist", "").split("[,;]")) {
			if (newest == null || compareVersion(ver.trim(), newest) > 0) {
				newest = ver.trim();
			}
		}
		diagnoseRunningInfo.setCarSoftName(bundle.getString("carname", bundle.getString("softpackageid")));
		launchDiagnose(bundle.getString("softpackageid"), newest);
	}

	/** Compares versions such as "V10.00" number by number ("V9.00" is older). */
	private static int compareVersion(String a, String b) {
		String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
		String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
		for (int i = 0; i < Math.min(x.length, y.length); i++) {
			int d = (x[i].length() == 0 ? 0 : Integer.parseInt(x[i])) - (y[i].length() == 0 ? 0 : Integer.parseInt(y[i]));
			if (d != 0) {
				return d;
			}
		}
		return x.length - y.length;
	}

	/** Runs version bundleExtra of vehicle software carmodel (its softpackageid). */
	@Override
	public void launchDiagnose(String carmodel, String bundleExtra) {
		if (diagnoseBusiness.isRunning()) {
			return;
		}
		softPackageId = carmodel;
		version = bundleExtra;
		if (TextUtils.isEmpty(diagnoseRunningInfo.getCarSoftName())) {
			diagnoseRunningInfo.setCarSoftName(carmodel);
		}
		if (!MainActivity.isRemoteFlag()) {
			diagnoseRunningInfo.setDiagnoseStatue(DiagnoseRunningInfo.DIAGNOSE_LOCAL);
		}
		connectDrive(0, carmodel, version);
	}

	/** Connects the connector over the serial link; the link's broadcast starts the diagnosis. */
	@Override
	public void connectDrive(int requestCode, String from, String title) {
		waitConnect = true;
		Context app = getApplicationContext();
		SerialPortManager manager = SerialPortManager.getInstance(app);
		manager.initSerialPortManager(app);
		manager.connect(app);
	}

	@Override
	public void setAutoConnBluetooth() {
		connectDrive(0, softPackageId, version);
	}

	private void runDiagnose() {
		String serialNo = PreferencesManager.getInstance(this).get("serialNo", "");
		DiagnoseConstants.DEVICE_SERIALNO = serialNo;
		DiagnoseConstants.DIAGNOSE_LANGUAGE = LangManager.getLanguage();
		DiagnoseConstants.CURRENT_DIAG_CAR = softPackageId;
		DiagnoseBusiness.setDiagReportPath(PathUtils.getLogsPath());
		diagnoseBusiness.setDiagnoseCallback(this);
		if (!diagnoseBusiness.LoadDynLib(new PathUtils(this).getVersionPath(serialNo, softPackageId, version))) {
			NToast.shortToast(this, softPackageId + getString(R.string.software_not_download));
			return;
		}
		diagnoseBusiness.startDiagnose(serialNo, softPackageId);
	}

	/* ---- pages from the vehicle software (its thread) ---- */

	@Override
	public void dialogDataCallback(final String uiType, final String title, final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dismissPageDialogs();
				if (DiagnoseConstants.UI_TYPE_NOWAITMESSAGEBOX.equals(uiType)) {
					LoadDialog.show(DiagnoseActivity.this, message);
					return;
				}
				pageDialog = new MessageDialog(DiagnoseActivity.this, title, message, false);
				if (DiagnoseConstants.UI_TYPE_DIALOG_YES_NO.equals(uiType)) {
					pageDialog.setAlphaOnClickListener(R.string.yes, true, alert(DiagnoseConstants.ALERT_YES_COMMAND));
					pageDialog.setBetaOnClickListener(R.string.no, true, alert(DiagnoseConstants.ALERT_NO_COMMAND));
				} else {
					pageDialog.setAlphaOnClickListener(R.string.btn_confirm, true, alert(DiagnoseConstants.ALERT_OK_COMMAND));
					if (DiagnoseConstants.UI_TYPE_DIALOG_ENTER_CANCEL.equals(uiType)) {
						pageDialog.setBetaOnClickListener(R.string.btn_canlce, true, alert(DiagnoseConstants.ALERT_CANCEL_COMMAND));
					}
				}
				pageDialog.show();
			}
		});
	}

	private View.OnClickListener alert(final String command) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SendFeedbackMessage(DiagnoseConstants.FEEDBACK_MESSAGEBOX, command, 3);
			}
		};
	}

	@Override
	public void menuDataCallback(String uiType, String title, ArrayList<BasicMenuBean> menuList) {
		Bundle args = new Bundle();
		args.putString(MenuFragment.KEY_TITLE, title);
		args.putSerializable(MenuFragment.KEY_MENU, menuList);
		boolean reset = DiagnoseConstants.UI_TYPE_RESET_CARICON_MENU.equals(uiType);
		deliver(reset ? new ResetCarIconMenuFragment() : new MenuFragment(), args, title, null);
	}

	@Override
	public void faultCodeDataCallback(String uiType, String title, ArrayList<BasicFaultCodeBean> faultCodeList) {
		Bundle args = new Bundle();
		args.putString(FaultCodeFragment.KEY_TITLE, title);
		args.putSerializable(FaultCodeFragment.KEY_FAULTCODE, faultCodeList);
		deliver(new FaultCodeFragment(), args, title, null);
	}

	@Override
	public void activeTestDataCallback(String uiType, final String title, final ArrayList<BasicDataStreamBean> valueList,
			final ArrayList<BasicButtonBean> buttonList) {
		Bundle args = new Bundle();
		args.putString(ActiveTestFragment.KEY_TYPE, uiType);
		args.putString(ActiveTestFragment.KEY_TITLE, title);
		args.putSerializable(ActiveTestFragment.KEY_VALUES, valueList);
		args.putSerializable(ActiveTestFragment.KEY_BUTTONS, buttonList);
		deliver(new ActiveTestFragment(), args, title, new Runnable() {
			@Override
			public void run() {
				dataUpdateListener.updateActiveTestListener(valueList, buttonList);
			}
		});
	}

	@Override
	public void speciaFunctionDataCallback(String uiType, String title, final ArrayList<BasicSpeciaFunctionBean> columnList,
			int[] columnScale, final ArrayList<ArrayList<BasicSpeciaFunctionBean>> rowList, final ArrayList<BasicButtonBean> buttonList) {
		Bundle args = new Bundle();
		args.putString(SpeciaFunctionFragment.KEY_TITLE, title);
		args.putSerializable(SpeciaFunctionFragment.KEY_COLUMNS, columnList);
		args.putIntArray(SpeciaFunctionFragment.KEY_SCALE, columnScale);
		args.putSerializable(SpeciaFunctionFragment.KEY_ROWS, rowList);
		args.putSerializable(SpeciaFunctionFragment.KEY_BUTTONS, buttonList);
		deliver(new SpeciaFunctionFragment(), args, title, new Runnable() {
			@Override
			public void run() {
				dataUpdateListener.updateSpeciaFuntionListener(columnList, rowList, buttonList);
			}
		});
	}

	/** The data stream selection page: its confirm answers the mask of the ticked items. */
	@Override
	public void dataStreamSelectDataCallback(String uiType, String title, ArrayList<BasicSelectMenuBean> selectList) {
		Bundle args = new Bundle();
		args.putSerializable("DataStreamSelect", selectList);
		deliver(new DataStreamCustomSelectFragment(), args, title, null);
	}

	/**
	 * The data stream page takes the values, and the software is asked for the next values after
	 * DATASTREAM_REFRESH_DELAY unless the page has answered otherwise meanwhile.
	 */
	@Override
	public void dataStreamDataCallback(String uiType, String title, final ArrayList<BasicDataStreamBean> dataStreamList) {
		Bundle args = new Bundle();
		args.putString(DataStreamShowFragment.KEY_TYPE, uiType);
		args.putString(DataStreamShowFragment.KEY_TITLE, title);
		args.putSerializable(DataStreamShowFragment.KEY_LIST, dataStreamList);
		deliver(new DataStreamShowFragment(), args, title, new Runnable() {
			@Override
			public void run() {
				dataUpdateListener.updateDataStreamListener(dataStreamList);
			}
		});
		handler.postDelayed(refreshDataStream, DiagnoseConstants.DATASTREAM_REFRESH_DELAY);
	}

	private final Runnable refreshDataStream = new Runnable() {
		@Override
		public void run() {
			diagnoseBusiness.feedbackCommand(new byte[] { DiagnoseBusiness.FEEDBACK_REFRESH });
		}
	};

	/**
	 * The software has returned: the connector is let go, its classes released, the temp copies
	 * deleted, and the make grid shows again (the report page after a remote diagnosis).
	 */
	@Override
	public void diagnoseFinished(final int result) {
		SerialPortManager.getInstance(this).stopConnectThread();
		DiagnoseConstants.driviceConnStatus = false;
		new ClassMemoryRelease().releaseJNI(this);
		DiagnoseUtils.deleteTempSo(this);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dismissPageDialogs();
				if (result < 0) {
					NToast.shortToast(DiagnoseActivity.this, R.string.txt_no_connector);
				}
				if (isFinishing()) {
					return;
				}
				if (diagnoseRunningInfo.getDiagnoseStatue() == DiagnoseRunningInfo.DIAGNOSE_REMOTE) {
					// the technician writes the report of the remote diagnosis
					getFragmentManager().beginTransaction()
							.replace(R.id.layout_fragment_contanier, new RemoteReportFragment()).commit();
				} else {
					backToFirstPage();
				}
			}
		});
	}

	/** After a diagnosis the make grid is the page again. */
	private void backToFirstPage() {
		getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		Fragment current = getFragmentManager().findFragmentById(R.id.layout_fragment_contanier);
		if (current != null) {
			getFragmentManager().beginTransaction().remove(current).commit();
		}
		diagnoseRunningInfo.setAllTitle("");
		showCarIconPage();
	}

	/**
	 * Shows a page: update runs on the page on screen when that is the same kind of page with the
	 * same title listening for updates; otherwise page replaces it.
	 */
	private void deliver(final Fragment page, Bundle args, final String title, final Runnable update) {
		page.setArguments(args);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dismissPageDialogs();
				Fragment current = getFragmentManager().findFragmentById(R.id.layout_fragment_contanier);
				if (update != null && page.getClass().isInstance(current) && dataUpdateListener == current
						&& title.equals(diagnoseRunningInfo.getAllTitle())) {
					update.run();
					return;
				}
				diagnoseRunningInfo.setAllTitle(title);
				getFragmentManager().beginTransaction().replace(R.id.layout_fragment_contanier, page).commit();
			}
		});
	}

	private void dismissPageDialogs() {
		LoadDialog.dismiss(this);
		if (pageDialog != null && pageDialog.isShowing()) {
			pageDialog.dismiss();
		}
		pageDialog = null;
	}

	/* ---- what the pages call ---- */

	/**
	 * Answers the page the software waits on. requestCode 3: type is a FEEDBACK_ code and msg its
	 * value (an index, an alert code, or for FEEDBACK_MASK the mask); the back types leave the
	 * page. requestCode 5 is the back key.
	 */
	@Override
	public void SendFeedbackMessage(String type, String msg, int requestCode) {
		handler.removeCallbacks(refreshDataStream);
		byte[] feedback;
		if (requestCode == 5 || DiagnoseConstants.FEEDBACK_MENU_BACK.equals(type)
				|| DiagnoseConstants.FEEDBACK_FAULTCODE_BACK.equalsIgnoreCase(type)) {
			feedback = new byte[] { DiagnoseBusiness.FEEDBACK_BACK };
		} else if (DiagnoseConstants.FEEDBACK_MASK.equals(type)) {
			feedback = msg.getBytes();
		} else {
			feedback = new byte[] { (byte) Integer.parseInt(msg.trim()) };
		}
		diagnoseBusiness.feedbackCommand(feedback);
	}

	/**
	 * A data stream page turn ("34", next "8" / previous "9"): the software reads the values again
	 * at once, in place of the refresh that was due. The software sends all ticked items in each
	 * page and the graphs turn their pages on the screen, so the direction needs no answer.
	 */
	@Override
	public void SendFeedbackPageStreamMessage(String confirm, String cancel, int page, int requestCode) {
		if (DiagnoseConstants.FEEDBACK_DATASTREAM_PAGE.equals(confirm)) {
			handler.removeCallbacks(refreshDataStream);
			diagnoseBusiness.feedbackCommand(new byte[] { DiagnoseBusiness.FEEDBACK_REFRESH });
		}
	}

	@Override
	public void SendFeedbackMaskMessage(String msg, ArrayList<String> listStr, int requestCode) {
		SendFeedbackMessage(DiagnoseConstants.FEEDBACK_MASK, msg, requestCode);
	}

	@Override
	public void sendCustomDialog(String leftBtnText, String rightBtnText, String title, String msg, int requestCode) {
		new MessageDialog(this, title, msg, true).show();
	}

	@Override
	public void setMainTitle(String title) {
		TextView titleView = (TextView) findViewById(R.id.tv_title);
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	@Override
	public void addFragmentStack(Fragment fragment, String string, boolean istab) {
		FragmentTransaction transaction = getFragmentManager().beginTransaction()
				.replace(R.id.layout_fragment_contanier, fragment, string);
		if (istab) {
			transaction.addToBackStack(string);
		}
		transaction.commit();
	}

	/**
	 * A page leaving drops its callbacks; the page that replaces it may have set its own already,
	 * and those of the page in the container stay.
	 */
	@Override
	public void removeCallbackListener() {
		Fragment current = getFragmentManager().findFragmentById(R.id.layout_fragment_contanier);
		if (keyDownListener != current) {
			keyDownListener = null;
		}
		if (dataUpdateListener != current) {
			dataUpdateListener = null;
		}
	}

	@Override
	public void setOnAcitivityCallback(OnKeyDownListenter listener) {
		keyDownListener = listener;
	}

	@Override
	public void setOnDataUpdateListener(OnDiagnoseDataUpdateListenter onDataUpdateListener) {
		dataUpdateListener = onDataUpdateListener;
	}

	@Override
	public void setDiagnoseRunningInfo(DiagnoseRunningInfo runningInfo) {
		diagnoseRunningInfo = runningInfo;
	}

	@Override
	public DiagnoseRunningInfo getDiagnoseRunningInfo() {
		return diagnoseRunningInfo;
	}

	@Override
	public RemoteDiagRunningInfo getRemoteDiagRunningInfo() {
		return remoteDiagRunningInfo;
	}

	@Override
	public RemotePerformClick getRemotePerformClick() {
		return remotePerformClick;
	}

	@Override
	public void setDatastreamRecordFlag(boolean flag, int requestCode) {
		diagnoseRunningInfo.setDatastreamRecord(flag);
		DiagnoseConstants.datastreamRecord = flag;
	}

	/** Leaves the diagnosis: the software is walked back out (see diagnoseFinished), or the screen closes. */
	@Override
	public void exitDiagnoseRunning(int requestCode) {
		if (diagnoseBusiness.isRunning()) {
			diagnoseBusiness.diagFinish(true);
		} else {
			finish();
		}
	}

	@Override
	public void launchRemoteDiag(int requestCode) {
		diagnoseRunningInfo.setDiagnoseStatue(DiagnoseRunningInfo.DIAGNOSE_REMOTE);
	}

	/** During a remote diagnosis requestCode 1 asks whether to leave it. */
	@Override
	public void showRemoteDialog(int requestCode) {
		if (requestCode == 1 && diagnoseRunningInfo.getDiagnoseStatue() != DiagnoseRunningInfo.DIAGNOSE_LOCAL) {
			remoteDiagHandler.sendEmptyMessage(RemoteDiagHandler.MSG_ExitTip);
		}
	}

	/** No page of the tree asks for it: a local diagnosis keeps no report to upload. */
	@Override
	public void upLoadSaveReport() {
	}

	/**
	 * Prints the page's text on the printer off the UI thread; then the page's print button is
	 * released, and a failure shows the printer dialog.
	 */
	@Override
	public int printData(final String string) {
		diagnoseRunningInfo.setPrinting(true);
		new Thread("print") {
			@Override
			public void run() {
				final int result = PrintDataUtils.printDataPic(DiagnoseActivity.this, string, diagnoseRunningInfo);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						diagnoseRunningInfo.setPrinting(false);
						if (keyDownListener != null) {
							keyDownListener.onPrintStateListenter();
						}
						if (result != 0 && !isFinishing()) {
							new PrinterFailrueDialog(DiagnoseActivity.this).show();
						}
					}
				});
			}
		}.start();
		return 0;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyDownListener != null && keyDownListener.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The head's back button goes to the page on screen like the back key; a page it leaves on
	 * the back stack (a translation) gives way to the one below, and the version picker to the
	 * make grid it replaced.
	 */
	@Override
	public void onBackPressed() {
		if (keyDownListener != null && keyDownListener.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
			return;
		}
		if (getFragmentManager().getBackStackEntryCount() > 0) {
			getFragmentManager().popBackStack();
		} else if (getFragmentManager().findFragmentById(R.id.layout_fragment_contanier) instanceof SelectSoftVersionFragment) {
			backToFirstPage();
		} else {
			super.onBackPressed();
		}
	}
}
