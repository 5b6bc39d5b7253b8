/*
 * Activates a connector for the user from a serial number and verification code, then records it
 * as the user's default device. A button tap (or the keyboard's Done action) validates the input
 * and starts request REQ_ACTIVATE_CONNECTOR_CODE; each request id is handled by doInBackground,
 * and its result comes back to onSuccess or onFailure under the same id. A successful activation
 * updates the local serial-number table and preferences, then starts REQ_GET_REGISTTIME_CODE for
 * every stored serial that matches a known prefix. The fields serialNumber, verifyCode and
 * allSerialNumberList carry data from one step to the next, so each must be set before the request
 * that reads it.
 */
package com.renvenix.x431pro.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.physics.utils.DeviceUtils;
import com.renvenix.physics.utils.PhysicsCommonUtils;
import com.renvenix.x431pro.activity.BaseActivity;
import com.renvenix.x431pro.module.base.CommonResponse;
import com.renvenix.x431pro.module.mine.action.ConnectorAction;
import com.renvenix.x431pro.module.mine.model.ProductsRegDateDTO;
import com.renvenix.x431pro.module.mine.model.ProductsRegDateResponse;
import com.renvenix.x431pro.module.rtu.RegisterAndLoadInfomation;
import com.renvenix.x431pro.utils.PathUtils;
import com.renvenix.x431pro.utils.StringUtils;
import com.renvenix.x431pro.utils.db.SerialNumber;
import com.renvenix.x431pro.utils.db.SerialNumberDao;
import com.renvenix.x431pro.utils.db.base.DBManager;
import com.renvenix.x431pro.utils.file.FileUtils;
import com.renvenix.x431pro.widget.dialog.LoadDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the activation form and owns the loading dialog, which stays open from a valid tap until
 * one of the request handlers dismisses it.
 */
public class ActivateJointActivity extends BaseActivity implements View.OnClickListener {

    private ConnectorAction action;
    private PreferencesManager preferManager;
    /**
     * Serial of the device that was logged in when the screen opened; after activation it loses
     * its default flag.
     */
    private String serialNo;
    /**
     * Every row of the serial-number table, loaded again after each successful activation.
     */
    private List<SerialNumber> allSerialNumberListTemp;
    /**
     * Only the rows whose serial starts with the car or heavy-duty prefix; it is filled in
     * onSuccess just before REQ_GET_REGISTTIME_CODE is requested and is read by doInBackground for
     * that request.
     */
    private List<SerialNumber> allSerialNumberList;
    private SerialNumberDao serialNumberDao;
    /**
     * Request ids shared by request, doInBackground and onSuccess/onFailure; the two ids must stay
     * distinct.
     */
    private final int REQ_ACTIVATE_CONNECTOR_CODE = 2301; // 注册接头
    private final int REQ_GET_REGISTTIME_CODE = 2302; // 获取接头注册时间
    String username;
    String password;
    private final int REQ_ACTIVATE_CONNECTOR_ERROR_VOID_PARAMETER = 401; // 无效参数
    /**
     * Server result codes matched in ActivateConnectorFailPrompt; a code with no matching case
     * there shows no message.
     */
    private final int REQ_ACTIVATE_CONNECTOR_ERROR_REQUEST_NO_RESULT = 405; // 序列号不合法或产品不存在

    private final int REQ_ACTIVATE_CONNECTOR_ERROR_SERVER = 500; // 服务器异常
    private final int REQ_ACTIVATE_CONNECTOR_ERROR_NO_SALES = 650; // 无此序列号销售记录
    private final int REQ_ACTIVATE_CONNECTOR_ERROR_REGISTERED = 651; // 此序列号已被注册
    private final int REQ_ACTIVATE_CONNECTOR_ERROR_DISABLED = 652; // 此序列号被禁用
    private final int REQ_ACTIVATE_CONNECTOR_ERROR_ACTIVATION_CODE_INCORRECT = 655; // 该激活码不正确
    private final int REQ_ACTIVATE_CONNECTOR_ERROR_VENDERCODE_INCORRECT = 656; // 厂商代码不正确
    private final int REQ_ACTIVATE_CONNECTOR_ERROR_SERIALNUMBER_NONEXISTENT = 658; // 序列号不存在或DataDevice无权处理该序列号
    private final int REQ_ACTIVATE_CONNECTOR_ERROR_REGISTERED_BY_OTHER = 659; // 该序列号已被他人使用
    private final int REQ_ACTIVATE_CONNECTOR_ERROR_VOID_PRODUCT_CONFIGURE = 660; // 空配置
    /**
     * This default is replaced in initView by the value stored under the "venderCode" preference.
     */
    String venderCode = "86X";// 厂商代码
    /**
     * Both are captured from the edit fields in onClick and then read by doInBackground and
     * onSuccess.
     */
    String verifyCode;
    String serialNumber;
    /**
     * Prefixes read from properties; they decide which serials are accepted and which preference
     * key receives a new serial.
     */
    private String serialNo_Prefix;
    private String heavydutySerialNoPrefix;
    TextView tv_skip;
    TextView tv_getVerifyCode;
    Button bt_activate_comfirm;
    EditText edit_serialNumber;
    EditText edit_verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activate_joint);
        setHeadVisibility(View.GONE);
        initView();
    }

    /**
     * 初始化界面及数据
     */
    private void initView() {
        // Credentials from the launching intent, handed to RegisterAndLoadInfomation after a
        // successful activation.
        this.username = getIntent().getStringExtra("UserName");
        this.password = getIntent().getStringExtra("PassWord");
        action = new ConnectorAction(this);
        preferManager = PreferencesManager.getInstance(mContext);
        venderCode = preferManager.get("venderCode");
        serialNo_Prefix = PhysicsCommonUtils.getProperty(mContext, "serialNo_Prefix");
        heavydutySerialNoPrefix = PhysicsCommonUtils.getProperty(mContext, "heavyduty_serialNo_Prefix");
        edit_serialNumber = (EditText) findViewById(R.id.edit_serianumber);
        edit_verifyCode = (EditText) findViewById(R.id.edit_verify_dcode);
        bt_activate_comfirm = (Button) findViewById(R.id.bt_activate);
        tv_skip = (TextView) findViewById(R.id.text_skip);
        tv_getVerifyCode = (TextView) findViewById(R.id.tv_veryficode);
        // 获取当前登录序列号
        serialNo = preferManager.get("serialNo");
        serialNumberDao = DBManager.getInstance(mContext).getDaoSession().getSerialNumberDao();
        List<String> list = FileUtils.getLocalSerialList(PathUtils.getPackagePath());
        int listSize = list != null ? list.size() : 0;
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping closes the screen with no request and no change to preferences.
                finish();
            }
        });
        bt_activate_comfirm.setOnClickListener(this);

        tv_getVerifyCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivateJointActivity.this, HowToGetJointVerifyCodeActivity.class);
                startActivity(intent);
            }
        });

        // Pressing Done in the verification-code field runs the same validation and request path
        // as tapping the activate button.
        edit_verifyCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    bt_activate_comfirm.performClick();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * 激活接头失败提示
     *
     * @param errorCode 服务器返回的错误码
     */
    private void ActivateConnectorFailPrompt(int errorCode) {
        // Turns a failed activation code into a toast. For example, 651 shows the
        // already-registered message, and an unlisted code such as 652 shows nothing.
        switch (errorCode) {
            case REQ_ACTIVATE_CONNECTOR_ERROR_REQUEST_NO_RESULT:
                NToast.longToast(this, R.string.connector_product_notexists);
                break;
            case REQ_ACTIVATE_CONNECTOR_ERROR_SERVER:
                NToast.longToast(mContext, R.string.server_error);
                break;
            case REQ_ACTIVATE_CONNECTOR_ERROR_NO_SALES:
                NToast.longToast(this, R.string.connector_no_sales_record);
                break;
            case REQ_ACTIVATE_CONNECTOR_ERROR_REGISTERED:
                NToast.longToast(this, R.string.connector_registered);
                break;
            case REQ_ACTIVATE_CONNECTOR_ERROR_ACTIVATION_CODE_INCORRECT:
                NToast.longToast(this, R.string.connector_vercode_error);
                break;
            case REQ_ACTIVATE_CONNECTOR_ERROR_VENDERCODE_INCORRECT:
                NToast.longToast(mContext, R.string.vendercode_incorrect);
                break;
            case REQ_ACTIVATE_CONNECTOR_ERROR_REGISTERED_BY_OTHER:
                NToast.longToast(this, R.string.connector_registered_by_others);
                break;
            case REQ_ACTIVATE_CONNECTOR_ERROR_VOID_PRODUCT_CONFIGURE:
                NToast.longToast(this, R.string.connector_config_null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Object doInBackground(int id) throws HttpException {
        // The REQ_ACTIVATE_CONNECTOR_CODE case sends the serialNumber and verifyCode that onClick
        // stored, along with venderCode.
        Object obj = null;
        switch (id) {
            case REQ_ACTIVATE_CONNECTOR_CODE:
                obj = action.registerProductForPad(serialNumber, venderCode, verifyCode);
                break;
            case REQ_GET_REGISTTIME_CODE:
                // Turns the filtered entities into a plain list of serial strings, so a single
                // call asks for every device's registration time.
                List<String> serialNoList = new ArrayList<String>();
                for (SerialNumber serialNumberObject : allSerialNumberList) {
                    serialNoList.add(serialNumberObject.getSerialNo());
                }
                obj = action.getProductRegisterTime(serialNoList);
                break;
            default:
                // Any other id is passed on to the base activity.
                obj = super.doInBackground(id);
                break;
        }
        return obj;
    }

    @Override
    public void onSuccess(int id, Object info) {
        switch (id) {
            case REQ_ACTIVATE_CONNECTOR_CODE:
                if (info != null) {
                    CommonResponse result = (CommonResponse) info;
                    // A non-success code shows the matching error message and dismisses the
                    // dialog, and the user stays on this screen.
                    if (isSuccess(result.getCode())) {
                        NToast.shortToast(this, R.string.activate_joint_succeed);
                        // Saves the activated serial with the login credentials and marks it as
                        // registered.
                        RegisterAndLoadInfomation registAndLoadInfo = new RegisterAndLoadInfomation(mContext, serialNumber);
                        registAndLoadInfo.setUserName(username);
                        registAndLoadInfo.setPassWord(password);
                        registAndLoadInfo.setRegisted(true);
                        registAndLoadInfo.sava();
                        // Clears the default flag on the old serial first, so only the new one
                        // ends up default; if both serials are the same, the next query sets the
                        // flag back to true.
                        List<SerialNumber> list = serialNumberDao.queryBuilder().where(SerialNumberDao.Properties.SerialNo.eq(serialNo)).list();
                        if (list.size() > 0) {
                            SerialNumber isDefaultSerialNumber = list.get(0);
                            isDefaultSerialNumber.setIsDefault(false);
                            serialNumberDao.update(isDefaultSerialNumber);
                        }

                        // Marks an existing row as mine and default, or else inserts a new row for
                        // the current user id.
                        List<SerialNumber> listTemp = serialNumberDao.queryBuilder().where(SerialNumberDao.Properties.SerialNo.eq(serialNumber)).list();
                        if (listTemp.size() > 0) {
                            SerialNumber entity = listTemp.get(0);
                            entity.setIsMine(true);
                            entity.setIsDefault(true);
                            serialNumberDao.update(entity);
                        } else {
                            SerialNumber entity = new SerialNumber();
                            entity.setCc(preferManager.get("user_id"));
                            entity.setIsMine(true);
                            entity.setIsDefault(true);
                            entity.setSerialNo(serialNumber);
                            serialNumberDao.insert(entity);
                        }
                        // need_refresh is set to true together with the new serial.
                        preferManager.put("serialNo", serialNumber);
                        preferManager.put("need_refresh", true);
                        // The prefix chooses the key: a serial starting with serialNo_Prefix goes
                        // to carSerialNo, one starting with the heavy-duty prefix goes to
                        // heavydutySerialNo. onClick only accepts serials with one of these
                        // prefixes.
                        if (serialNumber.startsWith(serialNo_Prefix)) {
                            preferManager.put("carSerialNo", serialNumber);
                        } else if (serialNumber.startsWith(heavydutySerialNoPrefix)) {
                            preferManager.put("heavydutySerialNo", serialNumber);
                        }
                        allSerialNumberListTemp = serialNumberDao.loadAll();
                        allSerialNumberList = new ArrayList<SerialNumber>();
                        for (SerialNumber serialNumber : allSerialNumberListTemp) {
                            if (serialNumber.getSerialNo().startsWith(serialNo_Prefix) || serialNumber.getSerialNo().startsWith(heavydutySerialNoPrefix)) {
                                allSerialNumberList.add(serialNumber);
                            }
                        }
                        // If no stored serial matches a prefix, the dialog is dismissed and the
                        // screen stays open without going to the finish screen.
                        if (allSerialNumberList.size() > 0) {
                            request(REQ_GET_REGISTTIME_CODE);
                        } else {
                            LoadDialog.dismiss(this);
                        }
                    } else {
                        LoadDialog.dismiss(this);
                        ActivateConnectorFailPrompt(result.getCode());
                    }
                } else {
                    // A null response only closes the dialog, with no message shown.
                    LoadDialog.dismiss(this);
                }
                break;
            case REQ_GET_REGISTTIME_CODE:
                // Whatever the result of the time lookup, the dialog closes and the flow continues
                // to RegisterFinishActivity.
                LoadDialog.dismiss(this);
                if (info == null) {
                    NToast.longToast(this, R.string.connector_getactivatetime_failure);
                } else {
                    ProductsRegDateResponse productsRegDateResponse = (ProductsRegDateResponse) info;
                    if (isSuccess(productsRegDateResponse.getCode())) {
                        List<ProductsRegDateDTO> productsRegDateDTOList = productsRegDateResponse.getProductsRegDateDTOs();
                        // Only the first returned entry is saved, even when several serials were
                        // queried.
                        if (productsRegDateDTOList.size() > 0) {
                            ProductsRegDateDTO productsRegDateDTO = productsRegDateDTOList.get(0);
                            DeviceUtils.getInstance().saveActivateTime(productsRegDateDTO.getSerialNo(), productsRegDateDTO.getRegDate());
                        }
                    } else {
                        NToast.longToast(this, R.string.connector_getactivatetime_failure);
                    }
                }
                Intent intent = new Intent(this, RegisterFinishActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(int id, int state, Object info) {
        // The base handler runs first; after that, either failing request only closes the dialog
        // and the user stays on this screen.
        super.onFailure(id, state, info);
        switch (id) {
            case REQ_ACTIVATE_CONNECTOR_CODE:
                LoadDialog.dismiss(this);
                break;
            case REQ_GET_REGISTTIME_CODE:
                LoadDialog.dismiss(this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_activate:// 激活
                // The checks run in order and the first failure stops with its own toast: empty
                // serial, empty code, then format.
                serialNumber = edit_serialNumber.getText().toString();
                verifyCode = edit_verifyCode.getText().toString();
                if (TextUtils.isEmpty(serialNumber)) {
                    NToast.shortToast(this, R.string.connector_fill_in_serialno);
                    break;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    NToast.shortToast(this, R.string.connector_fill_in_vercode);
                    break;
                }
                // A valid serial is exactly 12 characters, passes StringUtils.isNumber, and starts
                // with one of the two prefixes; an 11-digit entry is rejected here.
                if (!(serialNumber.length() == 12 && StringUtils.isNumber(serialNumber) &&
                        (serialNumber.startsWith(serialNo_Prefix) || serialNumber.startsWith(heavydutySerialNoPrefix)))) {
                    NToast.shortToast(this, R.string.connector_serialno_wrong);
                    break;
                } else {// 有效输入
                    LoadDialog.show(this);
                    // Activation only runs when login_state is "1"; a missing value defaults to
                    // "0", which shows the login tip and closes the dialog that was just opened.
                    String login_state = preferManager.get("login_state", "0");
                    if (login_state != null && login_state.equals("1")) {// 如果登陆，激活接头
                        request(REQ_ACTIVATE_CONNECTOR_CODE);
                    } else {
                        NToast.shortToast(this, R.string.login_tip);
                        LoadDialog.dismiss(this);
                    }
                }
                break;
            default:
                break;
        }
    }
}
