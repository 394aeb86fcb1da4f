/*
 * Turns an incoming notification intent into a status-bar notification, an optional full-screen
 * popup and a listener callback, all on the IntentService worker thread. onHandleIntent first
 * filters the intent with canProceed, which checks the action, whether the session has
 * notifications enabled, duplicate ids and the viewer id. It then copies the "envelop" JSON into a
 * map that later steps read. When the app is not in the foreground or the device is locked, it
 * posts a notification and, if allowed, holds a wake lock and adds a system-alert popup. Popups
 * live in a static list shared by every instance and are closed by buttons or by the
 * ACTION_POPUP_CLOSE local broadcast. doCleanups runs when the list empties: it releases the locks
 * 5 seconds later and unregisters the receiver.
 */
package com.lanvanex.konect.sdk;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Each intent is handled by a fresh onHandleIntent call, but popups added to the window manager
 * stay on screen after the service stops, which is why their list is static.
 */
public class KonectNotificationsPopupService extends IntentService {
    /**
     * Sent only by onPositiveClick and received by every registered popupReceiver;
     * LocalBroadcastManager keeps the broadcast inside this process, and each receiver clears the
     * whole shared popup list.
     */
    private final static String ACTION_POPUP_CLOSE =
            "com.lanvanex.konect.sdk.popup_close";

    /*
     * ログ出力用のTag。
     */
    private final static String TAG = "KonectNotificationsPopupService";

    /**
     * Replaced on every acquireWakeLock call; it is released by releaseWakeLock, the two-minute
     * timer or the delayed task in doCleanups.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Stays null until showPopup runs in this instance; onDestroy and both removeView methods read
     * null as "no popup was shown here".
     */
    WindowManager windowManager;
    /**
     * Created lazily and used only below Lollipop, where the keyguard is disabled while a popup is
     * up.
     */
    private KeyguardManager.KeyguardLock keyguardLock;

    // ポップアップの表示リスト
    private static final List<PopupHolder> popupViewList = new CopyOnWriteArrayList<>();

    // Picassoはターゲットを弱参照でしか持たないため、サムネイルが届くまでここで保持する
    private static final Set<Target> thumbnailTargets = new HashSet<>();

    /**
     * Registers before any intent is handled, so a close broadcast from any popup reaches this
     * instance; it is unregistered in onDestroy or, once a popup has been shown, in doCleanups.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // ポップアップを閉じる通知を受け取る
        LocalBroadcastManager.getInstance(this).registerReceiver(popupReceiver,
                new IntentFilter(ACTION_POPUP_CLOSE));
    }

    /**
     * The name passed to super names the worker thread on which onHandleIntent runs, one intent at
     * a time.
     */
    public KonectNotificationsPopupService() {
        super("KonectNotificationsPopupService");
    }

    /**
     * When this instance showed a popup, the receiver stays registered past onDestroy so the popup
     * can still be closed by broadcast; doCleanups unregisters it once the list empties.
     */
    @Override
    public void onDestroy() {
        // ポップアップを表示していなければ、閉じる通知は不要
        if (windowManager == null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(popupReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // SDKが未初期化なら初期化する
        if (!KonectSdk.isInitialized()) {
            // Must happen before canProceed, which reads the session, and before getLaunchIntent
            // and showNotification, which read the XML config.
            KonectSdk.getInstance().initialize(getApplicationContext(), null);
        }

        // Every failure, including JSON errors and exceptions from the listener, ends in
        // ErrorReporter, so nothing propagates out of the worker thread.
        try {
            if (!canProceed(intent)) {
                return;
            }

            // Parsed again after canProceed; a missing or malformed envelope that canProceed let
            // through throws into the catch below, so nothing is shown or reported to the
            // listener.
            JSONObject envelop = new JSONObject(intent.
                    getStringExtra("envelop"));
            // Map keys differ from the envelope keys (thumbnail becomes thumbnailUrl, viewer_id
            // becomes viewerId, message_id becomes mid), and getLaunchIntent maps them back. Only
            // "message" is required, because getString throws when it is absent; every other key
            // defaults to "".
            Map<String, String> notificationMap = new HashMap<>();
            notificationMap.put("thumbnailUrl",
                    envelop.optString("thumbnail", ""));
            notificationMap.put("id", envelop.optString("id", ""));
            notificationMap.put("viewerId", envelop.optString("viewer_id", ""));
            notificationMap.put("extra", envelop.optString("extra", ""));
            notificationMap.put("message", envelop.getString("message"));
            notificationMap.put("url", envelop.optString("url", ""));
            notificationMap.put("mid", envelop.optString("message_id", ""));
            notificationMap.put("label", envelop.optString("label", ""));
            notificationMap.put("dialog", envelop.optString("dialog", ""));
            notificationMap.put("envelop", envelop.toString());

            // isForeground returns false while the device is locked, so a locked device is handled
            // like a background app.
            boolean isForeground = isForeground();
            if (!isForeground) {
                Intent launchIntent = getLaunchIntent(intent,
                        notificationMap);
                boolean enablePopupSetting = isPopupSettingEnabled(notificationMap);

                // The notification is posted whenever the app is in the background. The popup is
                // extra and appears only when both the XML setting and the envelope allow it.
                showNotification(launchIntent, notificationMap);
                if (enablePopupSetting) {
                    // Turns the screen on so the popup is visible; the lock is released by
                    // doCleanups or by the two-minute timer.
                    acquireWakeLock();

                    // Below Lollipop the keyguard is disabled so the popup can show. From Lollipop
                    // on, showPopup itself skips locked devices, so no keyguard lock is taken.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        acquireKeyguardLock();
                    }

                    showPopup(launchIntent, notificationMap);
                }
            }

            // wasLaunch is true exactly when the notification branch above ran.
            invokeOnNotificationCallback(intent, notificationMap,
                    !isForeground);

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Stores the launch intent with KonectNotificationsAPI before starting the activity. It then
     * broadcasts ACTION_POPUP_CLOSE, so every popup in the shared list is closed, not only the one
     * whose button was tapped.
     */
    final void onPositiveClick(final Intent launchIntent, final View view) {
        KonectNotificationsAPI.setLaunchIntent(launchIntent);

        startActivity(launchIntent);

        Intent popupIntent = new Intent(ACTION_POPUP_CLOSE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(popupIntent);
    }

    /**
     * Depends on showPopup having set the PopupHolder as the button's tag. Only that popup is
     * removed; any others stay on screen.
     */
    final void onNegativeClick(final View view) {
        removeView((PopupHolder) view.getTag());
    }

    /**
     * Keeps one KeyguardLock per instance, so releaseKeyguardLock re-enables the same lock that
     * was disabled here.
     */
    private void acquireKeyguardLock() {
        KeyguardManager kgm = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardLock == null) {
            keyguardLock = kgm.newKeyguardLock("com_lanvanex_konect_sdk");
        }
        keyguardLock.disableKeyguard();
    }

    final void releaseKeyguardLock() {
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
        }
    }

    /**
     * Releases any earlier lock first so that at most one is held per instance.
     * ACQUIRE_CAUSES_WAKEUP turns the screen on, and ON_AFTER_RELEASE keeps it on a little longer
     * after release.
     */
    private void acquireWakeLock() {
        releaseWakeLock();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
                "com_lanvanex_konect_sdk");
        wakeLock.acquire();

        // Caps the hold at 2 * 60 * 1000 = 120000 ms, two minutes, in case no popup is ever
        // closed. The task reads the field when it runs.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }, 2 * 60 * 1000L);
    }

    /**
     * The isHeld check lets the timer, doCleanups and acquireWakeLock all call release without
     * releasing the same lock twice.
     */
    final void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Targets AppLauncherActivity if that class is present in the process. Otherwise it builds a
     * MAIN/LAUNCHER intent for package + "." + name from XmlConfig inside the app's own package.
     * For example, package "a" and name "Main" give class "a.Main".
     */
    private Intent getLaunchIntent(final Intent intent, Map<String, String> notificationMap) {
        Intent launchIntent = new Intent();

        boolean hasAppLauncher = false;
        try {
            Class.forName("com.lanvanex.konect.sdk.AppLauncherActivity");
            hasAppLauncher = true;
        } catch (ClassNotFoundException cnfe) {
            // AppLauncherActivityは任意のクラスなので、ない場合は無視
        }

        String packageName = getApplicationContext().getPackageName();
        if (hasAppLauncher) {
            launchIntent.setClassName(packageName,
                    "com.lanvanex.konect.sdk.AppLauncherActivity");
        } else {
            String activityPackage = KonectSdk.getInstance().getXmlConfig().getNotificationLaunchActivityPackage();
            String className = KonectSdk.getInstance().getXmlConfig().getNotificationLaunchActivityName();

            launchIntent.setClassName(packageName, activityPackage + "." + className);
            launchIntent.setAction(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        }

        // Forwards the original action so the launched activity can tell a remote notification
        // from a local one.
        launchIntent.putExtra("action", intent.getAction());

        launchIntent.putExtra("id", notificationMap.get("id"));
        launchIntent.putExtra("viewer_id", notificationMap.get("viewerId"));
        launchIntent.putExtra("message", notificationMap.get("message"));
        launchIntent.putExtra("extra", notificationMap.get("extra"));
        launchIntent.putExtra("url", notificationMap.get("url"));
        launchIntent.putExtra("message_id", notificationMap.get("mid"));
        launchIntent.putExtra("envelop", notificationMap.get("envelop"));

        // Required because startActivity is called from a Service context, not an Activity.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return launchIntent;
    }

    /**
     * An empty or unparseable extra string reaches the listener as null; a parse error is only
     * printed. Actions with the local-notification prefix report the label as the identifier with
     * false; every other action reports the id with true.
     */
    private void invokeOnNotificationCallback(final Intent intent,
            Map<String, String> notificationMap, boolean wasLaunch) {
        NotificationListener listener = KonectSdk.getInstance().getNotificationListener();

        JSONObject extra = null;
        try {
            String extraStr = notificationMap.get("extra");
            if (extraStr == null || extraStr.equals("")) {
                extra = null;
            } else {
                extra = new JSONObject(extraStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (intent.getAction()
                .startsWith("com.lanvanex.konect.sdk.launch_from_local_notification")) {
            listener.onNotification(notificationMap.get("label"),
                    notificationMap.get("message"), extra,
                    false, wasLaunch);
        } else {
            listener.onNotification(notificationMap.get("id"),
                    notificationMap.get("message"), extra,
                    true, wasLaunch);
        }
    }

    /**
     * With multiple notifications disabled, the id is always 0, so each new notification replaces
     * the previous one. The same id is the PendingIntent request code, and FLAG_UPDATE_CURRENT
     * makes a reused id overwrite the earlier pending intent's extras.
     */
    private void showNotification(final Intent intent,
            final Map<String, String> notificationMap) {
        boolean isMultiple = isMultipleNotificationSettingEnabled();
        final SdkSession session = KonectSdk.getInstance().getSession();
        final int notificationId = !isMultiple ? 0: session.getNotificationId();

        PendingIntent launchIntent = PendingIntent.getActivity(
                this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationManager notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this);
        builder.setSmallIcon(KonectSdk.getInstance().getXmlConfig().getNotificationIcon())
                .setContentTitle(KonectSdk.getInstance().getXmlConfig().getNotificationTitle())
                .setTicker(notificationMap.get("message"))
                .setContentText(notificationMap.get("message"))
                .setWhen(System.currentTimeMillis())
                .setContentIntent(launchIntent).setAutoCancel(true);

        // With a thumbnail, notify waits until Picasso finishes, on either success or failure, so
        // the notification is posted once, with or without a large icon.
        if (notificationMap.get("thumbnailUrl") != null
                && !notificationMap.get("thumbnailUrl").equals("")) {

            final DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            final int iconSizeDp = 64;
            // Converts 64 dp using scaledDensity; for example, 3.0 gives a 192 by 192 pixel icon.
            final int iconSizePixels = (int) (displayMetrics.scaledDensity * iconSizeDp);
            KonectSdk.getInstance().post(new DeferredTask() {
                @Override
                public void execute() {

                    Picasso.with(getApplicationContext())
                            .load(notificationMap.get("thumbnailUrl"))
                            .resize(iconSizePixels, iconSizePixels)
                            .into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap,
                                        Picasso.LoadedFrom loadedFrom) {
                                    // Drops the strong reference once loading is done; the failure
                                    // callback does the same.
                                    thumbnailTargets.remove(this);
                                    builder.setLargeIcon(bitmap);

                                    notificationManager.notify(notificationId, builder.build());
                                }

                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {
                                    thumbnailTargets.remove(this);
                                    notificationManager.notify(notificationId, builder.build());
                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                    // Adding the target here keeps it reachable while Picasso
                                    // holds only a weak reference, until one of the two result
                                    // callbacks runs.
                                    thumbnailTargets.add(this);
                                }
                            });
                }
            });
        } else {
            notificationManager.notify(notificationId, builder.build());
        }
    }

    /**
     * Removes the view only if it is attached, since addView may have failed or may still be
     * pending. When the list becomes empty, doCleanups runs even if this instance never set
     * windowManager.
     */
    private void removeView(PopupHolder current) {
        if (windowManager != null) {
            if (current.view.getParent() != null) {
                windowManager.removeView(current.view);
            }
            popupViewList.remove(current);
        }

        if (popupViewList.size() == 0) {
            doCleanups();
        }
    }

    /**
     * Clears the whole shared list, including popups added by other instances, using this
     * instance's WindowManager. Iterating the CopyOnWriteArrayList walks a snapshot, so removing
     * views inside the loop cannot disturb it.
     */
    final void removeView() {
        if (windowManager != null) {
            for (PopupHolder holder : popupViewList) {
                if (holder.view.getParent() != null) {
                    windowManager.removeView(holder.view);
                }
            }
            popupViewList.clear();
        }

        doCleanups();
    }

    /**
     * From Lollipop on, a locked device gets no popup, only the notification. The holder is listed
     * before its view is attached, so isActive is already true while addView is still pending.
     */
    private void showPopup(final Intent intent, final Map<String, String> notificationMap) {
        KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        boolean isPhoneLocked = myKM.inKeyguardRestrictedInputMode();

        // API Level 21以降でロック中の場合は表示しない
        if (!isPhoneLocked || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final PopupHolder popupHolder = new PopupHolder(this);
            popupViewList.add(popupHolder);

            final LayoutInflater inflater = LayoutInflater.from(this);
            // A full-screen system-alert overlay that shows over the lock screen and dismisses the
            // keyguard. Refusal surfaces as SecurityException or BadTokenException in the deferred
            // addView below.
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            // ロック画面の上に表示
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                    PixelFormat.TRANSLUCENT);

            if (windowManager == null) {
                windowManager =
                        (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            }

            popupHolder.view = inflater.inflate(KonectSdk.getInstance().getResourceId(
                    "com_lanvanex_konect_sdk_notification_popup",
                    "layout"), null);

            // Reached only below Lollipop on a locked device; it paints the popup's root view
            // solid black.
            if (isPhoneLocked) {
                View popupView = KonectSdk.getInstance().
                        findViewByName(popupHolder.view, "com_lanvanex_konect_sdk_notification_popup");
                popupView.setBackgroundColor(Color.BLACK);
            }

            // APP アイコン
            final ImageView icon = (ImageView) KonectSdk.getInstance().
                    findViewByName(popupHolder.view, "com_lanvanex_konect_sdk_notification_popup_icon");
            // The app icon shows first; when a thumbnail URL exists, Picasso later loads the
            // thumbnail into the same ImageView in its place.
            icon.setImageResource(KonectSdk.getInstance().getXmlConfig().getNotificationIcon());
            final String thumbnailUrl = notificationMap.get("thumbnailUrl");
            if (thumbnailUrl != null && !thumbnailUrl.equals("")) {
                    KonectSdk.getInstance().post(new DeferredTask() {
                        @Override
                        public void execute() {
                            Picasso.with(getApplicationContext()).
                                    load(thumbnailUrl).into(icon);
                        }
                    });
            }

            // Appの名前を設定
            ((TextView) KonectSdk.getInstance().findViewByName(popupHolder.view,
                    "com_lanvanex_konect_sdk_notification_popup_name"))
                    .setText(KonectSdk.getInstance().getXmlConfig().getNotificationTitle());

            // APP メッセージ
            ((TextView) KonectSdk.getInstance().findViewByName(popupHolder.view,
                    "com_lanvanex_konect_sdk_notification_popup_text")).
                    setText(notificationMap.get("message"));

            // OKボタン
            Button positiveButton = (Button) KonectSdk.getInstance().findViewByName(popupHolder.view,
                    "com_lanvanex_konect_sdk_popup_button_positive");

            // The lambda captures the launch intent built for this notification, so each popup
            // opens its own message.
            positiveButton.setOnClickListener(view -> onPositiveClick(intent, view));

            // キャンセルボタン
            Button negativeButton = (Button) KonectSdk.getInstance().findViewByName(popupHolder.view,
                    "com_lanvanex_konect_sdk_popup_button_negative");

            // The tag links the button back to its holder so onNegativeClick closes only this
            // popup.
            negativeButton.setTag(popupHolder);
            negativeButton.setOnClickListener(this::onNegativeClick);

            // addView runs in a deferred task. If it fails, removeView(popupHolder) unlists the
            // popup, and if it was the last one, the locks and receiver are cleaned up.
            KonectSdk.getInstance().post(new DeferredTask() {
                @Override
                public void execute() {
                    try {
                        // Viewを表示
                        windowManager.addView(popupHolder.view, params);
                    } catch (SecurityException | WindowManager.BadTokenException e) {
                        // 表示できない場合はリストから外す
                        removeView(popupHolder);
                    }
                }
            });
        }
    }

    /**
     * Every instance registers one of these; a single broadcast therefore makes each of them clear
     * the shared list.
     */
    private final BroadcastReceiver popupReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    removeView();
                }
            };


    /**
     * Returns true only when this process has IMPORTANCE_FOREGROUND and the device is not locked.
     * Any exception makes it return false, which leads to the notification branch.
     */
    private boolean isForeground() {
        boolean result = false;

        try {
            ActivityManager activityManager =
                    (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // Android 5以降のgetRunningTasksは自分のタスクしか返さないため、プロセスの重要度で判定する
            boolean isTop = false;
            for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    isTop = processInfo.importance
                            == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    break;
                }
            }

            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            boolean isPhoneLocked = keyguardManager.inKeyguardRestrictedInputMode();

            result = !isPhoneLocked && isTop;
        } catch (Throwable throwable) {
            // なにもしない
        }

        return result;
    }

    /**
     * Accepts the exact remote action or any action starting with the local prefix, and only while
     * the session has notifications enabled. A present viewer_id must equal the session's. JSON
     * errors are printed and still return true.
     */
    private boolean canProceed(Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return false;
        }

        if (action.equals("com.lanvanex.konect.sdk.launch_from_remote_notification") ||
                action.startsWith("com.lanvanex.konect.sdk.launch_from_local_notification")) {
            SdkSession session = KonectSdk.getInstance().getSession();
            if (session.isNotificationEnabled()) {
                try {
                    JSONObject envelop = new JSONObject(intent.getStringExtra("envelop"));
                    if (envelop.has("id")) {
                        String messageId = envelop.getString("id");
                        // The last id is saved before the result is used, so only back-to-back
                        // repeats are skipped: ids A, A skip the second, while A, B, A shows all
                        // three.
                        boolean isTheSameId = messageId.equals(session.getLastMessageId());
                        // 同じIDの通知が重複して表示されないようにする
                        session.setLastMessageId(messageId);

                        if (isTheSameId) {
                            Log.d("Fello", "skip displaying popup(duplicate id)");
                            return false;
                        }
                    }

                    if (envelop.has("viewer_id")) {
                        String viewerId = envelop.getString("viewer_id");
                        if (!viewerId.equals(session.getViewerId())) {
                            Log.d("Fello", "skip displaying popup(invalid viewer_id)");
                            return false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return true;
            }
        }

        return false;
    }

    private boolean isMultipleNotificationSettingEnabled() {
        return KonectSdk.getInstance().getXmlConfig().isEnableMultipleNotification();
    }

    /**
     * Both the XML flag and the envelope must allow the popup. The comparison is case-sensitive
     * and an absent "dialog" arrives as "", so "" or "FALSE" still show a popup, while "false"
     * suppresses it.
     */
    private boolean isPopupSettingEnabled(final Map<String, String> notificationMap) {
        boolean result = KonectSdk.getInstance().getXmlConfig().isEnableNotificationDialog();

        if (result) {
            result = !notificationMap.get("dialog").equals("false");
        }

        return result;
    }

    /**
     * True while any instance has a popup listed, including one whose addView has not yet run.
     */
    public static boolean isActive() {
        return popupViewList.size() > 0;
    }

    /**
     * Releases this instance's locks after 5000 ms, so the screen stays on briefly after the last
     * popup closes. The receiver is unregistered at once.
     */
    private void doCleanups() {
        // WakeLockとKeyguardLockを解除
        final DeferredTask releaseLocks = new DeferredTask() {
            @Override
            public void execute() {
                releaseWakeLock();

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    releaseKeyguardLock();
                }
            }
        };

        // 5秒後に解除
        KonectSdk.getInstance().postDelayed(releaseLocks, 5000L);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(popupReceiver);
    }
}
