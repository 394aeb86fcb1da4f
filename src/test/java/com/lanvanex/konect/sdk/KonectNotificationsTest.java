/*
 * Tests push handling. With the game in the background, a push should post a system notification
 * and an overlay popup. With the game in front, it should show a dialog instead. The tests also
 * cover dropped pushes, re-registration on token refresh, and the XML config. registered()
 * launches the game, waits for the SDK and returns the viewer id. message() builds the push JSON,
 * and popups() and notifications() read what is on screen through Robolectric shadows.
 */
package com.lanvanex.konect.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.stream.Collectors;

import jp.co.dalrenex.sprout.host.Host;
import jp.co.dalrenex.sprout.host.PushServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class KonectNotificationsTest {
	private static final String SENDER = "YOUR_GCM_SENDER_ID";
	private static final String TITLE = "もやしびとDX";

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private static <T extends View> T find(View v, String name) {
		// View ids are looked up by name through the SDK, with the common resource prefix added.
		return v.findViewById(KonectSdk.getInstance().getResourceId("com_lanvanex_konect_sdk_" + name, "id"));
	}

	private static List<View> popups() {
		// Of all windows the shadow window manager holds, only those containing the popup layout
		// are kept.
		return ((ShadowWindowManagerImpl) Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE)))
				.getViews().stream().filter(v -> find(v, "notification_popup") != null).collect(Collectors.toList());
	}

	private static List<Notification> notifications() {
		return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private static String registered() {
		Host.launch();
		assertTrue(Host.await(KonectSdk::isEnabled));
		return KonectSdk.getInstance().getSession().getViewerId();
	}

	private static String message(String id, String viewer, String more) {
		// message("m1", "v", "") gives {"id":"m1","message":"hello m1","viewer_id":"v"}; more goes
		// inside the braces, so it must start with a comma.
		return "{\"id\":\"" + id + "\",\"message\":\"hello " + id + "\",\"viewer_id\":\"" + viewer + "\"" + more + "}";
	}

	@Test
	public void pushShowsNotificationAndPopupWhoseOkOpensTheGame() {
		String viewer = registered();
		// The game goes to the background first, so the push arrives as a notification plus popup
		// and not as a dialog.
		Host.home();
		Host.push(SENDER, message("m1", viewer, ""));
		assertTrue(Host.await(() -> popups().size() == 1 && notifications().size() == 1));
		assertEquals(TITLE, notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("hello m1", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		View popup = popups().get(0);
		assertEquals(TITLE, ((TextView) find(popup, "notification_popup_name")).getText().toString());
		assertEquals("hello m1", ((TextView) find(popup, "notification_popup_text")).getText().toString());
		assertNotNull(((ImageView) find(popup, "notification_popup_icon")).getDrawable());
		// The game activity is expected to log the id and text of the message that launched it.
		assertTrue(ShadowLog.getLogsForTag("AppActivity").stream()
				.anyMatch(l -> l.msg.equals("launched by notification m1: hello m1")));
		// The negative button must remove the popup at once; no waiting happens before the check.
		find(popup, "popup_button_negative").performClick();
		assertTrue(popups().isEmpty());

		String base = System.getProperty("konect.baseURL");
		// A thumbnail URL that cannot be fetched must not stop the popup or the notification.
		Host.push(SENDER, message("m2", viewer, ",\"thumbnail\":\"" + base + "/missing.png\""));
		assertTrue(Host.await(() -> popups().size() == 1 && notifications().get(0).extras
				.getCharSequence(Notification.EXTRA_TEXT).toString().equals("hello m2")));
		find(popups().get(0), "popup_button_negative").performClick();

		String thumbnail = base + "/thumbnail?size=8";
		Host.push(SENDER, message("m3", viewer, ",\"url\":\"http://127.0.0.1/news\",\"thumbnail\":\"" + thumbnail + "\""));
		// A thumbnail that can be fetched becomes the notification's large icon.
		assertTrue(Host.await(() -> popups().size() == 1 && notifications().get(0).getLargeIcon() != null));
		// The positive button closes the popup, starts the game activity with the message's id and
		// text as extras, and opens the message url in the browser.
		find(popups().get(0), "popup_button_positive").performClick();
		assertTrue(Host.await(() -> popups().isEmpty() && Host.lastBrowserUrl != null));
		Intent launched = Host.lastActivityIntent;
		assertEquals("jp.co.dalrenex.sprout.AppActivity", launched.getComponent().getClassName());
		assertEquals("m3", launched.getStringExtra("id"));
		assertEquals("hello m3", launched.getStringExtra("message"));
		assertEquals("http://127.0.0.1/news", Host.lastBrowserUrl);
	}

	@Test
	public void pushWhileTheGameIsOpenComesAsItsDialog() {
		String viewer = registered();
		Host.push(SENDER, message("m1", viewer, ""));
		assertTrue(Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals("hello m1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// In the foreground neither a popup nor a notification may appear.
		assertTrue(popups().isEmpty() && notifications().isEmpty());
	}

	@Test
	public void duplicateIdsForeignViewersAndOtherSendersAreDropped() {
		String viewer = registered();
		Host.home();
		// Of these five, only the first m1 and m4 should show: the second m1 repeats an id, m2
		// names another viewer and m3 comes from another sender.
		String[][] pushes = {{SENDER, "m1", viewer}, {SENDER, "m1", viewer}, {SENDER, "m2", viewer + "-other"},
				{"another-sender", "m3", viewer}, {SENDER, "m4", viewer}};
		for (String[] p : pushes) {
			Host.push(p[0], message(p[1], p[2], ""));
			// Settling after each push lets it be handled before the next one is sent.
			Host.settle();
		}
		assertTrue(Host.await(() -> popups().size() == 2));
		assertEquals(List.of("hello m1", "hello m4"), popups().stream()
				.map(v -> ((TextView) find(v, "notification_popup_text")).getText().toString()).collect(Collectors.toList()));
		popups().forEach(v -> find(v, "popup_button_negative").performClick());
	}

	@Test
	public void tokenRefreshRegistersAgain() {
		String viewer = registered();
		int before = PushServer.registrations.size();
		// Starting the token service must add one registration and keep the same viewer id.
		app().startService(new Intent(app(), KonectNotificationsTokenService.class));
		assertTrue(Host.await(() -> PushServer.registrations.size() == before + 1));
		assertEquals(viewer, KonectSdk.getInstance().getSession().getViewerId());
	}

	@Test
	public void xmlConfigReadsTheShippedConfigAndRefusesOneWithoutApplicationId() {
		KonectSdk sdk = KonectSdk.getInstance();
		// The config read on initialize must match the shipped values field by field.
		sdk.initialize(app(), null);
		int icon = sdk.getResourceId("com_lanvanex_konect_sdk_notification_icon", "drawable");
		assertEquals(new XmlConfig("YOUR_KONECT_APPLICATION_ID", true, "jp.co.dalrenex.sprout", "AppActivity", TITLE,
				icon, true, false, true, false, true), sdk.getXmlConfig());
		// A layout resource, which has no application id, is fed to the config parser, and that
		// must throw IllegalStateException.
		int noAppId = sdk.getResourceId("com_lanvanex_konect_sdk_notification_popup", "layout");
		assertThrows(IllegalStateException.class, () -> new XmlConfig(app(), noAppId));
	}
}
