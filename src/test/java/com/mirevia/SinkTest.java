/*
 * Checks the sink screen the same way as the LED screen, except that EditText05 holds the sink
 * current to enter rather than a voltage, and EditText02 keeps the LED current default of 25.
 * enter and results group the two inputs and the two outputs, so a results() of "" means both
 * outputs are empty.
 */
package com.mirevia;

import static com.mirevia.Launcher.click;
import static com.mirevia.Launcher.field;
import static com.mirevia.Launcher.helpDialogs;
import static com.mirevia.Launcher.pick;
import static com.mirevia.Launcher.picture;
import static com.mirevia.Launcher.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SinkTest {
	private Sink sink;

	@Before
	public void start() {
		sink = Launcher.start(Sink.class);
	}

	private void enter(String applied, String sinkCurrent) {
		field(sink, R.id.EditText01).setText(applied);
		field(sink, R.id.EditText05).setText(sinkCurrent);
	}

	private String results() {
		return text(sink, R.id.EditText03) + text(sink, R.id.EditText04);
	}

	@Test
	public void colourSetsPictureAndCurrentAndClearsTheRest() {
		int[] pictures = {R.drawable.red_sink, R.drawable.green_sink, R.drawable.yellow_sink};
		// Calculate runs before each pick so the outputs are filled, and the check after the pick
		// shows that the colour change emptied them.
		for (int position : new int[] {1, 2, 0}) {
			enter("5", "75");
			field(sink, R.id.EditText02).setText("10");
			click(sink, R.id.button1);
			pick(sink, position);
			assertEquals(pictures[position], picture(sink));
			assertEquals("25", text(sink, R.id.EditText02));
			assertEquals("", text(sink, R.id.EditText01) + text(sink, R.id.EditText05) + results());
		}
	}

	@Test
	public void calculateFillsResistorAndPower() {
		enter("5", "75");
		click(sink, R.id.button1);
		// Agrees with 5 V over the 75 − 25 = 50 mA left: 5 / 0.05 = 100 Ω and 5 × 0.05 = 0.25 W.
		assertEquals("100.00", text(sink, R.id.EditText03));
		assertEquals("0.25", text(sink, R.id.EditText04));
	}

	@Test
	public void calculateNeedsAppliedVoltageAndSinkCurrent() {
		for (String[] input : new String[][] {{"5", ""}, {"", "75"}}) {
			enter(input[0], input[1]);
			// Without the reset, the second pass could read the first pass's toast and pass even
			// if no new toast appeared.
			ShadowToast.reset();
			click(sink, R.id.button1);
			assertEquals("Please input a value for the applied voltage and sink current",
					ShadowToast.getTextOfLatestToast());
			assertEquals("", results());
		}
	}

	@Test
	public void calculateWithEmptyLedCurrentWarns() {
		enter("5", "75");
		// Both required inputs are present, so this reaches the number check rather than the
		// missing-value warning.
		field(sink, R.id.EditText02).setText("");
		click(sink, R.id.button1);
		assertEquals("Please input a number for each voltage and current", ShadowToast.getTextOfLatestToast());
		assertEquals("", results());
	}

	@Test
	public void clearEmptiesAppliedVoltageAndResults() {
		enter("5", "75");
		click(sink, R.id.button1);
		click(sink, R.id.Button04);
		assertEquals("", text(sink, R.id.EditText01) + results());
		assertEquals("25", text(sink, R.id.EditText02));
	}

	@Test
	public void eachHelpButtonOpensItsDialog() {
		int[] buttons = {R.id.imageButton1, R.id.imageButton2, R.id.Button01, R.id.Button02, R.id.Button03};
		String[] titles = {"Applied voltage", "LED current", "Resistor value", "Wattage", "V_LED"};
		// Button03 is last in the list, so its dialog is still the latest one after helpDialogs
		// dismisses it.
		helpDialogs(sink, buttons, titles);
		// Button03 explains the sink current on this screen.
		assertEquals("This is the current you will need to sink.   ",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
