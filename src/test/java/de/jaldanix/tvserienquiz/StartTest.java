/*
 * Checks what happens at start: the first start copies the bundled questions and writes default
 * settings, a later start compares its bundle with the stored questions and updates them if they
 * differ, and a start that cannot write its compare copy shows a message and finishes. open and
 * count serve every test class: open gives the test its own handle on the app's fry.db, so tests
 * can read and change what the app stores, and count returns a query's row count and closes the
 * cursor.
 */
package de.jaldanix.tvserienquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {
	@Test
	public void firstStartCopiesTheQuestionsAndShowsTheMenu() {
		Ingenify app = start();
		// A null progress bar means the update screen was never built.
		assertNull("no update screen", app.progressBar);
		assertEquals("0/30 (0.0%)", text(app, R.id.statCorrectQuestions));
		assertEquals("0/0 (0.0%)", text(app, R.id.statTotalQuestions));
		SQLiteDatabase db = open(app);
		assertEquals(30, count(db, "SELECT id FROM questions"));
		// The first start stores sound on and the rating hint as not yet turned off.
		assertEquals(1, count(db, "SELECT id FROM settings WHERE key = 'soundEnabled' AND value = 1"));
		assertEquals(1, count(db, "SELECT id FROM settings WHERE key = 'doNotShowRatingHint' AND value = 0"));

		// A start that finds the same questions goes straight to the menu and drops its compare copy.
		app = start();
		assertNull("no update screen", app.progressBar);
		assertEquals("0/30 (0.0%)", text(app, R.id.statCorrectQuestions));
		assertFalse(app.getDatabasePath("temp.db").exists());
	}

	@Test
	public void startAfterTheBundleChangedUpdatesTheQuestions() {
		SQLiteDatabase db = open(start());
		// Deleting two rows, adding one and changing one make the stored questions differ from the
		// bundle, so the next start must update; afterwards 3 and 17 are back, 999 is gone and the
		// change is undone.
		db.execSQL("DELETE FROM questions WHERE id IN (3, 17)");
		db.execSQL("INSERT INTO questions (id, category, level, question) VALUES (999, 1, 1, 'Alt?')");
		db.execSQL("UPDATE questions SET question = 'geändert' WHERE id = 5");

		Ingenify app = start();
		// The update screen's bar, sized to the bundle (the update may be over before setup returns).
		assertEquals(30, app.progressBar.getMax());

		assertEquals("0/30 (0.0%)", text(app, R.id.statCorrectQuestions));
		assertEquals(2, count(db, "SELECT id FROM questions WHERE id IN (3, 17)"));
		assertEquals(0, count(db, "SELECT id FROM questions WHERE id = 999"));
		assertEquals(0, count(db, "SELECT id FROM questions WHERE question = 'geändert'"));
		assertFalse(app.getDatabasePath("temp.db").exists());
	}

	@Test
	public void startThatCannotCopyTheBundleSaysSoAndCloses() {
		// The compare copy can't be written where a folder of its name stands.
		assertTrue(start().getDatabasePath("temp.db").mkdirs());
		// Built without untilMenu, since this start never reaches the menu.
		Ingenify app = Robolectric.buildActivity(Ingenify.class).setup().get();
		assertEquals("Die Fragen konnten nicht geladen werden.", ShadowToast.getTextOfLatestToast());
		assertTrue(app.isFinishing());
	}

	static SQLiteDatabase open(Ingenify app) {
		// A null cursor factory and flags of 0, which is SQLiteDatabase.OPEN_READWRITE, so tests
		// can also write.
		return SQLiteDatabase.openDatabase(app.getDatabasePath("fry.db").getPath(), null, 0);
	}

	static int count(SQLiteDatabase db, String sql) {
		Cursor c = db.rawQuery(sql, null);
		try {
			// The cursor is closed in finally even if counting throws.
			return c.getCount();
		} finally {
			c.close();
		}
	}
}
