/*
 * Hosts the cocos2d-x game scene and ties it to Android and to the ad, analytics and reward
 * services. onCreate makes the window full-screen, registers the activity as the game's handler
 * and builds the GL view only when the device reports OpenGL ES 2.0. Rewards move in a fixed
 * order: onResume asks Tapjoy for the balance, getUpdatePoints spends the whole balance and
 * remembers it in addPoint, and getSpendPointsResponse credits that amount to the game and shows a
 * dialog. Work that touches views is posted through mHandler. A picked photo's path is handed to
 * native code on the GL thread.
 */
package com.g6677.android.dus;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chartboost.sdk.ChartBoost;
import com.cocos2d.diguo.template.DDJni;
import com.cocos2d.diguo.template.GameHandlerInterface;
import com.cocos2d.diguo.template.PubShareService;
import com.flurry.android.FlurryAgent;
import com.g6677.spread.SpreadApi;
import com.g6677.spread.util.LanguageUtil;
import com.g6677.spread.util.SpreadUtil;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class MakeupSalon extends Cocos2dxActivity implements GameHandlerInterface, TapjoyNotifier, TapjoySpendPointsNotifier {
	private Cocos2dxGLSurfaceView mGLView;
	/**
	 * Created with no looper argument, so it binds to the thread that builds the activity, and
	 * posted runnables run there.
	 */
	public Handler  mHandler = new Handler() ; 
	/**
	 * Starts at construction time, so an onResume soon after launch does not count as a return
	 * after a long pause.
	 */
	long           prevTime = System.currentTimeMillis();

	static {
		// The native method at the end of the class resolves against this library, so it must load
		// before any call to that method.
		System.loadLibrary("game");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered first so the game side can route work through loadHandlerPostMethod.
		PubShareService.getInstance().setGameHandler(this);
		TapjoyConnect.requestTapjoyConnect(this, "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		TapjoyConnect.getTapjoyConnectInstance().setUserID(SpreadUtil.getDeviceID(this));    // 需要识别用户的参数
		SpreadApi.startSpread(this);
		SpreadApi.showUpdateAlert();
		SpreadApi.showNormalAlert();
		// Must come before setContentView, which only happens further down inside the ES 2.0
		// branch.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Without ES 2.0 no content view or mGLView is set, so onResume skips the GL view.
		if (this.detectOpenGLES20()) {
			String packageName = getApplication().getPackageName();
			super.setPackageName(packageName);
	
			setContentView(R.layout.game_demo);
			
			this.mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.game_gl_surfaceview);
	
			// The ES 2 context version is set before the renderer is attached.
			this.mGLView.setEGLContextClientVersion(2);
			this.mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());
			this.mGLView.setTextField((Cocos2dxEditText) findViewById(R.id.textField));
			
			//加载广告的代码放在这里
			loadAD();
			DDJni.removeAD();
		}
	}
	
	private boolean detectOpenGLES20() {
		ActivityManager am =
			(ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo info = am.getDeviceConfigurationInfo();
		// The major version sits in the upper 16 bits, so 0x20000 means 2.0; 0x30000 passes and
		// 0x10001 fails.
		return (info.reqGlEsVersion >= 0x20000);
	}
	
	private void loadAD() {
		LinearLayout contentView = (LinearLayout)findViewById(R.id.adContentLayout);
		RelativeLayout adsParentLayout = (RelativeLayout)findViewById(R.id.adParentLayout);
		// Raises the ad container so it draws over the GL surface in the same layout.
		adsParentLayout.bringToFront();
	}
	
	 @Override
	 protected void onActivityResult(int requestCode,
	  int resultCode, Intent data) {
	   // The request code is not checked, so any OK result that carries a data URI is treated as a
	   // picked image.
	   if (resultCode == RESULT_OK) {
	    Uri uri = data.getData();
	    final Cursor cursor = managedQuery(
	      uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
	    // An empty result sends nothing to native code.
	    if (cursor.moveToFirst()) {
	     mGLView.queueEvent(new Runnable(){
			 @Override
			 public void run() {
				 // The cursor is read on the GL thread after this method returns, so it must stay
				 // open until the event runs; its only column is the picked file path.
				 nativePhotoIsPickedWithPath(cursor.getString(0));
			 }
		     });
	    }
	   }
	  }

	 @Override
		protected void onPause() {
			super.onPause();
			this.prevTime = System.currentTimeMillis();
		}
	 
	@Override
	protected void onResume() {
		super.onResume();
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
		//添加chartboost的逻辑
		ChartBoost.getSharedChartBoost(this);
		long currentTime = System.currentTimeMillis();
		// Paused for 45 s gives 45000 >= 30000, so the alert shows again; a 10 s pause does not.
		if (currentTime - prevTime >= 30000) {
			SpreadApi.showNormalAlertAgain(this);
		}

		if (this.mGLView != null) this.mGLView.onResume();
	}
	
	@Override
	public void getUpdatePointsFailed(String error) {
		System.out.println("error");
	}
	
	/**
	 * Holds the amount from getUpdatePoints until the spend response arrives; 0 means nothing is
	 * pending.
	 */
	private  int addPoint = 0;
	public static final int REQUEST_SELECT_PHOTO = 1;

	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
		if (addPoint>0 ) {
			// Credits the remembered amount, not the pointTotal passed in.
			PubShareService.getInstance().changeTotalMoney(addPoint);
			final MakeupSalon salon = this;
			Runnable r = new Runnable() {
				
				@Override
				public void  run() {
						AlertDialog.Builder builder = new AlertDialog.Builder(salon);
						builder.setTitle("Free Coins!")
						       .setMessage("Congratulations! You have earned "+addPoint+" coins!")
						       .setCancelable(true)
						       .setNegativeButton(LanguageUtil.getStringByKey("ok"),
						               new DialogInterface.OnClickListener() {
						                   public void onClick(DialogInterface dialog, int id) {
						                   }
						               });
						AlertDialog alert = builder.create();
						alert.show();							 
					// Clears the pending amount so a later spend response credits nothing twice.
					addPoint = 0;
				}
			};
			loadHandlerPostMethod(r);		
		}

	}
	

	
	@Override
	public void getSpendPointsResponseFailed(String error) {
		
	}
	
	@Override
	public void getUpdatePoints(String currencyName, final int pointTotal) {
		// A balance of 0 does nothing; a balance of 50 sets addPoint to 50 and spends 50.
		if (pointTotal > 0) {
			final MakeupSalon salon = this;
			Runnable r = new Runnable() {
				
				@Override
				public void  run() {
					addPoint = pointTotal;
					// Spends the full balance so the next getTapPoints does not report the same
					// points again.
					TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(pointTotal, salon);
				}
			};
			loadHandlerPostMethod(r);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		//添加flurry的的数据统计
		FlurryAgent.setCatalogIntentName("com.g6677.android.dus.Flurry");
		FlurryAgent.enableAppCircle();
		// Starts the analytics session, which onStop ends.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		
		//添加chartboost 广告支持
		initChartBoost();
	}


	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void loadHandlerPostMethod( Runnable r) {
		 mHandler.post(r);
	}

	private void initChartBoost() {
		ChartBoost _cb;
		_cb = ChartBoost.getSharedChartBoost(this);
	    // Required: Predetermined application ID and application Signature
	    _cb.setAppId("YOUR_CHARTBOOST_APP_ID");
	    _cb.setAppSignature("YOUR_CHARTBOOST_APP_SIGNATURE");
	    // Optional: Change default network timeout
	    _cb.setReadTimeout(100000);
	    _cb.setConnectionTimeout(100000);

	    // Initialize ChartBoost
	    _cb.install();
	    // Fetches an interstitial ahead of time once setup is done.
	    _cb.cacheInterstitial();
	}
	/**
	 * Implemented in the native game library and called on the GL thread with the file path of the
	 * chosen image.
	 */
	private native void nativePhotoIsPickedWithPath(String path);
}
