/*
 * Computes the resistor that carries the part of a required sink current not drawn by the LED,
 * along with that resistor's power rating. Choosing a color swaps the image, clears the supply,
 * sink-current and result fields, and presets the LED current to 25 mA. It then calls check_inputs
 * to attach the clear and calculate handlers. When tapped, calculate subtracts the LED current
 * from the sink current and divides the applied voltage by the remainder. Five info buttons each
 * open a fixed explanatory dialog.
 */
package com.mirevia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own spinner listener. The calculate and clear buttons get handlers only once
 * onItemSelected runs and calls check_inputs.
 */
public class Sink extends Activity implements AdapterView.OnItemSelectedListener {
	@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The layout must be set before any findViewById call below, or those lookups return null.
	setContentView(R.layout.led_parralel);
	 // Look up the AdView as a resource and load a request.
    AdView adView = (AdView) this.findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
	
    
    Spinner spinner = (Spinner) findViewById(R.id.spinner1);
	// The listener is attached before the adapter. All field presets and button wiring depend on
	// this listener being called.
	spinner.setOnItemSelectedListener(this);

	 // Spinner Drop down elements
    List<String> led_color = new ArrayList<String>();
    // The entry order fixes the positions 0, 1 and 2 that onItemSelected switches on. Reordering
    // them changes which image each color shows.
    led_color.add("Red");
    led_color.add("Green");
    led_color.add("Yellow");
 
    // Creating adapter for spinner
    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, led_color);
 
    // Drop down layout style - list view with radio button
    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 
    // attaching data adapter to spinner
    spinner.setAdapter(dataAdapter);
}
@Override
public void onItemSelected(AdapterView<?> parent, View view, int position,
		long id) {
	ImageView image = (ImageView) findViewById(R.id.imageView1);
	
	// These IDs match check_inputs. EditText02 is the LED current in mA, EditText05 the sink
	// current in mA, EditText01 the applied voltage, and EditText03 and EditText04 the resistor
	// and power results.
	EditText Iapp = (EditText) findViewById(R.id.EditText02);
	EditText Isink = (EditText) findViewById(R.id.EditText05);
	EditText Vapp = (EditText) findViewById(R.id.EditText01);
	EditText pwr = (EditText) findViewById(R.id.EditText04);
    EditText res = (EditText) findViewById(R.id.EditText03);
    
	// Every case empties the sink current and presets 25 mA for the LED, so the user must type a
	// sink current before calculate will run. Only the image differs between cases.
	switch (position)
	{
		case 0:
			image.setBackgroundResource(R.drawable.red_sink);
			Vapp.setText("");
			res.setText("");
			pwr.setText("");
			Iapp.setText("25");
			Isink.setText("");
			check_inputs();
			break;
		case 1:
			image.setBackgroundResource(R.drawable.green_sink);
			Vapp.setText("");
			res.setText("");
			pwr.setText("");
			Iapp.setText("25");
			Isink.setText("");
			check_inputs();
			break;
		case 2:
			image.setBackgroundResource(R.drawable.yellow_sink);
			Vapp.setText("");
			res.setText("");
			pwr.setText("");
			
			// The order relative to the presets does not matter. check_inputs only installs
			// listeners, and the fields are read when calculate is tapped.
			check_inputs();
			Iapp.setText("25");
			Isink.setText("");
			
		break;	
	}
	
	// These info listeners are set again on every selection. Each call replaces the button's
	// previous listener, so a tap still opens a single dialog.
	Button btn1 = (Button) findViewById(R.id.imageButton1);
	btn1.setOnClickListener(new View.OnClickListener() {
		public void onClick(View arg0) {
			AlertDialog alertDialog = new AlertDialog.Builder(
					Sink.this).create();
 
		// Setting Dialog Title
		alertDialog.setTitle("Applied voltage");
 
		// Setting Dialog Message
		alertDialog.setMessage("This is the voltage you will apply to your circuit.   ");
 
		// Setting Icon to Dialog
		alertDialog.setIcon(R.drawable.info2);
 
		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			// Empty handler: the OK button only dismisses the dialog.
			public void onClick(DialogInterface dialog, int which) {
 
			}
		});
 
		// Showing Alert Message
		alertDialog.show();
		}
	});
	Button btn2 = (Button) findViewById(R.id.imageButton2);
	btn2.setOnClickListener(new View.OnClickListener() {
		public void onClick(View arg0) {
			AlertDialog alertDialog = new AlertDialog.Builder(
					Sink.this).create();
 
		// Setting Dialog Title
		alertDialog.setTitle("LED current");
 
		// Setting Dialog Message
		alertDialog.setMessage("This is the current rating for the selected LED color.   ");
 
		// Setting Icon to Dialog
		alertDialog.setIcon(R.drawable.info2);
 
		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
 
			}
		});
 
		// Showing Alert Message
		alertDialog.show();
		}
	});
	Button btn3 = (Button) findViewById(R.id.Button03);
	btn3.setOnClickListener(new View.OnClickListener() {
		public void onClick(View arg0) {
			AlertDialog alertDialog = new AlertDialog.Builder(
					Sink.this).create();
 
		// Setting Dialog Title
		alertDialog.setTitle("V_LED");
 
		// Setting Dialog Message
		alertDialog.setMessage("This is the current you will need to sink.   ");
 
		// Setting Icon to Dialog
		alertDialog.setIcon(R.drawable.info2);
 
		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
 
			}
		});
 
		// Showing Alert Message
		alertDialog.show();
		}
	});
	Button btn4 = (Button) findViewById(R.id.Button01);
	btn4.setOnClickListener(new View.OnClickListener() {
		public void onClick(View arg0) {
			AlertDialog alertDialog = new AlertDialog.Builder(
					Sink.this).create();
 
		// Setting Dialog Title
		alertDialog.setTitle("Resistor value");
 
		// Setting Dialog Message
		alertDialog.setMessage("This is the value of the resistor." +
				"Select the next  higher value commercially available.   ");
 
		// Setting Icon to Dialog
		alertDialog.setIcon(R.drawable.info2);
 
		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
 
			}
		});
 
		// Showing Alert Message
		alertDialog.show();
		}
	});
	Button btn5 = (Button) findViewById(R.id.Button02);
	btn5.setOnClickListener(new View.OnClickListener() {
		public void onClick(View arg0) {
			AlertDialog alertDialog = new AlertDialog.Builder(
					Sink.this).create();
 
		// Setting Dialog Title
		alertDialog.setTitle("Wattage");
 
		// Setting Dialog Message
		alertDialog.setMessage("This is the power rating of the resistor." +
				"Select the next higher value  available.    ");
 
		// Setting Icon to Dialog
		alertDialog.setIcon(R.drawable.info2);
 
		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
 
			}
		});
 
		// Showing Alert Message
		alertDialog.show();
		}
	});
}
	/**
	 * Nothing is reset, so the fields keep their last values.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	/**
	 * Called from each spinner case, which replaces the clear and calculate listeners on every
	 * selection instead of stacking them.
	 */
	private void check_inputs()
	{
		Button clr = (Button) findViewById(R.id.Button04);
    	final EditText v_app = (EditText) findViewById(R.id.EditText01);
    	final EditText res_val = (EditText) findViewById(R.id.EditText03);
    	final EditText pwr_rtg = (EditText) findViewById(R.id.EditText04);
    	// Clear empties the applied voltage and both results. It keeps the LED current preset and
    	// whatever sink current was typed.
    	clr.setOnClickListener(new View.OnClickListener(){ 
    		public void onClick(View v){  
    			 v_app.setText("");
    			 res_val.setText("");
    			 pwr_rtg.setText("");
    			
    		}
    	});

		Button calc = (Button) findViewById(R.id.button1);
    	calc.setOnClickListener(new View.OnClickListener(){ 
    		public void onClick(View v){  
    			
    			EditText Iapp = (EditText) findViewById(R.id.EditText02);
    			EditText Vapp = (EditText) findViewById(R.id.EditText01);
    			EditText Isink = (EditText) findViewById(R.id.EditText05);



    			// Applied voltage and sink current must both be filled in; any field that is not a
    			// number stops the calculation with a warning.
    			if (Vapp.getText().toString().equals("") || Isink.getText().toString().equals("") )
				{
    				// Only blanks in the applied voltage and sink current are caught here. A blank
    				// LED current reaches parseFloat and fails into the catch below.
    				Toast.makeText(Sink.this, "Please input a value for the applied voltage and sink current", Toast.LENGTH_LONG).show();
				}
				else
				{
	    			float Vapplied, I_sink, LED_amps;
	    			try {
	    				Vapplied = Float.parseFloat(Vapp.getText().toString());
	    				I_sink = Float.parseFloat(Isink.getText().toString());
	    				// Float.parseFloat throws NumberFormatException on empty or non-numeric
	    				// text, so any unusable field ends the calculation after one warning.
	    				LED_amps = Float.parseFloat(Iapp.getText().toString());
	    			} catch (NumberFormatException e) {
	    				Toast.makeText(Sink.this, "Please input a number for each voltage and current", Toast.LENGTH_LONG).show();
	    				return;
	    			}
	    			
	   
	    			// determine the current the resistor needs to pull 
	    			
	    			double current_resistor = (I_sink - LED_amps);
	    			// A remaining current of zero or less is rejected. Zero would divide by zero
	    			// in the resistor formula, and a negative value would give a negative
	    			// resistance. For example, a 20 mA sink with the 25 mA preset leaves -5 and
	    			// stops here, leaving earlier results unchanged.
	    			if (current_resistor <= 0)
	    			{
	    				Toast.makeText(Sink.this, "The sink current must be greater than the LED current", Toast.LENGTH_LONG).show();
	    				return;
	    			}
	  
	    			
	    			// calculate the resistor.
	    			double resistor_value = (Vapplied)/((0.001)*(current_resistor)) ;
	    			
	    			
	    			// round to two decimal places
	    			
	    			String resistance = formatd(resistor_value);
					// Resistance is R = Vapp / (remaining mA * 0.001). For example, 5 V, a 45 mA
					// sink and a 25 mA LED leave 20 mA, so 5 / 0.02 is shown as "250.00". The full
					// applied voltage is used, with no LED voltage subtracted.
					EditText resultresistance = (EditText) findViewById(R.id.EditText03);
					resultresistance.setText(resistance);
					
	    			// calculate resistor power
	    			
	    			double resistor_power = (Vapplied) * (current_resistor) * 0.001;
	    
	    			// Power is the applied voltage times the resistor's current, converted from
	    			// mA. The same inputs give 5 * 20 * 0.001, shown as "0.10".
	    			String power = formatd(resistor_power);
					EditText resultpower = (EditText) findViewById(R.id.EditText04);
					resultpower.setText(power);
    			}
    		}
    		// Builds a new two-decimal DecimalFormat per call, with its default half-even rounding
    		// and the default locale's decimal separator. It is declared inside the anonymous
    		// listener, so only the calculate handler can reach it.
    		public String formatd(double value)
        	{
        		DecimalFormat myFormat = new DecimalFormat("0.00");
        		return myFormat.format(value);
        	}
 
    	});   
	}
}
