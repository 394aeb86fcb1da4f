/*
 * Runs InMobi incentivised interstitials for reward spots. init maps each configured spot number
 * to a property ID and initializes the InMobi SDK with it. fetch checks the manifest, saves reward
 * distribution data to a private file on a background task, and then load builds the ad on the UI
 * thread. The listener callbacks pass load, failure, show, click and close events to the base
 * class. When the incentive completes, a new thread signs a server callback URL, persists it and
 * sends it with retries, reading the saved file back if the distribution data or user ID is
 * missing.
 */
package com.jalreza.videoreward.mediationadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.jalreza.common.AndroidManifest;
import com.jalreza.common.Http;
import com.jalreza.common.Log;
import com.jalreza.common.Sha1;
import com.jalreza.videoreward.AdstirVideoRewardConfig;
import com.jalreza.videoreward.AdstirVideoRewardDistResponse;
import com.jalreza.videoreward.AdstirVideoRewardParam;
import com.jalreza.videoreward.AdstirVideoRewardResult;
import com.jalreza.videoreward.AdstirVideoRewardSpot;
import com.jalreza.webview.MraidWebView;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMIncentivisedListener;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * InMobiのアダプター、InMobi
 * @see com.jalreza.videoreward.mediationadapter.AdapterBase
 */
public class InMobi extends AdapterBase {

	/** アダプター名 */
	private static final String NAME = "InMobi";
	
	/** PropertyIdリスト */
	@SuppressLint("UseSparseArrays")
	public static HashMap<Integer, String> propertyIds = new HashMap<>();
	
	/**
	 * InMobi用リワード情報ファイルロックオブジェクト
	 */
	private static final Object ADSTIR_REWARD_INFO_FILELOCK = new Object();
	
	/**
	 * InMobi用サーバコールバックURL
	 */
	private static final String REWARDED_VIDEO_CALLBACK_URL 
		= "http://vr.reward-callback.example/video/reward/callback/inmobi_sdk"
			+ "?spid=%d"
			+ "&nid=%d"
			+ "&user=%s"
			+ "&ifa=%s"
			+ "&rwd_id=%s"
			+ "&rwd_currency=%s"
			+ "&rwd_amount=%s"
			+ "&validation=%s";
	
	/** InMobi用ロード状況 */
	boolean isLoaded = false;
	
	/** リワードディストリビューション情報 */
	AdstirVideoRewardDistResponse dist;
	
	/** InMobi用広告オブジェクト */
	IMInterstitial rewardedAd;
	
	/** ロード中のPropertyId */
	String propertyId;
	/**
	 * Spot number of the most recent fetch; every listener callback reports against it, so a later
	 * fetch changes which spot they report.
	 */
	int spot_no;

	/** リワード報酬結果 */
	AdstirVideoRewardResult result;
	
	/**
	 * InMobi用初期化
	 * @param activity Activity
	 */
	public static void init(final Activity activity, ArrayList<AdstirVideoRewardConfig> configs, String _mediaUserId) {
		// Stored before the config loop, so it stays set even if the loop throws.
		mediaUserId = _mediaUserId;
		try {
			// Locks the shared static map while filling it; if a spot number appears twice, the
			// later entry overwrites the earlier one.
			synchronized (propertyIds) {
				for (AdstirVideoRewardConfig config : configs) {
					if (config.getClassName().equals(InMobi.NAME)) {
						for(AdstirVideoRewardSpot spot: config.getSpots()) {
							int spotNo = spot.getSpot();
							AdstirVideoRewardParam param = spot.getParam();
							 propertyIds.put(spotNo, param.getParameter("propertyID"));
							// The SDK is initialized once per spot, so a property ID shared by
							// several spots is initialized several times.
							com.inmobi.commons.InMobi.initialize(activity, param.getParameter("propertyID"));
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e(e);
		}
	}

	
	/**
	 * InMobi広告オブジェクトをロードする。
	 */
	final void load() {
    	// Cleared before the new ad is built, so show() does nothing until this load reports
    	// READY.
    	isLoaded = false;
		Log.d("InMobi::load::Start");
		// The ad object is created and its listeners are attached inside this UI-thread runnable.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Log.d("InMobi::load::Run");
				rewardedAd = new IMInterstitial(activity, propertyId);
				Map<String, String> extraParams = new HashMap<String, String>();
				// Extra request parameters tag every request with a fixed "tp" value and the SDK
				// version.
				extraParams.put("tp", "c_adstir");
				extraParams.put("tp-ver", MraidWebView.getSDKVersion());
				rewardedAd.setRequestParams(extraParams);
				rewardedAd.setIMInterstitialListener(new IMInterstitialListener() {

					@Override
					public void onDismissInterstitialScreen(IMInterstitial arg0) {
						Log.d("onDismissInterstitialScreen");
						onClose();
					}

					@Override
					public void onInterstitialFailed(IMInterstitial arg0,
							IMErrorCode errorCode) {
						Log.d("onInterstitialFailed");
						// These branches only log; every error code, listed or not, ends in
						// onFailed for the current spot.
						if (errorCode == IMErrorCode.DO_MONETIZE) {
							Log.d("IMErrorCode.DO_MONETIZE");
						} else if (errorCode == IMErrorCode.DO_NOTHING) {
							Log.d("IMErrorCode.DO_NOTHING");
						} else if (errorCode == IMErrorCode.INTERNAL_ERROR) {
							Log.d("IMErrorCode.INTERNAL_ERROR");
						} else if (errorCode == IMErrorCode.INVALID_REQUEST) {
							Log.d("IMErrorCode.INVALID_REQUEST");
						} else if (errorCode == IMErrorCode.NETWORK_ERROR) {
							Log.d("IMErrorCode.NETWORK_ERROR");
						} else if (errorCode == IMErrorCode.NO_FILL) {
							Log.d("IMErrorCode.NO_FILL");
						}
						// 広告を読み込み失敗
						onFailed(spot_no);

					}

					@Override
					public void onInterstitialInteraction(IMInterstitial arg0,
							Map<String, String> arg1) {
						Log.d("onInterstitialInteraction");
					}

					@Override
					public void onInterstitialLoaded(IMInterstitial rewardedAd) {

						// Only the READY state counts as loaded; any other state is reported as a
						// failure.
						if(rewardedAd.getState() == IMInterstitial.State.READY) {
							Log.d("onInterstitialLoaded " +spot_no);
							
							// propertyId is replaced with the configured parameter. isLoaded is
							// set only when it equals the ID mapped to spot_no in init. If there
							// is no mapping, the method returns without calling either onLoad or
							// onFailed.
							propertyId = getParameters().get("propertyID");
							/**	configで設定しなくても落ちないようにした */
							String _propertyId = propertyIds.get(spot_no);
							if (_propertyId == null) return;
							if(propertyId.equals(_propertyId)) {
								// ロード済みにする
								isLoaded = true;
								// 広告の読み込み完了を通知する
								onLoad(spot_no);
							}
						} else {
							Log.d("onInterstitialLoaded Failed" +spot_no);
							onFailed(spot_no);
						}
					}

					@Override
					public void onLeaveApplication(IMInterstitial arg0) {
						// 広告のクリックを通知する 
						Log.d("onLeaveApplication");
						onClicked();
					}

					@Override
					public void onShowInterstitialScreen(IMInterstitial arg0) {
						Log.d("onShowInterstitialScreen");
						onStart();
					}

				    
					
				});
				rewardedAd.setIMIncentivisedListener(new IMIncentivisedListener() {
					/**
					 * リワードを通知する
					 */
					public void onIncentCompleted(IMInterstitial interstitial,
						Map<Object, Object> rewardInfo) {
						// リワードを通知する
						Log.d("onIncentCompleted:" + rewardInfo);
						// The reward and result are reported to the caller on the listener's
						// thread before the server callback starts, so the client does not wait on
						// the network.
						onReward();

						// リワード報酬結果を作成
						result = new AdstirVideoRewardResult();
						// リワード報酬結果を通知する
						onFinished(result);

						// リワードサーバコールバック送信スレッド作成
						Thread thread = new Thread(new Runnable() {
							// Runs on its own thread because the HTTP attempts and the 60-second
							// sleeps between them would block the caller for minutes.
							public void run() {
								// リクエストタイムアウト
								final int timeout = 10;
								// HTTP-ユーザエージェント取得
								final String userAgent = Http.getUA(activity.getApplicationContext());
								// リトライ回数
								final int retry = 10;
								// リトライインターバル（ミリ秒）
								final int retryIntervals = 60 * 1000;

								// リワードID作成
								String rewardId = UUID.randomUUID().toString();

								// The file is read when either the distribution data or the user
								// ID is missing. loadRewardInfos also overwrites mediaUserId and
								// the ad ID from the entry for the current propertyId.
								dist = getDistResponse();
								if (dist == null
									|| mediaUserId == null) {
									Log.d("Load reward info from file");
									if(!loadRewardInfos()) {
										Log.d("--> Failed to load");
										return;
									}
								}

								try {
									// Sha1詐称防止作成
									StringBuilder shasb = new StringBuilder();
									// Signature input is spid, nid, reward ID, currency, amount
									// and user, concatenated with no separators in this order. The
									// URL carries these same values plus the digest.
									shasb.append(dist.getSpId());
									shasb.append(dist.getNid());
									shasb.append(rewardId);
									shasb.append(dist.getCurrency());
									shasb.append(dist.getAmount());
									shasb.append(mediaUserId);
									String value
									= Sha1.generate(shasb.toString());

									// サーバコールバックURL作成
									String callbackUrl = String.format(
										Locale.US,
										REWARDED_VIDEO_CALLBACK_URL,
										dist.getSpId(),
										dist.getNid(),
										URLEncoder.encode(mediaUserId, "UTF-8"),
										getAdId(),
										rewardId,
										URLEncoder.encode(dist.getCurrency(), "UTF-8"),
										URLEncoder.encode(dist.getAmount(), "UTF-8"),
										value);
									// The URL is appended to the track file with a "0\t" prefix
									// before the first attempt, so it stays recorded if every
									// retry fails. clearSpecifiedUrl removes it after a success.
									Log.d("InMobi::Callback URL = " + callbackUrl);

									// URLを永続化
									AdapterBase.appendTrackUrl(
										activity.getApplicationContext(),
										"0\t"
										+ callbackUrl
										+ "\n");

									// 最大10回リトライ送信
									for(int i = 0; i < retry; i++) {
										// コールバックURL送信
										String str = Http.getHttp(callbackUrl, timeout, userAgent);
										// Any non-null response counts as success, whatever its
										// content. The worst case is 10 failed attempts, each
										// followed by a 60-second sleep, which is about ten
										// minutes plus request timeouts.
										if (str != null) {
											Log.d("Run clearSpecifiedUrl");
											// サーバコールバックに成功
											AdapterBase.clearSpecifiedUrl(
												activity.getApplicationContext(),
												callbackUrl);
	
											// リトライ終了
											return;
										}
	
										// 失敗の場合、リトライ
										try {
											// リトライインターバル待ち
											Thread.sleep(
												retryIntervals);
	
										} catch (InterruptedException e) {
											// An interrupt is only logged, and the loop goes on to
											// the next attempt.
											Log.e(e);
										}
									}
								}
								catch(Exception e) {
									// An encoding or other failure ends the thread; a URL already
									// appended stays in the track file.
									Log.e(e);
								}
							}
						});
						thread.start();
					}
				});
				rewardedAd.loadInterstitial();
			}	// run
		});
	}	// load
	
	
	/**
	 * InMobi用リワード情報読込
	 * @return true:正常 false:異常終了
	 */
	final boolean loadRewardInfos() {
		synchronized(ADSTIR_REWARD_INFO_FILELOCK) {
			FileInputStream fis = null;
		
			try {
				// Lines are joined without newlines, which still parses as JSON because the file
				// is written as one line by saveRewardInfos.
				fis = activity.openFileInput("adstir_reward_info.dat");
				BufferedReader br = new BufferedReader(new InputStreamReader(fis));
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
				String json = sb.toString();
				Log.d("Loaded json = " + json);
			
				JSONObject root = new JSONObject(json);
			
				// Only the entry keyed by the current propertyId is used. A missing key, a missing
				// file or a parse error all return false.
				if(root.has(propertyId)) {
					JSONObject item = root.getJSONObject(propertyId);
				
					setAdId(item.getString("ifa"));
					dist = new AdstirVideoRewardDistResponse();
					dist.setSpId(item.getInt("spid"));
					dist.setNid(item.getInt("nid"));
					dist.setCurrency(item.getString("currency"));
					dist.setAmount(item.getString("amount"));
					setDistResponse(dist);
					// Restores the user ID saved at fetch time into the shared mediaUserId.
					mediaUserId = item.getString("user");
				
					return true;
				}
			}
			catch(Exception e) {
				Log.d(e);
			}
			finally {
				if(fis != null) {
					try {
						fis.close();
					} catch (Exception e1) {
						Log.d(e1);
					}
				}
			}
			return false;
		}
	}
	
	
	/**
	 * InMobi用リワード情報保存
	 * @return true:正常 false:異常終了
	 */
	final boolean saveRewardInfos() {
		
		synchronized(ADSTIR_REWARD_INFO_FILELOCK) {
			FileOutputStream fos = null;
			PrintWriter pw = null;
			
			try {
				// If this returns null, the first put call throws. The exception is logged and
				// false is returned, so fetch reports a failure.
				final AdstirVideoRewardDistResponse distResponse = getDistResponse();
				
				// MODE_PRIVATE replaces the whole file, so it holds only the entry for the last
				// property ID saved.
				fos = activity.openFileOutput("adstir_reward_info.dat", Context.MODE_PRIVATE);
				
				// リワード情報JSON作成
				JSONObject root = new JSONObject() {
					{
						put(propertyId, new JSONObject() {
							{
								put("spid", distResponse.getSpId());
								put("nid", distResponse.getNid());
								put("user", mediaUserId);
								put("ifa", getAdId());
								put("currency", distResponse.getCurrency());
								put("amount", distResponse.getAmount());
							}
						});
					}
				};
				String json = root.toString();
				Log.d("ADSTIR_REWARD_INFO JSON = " + json);
				
				pw = new PrintWriter(new OutputStreamWriter(fos, "UTF-8"));
				
				// 全てを書き込む
				pw.print(json);
				// Flushed before returning true; the finally block then closes both streams.
				pw.flush();
				
				// ファイルへ書き込み成功
				return true;
				
			} catch (Exception e) {
				Log.d(e);
			} finally {
				// ファイルを閉じる
				try {
					if (fos != null) {
						fos.close();
					}
					if (pw != null) {
						pw.close();
					}
				} catch (Exception e1) {
					Log.d(e1);
				}
			}
			
			// ファイル作成失敗
			return false;
		}	// synchronized
	}
	
	@Override
	public void destroy() {
	}

	@Override
	public void fetch(int _spot_no) {
		Log.d("Inmobi fetch " + _spot_no);
		
		// Both values are set before the async work and the callbacks read them later. A spot with
		// no mapping leaves propertyId null.
		propertyId = propertyIds.get(_spot_no);
		spot_no = _spot_no;
		
		// Manifestにアクティビティが登録されているか調べる
		if(!AndroidManifest.hasActivities(
			activity.getApplicationContext(),
			"com.inmobi.androidsdk.IMBrowserActivity"
			)) {
			// A missing browser activity fails the fetch at once, without saving or loading
			// anything.
			Log.e("There has no definition of the InMobi's activitiy in AndroidManifest.xml. Please check the manual.");
			onFailed(spot_no);
			return;
		}

		// 別スレッド起動
		AsyncTask<Void, Void, Boolean> task
		= new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... arg0) {
				// InMobi用リワードファイル保存
				if (!hasFreeSpace()) {
					// ストレージが空いていない
					return false;
				}
				// The save must succeed before the ad is loaded. Either failure becomes onFailed
				// in onPostExecute, which runs on the UI thread.
				if(!saveRewardInfos()) {
					// リワード情報保存失敗
					return false;
				}
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				if (result == false) {
					// 失敗
					onFailed(spot_no);

				} else {
					// 広告をロードする
					load();
				}
			}
		};
		// 実行
		task.execute();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume(Activity activity) {
		// Always starts a fresh load on resume, discarding any loaded ad.
		load();
	}

	
	/**
	 * InMobi広告オブジェクトを表示する
	 */
	@Override
	public void show(int spotNo) {
		Log.d("InMobi Show:" + spotNo);
		// spotNo is only logged; the ad from the last load is shown only if the READY callback
		// marked it loaded.
		if (rewardedAd != null
			&& isLoaded) {

			// 広告を表示
			rewardedAd.show();
		}
	}


	/**
	 * Requires strictly more than 1 MiB free in the app files directory. For example, exactly
	 * 1,048,576 free bytes returns false, and 1,048,577 returns true.
	 */
	final boolean hasFreeSpace() {
		boolean success = true;
		File file = activity.getFilesDir();
		long space = file.getFreeSpace();
		if (space <= 1024L * 1024L) {
			success = false;
		}
		return success;
	}
}
