package de.jaldanix.tvserienquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import de.madvertise.android.sdk.MadvertiseView;

/**
 * Lint's API-level warnings are suppressed because every newer call below is guarded by a runtime
 * check on SDK_INT.
 */
@SuppressLint("NewApi")
public class Ingenify extends Activity implements MadvertiseView.MadvertiseViewCallbackListener {

	//Display
	ViewGroup.LayoutParams lp;
	/**
	 * Auto-unboxed in every size calculation, so it must be set before options or nextQuestion
	 * runs, or those methods throw.
	 */
	Integer screenHeight;
	Integer screenWidth;
	boolean isTablet = false;

	//Views
	//Menu
	LinearLayout LayoutMenu;
	Button header;
	Button buttonSound;
	Button buttonResetStats;
	Button buttonDeleteHighscores;
	Button buttonHelp;
	Button buttonBack;
	//Question
	LinearLayout LayoutAnswers;
	Button Next;
	TextView Question;
	WebView Explanation;
	LinearLayout BottomContainer;
	TextView QuestionsCount;
	TextView PointsCount;
	RelativeLayout BottomContainerRelative;
	//Score
	LinearLayout LayoutScore;
	Button Score_mainMenu;
	TextView Score_Label_Points_Value;
	TextView Score_Label_Questions_Value;
	//Ads
	RelativeLayout AdContainer;
	public AdView adView;
	LinearLayout ExplanationContainer;

	//Questions Cursor
	public Cursor c;

	//Sound
	MediaPlayer mp;

	//Settings
	public boolean soundEnabled = true;
	public boolean animationsEnabled = true;
	/**
	 * Fade duration in milliseconds. nextQuestion also uses it as the delay before switching
	 * screens, so the fade-out finishes first.
	 */
	public int animationShort = 400;

	//Boolean Steuerung
	boolean exitToMainMenuClicked = false;
	boolean mainMenuIsDisplayed = true;
	boolean categoryIsDisplayed = false;
	boolean questionIsDisplayed = false;
	boolean evaluationIsDisplayed = false;
	boolean optionsMenuIsDisplayed = false;
	boolean optionsSubMenuIsDisplayed = false;
	boolean highscoresAreDisplayed = false;
	boolean notFirstStart = false;
	boolean nextAlreadyClicked = false;

	//Zählvariablen
	int countQuestions = 0;
	int points = 0;
	int correctAnswersThisRound;
	int pointsLastRound = 0;

	/**
	 * Shows the options screen. Of the display flags, only optionsMenuIsDisplayed is left true.
	 */
	public void options(View v){
		if(isTablet){
			setContentView(R.layout.options_tablet);
		} else {
			setContentView(R.layout.options);
		}
		mainMenuIsDisplayed = false;
		categoryIsDisplayed = false;
		questionIsDisplayed = false;
		evaluationIsDisplayed = false;
		optionsMenuIsDisplayed = true;
		optionsSubMenuIsDisplayed = false;
		highscoresAreDisplayed = false;

		LayoutMenu = (LinearLayout)findViewById(R.id.LayoutMenu);
		header = (Button)findViewById(R.id.header);
		buttonSound = (Button)findViewById(R.id.buttonSound);
		buttonResetStats = (Button)findViewById(R.id.buttonResetStats);
		buttonDeleteHighscores = (Button)findViewById(R.id.buttonDeleteHighscores);
		buttonHelp = (Button)findViewById(R.id.buttonHelp);
		buttonBack = (Button)findViewById(R.id.buttonBack);

		// On tablets both width and height are fixed as screen fractions. On phones only heights
		// are set, and the layout's widths stay as they are.
		if(isTablet){
			View header_above = (View)findViewById(R.id.header_above);
			lp = header_above.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			// The cast truncates. For example, 0.484375 * 800 = 387.5, which becomes 387 px.
			lp.width = (int) (0.484375 * screenWidth);
			header_above.setLayoutParams(lp);
			lp = header.getLayoutParams();
			lp.height = (int) (0.3 * screenHeight);
			lp.width = (int) (0.484375 * screenWidth);
			header.setLayoutParams(lp);

			lp = buttonSound.getLayoutParams();
			lp.height = (int) (screenHeight * 0.08);
			lp.width = (int) (screenWidth * 0.375);
			buttonSound.setLayoutParams(lp);
			lp = buttonResetStats.getLayoutParams();
			lp.height = (int) (screenHeight * 0.08);
			lp.width = (int) (screenWidth * 0.375);
			buttonResetStats.setLayoutParams(lp);
			lp = buttonDeleteHighscores.getLayoutParams();
			lp.height = (int) (screenHeight * 0.08);
			lp.width = (int) (screenWidth * 0.375);
			buttonDeleteHighscores.setLayoutParams(lp);
			lp = buttonHelp.getLayoutParams();
			lp.height = (int) (screenHeight * 0.08);
			lp.width = (int) (screenWidth * 0.375);
			buttonHelp.setLayoutParams(lp);
			lp = buttonBack.getLayoutParams();
			lp.height = (int) (screenHeight * 0.08);
			lp.width = (int) (screenWidth * 0.375);
			buttonBack.setLayoutParams(lp);

			//Schriftgröße für Tablet
			buttonSound.setTextSize(0, screenHeight/40);
			buttonResetStats.setTextSize(0, screenHeight/40);
			buttonDeleteHighscores.setTextSize(0, screenHeight/40);
			buttonHelp.setTextSize(0, screenHeight/40);
			buttonBack.setTextSize(0, screenHeight/40);
		} else {
			lp = header.getLayoutParams();
			// On phones the header height follows the screen width, not the height.
			lp.height = (int) (0.33 * screenWidth);
			header.setLayoutParams(lp);

			lp = buttonSound.getLayoutParams();
			lp.height = (int) (screenHeight * 0.1);
			buttonSound.setLayoutParams(lp);
			buttonSound.setTextSize(0, screenHeight/40);
			lp = buttonResetStats.getLayoutParams();
			lp.height = (int) (screenHeight * 0.1);
			buttonResetStats.setLayoutParams(lp);
			buttonResetStats.setTextSize(0, screenHeight/40);
			lp = buttonDeleteHighscores.getLayoutParams();
			lp.height = (int) (screenHeight * 0.1);
			buttonDeleteHighscores.setLayoutParams(lp);
			buttonDeleteHighscores.setTextSize(0, screenHeight/40);
			lp = buttonHelp.getLayoutParams();
			lp.height = (int) (screenHeight * 0.1);
			buttonHelp.setLayoutParams(lp);
			buttonHelp.setTextSize(0, screenHeight/40);
			lp = buttonBack.getLayoutParams();
			lp.height = (int) (screenHeight * 0.1);
			buttonBack.setLayoutParams(lp);
			buttonBack.setTextSize(0, screenHeight/40);
		}

		if(soundEnabled){
			// setBackground exists only from API 16. Older devices need setBackgroundDrawable.
			if(android.os.Build.VERSION.SDK_INT >= 16){
				buttonSound.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
			} else {
				buttonSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
			}
		} else {
			if(android.os.Build.VERSION.SDK_INT >= 16){
				buttonSound.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
			} else {
				buttonSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
			}
		}

		//Animationen ab API 16, falls gewollt
		if(android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled){
			buttonSound.animate()
			.alpha(1.0f)
			.setDuration(animationShort)
			.withEndAction(new Runnable() {	
				@Override
				public void run() {
					// Pins the final alpha once the fade has run.
					buttonSound.setAlpha(1.0f);
				}
			});
			buttonResetStats.animate()
			.alpha(1.0f)
			.setDuration(animationShort)
			.withEndAction(new Runnable() {	
				@Override
				public void run() {
					buttonResetStats.setAlpha(1.0f);
				}
			});
			buttonDeleteHighscores.animate()
			.alpha(1.0f)
			.setDuration(animationShort)
			.withEndAction(new Runnable() {	
				@Override
				public void run() {
					buttonDeleteHighscores.setAlpha(1.0f);
				}
			});
			buttonHelp.animate()
			.alpha(1.0f)
			.setDuration(animationShort)
			.withEndAction(new Runnable() {	
				@Override
				public void run() {
					buttonHelp.setAlpha(1.0f);
				}
			});
			buttonBack.animate()
			.alpha(1.0f)
			.setDuration(animationShort)
			.withEndAction(new Runnable() {	
				@Override
				public void run() {
					buttonBack.setAlpha(1.0f);
				}
			});
		} else if(android.os.Build.VERSION.SDK_INT >= 11){
			buttonSound.setAlpha(1);
			buttonResetStats.setAlpha(1);
			buttonDeleteHighscores.setAlpha(1);
			buttonHelp.setAlpha(1);
			buttonBack.setAlpha(1);
		}
	}

	/**
	 * Fades out the question screen. After animationShort ms it shows either the score screen or
	 * the next question.
	 */
	public void nextQuestion(View v){
		// Ignores repeat taps until the delayed runnable clears the flag. Both branches of the
		// runnable reset it.
		if(!nextAlreadyClicked){
			nextAlreadyClicked = true;
			Question = (TextView)findViewById(R.id.Question);
			Explanation = (WebView)findViewById(R.id.Explanation);
			ExplanationContainer = (LinearLayout)findViewById(R.id.ExplanationContainer);
			Next = (Button)findViewById(R.id.Next);
			AdContainer = (RelativeLayout)findViewById(R.id.AdContainer);

			if(android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled){
				Question.animate()
				.alpha(0.0f)
				.setDuration(animationShort)
				.withEndAction(new Runnable() {	
					@Override
					public void run() {
						Question.setAlpha(0.0f);
					}
				});
				ExplanationContainer.animate()
				.alpha(0.0f)
				.setDuration(animationShort)
				.withEndAction(new Runnable() {	
					@Override
					public void run() {
						ExplanationContainer.setAlpha(0.0f);
					}
				});
				AdContainer.animate()
				.alpha(0.0f)
				.setDuration(animationShort)
				.withEndAction(new Runnable() {	
					@Override
					public void run() {
						AdContainer.setAlpha(1.0f);
					}
				});
				Next.animate()
				.alpha(0.0f)
				.setDuration(animationShort)
				.withEndAction(new Runnable() {	
					@Override
					public void run() {
						Next.setAlpha(0.0f);
					}
				});
			} else {
				if(android.os.Build.VERSION.SDK_INT >= 11){
					Question.setAlpha(0.0f);
					ExplanationContainer.setAlpha(0.0f);
					AdContainer.setAlpha(0.0f);
					Next.setAlpha(0.0f);
				}
			}

			// The Handler binds to the calling thread's looper, so the runnable runs on the UI
			// thread.
			Handler handlerNextQuestion = new Handler();
			Runnable runnableNextQuestion = new Runnable() {

				@Override
				public void run() {

					// When this is set, neither the score screen nor a new question is shown, and
					// nextAlreadyClicked is not reset here.
					if(!exitToMainMenuClicked){
						// The round ends once countQuestions reaches questions per level times the
						// number of levels. Otherwise askQuestion shows the next one.
						if (countQuestions >= Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels) {
							nextAlreadyClicked = false;

							//Flag für den ersten Durchlauf umschalten
							if (notFirstStart) {
								notFirstStart = false;
							} else {
								notFirstStart = true;
							}

							// Four score layouts, chosen by device type and full version.
							if(isTablet){
								if(Constants.fullVersion) {
									setContentView(R.layout.score_tablet_full);
								} else {
									setContentView(R.layout.score_tablet);
								}
							} else {
								if(Constants.fullVersion) {
									setContentView(R.layout.score_full);
								} else {
									setContentView(R.layout.score);
								}
							}

							// No display flag is true while the score screen is showing.
							mainMenuIsDisplayed = false;
							categoryIsDisplayed = false;
							questionIsDisplayed = false;
							evaluationIsDisplayed = false;
							optionsMenuIsDisplayed = false;
							optionsSubMenuIsDisplayed = false;
							highscoresAreDisplayed = false;
							LayoutScore = (LinearLayout)findViewById(R.id.LayoutScore);
							LayoutAnswers = (LinearLayout)findViewById(R.id.LayoutAnswers);
							QuestionsCount = (TextView)findViewById(R.id.QuestionsCount);
							PointsCount = (TextView)findViewById(R.id.PointsCount);
							TextView Score_Headline = (TextView)findViewById(R.id.Score_Headline);
							TextView Score_Label_Points = (TextView)findViewById(R.id.Score_Label_Points);
							TextView Score_Label_Questions = (TextView)findViewById(R.id.Score_Label_Questions);
							AdContainer = (RelativeLayout)findViewById(R.id.AdContainer);
							Score_mainMenu = (Button)findViewById(R.id.Score_mainMenu);
							// The full version hides the ad area.
							if(Constants.fullVersion){
								AdContainer.setVisibility(View.GONE);
							}
							Score_Label_Points_Value = (TextView)findViewById(R.id.Score_Label_Points_Value);
							Score_Label_Questions_Value = (TextView)findViewById(R.id.Score_Label_Questions_Value);

							if(isTablet){
								//Layout für Tablets
								lp = LayoutAnswers.getLayoutParams();
								lp.height = (int) (0.06 * screenHeight);
								LayoutAnswers.setLayoutParams(lp);
								BottomContainerRelative = (RelativeLayout)findViewById(R.id.BottomContainerRelative);
								View header_above = (View)findViewById(R.id.header_above);
								lp = header_above.getLayoutParams();
								lp.height = (int) (0.06 * screenHeight);
								lp.width = (int) (0.484375 * screenWidth);
								header_above.setLayoutParams(lp);
								lp = BottomContainerRelative.getLayoutParams();
								lp.height = (int) (0.32 * screenHeight);
								lp.width = (int) (0.5 * screenWidth);
								BottomContainerRelative.setLayoutParams(lp);
								lp = Score_Headline.getLayoutParams();
								lp.height = (int) (0.12 * screenHeight);
								lp.width = (int) (0.5 * screenWidth);
								Score_Headline.setLayoutParams(lp);
								lp = Score_Label_Points.getLayoutParams();
								lp.height = (int) (0.08 * screenHeight);
								lp.width = (int) (0.25 * screenWidth);
								Score_Label_Points.setLayoutParams(lp);
								lp = Score_Label_Questions.getLayoutParams();
								lp.height = (int) (0.08 * screenHeight);
								lp.width = (int) (0.25 * screenWidth);
								Score_Label_Questions.setLayoutParams(lp);
								lp = Score_Label_Points_Value.getLayoutParams();
								lp.height = (int) (0.08 * screenHeight);
								lp.width = (int) (0.25 * screenWidth);
								Score_Label_Points_Value.setLayoutParams(lp);
								lp = Score_Label_Questions_Value.getLayoutParams();
								lp.height = (int) (0.08 * screenHeight);
								lp.width = (int) (0.25 * screenWidth);
								Score_Label_Questions_Value.setLayoutParams(lp);
								lp = Score_mainMenu.getLayoutParams();
								lp.height = (int) (0.08 * screenHeight);
								lp.width = (int) (0.375 * screenWidth);
								Score_mainMenu.setLayoutParams(lp);

								// Tablet text sizes scale the base screenHeight/40. For example,
								// 1.4 * 1280 / 40 = 44.8 px for the headline.
								Score_Headline.setTextSize(0, (float) (1.4*screenHeight/40));
								Score_Label_Points.setTextSize(0, (float) (1.25*screenHeight/40));
								Score_Label_Questions.setTextSize(0, (float) (1.25*screenHeight/40));
								Score_Label_Points_Value.setTextSize(0, (float) (1.25*screenHeight/40));
								Score_Label_Questions_Value.setTextSize(0, (float) (1.25*screenHeight/40));
								Score_mainMenu.setTextSize(0, screenHeight/40);
								PointsCount.setTextSize(0, screenHeight/40);
								QuestionsCount.setTextSize(0, screenHeight/40);


								if(android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled){
									BottomContainerRelative.animate()
									.alpha(1.0f)
									.setDuration(animationShort)
									.withEndAction(new Runnable() {	
										@Override
										public void run() {
											BottomContainerRelative.setAlpha(1.0f);
										}
									});
								} else if(android.os.Build.VERSION.SDK_INT >= 11){
									BottomContainerRelative.setAlpha(1);
								}
							} else {
								//Layout für Handy
								Score_mainMenu.setTextSize(0, screenHeight/40);

								BottomContainer = (LinearLayout)findViewById(R.id.BottomContainer);
								if(android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled){
									BottomContainer.animate()
									.alpha(1.0f)
									.setDuration(animationShort)
									.withEndAction(new Runnable() {	
										@Override
										public void run() {
											BottomContainer.setAlpha(1.0f);
										}
									});
								} else if(android.os.Build.VERSION.SDK_INT >= 11){
									BottomContainer.setAlpha(1);
								}
							}

							if(android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled){
								Score_mainMenu.animate()
								.alpha(1.0f)
								.setDuration(animationShort)
								.withEndAction(new Runnable() {	
									@Override
									public void run() {
										Score_mainMenu.setAlpha(1.0f);
									}
								});
							} else if(android.os.Build.VERSION.SDK_INT >= 11){
								Score_mainMenu.setAlpha(1);
							}

							if(Constants.loadAds){
								adView = (AdView)findViewById(R.id.adView);
								if(android.os.Build.VERSION.SDK_INT >= 11) {
									// API 11 and later render the ad view in a software layer.
									adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
								}
								AdRequest ADR=new AdRequest();

								lp = adView.getLayoutParams();
								lp.width = screenWidth;
								adView.setLayoutParams(lp);

								// With ads loaded, this height of 0.1 * screenHeight replaces the
								// 0.08 set on tablets.
								lp = Score_mainMenu.getLayoutParams();
								lp.height = (int) (0.1 * screenHeight);
								Score_mainMenu.setLayoutParams(lp);

								Score_mainMenu.setTextSize(0, screenHeight/40);

								// The cursor must be on a valid row with at least eight columns.
								// Columns 4 to 7 are sent as ad keywords.
								ADR.addKeyword(c.getString(4));
								ADR.addKeyword(c.getString(5));
								ADR.addKeyword(c.getString(6));
								ADR.addKeyword(c.getString(7));

								adView.loadAd(ADR);
							}

							QuestionsCount = (TextView)findViewById(R.id.QuestionsCount);
							PointsCount = (TextView)findViewById(R.id.PointsCount);
							// Maximum score is questions per level * levels * ((levels + 1) * 10 /
							// 2). The product (levels + 1) * 10 is always even, so the division is
							// exact. For example, 10 questions and 3 levels give 30 * 20 = 600.
							final int maxPoints = Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels * (((Constants.NumberOfLevels + 1) * 10) / 2);
							QuestionsCount.setText(countQuestions + "/" + Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels);
							PointsCount.setText(points + "/" + maxPoints);
							Score_Label_Points_Value.setText(points + "/" + maxPoints);
							// This shows correct answers, while QuestionsCount shows questions
							// asked.
							Score_Label_Questions_Value.setText(correctAnswersThisRound + "/" + Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels);

							// Keeps this round's points after the score screen is built.
							pointsLastRound = points;
						} else {
							nextAlreadyClicked = false;
							askQuestion();			
						}
					}

				}
			};
			// Delaying by the fade duration lets the fade-out finish before the content view is
			// replaced.
			handlerNextQuestion.postDelayed(runnableNextQuestion, animationShort);

			if(soundEnabled){
				// A new MediaPlayer is created on every accepted tap and stored in mp, replacing
				// the previous reference.
				mp = MediaPlayer.create(getBaseContext(), R.raw.next);
				mp.start();
			}
		}
	}

}
