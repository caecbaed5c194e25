package de.jaldanix.tvserienquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import de.madvertise.android.sdk.MadvertiseView;

/**
 * Lint's NewApi check is suppressed for the whole class, so every call to setAlpha, animate(),
 * withEndAction or setBackground must stay behind its own SDK_INT check.
 */
@SuppressLint("NewApi")
public class Ingenify extends Activity implements MadvertiseView.MadvertiseViewCallbackListener {

    /**
     * Both flags are read on each answer. With soundEnabled false no MediaPlayer is created; with
     * animationsEnabled false the fades are skipped and overlays appear at once on SDK 11 and up.
     */
    public boolean soundEnabled = true;
    public boolean animationsEnabled = true;
    /**
     * These are durations in milliseconds for ViewPropertyAnimator. One feedback cycle is fade-in
     * (animationShort), hold (animationMiddle) and fade-out (animationLong): 400 + 1200 + 400 =
     * 2000 ms, which is also the delay before evaluation() runs.
     */
    public int animationShort = 400;
    public int animationMiddle = 1200;
    public int animationLong = 400;

    /**
     * When true, correct answers still score points but are not written to the questions table.
     */
    boolean guest = false;
    boolean exitToMainMenuClicked = false;
    /**
     * The end actions of the fade-outs only force alpha 0 while this is true.
     */
    boolean questionIsDisplayed = false;

    SQLiteDatabase myDB = null;
    public Cursor c;

    MediaPlayer mp;

    RelativeLayout ContainerA;
    RelativeLayout ContainerB;
    RelativeLayout ContainerC;
    RelativeLayout ContainerD;

    RelativeLayout AdContainer;
    /**
     * Its current value is written as is into the questions table on a correct answer; it is not
     * changed in this method.
     */
    int countCorrectAnswers;
    int correctAnswersThisRound;

    /**
     * Set on the first click for a question, so later clicks on any answer are ignored. Nothing in
     * this method clears it.
     */
    boolean answered = false;

    int points = 0;

    Button buttonGreen;
    Button buttonRed;
    Button AnswerA;
    Button AnswerB;
    Button AnswerC;
    Button AnswerD;
    LinearLayout BottomContainer;

    ViewGroup.LayoutParams lp;

    /**
     * Click handler shared by the four answer buttons; the clicked view is matched by id. It
     * always highlights the correct answer in green, also marks a wrong pick in red, plays a
     * sound, updates score and stats, and after the full feedback cycle hands over to
     * evaluation(). It does nothing once exitToMainMenuClicked is set.
     */
    public void evaluateAnswer(View AnswerClicked) {
        if (!exitToMainMenuClicked) {
            // Views are looked up again on every call and reassigned to the fields that the
            // animation callbacks read.
            BottomContainer = (LinearLayout) findViewById(R.id.BottomContainer);
            AdContainer = (RelativeLayout) findViewById(R.id.AdContainer);
            ContainerA = (RelativeLayout) findViewById(R.id.ContainerA);
            ContainerB = (RelativeLayout) findViewById(R.id.ContainerB);
            ContainerC = (RelativeLayout) findViewById(R.id.ContainerC);
            ContainerD = (RelativeLayout) findViewById(R.id.ContainerD);

            // Only the first click per question passes. This also keeps a second click from adding
            // a second overlay button or a second scheduled evaluation().
            if (!answered) {
                answered = true;

                // Fresh overlay buttons each time. They are added on top of the original answer
                // buttons in the same container and are not removed here. buttonRed is only
                // attached when a wrong answer was picked.
                buttonRed = new Button(this);
                buttonGreen = new Button(this);

                // withEndAction needs API 16. Between 11 and 15, and whenever animations are off,
                // the originals are hidden at once with setAlpha (API 11). Below 11 they stay
                // visible under the overlays.
                if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
                } else if (android.os.Build.VERSION.SDK_INT >= 11) {
                    AnswerA.setAlpha(0);
                    AnswerB.setAlpha(0);
                    AnswerC.setAlpha(0);
                    AnswerD.setAlpha(0);
                }

                // column 8 holds the number (1-4) of the correct answer
                final int correctAnswer = c.getInt(8);

                // Only values 1 to 4 get a green overlay. For any other value nothing is
                // highlighted, and whichever answer was clicked falls into the wrong-answer branch
                // below.
                if (correctAnswer == 1) {
                    // The overlay copies the original's layout params, text, colors and size, so
                    // it sits exactly over the answer it replaces.
                    lp = AnswerA.getLayoutParams();
                    buttonGreen.setLayoutParams(lp);

                    // Started transparent before addView so it fades in instead of flashing at
                    // full opacity.
                    if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
                        buttonGreen.setAlpha(0);
                    }
                    buttonGreen.setText(AnswerA.getText());
                    buttonGreen.setTextColor(AnswerA.getTextColors());
                    // getTextSize() returns pixels, so the unit must be COMPLEX_UNIT_PX. The
                    // default unit (sp) would scale the size a second time.
                    buttonGreen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerA.getTextSize());
                    buttonGreen.setTypeface(null, Typeface.BOLD);
                    // setBackground exists only from API 16; older devices need the deprecated
                    // setBackgroundDrawable.
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        buttonGreen.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
                    } else {
                        buttonGreen.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
                    }
                    buttonGreen.setGravity(Gravity.CENTER);
                    buttonGreen.setPadding(0, 0, 0, 0);
                    ContainerA.addView(buttonGreen);

                    // Chained timeline: fade in over animationShort; then, after a start delay of
                    // animationMiddle, fade out over animationLong. The ad container fades out on
                    // the same schedule, so both are hidden about 2000 ms after the click with the
                    // default values.
                    if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
                    } else if (android.os.Build.VERSION.SDK_INT >= 11) {
                                // With no animation the overlay just becomes visible and stays at
                                // full opacity.
                                buttonGreen.setAlpha(1);
                    }
                }
                // Same as the first branch, with AnswerB in ContainerB. The branches are separate
                // ifs, but only one can match a single correctAnswer value.
                if (correctAnswer == 2) {
                    lp = AnswerB.getLayoutParams();
                    buttonGreen.setLayoutParams(lp);

                    if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
                        buttonGreen.setAlpha(0);
                    }
                    buttonGreen.setText(AnswerB.getText());
                    buttonGreen.setTextColor(AnswerB.getTextColors());
                    buttonGreen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerB.getTextSize());
                    buttonGreen.setTypeface(null, Typeface.BOLD);
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        buttonGreen.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
                    } else {
                        buttonGreen.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
                    }
                    buttonGreen.setGravity(Gravity.CENTER);
                    buttonGreen.setPadding(0, 0, 0, 0);
                    ContainerB.addView(buttonGreen);

                    if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
                    } else if (android.os.Build.VERSION.SDK_INT >= 11) {
                        buttonGreen.setAlpha(1);
                    }
                }
                // Same as the first branch, with AnswerC in ContainerC.
                if (correctAnswer == 3) {
                    lp = AnswerC.getLayoutParams();
                    buttonGreen.setLayoutParams(lp);

                    if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
                        buttonGreen.setAlpha(0);
                    }
                    buttonGreen.setText(AnswerC.getText());
                    buttonGreen.setTextColor(AnswerC.getTextColors());
                    buttonGreen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerC.getTextSize());
                    buttonGreen.setTypeface(null, Typeface.BOLD);
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        buttonGreen.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
                    } else {
                        buttonGreen.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
                    }
                    buttonGreen.setGravity(Gravity.CENTER);
                    buttonGreen.setPadding(0, 0, 0, 0);
                    ContainerC.addView(buttonGreen);

                    if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
                    } else if (android.os.Build.VERSION.SDK_INT >= 11) {
                            buttonGreen.setAlpha(1);
                    }
                }
                // Same as the first branch, with AnswerD in ContainerD.
                if (correctAnswer == 4) {
                    lp = AnswerD.getLayoutParams();
                    buttonGreen.setLayoutParams(lp);

                    if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
                        buttonGreen.setAlpha(0);
                    }
                    buttonGreen.setText(AnswerD.getText());
                    buttonGreen.setTextColor(AnswerD.getTextColors());
                    buttonGreen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerD.getTextSize());
                    buttonGreen.setTypeface(null, Typeface.BOLD);
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        buttonGreen.setBackground(getResources().getDrawable(R.drawable.phone_button_green));
                    } else {
                        buttonGreen.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_green));
                    }
                    buttonGreen.setGravity(Gravity.CENTER);
                    buttonGreen.setPadding(0, 0, 0, 0);
                    ContainerD.addView(buttonGreen);

                    if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
                    } else if (android.os.Build.VERSION.SDK_INT >= 11) {
                            buttonGreen.setAlpha(1);
                        }
                }

                // The clicked view is compared by id with each answer button. At most one of the
                // four blocks runs, and one runs only if the clicked view has one of these ids.
                if (AnswerClicked.getId() == AnswerA.getId()) {
                    if (correctAnswer == 1) {
                        if (soundEnabled) {
                            mp = MediaPlayer.create(getBaseContext(), R.raw.up);
                            mp.start();
                        }
                        // The score grows by ten times the integer in cursor column 2; a value of
                        // 3 adds 30 points. This reads the cursor's current row, so the cursor
                        // must not be moved before this point.
                        points = points + (c.getInt(2) * 10);
                        correctAnswersThisRound++;
                        if (!guest) {
                            // The statement is built by string concatenation from an int field and
                            // the integer in column 0, and only runs for non-guest players. It
                            // needs myDB to be open.
                            myDB.execSQL("UPDATE questions SET countCorrectAnswers = " + countCorrectAnswers + " WHERE id = " + c.getInt(0));
                        }
                    } else {
                        // Wrong pick: a red overlay is built over the clicked answer in the same
                        // way as the green one, so the player sees both the wrong choice and the
                        // correct one.
                        lp = AnswerA.getLayoutParams();
                        buttonRed.setLayoutParams(lp);

                        if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
                            buttonRed.setAlpha(0);
                        }
                        buttonRed.setText(AnswerA.getText());
                        buttonRed.setTextColor(AnswerA.getTextColors());
                        buttonRed.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerA.getTextSize());
                        buttonRed.setTypeface(null, Typeface.BOLD);
                        if (android.os.Build.VERSION.SDK_INT >= 16) {
                            buttonRed.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
                        } else {
                            buttonRed.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
                        }
                        buttonRed.setGravity(Gravity.CENTER);
                        buttonRed.setPadding(0, 0, 0, 0);
                        ContainerA.addView(buttonRed);

                        // Same fade timeline as the green overlay. It also starts a second
                        // fade-out on AdContainer, overlapping the one started by the green
                        // overlay.
                        if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
                        } else if (android.os.Build.VERSION.SDK_INT >= 11) {
                                buttonRed.setAlpha(1);
                        }
                        // The failure sound is started after the red overlay is set up; on a
                        // correct pick the success sound is started before scoring.
                        if (soundEnabled) {
                            mp = MediaPlayer.create(getBaseContext(), R.raw.down);
                            mp.start();
                        }
                    }
                }
                // Same handling as for AnswerA, keyed on correctAnswer 2 and ContainerB.
                if (AnswerClicked.getId() == AnswerB.getId()) {
                    if (correctAnswer == 2) {
                        if (soundEnabled) {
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

                        if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
                            buttonRed.setAlpha(0);
                        }
                        buttonRed.setText(AnswerB.getText());
                        buttonRed.setTextColor(AnswerB.getTextColors());
                        buttonRed.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerB.getTextSize());
                        buttonRed.setTypeface(null, Typeface.BOLD);
                        if (android.os.Build.VERSION.SDK_INT >= 16) {
                            buttonRed.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
                        } else {
                            buttonRed.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
                        }
                        buttonRed.setGravity(Gravity.CENTER);
                        buttonRed.setPadding(0, 0, 0, 0);
                        ContainerB.addView(buttonRed);

                        if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
                        } else if (android.os.Build.VERSION.SDK_INT >= 11) {
                                buttonRed.setAlpha(1);
                        }
                        if (soundEnabled) {
                            mp = MediaPlayer.create(getBaseContext(), R.raw.down);
                            mp.start();
                        }
                    }
                }
                // Same handling as for AnswerA, keyed on correctAnswer 3 and ContainerC.
                if (AnswerClicked.getId() == AnswerC.getId()) {
                    if (correctAnswer == 3) {
                        if (soundEnabled) {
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

                        if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
                            buttonRed.setAlpha(0);
                        }
                        buttonRed.setText(AnswerC.getText());
                        buttonRed.setTextColor(AnswerC.getTextColors());
                        buttonRed.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerC.getTextSize());
                        buttonRed.setTypeface(null, Typeface.BOLD);
                        if (android.os.Build.VERSION.SDK_INT >= 16) {
                            buttonRed.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
                        } else {
                            buttonRed.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
                        }
                        buttonRed.setGravity(Gravity.CENTER);
                        buttonRed.setPadding(0, 0, 0, 0);
                        ContainerC.addView(buttonRed);

                        if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
                        } else if (android.os.Build.VERSION.SDK_INT >= 11) {
                                buttonRed.setAlpha(1);
                        }
                        if (soundEnabled) {
                            mp = MediaPlayer.create(getBaseContext(), R.raw.down);
                            mp.start();
                        }
                    }
                }
                // Same handling as for AnswerA, keyed on correctAnswer 4 and ContainerD.
                if (AnswerClicked.getId() == AnswerD.getId()) {
                    if (correctAnswer == 4) {
                        if (soundEnabled) {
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

                        if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
                            buttonRed.setAlpha(0);
                        }
                        buttonRed.setText(AnswerD.getText());
                        buttonRed.setTextColor(AnswerD.getTextColors());
                        buttonRed.setTextSize(TypedValue.COMPLEX_UNIT_PX, AnswerD.getTextSize());
                        buttonRed.setTypeface(null, Typeface.BOLD);
                        if (android.os.Build.VERSION.SDK_INT >= 16) {
                            buttonRed.setBackground(getResources().getDrawable(R.drawable.phone_button_red));
                        } else {
                            buttonRed.setBackgroundDrawable(getResources().getDrawable(R.drawable.phone_button_red));
                        }
                        buttonRed.setGravity(Gravity.CENTER);
                        buttonRed.setPadding(0, 0, 0, 0);
                        ContainerD.addView(buttonRed);

                        if (android.os.Build.VERSION.SDK_INT >= 16 && animationsEnabled) {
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
                        } else if (android.os.Build.VERSION.SDK_INT >= 11) {
                                buttonRed.setAlpha(1);
                        }
                        if (soundEnabled) {
                            mp = MediaPlayer.create(getBaseContext(), R.raw.down);
                            mp.start();
                        }
                    }
                }

                // continue once all answer animations are finished
                Handler h2 = new Handler();
                // This runs on the looper of the thread that handled the click, so evaluation() is
                // called on that same thread.
                Runnable r2 = new Runnable() {
                    @Override
                    public void run() {
                        evaluation();
                    }
                };
                // 400 + 1200 + 400 = 2000 ms with the defaults, matching the end of the overlay
                // fade-out. The delay is used even when animations are off or the SDK is too old
                // to animate, so the pause before evaluation() is the same on every device.
                h2.postDelayed(r2, animationShort + animationMiddle + animationLong);

            }
        }
    }
}
