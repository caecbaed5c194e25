package de.jaldanix.tvserienquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import de.madvertise.android.sdk.MadvertiseView;
import java.util.Random;

/**
 * Lint's NewApi check is silenced; every call newer than the minimum API below is wrapped in its
 * own SDK_INT check.
 */
@SuppressLint("NewApi")
public class Ingenify extends Activity implements MadvertiseView.MadvertiseViewCallbackListener {

  // MadvertiseView (only for free versions)
  public MadvertiseView madView;

  // adMob
  public AdView adView;

  // mobFox
  com.adsdk.sdk.banner.AdView mobFoxView;

  RelativeLayout AdContainer;

  public boolean animationsEnabled = true;
  public int animationShort = 400;

  LinearLayout BottomContainer;

  LinearLayout LayoutQuestion;
  LinearLayout LayoutAnswers;
  TextView Question;
  Button AnswerA;
  Button AnswerB;
  Button AnswerC;
  Button AnswerD;
  TextView  QuestionsCount;
  TextView  PointsCount;

  Integer screenWidth;

  ViewGroup.LayoutParams lp;

  Integer screenHeight;

  boolean guest = false;
  public String askedQuestions = "";

  public Cursor c; // Being used by menu

  // Variables for state handling
  boolean mainMenuIsDisplayed = true;
  boolean categoryIsDisplayed = false;
  boolean questionIsDisplayed = false;
  boolean evaluationIsDisplayed = false;
  boolean optionsMenuIsDisplayed = false;
  boolean optionsSubMenuIsDisplayed = false;
  boolean highscoresAreDisplayed = false;

  // Variables for database connection
  SQLiteDatabase myDB = null;

  // Variables for the question choosing algorithm
  int countCorrectAnswers;
  int countTotalAnswers;
  boolean answered = false;

  // Remember whether next is already clicked
  boolean nextAlreadyClicked = false;

  // Variables for current state of quiz
  int countQuestions = 0;
  int currentLevel = 1;
  int category = 0;
  int points = 0;

  // Varibale for theme
  boolean isTablet = false; // Change orientation etc.

  final Random myRandom = new Random();

  // ################### Function to ask question:
  public void askQuestion() {
    countQuestions++;
    // Integer division groups questions into levels; with 10 questions per level, questions 1 to
    // 10 give level 1 and question 11 gives level 2.
    currentLevel = ((int) Math.floor((countQuestions - 1)
        / Constants.NumberOfQuestionsPerLevel)) + 1;
    if (guest) {
      if (Constants.chooseCategoryEnabled) {
        // c needed for menu, too
        c = myDB.rawQuery("SELECT * FROM questions WHERE level = "
            + currentLevel + " AND NOT id IN (0" + askedQuestions
            + ") AND category = " + category, null);
      } else {
        c = myDB.rawQuery("SELECT * FROM questions WHERE level = "
            + currentLevel + " AND NOT id IN (0" + askedQuestions + ")", null);
      }
    } else {
      // First: Find out lowest
      // countCorrectAnswers/countTotalAnswers for this level:
      if (Constants.chooseCategoryEnabled) {
        // c needed for menu, too
        c = myDB.rawQuery("SELECT * FROM questions WHERE level = "
            + currentLevel + " AND category = " + category
            + " ORDER BY countCorrectAnswers ASC, countTotalAnswers ASC", null);
      } else {
        // c needed for menu, too
        c = myDB.rawQuery("SELECT * FROM questions WHERE level = "
            + currentLevel + " ORDER BY countCorrectAnswers ASC, countTotalAnswers ASC", null);
      }
    }

    // Needs at least one row. Columns 10 and 11 are countCorrectAnswers and countTotalAnswers (see
    // the table layout below); for non-guests the ORDER BY makes this row the lowest pair.
    c.moveToFirst();
    countCorrectAnswers = c.getInt(10);
    countTotalAnswers = c.getInt(11);

    // Non-guests then take every question sharing that lowest pair, so the random pick below is
    // among the least-asked questions of the level.
    if (!guest) {
      // Second: Find questions with these values:
      if (Constants.chooseCategoryEnabled) {
        // c needed for menu, too
        c = myDB
            .rawQuery(
                "SELECT * FROM questions WHERE countCorrectAnswers = "
                    + countCorrectAnswers + " AND countTotalAnswers = "
                    + countTotalAnswers + " AND level = " + currentLevel
                    + " AND category = " + category, null);
      } else {
        // c needed for menu, too
        c = myDB
            .rawQuery(
                "SELECT * FROM questions WHERE countCorrectAnswers = "
                    + countCorrectAnswers + " AND countTotalAnswers = "
                    + countTotalAnswers + " AND level = " + currentLevel, null);
      }
    }

    // The random position is between 0 and getCount() - 1, and nextInt throws if the cursor has no
    // rows. The cursor stays on this row for the ad keywords, texts and update below.
    Integer QuestionID;

    // Choose one randomly
    c.moveToPosition(myRandom.nextInt(c.getCount()));
    if (guest) {
      // Make sure this question isn't asked again
      QuestionID = c.getInt(0);
      // Grows from "" to ",17" to ",17,42", giving IN (0,17,42) next time. Guests exclude asked
      // questions this way instead of through the database counters.
      askedQuestions += "," + QuestionID.toString();
    }

    // Increment countTotalAnswers:
    countTotalAnswers++;
    // Correct answer: Increase counter.
    countCorrectAnswers++;

    // Make sure Next does not get clicked twice
    nextAlreadyClicked = false;

    // ###### OPEN THE QUESTION PAGE!

    // Set right layout depending on theme
    if (isTablet) {
      // This is for tablets
      if (Constants.fullVersion) {
        setContentView(R.layout.question_tablet_full);
      } else {
        setContentView(R.layout.question_tablet);
      }
      // Tablet layouts are built for landscape and phone layouts for portrait, so orientation is
      // locked to match.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      // This is for smartphones
      if (Constants.fullVersion) {
        setContentView(R.layout.question_full);
      } else {
        setContentView(R.layout.question);
      }
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // Exactly one state flag is true at a time; the question screen is now the current one.
    mainMenuIsDisplayed = false;
    categoryIsDisplayed = false;
    questionIsDisplayed = true;
    evaluationIsDisplayed = false;
    optionsMenuIsDisplayed = false;
    optionsSubMenuIsDisplayed = false;
    highscoresAreDisplayed = false;

    answered = false;

    // ###### GET ADS!
    if (Constants.loadAds) { // Turned on/off in constants file

      // Get madvertise view if present
      madView = (MadvertiseView) findViewById(R.id.madvertiseView);
      if (madView != null) {
        madView.setMadvertiseViewCallbackListener(this);
      }

      // Get ads from adMob
      adView = (AdView) this.findViewById(R.id.adView);
      // setLayerType exists only from API 11.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      }
      AdRequest ADR = new AdRequest();
      // Columns 4 to 7 are the four answers of the chosen question, used as ad keywords.
      ADR.addKeyword(c.getString(4));
      ADR.addKeyword(c.getString(5));
      ADR.addKeyword(c.getString(6));
      ADR.addKeyword(c.getString(7));
      adView.loadAd(ADR);

      // Get ads from mobFox
      mobFoxView = (com.adsdk.sdk.banner.AdView) findViewById(R.id.mobFoxView);
      if (mobFoxView != null) {
        Log.e("debug", "mobFoxView != null");
        mobFoxView.setVisibility(View.VISIBLE);
        mobFoxView.setAdListener(new AdListener() {
          @Override
          public void adClicked() {
            Log.e("debug", "MobFox adClicked");
          }

          @Override
          public void adClosed(Ad arg0, boolean arg1) {
            Log.e("debug", "MobFox adClosed");
          }

          @Override
          public void adLoadSucceeded(Ad arg0) {
            Log.e("debug", "MobFox adLoadSucceeded");
            // The listener may fire after another layout has been set, so views are looked up
            // again and may be null.
            mobFoxView = (com.adsdk.sdk.banner.AdView) findViewById(R.id.mobFoxView);
            adView = (AdView) findViewById(R.id.adView);

            if (mobFoxView != null) {
              mobFoxView.setVisibility(View.VISIBLE);
              if (adView != null) {
                // A loaded MobFox banner hides AdMob so only one banner is shown.
                adView.setVisibility(View.GONE);
              }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
              if (mobFoxView != null) {
                mobFoxView.setAlpha(1f);
              }
            }
          }

          @Override
          public void adShown(Ad arg0, boolean arg1) {
            Log.e("debug", "MobFox adShown");
          }

          @Override
          public void noAdFound() {
            Log.e("debug", "MobFox noAdFound");

            // Hide mobFox if no ad was found
            mobFoxView = (com.adsdk.sdk.banner.AdView) findViewById(R.id.mobFoxView);

            if (mobFoxView != null) {
              mobFoxView.setVisibility(View.GONE);
            }

          }
        });
      }

    }

    // Get interface objects
    Question = (TextView) findViewById(R.id.Question);
    AnswerA = (Button) findViewById(R.id.AnswerA);
    AnswerB = (Button) findViewById(R.id.AnswerB);
    AnswerC = (Button) findViewById(R.id.AnswerC);
    AnswerD = (Button) findViewById(R.id.AnswerD);
    QuestionsCount = (TextView) findViewById(R.id.QuestionsCount);
    PointsCount = (TextView) findViewById(R.id.PointsCount);

    AdContainer = (RelativeLayout) findViewById(R.id.AdContainer);
    // The container stays in the layout even when hidden, because its params are resized below.
    if (Constants.fullVersion) {
      AdContainer.setVisibility(View.GONE);
    }

    // Only phone layouts have BottomContainer; it is used only in the phone branch below.
    if (!isTablet) {
      BottomContainer = (LinearLayout) findViewById(R.id.BottomContainer);
    }

    LayoutQuestion = (LinearLayout) findViewById(R.id.LayoutQuestion);
    LayoutAnswers = (LinearLayout) findViewById(R.id.LayoutAnswers);

    // Set layout size depending on screen size
    lp = AdContainer.getLayoutParams();
    // screenWidth and screenHeight must be set before this method runs; they are Integer and get
    // unboxed here.
    lp.width = screenWidth;
    AdContainer.setLayoutParams(lp);

    if (isTablet) {

      // Get additional objects
      View header_above = findViewById(R.id.header_above);
      View header_below = findViewById(R.id.header_below);
      View buttons_between_middle = findViewById(R.id.buttons_between_middle);
      View buttons_between = findViewById(R.id.buttons_between);
      View buttons_below = findViewById(R.id.buttons_below);

      // Modify layout sizes
      lp = LayoutAnswers.getLayoutParams();
      // Sizes are fractions of the screen; a height of 800 gives 48 px here.
      lp.height = (int) (0.06 * screenHeight);
      LayoutAnswers.setLayoutParams(lp);

      lp = header_above.getLayoutParams();
      if (Constants.fullVersion) {
        lp.height = (int) (0.09 * screenHeight);
      } else {
        lp.height = (int) (0.06 * screenHeight);
      }
      // 0.484375 is 31/64, so a width of 1280 gives 620 px.
      lp.width = (int) (0.484375 * screenWidth);
      header_above.setLayoutParams(lp);

      lp = header_below.getLayoutParams();
      if (Constants.fullVersion) {
        lp.height = (int) (0.09 * screenHeight);
      } else {
        lp.height = (int) (0.06 * screenHeight);
      }
      lp.width = (int) (0.484375 * screenWidth);
      header_below.setLayoutParams(lp);

      lp = Question.getLayoutParams();
      lp.height = (int) (0.2 * screenHeight);
      lp.width = (int) (0.65625 * screenWidth);
      Question.setLayoutParams(lp);

      lp = AnswerA.getLayoutParams();
      lp.height = (int) (0.08 * screenHeight);
      lp.width = (int) (0.375 * screenWidth);
      AnswerA.setLayoutParams(lp);

      lp = AnswerB.getLayoutParams();
      lp.height = (int) (0.08 * screenHeight);
      lp.width = (int) (0.375 * screenWidth);
      AnswerB.setLayoutParams(lp);

      lp = buttons_between_middle.getLayoutParams();
      lp.height = (int) (0.08 * screenHeight);
      lp.width = (int) (0.05 * screenWidth);
      buttons_between_middle.setLayoutParams(lp);

      lp = buttons_between.getLayoutParams();
      if (Constants.fullVersion) {
        lp.height = (int) (0.075 * screenHeight);
      } else {
        lp.height = (int) (0.06 * screenHeight);
      }
      lp.width = (int) (0.75 * screenWidth);
      buttons_between.setLayoutParams(lp);

      lp = AnswerC.getLayoutParams();
      lp.height = (int) (0.08 * screenHeight);
      lp.width = (int) (0.375 * screenWidth);
      AnswerC.setLayoutParams(lp);

      lp = AnswerD.getLayoutParams();
      lp.height = (int) (0.08 * screenHeight);
      lp.width = (int) (0.375 * screenWidth);
      AnswerD.setLayoutParams(lp);

      // Set text sizes for TextViews
      Question.setTextSize(0,
          (float) (1.25 * screenHeight / 40.0));
      // Unit 0 is pixels. screenHeight / 40 is integer division: 800 gives 20 px, while the
      // question above gets 1.25 times that, 25 px.
      AnswerA.setTextSize(0, screenHeight / 40);
      AnswerB.setTextSize(0, screenHeight / 40);
      AnswerC.setTextSize(0, screenHeight / 40);
      AnswerD.setTextSize(0, screenHeight / 40);
      PointsCount.setTextSize(0, screenHeight / 40);
      QuestionsCount.setTextSize(0, screenHeight / 40);

      lp = buttons_below.getLayoutParams();
      lp.height = (int) (0.06 * screenHeight);
      lp.width = (int) (0.75 * screenWidth);
      buttons_below.setLayoutParams(lp);

    } else {

      // A phone height of 800 gives 24 px question text.
      Question.setTextSize(0, (float) (0.03 * screenHeight));

      lp = BottomContainer.getLayoutParams();

      lp = BottomContainer.getLayoutParams();
      if (Constants.fullVersion) {
        lp.height = (int) (0.57 * screenHeight);
      } else {
        lp.height = (int) (0.5 * screenHeight);
      }
      BottomContainer.setLayoutParams(lp);

      lp = AnswerA.getLayoutParams();
      lp.height = (int) (0.1 * screenHeight);
      AnswerA.setLayoutParams(lp);
      AnswerA.setTextSize(0, screenHeight / 40);

      lp = AnswerB.getLayoutParams();
      lp.height = (int) (0.1 * screenHeight);
      AnswerB.setLayoutParams(lp);
      AnswerB.setTextSize(0, screenHeight / 40);

      lp = AnswerC.getLayoutParams();
      lp.height = (int) (0.1 * screenHeight);
      AnswerC.setLayoutParams(lp);
      AnswerC.setTextSize(0, screenHeight / 40);

      lp = AnswerD.getLayoutParams();
      lp.height = (int) (0.1 * screenHeight);
      AnswerD.setLayoutParams(lp);
      AnswerD.setTextSize(0, screenHeight / 40);
    }

    // Center the answer texts
    AnswerA.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    AnswerB.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    AnswerC.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    AnswerD.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

    // Maximum score: questions per level × levels × the mean of 10, 20, …, 10 × levels. With 10
    // per level and 5 levels that is 10 × 5 × 30 = 1500.
    int res = Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels
        * ((10 + Constants.NumberOfLevels * 10) / 2);

    // Update values for score
    QuestionsCount.setText(countQuestions + "/"
        + Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels);
    PointsCount.setText(points + "/" + res);

    // Stores the raised total for the chosen row so the next pick favours other questions. Guests
    // never write to the database.
    if (!guest) {
      // Increase countTotalAnswers to decide next questions to be asked
      // (lowest countCorrectAnswers/countTotalAnswers quotient)
      myDB.execSQL("UPDATE questions SET "
              + "countTotalAnswers = " + countTotalAnswers
              + " WHERE id = " + c.getInt(0));
    }
    /* TABLE questions (id, level, category, question, answer1, answer2,
     * answer3, answer4, explanation, keywords, countCorrectAnswers,
     * countTotalAnswers
     */

    Question.setText(c.getString(3));
    AnswerA.setText(c.getString(4));
    AnswerB.setText(c.getString(5));
    AnswerC.setText(c.getString(6));
    AnswerD.setText(c.getString(7));

    // The answer block fades in only for the first question of a run.
    if (countQuestions == 1) {

      // withEndAction needs API 16; between 11 and 15 the alpha is just set, and below 11 nothing
      // is touched.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
          && animationsEnabled) {
        // Fade in the answers
        LayoutAnswers.setAlpha(0.0f);
        LayoutAnswers.animate().alpha(1f).setDuration(animationShort)
            .withEndAction(new Runnable() {
              @Override
              public void run() {
                LayoutAnswers.setAlpha(1f);
              }
            });
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        LayoutAnswers.setAlpha(1f);
      }
    }

    // Fade in question and answers
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
        && animationsEnabled) {
      // Each end action pins alpha at exactly 1 once the fade finishes.
      Question.animate().alpha(1f).setDuration(animationShort)
          .withEndAction(new Runnable() {
            @Override
            public void run() {
              Question.setAlpha(1f);
            }
          });
      AnswerA.animate().alpha(1f).setDuration(animationShort)
          .withEndAction(new Runnable() {
            @Override
            public void run() {
              AnswerA.setAlpha(1f);
            }
          });
      AnswerB.animate().alpha(1f).setDuration(animationShort)
          .withEndAction(new Runnable() {
            @Override
            public void run() {
              AnswerB.setAlpha(1f);
            }
          });
      AnswerC.animate().alpha(1f).setDuration(animationShort)
          .withEndAction(new Runnable() {
            @Override
            public void run() {
              AnswerC.setAlpha(1f);
            }
          });
      AnswerD.animate().alpha(1f).setDuration(animationShort)
          .withEndAction(new Runnable() {
            @Override
            public void run() {
              AnswerD.setAlpha(1f);
            }
          });
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      // Without animations, alpha is set directly; setAlpha needs API 11.
      Question.setAlpha(1f);
      AnswerA.setAlpha(1f);
      AnswerB.setAlpha(1f);
      AnswerC.setAlpha(1f);
      AnswerD.setAlpha(1f);
    }
  }
}
