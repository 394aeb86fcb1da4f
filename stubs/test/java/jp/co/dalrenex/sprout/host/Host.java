/*
 * Drives a Robolectric run in place of a device: launch resets the shared statics and resumes
 * AppActivity, then settle and await loop over step, which advances the main looper and hands each
 * activity or service intent the app started to startActivity or startService. Nothing happens
 * between those calls, unlike on a phone.
 */
package jp.co.dalrenex.sprout.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;

import com.lanvanex.konect.sdk.KonectNotificationsListenerService;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jp.co.dalrenex.sprout.AppActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/**
 * The phone around the app, in place of the Android system and the native game's host: it starts the
 * stand-in servers, launches AppActivity, runs the activities and services the app starts, plays the
 * browser's part, delivers push messages, alarms and sensor events, and lets time pass on the main
 * looper while the app's background work finishes.
 */
public final class Host {
	public static String lastBrowserUrl;
	public static Intent lastActivityIntent;
	private static final Map<Class<?>, ActivityController<? extends Activity>> activities = new HashMap<>();
	private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
	private static int startId;
	private static long clock;
	private static boolean background;

	private Host() {
	}

	public static void startServers() {
		try {
			TwitterServer.start();
			RankingServer.start();
			PushServer.start();
			AdServer.start();
			AdServer.setUp("YOUR_ADSTIR_MEDIA_ID", 1, "InMobi", "YOUR_INMOBI_PROPERTY_ID", "coin", 10);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static AppActivity launch() {
		startServers();
		activities.clear();
		services.clear();
		lastBrowserUrl = null;
		lastActivityIntent = null;
		background = false;
		NativeGame.calls.clear();
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		// Battery stays at 57 of 100 and brightness at 128, where a phone reports its real state.
		battery.putExtra(BatteryManager.EXTRA_LEVEL, 57);
		battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
		app().sendStickyBroadcast(battery);
		Settings.System.putInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
		shadowOf(controller.get().getSystemService(SensorManager.class))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller.start().postCreate(null).resume().visible().topActivityResumed(true);
		activities.put(AppActivity.class, controller);
		settle();
		return controller.get();
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Lets the phone's clock follow real time, runs what is due on the main looper and what was started. */
	private static boolean step() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long now = System.nanoTime();
		long elapsed = clock == 0 ? 0 : (now - clock) / 1_000_000;
		clock = now;
		boolean busy = !looper.isIdle();
		// The looper moves by the wall time since the last step, capped at 100 ms, so after a long
		// pause its timers fall behind real time, unlike on a phone.
		looper.idleFor(Duration.ofMillis(Math.min(elapsed, 100)));
		return runStarted() || busy;
	}

	public static boolean await(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 10_000;
		while (true) {
			step();
			if (cond.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			pause();
		}
	}

	/** Runs until nothing has happened on the main looper for half a second (at most 8 s). */
	public static void settle() {
		long end = System.currentTimeMillis() + 8_000;
		int quiet = 0;
		while (quiet < 20 && System.currentTimeMillis() < end) {
			quiet = step() ? 0 : quiet + 1;
			pause();
		}
	}

	private static void pause() {
		try {
			Thread.sleep(25);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Runs every activity and service started since the last call; true when there was one. */
	public static boolean runStarted() {
		boolean any = false;
		Intent intent;
		while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
			startActivity(intent);
			any = true;
		}
		while ((intent = shadowOf(app()).getNextStartedService()) != null) {
			startService(intent);
			any = true;
		}
		services.values().removeIf(c -> {
			if (shadowOf(c.get()).isStoppedBySelf()) {
				c.destroy();
				return true;
			}
			return false;
		});
		return any;
	}

	@SuppressWarnings("unchecked")
	private static void startActivity(Intent intent) {
		Uri data = intent.getData();
		if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null
				&& ("http".equals(data.getScheme()) || "https".equals(data.getScheme()))) {
			lastBrowserUrl = data.toString();
			System.out.println("[browser] " + lastBrowserUrl);
			return;
		}
		ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
		if (info == null) {
			System.out.println("[host] no activity for " + intent);
			return;
		}
		intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
		lastActivityIntent = intent;
		Class<? extends Activity> cls = (Class<? extends Activity>) load(info.activityInfo.name);
		ActivityController<? extends Activity> running = activities.get(cls);
		boolean alive = running != null && !running.get().isFinishing();
		if (alive && Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
			// the launcher's intent brings the running task back to the front
			if (!background) {
				running.pause();
			}
			running.resume();
			foreground(true);
		} else if (alive && (info.activityInfo.launchMode != ActivityInfo.LAUNCH_MULTIPLE || (intent.getFlags()
				& (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)) != 0)) {
			running.newIntent(intent);
		} else {
			activities.put(cls, Robolectric.buildActivity(cls, intent).setup());
		}
	}

	@SuppressWarnings("unchecked")
	private static void startService(Intent intent) {
		Class<? extends Service> cls = (Class<? extends Service>) load(intent.getComponent().getClassName());
		ServiceController<? extends Service> running = services.get(cls);
		if (running != null) {
			// startId counts across all services here, whereas Android numbers each service's own
			// starts.
			running.get().onStartCommand(intent, 0, ++startId);
		} else {
			services.put(cls, Robolectric.buildService(cls, intent).create().startCommand(0, ++startId));
		}
	}

	private static Class<?> load(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The newest instance of that activity class. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T activity(Class<T> cls) {
		ActivityController<? extends Activity> c = activities.get(cls);
		return c == null ? null : (T) c.get();
	}

	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> controller(Class<T> cls) {
		return (ActivityController<T>) activities.get(cls);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Service> T service(Class<T> cls) {
		ServiceController<? extends Service> c = services.get(cls);
		return c == null ? null : (T) c.get();
	}

	/** The browser's part: fetches the page and hands a redirect to an app's own scheme back as an intent. */
	public static void open() throws IOException {
		if (lastBrowserUrl == null) {
			System.out.println("[browser] nothing to open");
			return;
		}
		HttpURLConnection c = (HttpURLConnection) new URL(lastBrowserUrl).openConnection();
		c.setInstanceFollowRedirects(false);
		int code = c.getResponseCode();
		String location = c.getHeaderField("Location");
		c.disconnect();
		System.out.println("[browser] " + code + (location == null ? "" : " -> " + location));
		if (location != null && !location.startsWith("http")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(location));
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			startActivity(intent);
		}
	}

	/** Delivers a GCM message as Google Play Services' receiver does. */
	public static void push(String from, String json) {
		Intent intent = new Intent(app(), KonectNotificationsListenerService.class);
		intent.putExtra("from", from);
		intent.putExtra("message", json);
		startService(intent);
	}

	/** Fires the next alarm the app set, delivering its broadcast to the receiver it names. */
	public static boolean fireAlarm() throws ReflectiveOperationException {
		ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
		// The alarm fires at once, whatever its trigger time, where AlarmManager waits for that
		// time.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		if (alarm == null) {
			return false;
		}
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		BroadcastReceiver receiver = (BroadcastReceiver) load(intent.getComponent().getClassName())
				.getDeclaredConstructor().newInstance();
		receiver.onReceive(app(), intent);
		return true;
	}

	public static void shake(float x, float y, float z) {
		SensorManager manager = activity(AppActivity.class).getSystemService(SensorManager.class);
		Sensor sensor = manager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
		shadowOf(manager).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {x, y, z}).build());
	}

	/** The home key: the game goes behind the home screen, and its process is no longer in the foreground. */
	public static void home() {
		controller(AppActivity.class).pause().stop();
		foreground(false);
	}

	private static void foreground(boolean front) {
		background = !front;
		RunningAppProcessInfo process = new RunningAppProcessInfo(app().getPackageName(), Process.myPid(), null);
		process.importance = front ? RunningAppProcessInfo.IMPORTANCE_FOREGROUND : RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf(app().getSystemService(ActivityManager.class)).setProcesses(List.of(process));
	}

	public static void back() {
		AppActivity activity = activity(AppActivity.class);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
