package de.jaldanix.tvserienquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import de.madvertise.android.sdk.MadvertiseTracker;
import de.madvertise.android.sdk.MadvertiseView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Random;

/**
 * Single activity that swaps whole layouts with setContentView; the boolean flags below record
 * which screen is showing so onBackPressed can pick the matching transition.
 * Lint's NewApi check is suppressed for the whole class, so every call to setAlpha, animate(),
 * withEndAction or setBackground must stay behind its own SDK_INT check.
 */
@SuppressLint("NewApi")
public class Ingenify extends Activity implements
		MadvertiseView.MadvertiseViewCallbackListener {

	/**
	 * Font sizes in pixels are screenHeight divided by this value using int division, so a phone
	 * 1280 px tall gets 32 px and a tablet whose screenHeight is 800 gets 20 px. Labels that need
	 * 1.25 or 1.4 times this size multiply in double first, so their result is not truncated the
	 * same way.
	 */
	public static final int SCREENHEIGHTDIVISOR = 40;

	/**
	 * Static default that holds only until onCreate replaces it with the parent folder of
	 * getDatabasePath, before createDB first reads it. Being static, the value is shared by every
	 * instance of the activity in the process.
	 */
	public static String DB_PATH = Environment.getDataDirectory()
			+ Constants.directory + "databases/";
	/**
	 * Serves both as the asset name read from the APK and as the installed file name. Several
	 * calls open the database by the literal "fry.db" instead of this field, so renaming it means
	 * changing those literals too.
	 */
	public static String DB_NAME = "fry.db";
	/**
	 * Name of the scratch copy that createDB compares with the installed database. It is opened by
	 * the literal "temp.db" and deleted again by name once the comparison or merge has finished.
	 */
	public static String DB_TEMP = "temp.db";

	/**
	 * Shared cursor used by nearly every method; each assignment in this class closes the previous
	 * cursor first. From askQuestion until the round moves on, it stays positioned on the asked
	 * question's row, which evaluateAnswer, evaluation and the score screen read by column index.
	 * The update thread in createDB also reassigns it while the merge runs.
	 */
	public Cursor c;
	/**
	 * Cursor over the temporary bundled copy. It is used only by createDB, its merge thread and
	 * the completion branch of startMainMenu, which closes it before the temp file is deleted.
	 */
	public Cursor t;

	/**
	 * Container for the ad views on question, evaluation and score screens; every method that uses
	 * it looks it up again, since setContentView replaces the whole view tree.
	 */
	RelativeLayout AdContainer;

	/**
	 * Google ad view, found again on every screen that loads ads. The MobFox listener in
	 * askQuestion hides it once a MobFox banner has loaded, so only one banner shows.
	 */
	public AdView adView;
	com.adsdk.sdk.banner.AdView mobFoxView;

	/**
	 * These view fields are re-fetched with findViewById after every setContentView; a reference
	 * kept from an earlier layout points to a view that is no longer on screen, so changing it has
	 * no visible effect.
	 */
	LinearLayout ExplanationContainer, LayoutQuestion, LayoutAnswers,
			LayoutHelp, LayoutHighscores, LayoutScore, LayoutEvaluation, LayoutMenu, HelpContainer, BottomContainer;
	RelativeLayout ContainerA, ContainerB, ContainerC, ContainerD, BottomContainerRelative;
	TableLayout LayoutHighsoresTable;

	TextView QuestionsCount, Question, PointsCount, Score_Text,
			Score_Label_Questions_Value, Score_Label_Points_Value, statTotalQuestions, statCorrectQuestions, statCorrectQuestions1,
			statCorrectQuestions2, statCorrectQuestions3;
	Button AnswerA, AnswerB, AnswerC, AnswerD, buttonRed, buttonGreen, Next,
			buttonHighscores, header, buttonGuestGame, buttonOptions, buttonDeleteHighscores,
			buttonHelp, buttonSound, buttonBack, buttonNewGame, Score_mainMenu,
			buttonResetStats, buttonCategory1, buttonCategory2,
			buttonCategory3, buttonExit;
	/**
	 * Scratch LayoutParams reused by every sizing step. Each use reads one view's params, edits
	 * height or width, and writes them back before the next view is handled, so no value carries
	 * over between views.
	 */
	ViewGroup.LayoutParams lp;
	WebView help;
	WebView Explanation;
	ProgressBar progressBar;

	/**
	 * The single MediaPlayer for all sound effects. Every place that plays a sound releases the
	 * previous player before creating a new one, so at most one player is held at a time.
	 */
	MediaPlayer mp;

	/**
	 * In-memory mirror of the soundEnabled row in the settings table. mainMenu and switchSound
	 * reload it with updateSoundEnabled; until the first reload it keeps this default of true.
	 */
	public boolean soundEnabled = true;

	// Animation
	public boolean animationsEnabled = true;
	/**
	 * Mirror of the persisted doNotShowRatingHint setting, reloaded on every mainMenu call.
	 * enableDoNotShowRatingHint writes the database but leaves this field alone, so the change
	 * takes effect at the next mainMenu.
	 */
	public boolean doNotShowRatingHint = false;
	/**
	 * Set only by the rating dialog's "Später" button and never stored, so the deferral lasts as
	 * long as this activity instance.
	 */
	public boolean doNotShowRatingHintThisSession = false;
	/**
	 * These are durations in milliseconds for ViewPropertyAnimator. One feedback cycle is fade-in
	 * (animationShort), hold (animationMiddle) and fade-out (animationLong): 400 + 1200 + 400 =
	 * 2000 ms, which is also the delay before evaluation() runs. animationShort is both the fade
	 * length and the delay before the next screen is shown, so the switch lands as the fade ends.
	 */
	public int animationShort = 400;
	public int animationMiddle = 1200;
	public int animationLong = 400;

	/**
	 * guestGame sets guestClicked; newGame's delayed runnable copies it into guest and clears it.
	 * In a guest round no question statistics are written, and askedQuestions keeps questions from
	 * repeating. mainMenu resets both to false.
	 */
	boolean // Prüfvariablen...
	guest = false,
	guestClicked = false;	

	/**
	 * Comma-prefixed list of question ids asked in the current guest round, for example ",12,45".
	 * askQuestion wraps it as "(0" + list + ")", giving "(0,12,45)", so the NOT IN clause stays
	 * valid SQL even while the list is empty. mainMenu clears it.
	 */
	public String askedQuestions = "";

	// Prüfvariablen
	boolean exitToMainMenuClicked = false;
	/**
	 * At most one of these should be true. If all are false, the back button falls through to the
	 * quit confirmation. The fade end actions and exitToMainMenuExecute read these flags to know
	 * what is on screen; the end actions of the answer fade-outs only force alpha 0 while
	 * questionIsDisplayed is true.
	 */
	boolean mainMenuIsDisplayed = true, categoryIsDisplayed = false, questionIsDisplayed = false,
			evaluationIsDisplayed = false, optionsMenuIsDisplayed = false,
			optionsSubMenuIsDisplayed = false;
	/**
	 * Part of the set of screen flags, declared separately. onBackPressed checks it after the
	 * options flags and before the category flag, and every screen method sets it along with the
	 * others.
	 */
	boolean highscoresAreDisplayed = false;
	/**
	 * Set when switchSound starts and cleared only when its background swap has finished. With
	 * animations, taps during the 400 ms fade-out plus 400 ms fade-in, 800 ms in total, are
	 * ignored.
	 */
	boolean soundSwitchIsActive = false;

	//MadView
	public MadvertiseView madView;
	/**
	 * Assigned in onCreate, which runs before onStart and onStop; both of those call it without a
	 * null check, while onDestroy checks it and swallows any exception.
	 */
	public MadvertiseTracker mTracker;
	
	//SQLite
	SQLiteDatabase myDB = null;
	/**
	 * Open only while createDB compares or merges the two databases. It is closed either by
	 * createDB itself when the counts match or by the completion branch of startMainMenu.
	 */
	SQLiteDatabase tempDB = null;
	
	//Prüfvariablen
	boolean 
		notFirstStart = false,
		/**
		 * Set on the first click for a question, so later clicks on any answer are ignored.
		 */
		answered = false,
		nextAlreadyClicked = false,
		IngenifyAlertAlreadyShown = false,
		FilmquizAlertAlreadyShown = false;

	//Variablen
	int 
		whichAppWall = 1,
		countQuestions = 0,
		countTotalAnswers,
		/**
		 * Its current value is written as is into the questions table on a correct answer.
		 */
		countCorrectAnswers,
		currentLevel=1,
		category = 0,
		points = 0,								//Zähler für err. Punkte
		pointsLastRound = 0,
		correctAnswersThisRound;
	
	/**
	 * Auto-unboxed in every size calculation, so they must be set before any screen is built, or
	 * unboxing a null Integer throws.
	 */
	Integer
		screenWidth,
		screenHeight;
	
	/**
	 * Decided once in onCreate from the screen diagonal. It selects the *_tablet layouts,
	 * landscape orientation and the tablet sizing branches; showAppWall shows its ad screen only
	 * when this is false.
	 */
	boolean isTablet = false;

	/**
	 * Picks one question among those tied for the lowest statistics in askQuestion; showAppWall
	 * uses its own Random instead.
	 */
	final Random myRandom = new Random();
 
	/**
	 * Field initializers run when the activity object is constructed, so this holds the activity
	 * itself; createDB reads the bundled asset through it.
	 */
	public Context myContext = this;

	// Madvertise
	public void onLoaded(boolean succeed, MadvertiseView currentMadView) {
		// Callback from the Madvertise view. It looks the view up again in the current layout
		// instead of using currentMadView, so it acts on whatever screen is showing. Success makes
		// it visible and, from Honeycomb on, fully opaque; failure sets it to GONE so it takes no
		// space.
		if (succeed) {
			Log.e("debug", "Madvertise onLoaded - succeed");
			madView = (MadvertiseView) findViewById(R.id.madvertiseView);
			if (madView != null) {
				madView.setVisibility(View.VISIBLE);
			}
			// setAlpha is available from Honeycomb on, which is why this check wraps it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				if (madView != null) {
					madView.setAlpha(1);
				}
			}
		} else {
			Log.e("debug", "Madvertise onLoaded - failed");
			madView = (MadvertiseView) findViewById(R.id.madvertiseView);
			if (madView != null) {
				madView.setVisibility(View.GONE);
			}
		}
	}
	
	// Progress updates from the database update thread; arg1 == 9999 signals completion
	@SuppressLint("HandlerLeak")
	private Handler startMainMenu = new Handler() {
		// The Handler was created in a field initializer while the activity was being constructed
		// on the main thread, so this method runs on that thread. The view updates and database
		// calls here therefore happen on the UI thread, even though the messages are sent from the
		// merge thread.
		public void handleMessage(Message msg){
			// Progress messages are sent only when the row index is a multiple of 10 (0, 10, 20,
			// ...), and 9999 is not one, so a progress value can never be taken for completion. t
			// and tempDB are closed before the temp file is deleted. createSettings then reopens
			// myDB and seeds missing defaults, and mainMenu builds the first screen.
			if(msg.arg1 == 9999){
				t.close();
				tempDB.close();
				deleteDatabase(DB_TEMP);
				createSettings();
				mainMenu(null);
			}else{
				// arg1 is the index of the merged row, measured against the maximum that createDB
				// set to the bundled row count. The bar width is set to 80 percent of screenWidth
				// on every message; a 720 px wide screen gets 576 px.
				progressBar = (ProgressBar)findViewById(R.id.progressBar);
				progressBar.setProgress(msg.arg1);
				lp = progressBar.getLayoutParams();
				lp.width = (int)(0.8*screenWidth);
				progressBar.setLayoutParams(lp);
			}
		}
	};

	/**
	 * These listener methods are required by the Madvertise callback interface. Errors, unexpected
	 * HTTP status codes and ad clicks reported by that view are ignored here.
	 */
	@Override
	public void onError(Exception exception) {
	}

	@Override
	public void onIllegalHttpStatusCode(int statusCode, String message) {
	}

	@Override
	public void onAdClicked() {
	}

	/**
	 * Reports the activity as active to the tracker each time it becomes visible again; onStop
	 * below reports the matching inactive state.
	 */
	protected void onStart() {
		super.onStart();
		mTracker.reportActive();
	};

	/**
	 * Reports the stop to the tracker, swallowing any exception from it so that super.onDestroy
	 * still runs.
	 */
	protected void onDestroy() {
		try {
			if (mTracker != null) {
				mTracker.reportStop();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	};
	
	protected void onStop() {
        mTracker.reportInactive();
        super.onStop();
    }

	/**
	 * Forwards the ad view's pause and resume callbacks straight to this activity's own onPause
	 * and onResume; these are direct calls, not lifecycle transitions started by the system.
	 */
	@Override
	public void onApplicationPause() {
		this.onPause();
	}

	@Override
	public void onApplicationResume() {
		this.onResume();
	}

	/**
	 * Applies the same 32-bit window format and dither flag that onCreate sets, again once the
	 * window has been attached.
	 */
	public void onAttachedToWindow() {

		super.onAttachedToWindow();
		Window window = getWindow();

		// Eliminates color banding
		window.setFormat(PixelFormat.RGBA_8888);

		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here. The screen size and the tablet decision must exist before createDB,
		// because createDB can call mainMenu directly, and mainMenu sizes every view from
		// screenWidth, screenHeight and isTablet.
		super.onCreate(savedInstanceState);
		
		mTracker = MadvertiseTracker.getInstance(Ingenify.this);
		mTracker.reportLaunch();
		
        // Eliminates color banding
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each axis is converted to inches as pixels over dots per inch; an int divided by a float
        // gives a float, so nothing is truncated. For example, 720 x 1280 px at 320 dpi gives 2.25
        // and 4.0 inches, a diagonal of sqrt(5.06 + 16) ≈ 4.59 inches, so the device counts as a
        // phone.
        double x = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y = Math.pow(dm.heightPixels/dm.ydpi,2);
        double screenInches = Math.sqrt(x+y);

        // The sizes are stored as measured and boxed into Integer; the tablet branch below may
        // swap them.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        
        // Forcing 7 inches makes the next check pass on any device, so every tablet layout and
        // size rule applies even on a phone.
        if(Constants.forceTabletMode){
        	screenInches = 7.;
        }
        
        
        // Above 6 inches the device is a tablet and the measured width and height are swapped. A
        // device measured in portrait at 800 x 1280 ends up with screenWidth 1280 and screenHeight
        // 800, matching the landscape orientation that the tablet screens request later.
        if(screenInches > 6.){
        	isTablet = true;
        	screenWidth = dm.heightPixels;
        	screenHeight = dm.widthPixels;
        }
		
        // createDB copies to DB_PATH but opens by name, so both must be the context's database folder.
        DB_PATH = getDatabasePath(DB_NAME).getParent() + "/";
        // createDB throws IOException when the asset cannot be opened or the copy fails; the
        // activity then shows a long toast and finishes without ever building a menu.
        try {
        	createDB();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Die Fragen konnten nicht geladen werden.", Toast.LENGTH_LONG).show();
            finish();
        }
	}
	
	/**
	 * Reads the one row that createSettings guarantees. A stored 1 means true and any other value
	 * false. createSettings must have run first: with no row, moveToFirst leaves the cursor before
	 * its first row and getInt cannot read it.
	 */
	public void updateDoNotShowRatingHint() {
		if (c != null) c.close();
		c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"doNotShowRatingHint\"",null);
		c.moveToFirst();
		if(c.getInt(0) == 1) {
			doNotShowRatingHint = true;
		} else {
			doNotShowRatingHint = false;
		}
	}
	/**
	 * Persists the opt-out by setting the row's value to "1". The column has INTEGER affinity, so
	 * SQLite stores it as the integer 1, which the getInt check in updateDoNotShowRatingHint reads
	 * back.
	 */
	public void enableDoNotShowRatingHint() {
		ContentValues values = new ContentValues();
		String where = "key=?";
		String[] whereArgs = {"doNotShowRatingHint"};
		values.put("value", "1");
		myDB.update("settings", values, where, whereArgs);
		values.clear();
	}
	/**
	 * Same pattern as updateDoNotShowRatingHint, for the sound switch: 1 turns sound on, anything
	 * else turns it off.
	 */
	public void updateSoundEnabled() {
		if (c != null) c.close();
		c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"soundEnabled\"",null);
		c.moveToFirst();
		if(c.getInt(0) == 1) soundEnabled = true;
		else soundEnabled = false;
	}
	/**
	 * Toggles the persisted sound setting and recolors the options button: green when sound ends
	 * up on, red when it ends up off.
	 */
	public void switchSound(View v) {
		// Taps are dropped while the previous toggle is still animating; the guard is cleared at
		// the end of the background swap below.
		if(!soundSwitchIsActive) {
			soundSwitchIsActive = true;
			buttonSound = (Button)findViewById(R.id.buttonSound);
			ContentValues values = new ContentValues();
			
			String where = "key=?";
			String[] whereArgs = {"soundEnabled"};
			
			// The opposite of the current value is written. Turning sound on plays the click right
			// away, without checking soundEnabled, which is still false at that moment; turning it
			// off plays nothing.
			if(soundEnabled) {
				values.put("value", "0");
			} else {
				values.put("value", "1");
				if (mp != null) mp.release();
				mp = MediaPlayer.create(getBaseContext(), R.raw.next);
				mp.start();
			}
			myDB.update("settings", values, where, whereArgs);
			values.clear();
			// The field is reloaded from the database instead of being flipped in memory, so it
			// always ends up equal to the stored value.
			updateSoundEnabled(); //Update Boolean-Variable soundEnabled
			// After the reload, true means sound was just turned on, so the button turns green.
			if(soundEnabled) {
				// Animated path: fade the button out over animationShort, swap the background,
				// then fade it back in; the guard is released only at the end of the fade-in.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
					buttonSound.animate().alpha(0).setDuration(animationShort).
					withEndAction(new Runnable(){
						public void run(){
							buttonSound.setAlpha(0);
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								buttonSound.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
							} else {
								buttonSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
							}
							buttonSound.animate().alpha(1).setDuration(animationShort).
							withEndAction(new Runnable(){
								public void run(){
									buttonSound.setAlpha(1);
									soundSwitchIsActive = false;
								}
							});
						}
					});
				} else {
					// Without animations the background is swapped at once and the guard is
					// released immediately.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						buttonSound.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
					} else {
						buttonSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
					}
					soundSwitchIsActive = false;
				}
			} else {
				// Sound was just turned off: same fade sequence, ending on the red background.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
					buttonSound.animate().alpha(0).setDuration(animationShort).
					withEndAction(new Runnable(){
						public void run(){
							buttonSound.setAlpha(0);
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								buttonSound.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
							} else {
								buttonSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
							}
							buttonSound.animate().alpha(1).setDuration(animationShort).
							withEndAction(new Runnable(){
								public void run(){
									buttonSound.setAlpha(1);
									soundSwitchIsActive = false;
								}
							});
						}
					});
				} else {
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						buttonSound.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
					} else {
						buttonSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
					}
					soundSwitchIsActive = false;
				}
			}
		}
	}

	
	/**
	 * Whether the installed database file exists decides between a first-time copy and a
	 * comparison with the bundled copy.
	 */
	public void createDB() throws IOException {
		String myPath = DB_PATH + DB_NAME;
		File file = new File(myPath);
		boolean dbExist = file.exists();
		// First install: create the folder, then stream the asset into place in 1 KB chunks.
		if (!dbExist) {
			File f = new File(DB_PATH);
			f.mkdirs();
            InputStream myInput = myContext.getAssets().open(DB_NAME);
            String outFileName = DB_PATH + DB_NAME;
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop; the > 0 test also stops on a
            // zero-length read.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
            myOutput.close();
            myInput.close();

            // createSettings opens myDB and adds the settings table and its defaults. The handle
            // is then closed and reopened, and mainMenu runs on the open handle, which it needs
            // for its statistics queries.
            createSettings();
            
            myDB.close();
            myDB = openOrCreateDatabase("fry.db", MODE_PRIVATE, null);
			mainMenu(null);
        } else {
        	// Copy the bundled database to a temporary file to compare it with the installed one
        	InputStream myInput = myContext.getAssets().open(DB_NAME);
            // The temporary copy goes into the same folder, so openOrCreateDatabase can open it by
            // the bare name "temp.db".
            String outFileName = DB_PATH + DB_TEMP;
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            
            myOutput.flush();
            myOutput.close();
            myInput.close();
            
            // Both files are opened by name from the context's database folder; this matches the
            // files copied above only because onCreate set DB_PATH to that folder.
            tempDB = openOrCreateDatabase("temp.db", MODE_PRIVATE, null);
            myDB = openOrCreateDatabase("fry.db", MODE_PRIVATE, null);
            
            if (c != null) c.close();
            // Counts the question rows in the installed and the bundled database.
            c = myDB.rawQuery("SELECT COUNT(id) AS count_id FROM questions", null);
            if (t != null) t.close();
            t = tempDB.rawQuery("SELECT COUNT(id) AS count_id FROM questions", null);
            
            c.moveToFirst();
            t.moveToFirst();
            // Only the row counts are compared. When they are equal, the installed table is kept
            // as it is, stored answer statistics included, and the temp copy is dropped straight
            // away.
            if(c.getInt(0) == t.getInt(0)){
            	t.close();
            	tempDB.close();
            	deleteDatabase(DB_TEMP);
            	createSettings();
                
            	mainMenu(null);
            }else{
            	// Counts differ: the update screen opens with a progress bar whose maximum is the
            	// bundled row count. With 1200 bundled rows, the bar advances in steps of 10 from
            	// 0 to 1190.
            	setContentView(R.layout.update);
            	
                progressBar = (ProgressBar)findViewById(R.id.progressBar);
                progressBar.setMax(t.getInt(0));
                progressBar.setProgress(0);
                
                // The merge runs off the UI thread, and the UI learns of it only through messages
                // to startMainMenu. t and c are both reassigned inside the thread while it runs.
                Thread thread = new Thread(new Runnable(){
        			@Override
        			public void run() {
        				// Shared loop index for both passes below; the progress messages carry its
        				// value.
        				int i;
        				try{
        					ContentValues values = new ContentValues();
        					String where = "id=?";
        					String[] whereArgs = new String[1];
        					
        					// Turning synchronous writes off speeds up the bulk insert and update.
        					// Each way out of the thread — normal end, SQLException or any other
        					// Throwable — sets it back to NORMAL.
        					myDB.execSQL("PRAGMA synchronous=OFF");
        					
        					// Insert or update every question from the bundled database
        					if (t != null) t.close();
        					// Every bundled row is copied by column index 0 to 9. The statistics
        					// columns 10 and 11 are not put into values, so an update keeps the
        					// stored counts, and an insert leaves them to whatever the table gives
        					// unset columns.
        					t = tempDB.rawQuery("SELECT * FROM questions",null);
        					t.moveToFirst();
        					
        					for(i=0;i<t.getCount();i++){
        						Integer tempId;
        						
        						values.put("id", t.getInt(0));
        						values.put("category", t.getInt(1));
        						values.put("level", t.getInt(2));
        						values.put("question", t.getString(3));
        						values.put("answerA", t.getString(4));
        						values.put("answerB", t.getString(5));
        						values.put("answerC", t.getString(6));
        						values.put("answerD", t.getString(7));
        						values.put("correct", t.getInt(8));
        						values.put("explanation", t.getString(9));
        						
        						// The id is kept as an Integer so it can fill both the lookup
        						// query and whereArgs.
        						tempId = t.getInt(0);
    							
    							whereArgs[0] = tempId.toString();
        						
        						if (c != null) c.close();
        						// Looking the id up in the installed table decides between insert
        						// and update.
        						c = myDB.rawQuery("SELECT * FROM questions WHERE id = "+tempId, null);
        						
        						if(c.getCount() == 0){
        							myDB.insert("questions", null, values);
        						}else{
        							myDB.update("questions", values, where, whereArgs);
        						}
        						
        						// A progress message goes out for rows 0, 10, 20 and so on, so the
        						// UI thread gets one message per ten rows instead of one per row.
        						Message message = new Message();
                				message.arg1 = i;
                				message.arg2 = t.getCount();
                				if(i%10 == 0){
                					startMainMenu.sendMessage(message);
                				}
        						
        						// Cleared so the next row starts from empty values.
        						values.clear();
        						
        						t.moveToNext();
        					}
        					
        					// Delete questions that no longer exist in the bundled database
        					if (c != null) c.close();
        					// Second pass: every installed row whose id is missing from the
        					// bundled table is deleted. It runs after the insert pass, so rows
        					// just inserted are checked too and are always found.
        					c = myDB.rawQuery("SELECT * FROM questions",null);
        					c.moveToFirst();
        					for(i=0;i<c.getCount();i++){
        						Integer tempId = c.getInt(0);
        						
        						if (t != null) t.close();
        						// One lookup in the bundled copy per installed row; zero rows
        						// means the id no longer exists there.
        						t = tempDB.rawQuery("SELECT id FROM questions WHERE id = "+tempId,null);
        						
        						if(t.getCount() == 0){
        							whereArgs[0] = tempId.toString();
        							
        							myDB.delete("questions", where, whereArgs);
        						}
        						
        						c.moveToNext();
        					}
        					
        					myDB.execSQL("PRAGMA synchronous=NORMAL");
        						
        					// Completion message; the handler does the cleanup on the main thread
        					// and opens the menu.
        					Message message = new Message();
        					message.arg1 = 9999;
        					startMainMenu.sendMessage(message);
        				}catch(SQLException e){
        					myDB.execSQL("PRAGMA synchronous=NORMAL");
        					
        					Message message = new Message();
        					message.arg1 = 9999;
        					startMainMenu.sendMessage(message);
        				}catch(Throwable e){
        					myDB.execSQL("PRAGMA synchronous=NORMAL");
        					
        					Message message = new Message();
        					message.arg1 = 9999;
        					startMainMenu.sendMessage(message);
        					throw e;
        				}
        				
        			}
        		});
        		thread.start();
            }
        }
    }
	
	/**
	 * Closes and reopens myDB on every call, creates the settings table if it is missing, and
	 * inserts each default key only when it is absent. It runs on every startup path, including
	 * after a merge.
	 */
	public void createSettings() {
		if (myDB != null) myDB.close();
		myDB = openOrCreateDatabase("fry.db", MODE_PRIVATE, null); // Datenbank öffnen/erstellen
		myDB.execSQL("CREATE TABLE IF NOT EXISTS \"settings\" (\"id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE, \"key\" CHAR(64), \"value\" INTEGER)"); // Sicherstellen, dass eine Settings-Tabelle existiert
		ContentValues settings = new ContentValues();
		if (c != null) c.close();
		c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"soundEnabled\"",null);
		// The then-branch is empty on purpose: the insert in the else branch runs only when the
		// key's query returns no row, so repeated calls never add a key twice.
		if(
			c != null && 
			c.getCount() > 0
		);
		else {
			// New installs start with sound on.
			settings.put("key", "soundEnabled");
			settings.put("value", "1");
			myDB.insert("settings",null,settings);
			settings.clear();
		}
		if (c != null) c.close();
		c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"doNotShowRatingHint\"",null);
		if(
			c != null &&
			c.getCount() > 0
		);
		else {
			// New installs start with the rating hint allowed.
			settings.put("key", "doNotShowRatingHint");
			settings.put("value", "0");
			myDB.insert("settings",null,settings);
			settings.clear();
		}
	}

	/**
	 * Resets all per-round state, reloads both settings, builds the menu with overall statistics
	 * and, after finished rounds, may show one rating or promotion dialog.
	 */
	public void mainMenu(View v) {
		// Deactivate animation
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
			animationsEnabled = false;
		} else
			animationsEnabled = true;

		// Clears the round: countQuestions 0 makes the next askQuestion start at level 1 and fade
		// in the answers, and an empty askedQuestions lets every question be asked again.
		points = 0;
		correctAnswersThisRound = 0;
		countQuestions = 0;
		answered = false;
		nextAlreadyClicked = false;
		currentLevel = 1;
		guest = false;
		guestClicked = false;
		askedQuestions = "";

		// Both readers need the rows that createSettings inserted during startup.
		updateSoundEnabled();
		updateDoNotShowRatingHint();

		// Without animations the delayed screen switches wait 100 ms instead of 400. The value is
		// never restored, but the SDK level does not change at runtime, so animations stay off.
		if (!animationsEnabled) {
			animationShort = 100;
		}

		// Tablets get landscape layouts and phones portrait ones; the requested orientation is set
		// on every visit to the menu.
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

		// These flags are read before they are reset a few lines below, so they still describe the
		// screen the user came from; the header is made opaque at once when arriving from options,
		// highscores or categories.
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

		// Tablet sizing on a 1280 x 800 screen: the header is 620 x 240 px, each button 480 x 64
		// px, and the spacers 48 px high; the middle spacer is 64 px wide.
		if (isTablet) {

			View header_above = findViewById(R.id.header_above);
			View header_below = findViewById(R.id.header_below);
			View buttons_between_middle = findViewById(R.id.buttons_between_middle);
			View buttons_between = findViewById(R.id.buttons_between);
			View buttons_below = findViewById(R.id.buttons_below);

			// tablet ### header+buttons ###
			lp = header_above.getLayoutParams();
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
			buttonNewGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

			lp = buttonGuestGame.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonGuestGame.setLayoutParams(lp);
			buttonGuestGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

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
			buttonHighscores.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

			lp = buttonOptions.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonOptions.setLayoutParams(lp);
			buttonOptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

			lp = buttonExit.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonExit.setLayoutParams(lp);
			buttonExit.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

			lp = buttons_below.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			lp.width = (int) (0.75 * screenWidth);
			buttons_below.setLayoutParams(lp);

			lp = statCorrectQuestions.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			statCorrectQuestions.setLayoutParams(lp);
			statCorrectQuestions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

			lp = statTotalQuestions.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			statTotalQuestions.setLayoutParams(lp);
			statTotalQuestions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

		} else {
			// Phone ### ###

			lp = header.getLayoutParams();
			// On phones the header height follows the width: a 720 px wide screen gives 0.33 * 720
			// = 237.6, cast to 237 px. The buttons below take 10 percent of the height each, 128
			// px on a 1280 px screen.
			lp.height = (int) (0.33 * screenWidth);
			header.setLayoutParams(lp);

			lp = buttonNewGame.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonNewGame.setLayoutParams(lp);
			buttonNewGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

			lp = buttonGuestGame.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonGuestGame.setLayoutParams(lp);
			buttonGuestGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

			lp = buttonHighscores.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonHighscores.setLayoutParams(lp);
			buttonHighscores.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

			lp = buttonOptions.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonOptions.setLayoutParams(lp);
			buttonOptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

			lp = buttonExit.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonExit.setLayoutParams(lp);
			buttonExit.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

			lp = statCorrectQuestions.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			statCorrectQuestions.setLayoutParams(lp);
			statCorrectQuestions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

			lp = statTotalQuestions.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			statTotalQuestions.setLayoutParams(lp);
			statTotalQuestions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

		}

		// Calculate stats

		if (c != null) c.close();
		// Counts the questions answered correctly at least once, any countCorrectAnswers above 0,
		// not the number of correct answers.
		c = myDB.rawQuery("SELECT SUM(CASE WHEN countCorrectAnswers > 0 THEN 1 ELSE 0 END) AS sum_countCorrectQuestions FROM questions", null);
		c.moveToFirst();
		int questionsAnsweredCorrectly = c.getInt(0);

		if (c != null) c.close();
		c = myDB.rawQuery("SELECT COUNT(id) AS count_id FROM questions", null);
		c.moveToFirst();
		int totalQuestions = c.getInt(0);

		// One decimal place: 37 of 120 gives 0.3083, times 1000 is 308.3, rounded to 308, divided
		// by 10 is 30.8. With an empty table 0/0 is NaN, which Math.round turns into 0, so the
		// label reads 0.0%.
		Double correctQuestionsPercent = Math.round(((float) questionsAnsweredCorrectly) / totalQuestions * 1000D) / 10D;

		if (c != null) c.close();
		// Totals over all questions: every correct answer ever given, then every time a question
		// was shown.
		c = myDB.rawQuery("SELECT SUM(countCorrectAnswers) AS sum_countCorrectQuestions FROM questions", null);
		c.moveToFirst();
		int sumCorrectAnswers = c.getInt(0);

		if (c != null) c.close();
		c = myDB.rawQuery("SELECT SUM(countTotalAnswers) AS sum_countTotalAnswers FROM questions", null);
		c.moveToFirst();
		int sumTotalAnswers = c.getInt(0);

		// Same rounding: 45 correct of 60 answers gives 75.0.
		Double correctAnswersPercent = Math.round(((float) sumCorrectAnswers) / sumTotalAnswers * 1000D) / 10D;

		statCorrectQuestions = (TextView) findViewById(R.id.statCorrectQuestions);
		statCorrectQuestions.setText(Integer.toString(questionsAnsweredCorrectly) + "/" + Integer.toString(totalQuestions) + " (" + correctQuestionsPercent.toString() + "%)");

		statTotalQuestions = (TextView) findViewById(R.id.statTotalQuestions);
		statTotalQuestions.setText(Integer.toString(sumCorrectAnswers) + "/" + Integer.toString(sumTotalAnswers) + " (" + correctAnswersPercent.toString() + "%)");

		// Fades every menu view to full opacity over animationShort; the plain setAlpha branch
		// below does the same at once from Honeycomb on.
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
			// The rating prompt needs all of the following: not switched off, more correct answers
			// overall than the configured threshold, notFirstStart set, not deferred this session,
			// and not the full version.
			if (sumCorrectAnswers > Constants.CorrectQuestionsBeforeRating) {
				if (notFirstStart) {
					if (!doNotShowRatingHintThisSession) {
						if (!Constants.fullVersion) {
							if (alertShown == false) {
								// The dialog cannot be cancelled, so the user has to pick one of
								// its three buttons.
								AlertDialog.Builder alert = new AlertDialog.Builder(this);

								alert.setTitle("Bewertung");
								alert.setMessage("Wenn dir die App gefällt, dann nimm dir bitte einen Moment Zeit um sie zu bewerten.");

								alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										// Opens the store page and switches the hint off
										// permanently.
										startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketURL)));

										// Disable hint
										enableDoNotShowRatingHint();

										if (soundEnabled) {
											if (mp != null) mp.release();
											mp = MediaPlayer.create(getBaseContext(), R.raw.next);
											mp.start();
										}
									}
								});

								// "Später" only defers the hint for this activity instance;
								// nothing is written to the database.
								alert.setNeutralButton("Später", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										// Disable hint for this session
										doNotShowRatingHintThisSession = true;
										if (soundEnabled) {
											if (mp != null) mp.release();
											mp = MediaPlayer.create(getBaseContext(), R.raw.next);
											mp.start();
										}
									}
								});

								// "Nein" switches the hint off permanently, like OK, but without
								// opening the store.
								alert.setNegativeButton("Nein", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										// Disable hint
										enableDoNotShowRatingHint();
										if (soundEnabled) {
											if (mp != null) mp.release();
											mp = MediaPlayer.create(getBaseContext(), R.raw.next);
											mp.start();
										}
									}
								});

								alert.setCancelable(false);

								alert.show();

								// Marks a dialog as shown so the promotions below do not stack on
								// top of it.
								alertShown = true;
							}
						}
					}
				}
			}
		}
		// 2. [INGENIFY] Show cross promotion if no other alert was shown and it hasn't been shown yet
		if (notFirstStart) {
			// The first promotion appears only when no rating dialog was shown in this call, it is
			// enabled in Constants, and it has not yet been shown in this activity instance.
			if (alertShown == false) {
				if (!IngenifyAlertAlreadyShown) {
					if (Constants.showIngenifyAlert) {
						AlertDialog.Builder alert = new AlertDialog.Builder(this);

						alert.setTitle("Quiz Allgemeinwissen");
						alert.setMessage("Wenn dir die App gefällt, dann probiere auch unsere kostenlose App zum Thema Allgemeinwissen aus! Über 1.000 Fragen mit Erklärungen. Schau dir die App im Google Play Store an!");

						alert.setPositiveButton("OK!", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// Accepting opens the promotion's store page and also turns the
								// rating hint off permanently through enableDoNotShowRatingHint.
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketURL_Ingenify)));

								// Disable hint
								enableDoNotShowRatingHint();

								if (soundEnabled) {
									if (mp != null) mp.release();
									mp = MediaPlayer.create(getBaseContext(), R.raw.next);
									mp.start();
								}
							}
						});

						alert.setNegativeButton("Nein", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								if (soundEnabled) {
									if (mp != null) mp.release();
									mp = MediaPlayer.create(getBaseContext(), R.raw.next);
									mp.start();
								}
							}
						});

						alert.setCancelable(false);

						alert.show();

						alertShown = true;
						// Kept in memory only, so a new activity instance may show this promotion
						// again.
						IngenifyAlertAlreadyShown = true;
					}
				}
			}
		}
		// 3. [FILMQUIZ] Show cross promotion if no other alert was shown and it hasn't been shown yet
		if (notFirstStart) {
			// The second promotion is checked last, so together at most one of the three dialogs
			// appears per mainMenu call. It sets only its own shown flag, since no later check
			// reads alertShown.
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
									if (mp != null) mp.release();
									mp = MediaPlayer.create(getBaseContext(), R.raw.next);
									mp.start();
								}
							}
						});
						alert.setNegativeButton("Nein", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								if (soundEnabled) {
									if (mp != null) mp.release();
									mp = MediaPlayer.create(getBaseContext(), R.raw.next);
									mp.start();
								}

							}
						});

						alert.setCancelable(false);

						alert.show();

						FilmquizAlertAlreadyShown = true;
					}
				}
			}
		}
	}

	/**
	 * Builds the options screen. onBackPressed reads optionsMenuIsDisplayed to return to the menu
	 * from here.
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

		// Tablet sizes on a 1280 x 800 screen: header 620 x 240 px, each button 480 x 64 px, text
		// 20 px.
		if(isTablet){
			View header_above = findViewById(R.id.header_above);
			lp = header_above.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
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
			buttonSound.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
			buttonResetStats.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
			buttonDeleteHighscores.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
			buttonHelp.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
			buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
		} else {
			lp = header.getLayoutParams();
			lp.height = (int) (0.33 * screenWidth);
			header.setLayoutParams(lp);

			lp = buttonSound.getLayoutParams();
			lp.height = (int) (screenHeight * 0.1);
			buttonSound.setLayoutParams(lp);
			buttonSound.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
			lp = buttonResetStats.getLayoutParams();
			lp.height = (int) (screenHeight * 0.1);
			buttonResetStats.setLayoutParams(lp);
			buttonResetStats.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
			lp = buttonDeleteHighscores.getLayoutParams();
			lp.height = (int) (screenHeight * 0.1);
			buttonDeleteHighscores.setLayoutParams(lp);
			buttonDeleteHighscores.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
			lp = buttonHelp.getLayoutParams();
			lp.height = (int) (screenHeight * 0.1);
			buttonHelp.setLayoutParams(lp);
			buttonHelp.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
			lp = buttonBack.getLayoutParams();
			lp.height = (int) (screenHeight * 0.1);
			buttonBack.setLayoutParams(lp);
			buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
		}

		// The button color reflects soundEnabled as last loaded from the database: green means on,
		// red means off.
		if(soundEnabled){
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
				buttonSound.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
			} else {
				buttonSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
			}
		} else {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
				buttonSound.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
			} else {
				buttonSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
			}
		}

		//Animationen ab API 16, falls gewollt
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled){
			buttonSound.animate()
			.alpha(1.0f)
			.setDuration(animationShort)
			.withEndAction(new Runnable() {	
				@Override
				public void run() {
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
		} else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			buttonSound.setAlpha(1);
			buttonResetStats.setAlpha(1);
			buttonDeleteHighscores.setAlpha(1);
			buttonHelp.setAlpha(1);
			buttonBack.setAlpha(1);
		}
	}

	/**
	 * Handler for the Next button on the evaluation screen: fades the evaluation out, then after
	 * animationShort either asks the next question or, once the round is complete, opens the score
	 * screen.
	 */
	public void nextQuestion(View v){
		// Blocks repeated taps. The flag is cleared inside the delayed runnable, and also by
		// askQuestion, evaluation and mainMenu.
		if(!nextAlreadyClicked){
			nextAlreadyClicked = true;
			Question = (TextView)findViewById(R.id.Question);
			Explanation = (WebView)findViewById(R.id.Explanation);
			ExplanationContainer = (LinearLayout)findViewById(R.id.ExplanationContainer);
			Next = (Button)findViewById(R.id.Next);
			AdContainer = (RelativeLayout)findViewById(R.id.AdContainer);

			// The fade-out lasts animationShort, the same delay after which the runnable below
			// switches the screen.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled){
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
						AdContainer.setAlpha(0.0f);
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
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					Question.setAlpha(0.0f);
					ExplanationContainer.setAlpha(0.0f);
					AdContainer.setAlpha(0.0f);
					Next.setAlpha(0.0f);
				}
			}

			Handler handlerNextQuestion = new Handler();
			Runnable runnableNextQuestion = new Runnable() {

				@Override
				public void run() {

					// If the user confirmed leaving during the fade, nothing happens here;
					// exitToMainMenuExecute has already scheduled mainMenu.
					if(!exitToMainMenuClicked){
						// The round ends once countQuestions reaches questions per level times
						// levels. With 5 and 3 that is 15, so after the fifteenth evaluation Next
						// opens the score screen instead of a sixteenth question.
						if (countQuestions >= Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels) {
							nextAlreadyClicked = false;

							//Flag für den ersten Durchlauf umschalten
							if (notFirstStart) {
								// notFirstStart flips with each finished round: false to true
								// after the first, back to false after the second. mainMenu's
								// dialogs can therefore appear only after the first, third, fifth
								// and later odd rounds of this instance.
								notFirstStart = false;
							} else {
								notFirstStart = true;
							}

							// The *_full score layouts are used in the full version; tablets get
							// their own variants.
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

							// All screen flags are false here, so the back button falls through to
							// the exit confirmation.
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
							if(Constants.fullVersion){
								AdContainer.setVisibility(View.GONE);
							}
							Score_Label_Points_Value = (TextView)findViewById(R.id.Score_Label_Points_Value);
							Score_Label_Questions_Value = (TextView)findViewById(R.id.Score_Label_Questions_Value);

							// Tablet sizes on a 1280 x 800 screen: the bottom box is 640 x 256 px,
							// labels 320 x 64 px, and the menu button 480 x 64 px.
							if(isTablet){
								//Layout für Tablets
								lp = LayoutAnswers.getLayoutParams();
								lp.height = (int) (0.06 * screenHeight);
								LayoutAnswers.setLayoutParams(lp);
								BottomContainerRelative = (RelativeLayout)findViewById(R.id.BottomContainerRelative);
								View header_above = findViewById(R.id.header_above);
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

								// The multiplication happens in double before dividing, so 1.4 *
								// 800 / 40 gives 28.0 px without integer truncation.
								Score_Headline.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (1.4*screenHeight / SCREENHEIGHTDIVISOR));
								Score_Label_Points.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (1.25*screenHeight / SCREENHEIGHTDIVISOR));
								Score_Label_Questions.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (1.25*screenHeight / SCREENHEIGHTDIVISOR));
								Score_Label_Points_Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (1.25*screenHeight / SCREENHEIGHTDIVISOR));
								Score_Label_Questions_Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (1.25*screenHeight / SCREENHEIGHTDIVISOR));
								Score_mainMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
								PointsCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
								QuestionsCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);


								if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled){
									BottomContainerRelative.animate()
									.alpha(1.0f)
									.setDuration(animationShort)
									.withEndAction(new Runnable() {	
										@Override
										public void run() {
											BottomContainerRelative.setAlpha(1.0f);
										}
									});
								} else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
									BottomContainerRelative.setAlpha(1);
								}
							} else {
								//Layout für Handy
								Score_mainMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

								BottomContainer = (LinearLayout)findViewById(R.id.BottomContainer);
								if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled){
									BottomContainer.animate()
									.alpha(1.0f)
									.setDuration(animationShort)
									.withEndAction(new Runnable() {	
										@Override
										public void run() {
											BottomContainer.setAlpha(1.0f);
										}
									});
								} else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
									BottomContainer.setAlpha(1);
								}
							}

							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled){
								Score_mainMenu.animate()
								.alpha(1.0f)
								.setDuration(animationShort)
								.withEndAction(new Runnable() {	
									@Override
									public void run() {
										Score_mainMenu.setAlpha(1.0f);
									}
								});
							} else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
								Score_mainMenu.setAlpha(1);
							}

							// The score screen's ad uses as keywords the four answers of the last
							// asked question, since c still points at that row.
							if(Constants.loadAds){
								adView = (AdView)findViewById(R.id.adView);
								if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
									adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
								}
								AdRequest ADR=new AdRequest();

								lp = adView.getLayoutParams();
								// The ad view spans the full screenWidth.
								lp.width = screenWidth;
								adView.setLayoutParams(lp);

								// With ads loaded, the menu button height becomes 10 percent of
								// screenHeight, replacing the tablet's 8 percent set above.
								lp = Score_mainMenu.getLayoutParams();
								lp.height = (int) (0.1 * screenHeight);
								Score_mainMenu.setLayoutParams(lp);

								Score_mainMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

								ADR.addKeyword(c.getString(4));
								ADR.addKeyword(c.getString(5));
								ADR.addKeyword(c.getString(6));
								ADR.addKeyword(c.getString(7));

								adView.loadAd(ADR);
							}

							QuestionsCount = (TextView)findViewById(R.id.QuestionsCount);
							PointsCount = (TextView)findViewById(R.id.PointsCount);
							// Each correct answer scores its level times 10, so the maximum is Q ×
							// 10 × (1 + … + L) = Q × L × (L + 1) × 10 / 2. With 5 questions per
							// level and 3 levels that is 15 × 20 = 300.
							final int maxPoints = Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels * (((Constants.NumberOfLevels + 1) * 10) / 2);
							QuestionsCount.setText(countQuestions + "/" + Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels);
							PointsCount.setText(points + "/" + maxPoints);
							Score_Label_Points_Value.setText(points + "/" + maxPoints);
							// The questions label shows correct answers out of all questions,
							// while QuestionsCount above shows how many were asked.
							Score_Label_Questions_Value.setText(correctAnswersThisRound + "/" + Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels);

							// Kept because addHighscore may reach mainMenu, which sets points to
							// 0, before its dialog stores the score; the dialog stores this copy
							// instead.
							pointsLastRound = points;
						} else {
							// The round continues: the guard is released and the next question is
							// built right away.
							nextAlreadyClicked = false;
							askQuestion();			
						}
					}

				}
			};
			handlerNextQuestion.postDelayed(runnableNextQuestion, animationShort);

			if(soundEnabled){
				// A new MediaPlayer is created on every accepted tap and stored in mp, replacing
				// the previous one, which is released first.
				if (mp != null) mp.release();
				mp = MediaPlayer.create(getBaseContext(), R.raw.next);
				mp.start();
			}
		}
	}

	// add new highscore to database
	public void addHighscore(View v) {
		// answered is reused here as a once-per-screen guard against a second tap; mainMenu,
		// askQuestion, chooseCategory and evaluation reset it.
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
					// A confirmed exit during the delay cancels the highscore step.
					if (!exitToMainMenuClicked) {
						// offer to save the score if it makes it into the top 10,
						// otherwise return to the main menu
						if (c != null) c.close();
						// Top ten by score, descending. moveToLast lands on the lowest of them; in
						// this table column 1 is the name and column 2 the score.
						c = myDB.rawQuery(
								"SELECT * FROM highscores ORDER BY score DESC LIMIT 10",
								null);
						c.moveToLast();
						// The empty check comes first, so getInt is never read from an empty
						// cursor. If the list is full and its lowest score is 120, then 130
						// qualifies but 120 does not.
						if (c.getCount() == 0
								|| pointsLastRound > c.getInt(2)
								|| c.getCount() < 10) {

							// Phones without the full version get the app wall behind the dialog.
							// Otherwise showAppWall calls mainMenu, which zeroes points; that is
							// why the dialog stores pointsLastRound.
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
							// Names are cut to at most 15 characters as they are typed.
							FilterArray[0] = new InputFilter.LengthFilter(15);
							input.setFilters(FilterArray);
							alert.setView(input);
							alert.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int whichButton) {
											Editable value = input.getText();
											ContentValues values = new ContentValues();
											// Stores the typed name and pointsLastRound; an empty
											// name is stored as it is.
											values.put("name", value.toString());
											values.put("score", pointsLastRound);
											myDB.insert("highscores", null, values);
											if (soundEnabled) {
												if (mp != null) mp.release();
												mp = MediaPlayer.create(
														getBaseContext(),
														R.raw.next);
												mp.start();
											}
										}
									});
							alert.setNegativeButton("Abbrechen",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int whichButton) {
											// Canceled.
											if (soundEnabled) {
												if (mp != null) mp.release();
												mp = MediaPlayer.create(
														getBaseContext(),
														R.raw.next);
												mp.start();
											}
										}
									});

							// Select last added highscore
							if (c != null) c.close();
							// The row with the highest id is the most recent entry; its name
							// prefills the input so a returning player does not have to type it
							// again.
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
							// The score did not qualify, so the game goes straight back to the
							// menu.
							mainMenu(null);
						}
					}
				}
			};

			// Waits animationShort so the score screen's click sound and any fade can finish
			// before the next screen.
			handlerAddHighscore.postDelayed(runnableAddHighscore, animationShort);

			if (soundEnabled) {
				if (mp != null) mp.release();
				mp = MediaPlayer.create(getBaseContext(), R.raw.next);
				mp.start();
			}
		}
	}

	/*
	 * initialize category menu - menu to select the category of the questions
	 */
	public void chooseCategory() {
		// Builds the category picker and shows, for each of categories 1 to 3, how many of its
		// questions have been answered correctly at least once.
		if (isTablet) {
			setContentView(R.layout.category_tablet);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setContentView(R.layout.category);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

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

		// Tablet sizes on a 1280 x 800 screen match the main menu: 620 px wide headers, 480 x 64
		// px buttons and statistics, 960 px spacers.
		if (isTablet) {
			View header_above = findViewById(R.id.header_above);
			View header_below = findViewById(R.id.header_below);
			View buttons_between_middle = findViewById(R.id.buttons_between_middle);			
			View buttons_between = findViewById(R.id.buttons_between);			
			View buttons_between_below = findViewById(R.id.buttons_between_below);
			
			lp = header_above.getLayoutParams();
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
					screenHeight / SCREENHEIGHTDIVISOR);

			lp = buttonCategory2.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonCategory2.setLayoutParams(lp);
			// font-size is always 1/40 of the screen-height
			buttonCategory2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / SCREENHEIGHTDIVISOR);

			lp = buttonCategory3.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			buttonCategory3.setLayoutParams(lp);
			// font-size is always 1/40 of the screen-height
			buttonCategory3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / SCREENHEIGHTDIVISOR);
			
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
					screenHeight / SCREENHEIGHTDIVISOR);

			lp = statCorrectQuestions2.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			statCorrectQuestions2.setLayoutParams(lp);
			// font-size is always 1/40 of the screen-height
			statCorrectQuestions2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / SCREENHEIGHTDIVISOR);

			lp = statCorrectQuestions3.getLayoutParams();
			lp.height = (int) (0.08 * screenHeight);
			lp.width = (int) (0.375 * screenWidth);
			statCorrectQuestions3.setLayoutParams(lp);
			// font-size is always 1/40 of the screen-height
			statCorrectQuestions3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / SCREENHEIGHTDIVISOR);
		} else {
			lp = header.getLayoutParams();
			lp.height = (int) (0.33 * screenWidth);
			header.setLayoutParams(lp);

			lp = buttonCategory1.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonCategory1.setLayoutParams(lp);
			buttonCategory1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / SCREENHEIGHTDIVISOR);

			lp = buttonCategory2.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonCategory2.setLayoutParams(lp);
			buttonCategory2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / SCREENHEIGHTDIVISOR);

			lp = buttonCategory3.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonCategory3.setLayoutParams(lp);
			buttonCategory3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / SCREENHEIGHTDIVISOR);

			// On phones the statistics rows are 6 percent of the height, 76 px on a 1280 px
			// screen, below 128 px category buttons.
			lp = statCorrectQuestions1.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			statCorrectQuestions1.setLayoutParams(lp);
			statCorrectQuestions1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / SCREENHEIGHTDIVISOR);

			lp = statCorrectQuestions2.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			statCorrectQuestions2.setLayoutParams(lp);
			statCorrectQuestions2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / SCREENHEIGHTDIVISOR);

			lp = statCorrectQuestions3.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			statCorrectQuestions3.setLayoutParams(lp);
			statCorrectQuestions3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					screenHeight / SCREENHEIGHTDIVISOR);
		}

		// Same two-query pattern as the main menu, restricted to one category.
		if (c != null) c.close();
		c = myDB.rawQuery(
				"SELECT SUM(CASE WHEN countCorrectAnswers > 0 THEN 1 ELSE 0 END) AS sum_countCorrectQuestions FROM questions WHERE category = 1",
				null);
		c.moveToFirst();
		int stat1_a = c.getInt(0);
		if (c != null) c.close();
		c = myDB.rawQuery(
				"SELECT COUNT(id) AS count_id FROM questions WHERE category = 1",
				null);
		c.moveToFirst();
		int stat1_b = c.getInt(0);
		// A float divided by an int gives a float: 12 of 40 gives 0.3, times 1000 is 300, so the
		// label reads 30.0%. A category with no questions gives 0/0 = NaN, which rounds to 0,
		// shown as 0.0%.
		Double stat1_ab = Math.round((float) stat1_a / stat1_b * 1000.0) / 10.0;
		statCorrectQuestions1.setText(stat1_a + "/" + stat1_b + " ("
				+ stat1_ab.toString() + "%)");

		if (c != null) c.close();
		c = myDB.rawQuery(
				"SELECT SUM(CASE WHEN countCorrectAnswers > 0 THEN 1 ELSE 0 END) AS sum_countCorrectQuestions FROM questions WHERE category = 2",
				null);
		c.moveToFirst();
		int stat2_a = c.getInt(0);
		if (c != null) c.close();
		c = myDB.rawQuery(
				"SELECT COUNT(id) AS count_id FROM questions WHERE category = 2",
				null);
		c.moveToFirst();
		int stat2_b = c.getInt(0);
		Double stat2_ab = Math.round((float) stat2_a / stat2_b * 1000.0) / 10.0;
		statCorrectQuestions2.setText(stat2_a + "/" + stat2_b + " ("
				+ stat2_ab.toString() + "%)");

		if (c != null) c.close();
		c = myDB.rawQuery(
				"SELECT SUM(CASE WHEN countCorrectAnswers > 0 THEN 1 ELSE 0 END) AS sum_countCorrectQuestions FROM questions WHERE category = 3",
				null);
		c.moveToFirst();
		int stat3_a = c.getInt(0);
		if (c != null) c.close();
		c = myDB.rawQuery(
				"SELECT COUNT(id) AS count_id FROM questions WHERE category = 3",
				null);
		c.moveToFirst();
		int stat3_b = c.getInt(0);
		Double stat3_ab = Math.round((float) stat3_a / stat3_b * 1000.0) / 10.0;
		statCorrectQuestions3.setText(stat3_a + "/" + stat3_b + " ("
				+ stat3_ab.toString() + "%)");

		// Fades the header, buttons and statistics in; from Honeycomb up to before Jelly Bean they
		// are made opaque at once instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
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

		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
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
		// Stores the category that askQuestion's filters use when Constants.chooseCategoryEnabled
		// is set. The click sound plays after askQuestion has built the question screen.
		category = whichCategory;
		askQuestion();
		if (soundEnabled) {
			if (mp != null) mp.release();
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}

	}

	/**
	 * Entry points bound to the three category buttons in the layout; each passes its fixed
	 * category number.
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

  // ################### Function to ask question:
  public void askQuestion() {
    // countQuestions is incremented first, so the level comes from a 1-based index.
    countQuestions++;
    // With 5 questions per level, questions 1 to 5 give level 1 and question 6 gives (6 - 1) / 5 +
    // 1 = 2.
    currentLevel = (countQuestions - 1) / Constants.NumberOfQuestionsPerLevel + 1;
    // Guest rounds pick among this level's questions not yet asked in the round and ignore the
    // stored statistics.
    if (guest) {
      if (Constants.chooseCategoryEnabled) {
        // c needed for menu, too
        if (c != null) c.close();
        c = myDB.rawQuery("SELECT * FROM questions WHERE level = "
            + currentLevel + " AND NOT id IN (0" + askedQuestions
            + ") AND category = " + category, null);
      } else {
        if (c != null) c.close();
        c = myDB.rawQuery("SELECT * FROM questions WHERE level = "
            + currentLevel + " AND NOT id IN (0" + askedQuestions + ")", null);
      }
    } else {
      // First: Find out lowest
      // countCorrectAnswers/countTotalAnswers for this level:
      if (Constants.chooseCategoryEnabled) {
        // c needed for menu, too
        if (c != null) c.close();
        // Signed-in rounds rank the level's questions by fewest correct answers, then fewest times
        // shown, so the first row holds the lowest pair of counts.
        c = myDB.rawQuery("SELECT * FROM questions WHERE level = "
            + currentLevel + " AND category = " + category
            + " ORDER BY countCorrectAnswers ASC, countTotalAnswers ASC", null);
      } else {
        // c needed for menu, too
        if (c != null) c.close();
        c = myDB.rawQuery("SELECT * FROM questions WHERE level = "
            + currentLevel + " ORDER BY countCorrectAnswers ASC, countTotalAnswers ASC", null);
      }
    }

    // At least one row must match: on an empty result moveToFirst fails and getInt cannot read the
    // row. The two counts read here are incremented later, before the question is shown.
    c.moveToFirst();
    countCorrectAnswers = c.getInt(10);
    countTotalAnswers = c.getInt(11);

    // Fetches every question tied on the lowest pair. For example, all level 2 questions with 0
    // correct of 2 shown share the chance of being picked.
    if (!guest) {
      // Second: Find questions with these values:
      if (Constants.chooseCategoryEnabled) {
        // c needed for menu, too
        if (c != null) c.close();
        c = myDB
            .rawQuery(
                "SELECT * FROM questions WHERE countCorrectAnswers = "
                    + countCorrectAnswers + " AND countTotalAnswers = "
                    + countTotalAnswers + " AND level = " + currentLevel
                    + " AND category = " + category, null);
      } else {
        // c needed for menu, too
        if (c != null) c.close();
        c = myDB
            .rawQuery(
                "SELECT * FROM questions WHERE countCorrectAnswers = "
                    + countCorrectAnswers + " AND countTotalAnswers = "
                    + countTotalAnswers + " AND level = " + currentLevel, null);
      }
    }

    // nextInt(getCount()) picks an index from 0 to count - 1. In signed-in rounds the second query
    // always includes the row found by the first, so the count is at least 1.
    Integer QuestionID;

    // Choose one randomly
    c.moveToPosition(myRandom.nextInt(c.getCount()));
    // In guest rounds the chosen id is appended to askedQuestions, and the next query excludes it.
    if (guest) {
      // Make sure this question isn't asked again
      QuestionID = c.getInt(0);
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
      // The question screen keeps the orientation that matches the device type.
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

    // questionIsDisplayed lets exitToMainMenuExecute fade the right views and lets the delayed
    // alpha resets in evaluateAnswer run only on this screen.
    mainMenuIsDisplayed = false;
    categoryIsDisplayed = false;
    questionIsDisplayed = true;
    evaluationIsDisplayed = false;
    optionsMenuIsDisplayed = false;
    optionsSubMenuIsDisplayed = false;
    highscoresAreDisplayed = false;

    // Cleared so that evaluateAnswer accepts the first tap on this question.
    answered = false;

    // ###### GET ADS!
    if (Constants.loadAds) { // Turned on/off in constants file

      // Get madvertise view if present
      madView = (MadvertiseView) findViewById(R.id.madvertiseView);
      // Registers this activity for the Madvertise callbacks, which show or hide the view in
      // onLoaded.
      if (madView != null) {
        madView.setMadvertiseViewCallbackListener(this);
      }

      // Get ads from adMob
      adView = (AdView) this.findViewById(R.id.adView);
      // The ad view is drawn on a software layer from Honeycomb on.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      }
      AdRequest ADR = new AdRequest();
      // The four answer texts of the chosen question, columns 4 to 7, are sent as ad keywords.
      ADR.addKeyword(c.getString(4));
      ADR.addKeyword(c.getString(5));
      ADR.addKeyword(c.getString(6));
      ADR.addKeyword(c.getString(7));
      adView.loadAd(ADR);

      // Get ads from mobFox
      mobFoxView = (com.adsdk.sdk.banner.AdView) findViewById(R.id.mobFoxView);
      // The MobFox view exists only in some layouts, hence the null check. A loaded ad shows it
      // and hides the Google view; no ad hides it and leaves the Google view in place.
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
            // The views are looked up again inside the callback because it may arrive after the
            // layout has changed.
            mobFoxView = (com.adsdk.sdk.banner.AdView) findViewById(R.id.mobFoxView);
            adView = (AdView) findViewById(R.id.adView);

            if (mobFoxView != null) {
              mobFoxView.setVisibility(View.VISIBLE);
              if (adView != null) {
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
    // The full version hides the ad area entirely.
    if (Constants.fullVersion) {
      AdContainer.setVisibility(View.GONE);
    }

    // Only the phone layouts have BottomContainer; on tablets it is not looked up.
    if (!isTablet) {
      BottomContainer = (LinearLayout) findViewById(R.id.BottomContainer);
    }

    LayoutQuestion = (LinearLayout) findViewById(R.id.LayoutQuestion);
    LayoutAnswers = (LinearLayout) findViewById(R.id.LayoutAnswers);

    // Set layout size depending on screen size
    lp = AdContainer.getLayoutParams();
    // The ad area spans the full screenWidth.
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
      // Tablet sizes on a 1280 x 800 screen: question box 840 x 160 px, each answer 480 x 64 px.
      lp.height = (int) (0.06 * screenHeight);
      LayoutAnswers.setLayoutParams(lp);

      lp = header_above.getLayoutParams();
      // The full version uses 9 percent spacers instead of 6 percent: 72 px instead of 48 px at a
      // screenHeight of 800.
      if (Constants.fullVersion) {
        lp.height = (int) (0.09 * screenHeight);
      } else {
        lp.height = (int) (0.06 * screenHeight);
      }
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
      Question.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
          (float) (1.25 * screenHeight / SCREENHEIGHTDIVISOR));
      // screenHeight / 40 is integer division: 800 gives 20 px, while the
      // question above gets 1.25 times that, 25 px.
      AnswerA.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
      AnswerB.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
      AnswerC.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
      AnswerD.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
      PointsCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
      QuestionsCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

      lp = buttons_below.getLayoutParams();
      lp.height = (int) (0.06 * screenHeight);
      lp.width = (int) (0.75 * screenWidth);
      buttons_below.setLayoutParams(lp);

    } else {

      // Phone question text is 3 percent of the height in float: 1280 gives 38.4 px.
      Question.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (0.03 * screenHeight));

      lp = BottomContainer.getLayoutParams();
      // The answer area takes 57 percent of the height in the full version and 50 percent
      // otherwise: 729 px against 640 px on a 1280 px screen.
      if (Constants.fullVersion) {
        lp.height = (int) (0.57 * screenHeight);
      } else {
        lp.height = (int) (0.5 * screenHeight);
      }
      BottomContainer.setLayoutParams(lp);

      lp = AnswerA.getLayoutParams();
      lp.height = (int) (0.1 * screenHeight);
      AnswerA.setLayoutParams(lp);
      AnswerA.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

      lp = AnswerB.getLayoutParams();
      lp.height = (int) (0.1 * screenHeight);
      AnswerB.setLayoutParams(lp);
      AnswerB.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

      lp = AnswerC.getLayoutParams();
      lp.height = (int) (0.1 * screenHeight);
      AnswerC.setLayoutParams(lp);
      AnswerC.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

      lp = AnswerD.getLayoutParams();
      lp.height = (int) (0.1 * screenHeight);
      AnswerD.setLayoutParams(lp);
      AnswerD.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
    }

    // Center the answer texts
    AnswerA.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    AnswerB.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    AnswerC.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    AnswerD.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

    // The same maximum as on the score screen, written as (10 + L × 10) / 2, which equals (L + 1)
    // × 10 / 2.
    int maxPoints = Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels
        * ((10 + Constants.NumberOfLevels * 10) / 2);

    // Update values for score
    QuestionsCount.setText(countQuestions + "/"
        + Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels);
    // Shows the running score against the round's maximum.
    PointsCount.setText(points + "/" + maxPoints);

    // The incremented show count is stored as soon as the question appears, so a question left
    // unanswered still counts as shown. A row at 2 correct of 5 shown is stored as 6 shown, while
    // countCorrectAnswers, now 3, waits for evaluateAnswer.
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
    // Answer texts come from columns 4 to 7; evaluateAnswer copies these texts into its green and
    // red overlays.
    AnswerA.setText(c.getString(4));
    AnswerB.setText(c.getString(5));
    AnswerC.setText(c.getString(6));
    AnswerD.setText(c.getString(7));

    // Only the round's first question sets the answers container to 0 and fades it in; later
    // questions leave its alpha as the new layout defines it.
    if (countQuestions == 1) {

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
      // Fades the question and all four answers in; from Honeycomb up to before Jelly Bean they
      // are made opaque at once instead.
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
      Question.setAlpha(1f);
      AnswerA.setAlpha(1f);
      AnswerB.setAlpha(1f);
      AnswerC.setAlpha(1f);
      AnswerD.setAlpha(1f);
    }
  }

    /**
     * Bound to the four answer buttons. The tapped view is matched by id against AnswerA to
     * AnswerD, which askQuestion fetched from the current layout.
     */
    public void evaluateAnswer(View AnswerClicked) {
        // After a confirmed exit, taps on answers are ignored.
        if (!exitToMainMenuClicked) {
            BottomContainer = (LinearLayout) findViewById(R.id.BottomContainer);
            AdContainer = (RelativeLayout) findViewById(R.id.AdContainer);
            ContainerA = (RelativeLayout) findViewById(R.id.ContainerA);
            ContainerB = (RelativeLayout) findViewById(R.id.ContainerB);
            ContainerC = (RelativeLayout) findViewById(R.id.ContainerC);
            ContainerD = (RelativeLayout) findViewById(R.id.ContainerD);

            if (!answered) {
                answered = true;

                // New overlay buttons are made for each answer. They are added to the containers
                // of this layout and vanish when evaluation replaces the layout.
                buttonRed = new Button(this);
                buttonGreen = new Button(this);

                // All four answers fade out, and the overlays then show the result in their place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                    AnswerA.animate().alpha(0).setDuration(animationShort).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            AnswerA.setAlpha(0);
                        }
                    });
                    AnswerB.animate().alpha(0).setDuration(animationShort).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            AnswerB.setAlpha(0);
                        }
                    });
                    AnswerC.animate().alpha(0).setDuration(animationShort).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            AnswerC.setAlpha(0);
                        }
                    });
                    AnswerD.animate().alpha(0).setDuration(animationShort).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            AnswerD.setAlpha(0);
                        }
                    });
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    AnswerA.setAlpha(0);
                    AnswerB.setAlpha(0);
                    AnswerC.setAlpha(0);
                    AnswerD.setAlpha(0);
                }

                // column 8 holds the number (1-4) of the correct answer
                final int correctAnswer = c.getInt(8);

                // The green overlay copies the correct answer's layout params, text, colors and
                // size, in bold and with no padding, into that answer's container. It fades in
                // over 400 ms, holds 1200 ms and fades out over 400 ms, 2000 ms in all.
                if (correctAnswer == 1) {
                    lp = AnswerA.getLayoutParams();
                    buttonGreen.setLayoutParams(lp);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                        buttonGreen.setAlpha(0);
                    }
                    buttonGreen.setText(AnswerA.getText());
                    buttonGreen.setTextColor(AnswerA.getTextColors());
                    buttonGreen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerA.getTextSize());
                    buttonGreen.setTypeface(null, Typeface.BOLD);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        buttonGreen.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
                    } else {
                        buttonGreen.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
                    }
                    buttonGreen.setGravity(Gravity.CENTER);
                    buttonGreen.setPadding(0, 0, 0, 0);
                    ContainerA.addView(buttonGreen);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                        buttonGreen.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                // The hold is a start delay of animationMiddle on the fade-out,
                                // and the ad area fades out on the same timing.
                                buttonGreen.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (questionIsDisplayed) {
                                            buttonGreen.setAlpha(0);
                                        }
                                    }
                                });

                                AdContainer.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (questionIsDisplayed) {
                                            AdContainer.setAlpha(0);
                                        }
                                    }
                                });
                            }
                        });
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                // Without animate(), the overlay is made opaque at once, from
                                // Honeycomb on.
                                buttonGreen.setAlpha(1);
                    }
                }
                if (correctAnswer == 2) {
                    lp = AnswerB.getLayoutParams();
                    buttonGreen.setLayoutParams(lp);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                        buttonGreen.setAlpha(0);
                    }
                    buttonGreen.setText(AnswerB.getText());
                    buttonGreen.setTextColor(AnswerB.getTextColors());
                    buttonGreen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerB.getTextSize());
                    buttonGreen.setTypeface(null, Typeface.BOLD);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        buttonGreen.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
                    } else {
                        buttonGreen.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
                    }
                    buttonGreen.setGravity(Gravity.CENTER);
                    buttonGreen.setPadding(0, 0, 0, 0);
                    ContainerB.addView(buttonGreen);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                        buttonGreen.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                buttonGreen.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (questionIsDisplayed) {
                                            buttonGreen.setAlpha(0);
                                        }
                                    }
                                });

                                AdContainer.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (questionIsDisplayed) {
                                            AdContainer.setAlpha(0);
                                        }
                                    }
                                });
                            }
                        });
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        buttonGreen.setAlpha(1);
                    }
                }
                if (correctAnswer == 3) {
                    lp = AnswerC.getLayoutParams();
                    buttonGreen.setLayoutParams(lp);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                        buttonGreen.setAlpha(0);
                    }
                    buttonGreen.setText(AnswerC.getText());
                    buttonGreen.setTextColor(AnswerC.getTextColors());
                    buttonGreen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerC.getTextSize());
                    buttonGreen.setTypeface(null, Typeface.BOLD);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        buttonGreen.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
                    } else {
                        buttonGreen.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
                    }
                    buttonGreen.setGravity(Gravity.CENTER);
                    buttonGreen.setPadding(0, 0, 0, 0);
                    ContainerC.addView(buttonGreen);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                        buttonGreen.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                buttonGreen.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (questionIsDisplayed) {
                                            buttonGreen.setAlpha(0);
                                        }
                                    }
                                });

                                AdContainer.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (questionIsDisplayed) {
                                            AdContainer.setAlpha(0);
                                        }
                                    }
                                });
                            }
                        });
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            buttonGreen.setAlpha(1);
                    }
                }
                if (correctAnswer == 4) {
                    lp = AnswerD.getLayoutParams();
                    buttonGreen.setLayoutParams(lp);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                        buttonGreen.setAlpha(0);
                    }
                    buttonGreen.setText(AnswerD.getText());
                    buttonGreen.setTextColor(AnswerD.getTextColors());
                    buttonGreen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerD.getTextSize());
                    buttonGreen.setTypeface(null, Typeface.BOLD);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        buttonGreen.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
                    } else {
                        buttonGreen.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
                    }
                    buttonGreen.setGravity(Gravity.CENTER);
                    buttonGreen.setPadding(0, 0, 0, 0);
                    ContainerD.addView(buttonGreen);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                        buttonGreen.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                buttonGreen.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (questionIsDisplayed) {
                                            buttonGreen.setAlpha(0);
                                        }
                                    }
                                });
                                AdContainer.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (questionIsDisplayed) {
                                            AdContainer.setAlpha(0);
                                        }
                                    }
                                });
                            }
                        });
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            buttonGreen.setAlpha(1);
                        }
                }

                // Tapped A. If A is correct, it plays the up sound and adds the points and
                // statistics; if not, a red overlay covers A next to the green one on the correct
                // answer.
                if (AnswerClicked.getId() == AnswerA.getId()) {
                    if (correctAnswer == 1) {
                        if (soundEnabled) {
                            if (mp != null) mp.release();
                            mp = MediaPlayer.create(getBaseContext(), R.raw.up);
                            mp.start();
                        }
                        // Column 2 is the level, as the merge copies it, so a level 3 question is
                        // worth 30 points.
                        points = points + (c.getInt(2) * 10);
                        correctAnswersThisRound++;
                        if (!guest) {
                            // Stores the value that askQuestion already raised by one, for example
                            // 2 becomes 3, only for signed-in rounds and only on a correct answer.
                            myDB.execSQL("UPDATE questions SET countCorrectAnswers = " + countCorrectAnswers + " WHERE id = " + c.getInt(0));
                        }
                    } else {
                        // The red overlay is built the same way as the green one, with the red
                        // background on the tapped answer's container.
                        lp = AnswerA.getLayoutParams();
                        buttonRed.setLayoutParams(lp);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                            buttonRed.setAlpha(0);
                        }
                        buttonRed.setText(AnswerA.getText());
                        buttonRed.setTextColor(AnswerA.getTextColors());
                        buttonRed.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerA.getTextSize());
                        buttonRed.setTypeface(null, Typeface.BOLD);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            buttonRed.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
                        } else {
                            buttonRed.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
                        }
                        buttonRed.setGravity(Gravity.CENTER);
                        buttonRed.setPadding(0, 0, 0, 0);
                        ContainerA.addView(buttonRed);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                            buttonRed.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    buttonRed.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (questionIsDisplayed) {
                                                buttonRed.setAlpha(0);
                                            }
                                        }
                                    });
                                    AdContainer.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (questionIsDisplayed) {
                                                AdContainer.setAlpha(0);
                                            }
                                        }
                                    });
                                }
                            });
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                buttonRed.setAlpha(1);
                        }
                        if (soundEnabled) {
                            if (mp != null) mp.release();
                            mp = MediaPlayer.create(getBaseContext(), R.raw.down);
                            mp.start();
                        }
                    }
                }
                // Same handling for B, which is correct when the stored answer number is 2.
                if (AnswerClicked.getId() == AnswerB.getId()) {
                    if (correctAnswer == 2) {
                        if (soundEnabled) {
                            if (mp != null) mp.release();
                            mp = MediaPlayer.create(getBaseContext(), R.raw.up);
                            mp.start();
                        }
                        points = points + (c.getInt(2) * 10);
                        correctAnswersThisRound++;
                        if (!guest) {
                            myDB.execSQL("UPDATE questions SET countCorrectAnswers = " + countCorrectAnswers + " WHERE id = " + c.getInt(0));
                        }
                    } else {
                        lp = AnswerB.getLayoutParams();
                        buttonRed.setLayoutParams(lp);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                            buttonRed.setAlpha(0);
                        }
                        buttonRed.setText(AnswerB.getText());
                        buttonRed.setTextColor(AnswerB.getTextColors());
                        buttonRed.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerB.getTextSize());
                        buttonRed.setTypeface(null, Typeface.BOLD);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            buttonRed.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
                        } else {
                            buttonRed.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
                        }
                        buttonRed.setGravity(Gravity.CENTER);
                        buttonRed.setPadding(0, 0, 0, 0);
                        ContainerB.addView(buttonRed);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                            buttonRed.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    buttonRed.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (questionIsDisplayed) {
                                                buttonRed.setAlpha(0);
                                            }
                                        }
                                    });
                                    AdContainer.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (questionIsDisplayed) {
                                                AdContainer.setAlpha(0);
                                            }
                                        }
                                    });
                                }
                            });
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                buttonRed.setAlpha(1);
                        }
                        if (soundEnabled) {
                            if (mp != null) mp.release();
                            mp = MediaPlayer.create(getBaseContext(), R.raw.down);
                            mp.start();
                        }
                    }
                }
                // Same handling for C, which is correct when the stored answer number is 3.
                if (AnswerClicked.getId() == AnswerC.getId()) {
                    if (correctAnswer == 3) {
                        if (soundEnabled) {
                            if (mp != null) mp.release();
                            mp = MediaPlayer.create(getBaseContext(), R.raw.up);
                            mp.start();
                        }
                        points = points + (c.getInt(2) * 10);
                        correctAnswersThisRound++;
                        if (!guest) {
                            myDB.execSQL("UPDATE questions SET countCorrectAnswers = " + countCorrectAnswers + " WHERE id = " + c.getInt(0));
                        }
                    } else {
                        lp = AnswerC.getLayoutParams();
                        buttonRed.setLayoutParams(lp);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                            buttonRed.setAlpha(0);
                        }
                        buttonRed.setText(AnswerC.getText());
                        buttonRed.setTextColor(AnswerC.getTextColors());
                        buttonRed.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerC.getTextSize());
                        buttonRed.setTypeface(null, Typeface.BOLD);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            buttonRed.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
                        } else {
                            buttonRed.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
                        }
                        buttonRed.setGravity(Gravity.CENTER);
                        buttonRed.setPadding(0, 0, 0, 0);
                        ContainerC.addView(buttonRed);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                            buttonRed.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    buttonRed.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (questionIsDisplayed) {
                                                buttonRed.setAlpha(0);
                                            }
                                        }
                                    });
                                    AdContainer.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (questionIsDisplayed) {
                                                AdContainer.setAlpha(0);
                                            }
                                        }
                                    });
                                }
                            });
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                buttonRed.setAlpha(1);
                        }
                        if (soundEnabled) {
                            if (mp != null) mp.release();
                            mp = MediaPlayer.create(getBaseContext(), R.raw.down);
                            mp.start();
                        }
                    }
                }
                // Same handling for D, which is correct when the stored answer number is 4.
                if (AnswerClicked.getId() == AnswerD.getId()) {
                    if (correctAnswer == 4) {
                        if (soundEnabled) {
                            if (mp != null) mp.release();
                            mp = MediaPlayer.create(getBaseContext(), R.raw.up);
                            mp.start();
                        }
                        points = points + (c.getInt(2) * 10);
                        correctAnswersThisRound++;
                        if (!guest) {
                            myDB.execSQL("UPDATE questions SET countCorrectAnswers = " + countCorrectAnswers + " WHERE id = " + c.getInt(0));
                        }
                    } else {
                        lp = AnswerD.getLayoutParams();
                        buttonRed.setLayoutParams(lp);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                            buttonRed.setAlpha(0);
                        }
                        buttonRed.setText(AnswerD.getText());
                        buttonRed.setTextColor(AnswerD.getTextColors());
                        buttonRed.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerD.getTextSize());
                        buttonRed.setTypeface(null, Typeface.BOLD);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            buttonRed.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
                        } else {
                            buttonRed.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
                        }
                        buttonRed.setGravity(Gravity.CENTER);
                        buttonRed.setPadding(0, 0, 0, 0);
                        ContainerD.addView(buttonRed);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
                            buttonRed.animate().alpha(1).setDuration(animationShort).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    buttonRed.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (questionIsDisplayed) {
                                                buttonRed.setAlpha(0);
                                            }
                                        }
                                    });
                                    AdContainer.animate().alpha(0).setDuration(animationLong).setStartDelay(animationMiddle).withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (questionIsDisplayed) {
                                                AdContainer.setAlpha(0);
                                            }
                                        }
                                    });
                                }
                            });
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                buttonRed.setAlpha(1);
                        }
                        if (soundEnabled) {
                            if (mp != null) mp.release();
                            mp = MediaPlayer.create(getBaseContext(), R.raw.down);
                            mp.start();
                        }
                    }
                }

                // continue once all answer animations are finished
                Handler h2 = new Handler();
                Runnable r2 = new Runnable() {
                    @Override
                    public void run() {
                        evaluation();
                    }
                };
                // Waits 400 + 1200 + 400 = 2000 ms, one full overlay cycle, before opening the
                // explanation; evaluation itself checks the exit flag.
                h2.postDelayed(r2, animationShort + animationMiddle + animationLong);

            }
        }
    }

    // Show right evaluation page and adjust layout, animate showing of explanation and next button
    public void evaluation(){
    	
    	// A confirmed exit within the last 2000 ms skips the evaluation screen entirely.
    	if (!exitToMainMenuClicked){
    		// Re-enables Next for the screen built below.
    		nextAlreadyClicked = false;
    		
    		if(isTablet){
		        if(Constants.fullVersion){
		        	setContentView(R.layout.evaluation_tablet_full);
		        } else {
		        	setContentView(R.layout.evaluation_tablet);
		        }
	        } else {
	        	if(Constants.fullVersion){
	        		setContentView(R.layout.evaluation_full);
	        	} else {
	        		setContentView(R.layout.evaluation);
	        	}
	        }
			  
		    mainMenuIsDisplayed  = false;
		    categoryIsDisplayed = false;
		    questionIsDisplayed  = false;
		    evaluationIsDisplayed = true;
		    optionsMenuIsDisplayed = false;
		    optionsSubMenuIsDisplayed = false;
		    highscoresAreDisplayed = false;
		    // Cleared so the next screen's tap guard starts fresh.
		    answered = false;
		    AdContainer = (RelativeLayout) findViewById(R.id.AdContainer);
		    Next = (Button) findViewById(R.id.Next);   
			QuestionsCount = (TextView) findViewById(R.id.QuestionsCount); 
			PointsCount = (TextView) findViewById(R.id.PointsCount);
			Question = (TextView) findViewById(R.id.Question);
			Explanation = (WebView) findViewById(R.id.Explanation);
			ExplanationContainer = (LinearLayout)findViewById(R.id.ExplanationContainer);
		    
			// Transparent, matching the transparent body in the HTML below.
			Explanation.setBackgroundColor(Color.TRANSPARENT);
			
			LayoutAnswers = (LinearLayout) findViewById(R.id.LayoutAnswers);
		    
			if(Constants.fullVersion){
	    		AdContainer.setVisibility(View.GONE);
	        }
	    	
			// Tablet sizes on a 1280 x 800 screen: question and explanation boxes 840 px wide
			// (0.65625 of the width, the same as in askQuestion), and the explanation text view 48
			// px narrower, 792 px.
			if(isTablet){	    		
				View header_above = findViewById(R.id.header_above);
				View header_below = findViewById(R.id.header_below);
				View buttons_below = findViewById(R.id.buttons_below);
				View buttons_below2 = findViewById(R.id.buttons_below2);
				RelativeLayout QuestionsContainer = (RelativeLayout) findViewById(R.id.QuestionsContainer);
				
				lp = LayoutAnswers.getLayoutParams();
		    	lp.height = (int)(0.06 * screenHeight);
			    LayoutAnswers.setLayoutParams(lp);
				
			    lp = header_above.getLayoutParams();
			    if(Constants.fullVersion){
		    		lp.height = (int)(0.09 * screenHeight); 
		    	} else {
		    		lp.height = (int)(0.06 * screenHeight); 
		    	}
			    lp.width = (int)(0.484375 * screenWidth);
			    header_above.setLayoutParams(lp);
				
			    lp = header_below.getLayoutParams();
				lp.height = (int)(0.06 * screenHeight); 
			    lp.width = (int)(0.484375 * screenWidth);
			    header_below.setLayoutParams(lp);
			    
			    lp = Question.getLayoutParams();
				lp.height = (int)(0.2 * screenHeight); 
			    lp.width = (int)(840f / 1280 * screenWidth);
			    Question.setLayoutParams(lp);
			    
				lp = QuestionsContainer.getLayoutParams();
				lp.height = (int)(0.31 * screenHeight); 
			    lp.width = (int)(840f / 1280 * screenWidth);
			    QuestionsContainer.setLayoutParams(lp);
			    
			    lp = ExplanationContainer.getLayoutParams();
				lp.height = (int)(0.31 * screenHeight); 
			    lp.width = (int)(840f / 1280 * screenWidth);
			    ExplanationContainer.setLayoutParams(lp);
			    
			    lp = Explanation.getLayoutParams();
				lp.height = (int)(0.25 * screenHeight); 
			    lp.width = (int)(840d / 1280 * screenWidth - 48); 
			    Explanation.setLayoutParams(lp);
			    
			    Question.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)((1.25 * screenHeight) / SCREENHEIGHTDIVISOR));
				PointsCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
				QuestionsCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
			    Next.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
			    
			    lp = Next.getLayoutParams();
				lp.height = (int)(0.08 * screenHeight); 
			    lp.width = (int)(480d / 1280 * screenWidth); 
			    Next.setLayoutParams(lp);
			    
			    lp = buttons_below.getLayoutParams();
			    lp.height = (int)(0.03 * screenHeight); 
			    lp.width = (int)(960d / 1280 * screenWidth); 
			    buttons_below.setLayoutParams(lp);
			    
			    lp = buttons_below2.getLayoutParams();
			    lp.height = (int)(0.03 * screenHeight); 
			    lp.width = (int)(960d / 1280 * screenWidth); 
			    buttons_below2.setLayoutParams(lp);
				
	    	} else {
	    		// Phone layout: question text at 3 percent of the height and the answer area at
	    		// the same 57 or 50 percent as on the question screen.
	    		Question.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(0.03 * screenHeight));
				BottomContainer = (LinearLayout)findViewById(R.id.BottomContainer);
				
				lp = AdContainer.getLayoutParams();
		    	lp.width = screenWidth;
			    AdContainer.setLayoutParams(lp);
			    
			    lp = BottomContainer.getLayoutParams();
		    	if(Constants.fullVersion){
		    		lp.height = (int)(0.57 * screenHeight); 
		    	} else {
		    		lp.height = (int)(0.5 * screenHeight);
		    	}
			    BottomContainer.setLayoutParams(lp);
			    
			    lp = Next.getLayoutParams();
		    	lp.height = (int)(0.1 * screenHeight);
			    Next.setLayoutParams(lp);
		    		
			    Next.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
	    	}
    	
    	
	    	/* Add Madvertise Ad */ 
			if(Constants.loadAds){
				// The ads use the same keywords as the question screen, because c still points at
				// the asked question.
				madView = (MadvertiseView) findViewById(R.id.madvertiseView);
				if (madView != null) {
		
		        madView.setMadvertiseViewCallbackListener(this);}
			
			/* Add Google Ad */
			adView = (AdView)this.findViewById(R.id.adView);
			
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
    			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);}
			
		    AdRequest ADR = new AdRequest();
		    ADR.addKeyword(c.getString(4));
	        ADR.addKeyword(c.getString(5));
	        ADR.addKeyword(c.getString(6));
	        ADR.addKeyword(c.getString(7));
		   
	        adView.loadAd(ADR);}
	    	
	        // The same maximum points as on the other screens.
	        int maxPoints = Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels * ((Constants.NumberOfLevels + 1)*10 / 2);
	        QuestionsCount.setText(countQuestions+"/"+ Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels);
	        PointsCount.setText(points+"/"+maxPoints);
	        
	        // The explanation view is drawn on a software layer from Honeycomb on, like the help
	        // view.
	        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
	        	Explanation.setLayerType(View.LAYER_TYPE_SOFTWARE, null);}
	        
	        // Relies on c still being positioned on the row that askQuestion picked; the question
	        // text is column 3 and the explanation column 9.
	        Question.setText(c.getString(3));
	        
	    	// Set background of the explanation to transparent
	    	// CSS-align text to justify
	    	
	    	Integer FontSize = 16;
	    	Explanation.setHorizontalScrollBarEnabled(false);
	    	
	        // Column 9 is inserted into the markup as it is, so any HTML it contains is rendered.
	        // The text is justified at a fixed 16 px on a transparent body.
	        String text = "<html><body style=\"background-color:transparent; padding-left:0px; padding-right:0px;\"><p align=\"justify\"><span style=\"font-size:"+FontSize+"px\">" + c.getString(9) + "</span></p> </body></html>";
	        
	        Explanation.loadDataWithBaseURL("http://www.google.de", text, "text/html", "utf-8", "");
	        answered = false;
	        
	        // animations if desired
	        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled){
	        	// Fades the explanation and the Next button in; from Honeycomb up to before Jelly
	        	// Bean they are made opaque at once instead.
	        	ExplanationContainer.animate().alpha(1f).setDuration(animationShort).withEndAction(new Runnable() {
	        		@Override
	        	    public void run() {
	        			ExplanationContainer.setAlpha(1f);
	        			
	        	    }
	        	});
	        	
	        	Next.animate().alpha(1f).setDuration(animationShort).withEndAction(new Runnable() {
	        		@Override
	        	    public void run() {
	        			Next.setAlpha(1f);
	        	    }
	        	});

	        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
	        	ExplanationContainer.setAlpha(1f);
	        	Next.setAlpha(1f);
	        }
    	}
    }
    

    // get highscores from Database and save them into layout
    public void highscores(View v){
    	// Builds the highscore table from the ten best scores. onBackPressed uses
    	// highscoresAreDisplayed to return to the menu.
    	if (isTablet){
    		setContentView(R.layout.highscores_tablet);
    	} else {
    		setContentView(R.layout.highscores);
    	}
    	
    	mainMenuIsDisplayed  = false;
	    categoryIsDisplayed = false;
	    questionIsDisplayed  = false;
	    evaluationIsDisplayed = false;
	    optionsMenuIsDisplayed = false;
	    optionsSubMenuIsDisplayed = false;
	    highscoresAreDisplayed = true;
	    
	    LayoutHighsoresTable = (TableLayout) findViewById(R.id.LayoutHighsoresTable);
		header = (Button) findViewById(R.id.header);
		buttonBack = (Button) findViewById(R.id.buttonBack);
		
		if (isTablet){
			View header_above = findViewById(R.id.header_above);
			View header_below = findViewById(R.id.header_below);
			
			// Tablet sizes on a 1280 x 800 screen: 620 px header, 640 px wide table, 480 x 64 px
			// back button.
			lp = header_above.getLayoutParams();
		    lp.height = (int)(0.06 * screenHeight); 
		    lp.width = (int)(0.484375 * screenWidth);
		    header_above.setLayoutParams(lp);
			
		    lp = header.getLayoutParams();
		    lp.height = (int)(0.3 * screenHeight); 
		    lp.width = (int)(0.484375 * screenWidth);
		    header.setLayoutParams(lp);
			
		    lp = LayoutHighsoresTable.getLayoutParams();
		    lp.width = (int)(0.5 * screenWidth);
		    LayoutHighsoresTable.setLayoutParams(lp);
		    
		    lp = buttonBack.getLayoutParams();
		    lp.height = (int)(0.08 * screenHeight); 
		    lp.width = (int)(480d / 1280 * screenWidth); 
		    buttonBack.setLayoutParams(lp);
		    buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
		    
		    lp = header_below.getLayoutParams();
			lp.height = (int)(0.06 * screenHeight); 
		    lp.width = (int)(0.484375 * screenWidth);
		    header_below.setLayoutParams(lp);
			
		} else {
			lp = header.getLayoutParams();
		    lp.height = (int)(0.33 * screenWidth);
			header.setLayoutParams(lp);
			
			lp = buttonBack.getLayoutParams();
			lp.height = (int)(0.1 * screenHeight); 
		    buttonBack.setLayoutParams(lp);
			buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
		}
		

		
		// Ten best scores, highest first.
		String Query="SELECT * FROM highscores ORDER BY score DESC LIMIT 10";
		 	    
	    if (c != null) c.close();
	    c = myDB.rawQuery(Query, null);
	    
	    TextView Highscores_pos1 = (TextView) findViewById(R.id.sc1);
	    TextView Highscores_pos2 = (TextView) findViewById(R.id.sc2);
	    TextView Highscores_pos3 = (TextView) findViewById(R.id.sc3);
	    TextView Highscores_pos4 = (TextView) findViewById(R.id.sc4);
	    TextView Highscores_pos5 = (TextView) findViewById(R.id.sc5);
	    TextView Highscores_pos6 = (TextView) findViewById(R.id.sc6);
	    TextView Highscores_pos7 = (TextView) findViewById(R.id.sc7);
	    TextView Highscores_pos8 = (TextView) findViewById(R.id.sc8);
	    TextView Highscores_pos9 = (TextView) findViewById(R.id.sc9);
	    TextView Highscores_pos10 = (TextView) findViewById(R.id.sc10);
	    
	    TextView Highscores_text1 = (TextView) findViewById(R.id.text1);
	    TextView Highscores_text2 = (TextView) findViewById(R.id.text2);
	    TextView Highscores_text3 = (TextView) findViewById(R.id.text3);
	    TextView Highscores_text4 = (TextView) findViewById(R.id.text4);
	    TextView Highscores_text5 = (TextView) findViewById(R.id.text5);
	    TextView Highscores_text6 = (TextView) findViewById(R.id.text6);
	    TextView Highscores_text7 = (TextView) findViewById(R.id.text7);
	    TextView Highscores_text8 = (TextView) findViewById(R.id.text8);
	    TextView Highscores_text9 = (TextView) findViewById(R.id.text9);
	    TextView Highscores_text10 = (TextView) findViewById(R.id.text10);
	    
	    TextView Highscores_points1 = (TextView) findViewById(R.id.points1);
	    TextView Highscores_points2 = (TextView) findViewById(R.id.points2);
	    TextView Highscores_points3 = (TextView) findViewById(R.id.points3);
	    TextView Highscores_points4 = (TextView) findViewById(R.id.points4);
	    TextView Highscores_points5 = (TextView) findViewById(R.id.points5);
	    TextView Highscores_points6 = (TextView) findViewById(R.id.points6);
	    TextView Highscores_points7 = (TextView) findViewById(R.id.points7);
	    TextView Highscores_points8 = (TextView) findViewById(R.id.points8);
	    TextView Highscores_points9 = (TextView) findViewById(R.id.points9);
	    TextView Highscores_points10 = (TextView) findViewById(R.id.points10);
	    
	    // The divisors give text screenHeight / 32 on phones, 40 px on a 1280 px screen, and
	    // screenHeight / 48 on tablets, 16 px at 800.
	    int TEXT_SIZE_HIGHSCORES = 32;
	    int TEXT_SIZE_HIGHSCORES_NAME = 32;
	    int TEXT_SIZE_HIGHSCORES_SCORE = 32;
	    
	    if(isTablet){
	    	TEXT_SIZE_HIGHSCORES = 48;
	    	TEXT_SIZE_HIGHSCORES_NAME = 48;
	    	TEXT_SIZE_HIGHSCORES_SCORE = 48;
	    }
	    
	    Highscores_pos1.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES);
	    Highscores_text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_NAME);
	    Highscores_points1.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_SCORE);
	    Highscores_pos2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES);
	    Highscores_text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_NAME);
	    Highscores_points2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_SCORE);
	    Highscores_pos3.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES);
	    Highscores_text3.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_NAME);
	    Highscores_points3.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_SCORE);
	    Highscores_pos4.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES);
	    Highscores_text4.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_NAME);
	    Highscores_points4.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_SCORE);
	    Highscores_pos5.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES);
	    Highscores_text5.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_NAME);
	    Highscores_points5.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_SCORE);
	    Highscores_pos6.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES);
	    Highscores_text6.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_NAME);
	    Highscores_points6.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_SCORE);
	    Highscores_pos7.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES);
	    Highscores_text7.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_NAME);
	    Highscores_points7.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_SCORE);
	    Highscores_pos8.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES);
	    Highscores_text8.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_NAME);
	    Highscores_points8.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_SCORE);
	    Highscores_pos9.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES);
	    Highscores_text9.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_NAME);
	    Highscores_points9.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_SCORE);
	    Highscores_pos10.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES);
	    Highscores_text10.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_NAME);
	    Highscores_points10.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / TEXT_SIZE_HIGHSCORES_SCORE);
	    
	    // Row i goes into slot i + 1. The query is limited to 10 rows, so every index has a slot,
	    // and slots with no row keep their layout text.
	    for(int i = 0; i < c.getCount(); i++){
	    	c.moveToPosition(i);
	    	if(i == 0){
	    		Highscores_text1.setText(c.getString(1));
	    		Highscores_points1.setText(Integer.toString(c.getInt(2)));
	    	}
	    	if(i == 1){
	    		Highscores_text2.setText(c.getString(1));
	    		Highscores_points2.setText(Integer.toString(c.getInt(2)));
	    	}
	    	if(i == 2){
	    		Highscores_text3.setText(c.getString(1));
	    		Highscores_points3.setText(Integer.toString(c.getInt(2)));
	    	}
	    	if(i == 3){
	    		Highscores_text4.setText(c.getString(1));
	    		Highscores_points4.setText(Integer.toString(c.getInt(2)));
	    	}
	    	if(i == 4){
	    		Highscores_text5.setText(c.getString(1));
	    		Highscores_points5.setText(Integer.toString(c.getInt(2)));
	    	}
	    	if(i == 5){
	    		Highscores_text6.setText(c.getString(1));
	    		Highscores_points6.setText(Integer.toString(c.getInt(2)));
	    	}
	    	if(i == 6){
	    		Highscores_text7.setText(c.getString(1));
	    		Highscores_points7.setText(Integer.toString(c.getInt(2)));
	    	}
	    	if(i == 7){
	    		Highscores_text8.setText(c.getString(1));
	    		Highscores_points8.setText(Integer.toString(c.getInt(2)));
	    	}
	    	if(i == 8){
	    		Highscores_text9.setText(c.getString(1));
	    		Highscores_points9.setText(Integer.toString(c.getInt(2)));
	    	}
	    	if(i == 9){
	    		Highscores_text10.setText(c.getString(1));
	    		Highscores_points10.setText(Integer.toString(c.getInt(2)));
	    	}
	    }
	    
	    
	    // Fades the table and the back button in; from Honeycomb up to before Jelly Bean they are
	    // made opaque at once instead.
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled){
	    	LayoutHighsoresTable.animate().alpha(1f).setDuration(animationShort).withEndAction(new Runnable() {
	    		@Override
	    	    public void run() {
	    			LayoutHighsoresTable.setAlpha(1f);
	    	    }
	    	});
	    	
	    	buttonBack.animate().alpha(1f).setDuration(animationShort).withEndAction(new Runnable() {
	    		@Override
	    	    public void run() {
	    			buttonBack.setAlpha(1f);
	    	    }
	    	});
	    	
	    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
	    	LayoutHighsoresTable.setAlpha(1f);
	    	buttonBack.setAlpha(1f);
	    }

    }
    
    // start new game as guest
    public void guestGame(View v){
    	  // Marks the next round as a guest round; newGame turns this into the guest flag after
    	  // its fade.
    	  guestClicked = true;
    	  newGame(null);
    }

	/**
	 * Fades the menu out, then after animationShort fixes the round type and opens either the
	 * category picker or the first question.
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

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled)
		{
			// The header is not faded when the category picker follows, since that screen shows a
			// header too.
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
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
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

		Handler handlerNewGame = new Handler();
		Runnable runnableNewGame = new Runnable() {

			@Override
			public void run() {
				// Guest status is taken from guestClicked at this point and the request is
				// cleared, so a later normal new game starts signed in.
				if (guestClicked)
				{
					guest = true;
				}
				else
				{
					guest = false;
				}

				guestClicked = false;

				// With category selection enabled the picker opens first; otherwise askQuestion
				// runs with the current category value.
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
			if (mp != null) mp.release();
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}

	}

	/**
	 * Fades the option buttons out and opens help after animationShort; both start now, so the
	 * order of the two calls makes no difference.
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

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled)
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
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				buttonSound.setAlpha(0F);
				buttonResetStats.setAlpha(0F);
				buttonDeleteHighscores.setAlpha(0F);
				buttonHelp.setAlpha(0F);
				buttonBack.setAlpha(0F);
			}
		if (soundEnabled)
		{
			if (mp != null) mp.release();
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}

	}

	/**
	 * Builds the help screen. optionsSubMenuIsDisplayed makes the back button return to options.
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
		optionsSubMenuIsDisplayed = true;
		highscoresAreDisplayed = false;

		LayoutHelp = (LinearLayout) findViewById(R.id.LayoutHelp);
		header = (Button) findViewById(R.id.header);
		HelpContainer = (LinearLayout) findViewById(R.id.HelpContainer);
		help = (WebView) findViewById(R.id.Help);
		buttonBack = (Button) findViewById(R.id.buttonBack);

		if (isTablet)
		{

			View header_above = findViewById(R.id.header_above);
			View header_below = findViewById(R.id.header_below);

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

			buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

			lp = header_below.getLayoutParams();
			lp.height = (int) (0.06 * screenHeight);
			lp.width = (int) (0.484375 * screenWidth);
			header_below.setLayoutParams(lp);

		}
		else
		{

			lp = header.getLayoutParams();
			lp.height = (int) (0.33 * screenWidth);
			header.setLayoutParams(lp);

			lp = buttonBack.getLayoutParams();
			lp.height = (int) (0.1 * screenHeight);
			buttonBack.setLayoutParams(lp);

			buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);

		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			help.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		}

		help.setBackgroundColor(Color.TRANSPARENT);
		Integer FontSize = 16;
		help.setHorizontalScrollBarEnabled(false);
		// The help text resource is placed into the same transparent, justified 16 px markup as
		// the explanations.
		String text = "<html><body style=\"background-color:transparent;\"><p align=\"justify\"><span style=\"font-size:"
				+ FontSize
				+ "px\">"
				+ getString(R.string.help)
				+ "</span></p> </body></html>";
		help.loadDataWithBaseURL("http://www.google.de", text, "text/html", "utf-8", "");

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled)
		{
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
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				HelpContainer.setAlpha(1F);
				buttonBack.setAlpha(1F);
			}

	}

	/**
	 * Shows the full-screen own-ad page only on phones without the full version; in every other
	 * case it goes straight back to the menu.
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
			highscoresAreDisplayed = false;

			Button ownAd = (Button) findViewById(R.id.ownad);

			// pick one of the two own ads at random
			Random randomNumber = new Random();
			// nextInt(2) + 1 gives 1 or 2. It picks the ad image and is remembered for
			// openMarketURL.
			whichAppWall = randomNumber.nextInt(2) + 1;
			if (whichAppWall == 1)
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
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
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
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

			// The counters still show the round's result here: for this path, mainMenu has not yet
			// reset points or countQuestions.
			int maxPoints = ((Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels) * (((Constants.NumberOfLevels + 1) * 10) / 2));

			QuestionsCount.setText(countQuestions + "/"
					+ Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels);

			PointsCount.setText(points + "/" + maxPoints);
			buttonBack = (Button) findViewById(R.id.buttonBack);

			if (isTablet)
			{
				lp = buttonBack.getLayoutParams();
				lp.height = (int) (0.08 * screenHeight);
				lp.width = (int) (0.375 * screenWidth);
				buttonBack.setLayoutParams(lp);
				buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
			}
			else
			{
				lp = buttonBack.getLayoutParams();
				lp.height = (int) (0.1 * screenHeight);
				buttonBack.setLayoutParams(lp);
				buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight / SCREENHEIGHTDIVISOR);
			}

		}
		else
		{
			mainMenu(null);
		}
	}

	/**
	 * Bound to a layout button; finishes at once without the fade that exit() does.
	 */
	public void exit(View v)
	{
		finish();
	}

	/**
	 * Fades the menu out if it is showing, then finishes after animationShort from any screen.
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

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled)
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
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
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
		h1.postDelayed(r1, animationShort);

	}

	/**
	 * Finishes the activity; exit() calls it after the fade delay.
	 */
	public void IngenifyExit()
	{

		finish();
	}

	/**
	 * Fades the help page out and returns to options after animationShort.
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

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled)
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
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				HelpContainer.setAlpha(0F);
				buttonBack.setAlpha(0F);
			}
		if (soundEnabled)
		{
			if (mp != null) mp.release();
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}

	}

	/**
	 * Fades the table out and returns to the menu after animationShort.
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

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled)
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
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				LayoutHighsoresTable.setAlpha(0F);
				buttonBack.setAlpha(0F);
			}
		if (soundEnabled)
		{
			if (mp != null) mp.release();
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}

	}

	/**
	 * The Exit button's handler: starts the fade-and-finish sequence and plays the click sound.
	 */
	public void buttonExitPressed(View v)
	{
		buttonExit = (Button) findViewById(R.id.buttonExit);
		exit();
		if (soundEnabled)
		{
			if (mp != null) mp.release();
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
	}

	/**
	 * The flags are checked in this order. When all are false — on the question, evaluation, score
	 * and app wall screens — the exit confirmation opens.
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

	/**
	 * The dialog text follows the device language: getDisplayLanguage names the language in the
	 * default locale, which is "Deutsch" for German. Only the German cancel button plays the click
	 * sound.
	 */
	public void exitToMainMenu(View v)
	{

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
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
								if (mp != null) mp.release();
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

	/**
	 * Fades the menu buttons out and opens options after animationShort. The header stays, since
	 * options shows it too.
	 */
	public void mainMenuToOptions(View v) {
		
		//Views definieren
        header = (Button)findViewById(R.id.header);       	
    	buttonNewGame = (Button)findViewById(R.id.buttonNewGame);
    	buttonGuestGame = (Button)findViewById(R.id.buttonGuestGame);
    	buttonHighscores = (Button)findViewById(R.id.buttonHighscores);
    	buttonOptions = (Button)findViewById(R.id.buttonOptions);
    	buttonExit = (Button)findViewById(R.id.buttonExit);
    	statCorrectQuestions = (TextView)findViewById(R.id.statCorrectQuestions);
    	statTotalQuestions = (TextView)findViewById(R.id.statTotalQuestions);
    	LayoutMenu = (LinearLayout)findViewById(R.id.LayoutMenu);
		
        //Animationen durchführen		
		Handler h1 = new Handler();
		Runnable r1 = new Runnable() {
			public void run() {
				options(null);
			}
		};
		h1.postDelayed(r1, animationShort);

		//Sound abspielen
		if (soundEnabled) {
			if (mp != null) mp.release();
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
			buttonNewGame.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					// options clears mainMenuIsDisplayed when it runs, so a fade ending after the
					// switch leaves the new views alone.
					if (mainMenuIsDisplayed) {
						buttonNewGame.setAlpha(0.0f);
					}
				}
			});
			buttonGuestGame.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					if (mainMenuIsDisplayed) {
						buttonGuestGame.setAlpha(0.0f);
					}
				}
			});
			buttonHighscores.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					if (mainMenuIsDisplayed) {
						buttonHighscores.setAlpha(0.0f);
					}
				}
			});
			buttonOptions.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					if (mainMenuIsDisplayed) {
						buttonOptions.setAlpha(0.0f);
					}
				}
			});
			buttonExit.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					if (mainMenuIsDisplayed) {
						buttonExit.setAlpha(0.0f);
					}
				}
			});
			statCorrectQuestions.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					if (mainMenuIsDisplayed) {
						statCorrectQuestions.setAlpha(0.0f);
					}
				}
			});
			statTotalQuestions.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					if (mainMenuIsDisplayed) {
						statTotalQuestions.setAlpha(0.0f);
					}
				}
			});
		}
		
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			buttonNewGame.setAlpha(0.0f);
			buttonGuestGame.setAlpha(0.0f);
			buttonHighscores.setAlpha(0.0f);
			buttonOptions.setAlpha(0.0f);
			buttonExit.setAlpha(0.0f);
			statCorrectQuestions.setAlpha(0.0f);
			statTotalQuestions.setAlpha(0.0f);
		}
		
	}

	/**
	 * Fades the category buttons and statistics out, then rebuilds the menu after animationShort.
	 */
	public void categoryToMainMenu(View v) {
		
		//Views definieren
    	buttonCategory1 = (Button)findViewById(R.id.buttonCategory1);
    	buttonCategory2 = (Button)findViewById(R.id.buttonCategory2);
    	buttonCategory3 = (Button)findViewById(R.id.buttonCategory3);
    	statCorrectQuestions1 = (TextView)findViewById(R.id.statCorrectQuestions1);
    	statCorrectQuestions2 = (TextView)findViewById(R.id.statCorrectQuestions2);
    	statCorrectQuestions3 = (TextView)findViewById(R.id.statCorrectQuestions3);
		
        //Animationen durchführen		
		Handler h1 = new Handler();
		Runnable r1 = new Runnable() {
			public void run() {
				mainMenu(null);
			}
		};
		h1.postDelayed(r1, animationShort);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
			buttonCategory1.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					buttonCategory1.setAlpha(0.0f);
				}
			});
			buttonCategory2.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					buttonCategory2.setAlpha(0.0f);
				}
			});
			buttonCategory3.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					buttonCategory3.setAlpha(0.0f);
				}
			});
			statCorrectQuestions1.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					statCorrectQuestions1.setAlpha(0.0f);
				}
			});
			statCorrectQuestions2.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					statCorrectQuestions2.setAlpha(0.0f);
				}
			});
			statCorrectQuestions3.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					statCorrectQuestions3.setAlpha(0.0f);
				}
			});
		}
		
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			buttonCategory1.setAlpha(0.0f);
			buttonCategory2.setAlpha(0.0f);
			buttonCategory3.setAlpha(0.0f);
			statCorrectQuestions1.setAlpha(0.0f);
			statCorrectQuestions2.setAlpha(0.0f);
			statCorrectQuestions3.setAlpha(0.0f);
		}
		
		if (soundEnabled) {
			if (mp != null) mp.release();
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
	}

	/**
	 * Fades the option buttons out, then rebuilds the menu after animationShort.
	 */
	public void optionsToMainMenu(View v) {
		
		//Views definieren
    	buttonSound = (Button)findViewById(R.id.buttonSound);
    	buttonResetStats = (Button)findViewById(R.id.buttonResetStats);
    	buttonDeleteHighscores = (Button)findViewById(R.id.buttonDeleteHighscores);
    	buttonHelp = (Button)findViewById(R.id.buttonHelp);
    	buttonBack = (Button)findViewById(R.id.buttonBack);
		
        //Animationen durchführen		
		Handler h1 = new Handler();
		Runnable r1 = new Runnable() {
			public void run() {
				mainMenu(null);
			}
		};
		h1.postDelayed(r1, animationShort);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
			buttonSound.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					buttonSound.setAlpha(0.0f);
				}
			});
			buttonResetStats.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					buttonResetStats.setAlpha(0.0f);
				}
			});
			buttonDeleteHighscores.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					buttonDeleteHighscores.setAlpha(0.0f);
				}
			});
			buttonHelp.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					buttonHelp.setAlpha(0.0f);
				}
			});
			buttonBack.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					buttonBack.setAlpha(0.0f);
				}
			});
		}
		
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			buttonSound.setAlpha(0.0f);
			buttonResetStats.setAlpha(0.0f);
			buttonDeleteHighscores.setAlpha(0.0f);
			buttonHelp.setAlpha(0.0f);
			buttonBack.setAlpha(0.0f);
		}
		
		if (soundEnabled) {
			if (mp != null) mp.release();
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
	}

	/**
	 * Fades the menu buttons out and opens the highscores after animationShort, with the same
	 * flag-guarded end actions as mainMenuToOptions.
	 */
	public void mainMenuToHighscores(View v) {
		
		//Views definieren
        header = (Button)findViewById(R.id.header);       	
    	buttonNewGame = (Button)findViewById(R.id.buttonNewGame);
    	buttonGuestGame = (Button)findViewById(R.id.buttonGuestGame);
    	buttonHighscores = (Button)findViewById(R.id.buttonHighscores);
    	buttonOptions = (Button)findViewById(R.id.buttonOptions);
    	buttonExit = (Button)findViewById(R.id.buttonExit);
    	statCorrectQuestions = (TextView)findViewById(R.id.statCorrectQuestions);
    	statTotalQuestions = (TextView)findViewById(R.id.statTotalQuestions);
    	LayoutMenu = (LinearLayout)findViewById(R.id.LayoutMenu);
		
        //Animationen durchführen		
		Handler h1 = new Handler();
		Runnable r1 = new Runnable() {
			public void run() {
				highscores(null);
			}
		};
		h1.postDelayed(r1, animationShort);
		
		if (soundEnabled) {
			if (mp != null) mp.release();
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
			buttonNewGame.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					if (mainMenuIsDisplayed) {
						buttonNewGame.setAlpha(0.0f);
					}
				}
			});
			buttonGuestGame.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					if (mainMenuIsDisplayed) {
						buttonGuestGame.setAlpha(0.0f);
					}
				}
			});
			buttonHighscores.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					if (mainMenuIsDisplayed) {
						buttonHighscores.setAlpha(0.0f);
					}
				}
			});
			buttonOptions.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					if (mainMenuIsDisplayed) {
						buttonOptions.setAlpha(0.0f);
					}
				}
			});
			buttonExit.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					if (mainMenuIsDisplayed) {
						buttonExit.setAlpha(0.0f);
					}
				}
			});
			statCorrectQuestions.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					if (mainMenuIsDisplayed) {
						statCorrectQuestions.setAlpha(0.0f);
					}
				}
			});
			statTotalQuestions.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					if (mainMenuIsDisplayed) {
						statTotalQuestions.setAlpha(0.0f);
					}
				}
			});
		}
		
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			buttonNewGame.setAlpha(0.0f);
			buttonGuestGame.setAlpha(0.0f);
			buttonHighscores.setAlpha(0.0f);
			buttonOptions.setAlpha(0.0f);
			buttonExit.setAlpha(0.0f);
			statCorrectQuestions.setAlpha(0.0f);
			statTotalQuestions.setAlpha(0.0f);
		}
		
	}

	/**
	 * Sets the exit flag for 2000 ms so that pending delayed steps do nothing. For example, after
	 * answering at 0 ms and confirming the exit at 500 ms, the flag holds until 2500 ms, so the
	 * evaluation due at 2000 ms is skipped, while the menu opens at 900 ms.
	 */
	public void exitToMainMenuExecute() {
		
		exitToMainMenuClicked = true;
		Handler handlerExitGuard = new Handler();
		Runnable runnableExitGuard = new Runnable() {
			public void run() {
				exitToMainMenuClicked = false;				
				}
			};
			handlerExitGuard.postDelayed(runnableExitGuard, animationShort + animationMiddle + animationLong);
			
		// The question screen fades its question, answers, ad area and answers container.
		if (questionIsDisplayed) {

        Question = (TextView)findViewById(R.id.Question);        
        AnswerA = (Button)findViewById(R.id.AnswerA);
    	AnswerB = (Button)findViewById(R.id.AnswerB);
    	AnswerC = (Button)findViewById(R.id.AnswerC);
    	AnswerD = (Button)findViewById(R.id.AnswerD);
    	AdContainer = (RelativeLayout)findViewById(R.id.AdContainer);
    	LayoutAnswers = (LinearLayout)findViewById(R.id.LayoutAnswers);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
			Question.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					Question.setAlpha(0.0f);
				}
			});
			AnswerA.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					AnswerA.setAlpha(0.0f);
				}
			});
			AnswerB.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					AnswerB.setAlpha(0.0f);
				}
			});
			AnswerC.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					AnswerC.setAlpha(0.0f);
				}
			});
			AnswerD.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					AnswerD.setAlpha(0.0f);
				}
			});
			AdContainer.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					AdContainer.setAlpha(0.0f);
				}
			});
			LayoutAnswers.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					LayoutAnswers.setAlpha(0.0f);
				}
			});
		}
		
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			Question.setAlpha(0.0f);
			AnswerA.setAlpha(0.0f);
			AnswerB.setAlpha(0.0f);
			AnswerC.setAlpha(0.0f);
			AnswerD.setAlpha(0.0f);
			AdContainer.setAlpha(0.0f);
			LayoutAnswers.setAlpha(0.0f);
		}
	}
		
		// The evaluation screen fades its question, explanation, ad area, answers container and
		// Next button.
		if (evaluationIsDisplayed) {

	        Question = (TextView)findViewById(R.id.Question);        
	        ExplanationContainer = (LinearLayout)findViewById(R.id.ExplanationContainer);
	    	AdContainer = (RelativeLayout)findViewById(R.id.AdContainer);
	    	LayoutAnswers = (LinearLayout)findViewById(R.id.LayoutAnswers);
	    	Next = (Button)findViewById(R.id.Next);
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && animationsEnabled) {
				Question.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
					@Override
					public void run(){
						Question.setAlpha(0.0f);
					}
				});
				ExplanationContainer.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
					@Override
					public void run(){
						ExplanationContainer.setAlpha(0.0f);
					}
				});
				AdContainer.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
					@Override
					public void run(){
						AdContainer.setAlpha(0.0f);
					}
				});
				LayoutAnswers.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
					@Override
					public void run(){
						LayoutAnswers.setAlpha(0.0f);
					}
				});
				Next.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
					@Override
					public void run(){
						Next.setAlpha(0.0f);
					}
				});
			}
			
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				Question.setAlpha(0.0f);
				ExplanationContainer.setAlpha(0.0f);
				AdContainer.setAlpha(0.0f);
				LayoutAnswers.setAlpha(0.0f);
				Next.setAlpha(0.0f);
			}
		}
		
		// The menu is rebuilt after animationShort, whichever screen was showing.
		Handler h1 = new Handler();
		Runnable r1 = new Runnable() {
		public void run() {
			mainMenu(null);
		}
		};
		h1.postDelayed(r1, animationShort);
		
		if (soundEnabled) {
			if (mp != null) mp.release();
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
		
	}

	/**
	 * Refuses while an exit is pending. The click sound plays when the dialog opens and again on
	 * either choice.
	 */
	public void deleteHighscores(View v) {
		
		if (exitToMainMenuClicked == false) {
			
        	AlertDialog.Builder alert = new AlertDialog.Builder(this);

        	alert.setTitle("Highscores");
        	alert.setMessage("M\u00F6chtest du die Highscores wirklich l\u00F6schen?");

        	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        	  public void onClick(DialogInterface dialog, int whichButton) {
        	     deleteHighscoresExecute();
        	     if (soundEnabled) {
         	    	 if (mp != null) mp.release();
         	    	 mp = MediaPlayer.create(getBaseContext(), R.raw.next);
         	    	 mp.start();
         	     }
        	     
        	  }
        	});

        	alert.setNegativeButton("Abbrechen", new DialogInterface.OnClickListener() {
            	  public void onClick(DialogInterface dialog, int whichButton) {
            	    if (soundEnabled) {
            	    	if (mp != null) mp.release();
            	    	mp = MediaPlayer.create(getBaseContext(), R.raw.next);
            	     	mp.start();
            	    }
            	  }
            });
        	
        		alert.show();
            
        	if (soundEnabled) {
    	    	if (mp != null) mp.release();
    	    	mp = MediaPlayer.create(getBaseContext(), R.raw.next);
    	    	mp.start();
    	    }
			
		}
		
	}
	
	
	/**
	 * Same confirmation flow as deleteHighscores, for resetting the answer statistics.
	 */
	public void resetStats(View v) {
		
		if (exitToMainMenuClicked == false) {
			
        	AlertDialog.Builder alert = new AlertDialog.Builder(this);

        	alert.setTitle("Statistiken");
        	alert.setMessage("M\u00F6chtest du die Statistiken wirklich zur\u00FCcksetzen?");

        	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        	  public void onClick(DialogInterface dialog, int whichButton) {
        	     resetStatsExecute();
        	     if (soundEnabled) {
         	    	 if (mp != null) mp.release();
         	    	 mp = MediaPlayer.create(getBaseContext(), R.raw.next);
         	    	 mp.start();
         	     }
        	     
        	  }
        	});

        	alert.setNegativeButton("Abbrechen", new DialogInterface.OnClickListener() {
            	  public void onClick(DialogInterface dialog, int whichButton) {
            	    if (soundEnabled) {
            	    	if (mp != null) mp.release();
            	    	mp = MediaPlayer.create(getBaseContext(), R.raw.next);
            	     	mp.start();
            	    }
            	  }
            });
        	
        		alert.show();
            
        	if (soundEnabled) {
    	    	if (mp != null) mp.release();
    	    	mp = MediaPlayer.create(getBaseContext(), R.raw.next);
    	    	mp.start();
    	    }
			
		}
		
	}
	
	/**
	 * Bound to the app wall's back button: rebuilds the menu, then plays the click sound.
	 */
	public void appWallToMainMenu(View v) {
		
		mainMenu(null);
		if (soundEnabled) {
			if (mp != null) mp.release();
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
		
	}
	
	public void deleteHighscoresExecute() {
		
		// The file is opened as private to the app. It is created if absent, and the handle
		// replaces whatever myDB held, which is closed first.
		myDB.close();
		myDB = openOrCreateDatabase("fry.db", MODE_PRIVATE, null);
        myDB.execSQL("DELETE FROM highscores");
		
	}

	public void resetStatsExecute() {
		
		// SQLite matches column names without regard to case, so this clears countCorrectAnswers
		// and countTotalAnswers. Afterwards every question ties at 0 and 0, and askQuestion picks
		// at random from a whole level.
		myDB.close();
		myDB = openOrCreateDatabase("fry.db", MODE_PRIVATE, null);
        myDB.execSQL("UPDATE questions SET CountCorrectAnswers = 0, CountTotalAnswers = 0");
		
	}

		//*********** for ADs *************//
		
		// Opens the market page belonging to the currently selected app wall
		public void openMarketURL(View view){
			// whichAppWall starts at 1, so this opens the first store page if no app wall has been
			// shown yet.
			if(whichAppWall==1)
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketURL_1)));
			if(whichAppWall==2)
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketURL_2)));
		}
		//*********** /for ADs *************//
}
