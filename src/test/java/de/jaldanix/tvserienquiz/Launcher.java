/*
 * launch starts the app through AppTest, prints the text of every visible TextView by walking the
 * window's view tree depth-first, then draws the same tree into a bitmap the size of the laid-out
 * window and saves it as a PNG.
 */
package de.jaldanix.tvserienquiz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app as Android's launcher would, prints the texts
 * on its screen and writes a picture of the window to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher extends AppTest {
	@Test
	public void launch() throws Exception {
		View window = start().getWindow().getDecorView();
		print(window);
		// With xhdpi's factor of two, the 360x640 dp screen of the qualifier gives a window of
		// 720x1280 pixels.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		File file = new File("target/screenshot.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect on the picture.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file.getAbsolutePath());
	}

	private static void print(View view) {
		// A view that is not visible is skipped with its whole subtree, so its children are not
		// printed even if they are visible themselves.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
