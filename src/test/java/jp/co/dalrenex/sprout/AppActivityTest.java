/*
 * Tests the static bridge methods the game calls on AppActivity: the quit dialog, sharing,
 * messages and browser, motion and device state, analytics, the text field, saving images and
 * local notifications. Results are read through Robolectric shadows, the NativeGame.calls callback
 * list and the Host helpers and fake servers.
 */
package jp.co.dalrenex.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;

import jp.co.Share.Twitter.TwitterUtils;
import jp.co.dalrenex.sprout.host.Host;
import jp.co.dalrenex.sprout.host.NativeGame;
import jp.co.dalrenex.sprout.host.TwitterServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import twitter4j.auth.AccessToken;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/**
	 * Copies the launcher icon from the source tree as a real PNG to share or save;
	 * REPLACE_EXISTING allows repeated calls. The relative path needs the tests to run from the
	 * module directory.
	 */
	private static File png(AppActivity a) throws Exception {
		File f = new File(a.getFilesDir(), "shot.png");
		Files.copy(Paths.get("src/main/res/drawable/ic_launcher.png"), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return f;
	}

	private static AlertDialog back() {
		Host.back();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void backAsksBeforeQuitting() {
		AppActivity a = Host.launch();
		AlertDialog d = back();
		assertEquals("もやしびとDXの終了", shadowOf(d).getTitle().toString());
		assertEquals("もやしびとDXを終了してもよろしいですか？", shadowOf(d).getMessage().toString());
		// Cancel must close the dialog and leave the app neither finishing nor sent to the back.
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.settle();
		assertFalse(d.isShowing());
		assertFalse(shadowOf(a).isTaskMovedToBack());
		assertFalse(a.isFinishing());
		// A second back press shows a new dialog; confirming moves the task to the back.
		back().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.settle();
		assertTrue(shadowOf(a).isTaskMovedToBack());
	}

	@Test
	public void facebookLogsInGetsPermissionAndUploads() throws Exception {
		AppActivity a = Host.launch();
		AppActivity.onShareFacebook("msg", png(a).getPath());
		assertTrue(Host.await(() -> NativeGame.calls.contains("cbShare(0)")));
		assertEquals("Facebook投稿完了", ShadowToast.getTextOfLatestToast());

		// Cleared so the next check sees only callbacks from the missing-file share.
		NativeGame.calls.clear();
		AppActivity.onShareFacebook("msg", "/missing.png");
		Host.settle();
		// A missing image must hide the loading indicator and send no success callback.
		assertFalse(AppActivity.loadingIndicator.isShowing());
		assertFalse(NativeGame.calls.contains("cbShare(0)"));
	}

	@Test
	public void twitterLogsInThenTweetsAtOnce() throws Exception {
		AppActivity a = Host.launch();
		File png = png(a);
		// The fake server records an image tweet with " +media(N bytes)" after the text; a
		// 3000-byte file gives "pending +media(3000 bytes)".
		String media = " +media(" + png.length() + " bytes)";
		AppActivity.onShareTwitter("pending", png.getPath());
		// With no stored token the first share opens a browser login; Host.open finishes it, and
		// the pending tweet is then expected to be posted.
		assertTrue(Host.await(() -> Host.lastBrowserUrl != null));
		Host.open();
		assertTrue(Host.await(() -> "ツイート完了".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(TwitterServer.posts.contains("pending" + media));

		ShadowToast.reset();
		// The token is now stored, so this tweet goes out without a login.
		AppActivity.onShareTwitter("text", png.getPath());
		assertTrue(Host.await(() -> NativeGame.calls.contains("cbShare(0)")));
		assertEquals("ツイート完了", ShadowToast.getTextOfLatestToast());
		assertTrue(TwitterServer.posts.contains("text" + media));
		NativeGame.calls.clear();
		// A missing image falls back to a text-only tweet that still reports success.
		AppActivity.onShareTwitter("text only", "/missing.png");
		assertTrue(Host.await(() -> NativeGame.calls.contains("cbShare(0)")));
		assertTrue(TwitterServer.posts.contains("text only"));

		NativeGame.calls.clear();
		// A token the fake server never issued must give the failure toast and no success
		// callback.
		TwitterUtils.storeAccessToken(a, new AccessToken("1-forged", "secret"));
		AppActivity.onShareTwitter("forged", png.getPath());
		assertTrue(Host.await(() -> "ツイート失敗".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(NativeGame.calls.contains("cbShare(0)"));
	}

	@Test
	public void messagesBrowserAndShareApp() {
		AppActivity a = Host.launch();
		AppActivity.showMsg("hello");
		assertEquals("hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		AppActivity.showToast("toast");
		assertEquals("toast", ShadowToast.getTextOfLatestToast());
		AppActivity.onLaunchBrowser("http://127.0.0.1/page");
		// The browser is opened with an ACTION_VIEW intent carrying the URL.
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1/page", view.getDataString());
		NativeGame.calls.clear();
		AppActivity.onShareApp();
		assertTrue(NativeGame.calls.contains("cbShare(0)"));
	}

	@Test
	public void shakeAndReverse() {
		Host.launch();
		AppActivity.startAccelerometer();
		// 14 on x counts as a shake at 1.2 but not as reversed. 9.8 on y is neither, and -9.8 on y
		// counts as reversed at 0.8.
		Host.shake(14, 0, 0);
		assertTrue(AppActivity.isDeviceShaked(1.2f));
		assertFalse(AppActivity.isDeviceReversed(0.8f));
		Host.shake(0, 9.8f, 0);
		assertFalse(AppActivity.isDeviceShaked(1.2f));
		assertFalse(AppActivity.isDeviceReversed(0.8f));
		Host.shake(0, -9.8f, 0);
		assertTrue(AppActivity.isDeviceReversed(0.8f));
	}

	@Test
	public void deviceState() {
		AppActivity a = Host.launch();
		assertEquals(0.57f, AppActivity.getBatteryLevel(), 1e-6);
		ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
		// A connected Wi-Fi network counts as reachable; no active network counts as unreachable.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertFalse(AppActivity.isNetworkNotReachable());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertTrue(AppActivity.isNetworkNotReachable());
		Settings.System.putInt(a.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
		// Brightness is expected as the raw setting, 120, not scaled.
		assertEquals(120f, AppActivity.getBrightnessLevel(), 0);
		AudioManager am = a.getSystemService(AudioManager.class);
		// Only the stream's maximum volume counts as max; 1 does not.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
		assertTrue(AppActivity.isSoundVolumeMax());
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		assertFalse(AppActivity.isSoundVolumeMax());
	}

	@Test
	public void analyticsReachTheAppTracker() {
		AppActivity a = Host.launch();
		AppActivity.sendScreen("Title");
		AppActivity.sendEvent("c", "a", "l");
		// Hits are read from the app tracker in order: the screen view first, then the event,
		// keyed by their hit parameters.
		List<Map<String, String>> hits = ((AnalyticsApplication) a.getApplication())
				.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER).hits;
		assertEquals(List.of("screenview", "Title"), List.of(hits.get(0).get("&t"), hits.get(0).get("&cd")));
		Map<String, String> e = hits.get(1);
		assertEquals(List.of("event", "c", "a", "l"), List.of(e.get("&t"), e.get("&ec"), e.get("&ea"), e.get("&el")));
	}

	@Test
	public void textField() {
		AppActivity a = Host.launch();
		// The text is empty before the field is set up.
		assertEquals("", AppActivity.getTextFieldString());
		AppActivity.initTextField(10, 20, 200, 40, "hint");
		AppActivity.setTextFieldVisible(true);
		AppActivity.setTextFieldString("abc");
		assertEquals("abc", AppActivity.getTextFieldString());
		assertEquals("hint", a.mShareTextField.getHint().toString());
		assertEquals(View.VISIBLE, a.mLayout.getVisibility());
		// The IME done action hides the layout as INVISIBLE, not GONE.
		a.mShareTextField.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(View.INVISIBLE, a.mLayout.getVisibility());
	}

	@Test
	public void saveImageToPhotos() throws Exception {
		AppActivity a = Host.launch();
		AppActivity.onSaveImageToPhotos(png(a).getPath());
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		// Exactly one file is expected under "sprout", named eight digits, an underscore, six
		// digits and ".png".
		File[] saved = new File(Environment.getExternalStorageDirectory(), "sprout").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.png"));
		// ISO-8859-1 maps each byte to one char, so indexes are byte offsets; the IEND chunk type
		// plus its 4-byte CRC is 8 bytes, so the file must end right after the first IEND, meaning
		// the image was written once.
		String image = new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1);
		assertEquals("the image once", image.length(), image.indexOf("IEND") + 8);
		Cursor row = a.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA}, null, null, null);
		assertTrue(row.moveToFirst());
		// The media store must list the file under its name and point to a file of the same
		// length.
		assertTrue(row.getString(0).startsWith(saved[0].getName()));
		assertEquals(saved[0].length(), new File(row.getString(1)).length());
		// A missing source file gives the failure toast.
		AppActivity.onSaveImageToPhotos("/missing.png");
		assertEquals("保存失敗", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void localNotifications() throws Exception {
		AppActivity a = Host.launch();
		// Two notifications are scheduled 60 apart in delay terms under ids 1 and 2. After
		// onCancelAll(2) one alarm is left, and firing it must post notification 2 only.
		AppActivity.onRegisterNotificationOnce(60, "msg", 1);
		AppActivity.onRegisterNotificationOnce(60, "msg2", 2);
		ShadowAlarmManager alarms = shadowOf(a.getSystemService(AlarmManager.class));
		assertEquals(2, alarms.getScheduledAlarms().size());
		AppActivity.onCancelAll(2);
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertTrue(Host.fireAlarm());
		NotificationManager nm = a.getSystemService(NotificationManager.class);
		assertNull(shadowOf(nm).getNotification(1));
		Notification n = shadowOf(nm).getNotification(2);
		assertEquals("msg2", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("もやしびとDX", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// Tapping the notification must open AppActivity.
		assertEquals(AppActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
