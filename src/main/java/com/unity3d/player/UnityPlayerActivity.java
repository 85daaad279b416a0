/*
 * Hosts the Unity player inside an Android Activity and connects it to a game-center SDK (login,
 * payment, exit dialog) and an ad-mediation SDK (banner, template, full-screen interstitial and
 * rewarded video). Startup is a chain: onCreate starts login, a successful login calls GGInit, and
 * a successful ad-SDK init preloads a rewarded video and, when IsNative allows, shows a banner.
 * Results go back to Unity through UnitySendMessage to the "AndroidObj" object. The static
 * mActivity and the fields BuyName, VideoIndex, rewardVideoAd and InChaping carry state between a
 * request and its later asynchronous callback. Lifecycle, input and configuration events are
 * forwarded to mUnityPlayer.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.unity3d.player.privacyview.PrivacyPolicyActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents
{
	/**
	 * Set only when a full-screen interstitial loads in ShowFullInter; nothing else reads it.
	 */
	MMFullScreenInterstitialAd fullScreenInterstitialAd;
	protected UnityPlayer mUnityPlayer;
	public String TAG="zzzzzzzzzzzzzzzzzzz";
	/**
	 * Holds the code Unity passed to OnAndroidBuy, so the success callback can echo it back after
	 * the asynchronous payment finishes.
	 */
	public String BuyName;
	/**
	 * Remembered by GameVideo1 and sent back to Unity when a rewarded video grants its reward.
	 */
	public String VideoIndex;
	/**
	 * The loaded rewarded video that is ready to show; showAd treats null as "not loaded yet".
	 */
	MMRewardVideoAd rewardVideoAd;
	/**
	 * Set in onCreate and used by every ad, payment and UI-thread call, so these work only after
	 * onCreate has run.
	 */
	public static Activity mActivity;//  Activity
	public  LinearLayout view;//  广告view
	public  LinearLayout Nativeview;//  广告view
	private MMAdBanner mAdBanner;//  横幅广告
	private MMBannerAd mBannerAd;//  横幅广告
	MMAdFullScreenInterstitial interstitial;//  插屏广告
	private ViewGroup container;//  广告容器

	private MMAdTemplate mAdTemplate;//  信息流模板广告


	/**
	 * Guards ChaPing so only one template ad request is in flight. Cleared when a request starts,
	 * and set again when that ad shows, is dismissed, fails to render, errors, fails to load or
	 * loads no ad.
	 */
	Boolean  InChaping = true;
	private ViewGroup mAdContainer;//  模板广告容器容器


	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView, or Android throws once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mActivity = this;
		// Goes through the overridable hook so a subclass can rewrite the "unity" extra before
		// UnityPlayer reads it from the intent.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);
		mUnityPlayer = new UnityPlayer(this, this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		// Called before LoginXM, so the SDK already has the user's agreement when the login
		// request is made.
		MiCommplatform.getInstance().onUserAgreed(this);
		LoginXM();

	}

	/**
	 * Tells the Unity side which platform build is running by sending the fixed string to
	 * SetPlatform.
	 */
	public void JudgeChannel(){
		UnityPlayer.UnitySendMessage("AndroidObj", "SetPlatform", "XIAOMI");

	}


	/**
	 * Identity hook: returns the arguments unchanged, and a null input stays null.
	 */
	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}

	/**
	 * Sends the task to the background instead of finishing, so the Activity stays alive after
	 * Unity unloads.
	 */
	public void onUnityPlayerUnloaded()
	{
		moveTaskToBack(true);
	}

	/**
	 * Ends the whole process, not only this Activity.
	 */
	public void onUnityPlayerQuitted()
	{
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	protected void onNewIntent(Intent intent)
	{
		// Replaces the stored intent so later getIntent() calls see the newest one, not the launch
		// intent.
		setIntent(intent);
		mUnityPlayer.newIntent(intent);
	}
	protected void onDestroy ()
	{
		mUnityPlayer.destroy();
		super.onDestroy();
	}
	protected void onStop()
	{
		super.onStop();
		// With resizable windows the player keeps running while only paused (for example visible
		// in split screen) and stops in onStop; otherwise onPause handles it.
		if (MultiWindowSupport.getAllowResizableWindow(this))
			mUnityPlayer.pause();
	}
	protected void onStart()
	{
		super.onStart();

		if (MultiWindowSupport.getAllowResizableWindow(this))
			mUnityPlayer.resume();
	}
	protected void onPause()
	{
		super.onPause();

		// Records the multi-window state on every pause, so onResume can check whether the mode
		// has turned on since.
		MultiWindowSupport.saveMultiWindowMode(this);

		if (!MultiWindowSupport.getAllowResizableWindow(this))
			mUnityPlayer.pause();
	}
	protected void onResume()
	{
		super.onResume();

		// Resumes when pausing happens in onPause (not resizable), or when multi-window mode was
		// just switched on, because onStart does not resume in that case.
		if (!MultiWindowSupport.getAllowResizableWindow(this) || MultiWindowSupport.isMultiWindowModeChangedToTrue(this))
			mUnityPlayer.resume();
	}

	public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical running level is forwarded; milder trim levels go to the base class
		// alone.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}


	/// 小米SDK 登录

	public void LoginXM(){

		// Starts login; only state 0 moves on to ad setup, so ads never initialise without a
		// successful login.
		MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int state, MiAccountInfo accountInfo) {
				switch (state) {
					case 0: //登录成功
						GGInit();
						break;
					// For these four codes login stops with no retry and no ad setup.
					case -18008:
					case -18006:
					case -18004:
					case -12:
						// 这些状态不再重试
						break;
					// Any other failing state retries after 2000 ms, with no limit on attempts.
					default:
						new Handler().postDelayed(new Runnable(){
							@Override
							public void run() {
								LoginXM();
							}
						}, 2000);
						break;
				}
			}
		});
	}
////GG SDK
	public void GGInit(){
		// Initialises the ad SDK once login has succeeded; a failure retries every 2000 ms with no
		// limit.
		MiMoNewSdk.init(getApplicationContext(), "YOUR_MIMO_APP_ID", "全民风云战机",
				new MIMOAdSdkConfig.Builder().setDebug(true).build(), new IMediationConfigInitListener() {
					@Override
					public void onSuccess() {
						Log.e(TAG, "onSuccess: " );

						// Waits 2000 ms after init before loading. new Handler() binds to the
						// Looper of the thread running this callback.
						new Handler().postDelayed(new Runnable(){
							@Override
							public void run() {
								loadVido();
								if(IsNative()){
									showBanner();
								}

							}
						}, 2000);
					}

					@Override
					public void onFailed(int i) {
						Log.e(TAG, "onFailed: "+i );
						new Handler().postDelayed(new Runnable(){
							@Override
							public void run() {
								GGInit();
							}
						}, 2000);
					}
				});
	}

	/// SDK 内购接口
	public void OnAndroidBuy(String BuyCode){
		// Stores the original code before mapping, so Unity gets back "NoobPack" even though
		// "NoobPack1" was bought; codes other than the two listed pass through unchanged.
		BuyName = BuyCode;
		Log.e( TAG, "OnAndroidBuy: "+BuyCode );
		if(BuyCode.equals("NoobPack")){
			XMBuy("NoobPack1");	
		}else if(BuyCode.equals("BigPack")){
			XMBuy("BigPack1");
		}else {
			XMBuy(BuyCode);
		}
	}
	public void XMBuy(String BuyCode){
		MiBuyInfo miBuyInfo = new MiBuyInfo();
				// A fresh random UUID gives every purchase attempt its own order id, even a repeat
				// of the same product.
				miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
				miBuyInfo.setProductCode(BuyCode);//指定购买商品的Code
				miBuyInfo.setCount(1);
		MiCommplatform.getInstance().miUniPay(mActivity,miBuyInfo,new OnPayProcessListener() {
			@Override
			public void finishPayProcess(int code) {
				// Only code 0 is reported to Unity; every other result, including cancel, is
				// silent.
				if (code==0){
					UnityPlayer.UnitySendMessage("AndroidObj", "AdSuccessCallBack",BuyName);//购买成功后回调
				}
			}
		});
	}
/// 视频
	public void GameVideo1(String index){
		// Stores the index for the reward callback, then shows the ad on the UI thread because
		// showAd touches views.
		VideoIndex = index;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showAd();
			}
		});

	}

	public void ChaPing(){
		// Before the IsNative time threshold, requests are ignored.
		if(!IsNative())
			return;
		// Clears the guard before posting, so calls arriving while a template ad is loading or
		// showing are dropped until a callback sets it again.
		if(InChaping){
			InChaping = false;
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ShowNative();
				}
			});
		}
	}

	public void Hide(){
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Opens the privacy-policy screen from the UI thread; this Activity stays on the
				// back stack.
				Intent intent=new Intent(mActivity, PrivacyPolicyActivity.class);
				//跳转到另一个Activity
				startActivity(intent);
			}
		});

	}

	public String GetTime(){
		Date d1=new Date();
		// Every field is fixed width, so comparing two of these strings as text orders them by
		// time; IsNative relies on this.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd :HH:mm:ss");
		//格式化时间
		String s = sdf.format(d1);
		System.out.println(s);
		return s;
	}

	public boolean IsNative() {
		// Compares text, not dates: the result is positive only when the current formatted time
		// sorts after the threshold string. For example, "...:18:00:01" sorts after "...:18:00:00"
		// and gives true.
		long CurTime = GetTime().compareTo("2025-04-30 :18:00:00");
		if (CurTime > 0)
            return true;
		else
			return false;
	}
	////// 广告代码

	//显示广告
	public void  showBanner(){
		// Builds a banner container, requests one banner, and on load hands it to showBannerAd,
		// which attaches it to the screen.
		Log.e(TAG, "showBanner: " );
		//初始化广告容器
		view = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.fragment_banner_ad,null);
		container =  view.findViewById(R.id.view_ad_container);
		// Empties the newly inflated container so the SDK renders into a blank view.
		container.removeAllViews();

		//设置广告请求的相关参数
		MMAdConfig adConfig = new MMAdConfig();
		// The image sizes and the 600x90 view size are request hints passed to the ad SDK; the
		// container set below is where it renders.
		adConfig.supportDeeplink = true;
		adConfig.imageWidth = 640;
		adConfig.imageHeight = 320;
		adConfig.viewWidth = 600;
		adConfig.viewHeight =90;

		adConfig.setBannerContainer(container);
		adConfig.setBannerActivity(mActivity);
		// 这里设置广告位id
		mAdBanner = new MMAdBanner(mActivity, "YOUR_BANNER_AD_ID");
		mAdBanner.onCreate();
		//请求广告
		mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
			@Override
			public void onBannerAdLoaded(List<MMBannerAd> ads) {
				// Only the first banner is used; an empty or null list shows nothing and is not
				// retried.
				if (ads != null && ads.size() > 0) {
					mBannerAd = ads.get(0);
					showBannerAd();

				}
			}

			//请求失败回调
			@Override
			public void onBannerAdLoadError(MMAdError error) {
				Log.e(TAG, "onBannerAdLoadError: " +error );
			}
		});
	}

	//展示广告
	private void showBannerAd() {
		// Returns at once if no banner has loaded; otherwise shows it and overlays the view
		// centred at the top of the Unity view.
		Log.e(TAG, "showBannerAd: " );
		if (mBannerAd == null) {
			return;
		}
		mBannerAd.show(new MMBannerAd.AdBannerActionListener() {  //设置广告事件监听，调用展示
			@Override
			public void onAdShow() {
				Log.e(TAG, "onAdShow: " );
			}

			@Override
			public void onAdClicked() {
				Log.e(TAG, "onAdClicked: " );
			}

			@Override
			public void onAdDismissed() {
				Log.e(TAG, "onAdDismissed: " );
			}

			@Override
			public void onAdRenderFail(int errorcode,String errmsg) {
				Log.e(TAG, "onAdRenderFail: "+errorcode+errmsg );
			}
		});
		FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT
		);
		// The banner view is added as extra content on top of mUnityPlayer, not in place of it.
		bannerLayoutParams.gravity =  Gravity.CENTER_HORIZONTAL | Gravity.TOP; //横幅广告放到 上部
		addContentView(view,bannerLayoutParams);
	}

	/// 插屏广告


	public void  ShowNative(){

		// Inflates a full-screen template overlay, requests one template ad into it, and resets
		// InChaping in every callback that ends the attempt.
		Log.e(TAG, "ShowNative: " );
		//初始化广告容器
		if (Nativeview != null && Nativeview.getParent() != null)
			((ViewGroup) Nativeview.getParent()).removeView(Nativeview);
		// A new overlay is inflated on each call; the old one is detached first so repeated calls
		// do not stack overlays.
		Nativeview = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.fragment_template,null);
		mAdContainer = Nativeview.findViewById(R.id.template_container);
		Log.e(TAG, "ShowNative: "+Nativeview );
		Log.e(TAG, "ShowNative: "+mAdContainer );

		MMAdConfig adConfig = new MMAdConfig();
		adConfig.imageHeight = 1920;
		adConfig.imageWidth =  1080;
		adConfig.setTemplateContainer(mAdContainer);
		mAdTemplate = new MMAdTemplate(mActivity, "YOUR_TEMPLATE_AD_ID");
		mAdTemplate.onCreate();
		// Loading is asynchronous; the overlay below is attached right away, before any ad has
		// arrived.
		mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
			@Override
			public void onTemplateAdLoaded(List<MMTemplateAd> list) {
				// Only the first template ad is shown; an empty list counts as no fill and
				// re-opens the ChaPing guard.
				if (list != null && list.size() > 0) {
					list.get(0).showAd(new MMTemplateAd.TemplateAdInteractionListener() {
						@Override
						public void onAdLoaded() {
							Log.e(TAG, "onAdLoaded: " );
						}

						@Override
						public void onAdRenderFailed() {
							Log.e(TAG, "onAdRenderFailed: " );
							InChaping = true;
						}

						@Override
						public void onError(MMAdError error) {
							Log.e(TAG, "onError: " +error);
							InChaping = true;
						}

						@Override
						public void onAdShow() {
							Log.e(TAG, "onAdShow: " );
							Log.e(TAG, "ShowNative: "+Nativeview );
							Log.e(TAG, "ShowNative: "+mAdContainer );
							InChaping = true;

						}

						@Override
						public void onAdClicked() {
							Log.e(TAG, "onAdClicked: " );
						}

						@Override
						public void onAdDismissed() {
							InChaping = true;
						}
					});

				} else {
					Log.e(TAG, "加载广告失败，无广告填充");
					InChaping = true;
				}
			}

			@Override
			public void onTemplateAdLoadError(MMAdError mmAdError) {
				Log.e(TAG, "加载广告失败, " + mmAdError.toString());
				InChaping = true;
			}
		});
		// MATCH_PARENT makes the overlay cover the whole Unity view while attached.
		LinearLayout.LayoutParams templateLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT
		);
		templateLayoutParams.gravity = Gravity.CENTER;
		// runOnUiThread runs at once when already on the UI thread, as it is when reached through
		// ChaPing.
		runOnUiThread(() -> {
			addContentView(Nativeview, templateLayoutParams);
		});
	}

	/**
	 * Loads a full-screen interstitial and shows it as soon as it arrives; no interaction callback
	 * does anything, so closing or failing changes no state.
	 */
	public void ShowFullInter(){
		MMAdConfig adConfig = new MMAdConfig();
		adConfig.supportDeeplink = true;
		adConfig.imageWidth =  1080;
		adConfig.imageHeight = 1920;

		adConfig.viewWidth = 1080;
		adConfig.viewHeight = 1920;

		// 设置全屏插屏的优先展示方向
		adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;



		adConfig.setInsertActivity(mActivity);

		//全屏插屏广告 id
		interstitial = new MMAdFullScreenInterstitial(mActivity, "YOUR_TEMPLATE_AD_ID");
		interstitial.onCreate();
		interstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
			@Override
			public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
				if (fullScreenInterstitialAd != null) {
					// 1.获取广告对象 2.设置广告交互回调 3.展示广告
					UnityPlayerActivity.this.fullScreenInterstitialAd = fullScreenInterstitialAd;
					// The listener has to be set before showAd so that interaction events reach
					// it.
					UnityPlayerActivity.this.fullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
						@Override
						public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
						}

						@Override
						public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
						}

						@Override
						public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
						}

						@Override
						public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
						}

						@Override
						public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorMsg) {
						}

						@Override
						public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
						}
					});
					UnityPlayerActivity.this.fullScreenInterstitialAd.showAd(mActivity);
				} else {
					Log.e(TAG, "加载广告失败，无广告填充");
				}
			}

			@Override
			public void onFullScreenInterstitialAdLoadError(MMAdError error) {
				Log.e(TAG, "加载广告失败, " + error.toString());
			}
		});
	}

//激励视频广告

	public void  loadVido(){
		// Preloads a rewarded video into the rewardVideoAd field without showing it; a load error
		// or no fill retries every 2000 ms with no limit.
		Log.e(TAG, "loadVido: " );
		MMAdConfig adConfig = new MMAdConfig();
		adConfig.supportDeeplink = true;
		adConfig.imageHeight = 1920;
		adConfig.imageWidth =  1080;

		adConfig.viewWidth = 1080;
		adConfig.viewHeight = 1920;

		//激励视频广告1次回调的奖励数量
		adConfig.rewardCount = 5;

		adConfig.setRewardVideoActivity(mActivity);

		// This local loader has the same name as the field; the callback writes the loaded ad to
		// the field through UnityPlayerActivity.this.
		MMAdRewardVideo rewardVideoAd = new MMAdRewardVideo(mActivity, "YOUR_REWARD_VIDEO_AD_ID"); //激励视频广告 id

		rewardVideoAd.onCreate();

		rewardVideoAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {

			// 加载成功：保存广告对象，无填充时2秒后重新加载
			@Override
			public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
				if (mmRewardVideoAd != null) {
					UnityPlayerActivity.this.rewardVideoAd = mmRewardVideoAd;
				} else {
					Log.e(TAG, "广告请求成功，但无填充");
					new Handler().postDelayed(new Runnable(){
						@Override
						public void run() {
							loadVido();
						}
					}, 2000);
				}
			}

			// 加载失败：2秒后重新加载
			@Override
			public void onRewardVideoAdLoadError(MMAdError error) {

				Log.e(TAG, "广告加载失败" + error.toString());
				new Handler().postDelayed(new Runnable(){
					@Override
					public void run() {
						loadVido();
					}
				}, 2000);
			}
		});
	}
	/**
	 * If no video is ready, starts a load and returns without showing, so that call grants no
	 * reward; the caller has to try again later.
	 */
	public void showAd() {
		if (rewardVideoAd == null) {
			loadVido();
			return;
		}
		// The only action is in onAdReward; closing, skipping or an error sends nothing to Unity.
		rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
			@Override
			public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
			}

			@Override
			public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
			}

			@Override
			public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
			}

			@Override
			public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
			}

			@Override
			public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError error) {
			}

			@Override
			public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {

				// Sends the VideoIndex stored by the most recent GameVideo1 call, which a later
				// call may have changed.
				UnityPlayer.UnitySendMessage("AndroidObj", "AdSuccessCallBack",VideoIndex);//视频广告最终观看完成后
			}

			@Override
			public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
			}
		});
		// The field is not cleared here, so the next showAd call uses the same ad object.
		rewardVideoAd.showAd(mActivity);
	}


	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events go straight to the player; all others take normal dispatch, which
		// reaches onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	/**
	 * Back opens the SDK exit dialog; every key, Back included, returns false, and key-down events
	 * are not forwarded to Unity.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK) {

					//应用内返回键，弹出退出界面
			MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
				public void onExit(int code) {
					// Only this result code ends the app; any other code leaves it running.
					if (code == 10001) {
						
						android.os.Process.killProcess(android.os.Process.myPid());
                        finish();
                        System.exit(0);
					}
				}
			});
		}
		return false;
	}

	/**
	 * Touch and generic motion events are passed straight to the player, whose result is returned.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

}
