/*
 * Checks the tablet and full-version forms of the app's screens by playing whole rounds with
 * AppTest's helpers and GameTest.answer. The tablet test gets its form from a screen-size
 * qualifier, while the other test sets the static flags Constants.fullVersion and
 * Constants.forceTabletMode before calling start(). Because those flags are static,
 * restoreConstants clears both after each test so later tests start in the phone, ad-showing form.
 * assertTablet and playWithoutAds are the shared checks, repeated after each screen switch.
 */
package de.jaldanix.tvserienquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class FormsTest extends AppTest {
	@After
	public void restoreConstants() {
		// Without this reset a flag set by one test could still be set when a later test starts
		// the app.
		Constants.fullVersion = false;
		Constants.forceTabletMode = false;
	}

	/** The tablet form of the screen on show: its spacer sized for a 1280x800 landscape screen. */
	static void assertTablet(Ingenify app) {
		// At mdpi one dp is one pixel, so the spacer's layout height can be compared in pixels
		// directly.
		assertEquals(48, app.findViewById(R.id.header_above).getLayoutParams().height);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.getRequestedOrientation());
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp-mdpi")
	public void tabletShowsEveryScreenInItsTabletForm() {
		Ingenify app = start();
		assertTablet(app);
		click(app, R.id.buttonNewGame);
		assertTablet(app);
		click(app, R.id.buttonCategory1);
		assertTablet(app);
		assertNull("no phone container", app.findViewById(R.id.BottomContainer));
		GameTest.answer(app, true);
		idle();
		assertTablet(app);
		assertNotNull(app.findViewById(R.id.QuestionsContainer));
		// The first question was answered right above, so these nine wrong answers leave 1 right
		// of 10, which the score screen shows as "1/10".
		for (int i = 1; i < 10; i++) {
			click(app, R.id.Next);
			GameTest.answer(app, false);
			idle();
		}
		click(app, R.id.Next);
		assertTablet(app);
		assertEquals("1/10", text(app, R.id.Score_Label_Questions_Value));

		click(app, R.id.Score_mainMenu);
		assertNull("no app wall", app.findViewById(R.id.ownad));
		// Declining the dialog on the score screen leads back to the main menu, whose
		// buttons_between_middle view must then exist.
		answerDialog(DialogInterface.BUTTON_NEGATIVE);
		assertNotNull(app.findViewById(R.id.buttons_between_middle));
		click(app, R.id.buttonHighscores);
		assertTablet(app);
		click(app, R.id.buttonBack);
		click(app, R.id.buttonOptions);
		assertTablet(app);
		click(app, R.id.buttonHelp);
		assertTablet(app);
		assertNotNull(app.findViewById(R.id.Help));
	}

	@Test
	public void fullVersionPlaysWithoutTheAdArea() {
		Constants.fullVersion = true;
		Ingenify app = start();
		playWithoutAds(app);
		click(app, R.id.Score_mainMenu);
		answerDialog(DialogInterface.BUTTON_NEGATIVE);
		assertNull("no app wall", app.findViewById(R.id.ownad));

		// The second start gets tablet mode from the flag rather than the screen size.
		Constants.forceTabletMode = true;
		app = start();
		playWithoutAds(app);
		assertNotNull(app.findViewById(R.id.BottomContainerRelative));
	}

	/** A round whose question, explanation and score screens hide the ad area. */
	static void playWithoutAds(Ingenify app) {
		click(app, R.id.buttonNewGame);
		click(app, R.id.buttonCategory3);
		// Each pass checks the ad area on the question screen and again, after idle(), on the
		// explanation screen; ten right answers at 10 points each give "100/100".
		for (int i = 0; i < 10; i++) {
			assertEquals(View.GONE, app.findViewById(R.id.AdContainer).getVisibility());
			GameTest.answer(app, true);
			idle();
			assertEquals(View.GONE, app.findViewById(R.id.AdContainer).getVisibility());
			click(app, R.id.Next);
		}
		assertEquals(View.GONE, app.findViewById(R.id.AdContainer).getVisibility());
		assertEquals("100/100", text(app, R.id.Score_Label_Points_Value));
	}
}
