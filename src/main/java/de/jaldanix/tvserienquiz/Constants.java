package de.jaldanix.tvserienquiz;

/**
 * All fields are static but not final, so any code can reassign them at runtime and every later
 * reader sees the new value.
 */
public class Constants
{
	// Number of questions per level to load
	public static int NumberOfQuestionsPerLevel = 10;
	// Number of total levels to load
	public static int NumberOfLevels = 1;
	// Enable the choose category button?
	public static boolean chooseCategoryEnabled = true;
	public static boolean fullVersion = false;
	
	// load the ads?
	public static boolean loadAds = true;
	
	public static boolean forceTabletMode = false;
	
	// data directory of the app
	public static String directory = "/data/de.jaldanix.tvserienquiz/";
	
	// Android market urls
	public static String marketURL = "market://details?id=de.jaldanix.tvserienquiz";
	public static String marketURL_1 = "market://details?id=com.fry.stadt";
	public static String marketURL_2 = "market://details?id=com.fry.promi";
	public static String marketURL_Ingenify = "market://details?id=com.fry.ingenify";
	public static String marketURL_IngenifyPro = "market://details?id=com.fry.ingenifypro";
	public static String marketURL_Filmquiz = "market://details?id=de.jaldanix.filmquiz";
	public static String marketURL_FilmquizPro = "market://details?id=de.jaldanix.filmquizpro";
	/**
	 * Same package id as marketURL, so both open this app's own store listing; change them
	 * together.
	 */
	public static String marketURL_TVSerienQuiz = "market://details?id=de.jaldanix.tvserienquiz";
	public static String marketURL_TVSerienQuizPro = "market://details?id=de.jaldanix.tvserienquizpro";
	
	// number of questions to be answered correct in order to prompt for evaluation
	public static int CorrectQuestionsBeforeRating = 30;
	
	// show advertisement for Ingenify Pro
	public static boolean showIngenifyAlert = false;
	// show advertisement for Filmquiz Pro
	public static boolean showFilmquizAlert = false;
	// show advertisement for TV Serien Quiz Pro
	public static boolean showTVSerienQuizAlert = false;

}
