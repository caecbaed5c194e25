package de.jaldanix.tvserienquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import de.madvertise.android.sdk.MadvertiseView;

/**
 * Main menu screen of the quiz. NewApi lint is suppressed because each newer-API call is guarded
 * by its own Build.VERSION check.
 */
@SuppressLint("NewApi")
public class Ingenify extends Activity implements MadvertiseView.MadvertiseViewCallbackListener {

	// General stats
	public boolean soundEnabled = true;
	public boolean animationsEnabled = true;
	public boolean doNotShowRatingHint = false;
	public boolean doNotShowRatingHintThisSession = false;
	public int animationShort = 400;

	SQLiteDatabase myDB = null;
	public Cursor c;

	/**
	 * While false, none of the rating or promotion dialogs are shown.
	 */
	boolean notFirstStart = false;

	TextView statCorrectQuestions;
	TextView statTotalQuestions;

	LinearLayout LayoutMenu;

	Button header;

	Button buttonNewGame;
	Button buttonGuestGame;
	Button buttonHighscores;
	Button buttonOptions;
	Button buttonExit;

	MediaPlayer mp;

	ViewGroup.LayoutParams lp;

	Integer screenHeight;
	Integer screenWidth;

	boolean guest = false;
	boolean guestClicked = false;

	// navigation stats
	boolean mainMenuIsDisplayed = true;
	boolean categoryIsDisplayed = false;
	boolean questionIsDisplayed = false;
	boolean evaluationIsDisplayed = false;
	boolean optionsMenuIsDisplayed = false;
	boolean optionsSubMenuIsDisplayed = false;
	boolean highscoresAreDisplayed = false;

	// parameters

	boolean answered = false;
	boolean nextAlreadyClicked = false;

	boolean IngenifyAlertAlreadyShown = false;
	boolean FilmquizAlertAlreadyShown = false;

	int countQuestions = 0;
	int currentLevel = 1;
	int points = 0;
	int correctAnswersThisRound;

	boolean isTablet = false;

	/**
	 * Rebuilds the main menu. It resets round state, sizes views from the screen size, shows
	 * stored answer statistics and may show one dialog. screenHeight and screenWidth must be set
	 * and myDB open before this runs, or unboxing and the queries fail.
	 */
	public void mainMenu(View v) {
		// Deactivate animation
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
			animationsEnabled = false;
		} else
			animationsEnabled = true;

		// Every return to the main menu discards the running round, including guest mode.
		points = 0;
		correctAnswersThisRound = 0;
		countQuestions = 0;
		answered = false;
		nextAlreadyClicked = false;
		currentLevel = 1;
		guest = false;
		guestClicked = false;

		updateSoundEnabled();
		updateDoNotShowRatingHint();

		if (!animationsEnabled) {
			// Once lowered to 100, animationShort stays there; this method never sets it back to
			// 400.
			animationShort = 100;
		}

		// Tablets get a landscape layout and phones a portrait one. All sizes below are fractions
		// of the screen.
		if (isTablet) {
			setContentView(R.layout.menu_tablet);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setContentView(R.layout.menu);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// LAYOUT VARIABLES
		header = (Button) findViewById(R.id.header);

		buttonNewGame = (Button) findViewById(R.id.buttonNewGame);
		buttonGuestGame = (Button) findViewById(R.id.buttonGuestGame);
		buttonHighscores = (Button) findViewById(R.id.buttonHighscores);
		buttonOptions = (Button) findViewById(R.id.buttonOptions);
		buttonExit = (Button) findViewById(R.id.buttonExit);

		statCorrectQuestions = (TextView) findViewById(R.id.statCorrectQuestions);
		statTotalQuestions = (TextView) findViewById(R.id.statTotalQuestions);

		// LAYOUT ID´s
		LayoutMenu = (LinearLayout) findViewById(R.id.LayoutMenu);

		// This must run before the navigation flags below are reset, because it reads which screen
		// is being left. The header is made fully opaque when returning from options, highscores
		// or category.
		if ((optionsMenuIsDisplayed == true || highscoresAreDisplayed == true || categoryIsDisplayed == true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			if (animationsEnabled) {
				header.setAlpha(1);
			}
		}
		mainMenuIsDisplayed = true;
		categoryIsDisplayed = false;
		questionIsDisplayed = false;
		evaluationIsDisplayed = false;
		optionsMenuIsDisplayed = false;
		optionsSubMenuIsDisplayed = false;
		highscoresAreDisplayed = false;

		optionsSubMenuIsDisplayed = false;

		if (isTablet) {

			View header_above = findViewById(R.id.header_above);
			View header_below = findViewById(R.id.header_below);
			View buttons_between_middle = findViewById(R.id.buttons_between_middle);
			View buttons_between = findViewById(R.id.buttons_between);
			View buttons_below = findViewById(R.id.buttons_below);

			// tablet ### header+buttons ###
			lp = header_above.getLayoutParams();
			// On a 1280×800 screen, for example, this gives a height of 48 px and a width of
			// 0.484375 × 1280 = 620 px.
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

			lp = buttonNewGame.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonNewGame.setLayoutParams(lp);
			// Integer division, so text size is truncated. For example, 810 / 40 = 20 px.
			buttonNewGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

			lp = buttonGuestGame.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonGuestGame.setLayoutParams(lp);
			buttonGuestGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

			lp = buttons_between_middle.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.05 * screenWidth);
			buttons_between_middle.setLayoutParams(lp);

			lp = buttons_between.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			lp.width = (int) (0.75 * screenWidth);
			buttons_between.setLayoutParams(lp);

			lp = buttonHighscores.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonHighscores.setLayoutParams(lp);
			buttonHighscores.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

			lp = buttonOptions.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonOptions.setLayoutParams(lp);
			buttonOptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

			lp = buttonExit.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonExit.setLayoutParams(lp);
			buttonExit.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

			lp = buttons_below.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			lp.width = (int) (0.75 * screenWidth);
			buttons_below.setLayoutParams(lp);

			lp = statCorrectQuestions.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			statCorrectQuestions.setLayoutParams(lp);
			statCorrectQuestions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

			lp = statTotalQuestions.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			statTotalQuestions.setLayoutParams(lp);
			statTotalQuestions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

		} else {
			// Phone ### ###

			lp = header.getLayoutParams();
			// The phone header height follows the screen width, not the height. For example, 720
			// px wide gives 237 px.
			lp.height = (int) (0.33 * screenWidth);
			header.setLayoutParams(lp);

			lp = buttonNewGame.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonNewGame.setLayoutParams(lp);
			buttonNewGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

			lp = buttonGuestGame.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonGuestGame.setLayoutParams(lp);
			buttonGuestGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

			lp = buttonHighscores.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonHighscores.setLayoutParams(lp);
			buttonHighscores.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

			lp = buttonOptions.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonOptions.setLayoutParams(lp);
			buttonOptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

			lp = buttonExit.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonExit.setLayoutParams(lp);
			buttonExit.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

			lp = statCorrectQuestions.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			statCorrectQuestions.setLayoutParams(lp);
			statCorrectQuestions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

			lp = statTotalQuestions.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			statTotalQuestions.setLayoutParams(lp);
			statTotalQuestions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

		}

		// Calculate stats

		c = myDB.rawQuery("SELECT SUM(CASE WHEN countCorrectAnswers > 0 THEN 1 ELSE 0 END) AS sum_countCorrectQuestions FROM questions", null);
		// An aggregate query without GROUP BY always returns exactly one row. The cursor must
		// still be moved onto it before getInt can read column 0.
		c.moveToFirst();
		int questionsAnsweredCorrectly = c.getInt(0);

		c = myDB.rawQuery("SELECT COUNT(id) AS count_id FROM questions", null);
		c.moveToFirst();
		int totalQuestions = c.getInt(0);

		// Shown with one decimal place. For example, 37 of 120 gives 37/120 × 1000 = 308.3,
		// rounded to 308, divided by 10 = 30.8. With no rows, 0/0 is NaN, and Math.round turns NaN
		// into 0, so "0.0" is shown.
		Double correctQuestionsPercent = Math.round(((float) questionsAnsweredCorrectly) / totalQuestions * 1000D) / 10D;

		// SUM yields NULL when the table has no rows, unlike COUNT, which yields 0.
		c = myDB.rawQuery("SELECT SUM(countCorrectAnswers) AS sum_countCorrectQuestions FROM questions", null);
		c.moveToFirst();
		int sumCorrectAnswers = c.getInt(0);

		c = myDB.rawQuery("SELECT SUM(countTotalAnswers) AS sum_countTotalAnswers FROM questions", null);
		c.moveToFirst();
		int sumTotalAnswers = c.getInt(0);

		// Same one-decimal rounding as above, applied to all answers ever given. For example, 250
		// correct of 400 gives 625 / 10 = 62.5.
		Double correctAnswersPercent = Math.round(((float) sumCorrectAnswers) / sumTotalAnswers * 1000D) / 10D;

		statCorrectQuestions = (TextView) findViewById(R.id.statCorrectQuestions);
		statCorrectQuestions.setText(Integer.toString(questionsAnsweredCorrectly) + "/" + Integer.toString(totalQuestions) + " (" + correctQuestionsPercent.toString() + "%)");

		statTotalQuestions = (TextView) findViewById(R.id.statTotalQuestions);
		statTotalQuestions.setText(Integer.toString(sumCorrectAnswers) + "/" + Integer.toString(sumTotalAnswers) + " (" + correctAnswersPercent.toString() + "%)");

		// withEndAction needs API 16, so only Jelly Bean and later fade the views in.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
			header.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {

				@Override
				public void run() {
					header.setAlpha(1);
				} // Set alpha to 100 when animation is finished
			});

			buttonNewGame.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {

				@Override
				public void run() {
					buttonNewGame.setAlpha(1);
				} // Set alpha to 100 when animation is finished
			});

			buttonGuestGame.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {

				@Override
				public void run() {
					buttonGuestGame.setAlpha(1);
				} // Set alpha to 100 when animation is finished
			});

			buttonHighscores.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {

				@Override
				public void run() {
					buttonHighscores.setAlpha(1);
				} // Set alpha to 100 when animation is finished
			});

			buttonOptions.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {

				@Override
				public void run() {
					buttonOptions.setAlpha(1);
				} // Set alpha to 100 when animation is finished
			});

			buttonExit.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {

				@Override
				public void run() {
					buttonExit.setAlpha(1);
				} // Set alpha to 100 when animation is finished
			});

			statCorrectQuestions.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {

				@Override
				public void run() {
					statCorrectQuestions.setAlpha(1);
				} // Set alpha to 100 when animation is finished
			});

			statTotalQuestions.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {

				@Override
				public void run() {
					statTotalQuestions.setAlpha(1);
				} // Set alpha to 100 when animation is finished
			});
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			header.setAlpha(1);
			buttonNewGame.setAlpha(1);
			buttonGuestGame.setAlpha(1);
			buttonHighscores.setAlpha(1);
			buttonOptions.setAlpha(1);
			buttonExit.setAlpha(1);
			statCorrectQuestions.setAlpha(1);
			statTotalQuestions.setAlpha(1);
		}

		// Display cheering alert to prompt user to rate
		boolean alertShown = false;

		// 1. show rating hint
		if (!doNotShowRatingHint) {
			// The rating hint needs more than the threshold of correct answers in total, not the
			// first start, not dismissed this session, and a non-full version.
			if (sumCorrectAnswers > Constants.CorrectQuestionsBeforeRating) {
				if (notFirstStart) {
					if (!doNotShowRatingHintThisSession) {
						if (!Constants.fullVersion) {
							if (alertShown == false) {
								AlertDialog.Builder alert = new AlertDialog.Builder(this);

								alert.setTitle("Bewertung");
								alert.setMessage("Wenn dir die App gefällt, dann nimm dir bitte einen Moment Zeit um sie zu bewerten.");

								alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketURL)));

										// Disable hint
										enableDoNotShowRatingHint();

										if (soundEnabled) {
											mp = MediaPlayer.create(getBaseContext(), R.raw.next);
											mp.start();
										}
									}
								});

								alert.setNeutralButton("Später", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										// Disable hint for this session
										doNotShowRatingHintThisSession = true;
										if (soundEnabled) {
											mp = MediaPlayer.create(getBaseContext(), R.raw.next);
											mp.start();
										}
									}
								});

								alert.setNegativeButton("Nein", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										// Disable hint
										enableDoNotShowRatingHint();
										if (soundEnabled) {
											mp = MediaPlayer.create(getBaseContext(), R.raw.next);
											mp.start();
										}
									}
								});

								// Not cancelable, so the dialog can only be left through one of
								// its buttons, and their handlers always decide the hint state.
								alert.setCancelable(false);

								alert.show();

								alertShown = true;
							}
						}
					}
				}
			}
		}
		// 2. [INGENIFY] Show cross promotion if no other alert was shown and it hasn't been shown yet
		if (notFirstStart) {
			if (alertShown == false) {
				// This flag is a plain field, so the promotion appears at most once per activity
				// instance, not once per install.
				if (!IngenifyAlertAlreadyShown) {
					if (Constants.showIngenifyAlert) {
						AlertDialog.Builder alert = new AlertDialog.Builder(this);

						alert.setTitle("Quiz Allgemeinwissen");
						alert.setMessage("Wenn dir die App gefällt, dann probiere auch unsere kostenlose App zum Thema Allgemeinwissen aus! Über 1.000 Fragen mit Erklärungen. Schau dir die App im Google Play Store an!");

						alert.setPositiveButton("OK!", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketURL_Ingenify)));

								// Disable hint
								enableDoNotShowRatingHint();

								if (soundEnabled) {
									mp = MediaPlayer.create(getBaseContext(), R.raw.next);
									mp.start();
								}
							}
						});

						alert.setNegativeButton("Nein", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								if (soundEnabled) {
									mp = MediaPlayer.create(getBaseContext(), R.raw.next);
									mp.start();
								}
							}
						});

						alert.setCancelable(false);

						alert.show();

						alertShown = true;
						IngenifyAlertAlreadyShown = true;
					}
				}
			}
		}
		// 3. [FILMQUIZ] Show cross promotion if no other alert was shown and it hasn't been shown yet
		if (notFirstStart) {
			if (alertShown == false) {
				if (!FilmquizAlertAlreadyShown) {
					if (Constants.showFilmquizAlert) {
						AlertDialog.Builder alert = new AlertDialog.Builder(this);

						alert.setTitle("Filmquiz");
						alert.setMessage("Wenn dir die App gefällt, dann probiere auch unsere kostenlose App zum Thema Filme aus! 200 Fragen mit Erklärungen. Schau dir die App im Google Play Store an!");

						alert.setPositiveButton("OK!", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketURL_Filmquiz)));

								// Disable hint
								enableDoNotShowRatingHint();
								if (soundEnabled) {
									mp = MediaPlayer.create(getBaseContext(), R.raw.next);
									mp.start();
								}
							}
						});
						alert.setNegativeButton("Nein", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								if (soundEnabled) {
									mp = MediaPlayer.create(getBaseContext(), R.raw.next);
									mp.start();
								}

							}
						});

						alert.setCancelable(false);

						alert.show();

						// alertShown is not set here, since no dialog is checked after this one.
						FilmquizAlertAlreadyShown = true;
					}
				}
			}
		}
	}
}
