// Stand-in for the Facebook SDK 3.x session: a plain sign-in that grants what is asked, keeps its
// token and permissions in SharedPreferences and tells each state change to its callbacks on the
// main thread.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class Session {
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {
		StatusCallback callback;

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	public static class NewPermissionsRequest {
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}
	}

	private static final String STATE_KEY = "com.facebook.Session.state";
	private static final String PERMISSIONS_KEY = "com.facebook.Session.permissions";
	private static Session activeSession;

	private final SharedPreferences prefs;
	private final List<StatusCallback> callbacks = new ArrayList<>();
	private final Set<String> permissions = new HashSet<>();
	private SessionState state;

	public Session(Context context) {
		prefs = context.getSharedPreferences("com.facebook.Session", Context.MODE_PRIVATE);
		boolean tokenLoaded = prefs.contains("token");
		if (tokenLoaded) {
			permissions.addAll(prefs.getStringSet("permissions", new HashSet<>()));
		}
		state = tokenLoaded ? SessionState.CREATED_TOKEN_LOADED : SessionState.CREATED;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	/** The token itself stays in SharedPreferences, so no separate token cache is used. */
	public static Session restoreSession(Context context, Object tokenCache, StatusCallback callback,
			Bundle bundle) {
		String saved = bundle.getString(STATE_KEY);
		if (saved == null) {
			return null;
		}
		Session session = new Session(context);
		session.state = SessionState.valueOf(saved);
		session.permissions.addAll(bundle.getStringArrayList(PERMISSIONS_KEY));
		session.addCallback(callback);
		return session;
	}

	public static void saveSession(Session session, Bundle bundle) {
		if (session != null) {
			bundle.putString(STATE_KEY, session.state.name());
			bundle.putStringArrayList(PERMISSIONS_KEY, new ArrayList<>(session.permissions));
		}
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		Session session = new Session(activity);
		setActiveSession(session);
		if (allowLoginUI || session.state == SessionState.CREATED_TOKEN_LOADED) {
			session.openForRead(new OpenRequest(activity).setCallback(callback));
		}
		return session;
	}

	public SessionState getState() {
		return state;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
	}

	public boolean isClosed() {
		return state == SessionState.CLOSED;
	}

	public List<String> getPermissions() {
		return new ArrayList<>(permissions);
	}

	/** Signs in at once: a stored token is reused, otherwise one is issued with basic read access. */
	public void openForRead(OpenRequest request) {
		// Opens at once with no login screen or user choice, unlike the SDK's login, and a newly
		// issued token grants only public_profile.
		addCallback(request.callback);
		if (!prefs.contains("token")) {
			permissions.add("public_profile");
			prefs.edit().putString("token", UUID.randomUUID().toString())
					.putStringSet("permissions", new HashSet<>(permissions)).apply();
		}
		change(SessionState.OPENED);
	}

	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		// Every asked permission is granted at once, with no dialog the user could refuse, unlike
		// the SDK.
		permissions.addAll(request.permissions);
		prefs.edit().putStringSet("permissions", new HashSet<>(permissions)).apply();
		change(SessionState.OPENED_TOKEN_UPDATED);
	}

	void addCallback(StatusCallback callback) {
		if (callback != null && !callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	private void change(SessionState newState) {
		// The new state is set only when the posted task runs, so getState and isOpened show the
		// old state until then, unlike the SDK, which sets the state at once and posts only the
		// callbacks.
		new Handler(Looper.getMainLooper()).post(() -> {
			state = newState;
			for (StatusCallback callback : new ArrayList<>(callbacks)) {
				callback.call(this, newState, null);
			}
		});
	}
}
