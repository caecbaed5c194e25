package de.jaldanix.tvserienquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.madvertise.android.sdk.MadvertiseView;

/**
 * The lint check is suppressed because the calls that need newer APIs are wrapped in SDK_INT
 * checks in chooseCategory.
 */
@SuppressLint("NewApi")
public class Ingenify extends Activity implements MadvertiseView.MadvertiseViewCallbackListener {

	/*
	 * view-objects
	 */

	// header button - initialized at chooseCategory()
	Button header;

	// containers - initialized at addHighscore()
	LinearLayout LayoutScore;
	LinearLayout LayoutAnswers;
	LinearLayout BottomContainer;
	RelativeLayout AdContainer;

	Button Score_mainMenu;

	TextView statCorrectQuestions1;
	TextView statCorrectQuestions2;
	TextView statCorrectQuestions3;

	// category buttons
	Button buttonCategory1, buttonCategory2, buttonCategory3;

	// options
	public boolean soundEnabled = true;
	public boolean animationsEnabled = true;
	/**
	 * The same value is used for the fade duration and for the delay before the highscore check.
	 */
	public int animationShort = 400; // in ms
	boolean exitToMainMenuClicked = false;

	// attributes to remember which menu is being displayed
	boolean mainMenuIsDisplayed = true;
	boolean categoryIsDisplayed = false;
	boolean questionIsDisplayed = false;
	boolean evaluationIsDisplayed = false;
	boolean optionsMenuIsDisplayed = false;
	boolean optionsSubMenuIsDisplayed = false;
	boolean highscoresAreDisplayed = false;

	/*
	 * database
	 */

	SQLiteDatabase myDB = null;
	public Cursor c;

	// boolean: to ensure the user doesn't answer twice
	boolean answered = false;

	// category attribute
	int category = 0;

	// points reached in the last round
	int pointsLastRound = 0;

	// for tablets
	boolean isTablet = false;
	/**
	 * These are boxed values, so they must be assigned before chooseCategory runs. A null here
	 * throws when it is unboxed in the size arithmetic.
	 */
	Integer screenWidth;
	Integer screenHeight;
	ViewGroup.LayoutParams lp;
	MediaPlayer mp;

	// add new highscore to database
	public void addHighscore(View v) {
		// The guard makes a second tap do nothing. Only chooseCategory sets answered back to
		// false.
		if (!answered) {
			answered = true;

			LayoutScore = (LinearLayout) findViewById(R.id.LayoutScore);
			LayoutAnswers = (LinearLayout) findViewById(R.id.LayoutAnswers);
			BottomContainer = (LinearLayout) findViewById(R.id.BottomContainer);
			AdContainer = (RelativeLayout) findViewById(R.id.AdContainer);

			Score_mainMenu = (Button) findViewById(R.id.Score_mainMenu);

			Handler handlerAddHighscore = new Handler();
			Runnable runnableAddHighscore = new Runnable() {

				@Override
				public void run() {
					// This runs animationShort ms later. If the player has left for the main menu
					// in the meantime, no dialog is shown.
					if (!exitToMainMenuClicked) {
						// offer to save the score if it makes it into the top 10,
						// otherwise return to the main menu
						c = myDB.rawQuery(
								"SELECT * FROM highscores ORDER BY score DESC LIMIT 10",
								null);
						// On the top-10 result this is the lowest score shown, read from column 2.
						c.moveToLast();
						// A score qualifies if the table is empty, has fewer than 10 rows, or the
						// score beats the lowest of the top 10. With 10 rows whose lowest is 50, a
						// score of 50 does not qualify. The empty check comes first so getInt is
						// never read from a cursor that has no row.
						if (c.getCount() == 0
								|| pointsLastRound > c.getInt(2)
								|| c.getCount() < 10) {

							showAppWall(null);

							// show AlertDialog to save your score
							AlertDialog.Builder alert = new AlertDialog.Builder(
									Ingenify.this);
							alert.setTitle("Neuer Highscore");
							alert.setMessage("Bitte Namen eingeben");

							// Set an EditText view to get user input
							final EditText input = new EditText(Ingenify.this);
							// Filter which limits the string length
							InputFilter[] FilterArray = new InputFilter[1];
							// Names are capped at 15 characters as they are typed.
							FilterArray[0] = new InputFilter.LengthFilter(15);
							input.setFilters(FilterArray);
							alert.setView(input);
							alert.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int whichButton) {
											// The text is saved as typed, even if empty, together
											// with pointsLastRound as it is when Ok is pressed.
											Editable value = input.getText();
											ContentValues values = new ContentValues();
											values.put("name", value.toString());
											values.put("score", pointsLastRound);
											myDB.insert("highscores", null, values);
											if (soundEnabled) {
												mp = MediaPlayer.create(
														getBaseContext(),
														R.raw.next);
												mp.start();
											}
										}
									});
							// Cancelling saves nothing and only plays the sound.
							alert.setNegativeButton("Abbrechen",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int whichButton) {
											// Canceled.
											if (soundEnabled) {
												mp = MediaPlayer.create(
														getBaseContext(),
														R.raw.next);
												mp.start();
											}
										}
									});

							// Select last added highscore
							c = myDB.rawQuery(
									"SELECT * FROM highscores ORDER BY id DESC LIMIT 1",
									null);
							if (c.getCount() > 0) {
								c.moveToFirst();
								// put its name into the EditText-view as default
								input.setText(c.getString(1));
							}
							alert.show();
						} else {
							mainMenu(null);
						}
					}
				}
			};

			// The sound below plays at once, while the check and dialog wait animationShort ms
			// (400 by default).
			handlerAddHighscore.postDelayed(runnableAddHighscore, animationShort);

			if (soundEnabled) {
				mp = MediaPlayer.create(getBaseContext(), R.raw.next);
				mp.start();
			}
		}
	}

	/*
	 * initialize category menu - menu to select the category of the questions
	 */
	public void chooseCategory() {
		if (isTablet) {
			setContentView(R.layout.category_tablet);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setContentView(R.layout.category);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Exactly one display flag is left true, and it marks the category menu.
		mainMenuIsDisplayed = false;
		categoryIsDisplayed = true;
		questionIsDisplayed = false;
		evaluationIsDisplayed = false;
		optionsMenuIsDisplayed = false;
		optionsSubMenuIsDisplayed = false;
		highscoresAreDisplayed = false;

		// reset so the next question can be answered
		answered = false;

		// set up header
		header = (Button) findViewById(R.id.header);
		// set up category buttons
		buttonCategory1 = (Button) findViewById(R.id.buttonCategory1);
		buttonCategory2 = (Button) findViewById(R.id.buttonCategory2);
		buttonCategory3 = (Button) findViewById(R.id.buttonCategory3);

		statCorrectQuestions1 = (TextView) findViewById(R.id.statCorrectQuestions1);
		statCorrectQuestions2 = (TextView) findViewById(R.id.statCorrectQuestions2);
		statCorrectQuestions3 = (TextView) findViewById(R.id.statCorrectQuestions3);

		if (isTablet) {
			View header_above = (View) findViewById(R.id.header_above);
			View header_below = (View) findViewById(R.id.header_below);
			View buttons_between_middle =  (View) findViewById(R.id.buttons_between_middle);			
			View buttons_between = (View) findViewById(R.id.buttons_between);			
			View buttons_between_below = (View) findViewById(R.id.buttons_between_below);
			
			lp = header_above.getLayoutParams();
			// Tablet sizes are fractions of the screen, e.g. on 1280x800 the header column is
			// 0.484375*1280 = 620 px wide and this spacer is 48 px high.
			lp.height = (int) (0.06 * screenHeight);
			lp.width = (int) (0.484375 * screenWidth);
			header_above.setLayoutParams(lp);
			
			lp = header.getLayoutParams();
			lp.height = (int) (0.3 * screenHeight);
			lp.width = (int) (0.484375 * screenWidth);
			header.setLayoutParams(lp);
			
			lp = header_below.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			lp.width = (int) (0.484375 * screenWidth);
			header_below.setLayoutParams(lp);
			
			lp = buttonCategory1.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonCategory1.setLayoutParams(lp);
			// font-size is always 1/40 of the screen-height
			buttonCategory1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / 40);

			lp = buttonCategory2.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonCategory2.setLayoutParams(lp);
			// font-size is always 1/40 of the screen-height
			buttonCategory2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / 40);

			lp = buttonCategory3.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonCategory3.setLayoutParams(lp);
			// font-size is always 1/40 of the screen-height
			buttonCategory3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / 40);
			
			lp = buttons_between_middle.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.05 * screenWidth);
			buttons_between_middle.setLayoutParams(lp);
			
			lp = buttons_between.getLayoutParams();
			lp.height =  (int) (0.06 * screenHeight);
			lp.width = (int) (0.75 * screenWidth);
			buttons_between.setLayoutParams(lp);
			
			lp = buttons_between_below.getLayoutParams();
			lp.height =  (int) (0.06 * screenHeight);
			lp.width = (int) (0.75 * screenWidth);
			buttons_between_below.setLayoutParams(lp);
			
			lp = statCorrectQuestions1.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			statCorrectQuestions1.setLayoutParams(lp);
			// font-size is always 1/40 of the screen-height
			statCorrectQuestions1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / 40);

			lp = statCorrectQuestions2.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			statCorrectQuestions2.setLayoutParams(lp);
			// font-size is always 1/40 of the screen-height
			statCorrectQuestions2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / 40);

			lp = statCorrectQuestions3.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			statCorrectQuestions3.setLayoutParams(lp);
			// font-size is always 1/40 of the screen-height
			statCorrectQuestions3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / 40);
		} else {
			lp = header.getLayoutParams();
			// In portrait the header height follows the width, e.g. 720 px wide gives 237 px.
			lp.height = (int) (0.33 * screenWidth);
			header.setLayoutParams(lp);

			lp = buttonCategory1.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonCategory1.setLayoutParams(lp);
			buttonCategory1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / 40);

			lp = buttonCategory2.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonCategory2.setLayoutParams(lp);
			buttonCategory2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / 40);

			lp = buttonCategory3.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonCategory3.setLayoutParams(lp);
			buttonCategory3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / 40);

			lp = statCorrectQuestions1.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			statCorrectQuestions1.setLayoutParams(lp);
			statCorrectQuestions1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / 40);

			lp = statCorrectQuestions2.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			statCorrectQuestions2.setLayoutParams(lp);
			statCorrectQuestions2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / 40);

			lp = statCorrectQuestions3.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			statCorrectQuestions3.setLayoutParams(lp);
			statCorrectQuestions3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / 40);
		}

		// One question counts as correct if it was answered correctly at least once, however
		// often.
		c = myDB.rawQuery(
				"SELECT SUM(CASE WHEN countCorrectAnswers > 0 THEN 1 ELSE 0 END) AS sum_countCorrectQuestions FROM questions WHERE category = 1",
				null);
		c.moveToFirst();
		int stat1_a = c.getInt(0);
		c = myDB.rawQuery(
				"SELECT COUNT(id) AS count_id FROM questions WHERE category = 1",
				null);
		c.moveToFirst();
		int stat1_b = c.getInt(0);
		// This is the share rounded to one decimal, e.g. 7/9 gives 777.7, rounded to 778, shown as
		// 77.8. With no questions, 0/0 gives NaN, Math.round turns it into 0, and the text reads
		// "0/0 (0.0%)".
		Double stat1_ab = Math.round((float) stat1_a / stat1_b * 1000.0) / 10.0;
		statCorrectQuestions1.setText(stat1_a + "/" + stat1_b + " ("
				+ stat1_ab.toString() + "%)");

		c = myDB.rawQuery(
				"SELECT SUM(CASE WHEN countCorrectAnswers > 0 THEN 1 ELSE 0 END) AS sum_countCorrectQuestions FROM questions WHERE category = 2",
				null);
		c.moveToFirst();
		int stat2_a = c.getInt(0);
		c = myDB.rawQuery(
				"SELECT COUNT(id) AS count_id FROM questions WHERE category = 2",
				null);
		c.moveToFirst();
		int stat2_b = c.getInt(0);
		Double stat2_ab = Math.round((float) stat2_a / stat2_b * 1000.0) / 10.0;
		statCorrectQuestions2.setText(stat2_a + "/" + stat2_b + " ("
				+ stat2_ab.toString() + "%)");

		c = myDB.rawQuery(
				"SELECT SUM(CASE WHEN countCorrectAnswers > 0 THEN 1 ELSE 0 END) AS sum_countCorrectQuestions FROM questions WHERE category = 3",
				null);
		c.moveToFirst();
		int stat3_a = c.getInt(0);
		c = myDB.rawQuery(
				"SELECT COUNT(id) AS count_id FROM questions WHERE category = 3",
				null);
		c.moveToFirst();
		int stat3_b = c.getInt(0);
		Double stat3_ab = Math.round((float) stat3_a / stat3_b * 1000.0) / 10.0;
		statCorrectQuestions3.setText(stat3_a + "/" + stat3_b + " ("
				+ stat3_ab.toString() + "%)");

		// animate().withEndAction needs API 16 and setAlpha needs API 11. Below 11 the alpha is
		// left as the layout sets it. The end action makes sure full opacity is set when the fade
		// ends.
		if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) { // Jelly
																			// Bean
			header.animate().alpha(1).setDuration(animationShort)
					.withEndAction(new Runnable() {
						public void run() {
							header.setAlpha(1);
						}
					});
			buttonCategory1.animate().alpha(1).setDuration(animationShort)
					.withEndAction(new Runnable() {
						public void run() {
							buttonCategory1.setAlpha(1);
						}
					});
			buttonCategory2.animate().alpha(1).setDuration(animationShort)
					.withEndAction(new Runnable() {
						public void run() {
							buttonCategory2.setAlpha(1);
						}
					});
			buttonCategory3.animate().alpha(1).setDuration(animationShort)
					.withEndAction(new Runnable() {
						public void run() {
							buttonCategory3.setAlpha(1);
						}
					});
			statCorrectQuestions1.animate().alpha(1).setDuration(animationShort)
					.withEndAction(new Runnable() {
						public void run() {
							statCorrectQuestions1.setAlpha(1);
						}
					});
			statCorrectQuestions2.animate().alpha(1).setDuration(animationShort)
					.withEndAction(new Runnable() {
						public void run() {
							statCorrectQuestions2.setAlpha(1);
						}
					});
			statCorrectQuestions3.animate().alpha(1).setDuration(animationShort)
					.withEndAction(new Runnable() {
						public void run() {
							statCorrectQuestions3.setAlpha(1);
						}
					});

		} else if (android.os.Build.VERSION.SDK_INT >= 11) { // Honeycomb
			header.setAlpha(1);
			buttonCategory1.setAlpha(1);
			buttonCategory2.setAlpha(1);
			buttonCategory3.setAlpha(1);
			statCorrectQuestions1.setAlpha(1);
			statCorrectQuestions2.setAlpha(1);
			statCorrectQuestions3.setAlpha(1);
		}
	}

	/*
	 * opens the selected category and asks a question
	 */
	public void category(int whichCategory) {
		// askQuestion takes no argument, so the chosen category must be stored here first.
		category = whichCategory;
		askQuestion();
		if (soundEnabled) {
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}

	}

	/**
	 * The View parameter matches the signature required for layout onClick handlers. It is not
	 * read.
	 */
	public void category1(View v) {
		category(1);
	}

	public void category2(View v) {
		category(2);
	}

	public void category3(View v) {
		category(3);
	}

}
