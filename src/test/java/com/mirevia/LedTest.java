/*
 * Checks the LED resistor screen from its inputs to its results: a fresh Led is launched before
 * each test, fields are filled, buttons clicked and the text fields read back. The assertions show
 * the fields' roles: EditText01 is the applied voltage, EditText02 the LED current (default 25),
 * EditText05 the LED voltage (default 1.95), and EditText03 and EditText04 the resistor and power
 * results.
 */
package com.mirevia;

import static com.mirevia.Launcher.click;
import static com.mirevia.Launcher.field;
import static com.mirevia.Launcher.helpDialogs;
import static com.mirevia.Launcher.pick;
import static com.mirevia.Launcher.picture;
import static com.mirevia.Launcher.text;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LedTest {
	private Led led;

	@Before
	public void start() {
		led = Launcher.start(Led.class);
	}

	@Test
	public void colourSetsPictureAndDefaultsAndClearsTheRest() {
		// Both tables are indexed by spinner position, not by loop order: position 1 is green, 2
		// is yellow, and 0 gives the schematic with the 1.95 default.
		int[] pictures = {R.drawable.schematic, R.drawable.green, R.drawable.yellow};
		String[] volts = {"1.95", "2", "1.95"};
		// Position 0 comes last, so each pick moves off the previous selection, starting from the
		// first item; every field is first set away from its default so the reset can be seen.
		for (int position : new int[] {1, 2, 0}) {
			field(led, R.id.EditText01).setText("9");
			field(led, R.id.EditText02).setText("10");
			field(led, R.id.EditText03).setText("1");
			field(led, R.id.EditText04).setText("1");
			pick(led, position);
			assertEquals(pictures[position], picture(led));
			assertEquals("25", text(led, R.id.EditText02));
			assertEquals(volts[position], text(led, R.id.EditText05));
			assertEquals("", text(led, R.id.EditText01) + text(led, R.id.EditText03) + text(led, R.id.EditText04));
		}
	}

	@Test
	public void calculateFillsResistorAndPower() {
		field(led, R.id.EditText01).setText("9");
		click(led, R.id.button1);
		// With the defaults: (9 − 1.95) V / 0.025 A = 282 Ω, and 7.05 V × 0.025 A = 0.17625, shown
		// as 0.18 W.
		assertEquals("282.00", text(led, R.id.EditText03));
		assertEquals("0.18", text(led, R.id.EditText04));
	}

	@Test
	public void calculateWithoutAppliedVoltageOnlyWarns() {
		click(led, R.id.button1);
		assertEquals("Please input a value for the applied voltage", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(led, R.id.EditText03) + text(led, R.id.EditText04));
	}

	@Test
	public void calculateWithEmptyLedVoltageOrCurrentWarns() {
		// The valid inputs are refilled on each pass, so only the blanked field is missing.
		for (int id : new int[] {R.id.EditText05, R.id.EditText02}) {
			field(led, R.id.EditText01).setText("9");
			field(led, R.id.EditText02).setText("25");
			field(led, R.id.EditText05).setText("1.95");
			field(led, id).setText("");
			click(led, R.id.button1);
			assertEquals("Please input a number for each voltage and current", ShadowToast.getTextOfLatestToast());
			assertEquals("", text(led, R.id.EditText03) + text(led, R.id.EditText04));
		}
	}

	@Test
	public void clearKeepsLedCurrentAndVoltage() {
		field(led, R.id.EditText01).setText("9");
		click(led, R.id.button1);
		click(led, R.id.Button04);
		assertEquals("", text(led, R.id.EditText01) + text(led, R.id.EditText03) + text(led, R.id.EditText04));
		assertEquals("25", text(led, R.id.EditText02));
		assertEquals("1.95", text(led, R.id.EditText05));
	}

	@Test
	public void eachHelpButtonOpensItsDialog() {
		int[] buttons = {R.id.imageButton1, R.id.imageButton2, R.id.Button03, R.id.Button01, R.id.Button02};
		String[] titles = {"Applied voltage", "LED current", "V_LED", "Resistor value", "Wattage"};
		helpDialogs(led, buttons, titles);
	}
}
