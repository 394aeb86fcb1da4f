// Stand-in for the Facebook SDK 3.x graph request: a photo upload checked against the session.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Request {
	public interface Callback {
		void onCompleted(Response response);
	}

	private final Session session;
	private final Callback callback;
	private final Bundle parameters = new Bundle();

	private Request(Session session, Callback callback) {
		this.session = session;
		this.callback = callback;
	}

	public static Request newUploadPhotoRequest(Session session, File file, Callback callback)
			throws FileNotFoundException {
		Request request = new Request(session, callback);
		try (FileInputStream in = new FileInputStream(file)) {
			request.parameters.putByteArray("picture", in.readAllBytes());
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw new FileNotFoundException(file + ": " + e.getMessage());
		}
		return request;
	}

	public Bundle getParameters() {
		return parameters;
	}

	/** Answers on the main thread. */
	public void executeAsync() {
		// Nothing goes over the network here, since the session, the publish_actions grant and a
		// non-empty photo are checked locally, and the SDK's executeAsync returns a task where
		// this returns nothing.
		FacebookRequestError error = null;
		byte[] photo = parameters.getByteArray("picture");
		if (session == null || !session.isOpened()) {
			error = new FacebookRequestError(190, "session is not open");
		} else if (!session.getPermissions().contains("publish_actions")) {
			error = new FacebookRequestError(200, "publish_actions is not granted");
		} else if (photo.length == 0) {
			error = new FacebookRequestError(324, "the photo is empty");
		} else {
			Log.i("Facebook", "photo of " + photo.length + " bytes uploaded: " + parameters.getString("message"));
		}
		Response response = new Response(error);
		new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
	}
}
