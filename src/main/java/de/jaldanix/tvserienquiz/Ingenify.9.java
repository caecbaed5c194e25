package de.jaldanix.tvserienquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.madvertise.android.sdk.MadvertiseView;

/**
 * NewApi is suppressed because every animate(), withEndAction and setAlpha call sits behind an
 * SDK_INT check.
 */
@SuppressLint("NewApi")
public class Ingenify extends Activity implements MadvertiseView.MadvertiseViewCallbackListener {

	public boolean soundEnabled = true;
	public boolean animationsEnabled = true;
	/**
	 * These durations are in milliseconds. animationShort is both the fade length and the delay
	 * before the next screen is shown, so the switch lands as the fade ends.
	 */
	public int animationShort = 400;
	public int animationMiddle = 1200;
	public int animationLong = 400;
    
    Button header;
    Button buttonNewGame;
    Button buttonGuestGame;
    Button buttonHighscores;
    Button buttonOptions;
    Button buttonExit;
    Button buttonDeleteHighscores;
    Button buttonSound;
    Button buttonHelp;
    Button buttonResetStats;
    Button buttonBack;
    Button Next;
    Button buttonCategory1;
    Button buttonCategory2;
    Button buttonCategory3;
    TextView statCorrectQuestions;
    TextView statTotalQuestions;
    TextView statCorrectQuestions1;
    TextView statCorrectQuestions2;
    TextView statCorrectQuestions3;
    LinearLayout LayoutMenu;
    LinearLayout LayoutAnswers;
    LinearLayout ExplanationContainer;
    RelativeLayout AdContainer;
    TextView Question;
    Button AnswerA;
    Button AnswerB;
    Button AnswerC;
    Button AnswerD;
	
    /**
     * This is true for the whole guard window after exitToMainMenuExecute. While it is set,
     * deleteHighscores and resetStats ignore taps, so no confirm dialog opens over the returning
     * main menu.
     */
    boolean exitToMainMenuClicked = false;
    
    /**
     * Only one screen flag is expected to be true. The fade end actions and exitToMainMenuExecute
     * read these flags to know what is on screen.
     */
    boolean mainMenuIsDisplayed = true;
    boolean questionIsDisplayed = false;
    boolean evaluationIsDisplayed = false;

    MediaPlayer mp;
	SQLiteDatabase myDB = null;
    
	//Methoden
	
	public void mainMenuToOptions(View v) {
		
		//Views definieren
        header = (Button)findViewById(R.id.header);       	
    	// The views are looked up again on every call because the current content view decides
    	// which ids exist.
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
		// The Handler is created on the UI thread, so options() runs there after animationShort,
		// whether or not a fade was started.
		h1.postDelayed(r1, animationShort);

		//Sound abspielen
		if (soundEnabled) {
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
		
		// withEndAction needs API 16 and setAlpha needs API 11. With animations off on 16+, the
		// else branch hides the views at once. Below 11 nothing is hidden, and only the delayed
		// screen switch happens.
		if (Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
			buttonNewGame.animate().alpha(0.0f).setDuration(animationShort).withEndAction(new Runnable(){
				@Override
				public void run(){
					// Both this end action and the delayed options() call are due after
					// animationShort, so either may run first. The forced alpha is skipped once
					// mainMenuIsDisplayed is false.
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
		
		else if (Build.VERSION.SDK_INT >= 11) {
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
	 * This fades the three category buttons and their stats, then shows the main menu after
	 * animationShort. Unlike the main menu fades, the end actions here set alpha without checking
	 * any screen flag.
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

		if (Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
		
		else if (Build.VERSION.SDK_INT >= 11) {
			buttonCategory1.setAlpha(0.0f);
			buttonCategory2.setAlpha(0.0f);
			buttonCategory3.setAlpha(0.0f);
			statCorrectQuestions1.setAlpha(0.0f);
			statCorrectQuestions2.setAlpha(0.0f);
			statCorrectQuestions3.setAlpha(0.0f);
		}
		
		if (soundEnabled) {
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
	}

	/**
	 * This fades the option buttons and returns to the main menu after animationShort. The sound
	 * plays after the fade starts.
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

		if (Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
		
		else if (Build.VERSION.SDK_INT >= 11) {
			buttonSound.setAlpha(0.0f);
			buttonResetStats.setAlpha(0.0f);
			buttonDeleteHighscores.setAlpha(0.0f);
			buttonHelp.setAlpha(0.0f);
			buttonBack.setAlpha(0.0f);
		}
		
		if (soundEnabled) {
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
	}

	/**
	 * This does the same as mainMenuToOptions but ends in highscores().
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
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
		
		if (Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
		
		else if (Build.VERSION.SDK_INT >= 11) {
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
	 * This returns to the main menu from a question or an evaluation. It sets the exit guard,
	 * fades whichever screen is flagged, and calls mainMenu after animationShort.
	 */
	public void exitToMainMenuExecute() {
		
		exitToMainMenuClicked = true;
		Handler h22 = new Handler();
		Runnable r22 = new Runnable() {
			public void run() {
				exitToMainMenuClicked = false;				
				}
			};
			// The guard stays set for animationShort + animationMiddle + animationLong, with the
			// defaults 400 + 1200 + 400 = 2000 ms. It covers more than the 400 ms fade used here.
			h22.postDelayed(r22, animationShort + animationMiddle + animationLong);
			
		if (questionIsDisplayed) {

        Question = (TextView)findViewById(R.id.Question);        
        AnswerA = (Button)findViewById(R.id.AnswerA);
    	AnswerB = (Button)findViewById(R.id.AnswerB);
    	AnswerC = (Button)findViewById(R.id.AnswerC);
    	AnswerD = (Button)findViewById(R.id.AnswerD);
    	AdContainer = (RelativeLayout)findViewById(R.id.AdContainer);
    	LayoutAnswers = (LinearLayout)findViewById(R.id.LayoutAnswers);
		
		if (Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
		
		else if (Build.VERSION.SDK_INT >= 11) {
			Question.setAlpha(0.0f);
			AnswerA.setAlpha(0.0f);
			AnswerB.setAlpha(0.0f);
			AnswerC.setAlpha(0.0f);
			AnswerD.setAlpha(0.0f);
			AdContainer.setAlpha(0.0f);
			LayoutAnswers.setAlpha(0.0f);
		}
	}
		
		// This block is separate from the question block, so both run if both flags are set. If
		// neither is set, only the delayed switch and the sound happen.
		if (evaluationIsDisplayed) {

	        Question = (TextView)findViewById(R.id.Question);        
	        ExplanationContainer = (LinearLayout)findViewById(R.id.ExplanationContainer);
	    	AdContainer = (RelativeLayout)findViewById(R.id.AdContainer);
	    	LayoutAnswers = (LinearLayout)findViewById(R.id.LayoutAnswers);
	    	Next = (Button)findViewById(R.id.Next);
			
			if (Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
			
			else if (Build.VERSION.SDK_INT >= 11) {
				Question.setAlpha(0.0f);
				ExplanationContainer.setAlpha(0.0f);
				AdContainer.setAlpha(0.0f);
				LayoutAnswers.setAlpha(0.0f);
				Next.setAlpha(0.0f);
			}
		}
		
		Handler h1 = new Handler();
		Runnable r1 = new Runnable() {
		public void run() {
			mainMenu(null);
		}
		};
		h1.postDelayed(r1, animationShort);
		
		if (soundEnabled) {
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
		
	}

	/**
	 * This asks for confirmation before deleting highscores. It does nothing while the exit guard
	 * is set, and only the Ok button reaches deleteHighscoresExecute.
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
         	    	 mp = MediaPlayer.create(getBaseContext(), R.raw.next);
         	    	 mp.start();
         	     }
        	     
        	  }
        	});

        	alert.setNegativeButton("Abbrechen", new DialogInterface.OnClickListener() {
            	  public void onClick(DialogInterface dialog, int whichButton) {
            	    if (soundEnabled) {
            	    	mp = MediaPlayer.create(getBaseContext(), R.raw.next);
            	     	mp.start();
            	    }
            	  }
            });
        	
        		// show() returns at once, so the sound below plays when the dialog opens. A second
        		// sound follows on either button.
        		alert.show();
            
        	if (soundEnabled) {
    	    	mp = MediaPlayer.create(getBaseContext(), R.raw.next);
    	    	mp.start();
    	    }
			
		}
		
	}
	
	
	/**
	 * This asks for confirmation before resetting statistics. It is ignored while the exit guard
	 * is set, and only Ok calls resetStatsExecute.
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
         	    	 mp = MediaPlayer.create(getBaseContext(), R.raw.next);
         	    	 mp.start();
         	     }
        	     
        	  }
        	});

        	alert.setNegativeButton("Abbrechen", new DialogInterface.OnClickListener() {
            	  public void onClick(DialogInterface dialog, int whichButton) {
            	    if (soundEnabled) {
            	    	mp = MediaPlayer.create(getBaseContext(), R.raw.next);
            	     	mp.start();
            	    }
            	  }
            });
        	
        		alert.show();
            
        	if (soundEnabled) {
    	    	mp = MediaPlayer.create(getBaseContext(), R.raw.next);
    	    	mp.start();
    	    }
			
		}
		
	}
	
	/**
	 * There is no fade here: the main menu is shown at once, then the sound plays.
	 */
	public void appWallToMainMenu(View v) {
		
		mainMenu(null);
		if (soundEnabled) {
			mp = MediaPlayer.create(getBaseContext(), R.raw.next);
			mp.start();
		}
		
	}
	
	public void deleteHighscoresExecute() {
		
		// Mode 0 opens the file as private to the app. It is created if absent, and the handle
		// replaces whatever myDB held.
		myDB = openOrCreateDatabase("fry.db", 0, null);
        // There is no WHERE clause, so every highscore row is removed.
        myDB.execSQL("DELETE FROM highscores");
		
	}

	public void resetStatsExecute() {
		
		myDB = openOrCreateDatabase("fry.db", 0, null);
        // The answer counters are zeroed for every question row, while the questions themselves
        // stay.
        myDB.execSQL("UPDATE questions SET CountCorrectAnswers = 0, CountTotalAnswers = 0");
		
	}
	
}
