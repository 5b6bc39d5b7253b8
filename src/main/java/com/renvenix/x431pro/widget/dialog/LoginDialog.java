/*
 * Shows a login form that fills the username and password from preferences and offers a dropdown
 * of usernames saved before. The saved-name list lives in one preference entry as a Base64 string
 * of a serialized list: StringList2String writes it and String2StringList reads it back. On zh and
 * zh_CN locales the constructor merges the registration record's name-to-password map into
 * preferences and into that list, and typing a known name then fills in its password. The login
 * button passes the field text to the subclass's loginListenter. A "login" broadcast closes the
 * dialog and "RESET_PASSWORD" clears the password. The receiver registered in the constructor is
 * unregistered once, either on dismiss or when the login broadcast arrives.
 */
package com.renvenix.x431pro.widget.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.login.FindPasswordActivity;
import com.renvenix.x431pro.activity.login.RegistActivity;
import com.renvenix.x431pro.activity.login.RegisterInfoRecord;
import com.renvenix.x431pro.common.CommonTools;
import com.renvenix.x431pro.widget.DropdownEditText;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 登录对话框
 *
 */
public abstract class LoginDialog extends BaseDialog {

    /**
     * Inflated once in the constructor and returned by createContentView. The form's widgets must
     * therefore be looked up on this view, not on the dialog.
     */
    private View mContentView = null;
    private DropdownEditText editUsername;
    private EditText editPassword;
    private Button btnLogin;
    private TextView textviewRegist;
    private TextView textviewForget;
    //广播接收器：收到登录广播时关闭对话框，收到密码重置广播时清空密码
    private BroadcastReceiver LoginBroadcast = null;
    //用于读取和存储用户名和密码
    private PreferencesManager preferManager;
    /**
     * Copies of the field text, taken only when the login button or the forget link is clicked. A
     * RESET_PASSWORD broadcast also blanks password.
     */
    private String username;
    private String password;
    /**
     * Used both to register the broadcast receiver and later to unregister it, so the two calls
     * act on the same context.
     */
    Context mContext = null;

    //保存过的用户名列表
    String USERNAMELIST = "username_list";
    //用保存在列表里的用户名列表
    ArrayList<String> UsernameList = new ArrayList<String>();

    //用于存放用户名和用户密码的哈希映射表，仅在中文平台上从注册信息中读取
    HashMap<String, String> UsernamePassWord = new HashMap<String, String>();


    /**
     * The order of steps matters here. The saved list is loaded before the zh merge so that merged
     * names are checked against it for duplicates, and setList runs only after the merge, so the
     * dropdown sees every name.
     */
    public LoginDialog(Context context) {
        super(context);
        //获取上下文对象。用于控制启动活动或接受广播
        mContext = context;
        //设置对话框标题
        setTitle(com.renvenix.padII.R.string.common_login);
        //获取PreferencesManager对象。用于读取和存储用户名和密码
        preferManager = PreferencesManager.getInstance(getContext());
        //获取内容视图
        mContentView = LayoutInflater.from(context).inflate(R.layout.login_relogin, null);
        //将对话框底部布局隐藏
        setBottomLayoutGone();

        //实例化用户名编辑框对象
        editUsername = (DropdownEditText) mContentView.findViewById(R.id.edit_username);
        //设置最大长度为20
        editUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        //设置用户名编辑框显示上次登录用户
        editUsername.setText(preferManager.get("login_username"));
        //实例化密码编辑框对象
        editPassword = (EditText) mContentView.findViewById(R.id.edit_password);
        //设置密码编辑框最大长度为20
        editPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        //设置密码编辑框显示之前输入的密码
        editPassword.setText(preferManager.get("login_password"));

        //获取保存过的用户名列表
        String UsernameString = preferManager.get(USERNAMELIST);

        //列表不为空
        if (UsernameString != null && (!UsernameString.equals(""))) {
            // If deserialization fails, the trace is printed and UsernameList keeps the empty list
            // from its initializer. The dropdown then starts empty instead of the constructor
            // failing.
            try {
                //读取用户名列表
                UsernameList = (ArrayList<String>) String2StringList(UsernameString);

            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //如果是在中文语言平台上，需要读取之前注册的用户名以及对应的密码
        if (LangManager.getLanguage().equals("zh_CN") || LangManager.getLanguage().equals("zh")) {
            //获取注册信息对象，此对象提供获取之前保存的用户名和密码的映射表
            RegisterInfoRecord registerinfo = new RegisterInfoRecord();
            //获得用用户名和密码的映射表
            UsernamePassWord = registerinfo.getUsernamePassword();

            //映射表不为空
            if (UsernamePassWord.size() != 0) {
                //遍历表中的所有username和password
                for (Iterator<Map.Entry<String, String>> it = UsernamePassWord.entrySet().iterator(); it.hasNext(); ) {
                    //取出下一个实体
                    Map.Entry<String, String> map = (Map.Entry<String, String>) it.next();
                    //取出用户名
                    String username = map.getKey();
                    //取出密码
                    String password = map.getValue();
                    //存储所有的用户名和密码
                    preferManager.put(username, password);
                    //判断用户名列表中是否存在当前用户名，如果没有，则将当前用户名加入保存用户名列表中
                    if (!UsernameList.contains(username)) {
                        // Each new name triggers a full rewrite of the serialized list. For
                        // example, two unseen names in the map cause two writes, and the second
                        // write holds both names.
                        UsernameList.add(username);
                        try {
                            //将更新后的用户名列表保存起来
                            preferManager.put(USERNAMELIST, StringList2String(UsernameList));
                        } catch (IOException e) {
                            // Only the stack trace is printed; the name stays in the in-memory
                            // list and still appears in the dropdown.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        //设置自动补全引用的用户名表
        editUsername.setList(UsernameList);
        //设置自动补全引用的密码编辑框
        editUsername.setPasswordText(editPassword);
        // 对用户名编辑框添加监听器，如果属于中文平台，就获取之前注册的用户密码，并将密码显示在密码编辑框上
        editUsername.addTextChangedListener(new TextWatcher() {
            // Runs on every change to the username text, including the setText in the constructor,
            // which fires after the listener is attached only if the text is set again later.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //用户名编辑框中内容发生改变后触发，首先获取用户名编辑框中的用户名字符串
                String username = editUsername.getText().toString();
                //如果用户名编辑框中的字符串长度等于0，则将密码编辑框设置为空字符串
                if (editUsername.getText().toString().length() == 0) {
                    // Emptying the name empties the password. A name that is not in the map leaves
                    // the password field as it was.
                    editPassword.setText("");
                }

                //如果属于中文平台
                if (LangManager.getLanguage().equals("zh_CN") || LangManager.getLanguage().equals("zh")) {
                    //如果用户名和密码的映射表包含了用户名编辑框中的用户名，则填入其密码
                    if (UsernamePassWord.containsKey(username)) {
                        // The lookup is an exact, case-sensitive match: "abc" in the map fills its
                        // password, while "Abc" leaves the field unchanged.
                        editPassword.setText(UsernamePassWord.get(username));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //设置监听器
        btnLogin = (Button) mContentView.findViewById(R.id.btn_login);
        // Passing this routes the click to onClick below, which chooses the action by the view id.
        btnLogin.setOnClickListener(this);

        textviewRegist = (TextView) mContentView.findViewById(R.id.tv_regist);
        // setFlags replaces the paint's whole flag set with underline only; it does not add
        // underline to the existing flags.
        textviewRegist.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textviewRegist.setOnClickListener(this);

        textviewForget = (TextView) mContentView.findViewById(R.id.tv_forget);
        textviewForget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textviewForget.setOnClickListener(this);

        //注册广播
        IntentFilter filter = new IntentFilter("login");
        //当密码在其他界面发生改变时，该Dialog收到广播而来修改自已的数据
        filter.addAction("RESET_PASSWORD");
        //实例化登录广播接收器
        LoginBroadcast = new BroadcastReceiver() {

            // On "login" the receiver is unregistered before dismiss. The overridden dismiss calls
            // unregisterLoginReceiver again, which then does nothing because the field is already
            // null.
            @Override
            public void onReceive(Context context, Intent intent) {
                //取得当前的Intent的动作
                String action = intent.getAction();
                //当登录标志
                if (action.equalsIgnoreCase("login")) {
                    //注销广播接收器
                    unregisterLoginReceiver();
                    //取消Dialog
                    dismiss();
                } else if (action.equalsIgnoreCase("RESET_PASSWORD")) {
                    //密码重置，将编辑框设置为空字符串
                    editPassword.setText("");
                    // Also clears the stored copy, so no earlier password remains in the field.
                    password = "";
                }
            }
        };

        // The matching unregister is unregisterLoginReceiver, reached through dismiss or the login
        // broadcast.
        CommonTools.registerAppReceiver(mContext, LoginBroadcast, filter);
    }


    /**
     * 将字符串列表转换成字符串，以便于存入preference
     *
     * @param StringList
     * @return
     * @throws IOException
     */
    public static String StringList2String(List<String> StringList) throws IOException {
        //字节输出流
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        //将字节输出流转换为对象输出流
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        //将输入的字符串列表写入到objectOutputStream中,相当于编码
        objectOutputStream.writeObject(StringList);
        //返回StringListString，进行Base64编码上面保存的信息
        String StringListString = new String(android.util.Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        objectOutputStream.close();
        // Base64.DEFAULT inserts line breaks in long output. String2StringList decodes with the
        // same flag, so the round trip gives back the same list.
        return StringListString;


    }

    /**
     * 将其保存在preference中的字符串转换成字符串列表
     *
     * @param StringListString
     * @return
     * @throws StreamCorruptedException
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static List<String> String2StringList
    (String StringListString)
            throws StreamCorruptedException, IOException, ClassNotFoundException {
        //转换成字节数组
        byte[] mobileBytes = Base64.decode(StringListString.getBytes(), Base64.DEFAULT);
        //转换成字节输入流
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(mobileBytes);
        //转换成对象输入流
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);

        //相当于字符串解码
        List<String> StringList = (List<String>) objectInputStream.readObject();
        // The constructor never passes null or an empty string here, because it checks for both
        // before calling.
        objectInputStream.close();
        return StringList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                //登录按钮事件
                username = editUsername.getText().toString();
                // The fields are read at click time, so whatever the text watcher or a reset
                // broadcast left in them is what reaches loginListenter. The dialog stays open
                // after this call; it closes only on a "login" broadcast or by the subclass.
                password = editPassword.getText().toString();
                //调用抽象函数，在子类把函数实现即可
                loginListenter(username, password);

                break;
            case R.id.tv_forget:
                //忘记密码
                Intent intent_find_password = new Intent(getContext(), FindPasswordActivity.class);
                username = editUsername.getText().toString();
                // Passes the typed name under the key "username"; the name may be empty.
                intent_find_password.putExtra("username", username);
                getContext().startActivity(intent_find_password);
                // The activity is started before the dialog closes.
                cancel();
                break;
            case R.id.tv_regist:
                //进入注册界面
                Intent intent = new Intent(getContext(), RegistActivity.class);
                getContext().startActivity(intent);
                cancel();
                break;


            default:
                break;
        }
    }

    /**
     * 登录
     *
     * @param username 用户名
     * @param password 密码
     */
    public abstract void loginListenter(String username, String password);

    @Override
    public View createContentView() {
        // Always returns the view built in the constructor; no new view is inflated.
        return this.mContentView;
    }

    @Override
    public void dismiss() {
        //对话框关闭时注销广播接收器
        unregisterLoginReceiver();
        // The receiver is unregistered before the base class closes the dialog.
        super.dismiss();
    }

    private void unregisterLoginReceiver() {
        if (LoginBroadcast != null) {
            mContext.unregisterReceiver(LoginBroadcast);
            // Nulling the field makes any later call a no-op, so the receiver is unregistered only
            // once.
            LoginBroadcast = null;
        }
    }


}
