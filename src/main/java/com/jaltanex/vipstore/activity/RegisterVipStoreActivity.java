/*
 * Lets a member either register or log in inside one frame, where only one of the two panels is
 * attached at a time and a click swaps to the other through a pair of Mycamera animations. The
 * intent extra "flag" picks the starting panel. A non-null "frame" extra adds a dialog offering to
 * go shopping or to open the account with the passed memberID. Register and login both validate
 * input through CommonUtil, show the shared progress dialog, call ActivityControl on a worker
 * thread and post a message code to the handler. The handler then runs dealRegister or dealLogin
 * on the UI thread against the model the worker stored.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanex.vipstore.model.LoginAndRegisterModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.Mycamera;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

import java.io.IOException;

/**
 * 会员注册与登录Activity
 *
 * @说明 注册界面与登录界面之间切换时带翻转动画
 */
public class RegisterVipStoreActivity extends Activity implements
        Animation.AnimationListener {

    private TextView userBack;
    private TextView userLogin;
    private EditText userNumber;
    private EditText userPassword;
    private EditText surePassword;
    private TextView userRegistered;
    private TextView back;
    private TextView loginRegister;
    private CheckBox relaxedLogin;
    private TextView forget;
    private TextView logined;
    private TextView about;
    private CheckBox showPassword;
    private LinearLayout userRegister;
    private LinearLayout login;
    private FrameLayout frameLayout;
    /**
     * Picks the panel that starts visible: "2" keeps the login panel and "1" keeps the register
     * panel, while any other value from the intent removes neither panel from the frame.
     */
    private String flag = "2";
    private String getMemberName;
    private EditText memberName;
    private EditText password;
    private String getPassword;
    /**
     * Written by the register or login worker thread and read on the UI thread by dealRegister,
     * dealLogin and registerSuccessDialog after the handler message arrives; one field serves both
     * flows, so it holds whichever worker wrote last.
     */
    private LoginAndRegisterModel loginAndRegisterModel;
    /**
     * Register form values copied on the UI thread before the worker starts, so the worker reads
     * these strings rather than the EditTexts.
     */
    private String numberRegistered, userPasswordText, surePasswordText;
    /**
     * One progress dialog shared by both flows; it is shown before each worker starts and
     * cancelled by the handler for every message code.
     */
    private ProgressDialog dialog;
    /**
     * Non-null only when the intent carries a "frame" extra, which triggers the verification
     * dialog in onCreate; memberID comes from the same intent and is used by that dialog's
     * negative button.
     */
    private String frame;
    private String memberID;
    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the
     * activity, the UI thread. Code 0 runs dealLogin, code 1 runs dealRegister, and code -1 shows
     * CommonUtil's default dialog after a null result or an IOException.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            // Cancelling first means the spinner is gone before any dialog or screen change from
            // the switch appears.
            dialog.cancel();
            switch (msg.what) {
                case 0:
                    dealLogin();
                    break;
                case 1:
                    dealRegister();
                    break;
                case -1:
                    CommonUtil.commonDialog(getParent(), null, null, null, null);
                    break;
            }
        }
    };

    /**
     * Returning false for the back key leaves it unhandled here, so it passes on to the next
     * handler; every other key is reported as consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        // Hands GroupControl an AccountInformationActivity intent under the key
        // "accountinformationActivity" on every resume, before super.onResume().
        GroupControl.setJumpParam(this, "accountinformationActivity",
                new Intent(this, AccountInformationActivity.class));
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_vipstore);
        userBack = (TextView) findViewById(R.registerVipStore.userback);
        userLogin = (TextView) findViewById(R.registerVipStore.userlogin);
        userNumber = (EditText) findViewById(R.registerVipStore.usernumber);
        userPassword = (EditText) findViewById(R.registerVipStore.userpassword);
        surePassword = (EditText) findViewById(R.registerVipStore.surepassword);
        userRegistered = (TextView) findViewById(R.registerVipStore.userregistered);
        back = (TextView) findViewById(R.registerVipStore.back);
        loginRegister = (TextView) findViewById(R.registerVipStore.loginregister);
        relaxedLogin = (CheckBox) findViewById(R.registerVipStore.relaxedlogin);
        forget = (TextView) findViewById(R.registerVipStore.forget);
        logined = (TextView) findViewById(R.registerVipStore.logined);
        about = (TextView) findViewById(R.registerVipStore.about);
        showPassword = (CheckBox) findViewById(R.registerVipStore.showpassword);
        userRegister = (LinearLayout) findViewById(R.registerVipStore.userregister);
        login = (LinearLayout) findViewById(R.registerVipStore.login);
        frameLayout = (FrameLayout) findViewById(R.registerVipStore.framelayout);
        memberName = (EditText) findViewById(R.registerVipStore.membername);
        password = (EditText) findViewById(R.registerVipStore.password);
        // Dialogs in this screen are built on getParent(), the activity hosting this one, not on
        // this activity itself.
        dialog = CommonUtil.commonProgressDialog(getParent(), null, null, true);
        // A missing extra keeps the default "2", so the login panel shows.
        String thisFlag = getIntent().getStringExtra("flag");
        if (thisFlag != null) {
            flag = thisFlag;
        }
        if ("2".equals(flag)) {
            // Detaching the hidden panel is what lets onAnimationEnd later add it back; for flags
            // "1" and "2" exactly one panel stays attached to the frame.
            frameLayout.removeView(userRegister);
            userRegister.setVisibility(View.INVISIBLE);
            login.setVisibility(View.VISIBLE);
        }
        if ("1".equals(flag)) {
            frameLayout.removeView(login);
            login.setVisibility(View.INVISIBLE);
            userRegister.setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            frame = intent.getStringExtra("frame");
            memberID = intent.getStringExtra("memberID");
            if (frame != null) {
                // Shown only when a "frame" extra is present: the positive button dismisses and
                // switches to the "tabVIPStore" tab, and the negative button opens the user
                // center.
                new AlertDialog.Builder(getParent())
                        .setTitle("验证成功")
                        .setPositiveButton("立刻购物",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        GroupControl
                                                .setCheckedRadio("tabVIPStore");
                                    }
                                }).setNegativeButton("进入帐户",
                        new DialogInterface.OnClickListener() {

                            // Saves memberID under the "memberID" preference key first, then opens
                            // UserCenterActivity through GroupControl under "userCenterActivity".
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                //进入到个人中心
                                SharePreferenceUtil.setShareStringValue(RegisterVipStoreActivity.this, "memberID", memberID);
                                dialog.dismiss();
                                Intent userIntent = new Intent(RegisterVipStoreActivity.this, UserCenterActivity.class);
                                GroupControl.jumpInActivity(RegisterVipStoreActivity.this, "userCenterActivity", userIntent);
                            }
                        }).create().show();
            }
        }
        // All eight clickable views share one listener that dispatches on the view id.
        listener(userBack);
        listener(userLogin);
        listener(userRegistered);
        listener(loginRegister);
        listener(back);
        listener(forget);
        listener(logined);
        listener(about);
        // 显示密码功能的监听事件
        showPassword
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Only the two register password fields toggle:
                        // HideReturnsTransformationMethod shows their text and
                        // PasswordTransformationMethod masks it, while the login password field is
                        // left as it is.
                        if (showPassword.isChecked()) {
                            userPassword
                                    .setTransformationMethod(HideReturnsTransformationMethod
                                            .getInstance());
                            surePassword
                                    .setTransformationMethod(HideReturnsTransformationMethod
                                            .getInstance());
                        } else {
                            userPassword
                                    .setTransformationMethod(PasswordTransformationMethod
                                            .getInstance());
                            surePassword
                                    .setTransformationMethod(PasswordTransformationMethod
                                            .getInstance());
                        }
                    }
                });
        // 宽松登陆功能的监听事件
        relaxedLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The box's checked state is what dealLogin later passes to ActivityControl.setUser
            // after a successful login.
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (relaxedLogin.isChecked()) {
                    relaxedLogin.setChecked(true);
                } else {
                    relaxedLogin.setChecked(false);
                }
            }
        });
    }

    /**
     * The switch on v.getId() decides the action, so a view passed in only does something if its
     * id matches one of the cases below.
     */
    public void listener(View view) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.registerVipStore.userback:// 用户注册页：返回按钮
                        Intent userbackintent = new Intent(RegisterVipStoreActivity.this,
                                AccountInformationActivity.class);
                        GroupControl.backActivity(RegisterVipStoreActivity.this,
                                "accountinformationActivity", userbackintent);
                        break;
                    case R.registerVipStore.userlogin:// 用户注册页：已有账号进入登录按钮
                    {
                        // 获取当前显示的界面
                        View currentView;
                        // Uses whichever panel is visible now; with flag "2" the first click
                        // animates the login panel out and onAnimationEnd brings in the register
                        // panel.
                        if (userRegister.getVisibility() == View.VISIBLE) {
                            currentView = userRegister;
                        } else {
                            currentView = login;
                        }
                        // Only this outgoing Mycamera(true) gets the activity as its listener, so
                        // onAnimationEnd swaps the panels once per click; the incoming
                        // Mycamera(false) started there has no listener and cannot start another
                        // swap.
                        Mycamera animation1 = new Mycamera(true);
                        animation1.setAnimationListener(RegisterVipStoreActivity.this);
                        currentView.startAnimation(animation1);
                        break;
                    }
                    case R.registerVipStore.userregistered:// 用户注册页：进入注册操作
                        register();
                        break;
                    case R.registerVipStore.back:// 用户登录页：返回按钮
                        Intent backintent = new Intent(RegisterVipStoreActivity.this,
                                AccountInformationActivity.class);
                        GroupControl.backActivity(RegisterVipStoreActivity.this,
                                "accountinformationActivity", backintent);
                        break;
                    case R.registerVipStore.loginregister:// 用户登录页：进入注册
                    {
                        // 获取当前显示的界面
                        View currentView;
                        if (userRegister.getVisibility() == View.VISIBLE) {
                            currentView = userRegister;
                        } else {
                            currentView = login;
                        }
                        // Same sequence as the userlogin case: the visible panel animates out, and
                        // onAnimationEnd brings in the other one.
                        Mycamera animation2 = new Mycamera(true);
                        animation2.setAnimationListener(RegisterVipStoreActivity.this);
                        currentView.startAnimation(animation2);
                        break;
                    }
                    case R.registerVipStore.forget:// 忘记密码按钮
                        Intent forgetIntent = new Intent(RegisterVipStoreActivity.this,
                                SendMessageActivity.class);
                        GroupControl.jumpInActivity(RegisterVipStoreActivity.this,
                                "sendmessageActivity", forgetIntent);
                        break;
                    case R.registerVipStore.logined:// 进入登录操作
                        login();
                        break;
                    case R.registerVipStore.about:// 点击关于
                        Intent aboutIntent = new Intent(
                                RegisterVipStoreActivity.this,
                                AboutVipStoreActivity.class);
                        // AboutVipStoreActivity receives "number" = "2" from this screen.
                        aboutIntent.putExtra("number", "2");
                        GroupControl.jumpInActivity(
                                RegisterVipStoreActivity.this,
                                "aboutVipStoreActivity", aboutIntent);
                    default:
                        break;
                }
            }
        });
    }

    // 进入注册流程
    private void register() {
        // Values are read on the UI thread before validation; if checkRegister rejects them, no
        // dialog is shown and no request is made.
        numberRegistered = userNumber.getText().toString();
        userPasswordText = userPassword.getText().toString();
        surePasswordText = surePassword.getText().toString();
        if (CommonUtil.checkRegister(getParent(), numberRegistered,
                userPasswordText, surePasswordText)) {
            dialog.show();
            // The network call runs off the UI thread; its result reaches the views only through
            // the handler message.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // surePasswordText, the confirmation entry, is the password value handed
                        // to ActivityControl.register, together with an empty third argument.
                        loginAndRegisterModel = ActivityControl.register(numberRegistered, surePasswordText, "");
                        if (loginAndRegisterModel != null) {
                            // A non-null result posts message 1. No result or an IOException
                            // posts -1.
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(-1);
                        }
                    } catch (IOException e) {
                        handler.sendEmptyMessage(-1);
                    }
                }
            }).start();
        }
    }

    // 处理注册请求返回的结果
    private void dealRegister() {
        // Status "6" means success. The codes "0", "1", "3" and "5" all show the same phone-number
        // prompt, and any other code shows the model's description with "！" appended; for example,
        // "3" gives the prompt while "4" gives the description.
        if (loginAndRegisterModel != null) {
            if (loginAndRegisterModel.getStatusCode().equals("6")) {// 请求成功
                // 注册成功时弹出对话框，确定后进入验证界面
                registerSuccessDialog();
            } else if (loginAndRegisterModel.getStatusCode().equals("0")
                    || loginAndRegisterModel.getStatusCode().equals("1")
                    || loginAndRegisterModel.getStatusCode().equals("3")
                    || loginAndRegisterModel.getStatusCode().equals("5")) {
                buildDialog("提示", "请输入正确的手机号码！");
            } else {
                if (loginAndRegisterModel != null) {
                    buildDialog("提示",
                            loginAndRegisterModel.getDescription() + "！");
                }
            }
        }
    }

    /**
     * Dialog with the given title and message and a single "确定" button, built on the parent
     * activity.
     */
    private void buildDialog(String title, String message) {
        CommonUtil.commonDialog(getParent(), title, message, "确定", null);
    }

    // 走登陆流程
    private void login() {
        // Kept in fields because the worker reads them and dealLogin passes them to setUser after
        // a successful login.
        getMemberName = memberName.getText().toString();
        getPassword = password.getText().toString();
        if (CommonUtil.checkLogin(getParent(), getMemberName, getPassword)) {
            // Shown only after checkLogin accepts the input; the handler cancels it again whatever
            // the outcome.
            dialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        loginAndRegisterModel = ActivityControl.login(getMemberName, getPassword);
                        if (loginAndRegisterModel != null) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(-1);
                        }
                    } catch (IOException e) {
                        handler.sendEmptyMessage(-1);
                    }
                }
            }).start();
        }
    }

    // 当发送网络请求有响应后进行的处理
    private void dealLogin() {
        if (loginAndRegisterModel != null) {
            // Only status "1" counts as a successful login, unlike registration, where success is
            // "6".
            if (loginAndRegisterModel.getStatusCode().equals("1")) {// 请求成功
                // 登陆后，保存用户的信息
                ActivityControl.setUser(RegisterVipStoreActivity.this,
                        getMemberName, getPassword,
                        loginAndRegisterModel.getMemberId(),
                        System.currentTimeMillis(), relaxedLogin.isChecked());
                // 登陆成功后，通知刷新购物车数目
                sendBroadcast(new Intent("com.jaltanex.vipstore.RefreshShopBagNum"));
                Intent loginedIntent = new Intent(RegisterVipStoreActivity.this, UserCenterActivity.class);
                GroupControl.jumpInActivity(RegisterVipStoreActivity.this, "userCenterActivity", loginedIntent);
            } else {
                if (loginAndRegisterModel != null) {
                    // Any status other than "1" shows the model's description followed by a hint
                    // to check the user name and password.
                    buildDialog("提示！", loginAndRegisterModel.getDescription()
                            + "，请检查用户名和密码是否正确！");
                }
            }
        }
    }

    /**
     * The message is the model's description. The OK button opens CheckPassActivity with the new
     * member's id and "from" = "registervipstoreActivity", reading loginAndRegisterModel when it
     * is clicked.
     */
    private void registerSuccessDialog() {
        new AlertDialog.Builder(getParent()).setTitle("提示！")
                .setMessage(loginAndRegisterModel.getDescription())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(RegisterVipStoreActivity.this, CheckPassActivity.class);
                        intent.putExtra("memberID", loginAndRegisterModel.getMemberId());
                        intent.putExtra("from", "registervipstoreActivity");
                        GroupControl.jumpInActivity(RegisterVipStoreActivity.this, "checkpassActivity", intent);
                    }
                }).create().show();
    }

    /**
     * 动画效果监听事件
     */
    public void onAnimationEnd(Animation animation) {
        // Runs only when the outgoing animation ends: it hides and detaches the panel that was
        // showing, attaches the other one, then makes it visible and plays Mycamera(false) on it.
        // addView needs the incoming panel to be detached, which holds for flags "1" and "2"
        // because onCreate and each earlier swap leave one panel in the frame.
        View nextView;
        if (userRegister.getVisibility() == View.VISIBLE) {
            nextView = login;
            userRegister.setVisibility(View.INVISIBLE);
            frameLayout.removeView(userRegister);
            frameLayout.addView(login);
        } else {
            nextView = userRegister;
            login.setVisibility(View.INVISIBLE);
            frameLayout.removeView(login);
            frameLayout.addView(userRegister);
        }
        nextView.setVisibility(View.VISIBLE);
        nextView.startAnimation(new Mycamera(false));
    }

    /**
     * Repeat and start events need no handling here; only the end of the outgoing animation drives
     * the swap.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
