package de.jaldanix.tvserienquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import de.madvertise.android.sdk.MadvertiseView;
import java.util.Locale;
import java.util.Random;

/**
 * Single activity that swaps whole layouts with setContentView; the boolean flags below record
 * which screen is showing so onBackPressed can pick the matching transition.
 */
@SuppressLint("NewApi")
public class Ingenify extends Activity implements MadvertiseView.MadvertiseViewCallbackListener {

	// App Options
	public boolean soundEnabled = true;
	public boolean animationsEnabled = true;

	// animationTime
	public int animationShort = 400;

	// guest ?
	boolean guest = false;
	/**
	 * Set by the guest button before newGame runs. newGame copies it into guest and then clears
	 * it, so it applies to one game only.
	 */
	boolean guestClicked = false;

	// Screen Size
	Integer screenWidth;
	/**
	 * Must be set before help or showAppWall run, since they unbox these into layout sizes and a
	 * null value throws.
	 */
	Integer screenHeight;

	// MENU buttons, labels and textviews
	Button header;
	Button buttonNewGame;
	Button buttonGuestGame;
	Button buttonHighscores;
	Button buttonOptions;
	Button buttonExit;
	TextView statCorrectQuestions;
	TextView statTotalQuestions;
	ViewGroup.LayoutParams lp;
	LinearLayout LayoutMenu;
	LinearLayout LayoutHelp;
	LinearLayout HelpContainer;
	TableLayout LayoutHighsoresTable;

	// OPTIONS MENU buttons, labels and textviews
	Button buttonSound;
	Button buttonResetStats;
	Button buttonDeleteHighscores;
	Button buttonHelp;
	Button buttonBack;

	// help
	WebView help;

	// sound
	MediaPlayer mp;

	// display menu ?
	boolean mainMenuIsDisplayed = true;
	/**
	 * At most one of these should be true. If all are false, the back button falls through to the
	 * quit confirmation.
	 */
	boolean categoryIsDisplayed = false;
	boolean questionIsDisplayed = false;
	boolean evaluationIsDisplayed = false;
	boolean optionsMenuIsDisplayed = false;
	boolean optionsSubMenuIsDisplayed = false;
	boolean highscoresAreDisplayed = false;

	// QUIZ textviews
	TextView PointsCount;
	TextView QuestionsCount;

	// AppWall
	int whichAppWall = 1;

	// QUESTION COUNT AND POINTS
	int countQuestions = 0;
	int points = 0;

	// tablet ?
	boolean isTablet = false;

	/**
	 * Fades out the main menu, then starts either category selection or the first question after
	 * animationShort.
	 */
	public void newGame(View v)
	{

		header = (Button) findViewById(R.id.header);
		buttonNewGame = (Button) findViewById(R.id.buttonNewGame);
		buttonGuestGame = (Button) findViewById(R.id.buttonGuestGame);
		buttonHighscores = (Button) findViewById(R.id.buttonHighscores);
		buttonOptions = (Button) findViewById(R.id.buttonOptions);
		buttonExit = (Button) findViewById(R.id.buttonExit);
		statCorrectQuestions = (TextView) findViewById(R.id.statCorrectQuestions);
		statTotalQuestions = (TextView) findViewById(R.id.statTotalQuestions);
		LayoutMenu = (LinearLayout) findViewById(R.id.LayoutMenu);

		// withEndAction needs API 16 and setAlpha needs API 11. Below 11 the menu stays visible
		// until the next layout replaces it.
		if (Build.VERSION.SDK_INT >= 16 && animationsEnabled)
		{
			if (!Constants.chooseCategoryEnabled)
			{
				header.animate().alpha(0F).setDuration(animationShort)
						.withEndAction(new Runnable() {

							@Override
							public void run() {
								header.setAlpha(0F);
							}
						});
			}
			buttonNewGame.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							buttonNewGame.setAlpha(0F);
						}
					});
			buttonGuestGame.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							buttonGuestGame.setAlpha(0F);
						}
					});
			buttonHighscores.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							buttonHighscores.setAlpha(0F);
						}
					});
			buttonOptions.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							buttonOptions.setAlpha(0F);
						}
					});
			buttonExit.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							buttonExit.setAlpha(0F);
						}
					});
			statCorrectQuestions.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							statCorrectQuestions.setAlpha(0F);
						}
					});
			statTotalQuestions.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							statTotalQuestions.setAlpha(0F);
						}
					});

		}
		else
			if (Build.VERSION.SDK_INT >= 11)
			{
				if (!Constants.chooseCategoryEnabled)
				{

				}
				header.setAlpha(0F);
				buttonNewGame.setAlpha(0F);
				buttonGuestGame.setAlpha(0F);
				buttonHighscores.setAlpha(0F);
				buttonOptions.setAlpha(0F);
				buttonExit.setAlpha(0F);
				statCorrectQuestions.setAlpha(0F);
				statTotalQuestions.setAlpha(0F);
			}

		// The Handler is created on the UI thread, so the posted runnable also runs there and may
		// replace the layout.
		Handler handlerNewGame = new Handler();
		Runnable runnableNewGame = new Runnable() {

			@Override
			public void run() {
				// The guest choice is fixed only when the delayed start runs, and guestClicked is
				// reset so the next plain new game is not treated as a guest game.
				if (guestClicked)
				{
					guest = true;
				}
				else
				{
					guest = false;
				}

				guestClicked = false;

				if (Constants.chooseCategoryEnabled)
				{
					chooseCategory();
				}
				else
				{
					askQuestion();
				}
			}
		};
		handlerNewGame.postDelayed(runnableNewGame, animationShort);
		if (soundEnabled)
		{
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}

	}

	/**
	 * The help screen is posted first, but it fires only after animationShort, which is when the
	 * fades started below end.
	 */
	public void optionsToHelp(View v)
	{

		buttonSound = (Button) findViewById(R.id.buttonSound);
		buttonResetStats = (Button) findViewById(R.id.buttonResetStats);
		buttonDeleteHighscores = (Button) findViewById(R.id.buttonDeleteHighscores);
		buttonHelp = (Button) findViewById(R.id.buttonHelp);
		buttonBack = (Button) findViewById(R.id.buttonBack);

		Handler handlerOptions = new Handler();
		Runnable runnableOptions = new Runnable() {

			@Override
			public void run() {
				help(null);
			}
		};
		handlerOptions.postDelayed(runnableOptions, animationShort);

		if (Build.VERSION.SDK_INT >= 16 && animationsEnabled)
		{

			buttonSound.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							buttonSound.setAlpha(0F);
						}
					});
			buttonResetStats.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							buttonResetStats.setAlpha(0F);
						}
					});
			buttonDeleteHighscores.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							buttonDeleteHighscores.setAlpha(0F);
						}
					});
			buttonHelp.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							buttonHelp.setAlpha(0F);
						}
					});
			buttonBack.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							buttonBack.setAlpha(0F);
						}
					});

		}
		else
			if (Build.VERSION.SDK_INT >= 11)
			{
				buttonSound.setAlpha(0F);
				buttonResetStats.setAlpha(0F);
				buttonDeleteHighscores.setAlpha(0F);
				buttonHelp.setAlpha(0F);
				buttonBack.setAlpha(0F);
			}
		if (soundEnabled)
		{
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}

	}

	/**
	 * Replaces the whole layout, so every view field is looked up again here. Earlier references
	 * point to views that are no longer shown.
	 */
	public void help(View v)
	{
		if (isTablet)
		{
			setContentView(R.layout.help_tablet);
		}
		else
		{
			setContentView(R.layout.help);
		}

		mainMenuIsDisplayed = false;
		categoryIsDisplayed = false;
		questionIsDisplayed = false;
		evaluationIsDisplayed = false;
		optionsMenuIsDisplayed = false;
		// Marks this as the options submenu so that back leads to helpToOptions.
		optionsSubMenuIsDisplayed = true;
		highscoresAreDisplayed = false;

		LayoutHelp = (LinearLayout) findViewById(R.id.LayoutHelp);
		header = (Button) findViewById(R.id.header);
		HelpContainer = (LinearLayout) findViewById(R.id.HelpContainer);
		help = (WebView) findViewById(R.id.Help);
		buttonBack = (Button) findViewById(R.id.buttonBack);

		if (isTablet)
		{

			View header_above = (View) findViewById(R.id.header_above);
			View header_below = (View) findViewById(R.id.header_below);

			// Tablet sizes are fractions of the screen. With a 1280 x 800 screen: width 0.484375 *
			// 1280 = 620 px, container 0.65625 * 1280 = 840 px, back button 0.375 * 1280 = 480 px,
			// header_above 0.06 * 800 = 48 px high.
			lp = header_above.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			lp.width = (int) (0.484375 * screenWidth);
			header_above.setLayoutParams(lp);

			lp = header.getLayoutParams();
			lp.height = (int) (0.3 * screenHeight);
			lp.width = (int) (0.484375 * screenWidth);
			header.setLayoutParams(lp);

			lp = HelpContainer.getLayoutParams();
			lp.width = (int) (0.65625 * screenWidth);
			HelpContainer.setLayoutParams(lp);

			lp = buttonBack.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonBack.setLayoutParams(lp);

			// Integer division: an 800 px high screen gives 20 px text.
			buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

			lp = header_below.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			lp.width = (int) (0.484375 * screenWidth);
			header_below.setLayoutParams(lp);

		}
		else
		{

			lp = header.getLayoutParams();
			// On phones the header height follows the screen width, so the header keeps its
			// proportions in portrait.
			lp.height = (int) (0.33 * screenWidth);
			header.setLayoutParams(lp);

			lp = buttonBack.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonBack.setLayoutParams(lp);

			buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);

		}

		if (Build.VERSION.SDK_INT >= 11)
		{
			help.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		}

		// Works together with the transparent body style in the page below, so the layout
		// background shows through the help text.
		help.setBackgroundColor(Color.TRANSPARENT);
		Integer FontSize = 16;
		help.setHorizontalScrollBarEnabled(false);
		String text = "<html><body style=\"background-color:transparent;\"><p align=\"justify\"><span style=\"font-size:"
				+ FontSize
				+ "px\">"
				+ getString(R.string.help)
				+ "</span></p> </body></html>";
		// The base URL only resolves relative references inside the help string. The empty last
		// argument is the history URL.
		help.loadDataWithBaseURL("http://www.google.de", text, "text/html", "utf-8", "");

		if (Build.VERSION.SDK_INT >= 16 && animationsEnabled)
		{
			// Fades in from whatever alpha the help layout starts with. Below API 11 the alpha is
			// left as the layout defines it.
			HelpContainer.animate().alpha(1F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							HelpContainer.setAlpha(1F);
						}
					});
			buttonBack.animate().alpha(1F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							buttonBack.setAlpha(1F);
						}
					});

		}
		else
			if (Build.VERSION.SDK_INT >= 11)
			{
				HelpContainer.setAlpha(1F);
				buttonBack.setAlpha(1F);
			}

	}

	/**
	 * Shows the ad screen only on phones in the free version. In every other case it returns to
	 * the main menu.
	 */
	public void showAppWall(View v)
	{
		if (!isTablet && !Constants.fullVersion)
		{
			setContentView(R.layout.appwall);

			mainMenuIsDisplayed = false;
			categoryIsDisplayed = false;
			questionIsDisplayed = false;
			evaluationIsDisplayed = false;
			optionsMenuIsDisplayed = false;
			optionsSubMenuIsDisplayed = false;
			// Every flag is false here, so back from this screen shows the quit confirmation.
			highscoresAreDisplayed = false;

			mainMenuIsDisplayed = false;
			questionIsDisplayed = false;
			evaluationIsDisplayed = false;
			optionsMenuIsDisplayed = false;
			optionsSubMenuIsDisplayed = false;
			highscoresAreDisplayed = false;

			Button ownAd = (Button) findViewById(R.id.ownad);

			// pick one of the two own ads at random
			Random randomNumber = new Random();
			// nextInt(2) gives 0 or 1, so whichAppWall is 1 or 2 and exactly one of the two
			// branches below applies.
			whichAppWall = randomNumber.nextInt(2) + 1;
			if (whichAppWall == 1)
			{
				// setBackground exists from API 16. Older versions use setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= 16)
				{
					ownAd.setBackground(getResources().getDrawable(R.drawable.mpu1));
				}
				else
				{
					ownAd.setBackgroundDrawable(getResources().getDrawable(R.drawable.mpu1));
				}
			}

			if (whichAppWall == 2)
			{
				if (Build.VERSION.SDK_INT >= 16)
				{
					ownAd.setBackground(getResources().getDrawable(R.drawable.mpu2));
				}
				else
				{
					ownAd.setBackgroundDrawable(getResources().getDrawable(R.drawable.mpu2));
				}
			}

			QuestionsCount = (TextView) findViewById(R.id.QuestionsCount);
			PointsCount = (TextView) findViewById(R.id.PointsCount);

			// Example with 5 questions per level and 3 levels: 15 * ((4 * 10) / 2) = 15 * 20 =
			// 300. (NumberOfLevels + 1) * 10 is always even, so the division by 2 loses nothing.
			int maxPoints = ((Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels) * (((Constants.NumberOfLevels + 1) * 10) / 2));

			// Shows answered versus total questions, for example "7/15".
			QuestionsCount.setText(new StringBuilder(String.valueOf(countQuestions)).append("/")
					.append(Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels)
					.toString());

			PointsCount.setText(new StringBuilder(String.valueOf(points)).append("/")
					.append(maxPoints).toString());
			buttonBack = (Button) findViewById(R.id.buttonBack);

			if (isTablet)
			{
				lp = buttonBack.getLayoutParams();
				lp.height = (int) (0.08 * screenHeight);
				lp.width = (int) (0.375 * screenWidth);
				buttonBack.setLayoutParams(lp);
				buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);
			}
			else
			{
				lp = buttonBack.getLayoutParams();
				lp.height = (int) (0.1 * screenHeight);
				buttonBack.setLayoutParams(lp);
				buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / 40);
			}

			if (Build.VERSION.SDK_INT >= 11)
			{

			}

		}
		else
		{
			mainMenu(null);
		}
	}

	public void exit(View v)
	{
		finish();
	}

	/**
	 * The menu fades out only when it is on screen, but the activity finishes after animationShort
	 * in every case.
	 */
	public void exit()
	{
		if (mainMenuIsDisplayed)
		{
			header = (Button) findViewById(R.id.header);
			buttonNewGame = (Button) findViewById(R.id.buttonNewGame);
			buttonGuestGame = (Button) findViewById(R.id.buttonGuestGame);
			buttonHighscores = (Button) findViewById(R.id.buttonHighscores);
			buttonOptions = (Button) findViewById(R.id.buttonOptions);
			buttonExit = (Button) findViewById(R.id.buttonExit);
			statCorrectQuestions = (TextView) findViewById(R.id.statCorrectQuestions);
			statTotalQuestions = (TextView) findViewById(R.id.statTotalQuestions);
			LayoutMenu = (LinearLayout) findViewById(R.id.LayoutMenu);

			if (Build.VERSION.SDK_INT >= 16 && animationsEnabled)
			{

				header.animate().alpha(0F).setDuration(animationShort)
						.withEndAction(new Runnable() {

							@Override
							public void run() {
								header.setAlpha(0F);
							}
						});
				buttonNewGame.animate().alpha(0F).setDuration(animationShort)
						.withEndAction(new Runnable() {

							@Override
							public void run() {
								buttonNewGame.setAlpha(0F);
							}
						});
				buttonGuestGame.animate().alpha(0F).setDuration(animationShort)
						.withEndAction(new Runnable() {

							@Override
							public void run() {
								buttonGuestGame.setAlpha(0F);
							}
						});
				buttonHighscores.animate().alpha(0F).setDuration(animationShort)
						.withEndAction(new Runnable() {

							@Override
							public void run() {
								buttonHighscores.setAlpha(0F);
							}
						});
				buttonOptions.animate().alpha(0F).setDuration(animationShort)
						.withEndAction(new Runnable() {

							@Override
							public void run() {
								buttonOptions.setAlpha(0F);
							}
						});
				buttonExit.animate().alpha(0F).setDuration(animationShort)
						.withEndAction(new Runnable() {

							@Override
							public void run() {
								buttonExit.setAlpha(0F);
							}
						});
				statCorrectQuestions.animate().alpha(0F).setDuration(animationShort)
						.withEndAction(new Runnable() {

							@Override
							public void run() {
								statCorrectQuestions.setAlpha(0F);
							}
						});
				statTotalQuestions.animate().alpha(0F).setDuration(animationShort)
						.withEndAction(new Runnable() {

							@Override
							public void run() {
								statTotalQuestions.setAlpha(0F);
							}
						});

			}
			else
				if (Build.VERSION.SDK_INT >= 11)
				{
					header.setAlpha(0F);
					buttonNewGame.setAlpha(0F);
					buttonGuestGame.setAlpha(0F);
					buttonHighscores.setAlpha(0F);
					buttonOptions.setAlpha(0F);
					buttonExit.setAlpha(0F);
					statCorrectQuestions.setAlpha(0F);
					statTotalQuestions.setAlpha(0F);
				}
		}

		Handler h1 = new Handler();
		Runnable r1 = new Runnable() {

			@Override
			public void run() {
				IngenifyExit();
			}
		};
		// The delay matches the fade length, so finish() runs only after the menu has faded.
		h1.postDelayed(r1, animationShort);

	}

	public void IngenifyExit()
	{

		finish();
	}

	/**
	 * Back from help: fades out the help content and reopens the options screen after
	 * animationShort.
	 */
	public void helpToOptions(View v)
	{
		HelpContainer = (LinearLayout) findViewById(R.id.HelpContainer);
		buttonBack = (Button) findViewById(R.id.buttonBack);

		Handler h1 = new Handler();
		Runnable r1 = new Runnable() {

			@Override
			public void run() {
				options(null);
			}
		};
		h1.postDelayed(r1, animationShort);

		if (Build.VERSION.SDK_INT >= 16 && animationsEnabled)
		{

			HelpContainer.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							HelpContainer.setAlpha(0F);
						}
					});
			buttonBack.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							buttonBack.setAlpha(0F);
						}
					});

		}
		else
			if (Build.VERSION.SDK_INT >= 11)
			{
				HelpContainer.setAlpha(0F);
				buttonBack.setAlpha(0F);
			}
		if (soundEnabled)
		{
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}

	}

	/**
	 * Fades out the highscore table and reopens the main menu after animationShort.
	 */
	public void highscoresToMainMenu(View v)
	{
		LayoutHighsoresTable = (TableLayout) findViewById(R.id.LayoutHighsoresTable);
		buttonBack = (Button) findViewById(R.id.buttonBack);

		Handler h1 = new Handler();
		Runnable r1 = new Runnable() {

			@Override
			public void run() {
				mainMenu(null);
			}
		};
		h1.postDelayed(r1, animationShort);

		if (Build.VERSION.SDK_INT >= 16 && animationsEnabled)
		{

			LayoutHighsoresTable.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							LayoutHighsoresTable.setAlpha(0F);
						}
					});
			buttonBack.animate().alpha(0F).setDuration(animationShort)
					.withEndAction(new Runnable() {

						@Override
						public void run() {
							buttonBack.setAlpha(0F);
						}
					});

		}
		else
			if (Build.VERSION.SDK_INT >= 11)
			{
				LayoutHighsoresTable.setAlpha(0F);
				buttonBack.setAlpha(0F);
			}
		if (soundEnabled)
		{
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}

	}

	public void buttonExitPressed(View v)
	{
		buttonExit = (Button) findViewById(R.id.buttonExit);
		// exit() only schedules finish(), so the sound below still starts before the activity
		// closes.
		exit();
		if (soundEnabled)
		{
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
	}

	/**
	 * The order of checks matters: the options submenu must be tested before the options menu.
	 * Anything not listed (question, evaluation, ad screen) goes through the confirmation dialog.
	 */
	@Override
	public void onBackPressed() {
		if (mainMenuIsDisplayed)
		{
			exit();
		}
		else
			if (optionsSubMenuIsDisplayed)
			{
				helpToOptions(null);
			}
			else
				if (optionsMenuIsDisplayed)
				{
					optionsToMainMenu(null);
				}
				else
					if (highscoresAreDisplayed)
					{
						highscoresToMainMenu(null);
					}
					else
						if (categoryIsDisplayed)
						{
							categoryToMainMenu(null);
						} else
						{
							exitToMainMenu(null);
						}
	}

	public void exitToMainMenu(View v)
	{

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		// getDisplayLanguage() names the language in the default locale's own language, so this is
		// true only when the default language is German. All other languages get the English
		// texts.
		if ((Locale.getDefault().getDisplayLanguage()).equals("Deutsch"))
		{
			alertDialog.setTitle("Beenden?");
			alertDialog.setMessage("Zur\u00fcck zum Hauptmen\u00fc?");
			alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					exitToMainMenuExecute();
				}
			});
			alertDialog.setNegativeButton("Abbrechen",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							if (soundEnabled)
							{
								mp = MediaPlayer.create(getBaseContext(), R.raw.next);
								mp.start();
							}
						}
					});
		} else
		{
			alertDialog.setTitle("Quit?");
			alertDialog.setMessage("Back To Main Menu?");
			alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					exitToMainMenuExecute();
				}
			});
			alertDialog.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

						}
					});

		}
		alertDialog.show();
	}

}
