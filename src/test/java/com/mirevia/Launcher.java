/*
 * Gives the screen tests one way to launch an activity with the MAIN/LAUNCHER intent that
 * Android's home screen would send, then type into, pick, click and read its views. Each action
 * that can post work to the main thread is followed by idle(), so the next assertion sees the
 * finished result.
 */
package com.mirevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts a screen from its launcher entry, as Android does, and works its views. */
class Launcher {
	/**
	 * Fails unless the package manager lists this class among the package's launcher activities,
	 * so a screen missing its launcher entry is caught before it is built; the same intent,
	 * pointed at the class, then takes it through setup.
	 */
	static <T extends Activity> T start(Class<T> screen) {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.mirevia");
		boolean listed = false;
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0)) {
			listed |= entry.activityInfo.name.equals(screen.getName());
		}
		assertTrue(screen.getName() + " has no launcher entry", listed);
		T activity = Robolectric.buildActivity(screen, main.setClassName("com.mirevia", screen.getName()))
				.setup().get();
		idle();
		return activity;
	}

	/**
	 * Runs everything queued on the main looper so far.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pick(Activity activity, int position) {
		((Spinner) activity.findViewById(R.id.spinner1)).setSelection(position);
		idle();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/**
	 * The cast to EditText comes from the generic findViewById, so an id of another view type
	 * fails here with a ClassCastException.
	 */
	static EditText field(Activity activity, int id) {
		return activity.findViewById(id);
	}

	static String text(Activity activity, int id) {
		return field(activity, id).getText().toString();
	}

	/** The drawable resource that the screen's picture was made from. */
	static int picture(Activity activity) {
		return shadowOf(activity.findViewById(R.id.imageView1).getBackground()).getCreatedFromResId();
	}

	/** Clicks each help button and checks that its dialog opens with its title and an OK button. */
	static void helpDialogs(Activity activity, int[] buttons, String[] titles) {
		// buttons and titles are paired by index, so titles needs at least as many entries; the
		// last dialog, though dismissed, stays the latest one for a caller to inspect.
		for (int i = 0; i < buttons.length; i++) {
			click(activity, buttons[i]);
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			assertEquals(titles[i], shadowOf(dialog).getTitle().toString());
			assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
			dialog.dismiss();
		}
	}
}
