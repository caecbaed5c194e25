package de.jaldanix.tvserienquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import de.madvertise.android.sdk.MadvertiseView;

/**
 * Silences lint warnings about APIs newer than the minimum SDK.
 */
@SuppressLint("NewApi")
public class Ingenify  extends Activity  implements MadvertiseView.MadvertiseViewCallbackListener {
		//*********** for ADs *************//
	    int whichAppWall = 1;
		
		// Opens the market page belonging to the currently selected app wall
		public void openMarketURL(View view){
			// Only values 1 and 2 open a page; any other whichAppWall value makes the click do
			// nothing.
			if(whichAppWall==1)
				startActivity(new Intent ("android.intent.action.VIEW", Uri.parse(Constants.marketURL_1)));
			if(whichAppWall==2)
				startActivity(new Intent ("android.intent.action.VIEW", Uri.parse(Constants.marketURL_2)));
		}
		//*********** /for ADs *************//
}
