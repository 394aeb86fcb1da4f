/*
 * Bridges a cocos2d-x game to Android services through static methods that native code calls, each
 * going through the single activity instance held in me. Sharing runs through a Facebook session
 * state machine or a Twitter4J task, shows a spinner dialog while posting, and reports success
 * back through the native cbShare callback. Rankings, ad events and analytics follow the same
 * pattern: a library call, then a native callback with the result. Accelerometer readings, a
 * text-field overlay, image saving and local alarms are kept in instance and static fields shared
 * between the game thread and the UI thread. onCreate must run first, since every static entry
 * point dereferences me, cm or adstirVideoReward.
 */
package jp.co.dalrenex.sprout;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalreza.videoreward.AdstirVideoReward;
import com.jalreza.videoreward.AdstirVideoRewardListener;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.LobiCoreAPI;
import com.melvodor.lobi.sdk.ranking.LobiRanking;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI;
import com.lanvanex.konect.sdk.KonectNotificationsAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.Share.Twitter.TwitterOAuthActivity;
import jp.co.Share.Twitter.TwitterUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

import twitter4j.StatusUpdate;
import twitter4j.TwitterException;

public class AppActivity extends Cocos2dxActivity implements SensorEventListener
{
	/**
	 * Set in onCreate and used by every static method, so none of them may be called before the
	 * activity is created.
	 */
	static AppActivity me=null;

	// activityが保持しているライフサイクルイベントの実装クラスです
	private UiLifecycleHelper mUiHelper;
	/**
	 * Routes Facebook session changes to onSessionStateChange; also passed to restoreSession and
	 * openForRead so all session paths land in the same handler.
	 */
	private Session.StatusCallback statusCallback = new SessionStatusCallback(this);
	/**
	 * Kept so onShareFacebook can restore a Facebook session saved by onSaveInstanceState after
	 * the activity was recreated.
	 */
	private static Bundle mSavedInstanceState;

	private static AdstirVideoReward adstirVideoReward = null;
	/**
	 * Event codes passed to the native cbAd callback; the native side tells ad events apart by
	 * these numbers.
	 */
	private static final int AD_CB_TYPE_ADSTIR_VIDEO_ON_LOAD = 100;
	private static final int AD_CB_TYPE_ADSTIR_VIDEO_ON_FAILED = 101;
	private static final int AD_CB_TYPE_ADSTIR_VIDEO_ON_START = 102;
	private static final int AD_CB_TYPE_ADSTIR_VIDEO_ON_START_FAILED = 103;
	private static final int AD_CB_TYPE_ADSTIR_VIDEO_ON_FINISHED = 104;
	private static final int AD_CB_TYPE_ADSTIR_VIDEO_ON_REWARD = 105;
	private static final int AD_CB_TYPE_ADSTIR_VIDEO_ON_REWARD_CANCELED = 106;

	// 投稿後呼ばれるコールバック
	static native void cbShare(int param);
	/**
	 * Set just before a login is started so onSessionStateChange publishes once the session opens,
	 * and cleared there so the post is not repeated on later state changes.
	 */
	private static boolean mShareConFirst = false;
	String toastMsg;
	private SensorManager manager;
	private static ConnectivityManager cm;

	// ランキング取得用コールバック
	static native void cbGetRankingList(String json);
	static native void cbGetRankingDetail(String json);
	static native void cbSendRanking(String json);
	static native void cbAd(int type);

	static ProgressDialog loadingIndicator;
	public static final String shareIndicator = "投稿処理中...";
	public static final String saveImage = "画像保存中...";
	// 加速度センサから取得した値を保持する変数
	double accelX = 0;
	double accelY = 0;
	double accelZ = 0;
	// 重力加速度
	private static final double GRAVITY_ACCELERATION = 9.8;

	EditText mShareTextField = null;
	RelativeLayout mLayout = null;
	/**
	 * The only publish permission requested by executePublish and checked by hasPublishPermission.
	 */
	private static final List<String> PERMISSIONS = Arrays
			.asList(new String[] { "publish_actions" });

	AlertDialog.Builder mAlertDialogBuilder;

	/**
	 * Sets up the Facebook lifecycle helper, sensor and connectivity services, the ranking SDK
	 * sign-up, the video reward ad with its listener, notifications and Flurry; the first ad load
	 * starts here so a video can be ready before showAdstirVideo is called.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		me = this;
		mSavedInstanceState = savedInstanceState;
		// AndroidLifecycleEvent
		mUiHelper = new UiLifecycleHelper(me, statusCallback);
		mUiHelper.onCreate(savedInstanceState);
		// Both services are stored so later static calls such as startAccelerometer and
		// isNetworkNotReachable do not need a Context.
		manager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		LobiCore.setup(this);
		// Display Name, Callback
		LobiCoreAPI.signupWithBaseName("もやし", new LobiCoreAPI.APICallback() {
			@Override
			public void onResult(int status, JSONObject data) {

			}
		});

		// 広告関係の設定
		final String MEDIA = "YOUR_ADSTIR_MEDIA_ID";
		// The reward ad is initialised with slot 1 and an instance is created for that same slot;
		// the listener must be set before load so onLoad or onFailed is not missed.
		AdstirVideoReward.setMediaUserID("developers@studio.example"); //ユーザIDを設定[optional]
		AdstirVideoReward.init(this, MEDIA, new int[]{1}); // 初期化
		adstirVideoReward = new AdstirVideoReward(this, MEDIA, 1); // インスタンスの生成
		adstirVideoReward.setAdstirVideoRewardListener(listener); // リスナーの設定
		adstirVideoReward.load();

		KonectNotificationsAPI.initialize(this, new NotificationsCallback(this));
		KonectNotificationsAPI.setupNotifications();

		FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Pauses the Facebook helper and the video ad in step with the activity.
	 */
	@Override
	public void onPause() {
		super.onPause();
		mUiHelper.onPause();
		// 広告の一時停止
		if (adstirVideoReward != null) {
			adstirVideoReward.pause();
		}
	}

	/**
	 * Passes the launch intent to the notifications API on every resume, so a notification that
	 * started or resumed the app is handled here.
	 */
	@Override
	public void onResume() {
		Log.d(getClass().getSimpleName(), "onResume");
		super.onResume();
		mUiHelper.onResume();
		KonectNotificationsAPI.processIntent(getIntent());
		// 広告の再開
		if (adstirVideoReward != null) {
			adstirVideoReward.resume();
		}
	}

	/**
	 * Shows an exit confirmation only on ACTION_DOWN, so one press of Back opens one dialog rather
	 * than one for the down and one for the up event.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			if (event.getAction() == KeyEvent.ACTION_DOWN) {

				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle("もやしびとDXの終了");
				alert.setMessage("もやしびとDXを終了してもよろしいですか？");

				alert.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Moves the task to the background instead of finishing, so the
								// process and game state stay alive.
								me.moveTaskToBack(true);
							}
						});
				alert.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				alert.show();
			}

		}

		// The key event is still passed on, so the engine also sees Back.
		return super.dispatchKeyEvent(event);

	}

	/**
	 * Hides the soft keyboard on return; mShareTextField is null until initTextField has run, and
	 * the catch absorbs the exception that causes.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
		try {
			((InputMethodManager) me.getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(me.mShareTextField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// キーボード閉じる
		} catch (Throwable be) {

		}
	}

	/**
	 * Stops accelerometer updates; onStart does not register them again, so the values stay frozen
	 * until startAccelerometer is called once more.
	 */
	@Override
	public void onStop() {
		super.onStop();
		manager.unregisterListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mUiHelper.onDestroy();
		if (adstirVideoReward != null) {
			adstirVideoReward.destroy();
		}
	}

	/**
	 * Checks cases in order: a cancelled or refused login is only logged; a token update, which
	 * follows a granted publish permission, posts directly; any other opened state posts only when
	 * a share was waiting for login.
	 */
	final void onSessionStateChange(final Session session, SessionState state,
			Exception exception) {
		if (exception instanceof FacebookOperationCanceledException
				|| exception instanceof FacebookAuthorizationException) {
			Log.w(me.getClass().getSimpleName(),
					"error occured:" + exception.getMessage());
		} else if (state == SessionState.OPENED_TOKEN_UPDATED) {
			me.postFacebook();
		} else if (session.isOpened() && mShareConFirst) {
			mShareConFirst = false;
			me.executePublish();
		}
	}

	/**
	 * Stores the message and image path in statics read later by postFacebook, then gets a
	 * session: the active one, one restored from the saved bundle, or a new one.
	 */
	public static void onShareFacebook(String msg, String path) {
		mShareConFirst = false;
		mShareText = msg;
		mShareImagePath = path;
		Session session = Session.getActiveSession();
		if (session == null) {
			if (mSavedInstanceState != null) {
				session = Session.restoreSession(me, null,
						me.statusCallback, mSavedInstanceState);
			}
			if (session == null) {
				session = new Session(me);
			}
			Session.setActiveSession(session);
			// A cached token can be opened without a login screen; the flag makes the callback
			// continue to executePublish when it opens, so this path returns early.
			if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
				mShareConFirst = true;
				session.openForRead(new Session.OpenRequest(me)
						.setCallback(me.statusCallback));
				return;
			}
		}

		// Reached with an existing session or one not holding a cached token: log in if closed,
		// otherwise publish now.
		if (!session.isOpened()) {
			me.doFacebookLogin();
		} else {
			me.executePublish();
		}
	}

	/**
	 * Opens the active session for reading; a closed session cannot be reopened, so a new one
	 * replaces it first.
	 */
	private void doFacebookLogin() {
		Session session = Session.getActiveSession();
		Log.d(getClass().getSimpleName(), "doFacebookLogin: session state is "
				+ session.getState() + ", isOpend:" + session.isOpened()
				+ ", isClosed:" + session.isClosed());

		// The flag is set before openForRead so the resulting state change publishes; the else
		// branch, reached with an already open session, reopens the active one through
		// openActiveSession.
		if (!session.isOpened()) {
			// セッションを作成し ID とパスワードを要求（サインイン）
			if (session.isClosed()) {
				session = new Session(me);
				Session.setActiveSession(session);
			}
			mShareConFirst = true;
			session.openForRead(new Session.OpenRequest(me)
					.setCallback(statusCallback));
		} else {
			Session.openActiveSession(me, true, statusCallback);
		}
	}

	/**
	 * Posts when publish_actions is granted; otherwise asks for it, and the grant comes back as
	 * OPENED_TOKEN_UPDATED, which onSessionStateChange turns into postFacebook.
	 */
	private void executePublish() {
		Session session = Session.getActiveSession();
		if (session != null) {
			if (me.hasPublishPermission()) {
				// パーミッションが与えられているので投稿
				me.postFacebook();
			} else {
				// パーミッションの権限要求
				Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
						me, PERMISSIONS);
				session.requestNewPublishPermissions(newPermissionsRequest);
			}
		}
	}

	static String mShareText;
	static String mShareImagePath;

	/**
	 * Returns false when there is no active session, otherwise whether its permission list
	 * contains publish_actions.
	 */
	private boolean hasPublishPermission() {
		Session session = Session.getActiveSession();
		if (session == null) {
			return false;
		}
		return session.getPermissions().contains("publish_actions");
	}

	/**
	 * Closes the spinner and reports to native code only on success; a failure shows a toast
	 * without calling cbShare.
	 */
	final void showPublishResult(FacebookRequestError error) {
		Log.d(getClass().getSimpleName(), "showPublishResult");
		onHideIndicator();
		if (error == null) {
			AppActivity.cbShare(0);
			showToast("Facebook投稿完了");
		} else {
			AppActivity.showToast("Facebook投稿失敗");
		}
	}

	/**
	 * Builds a photo upload of mShareImagePath with mShareText added as the message parameter, and
	 * runs it asynchronously; the callback reports through showPublishResult.
	 */
	private void postFacebook() {
		me.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				onShowIndicator(shareIndicator);
				Request.Callback cb = new Request.Callback() {
					public void onCompleted(Response response) {
						showPublishResult(response.getError());

					}
				};
				Log.d(getClass().getSimpleName(), "postFacebook");

				Request request = null;
				// A missing image file ends the share here with the spinner hidden and no callback
				// to native code.
				try {
					request = Request.newUploadPhotoRequest(
							Session.getActiveSession(),
							new File(AppActivity.mShareImagePath), cb);
				} catch (FileNotFoundException e1) {
					Log.e(getClass().getSimpleName(), e1.getMessage());
					onHideIndicator();
					return;
				}
				Bundle para = request.getParameters();
				para.putString("message", AppActivity.mShareText);
				request.executeAsync();
			}
		});
	}

	/**
	 * Creates a new non-cancelable spinner on the UI thread and stores it in loadingIndicator,
	 * replacing any previous reference.
	 */
	public static void onShowIndicator(String msg) {
		Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {

				loadingIndicator = new ProgressDialog(me);
				loadingIndicator.setCancelable(false);
				loadingIndicator.setMessage(msg);
				loadingIndicator.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				loadingIndicator.show();
			}
		});
	}

	/**
	 * Dismisses whatever spinner loadingIndicator refers to at the moment the Runnable runs.
	 */
	public static void onHideIndicator() {
		Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingIndicator.dismiss();
			}
		});
	}

	/**
	 * Forwards Facebook session callbacks to the activity it was built with.
	 */
	private class SessionStatusCallback implements Session.StatusCallback {
		AppActivity activity = null;

		SessionStatusCallback(AppActivity activity) {
			this.activity = activity;
		}

		@Override
		public void call(Session session, SessionState state, Exception exception) {
			this.activity.onSessionStateChange(session, state, exception);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Lets the Facebook helper finish its login and permission screens.
		mUiHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.d(getClass().getSimpleName(), "onSaveInstanceState");
		// Saved here so onShareFacebook can restore the session through mSavedInstanceState after
		// recreation.
		Session.saveSession(Session.getActiveSession(), outState);
		mUiHelper.onSaveInstanceState(outState);
	}

	/**
	 * Without a stored token, hands the tweet to the OAuth activity as a pending tweet; otherwise
	 * posts it in the background with the spinner showing.
	 */
	public static void onShareTwitter(String msg, String path) {

		if (!TwitterUtils.hasAccessToken(me)) {
			// ログインしてなかったらTwitterのログイン画面をだす
			Intent i = new Intent(me, TwitterOAuthActivity.class);
			TwitterOAuthActivity.setPendingTweet(msg, path);
			me.startActivity(i);
		} else {
			onShowIndicator(shareIndicator);
			new AsyncTask<String, Void, Boolean>() {

				@Override
				protected void onPostExecute(Boolean result) {
					AppActivity.onHideIndicator();
					if (result) {
						AppActivity.cbShare(0);
						AppActivity.showToast("ツイート完了");
					} else {
						AppActivity.showToast("ツイート失敗");
					}
				}

				@Override
				protected Boolean doInBackground(String... status) {
					try {
						StatusUpdate statusUpdate = new StatusUpdate(status[0]);

						// The image is attached only if the file exists, so a missing path still
						// posts the text alone.
						File file = new File(path);
						if (file.exists()) {
						statusUpdate.media(file);
						} else {
						statusUpdate.media(null);
						}

						TwitterUtils.getTwitterInstance(me).updateStatus(statusUpdate);
						return true;

					} catch (TwitterException te) {
						te.printStackTrace();
					}
					return false;
				}
			}.execute(msg);
		}
	}

	/**
	 * Builds the dialog on the calling thread and shows it on the UI thread; the builder is kept
	 * in a field so the Runnable can reach it.
	 */
	public static void showMsg(String msg) {
		me.mAlertDialogBuilder = new AlertDialog.Builder(me);
		me.mAlertDialogBuilder.setMessage(msg);
		me.mAlertDialogBuilder.setPositiveButton("OK", null);
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				me.mAlertDialogBuilder.create().show();
			}
		});
	}

	/**
	 * The Runnable reads toastMsg when it runs, so it shows the message set most recently at that
	 * moment.
	 */
	public static void showToast(String msg) {
		me.toastMsg = msg;
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(me, me.toastMsg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void onInitNotification() {

	}

	public static void onLaunchBrowser(String url) {

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		me.startActivity(intent);
	}

	/**
	 * Fetches all-time ranking lists; status 0 is success, and on any other status no native
	 * callback is made.
	 */
	public static void getRankingList() {
		LobiRankingAPI.getRankingList(LobiRankingAPI.Range.All,
				new LobiCoreAPI.APICallback() {
					@Override
					public void onResult(int status, JSONObject data) {
						if (status == 0) {
							AppActivity.cbGetRankingList(data.toString());
						}
					}
				});
	}

	public static void presentRanking() {
		LobiRanking.presentRanking();
	}

	public static void presentRanking(String rankingId) {
		LobiRanking.presentRanking(rankingId);
	}

	/**
	 * Submits a score; the native callback receives the response JSON only when status is 0.
	 */
	public static void sendRanking(String rankingId, long reward) {
		LobiRankingAPI.sendRanking(rankingId, reward, new LobiCoreAPI.APICallback() {
			@Override
			public void onResult(int status, JSONObject data) {
				if (status == 0) {
					AppActivity.cbSendRanking(data.toString());
				}
			}
		});
	}

	/**
	 * Requests count entries of one ranking from the top, starting at position 1; for count 10
	 * that is positions 1 to 10.
	 */
	public static void getRankingDetail(String rankingId, int count) {
		LobiRankingAPI.getRanking(rankingId, LobiRankingAPI.Range.All,
				LobiRankingAPI.CursorOrigin.Top, 1, count,
				new LobiCoreAPI.APICallback() {
					@Override
					public void onResult(int status, JSONObject data) {
						if (status == 0) {
							AppActivity.cbGetRankingDetail(data.toString());
						}
					}
				});
	}

	public void onAccuracyChanged(Sensor s, int accuracy) {
	}

	/**
	 * Stores each axis negated; other sensor types are ignored.
	 */
	public void onSensorChanged(SensorEvent e) {
		if (e.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			me.accelX = -e.values[0];
			me.accelY = -e.values[1];
			me.accelZ = -e.values[2];
		}
	}

	/**
	 * Registers for the first accelerometer at UI rate; if the device has none, nothing is
	 * registered and the axes stay 0.
	 */
	public static void startAccelerometer() {
		List<Sensor> sensors = me.manager
				.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (sensors.size() > 0) {
			Sensor s = sensors.get(0);
			me.manager.registerListener(me
					, s, SensorManager.SENSOR_DELAY_UI);
		}
	}

	/**
	 * Returns true when there is no active network or it is not connected.
	 */
	public static boolean isNetworkNotReachable() {
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null || !ni.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Reads the sticky battery broadcast and divides the level by 100, so a level of 85 gives 0.85
	 * and a missing level of -1 gives -0.01.
	 */
	public static float getBatteryLevel() {
		IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		Intent batteryStatus = me.registerReceiver(null, iFilter);

		int percent = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

		return percent / 100.0f;
	}

	/**
	 * Returns the raw system brightness setting, or 0 if it cannot be read.
	 */
	public static float getBrightnessLevel() {
		float v = 0;
		try {
			v = Settings.System.getFloat(me.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return v;
	}

	/**
	 * Returns the versionName, or an empty string when the package lookup fails.
	 */
	private static String getVerString() {
		PackageManager packageManager = me.getPackageManager();
		String version = "";
		try {
			version = packageManager.getPackageInfo(me.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Compares the music stream volume with its maximum, so it is true only at the top step.
	 */
	public static boolean isSoundVolumeMax() {
		AudioManager am = (AudioManager) me
				.getSystemService(Context.AUDIO_SERVICE);
		float streamVolumeMax = am
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		return streamVolume >= streamVolumeMax;
	}

	/**
	 * Compares the acceleration magnitude with p times gravity; with p 1.5 the threshold is 14.7,
	 * so a device lying still at about 9.8 is not shaken.
	 */
	public static boolean isDeviceShaked(float p) {
		double length = Math.sqrt(Math.pow(me.accelX, 2)
				+ Math.pow(me.accelY, 2) + Math.pow(me.accelZ, 2));

		if (GRAVITY_ACCELERATION * p <= length) {
			return true;
		}

		return false;
	}

	/**
	 * With the axis negated, an upright device gives accelY near -9.8 and an upside-down one near
	 * +9.8; with p 0.8 the test is accelY at least 7.84.
	 */
	public static boolean isDeviceReversed(float p) {
		if ( GRAVITY_ACCELERATION * p <= me.accelY) {
			return true;
		}
		return false;
	}

	/**
	 * Places the given EditText in the overlay layout at a dp position and size; nothing happens
	 * when mLayout is null.
	 */
	static void setupTxtBox(EditText boxName, float x, float y, float width,
							float height) {
		if (me.mLayout != null) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					(int) (convertDpToPixel(width)),
					(int) (convertDpToPixel(height)));
			layoutParams
					.setMargins((int) (convertDpToPixel(x)), (int) (convertDpToPixel(y)), 0, 0);

			me.mLayout.addView(boxName, layoutParams);

			boxName.setBackgroundColor(Color.TRANSPARENT);
			boxName.setGravity(Gravity.TOP | Gravity.LEFT);
			boxName.setOnEditorActionListener(new EditText.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId,
											  KeyEvent event) {
					// Done and Next hide the whole overlay; returning false leaves the default IME
					// handling in place.
					switch (actionId & EditorInfo.IME_MASK_ACTION) {
						case EditorInfo.IME_ACTION_DONE:
						case EditorInfo.IME_ACTION_NEXT:
							me.mLayout.setVisibility(View.INVISIBLE);
							break;
					}
					return false;
				}
			});
		}
	}

	/**
	 * Adds 0.5 before the int casts in setupTxtBox so they round; at density 2.0, 100 dp gives
	 * 200.5, cast to 200.
	 */
	private static float convertDpToPixel(float dp) {
		float density = me.getResources().getDisplayMetrics().density;
		return dp * density + 0.5f;
	}


	/**
	 * Sends a screen view to the app tracker of the application object, which must be an
	 * AnalyticsApplication or the cast fails.
	 */
	public static void sendScreen(final String screenName) {
		System.out.println("[prout] google analytics: " + screenName);
		Tracker t = ((AnalyticsApplication) getContext()
				.getApplicationContext())
				.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
		t.setScreenName(screenName);
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * Every event is sent with the fixed value 1.
	 */
	public static void sendEvent(final String category,
									   final String action, final String label) {
		System.out.println("[sprout] google analytics Event invoked");
		Tracker t = ((AnalyticsApplication) getContext()
				.getApplicationContext())
				.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
		t.send(new HitBuilders.EventBuilder().setCategory(category)
				.setAction(action).setLabel(label).setValue(1L).build());
	}


	/**
	 * Shows the reward video; the outcome arrives through the listener below as cbAd codes.
	 */
	public static void showAdstirVideo() {
		Log.d(me.getClass().getSimpleName(), "showAdstirVideo called");
		adstirVideoReward.showRewardVideo();
	}

	/**
	 * Reloads the ad, for example after a video has been closed.
	 */
	public static void loadAdstirVideo() {
		Log.d(me.getClass().getSimpleName(), "loadAdstirVideo called");
		adstirVideoReward.load();
	}

	/**
	 * Creates the share text field and its overlay once; later calls return at the null check.
	 */
	public static void initTextField(float x, float y, float w, float h,
									 String plHldr) {


		if (me.mShareTextField != null) {
			Log.d("[DEBUG]", "[DEBUG] initTextField mShareTextField is not null");
			return;
		}

		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				Log.d(getClass().getSimpleName(), "[DEBUG] initTextField start");

				// The overlay is added on top of the game view with addContentView, so the game
				// view stays in place.
				me.mLayout = new RelativeLayout(me);
				RelativeLayout.LayoutParams layoutParamsControl = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				me.addContentView(me.mLayout, layoutParamsControl);

				me.mShareTextField = new EditText(me);
				me.mShareTextField.setTextSize(14.0F);
				setupTxtBox(me.mShareTextField, x, y, w, h);
				me.mShareTextField.setHint(plHldr);
				me.mShareTextField.requestFocus();
				// Touching the overlay hides the keyboard; returning false lets the touch pass on.
				me.mLayout.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (me.mLayout != null
								&& event.getAction() == MotionEvent.ACTION_DOWN) {
							((InputMethodManager) me.getSystemService(INPUT_METHOD_SERVICE))
									.hideSoftInputFromWindow(
									me.mShareTextField.getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
						}
						return false;
					}
				});
				// Starts hidden; setTextFieldVisible shows it.
				me.mLayout.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * Maps each ad event to a cbAd code; onFinished only logs, and closing the video sends the
	 * ON_FINISHED code 104.
	 */
	private static AdstirVideoRewardListener listener = new AdstirVideoRewardListener() {
		@Override
		public void onLoad(int i) {
			Log.d(me.getClass().getSimpleName(),
					"[AdstirVideoRewardListener] onLoad");
			AppActivity.cbAd(AD_CB_TYPE_ADSTIR_VIDEO_ON_LOAD);
		}

		@Override
		public void onFailed(int i) {
			Log.d(me.getClass().getSimpleName(),
					"[AdstirVideoRewardListener] onFailed");
			AppActivity.cbAd(AD_CB_TYPE_ADSTIR_VIDEO_ON_FAILED);
		}

		@Override
		public void onStart(int i) {
			Log.d(me.getClass().getSimpleName(),
					"[AdstirVideoRewardListener] onStart");
			AppActivity.cbAd(AD_CB_TYPE_ADSTIR_VIDEO_ON_START);
		}

		@Override
		public void onStartFailed(int i) {
			Log.d(me.getClass().getSimpleName(),
					"[AdstirVideoRewardListener] onStartFailed");
			AppActivity.cbAd(AD_CB_TYPE_ADSTIR_VIDEO_ON_START_FAILED);
		}

		@Override
		public void onFinished(int i) {
			Log.d(me.getClass().getSimpleName(),
					"[AdstirVideoRewardListener] onFinished");
		}

		@Override
		public void onClose(int i) {
			Log.d(me.getClass().getSimpleName(),
					"[AdstirVideoRewardListener] onClose");
			AppActivity.cbAd(AD_CB_TYPE_ADSTIR_VIDEO_ON_FINISHED);
		}

		@Override
		public void onReward(int i) {
			Log.d(me.getClass().getSimpleName(),
					"[AdstirVideoRewardListener] onReward");
			AppActivity.cbAd(AD_CB_TYPE_ADSTIR_VIDEO_ON_REWARD);
		}

		@Override
		public void onRewardCanceled(int i) {
			Log.d(me.getClass().getSimpleName(),
					"[AdstirVideoRewardListener] onRewardCanceled");
			AppActivity.cbAd(AD_CB_TYPE_ADSTIR_VIDEO_ON_REWARD_CANCELED);
		}
	};

	/**
	 * Copies the image to a timestamped PNG in the sprout folder on external storage, rewrites the
	 * copy from a decoded bitmap, registers it with the media store, then hides the spinner and
	 * shows a toast.
	 */
	public static void onSaveImageToPhotos(String path) {
		FileInputStream in = null;
		FileOutputStream fos = null;
		try {

			AppActivity.onShowIndicator(AppActivity.saveImage);
			in = new FileInputStream(path);
			FileChannel input = in.getChannel();

			// mkdir creates only the last folder, which is enough because the external storage
			// root already exists.
			File saveDir = new File(Environment.getExternalStorageDirectory()
					.getPath() + "/sprout/");
			// フォルダ作成
			if (!saveDir.exists()) {
				saveDir.mkdir();
			}

			Date date = new Date();
			// The name uses seconds, so for example 20240101_120000.png; two saves in the same
			// second use the same name.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
			String strFilePath = saveDir.getAbsolutePath() + "/"
					+ dateFormat.format(date) + ".png";
			Log.d(strFilePath, "Screenshot");

			fos = new FileOutputStream(strFilePath);

			FileChannel output = fos.getChannel();
			try {
				// Copies the raw bytes first so the decoder reads the new file.
				input.transferTo(0, input.size(), output);
			} finally {
				input.close();
			}

			// The file is emptied and the decoded bitmap written back at quality 100, leaving a
			// PNG even if the source was another format.
			Bitmap bitmap = BitmapFactory.decodeFile(strFilePath);
			// 複製を画像で書き直す
			output.truncate(0);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

			fos.flush();
			output.close();
			fos.close();
			in.close();

			// Runs after the streams are closed so the copied file is complete.
			registerAndroidDB(strFilePath);
			onHideIndicator();
			AppActivity.showToast("保存成功");

		} catch (Exception e) {
			try {
				if (in != null) {
					in.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			onHideIndicator();
			AppActivity.showToast("保存失敗");
		}
	}

	/**
	 * Inserts a PNG entry in the external images collection and copies the file bytes into the
	 * stream the resolver opens for it.
	 */
	public static void registerAndroidDB(String path) throws IOException {

		ContentValues values = new ContentValues();
		ContentResolver contentResolver = me.getContentResolver();
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
		Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		try (OutputStream out = contentResolver.openOutputStream(uri)) {
			Files.copy(new File(path).toPath(), out);
		}

	}

	/**
	 * Reports a share straight to native code with no posting step.
	 */
	public static void onShareApp() {
		cbShare(0);
	}

	/**
	 * Needs initTextField to have run, since mLayout is dereferenced on the UI thread.
	 */
	public static void setTextFieldVisible(final boolean v) {
		me.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (v) {
					me.mLayout.setVisibility(View.VISIBLE);
				} else {
					me.mLayout.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	public static void setTextFieldString(final String str) {
		me.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.d(getClass().getSimpleName(), "[DEBUG] setTextFieldString text: " + str);
				me.mShareTextField.setText(str);
			}
		});
	}

	/**
	 * Returns an empty string until the text field exists.
	 */
	public static String getTextFieldString() {

		return me.mShareTextField == null ? "" : me.mShareTextField.getText().toString();
	}

	public static void deleteKeyboard() {
		((InputMethodManager) me.getSystemService(INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(me.mShareTextField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// キーボード閉じる
	}

	// ローカルプッシュを登録
	public static void onRegisterNotificationOnce(double time,
												  String msg, int id) {

		// The delay in seconds is truncated to an int, so 3600.7 schedules the alarm 3600 seconds
		// from now.
		PendingIntent pi = getPendingIntent(msg, id);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		c.add(Calendar.SECOND, (int) time);

		Log.d("[DEBUG]", "[DEBUG] onRegisterNotificationOnce intervalTillNext: " + time + ", notiText: " +msg);

		AlarmManager am = (AlarmManager) me.getSystemService(ALARM_SERVICE);
		// RTC_WAKEUP wakes the device; setting an alarm with an equal PendingIntent replaces the
		// earlier one for the same id.
		am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
	}

	/**
	 * Cancels alarms for ids 1 up to id minus 1; for id 4 that is 1, 2 and 3.
	 */
	public static void onCancelAll(int id) {

		for (int i = 1; i < id; i++) {

			// A null message still matches, since intent matching ignores extras; only the request
			// code and target differ between ids.
			PendingIntent pi = getPendingIntent(null, i);
			AlarmManager am = (AlarmManager) me.getSystemService(ALARM_SERVICE);
			am.cancel(pi);
		}
	}

	/**
	 * The id serves as both request code and extra, and FLAG_UPDATE_CURRENT replaces the extras of
	 * an existing intent with the same id.
	 */
	private static PendingIntent getPendingIntent(String msg, int id) {

		Intent notifyIntent = new Intent(me.getApplicationContext(), LocalNotificationReceiver.class);
		notifyIntent.putExtra("notification_id", id);
		notifyIntent.putExtra("message", msg);
		return PendingIntent.getBroadcast(me, id, notifyIntent,
								PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Renames the ranking user; the result is only logged.
	 */
	public static void updateUserName(String name) {

		LobiCoreAPI.updateUserName(name, new LobiCoreAPI.APICallback() {
			@Override
			public void onResult(int status, JSONObject data) {
				if (status != 0) {
					Log.d("UpdateUserName", "失敗");
				} else {

					Log.d("UpdateUserName", "成功");
				}
			}
		});
	}
}
