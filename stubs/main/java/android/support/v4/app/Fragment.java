// Stand-in for the Android support library's Fragment: only the view the fragment makes in
// onCreateView, which getView() then returns.
package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

	private View view;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	/** What the fragment's host does when it shows the fragment: makes the fragment's view. */
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return view = onCreateView(inflater, container, savedInstanceState);
	}

	public View getView() {
		return view;
	}
}
