package de.jaldanix.tvserienquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import dalvik.system.CloseGuard;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as the launcher does and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@Before
	public void knowTheSounds() {
		// The host part: Robolectric's MediaPlayer plays only media it has been told of.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	@Before
	public void quietCursors() {
		// The app closes a cursor only when it replaces it, and the tests leave theirs open;
		// don't print a warning for each.
		CloseGuard.setEnabled(false);
	}

	/** Launches Ingenify and waits until its start (and any question update) has finished. */
	static Ingenify start() {
		return untilMenu(Robolectric.buildActivity(Ingenify.class).setup().get());
	}

	static Ingenify untilMenu(Ingenify app) {
		for (int i = 0; i < 1000 && app.findViewById(R.id.LayoutMenu) == null; i++) {
			idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		idle();
		return app;
	}

	/** Runs the main looper on for three seconds: fades, delayed screen switches, ad answers. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	static void click(Activity app, int id) {
		View view = app.findViewById(id);
		view.performClick();
		idle();
	}

	/** The back key, pressed and released. */
	static void back(Activity app) {
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** Presses a button of the dialog on screen. */
	static void answerDialog(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		idle();
	}

	static String text(Activity app, int id) {
		return ((TextView) app.findViewById(id)).getText().toString();
	}
}
