package de.jaldanix.tvserienquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import de.madvertise.android.sdk.MadvertiseView;

/**
 * NewApi lint is suppressed because every call newer than the minimum API here is wrapped in a
 * Build.VERSION.SDK_INT check.
 */
@SuppressLint("NewApi")
public class Ingenify extends Activity implements MadvertiseView.MadvertiseViewCallbackListener {

	/**
	 * Activity that swaps whole content views for each screen and records the current screen in
	 * the *IsDisplayed flags.
	 */
	LinearLayout BottomContainer;
	public boolean animationsEnabled = true;
	public int animationShort = 400;
	/**
	 * Must be set before evaluation() or highscores() run, since unboxing a null Integer in the
	 * size maths throws.
	 */
	Integer screenHeight;
	Integer screenWidth;
	/**
	 * Scratch holder reused for every view resize, so it is only valid right after the
	 * getLayoutParams() that filled it.
	 */
	ViewGroup.LayoutParams lp;
	Button header;
	Button buttonBack;
	public AdView adView;
	public MadvertiseView madView;
	/**
	 * Shared cursor: evaluation() reads the current question row from it, and highscores()
	 * replaces it with the score query.
	 */
	public Cursor c;
	TableLayout LayoutHighsoresTable;
	LinearLayout LayoutAnswers;
	RelativeLayout AdContainer;
	TextView QuestionsCount;
	Button Next;
	TextView Question;
	TextView PointsCount;
	WebView Explanation;
	LinearLayout ExplanationContainer;
	
    boolean guestClicked = false;
    boolean exitToMainMenuClicked = false;
    
    /**
     * Each screen method sets exactly one of these flags true and the rest false.
     */
    boolean mainMenuIsDisplayed  = true;
    boolean categoryIsDisplayed = false;
    boolean questionIsDisplayed  = false;
    boolean evaluationIsDisplayed = false;
    boolean optionsMenuIsDisplayed = false;
    boolean optionsSubMenuIsDisplayed = false;
    boolean highscoresAreDisplayed = false;
	
    SQLiteDatabase myDB = null;
    
    boolean answered = false;
    boolean nextAlreadyClicked = false;
    
    int countQuestions = 0;
    int points = 0;
    
    boolean isTablet = false;
    
    // Show right evaluation page and adjust layout, animate showing of explanation and next button
    public void evaluation(){
    	
    	// Once the player has chosen to exit to the main menu, the whole screen build is skipped.
    	if (!exitToMainMenuClicked){
    		// Lets the Next button be handled again on this new screen.
    		nextAlreadyClicked = false;
    		
    		// Four layouts, picked by device class and by whether the version is ad free.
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
		    answered = false;
		    // These lookups must follow setContentView, because the old references point into the
		    // layout that was just replaced.
		    AdContainer = (RelativeLayout) findViewById(R.id.AdContainer);
		    Next = (Button) findViewById(R.id.Next);   
			QuestionsCount = (TextView) findViewById(R.id.QuestionsCount); 
			PointsCount = (TextView) findViewById(R.id.PointsCount);
			Question = (TextView) findViewById(R.id.Question);
			Explanation = (WebView) findViewById(R.id.Explanation);
			ExplanationContainer = (LinearLayout)findViewById(R.id.ExplanationContainer);
		    
			// Zero is fully transparent ARGB, matching the transparent body in the HTML below.
			Explanation.setBackgroundColor(0);
			
			LayoutAnswers = (LinearLayout) findViewById(R.id.LayoutAnswers);
		    Question = (TextView) findViewById(R.id.Question);
		    
			// Full version hides the ad area; the extra height goes to header_above on tablets and
			// BottomContainer on phones.
			if(Constants.fullVersion){
	    		AdContainer.setVisibility(View.GONE);
	        }
	    	
			if(isTablet){	    		
				View header_above = (View) findViewById(R.id.header_above);
				View header_below = (View) findViewById(R.id.header_below);
				View buttons_below = (View) findViewById(R.id.buttons_below);
				View buttons_below2 = (View) findViewById(R.id.buttons_below2);
				RelativeLayout QuestionsContainer = (RelativeLayout) findViewById(R.id.QuestionsContainer);
				
				lp = LayoutAnswers.getLayoutParams();
		    	// Sizes are fractions of the screen, so a 800 px high screen gives 48 px here.
		    	lp.height = (int)(0.06 * screenHeight);
			    LayoutAnswers.setLayoutParams(lp);
				
			    lp = header_above.getLayoutParams();
			    if(Constants.fullVersion){
		    		lp.height = (int)(0.09 * screenHeight); 
		    	} else {
		    		lp.height = (int)(0.06 * screenHeight); 
		    	}
			    // 0.484375 is 620/1280, so a 1280 px wide screen gives 620 px.
			    lp.width = (int)(0.484375 * screenWidth);
			    header_above.setLayoutParams(lp);
				
			    lp = header_below.getLayoutParams();
				lp.height = (int)(0.06 * screenHeight); 
			    lp.width = (int)(0.484375 * screenWidth);
			    header_below.setLayoutParams(lp);
			    
			    lp = Question.getLayoutParams();
				lp.height = (int)(0.2 * screenHeight); 
			    // 840/1280 of the width; at 1280 px this is 840 px.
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
			    // Same width less 48 px, e.g. 840 - 48 = 792 at 1280 px wide.
			    lp.width = (int)(840d / 1280 * screenWidth - 48); 
			    Explanation.setLayoutParams(lp);
			    
			    // 1.25 times the standard size: at 800 px high this is 25 px against 20 px for the
			    // labels.
			    Question.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)((1.25 * screenHeight)/(40)));
				// Integer division truncates, so 810 / 40 gives 20 px.
				PointsCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/(40));
				QuestionsCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/(40));
			    Next.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/(40));
			    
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
	    		Question.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(0.03 * screenHeight));
				BottomContainer = (LinearLayout)findViewById(R.id.BottomContainer);
				
				lp = AdContainer.getLayoutParams();
		    	lp.width = screenWidth;
			    AdContainer.setLayoutParams(lp);
			    
			    lp = BottomContainer.getLayoutParams();
		    	if(Constants.fullVersion){
		    		// Without the ad row the bottom area takes 57% of the height instead of 50%.
		    		lp.height = (int)(0.57 * screenHeight); 
		    	} else {
		    		lp.height = (int)(0.5 * screenHeight);
		    	}
			    BottomContainer.setLayoutParams(lp);
			    
			    lp = Next.getLayoutParams();
		    	lp.height = (int)(0.1 * screenHeight);
			    Next.setLayoutParams(lp);
		    		
			    Next.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/(40));
	    	}
    	
    	
	    	/* Add Madvertise Ad */ 
			if(Constants.loadAds){
				// This whole block, including the Google ad, runs only when Constants.loadAds is
				// set.
				madView = (MadvertiseView) findViewById(R.id.madvertiseView);
				if (madView != null) {
		
		        madView.setMadvertiseViewCallbackListener(this);}
			
			/* Add Google Ad */
			adView = (AdView)this.findViewById(R.id.adView);
			
			// setLayerType exists only from API 11, so older devices skip it.
			if(Build.VERSION.SDK_INT >= 11){
    			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);}
			
		    AdRequest ADR = new AdRequest();
		    // Keywords come from columns 4 to 7 of the current question row, so c must still be on
		    // that row.
		    ADR.addKeyword(c.getString(4));
	        ADR.addKeyword(c.getString(5));
	        ADR.addKeyword(c.getString(6));
	        ADR.addKeyword(c.getString(7));
		   
	        adView.loadAd(ADR);}
	    	
	        // Each level is worth 10 points more than the one before, so one question of every
	        // level adds up to (levels + 1) * 10 / 2 times the level count; with 10 questions per
	        // level and 3 levels this gives 10 * 3 * 20 = 600.
	        int maxPoints = Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels * ((Constants.NumberOfLevels + 1)*10 / 2);
	        QuestionsCount.setText(countQuestions+"/"+ Constants.NumberOfQuestionsPerLevel * Constants.NumberOfLevels);
	        PointsCount.setText(points+"/"+maxPoints);
	        
	        if(Build.VERSION.SDK_INT >= 11){
	        	Explanation.setLayerType(View.LAYER_TYPE_SOFTWARE, null);}
	        
	        Question.setText(c.getString(3));
	        
	    	// Set background of the explanation to transparent
	    	// CSS-align text to justify
	    	
	    	Integer FontSize = 16;
	    	Explanation.setHorizontalScrollBarEnabled(false);
	    	
	        // Column 9 goes into the markup as it is, so any HTML in it is rendered.
	        String text = "<html><body style=\"background-color:transparent; padding-left:0px; padding-right:0px;\"><p align=\"justify\"><span style=\"font-size:"+FontSize+"px\">" + c.getString(9) + "</span></p> </body></html>";
	        
	        Explanation.loadDataWithBaseURL("http://www.google.de", text, "text/html", "utf-8", "");
	        answered = false;
	        
	        // animations if desired
	        if(Build.VERSION.SDK_INT >= 16 && animationsEnabled){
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

	        } else if (Build.VERSION.SDK_INT >= 11){
	        	ExplanationContainer.setAlpha(1f);
	        	Next.setAlpha(1f);
	        }
    	}
    }
    

    // get highscores from Database and save them into layout
    public void highscores(View v){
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
	    
	    // Looked up after setContentView, because the previous screen's views are gone.
	    LayoutHighsoresTable = (TableLayout) findViewById(R.id.LayoutHighsoresTable);
		header = (Button) findViewById(R.id.header);
		buttonBack = (Button) findViewById(R.id.buttonBack);
		
		if (isTablet){
			View header_above = findViewById(R.id.header_above);
			View header_below = findViewById(R.id.header_below);
			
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
		    buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/(40));
		    
		    lp = header_below.getLayoutParams();
			lp.height = (int)(0.06 * screenHeight); 
		    lp.width = (int)(0.484375 * screenWidth);
		    header_below.setLayoutParams(lp);
			
		} else {
			lp = header.getLayoutParams();
		    // On phones the header height follows the width, not the height.
		    lp.height = (int)(0.33 * screenWidth);
			header.setLayoutParams(lp);
			
			lp = buttonBack.getLayoutParams();
			lp.height = (int)(0.1 * screenHeight); 
		    buttonBack.setLayoutParams(lp);
			buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/(40));
		}
		

		
		// LIMIT 10 matches the ten fixed rows in the layout.
		String Query="SELECT * FROM highscores ORDER BY score DESC LIMIT 10";
		 	    
	    // Overwrites the shared cursor, so c no longer points at a question row after this.
	    c = myDB.rawQuery(Query, null);
	    
	    c.getCount();
	    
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
	    
	    int TEXT_SIZE_HIGHSCORES = 32;
	    int TEXT_SIZE_HIGHSCORES_NAME = 32;
	    int TEXT_SIZE_HIGHSCORES_SCORE = 32;
	    
	    // Text size is screenHeight divided by this, e.g. 800 / 32 = 25 px on phones and 800 / 48
	    // = 16 px on tablets.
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
	    
	    // With fewer than ten rows, the remaining slots keep their layout text; column 1 is the
	    // name and column 2 the score.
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
	    
	    
	    // Same API gating as the evaluation screen: fade on 16+, set directly on 11 to 15,
	    // unchanged below 11.
	    if(Build.VERSION.SDK_INT >= 16 && animationsEnabled){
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
	    	
	    } else if (Build.VERSION.SDK_INT >= 11){
	    	LayoutHighsoresTable.setAlpha(1f);
	    	buttonBack.setAlpha(1f);
	    }

    }
    
    // start new game as guest
    public void guestGame(View v){
    	  // Set before the call so newGame already sees it as true.
    	  guestClicked = true;
    	  newGame(null);
    }
}
