package de.jaldanix.tvserienquiz;

public final class R {
    public static final class attr {
        public static final int animation=0x7f010007;
        /**  Color of the background.
         */
        public static final int backgroundColor=0x7f010001;
        public static final int bannerType=0x7f010005;
        /**  Show only text ads
         */
        public static final int deliverOnlyText=0x7f010006;
        /**  Enable tests.
         */
        public static final int isTestMode=0x7f010004;
        /**  flag to indicate if the mraid SDK should be used
         */
        public static final int mraid=0x7f010009;
        public static final int placement_type=0x7f010008;
        /**  Time interval in seconds for refresh
         */
        public static final int secondsToRefresh=0x7f010000;
        /**  Color of the text.
         */
        public static final int textColor=0x7f010003;
        /**  Size of the text.
         */
        public static final int textSize=0x7f010002;
    }
    public static final class drawable {
        public static final int background_landscape_960_540=0x7f020000;
        public static final int header=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int ic_menu_back=0x7f020003;
        public static final int ic_menu_forward=0x7f020004;
        public static final int ic_menu_refresh=0x7f020005;
        public static final int ingenifyicon=0x7f020006;
        public static final int mpu1=0x7f020007;
        public static final int mpu2=0x7f020008;
        public static final int phone_background=0x7f020009;
        public static final int phone_button_green=0x7f02000a;
        public static final int phone_button_orange=0x7f02000b;
        public static final int phone_button_orange_pressed=0x7f02000c;
        public static final int phone_button_orange_selector=0x7f02000d;
        public static final int phone_button_red=0x7f02000e;
        public static final int phone_button_white=0x7f02000f;
        public static final int phone_button_white_pressed=0x7f020010;
        public static final int phone_button_white_selector=0x7f020011;
        public static final int question_background=0x7f020012;
        public static final int topbar=0x7f020013;
    }
    public static final class id {
        public static final int AdContainer=0x7f060018;
        public static final int AdRelativeLayout=0x7f06006c;
        public static final int AnswerA=0x7f060058;
        public static final int AnswerB=0x7f06005a;
        public static final int AnswerC=0x7f06005c;
        public static final int AnswerD=0x7f06005e;
        public static final int BottomContainer=0x7f060004;
        public static final int BottomContainerRelative=0x7f06006a;
        public static final int ContainerA=0x7f060057;
        public static final int ContainerB=0x7f060059;
        public static final int ContainerC=0x7f06005b;
        public static final int ContainerD=0x7f06005d;
        public static final int Explanation=0x7f060016;
        public static final int ExplanationContainer=0x7f060015;
        public static final int Help=0x7f060020;
        public static final int HelpContainer=0x7f06001f;
        public static final int LayoutAnswers=0x7f060001;
        public static final int LayoutEvaluation=0x7f060000;
        public static final int LayoutHelp=0x7f06001e;
        public static final int LayoutHighscores=0x7f060021;
        public static final int LayoutHighsoresTable=0x7f060022;
        public static final int LayoutMenu=0x7f060007;
        public static final int LayoutQuestion=0x7f060056;
        public static final int LayoutScore=0x7f060060;
        public static final int Next=0x7f060017;
        public static final int PointsCount=0x7f060002;
        public static final int Question=0x7f060014;
        public static final int QuestionsContainer=0x7f06001b;
        public static final int QuestionsCount=0x7f060003;
        public static final int RelativeLayoutBottom=0x7f06006b;
        public static final int Score_Headline=0x7f060061;
        public static final int Score_Label_Points=0x7f060064;
        public static final int Score_Label_Points_Value=0x7f060067;
        public static final int Score_Label_Questions=0x7f060065;
        public static final int Score_Label_Questions_Value=0x7f060068;
        public static final int Score_Table=0x7f060062;
        public static final int Score_Table_Row_1=0x7f060063;
        public static final int Score_Table_Row_2=0x7f060066;
        public static final int Score_mainMenu=0x7f060069;
        public static final int Update_Text=0x7f06006d;
        public static final int adView=0x7f060019;
        public static final int buttonBack=0x7f060006;
        public static final int buttonCategory1=0x7f060009;
        public static final int buttonCategory2=0x7f06000b;
        public static final int buttonCategory3=0x7f06000d;
        public static final int buttonDeleteHighscores=0x7f060054;
        public static final int buttonExit=0x7f06004f;
        public static final int buttonGuestGame=0x7f06004c;
        public static final int buttonHelp=0x7f060055;
        public static final int buttonHighscores=0x7f06004d;
        public static final int buttonNewGame=0x7f06004b;
        public static final int buttonOptions=0x7f06004e;
        public static final int buttonResetStats=0x7f060053;
        public static final int buttonSound=0x7f060052;
        public static final int buttons_below=0x7f06001c;
        public static final int buttons_below2=0x7f06001d;
        public static final int buttons_between=0x7f060012;
        public static final int buttons_between_below=0x7f060013;
        public static final int buttons_between_middle=0x7f060011;
        public static final int header=0x7f060008;
        public static final int header_above=0x7f06000f;
        public static final int header_below=0x7f060010;
        public static final int madvertiseView=0x7f06001a;
        public static final int mobFoxView=0x7f06005f;
        public static final int ownad=0x7f060005;
        public static final int points1=0x7f060026;
        public static final int points10=0x7f06004a;
        public static final int points2=0x7f06002a;
        public static final int points3=0x7f06002e;
        public static final int points4=0x7f060032;
        public static final int points5=0x7f060036;
        public static final int points6=0x7f06003a;
        public static final int points7=0x7f06003e;
        public static final int points8=0x7f060042;
        public static final int points9=0x7f060046;
        public static final int progressBar=0x7f06006e;
        public static final int sc1=0x7f060024;
        public static final int sc10=0x7f060048;
        public static final int sc2=0x7f060028;
        public static final int sc3=0x7f06002c;
        public static final int sc4=0x7f060030;
        public static final int sc5=0x7f060034;
        public static final int sc6=0x7f060038;
        public static final int sc7=0x7f06003c;
        public static final int sc8=0x7f060040;
        public static final int sc9=0x7f060044;
        public static final int statCorrectQuestions=0x7f060050;
        public static final int statCorrectQuestions1=0x7f06000a;
        public static final int statCorrectQuestions2=0x7f06000c;
        public static final int statCorrectQuestions3=0x7f06000e;
        public static final int statTotalQuestions=0x7f060051;
        public static final int tableRow1=0x7f060023;
        public static final int tableRow10=0x7f060047;
        public static final int tableRow2=0x7f060027;
        public static final int tableRow3=0x7f06002b;
        public static final int tableRow4=0x7f06002f;
        public static final int tableRow5=0x7f060033;
        public static final int tableRow6=0x7f060037;
        public static final int tableRow7=0x7f06003b;
        public static final int tableRow8=0x7f06003f;
        public static final int tableRow9=0x7f060043;
        public static final int text1=0x7f060025;
        public static final int text10=0x7f060049;
        public static final int text2=0x7f060029;
        public static final int text3=0x7f06002d;
        public static final int text4=0x7f060031;
        public static final int text5=0x7f060035;
        public static final int text6=0x7f060039;
        public static final int text7=0x7f06003d;
        public static final int text8=0x7f060041;
        public static final int text9=0x7f060045;
    }
    public static final class layout {
        public static final int appwall=0x7f030000;
        public static final int category=0x7f030001;
        public static final int category_tablet=0x7f030002;
        public static final int evaluation=0x7f030003;
        public static final int evaluation_full=0x7f030004;
        public static final int evaluation_tablet=0x7f030005;
        public static final int evaluation_tablet_full=0x7f030006;
        public static final int help=0x7f030007;
        public static final int help_tablet=0x7f030008;
        public static final int highscores=0x7f030009;
        public static final int highscores_tablet=0x7f03000a;
        public static final int menu=0x7f03000b;
        public static final int menu_tablet=0x7f03000c;
        public static final int options=0x7f03000d;
        public static final int options_tablet=0x7f03000e;
        public static final int question=0x7f03000f;
        public static final int question_full=0x7f030010;
        public static final int question_tablet=0x7f030011;
        public static final int question_tablet_full=0x7f030012;
        public static final int score=0x7f030013;
        public static final int score_full=0x7f030014;
        public static final int score_tablet=0x7f030015;
        public static final int score_tablet_full=0x7f030016;
        public static final int update=0x7f030017;
    }
    public static final class raw {
        public static final int down=0x7f040000;
        public static final int mraid=0x7f040001;
        public static final int next=0x7f040002;
        public static final int up=0x7f040003;
    }
    public static final class string {
        public static final int BackToMainMenu=0x7f050008;
        public static final int BackToOptions=0x7f05000a;
        public static final int DeleteHighscores=0x7f05000d;
        public static final int Exit=0x7f050006;
        public static final int GuestGame=0x7f050003;
        public static final int Help=0x7f050009;
        public static final int Highscores=0x7f050004;
        public static final int NewGame=0x7f050002;
        public static final int Next=0x7f050007;
        public static final int Options=0x7f050005;
        public static final int ResetStats=0x7f05000c;
        public static final int UpdateText=0x7f05000b;
        public static final int app_name=0x7f050000;
        public static final int help=0x7f050001;
    }
    public static final class styleable {
        /** Attributes that can be used with a de_madvertise_android_sdk_MadView.
         */
        public static final int[] de_madvertise_android_sdk_MadView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009
        };
        public static final int de_madvertise_android_sdk_MadView_animation = 7;
        public static final int de_madvertise_android_sdk_MadView_backgroundColor = 1;
        public static final int de_madvertise_android_sdk_MadView_bannerType = 5;
        public static final int de_madvertise_android_sdk_MadView_deliverOnlyText = 6;
        public static final int de_madvertise_android_sdk_MadView_isTestMode = 4;
        public static final int de_madvertise_android_sdk_MadView_mraid = 9;
        public static final int de_madvertise_android_sdk_MadView_placement_type = 8;
        public static final int de_madvertise_android_sdk_MadView_secondsToRefresh = 0;
        public static final int de_madvertise_android_sdk_MadView_textColor = 3;
        public static final int de_madvertise_android_sdk_MadView_textSize = 2;
    };
}
