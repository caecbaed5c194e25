package de.jaldanix.tvserienquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import com.google.ads.AdView;

import de.madvertise.android.sdk.MadvertiseTracker;
import de.madvertise.android.sdk.MadvertiseView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

@SuppressLint("NewApi")
public class Ingenify extends Activity implements
		MadvertiseView.MadvertiseViewCallbackListener {

	public static final int SCREENHEIGHTDIVISOR = 40;

	public static String DB_PATH = Environment.getDataDirectory()
			+ Constants.directory + "databases/";
	public static String DB_NAME = "fry.db";
	public static String DB_TEMP = "temp.db";

	public Cursor c;
	public Cursor t;

	RelativeLayout AdContainer;

	public AdView adView;
	com.adsdk.sdk.banner.AdView mobFoxView;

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
	ViewGroup.LayoutParams lp;
	WebView help;
	WebView Explanation;
	ProgressBar progressBar;

	MediaPlayer mp;

	public boolean soundEnabled = true;

	// Animation
	public boolean animationsEnabled = true;
	public boolean doNotShowRatingHint = false;
	public boolean doNotShowRatingHintThisSession = false;
	public int animationShort = 400;
	public int animationMiddle = 1200;
	public int animationLong = 400;

	boolean // Prüfvariablen...
	guest = false,
	guestClicked = false;	

	public String askedQuestions = "";

	// Prüfvariablen
	boolean exitToMainMenuClicked = false;
	boolean mainMenuIsDisplayed = true, categoryIsDisplayed = false, questionIsDisplayed = false,
			evaluationIsDisplayed = false, optionsMenuIsDisplayed = false,
			optionsSubMenuIsDisplayed = false;
	boolean highscoresAreDisplayed = false;
	boolean soundSwitchIsActive = false;

	//MadView
	public MadvertiseView madView;
	public MadvertiseTracker mTracker;
	
	//SQLite
	SQLiteDatabase myDB = null;
	SQLiteDatabase tempDB = null;
	
	//Prüfvariablen
	boolean 
		notFirstStart = false,
		answered = false,
		nextAlreadyClicked = false,
		IngenifyAlertAlreadyShown = false,
		FilmquizAlertAlreadyShown = false;

	//Variablen
	int 
		whichAppWall = 1,
		countQuestions = 0,
		countTotalAnswers,
		countCorrectAnswers,
		currentLevel=1,
		category = 0,
		points = 0,								//Zähler für err. Punkte
		pointsLastRound = 0,
		correctAnswersThisRound;
	
	Integer
		screenWidth,
		screenHeight;
	
	boolean isTablet = false;

	final Random myRandom = new Random();
 
	public Context myContext = this;

	// Madvertise
	public void onLoaded(boolean succeed, MadvertiseView currentMadView) {
		if (succeed) {
			Log.e("debug", "Madvertise onLoaded - succeed");
			madView = (MadvertiseView) findViewById(R.id.madvertiseView);
			if (madView != null) {
				madView.setVisibility(View.VISIBLE);
			}
			// setAlpha exists only from API 11.
			if (Build.VERSION.SDK_INT >= 11) {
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
		public void handleMessage(Message msg){
			// arg1 of 9999 is reserved for "sync finished": it opens the settings and main menu.
			// Any other value is a row index for the progress bar.
			if(msg.arg1 == 9999){
				createSettings();
				mainMenu(null);
			}else{
				progressBar = (ProgressBar)findViewById(R.id.progressBar);
				progressBar.setProgress(msg.arg1);
				lp = progressBar.getLayoutParams();
				// The bar takes 80% of screenWidth, e.g. 864 px on a 1080 px wide screen.
				lp.width = (int)(0.8*screenWidth);
				progressBar.setLayoutParams(lp);
			}
		}
	};

	@Override
	public void onError(Exception exception) {
	}

	@Override
	public void onIllegalHttpStatusCode(int statusCode, String message) {
	}

	@Override
	public void onAdClicked() {
	}

	protected void onStart() {
		super.onStart();
		// mTracker is set in onCreate, which runs before onStart and onStop.
		mTracker.reportActive();
	};

	protected void onDestroy() {
		// Tracker errors are swallowed, so super.onDestroy always runs.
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

	@Override
	public void onApplicationPause() {
		// Forwards the ad SDK's pause and resume events to the activity's own lifecycle methods.
		this.onPause();
	}

	@Override
	public void onApplicationResume() {
		this.onResume();
	}

	public void onAttachedToWindow() {

		super.onAttachedToWindow();
		Window window = getWindow();

		// Eliminates color banding
		window.setFormat(PixelFormat.RGBA_8888);

		window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mTracker = MadvertiseTracker.getInstance(Ingenify.this);
		mTracker.reportLaunch();
		
        // Eliminates color banding
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen diagonal in inches from pixels and dpi. Example: 1080×1920 px at 420 dpi gives
        // 2.57² + 4.57² ≈ 27.5, which is about 5.2 inches, so a phone.
        double x = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y = Math.pow(dm.heightPixels/dm.ydpi,2);
        double screenInches = Math.sqrt(x+y);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        
        if(Constants.forceTabletMode){
        	// 7 inches is just enough to pass the 6-inch tablet threshold below.
        	screenInches = 7.;
        }
        
        
        // Above 6 inches counts as a tablet. Width and height are then swapped, so screenWidth
        // holds heightPixels.
        if(screenInches > 6.){
        	isTablet = true;
        	screenWidth = dm.heightPixels;
        	screenHeight = dm.widthPixels;
        }
		
        try {
        	createDB();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * Expects the row created by createSettings. A stored 1 means true; any other value means
	 * false.
	 */
	public void updateDoNotShowRatingHint() {
		c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"doNotShowRatingHint\"",null);
		c.moveToFirst();
		if(c.getInt(0) == 1) {
			doNotShowRatingHint = true;
		} else {
			doNotShowRatingHint = false;
		}
	}
	public void enableDoNotShowRatingHint() {
		ContentValues values = new ContentValues();
		String where = "key=?";
		String[] whereArgs = {"doNotShowRatingHint"};
		values.put("value", "1");
		myDB.update("settings", values, where, whereArgs);
		values.clear();
	}
	public void updateSoundEnabled() {
		c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"soundEnabled\"",null);
		c.moveToFirst();
		if(c.getInt(0) == 1) soundEnabled = true;
		else soundEnabled = false;
	}
	public void switchSound(View v) {
		// Blocks repeated taps while the fade runs. The flag is cleared only at the end of the
		// fade-in, or at once when nothing is animated.
		if(!soundSwitchIsActive) {
			soundSwitchIsActive = true;
			buttonSound = (Button)findViewById(R.id.buttonSound);
			ContentValues values = new ContentValues();
			
			String where = "key=?";
			String[] whereArgs = {"soundEnabled"};
			
			if(soundEnabled) {
				values.put("value", "0");
			} else {
				values.put("value", "1");
				// A sound plays only when turning sound on, as audible confirmation.
				mp = MediaPlayer.create(getBaseContext(), R.raw.next);
				mp.start();
			}
			myDB.update("settings", values, where, whereArgs);
			values.clear();
			// The field is re-read from the database, so it always mirrors the stored value rather
			// than the toggle.
			updateSoundEnabled(); //Update Boolean-Variable soundEnabled
			if(soundEnabled) {
				// withEndAction and setBackground need API 16. The button fades out, switches to
				// green (sound on) or red (sound off), then fades back in.
				if(Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
					buttonSound.animate().alpha(0).setDuration(animationShort).
					withEndAction(new Runnable(){
						public void run(){
							buttonSound.setAlpha(0);
							if(Build.VERSION.SDK_INT >= 16) {
								buttonSound.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
							} else {
								buttonSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
							}
							buttonSound.animate().alpha(1).setDuration((int)animationShort).
							withEndAction(new Runnable(){
								public void run(){
									buttonSound.setAlpha(1);
									soundSwitchIsActive = false;
								}
							});
						}
					});
				} else {
					if(Build.VERSION.SDK_INT >= 16) {
						buttonSound.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
					} else {
						buttonSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
					}
					soundSwitchIsActive = false;
				}
			} else {
				if(Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
					buttonSound.animate().alpha(0).setDuration(animationShort).
					withEndAction(new Runnable(){
						public void run(){
							buttonSound.setAlpha(0);
							if(Build.VERSION.SDK_INT >= 16) {
								buttonSound.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
							} else {
								buttonSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
							}
							buttonSound.animate().alpha(1).setDuration((int)animationShort).
							withEndAction(new Runnable(){
								public void run(){
									buttonSound.setAlpha(1);
									soundSwitchIsActive = false;
								}
							});
						}
					});
				} else {
					if(Build.VERSION.SDK_INT >= 16) {
						buttonSound.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
					} else {
						buttonSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
					}
					soundSwitchIsActive = false;
				}
			}
		}
	}

	
	public void createDB() throws IOException {
		String myPath = DB_PATH + DB_NAME;
		File file = new File(myPath);
		boolean dbExist = file.exists();
		// First install: the bundled database is copied byte for byte in 1 KB chunks. No
		// comparison is needed.
		if (!dbExist) {
			File f = new File(DB_PATH);
			// The databases directory may not exist yet on a fresh install; the copy would fail
			// without it.
			f.mkdirs();
            InputStream myInput = myContext.getAssets().open(DB_NAME);
            String outFileName = DB_PATH + DB_NAME;
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
            myOutput.close();
            myInput.close();

            createSettings();
            
            // The copied file and this open must refer to the same file. "fry.db" is written out
            // here rather than DB_NAME, so renaming one means renaming the other.
            myDB = openOrCreateDatabase("fry.db", MODE_PRIVATE, null);
			mainMenu(null);
        } else {
        	// Copy the bundled database to a temporary file to compare it with the installed one
        	InputStream myInput = myContext.getAssets().open(DB_NAME);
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
            
            tempDB = openOrCreateDatabase("temp.db", MODE_PRIVATE, null);
            myDB = openOrCreateDatabase("fry.db", MODE_PRIVATE, null);
            
            c = myDB.rawQuery("SELECT COUNT(id) AS count_id FROM questions", null);
            t = tempDB.rawQuery("SELECT COUNT(id) AS count_id FROM questions", null);
            
            c.moveToFirst();
            t.moveToFirst();
            // Only the row counts of the two questions tables are compared. Equal counts skip the
            // sync, so changing a question without adding or removing one leaves the installed
            // copy as it is.
            if(c.getInt(0) == t.getInt(0)){
            	createSettings();
                
            	mainMenu(null);
            }else{
            	setContentView(R.layout.update);
            	
                progressBar = (ProgressBar)findViewById(R.id.progressBar);
                progressBar.setMax(t.getInt(0));
                progressBar.setProgress(0);
                
                Thread thread = new Thread(new Runnable(){
        			@Override
        			public void run() {
        				int i;
        				try{
        					ContentValues values = new ContentValues();
        					String where = "id=?";
        					String[] whereArgs = new String[1];
        					
        					// Sync runs in three steps: upsert every bundled question, delete
        					// installed questions the bundle lacks, then send 9999. Every exit
        					// path, even a failed one, restores synchronous=NORMAL and sends 9999,
        					// so the menu always replaces the update screen.
        					myDB.execSQL("PRAGMA synchronous=OFF");
        					
        					// Insert or update every question from the bundled database
        					t = tempDB.rawQuery("SELECT * FROM questions",null);
        					t.moveToFirst();
        					
        					for(i=0;i<t.getCount();i++){
        						Integer tempId;
        						
        						// Columns are read by position: id, category, level, question,
        						// answerA–D, correct, explanation. The bundled table must keep
        						// this order.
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
        						
        						tempId = t.getInt(0);
    							
    							whereArgs[0] = tempId.toString();
        						
        						c = myDB.rawQuery("SELECT * FROM questions WHERE id = "+tempId, null);
        						
        						// Rows are matched by id: an id not yet installed is inserted, an
        						// existing one is overwritten with the bundled values.
        						if(c.getCount() == 0){
        							myDB.insert("questions", null, values);
        						}else{
        							myDB.update("questions", values, where, whereArgs);
        						}
        						
        						Message message = new Message();
                				message.arg1 = i;
                				message.arg2 = t.getCount();
                				// Progress goes to the UI only on every tenth row, to keep the
                				// message queue small. With 250 rows, messages carry 0, 10 … 240,
                				// so the bar stops just short of its maximum before 9999 switches
                				// to the menu.
                				if(i%10 == 0){
                					startMainMenu.sendMessage(message);
                				}
        						
        						values.clear();
        						
        						t.moveToNext();
        					}
        					
        					// Delete questions that no longer exist in the bundled database
        					c = myDB.rawQuery("SELECT * FROM questions",null);
        					c.moveToFirst();
        					for(i=0;i<c.getCount();i++){
        						Integer tempId = c.getInt(0);
        						
        						// An installed id missing from the bundled table means the
        						// question was dropped, so it is deleted here.
        						t = tempDB.rawQuery("SELECT id FROM questions WHERE id = "+tempId,null);
        						
        						if(t.getCount() == 0){
        							whereArgs[0] = tempId.toString();
        							
        							myDB.delete("questions", where, whereArgs);
        						}
        						
        						c.moveToNext();
        					}
        					
        					myDB.execSQL("PRAGMA synchronous=NORMAL");
        						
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
	 * Idempotent and called on every start path. It creates the settings table if missing and
	 * inserts each default only when its key has no row: sound on (1), rating hint shown (0).
	 */
	public void createSettings() {
		myDB = openOrCreateDatabase("fry.db", MODE_PRIVATE, null); // Datenbank öffnen/erstellen
		myDB.execSQL("CREATE TABLE IF NOT EXISTS \"settings\" (\"id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE, \"key\" CHAR(64), \"value\" INTEGER)"); // Sicherstellen, dass eine Settings-Tabelle existiert
		ContentValues settings = new ContentValues();
		c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"soundEnabled\"",null);
		// The empty branch means the key already exists and its stored value is kept.
		if(
			c != null && 
			c.getCount() > 0
		);
		else {
			settings.put("key", "soundEnabled");
			settings.put("value", "1");
			myDB.insert("settings",null,settings);
			settings.clear();
		}
		c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"doNotShowRatingHint\"",null);
		if(
			c != null &&
			c.getCount() > 0
		);
		else {
			settings.put("key", "doNotShowRatingHint");
			settings.put("value", "0");
			myDB.insert("settings",null,settings);
			settings.clear();
		}
	}
}
