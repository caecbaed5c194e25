/*
 * Plays rounds through the UI and checks scoring, the answer counts stored per question, sounds,
 * answer marks, highscore entry, the back-key dialog, the app wall and ad keywords. The helpers
 * find the right answer in the app's own database by matching the question text on screen, so they
 * work whatever order the questions come in. answer only taps and does not idle, so callers run
 * idle() afterwards to let the delayed switch to the explanation screen happen before they click
 * Next. MenusTest and FormsTest reuse answer and playRound.
 */
package de.jaldanix.tvserienquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class GameTest extends AppTest {
	/**
	 * Both arrays are indexed by answer number minus one, so answer 1 is A and answer 4 is D.
	 */
	static final int[] ANSWERS = {R.id.AnswerA, R.id.AnswerB, R.id.AnswerC, R.id.AnswerD};
	static final int[] CONTAINERS = {R.id.ContainerA, R.id.ContainerB, R.id.ContainerC, R.id.ContainerD};

	/** Number (1..4) of the right answer to the question on screen. */
	static int correct(Ingenify app) {
		// The row is found by its question text; the cursor stays open, which is why AppTest turns
		// off CloseGuard warnings.
		Cursor c = StartTest.open(app).rawQuery("SELECT correct FROM questions WHERE question = ?",
				new String[] {text(app, R.id.Question)});
		c.moveToFirst();
		return c.getInt(0);
	}

	/** Taps the right answer, or the one after it; returns the number tapped. */
	static int answer(Ingenify app, boolean right) {
		// A wrong pick is the next answer round the four: correct 1 gives 2, 3 gives 4, and 4
		// gives 1, so it is never the right one and stays in 1..4.
		int pick = right ? correct(app) : correct(app) % 4 + 1;
		app.findViewById(ANSWERS[pick - 1]).performClick();
		return pick;
	}

	/** From the main menu: a round in category 1, answering `right` of its questions right. */
	static Ingenify playRound(Ingenify app, int buttonGame, int right) {
		// Assumes ten questions per round: the first `right` are answered right and the rest
		// wrong, each followed by idle() and Next; after the tenth Next the score screen is up, so
		// right = 7 gives 70 points.
		click(app, buttonGame);
		click(app, R.id.buttonCategory1);
		for (int i = 0; i < 10; i++) {
			answer(app, i < right);
			idle();
			click(app, R.id.Next);
		}
		return app;
	}

	/** From a new start, the first question of a round in category 1. */
	static Ingenify firstQuestion() {
		Ingenify app = start();
		click(app, R.id.buttonNewGame);
		click(app, R.id.buttonCategory1);
		return app;
	}

	static boolean overlaid(Ingenify app, int answer, int drawable) {
		ViewGroup container = app.findViewById(CONTAINERS[answer - 1]);
		// An unmarked answer has only its button in the container; a marked one has a second child
		// carrying the mark.
		if (container.getChildCount() < 2) {
			return false;
		}
		// Comparing constant states tells whether the mark's background comes from the given
		// drawable resource.
		return container.getChildAt(1).getBackground().getConstantState()
				== app.getResources().getDrawable(drawable).getConstantState();
	}

	static EditText dialogName() {
		// Searches the latest dialog's view tree depth-first for its first EditText; returns null
		// if there is none.
		return find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	private static EditText find(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		// The instanceof check in the condition ends the loop at once for views that are not
		// groups.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText found = find(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void newGameShowsCategoriesAndStartsARound() {
		Ingenify app = start();
		click(app, R.id.buttonNewGame);
		assertEquals("0/10 (0.0%)", text(app, R.id.statCorrectQuestions2));
		click(app, R.id.buttonCategory2);
		assertEquals("1/10", text(app, R.id.QuestionsCount));
		assertEquals("0/100", text(app, R.id.PointsCount));
		// Starting a round must count only the first question as asked, so exactly one category 2
		// question has a total of one.
		assertEquals(1, StartTest.count(StartTest.open(app),
				"SELECT id FROM questions WHERE category = 2 AND countTotalAnswers = 1"));
	}

	@Test
	public void rightAnswerScoresAndShowsTheExplanation() {
		Ingenify app = firstQuestion();
		String question = text(app, R.id.Question);
		int right = correct(app);
		answer(app, true);
		assertTrue(overlaid(app, right, R.drawable.phone_button_green));
		// The player must hold the sound for a right answer before the switch to the explanation.
		assertEquals(R.raw.up, shadowOf(app.mp).getSourceResId());
		idle();

		assertEquals(question, text(app, R.id.Question));
		assertEquals("10/100", text(app, R.id.PointsCount));
		String page = shadowOf((android.webkit.WebView) app.findViewById(R.id.Explanation))
				.getLastLoadDataWithBaseURL().data;
		Cursor c = StartTest.open(app).rawQuery(
				"SELECT explanation, countCorrectAnswers, countTotalAnswers FROM questions WHERE question = ?",
				new String[] {question});
		c.moveToFirst();
		assertTrue(page.contains(c.getString(0)));
		assertEquals(1, c.getInt(1));
		assertEquals(1, c.getInt(2));

		// Handles are kept before Next so the test can check that moving on closes the question's
		// cursor and releases the player.
		Cursor asked = app.c;
		MediaPlayer sound = app.mp;
		click(app, R.id.Next);
		assertEquals("2/10", text(app, R.id.QuestionsCount));
		assertTrue(asked.isClosed());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
	}

	@Test
	public void wrongAnswerMarksBothAndScoresNothing() {
		Ingenify app = firstQuestion();
		String question = text(app, R.id.Question);
		int right = correct(app);
		int pick = answer(app, false);
		assertTrue(overlaid(app, right, R.drawable.phone_button_green));
		assertTrue(overlaid(app, pick, R.drawable.phone_button_red));
		assertEquals(R.raw.down, shadowOf(app.mp).getSourceResId());

		// A second tap, on the right answer this time, is ignored.
		app.findViewById(ANSWERS[right - 1]).performClick();
		// The right answer must not gain a red mark from the ignored second tap.
		assertFalse(overlaid(app, right, R.drawable.phone_button_red));
		idle();
		assertEquals("0/100", text(app, R.id.PointsCount));
		assertEquals(0, StartTest.count(StartTest.open(app),
				"SELECT id FROM questions WHERE countCorrectAnswers > 0"));
		assertEquals(1, StartTest.count(StartTest.open(app),
				"SELECT id FROM questions WHERE countTotalAnswers = 1 AND question = '" + question.replace("'", "''") + "'"));
	}

	@Test
	public void scoreShowsPointsAndRightAnswers() {
		Ingenify app = playRound(start(), R.id.buttonNewGame, 7);
		assertEquals("70/100", text(app, R.id.Score_Label_Points_Value));
		assertEquals("7/10", text(app, R.id.Score_Label_Questions_Value));
		// Seven right answers in category 1 must leave exactly seven rows with one right answer
		// stored.
		assertEquals(7, StartTest.count(StartTest.open(app),
				"SELECT id FROM questions WHERE category = 1 AND countCorrectAnswers = 1"));
	}

	@Test
	public void guestRoundAsksEachQuestionOnceAndStoresNothing() {
		Ingenify app = start();
		// Two rounds in a row: the second must not find its category used up by the first.
		for (int round = 0; round < 2; round++) {
			// A guest round must store no counts and ask ten different questions, which the set of
			// question texts checks.
			click(app, R.id.buttonGuestGame);
			click(app, R.id.buttonCategory1);
			Set<String> asked = new HashSet<String>();
			for (int i = 0; i < 10; i++) {
				asked.add(text(app, R.id.Question));
				answer(app, true);
				idle();
				click(app, R.id.Next);
			}
			assertEquals(10, asked.size());
			assertEquals("100/100", text(app, R.id.Score_Label_Points_Value));
			assertEquals(0, StartTest.count(StartTest.open(app),
					"SELECT id FROM questions WHERE countTotalAnswers > 0 OR countCorrectAnswers > 0"));
			// A full score leads to the app wall with a name dialog; declining it and pressing
			// buttonBack return to the main menu for the next round.
			click(app, R.id.Score_mainMenu);
			answerDialog(DialogInterface.BUTTON_NEGATIVE);
			click(app, R.id.buttonBack);
		}
	}

	@Test
	public void topScoreIsEnteredWithTheLastName() {
		Ingenify app = playRound(start(), R.id.buttonNewGame, 3);
		click(app, R.id.Score_mainMenu);
		assertNotNull("app wall", app.findViewById(R.id.ownad));
		// The name is stored cut to its first 15 characters, so "Annabella Schmidt" becomes
		// "Annabella Schmi".
		dialogName().setText("Annabella Schmidt");
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		SQLiteDatabase db = StartTest.open(app);
		assertEquals(1, StartTest.count(db, "SELECT id FROM highscores WHERE name = 'Annabella Schmi' AND score = 30"));

		click(app, R.id.buttonBack);
		// The second round scores 20; its dialog must offer the last name, and declining it stores
		// no second row.
		playRound(app, R.id.buttonNewGame, 2);
		click(app, R.id.Score_mainMenu);
		assertEquals("Annabella Schmi", dialogName().getText().toString());
		answerDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, StartTest.count(db, "SELECT id FROM highscores"));
	}

	@Test
	public void scoreEqualToTheLowestOfTenIsNoHighscore() {
		Ingenify app = start();
		SQLiteDatabase db = StartTest.open(app);
		for (int i = 0; i < 10; i++) {
			// Fills the table with scores 20, 30 ... 110; a round of 20 only equals the lowest and
			// goes straight to the menu, while a round of 30 beats it.
			db.execSQL("INSERT INTO highscores (name, score) VALUES ('X', ?)", new Object[] {20 + 10 * i});
		}
		playRound(app, R.id.buttonNewGame, 2);
		click(app, R.id.Score_mainMenu);
		assertNotNull("main menu", app.findViewById(R.id.buttonNewGame));

		playRound(app, R.id.buttonNewGame, 3);
		click(app, R.id.Score_mainMenu);
		assertNotNull("app wall", app.findViewById(R.id.ownad));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void appWallOpensTheStorePageAndGoesBack() {
		Ingenify app = start();
		app.showAppWall(null);
		click(app, R.id.ownad);
		String url = shadowOf(app).getNextStartedActivity().getDataString();
		// whichAppWall decides which of the two store addresses the wall links to.
		assertEquals(app.whichAppWall == 1 ? Constants.marketURL_1 : Constants.marketURL_2, url);
		click(app, R.id.buttonBack);
		assertNotNull(app.findViewById(R.id.buttonNewGame));
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void backKeyDuringARoundAsksBeforeLeaving() {
		Ingenify app = firstQuestion();
		answer(app, true);
		idle();
		back(app);
		assertEquals("Zurück zum Hauptmenü?", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		answerDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("10/100", text(app, R.id.PointsCount));

		back(app);
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertNotNull(app.findViewById(R.id.buttonNewGame));
		click(app, R.id.buttonNewGame);
		click(app, R.id.buttonCategory1);
		assertEquals("1/10", text(app, R.id.QuestionsCount));
		assertEquals("0/100", text(app, R.id.PointsCount));
	}

	@Test
	public void adsAskWithTheAnswersAndHideWhenEmpty() {
		Ingenify app = firstQuestion();
		String keywords = ShadowLog.getLogsForTag("AdMob").get(0).msg;
		for (int answer : ANSWERS) {
			assertTrue(keywords.contains(text(app, answer)));
		}
		assertEquals(View.GONE, app.findViewById(R.id.mobFoxView).getVisibility());
		assertEquals(View.GONE, app.findViewById(R.id.madvertiseView).getVisibility());
	}
}
