/*
 * Checks that launching the game activity signs up a user, loads an ad and registers for push.
 * Each step is awaited on its own, so a failure message names the step that never finished.
 */
package jp.co.dalrenex.sprout;

import static org.junit.Assert.assertTrue;

import com.lanvanex.konect.sdk.KonectSdk;
import com.melvodor.lobi.libnakamap.datastore.AccountDatastore;

import jp.co.dalrenex.sprout.host.Host;
import jp.co.dalrenex.sprout.host.NativeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityStartTest {

	@Test
	public void onCreateSetsUpEverySdk() {
		Host.launch();

		assertTrue("signed up", Host.await(() -> AccountDatastore.getCurrentUser() != null));
		assertTrue("ad loaded", Host.await(() -> NativeGame.calls.contains("cbAd(100)")));
		assertTrue("push registered", Host.await(() -> KonectSdk.getInstance().getSession().getViewerId() != null));
	}
}
