/*
 * Runs the Cocos2d-x game as an Android activity and links its native library to Java services for
 * payment, analytics, ads, a dialer and a redeem-code dialog. The native side calls the static
 * entry points, which post message codes to myHandler. The handler then runs the work through the
 * static instance, so onCreate must have run first. Results go back to native through the declared
 * native methods, such as smsReturn after the payment SDK's pay events, or NativeCallback queued
 * on the GL thread. onCreate also sends device and resolution data to native and starts the
 * payment SDK one second later.
 */
package com.ty.cfwf.oppo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ty.cfwf.uc.R;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class crossfire extends Cocos2dxActivity {

    public static byte simType = 0;


    static {
        // Loads the native game library when the class is initialized, before any of the native
        // methods below can be called; without it those calls would fail to link.
        System.loadLibrary("game");
    }

    /**
     * Log tag shared by every Log.d call in this activity.
     */
    private static String TAG = "huawei";

    /**
     * Assigned in onCreate and read by every static entry point and handler case, so those paths
     * dereference null if reached before onCreate.
     */
    public static crossfire instance = null;
    /**
     * Native query checked before each interstitial request; an ad is loaded only when it returns
     * false.
     */
    public static native boolean oppobuyAD();

    public static native void cmgameMusicConfig(boolean open);// cmgame 配置音乐
    public static native void smsReturn(String index);
    public static native void didOpenUnlock();
    public static native void didCloseUnlock();
    public static native void menuClicked();
    public static native void mmjhm(String content);
    /**
     * Only invoked through runNativeCallback, which queues it on the GL thread.
     */
    public static native void NativeCallback(int eIndex, String msg);
    public static native void returnSimType(int type);
    /**
     * Receives 1 only when the screen is exactly 480 by 320 pixels; it is never called otherwise.
     */
    public static native void userResolution(int type);

    /**
     * Receives infos_s once, during onCreate, after phoneInfo has built it.
     */
    public static native void returncellphoneInfo(String infos);
    /**
     * Receives the dash-joined string built by returnPayInfos.
     */
    public static native void returnMMPayInfo(String payInfo);
    /**
     * Product index stored by mmBuyGoodsWithIndex before it posts code 100; doPay reads it later
     * on the handler thread to look up price and name.
     */
    int smsIndex ;
    /**
     * Query-string style device description built by phoneInfo, for example
     * "imei=231313&phonetype=Pixel4&".
     */
    public static String infos_s ;
    private TelephonyManager telephonyManager;// 手机信息


    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB565 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window and decor view exist before the system UI flags
        // are applied.
        hideSystemUI();

        //适配分辨率为 480x320 的机型
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Matches only a landscape report of exactly 480x320; a device reporting 320x480 does not
        // trigger the flag.
        if (480==dm.widthPixels && 320==dm.heightPixels) {
            userResolution(1);
        }

        // Set before the analytics init below, which is passed instance, and before any posted
        // work can reach the handler.
        instance = this;

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // phoneInfo must run first because it fills infos_s, which the next line sends to native.
        phoneInfo();
        returncellphoneInfo(infos_s);
        System.out.println("手机设备信息" + infos_s);
        initSms();
        // Always reports SIM type 1, whatever the device has.
        returnSimType(1);
        //友盟统计
        UMGameAgent.setDebugMode(true);
        // Starts the analytics agent in debug mode; the onResume and onPause calls below depend on
        // this init.
        UMGameAgent.init(instance);
        Handler handler = new Handler();
        // Defers game SDK setup by 1000 ms on the main looper. By then onCreate has returned and
        // the activity is further along its start.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initSdk();

            }
        }, 1000);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        //友盟统计开始
        System.out.println("onResume++++++++");
        // Paired with onPause so the analytics agent can measure foreground sessions.
        UMGameAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计暂停
        System.out.println("onPause++++++++");
        UMGameAgent.onPause(this);

    }


    @Override
    public void onDestroy () {
        try {
            // Blocks the UI thread for 500 ms before superclass teardown; an interrupt only prints
            // the stack trace and teardown still proceeds.
            Thread.sleep(500);
        } catch( InterruptedException e ) {
            e.printStackTrace();
        }
        super.onDestroy();
        System.out.println("onDestroy++++++++");
    }



    /**
     * 手机软硬件信息
     */
    private void phoneInfo() {
        // Example: model "Pixel 4" gives "imei=231313&phonetype=Pixel 4&", and the next line
        // strips every whitespace run to give "imei=231313&phonetype=Pixel4&".
        infos_s = "imei="+"231313"+ "&phonetype=" + Build.MODEL+ "&" ;
        infos_s = infos_s.replaceAll("\\s*", "");
    }

    public void initSms(){
        // Only tells native to enable music; nothing SMS-related happens here.
        cmgameMusicConfig(true);
    }

    /**
     * Static dispatcher that turns codes posted from native-called entry points into work on the
     * handler's thread: 100 pay, 120 exit, 160 redeem dialog, 170 and 180 toasts, 190 and 210
     * interstitial, 220 show banner, 230 clear banner. Code 110 and unknown codes do nothing.
     */
    private static Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            switch(msg.what){
                case 100:
                    // Uses the no-argument doPay, which reads instance.smsIndex; the log runs
                    // after the pay request has been handed to the SDK.
                    instance.doPay();
                    Log.d(TAG, "huawei===pay===" + instance.smsIndex);
                    break;
                case 110:
                    break;
                case 120:
                    instance.oppoexit();
                    break;
                case 160:
                    showMyAlert();
                    break;
                case 170:
                    Toast.makeText(instance,"兑换失败，无效的激活码或网络连接失败！",Toast.LENGTH_SHORT).show();
                    break;
                case 180:
                    Toast.makeText(instance,"领取成功 黄金武器*1，飞机轰炸*10，手雷*50,AK47*1领取成功！",Toast.LENGTH_LONG).show();
                    break;
                case 190:
                    instance.InterstitialAD();
                    break;
                case 210:
                    instance.QuanTuAD();
                    break;
                case 220:
                    instance.Banner_TT();
                    break;
                case 230:
                    instance.CloseBannerTT();
                    break;
                default:
                    break;

            }
        };
    };


    /**
     * On regaining focus, the native unlock hook runs and the system bars are hidden again,
     * because the non-sticky immersive flag lets them stay visible after a user swipe. On losing
     * focus, native gets the menu event and then the lock event, in that order.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            didOpenUnlock();
            hideSystemUI();
        }  else {
            menuClicked();
            didCloseUnlock();
        }
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * Code 1 opens the dialer with a number filled in, without placing the call. Codes 5, 6, 7 and
     * 120 are posted to myHandler as 160, 170, 180 and 120 so the UI work runs on the handler's
     * thread. Any other value is ignored.
     */
    public static void callPhone(int i){
        if (i == 1){//打电话
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01000000000"));
            instance.startActivity(intent);
            System.out.print("打电话");
        }else if (i == 5 ){//输入激活码
            Message msg = Message.obtain();
            msg.what = 160;
            myHandler.sendMessage(msg);
        }else if (i == 6) {
            Message msg = Message.obtain();
            msg.what = 170;
            myHandler.sendMessage(msg);
        }else if(i == 7) {
            Message msg = Message.obtain();
            msg.what = 180;
            myHandler.sendMessage(msg);
        }else if(i == 120) {//退出
            Message msg = Message.obtain();
            msg.what = 120;
            myHandler.sendMessage(msg);
        }
    }

    //关卡统计
    public static void UMGameLevel(int state,int big,int small ){
        // Builds the level key as "big-small", for example big 3 and small 2 give "3-2". State 0
        // starts the level, 1 fails it and 2 finishes it; any other state sends nothing.
        String levelId = String.valueOf(big)+"-"+String.valueOf(small);
        if(levelId != "" && levelId !=null){
            System.out.println("关卡统计集成 ====="+levelId);
            switch (state) {
                case 0:
                    UMGameAgent.startLevel(levelId);
                    System.out.println("游戏开始 ====="+levelId);
                    break;
                case 1:
                    UMGameAgent.failLevel(levelId);
                    System.out.println("游戏失败 ====="+levelId);
                    break;
                case 2:
                    UMGameAgent.finishLevel(levelId);
                    System.out.println("游戏成功 ====="+levelId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Forwards money, coin amount and source unchanged to the analytics pay event.
     */
    public static void UMGamepay(double money,double coin,int source){
        UMGameAgent.pay(money,coin,source);
        System.out.println(" money == " + money + "\n source == "+ source);
    }


    private  void doPay(int  cIndex) {
        instance.runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }

    /**
     * Asks the game SDK to show its exit screen; the actual shutdown happens when event 15 reaches
     * the receiver. If the call throws, exitApp runs at once.
     */
    private void oppoexit(){
        try {
            // 调用SDK退出界面
            UCGameSdk.defaultSdk().exit(this,null);
        } catch (Exception e) {
            e.printStackTrace();
            exitApp();
        }
    }
    /**
     * The index is stored on instance before code 100 is posted, because doPay reads it
     * asynchronously. Two calls before the handler runs leave both messages paying for the later
     * index.
     */
    public static void mmBuyGoodsWithIndex(int index)
    {
        Log.d(TAG, "计入java代码中，准备调用sdk,传入的参数int=" + index);
        instance.smsIndex = index;
        Message msg = Message.obtain();
        msg.what = 100;
        myHandler.sendMessage(msg);
    }

    /**
     * Wraps the game id and portrait orientation under the "gameParams" key. A missing-activity
     * exception from init is only printed, and the event receiver is still registered afterwards.
     */
    private void initSdk() {

        ParamInfo gameParams = new ParamInfo();
        gameParams.setGameId(651082);
        gameParams.setOrientation(UCOrientation.PORTRAIT);

        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParams);
        try {
            UCGameSdk.defaultSdk().initSdk(this, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }

        // Registration connects the receiver's annotated methods to SDK events, including the pay
        // results that feed smsBack.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
    }

    /**
     * Index 0 of the product list is the price and index 1 the name. smsIndex must be one of the
     * indexes getHuaWeiPayInfos lists; for any other the list is empty and get(1) throws
     * IndexOutOfBoundsException, outside the try below.
     */
    public void doPay() {
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("app_name", getString(R.string.app_name));
        sdkParams.put("product_name", getHuaWeiPayInfos(instance.smsIndex).get(1));
        sdkParams.put("order_amount", getHuaWeiPayInfos(instance.smsIndex).get(0));
        sdkParams.put("notify_url", "");
        sdkParams.put("attach_info", "sty");
        // The order id is a fixed prefix plus the current millisecond count, e.g. 123456789 gives
        // "2020000123456789", so two payments in the same millisecond share an id.
        String cp_order_id = "2020000" + System.currentTimeMillis();
        sdkParams.put("cp_order_id", cp_order_id);
        try {
            // Any exception is only logged; success or failure otherwise arrives as receiver
            // events 7 or 8.
            UCGameSdk.defaultSdk().pay(this, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "charge failed - Exception: " + e.toString() + "\n");
        }
    }

    /**
     * Finishes the activity, brings the home screen forward, then kills this process. The home
     * intent is started before the kill so the launcher replaces the game on screen.
     */
    private void exitApp() {
        finish();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
        Process.killProcess(Process.myPid());
    }

    /**
     * Returns three strings for a product: price with two decimals, name and description, where
     * the description repeats the name. Indexes 2 to 13 and 30 are defined, with 3 and 30
     * identical. Any other index returns an empty list.
     */
    private ArrayList<String> getHuaWeiPayInfos(int index) {
        ArrayList<String> infos = new ArrayList<String>();  //存放价格，商品名，商品描述
        switch (index) {

            case 2:
                infos.add("30.00");
                infos.add("解锁全武器并满级满血1次");
                infos.add("解锁全武器并满级满血1次");
                break;

            case 3:
                infos.add("30.00");
                infos.add("金武10轰炸10手雷20满血1次");
                infos.add("金武10轰炸10手雷20满血1次");
                break;

            case 4:
                infos.add("4.00");
                infos.add("解锁1把武器");
                infos.add("解锁1把武器");
                break;
            case 5:
                infos.add("2.00");
                infos.add("当前武器直接满级");
                infos.add("当前武器直接满级");
                break;
            case 6:
                infos.add("4.00");
                infos.add("黄金武器2次");
                infos.add("黄金武器2次");
                break;

            case 7:
                infos.add("4.00");
                infos.add("手雷20个");
                infos.add("手雷20个");
                break;
            case 8:
                infos.add("4.00");
                infos.add("空中轰炸10");
                infos.add("空中轰炸10");
                break;

            case 9:
                infos.add("9.00");
                infos.add("金武4轰炸5手雷10满血1");
                infos.add("金武4轰炸5手雷10满血1");
                break;
            case 10:
                infos.add("2.00");
                infos.add("复活并送黄金武器1次");
                infos.add("复活并送黄金武器1次");
                break;

            case 11:
                infos.add("1.00");
                infos.add("1元抢金武1轰炸2手雷10");
                infos.add("1元抢金武1轰炸2手雷10");
                break;
            case 12:
                infos.add("10.00");
                infos.add("金武15轰炸15手雷20满血1");
                infos.add("金武15轰炸15手雷20满血1");
                break;


            case 13:
                infos.add("15.00");
                infos.add("15元游戏礼包");
                infos.add("15元游戏礼包");
                break;
            case 30:
                infos.add("30.00");
                infos.add("金武10轰炸10手雷20满血1次");
                infos.add("金武10轰炸10手雷20满血1次");
                break;
        }

        return infos;
    }
    /**
     * Only "1" is treated as success; any other non-null value, such as "0", is logged as failure.
     * Either way the same string is forwarded to native, and a null argument throws at equals.
     */
    public void smsBack(String smsid){
        if(smsid.equals("1")){
            System.out.println("购买成功");
        }else{
            System.out.println("购买失败");
        }
        smsReturn(smsid);
    }
    /**
     * Both delegate to the static paths, so they post codes 100 and 230 to myHandler.
     */
    public void sendSms(int index){ mmBuyGoodsWithIndex(index); }
    public void closeBannerAD(){ closebannerad(); }

    /**
     * Joins the fixed prefix with index, order id and random, separated by dashes; index 4,
     * orderID "A1" and random "77" give the prefix followed by "4-A1-77".
     */
    public void returnPayInfos(int index, String orderID,String random) {
        String pre = "YOUR_MM_APP_ID-youku-";
        String last = pre + index + "-" + orderID + "-" +random;
        returnMMPayInfo(last);
    }




    /**
     * Must run on the UI thread and is reached through handler code 160. The field accepts digits
     * only, and the confirm button sends its text, possibly "", to native mmjhm; the back button
     * closes the dialog without a callback.
     */
    public static void showMyAlert() {
        final EditText inputServer = new EditText(instance);
        inputServer.setFocusable(true);
        inputServer.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(instance).setTitle("请输入你的兑换码").setIcon(R.drawable.icon).setView(inputServer)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mmjhm(inputServer.getText().toString());
                    }
                }).setNegativeButton("返回",null).show();

    }

        /**
         * Runs NativeCallback on the GL render thread rather than the caller's thread; the GL view
         * instance must already exist.
         */
        public static void runNativeCallback(final int cbIndex,final String msg )
    {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){

            public void run()
            {
                System.out.println("++++++++++++++runNativeCallback()++++++++++++");
                NativeCallback(cbIndex,msg);
            }
        });
    }

    /**
     * Shows an interstitial only when native oppobuyAD returns false and HttpUtils.isAdState is
     * true. The load starts 500 ms later.
     */
    private void InterstitialAD() {
        Log.d(TAG, "=========InterstitialAD=============");

        if (!oppobuyAD()) {
            if (HttpUtils.isAdState) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InterstitialAD_TT();
                    }
                }, 500);
            }
        }

    }


    private void hideSystemUI() {
        // The immersive and translucent flags used below need API 19; older devices keep their
        // system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Hide the status and navigation bars.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
            // Translucent status and navigation bars let the game draw beneath them when they
            // reappear.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Posts code 190; like addyingyongad's code 210, it leads into the same interstitial path.
     */
    public static void addchapingad() {
        Message msg = Message.obtain();
        msg.what = 190;
        myHandler.sendMessage(msg);
    }

    public static void addyingyongad() {

        Message msg = Message.obtain();
        msg.what = 210;
        myHandler.sendMessage(msg);

    }

    /**
     * Posts code 220, which builds a new banner overlay and loads an ad into it.
     */
    public static void addbannerad() {
        Message msg = Message.obtain();
        msg.what = 220;
        myHandler.sendMessage(msg);
    }
    public static void closebannerad() {
        Message msg = Message.obtain();
        msg.what = 230;
        myHandler.sendMessage(msg);
    }

    /**
     * Same gating and 500 ms delay as InterstitialAD, ending in the same interstitial load.
     */
    private  void QuanTuAD(){
        if (!oppobuyAD()) {
            if (HttpUtils.isAdState) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InterstitialAD_TT();
                    }
                }, 500);
            }
        }
    }

    /**
     * Loader recreated on every interstitial request; mTTAd holds the most recently loaded ad, and
     * its render-success callback shows it.
     */
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private String interstitialId = "YOUR_INTERSTITIAL_CODE_ID";

    private void InterstitialAD_TT() {
        // Requests a 550-wide slot with 0 height after asking the ad SDK to request any
        // permissions it needs.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        loadExpressAd(interstitialId,550,0);

    }

    /**
     * Asks for a single ad. Errors are only logged and an empty result is ignored. The listener is
     * bound before render because the render outcome arrives through it.
     */
    private void loadExpressAd(String codeId, int adWidth, int adHeight) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .build();


        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "load error : " + code + ", " + message);

            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Log.d(TAG, "广告关闭");

            }
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "广告被点击");
            }
            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "广告展示");
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, msg + " code:" + code);
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(TAG, "渲染成功");
                // Shows the interstitial only after rendering succeeds, using instance as the host
                // activity.
                mTTAd.showInteractionExpressAd(instance);
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
        }
    }


    /**
     * mBannerContainer is the overlay added to the content view; mContainer is its child aligned
     * to the bottom and receives the rendered banner view.
     */
    private RelativeLayout mBannerContainer;
    private ViewGroup mContainer;
    private TTNativeExpressAd mTTAdBanner;
    private TTAdNative mTTAdNativeBanner;
    private String bannerId = "YOUR_BANNER_CODE_ID";

    /**
     * Removes every child of the newest overlay, including mContainer. A later banner therefore
     * needs Banner_TT, which builds new containers each time.
     */
    private void CloseBannerTT() {
        if (mBannerContainer != null) {
            mBannerContainer.removeAllViews();
        }
    }

    private void Banner_TT() {
        // Each call adds a fresh overlay to the content view, and the fields then refer only to
        // the newest one.
        mBannerContainer = new RelativeLayout(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        addContentView(mBannerContainer, lp);

        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        mContainer = new RelativeLayout(this);
        mBannerContainer.addView(mContainer, lp1);

        mTTAdNativeBanner = TTAdManagerHolder.get().createAdNative(this);
        //申请部分权限，如read_phone_state,防止获取不了imei时候，下载类广告没有填充的问题。
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Banner width is the display width in pixels and height is fixed at 50.
        int width = wm.getDefaultDisplay().getWidth();
        loadExpressAdBanner(bannerId, width, 50);
    }

    /**
     * Same single-ad loading pattern as loadExpressAd, but uses the banner loader and stores the
     * result in mTTAdBanner.
     */
    private void loadExpressAdBanner(String codeId, int adWidth, int adHeight) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .build();
        mTTAdNativeBanner.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAdBanner = ads.get(0);
                BannerbindAdListener(mTTAdBanner);
                mTTAdBanner.render();
            }
        });
    }

    private void BannerbindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(TAG, "渲染成功");
                // Adding the rendered view to mContainer is what makes the banner appear.
                mContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
        }
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // Picking a dislike reason clears the banner overlay; show, cancel and refuse do nothing.
        ad.setDislikeCallback(instance, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }
            @Override
            public void onSelected(int position, String value) {
                mBannerContainer.removeAllViews();
            }
            @Override
            public void onCancel() {

            }
            @Override
            public void onRefuse() {

            }
        });
    }



    /**
     * Registered with the game SDK in initSdk, which routes each event id to the matching
     * annotated method.
     */
    private SDKEventReceiver receiver = new SDKEventReceiver() {

        /**
         * 游戏退出
         *
         * @param data
         */
        @Subscribe(event = 15)
        private void onExit(String data) {

            // Reached after the exit screen opened by oppoexit is confirmed; it ends the process.
            exitApp();

        }

        /**
         * 取消游戏退出
         *
         * @param data
         */
        @Subscribe(event = 16)
        private void onExitCanceled(String data) {
            crossfire.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        /**
         * 登录成功
         *
         * @param data
         */
        @Subscribe(event = 4)
        private void onLoginSucc(String data) {

            crossfire.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });

        }

        /**
         * 登录失败
         *
         * @param data
         */
        @Subscribe(event = 5)
        private void onLoginFailed(String data) {
            crossfire.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        /**
         * 初始化成功
         */
        @Subscribe(event = 1)
        private void onInitSucc() {
            crossfire.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });

        }

        /**
         * 初始化失败
         *
         * @param data
         */
        @Subscribe(event = 2)
        private void onInitFailed(String data) {
            crossfire.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        /**
         * 支付成功
         *
         * @param data
         */
        @Subscribe(event = 7)
        private void onPaySucc(Bundle data) {
            crossfire.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "此处为支付成功回调: callback data = " + data.getString("response"));
                }
            });

            data.getString("response");
            // Writes "00" under the "result" key into the callback's bundle after the response is
            // read.
            data.putString("result", "00");

            // Reports success to native through smsReturn with "1".
            smsBack("1");


            Log.d(TAG, "pay succ" + data);
        }

        /**
         * 支付失败
         *
         * @param data
         */
        @Subscribe(event = 8)
        private void onPayFail(String data) {
            crossfire.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
            // Any pay failure is reported to native as "0".
            smsBack("0");

            Log.d(TAG, "pay exit");

        }

    };


}
