/*
 * Drives the main menu's screens and dialogs: highscores, options with sound, statistics reset,
 * highscore deletion and help, closing the app, and the rating hint. Tests prepare data by writing
 * straight into the app's database through StartTest.open and read confirmations through
 * dialogTitle. The rating tests share withRightAnswers and round: the first stores a count of
 * right answers and fills the highscore table, the second plays a losing round back to the main
 * menu, where the hint may then appear.
 */
package de.jaldanix.tvserienquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenusTest extends AppTest {
	static String dialogTitle() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null both when no alert dialog was ever shown and when the latest one has been
		// dismissed, so tests can assert that nothing is on screen.
		return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getTitle().toString();
	}

	@Test
	public void highscoresShowTheBestTenAndGoBack() {
		Ingenify app = start();
		SQLiteDatabase db = StartTest.open(app);
		for (int i = 1; i <= 3; i++) {
			// Scores 10, 20 and 30 for P1 to P3; the list must show them best first, with "-" in
			// the first empty place.
			db.execSQL("INSERT INTO highscores (name, score) VALUES (?, ?)", new Object[] {"P" + i, i * 10});
		}
		click(app, R.id.buttonHighscores);
		assertEquals("P3", text(app, R.id.text1));
		assertEquals("30", text(app, R.id.points1));
		assertEquals("P1", text(app, R.id.text3));
		assertEquals("-", text(app, R.id.text4));
		// Kept so the test can check that leaving the list closes its cursor.
		Cursor shown = app.c;
		back(app);
		assertNotNull(app.findViewById(R.id.buttonNewGame));
		assertTrue(shown.isClosed());
		click(app, R.id.buttonHighscores);
		click(app, R.id.buttonBack);
		assertNotNull(app.findViewById(R.id.buttonNewGame));
	}

	@Test
	public void optionsGoBackByButtonAndKey() {
		Ingenify app = start();
		click(app, R.id.buttonOptions);
		assertNotNull(app.findViewById(R.id.buttonSound));
		back(app);
		assertNotNull(app.findViewById(R.id.buttonNewGame));
		click(app, R.id.buttonOptions);
		click(app, R.id.buttonBack);
		assertNotNull(app.findViewById(R.id.buttonNewGame));
	}

	@Test
	public void soundOffIsStoredShownAndSilent() {
		Ingenify app = start();
		click(app, R.id.buttonOptions);
		// One tap turns the sound off and makes the button red; the restart below checks that the
		// setting was stored.
		click(app, R.id.buttonSound);
		assertSame(app.getResources().getDrawable(R.drawable.phone_button_red).getConstantState(),
				app.findViewById(R.id.buttonSound).getBackground().getConstantState());

		app = start();
		click(app, R.id.buttonOptions);
		assertSame(app.getResources().getDrawable(R.drawable.phone_button_red).getConstantState(),
				app.findViewById(R.id.buttonSound).getBackground().getConstantState());
		// After clearing the player, a whole round must not create a new one while sound is off.
		app.mp = null;
		click(app, R.id.buttonBack);
		GameTest.playRound(app, R.id.buttonNewGame, 5);
		assertNull(app.mp);

		app = start();
		click(app, R.id.buttonOptions);
		// Turning sound back on plays the next sound and stores the value 1.
		click(app, R.id.buttonSound);
		assertEquals(R.raw.next, shadowOf(app.mp).getSourceResId());
		assertEquals(1, StartTest.count(StartTest.open(app),
				"SELECT id FROM settings WHERE key = 'soundEnabled' AND value = 1"));
	}

	@Test
	public void resetStatisticsAfterConfirmation() {
		Ingenify app = start();
		// Gives all 30 questions one right answer in two; declining the dialog must leave them,
		// accepting it resets them and closes the handle the app held before.
		StartTest.open(app).execSQL("UPDATE questions SET countCorrectAnswers = 1, countTotalAnswers = 2");
		click(app, R.id.buttonOptions);
		click(app, R.id.buttonResetStats);
		assertEquals("Statistiken", dialogTitle());
		answerDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(30, StartTest.count(StartTest.open(app), "SELECT id FROM questions WHERE countTotalAnswers = 2"));

		click(app, R.id.buttonResetStats);
		SQLiteDatabase before = app.myDB;
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertFalse(before.isOpen());
		click(app, R.id.buttonBack);
		// After the reset the menu shows no right and no total answers: 0/30 and 0/0.
		assertEquals("0/30 (0.0%)", text(app, R.id.statCorrectQuestions));
		assertEquals("0/0 (0.0%)", text(app, R.id.statTotalQuestions));
	}

	@Test
	public void deleteHighscoresAfterConfirmation() {
		Ingenify app = start();
		SQLiteDatabase db = StartTest.open(app);
		db.execSQL("INSERT INTO highscores (name, score) VALUES ('P', 10)");
		click(app, R.id.buttonOptions);
		click(app, R.id.buttonDeleteHighscores);
		assertEquals("Highscores", dialogTitle());
		answerDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, StartTest.count(db, "SELECT id FROM highscores"));
		click(app, R.id.buttonDeleteHighscores);
		// Accepting the deletion must empty the table and close the database handle the app held
		// before.
		SQLiteDatabase before = app.myDB;
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, StartTest.count(db, "SELECT id FROM highscores"));
		assertFalse(before.isOpen());
	}

	@Test
	public void helpShowsTheTextAndGoesBackToTheOptions() {
		Ingenify app = start();
		click(app, R.id.buttonOptions);
		click(app, R.id.buttonHelp);
		// The help page must contain the help string; both back key and button return to the
		// options.
		String page = shadowOf((WebView) app.findViewById(R.id.Help)).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains(app.getString(R.string.help)));
		back(app);
		assertNotNull(app.findViewById(R.id.buttonSound));
		click(app, R.id.buttonHelp);
		click(app, R.id.buttonBack);
		assertNotNull(app.findViewById(R.id.buttonSound));
	}

	@Test
	public void backKeyAndExitButtonCloseTheApp() {
		Ingenify app = start();
		// From the categories the back key returns to the menu without finishing; a second press
		// at the menu finishes the app.
		click(app, R.id.buttonNewGame);
		back(app);
		assertNotNull(app.findViewById(R.id.buttonNewGame));
		assertFalse(app.isFinishing());
		back(app);
		assertTrue(app.isFinishing());

		app = start();
		click(app, R.id.buttonExit);
		assertTrue(app.isFinishing());
	}

	/** `sum` right answers stored, and ten highscores that no round beats, so a round ends on the main menu. */
	static Ingenify withRightAnswers(int sum) {
		Ingenify app = start();
		SQLiteDatabase db = StartTest.open(app);
		// Only question 1 receives the whole sum; ten scores of 1000 fill the table so that no
		// round, worth at most 100 points, reaches the name dialog.
		db.execSQL("UPDATE questions SET countCorrectAnswers = ? WHERE id = 1", new Object[] {sum});
		for (int i = 0; i < 10; i++) {
			db.execSQL("INSERT INTO highscores (name, score) VALUES ('X', 1000)");
		}
		return app;
	}

	/** A round with no right answer, back to the main menu. */
	static void round(Ingenify app) {
		GameTest.playRound(app, R.id.buttonNewGame, 0);
		click(app, R.id.Score_mainMenu);
	}

	@Test
	public void ratingHintOkOpensTheStoreOnce() {
		// One right answer above the threshold brings the hint; OK must open the store address and
		// store doNotShowRatingHint as 1.
		Ingenify app = withRightAnswers(Constants.CorrectQuestionsBeforeRating + 1);
		round(app);
		assertEquals("Bewertung", dialogTitle());
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Constants.marketURL, shadowOf(app).getNextStartedActivity().getDataString());
		assertEquals(1, StartTest.count(StartTest.open(app),
				"SELECT id FROM settings WHERE key = 'doNotShowRatingHint' AND value = 1"));
	}

	@Test
	public void ratingHintLaterHidesItForThisRun() {
		Ingenify app = withRightAnswers(Constants.CorrectQuestionsBeforeRating + 1);
		round(app);
		// The neutral button puts off the hint; returning to the menu again in the same run must
		// show no dialog.
		answerDialog(DialogInterface.BUTTON_NEUTRAL);
		click(app, R.id.buttonOptions);
		click(app, R.id.buttonBack);
		assertNull(dialogTitle());
	}

	@Test
	public void ratingHintWaitsForTheThreshold() {
		// Exactly the threshold is not enough: the count must exceed it.
		Ingenify app = withRightAnswers(Constants.CorrectQuestionsBeforeRating);
		round(app);
		assertNull(dialogTitle());
	}

	@Test
	public void ratingHintStaysOffAfterNoAcrossARestart() {
		Ingenify app = withRightAnswers(Constants.CorrectQuestionsBeforeRating + 1);
		round(app);
		// "No" must be stored, since after a restart the hint stays away.
		answerDialog(DialogInterface.BUTTON_NEGATIVE);
		app = start();
		round(app);
		assertNull(dialogTitle());
	}
}
