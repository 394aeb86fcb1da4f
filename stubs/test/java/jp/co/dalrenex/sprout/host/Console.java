package jp.co.dalrenex.sprout.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.dalrenex.sprout.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

/**
 * The game's start on this machine: launches AppActivity on the Robolectric phone, with the stand-in
 * servers running, then reads commands from standard input until its end (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class Console {
	private static final Pattern TOKEN = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|(\\S+)");
	private Toast toast;
	private CharSequence dialog;
	private Notification notification;
	private Intent started;
	private View popup;

	@Test
	public void run() throws Exception {
		Host.launch();
		report();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		System.out.println("> ready");
		while ((line = in.readLine()) != null) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			try {
				command(line);
			} catch (Throwable t) {
				Throwable cause = t instanceof java.lang.reflect.InvocationTargetException ? t.getCause() : t;
				System.out.println("error: " + cause);
			}
			Host.settle();
			report();
		}
	}

	private void command(String line) throws Exception {
		List<String> words = new ArrayList<>();
		Matcher m = TOKEN.matcher(line);
		while (m.find()) {
			words.add(m.group(1) != null ? m.group(1).replaceAll("\\\\(.)", "$1") : m.group(2));
		}
		String name = words.remove(0);
		switch (name) {
			case "back":
				Host.back();
				return;
			case "home":
				Host.home();
				return;
			case "ok":
			case "cancel":
				press(name.equals("ok"));
				return;
			case "push":
				Host.push("YOUR_GCM_SENDER_ID", line.substring(4).trim());
				return;
			case "alarm":
				System.out.println(Host.fireAlarm() ? "alarm fired" : "no alarm set");
				return;
			case "shake":
				Host.shake(Float.parseFloat(words.get(0)), Float.parseFloat(words.get(1)),
						Float.parseFloat(words.get(2)));
				return;
			case "open":
				Host.open();
				return;
			default:
				call(name, words);
		}
	}

	private static void call(String name, List<String> args) throws Exception {
		for (Method method : AppActivity.class.getMethods()) {
			if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
					&& method.getParameterCount() == args.size()) {
				Object[] values = new Object[args.size()];
				Class<?>[] types = method.getParameterTypes();
				for (int i = 0; i < values.length; i++) {
					values[i] = convert(types[i], args.get(i));
				}
				Object result = method.invoke(null, values);
				if (method.getReturnType() != void.class) {
					System.out.println("= " + result);
				}
				return;
			}
		}
		System.out.println("no AppActivity method " + name + " with " + args.size() + " arguments");
	}

	private static Object convert(Class<?> type, String value) {
		if (type == int.class) {
			return Integer.parseInt(value);
		} else if (type == long.class) {
			return Long.parseLong(value);
		} else if (type == float.class) {
			return Float.parseFloat(value);
		} else if (type == double.class) {
			return Double.parseDouble(value);
		} else if (type == boolean.class) {
			return Boolean.parseBoolean(value);
		}
		return value;
	}

	/** Presses OK or Cancel on the dialog on screen, or on the push popup window. */
	private static void press(boolean ok) {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		if (alert != null && alert.isShowing()) {
			alert.getButton(ok ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			return;
		}
		String id = "com_lanvanex_konect_sdk_popup_button_" + (ok ? "positive" : "negative");
		int resId = Host.app().getResources().getIdentifier(id, "id", Host.app().getPackageName());
		for (View view : windowViews()) {
			Button button = view.findViewById(resId);
			if (button != null) {
				button.performClick();
				return;
			}
		}
		System.out.println("no dialog on screen");
	}

	private static List<View> windowViews() {
		WindowManager windows = (WindowManager) Host.app().getSystemService(Service.WINDOW_SERVICE);
		return ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
	}

	private static CharSequence text(View popup, String part) {
		int id = Host.app().getResources().getIdentifier("com_lanvanex_konect_sdk_notification_popup_" + part, "id",
				Host.app().getPackageName());
		return ((TextView) popup.findViewById(id)).getText();
	}

	private void report() {
		if (ShadowToast.getLatestToast() != toast) {
			toast = ShadowToast.getLatestToast();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		if (alert != null && alert.isShowing() && shadowOf(alert).getMessage() != dialog) {
			dialog = shadowOf(alert).getMessage();
			CharSequence title = shadowOf(alert).getTitle();
			System.out.println("dialog: " + (title == null || title.length() == 0 ? "" : title + " / ") + dialog);
		}
		int popupId = Host.app().getResources().getIdentifier("com_lanvanex_konect_sdk_notification_popup", "id",
				Host.app().getPackageName());
		for (View view : windowViews()) {
			if (view.findViewById(popupId) != null && view != popup) {
				popup = view;
				System.out.println("popup: " + text(view, "name") + " / " + text(view, "text"));
			}
		}
		List<Notification> all = shadowOf(Host.app().getSystemService(NotificationManager.class)).getAllNotifications();
		Notification latest = all.isEmpty() ? null : all.get(all.size() - 1);
		if (latest != null && latest != notification) {
			notification = latest;
			System.out.println("notification: " + latest.extras.getCharSequence(Notification.EXTRA_TITLE)
					+ " / " + latest.extras.getCharSequence(Notification.EXTRA_TEXT));
		}
		if (Host.lastActivityIntent != null && Host.lastActivityIntent != started) {
			started = Host.lastActivityIntent;
			System.out.println("started: " + started.getComponent().getShortClassName()
					+ (started.getExtras() == null ? "" : " " + started.getExtras()));
		}
	}
}
