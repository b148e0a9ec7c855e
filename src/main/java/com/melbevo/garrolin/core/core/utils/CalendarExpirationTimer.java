/*
 * Countdown view showing the time left until an epoch as two value/unit pairs, each value split
 * across two digit slots. setExpirationTimeEpoch stores the target and posts message 1 to an inner
 * Handler. Each time that message is handled, the view recomputes both pairs through
 * CountdownTimeUtils and redraws. It then reposts after one second when the smaller unit is
 * seconds, or after one minute when it is minutes. Attaching restarts the loop if a target exists,
 * and detaching removes any pending tick.
 */
package com.melbevo.garrolin.core.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrolin.scratch.lib.R;

public class CalendarExpirationTimer extends ConstraintLayout {

	/**
	 * Delays are in milliseconds, so oneMinute is 60 * 1000 = 60000.
	 */
	private static final int oneSecond = 1000;
	private static final int oneMinute = 60 * oneSecond;
	private static final String seconds = "Seconds";
	private static final String minutes = "Minutes";
	private static final String hours = "Hours";
	private static final String days = "Days";
	private static final String weeks = "Weeks";
	/**
	 * The last computed pair, overwritten on every tick; the handler reads secondUnit to choose
	 * the next delay.
	 */
	String firstUnit;
	String secondUnit;
	int firstValue;
	int secondValue;
	private TimeoutHandler mTimeoutHandler;
	private Long expirationTimeEpoch;
	private TextView unit1TextView;
	private TextView unit2TextView;
	// need set 4 digits
	private TextView firstValueFirstDigit;
	private TextView firstValueSecondDigit;
	private TextView secondValueFirstDigit;
	private TextView secondValueSecondDigit;


	public CalendarExpirationTimer(Context context) {
		super(context);
		init();
	}

	public CalendarExpirationTimer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CalendarExpirationTimer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.calendar_expiration_view, this);

		//GET A LOOPING REFERENCE GOING
		mTimeoutHandler = new TimeoutHandler();
	}

	/**
	 * The six view lookups are repeated on every tick before the redraw.
	 */
	private void calculateTheFirstAndSecondValuesAndUnits(long epochTimeItExpires) {
		//CONNECT THE VALUES TO THE TIMER LOOP
		firstValueFirstDigit = (TextView) findViewById(R.id.first_value_first_digit);
		firstValueSecondDigit = (TextView) findViewById(R.id.first_value_second_digit);
		secondValueFirstDigit = (TextView) findViewById(R.id.second_value_first_digit);
		secondValueSecondDigit = (TextView) findViewById(R.id.second_value_second_digit);
		unit1TextView = (TextView) findViewById(R.id.calendar_units_1);
		unit2TextView = (TextView) findViewById(R.id.calendar_units_2);

		// The unit labels are passed in as display strings, with "Years" as the largest, and the
		// returned types are shown as given.
		CountdownTimeUtils.CountdownTime countdownTime = CountdownTimeUtils.calculateCountdownTime(epochTimeItExpires, seconds, minutes, hours, days, weeks, "Years");

		// The computed values are narrowed to int before being shown.
		firstValue = (int) countdownTime.value1;
		firstUnit = countdownTime.type1;

		secondValue = (int) countdownTime.value2;
		secondUnit = countdownTime.type2;

		setTheUnitTextViewsToTheirProperValues(firstUnit, secondUnit);
		putValuesIntoDigitSlots(firstValueFirstDigit, firstValueSecondDigit, firstValue);
		putValuesIntoDigitSlots(secondValueFirstDigit, secondValueSecondDigit, secondValue);
	}

	/**
	 * Only a two-character value is split. Any other length shows "0" and the first character: 7
	 * gives "0","7", 42 gives "4","2", and 123 gives "0","1".
	 */
	private static void putValuesIntoDigitSlots(TextView digit1, TextView digit2, int val) {
		String value = String.valueOf(val);
		if (value.length() == 2) {
			digit1.setText("" + value.charAt(0));
			digit2.setText("" + value.charAt(1));
		} else {
			digit1.setText("0");
			digit2.setText("" + value.charAt(0));
		}
	}

	private void setTheUnitTextViewsToTheirProperValues(String one, String two) {
		unit1TextView.setText(one);
		unit2TextView.setText(two);
	}

	/**
	 * Call this when you want to start the timer to update how much time is left on the clock
	 * until the expiration time
	 * @param epochTimeItExpires expiration time as epoch
	 */
	public void setExpirationTimeEpoch(long epochTimeItExpires) {
		expirationTimeEpoch = epochTimeItExpires;
		// Pending ticks are removed first, so repeated calls keep only one loop running.
		mTimeoutHandler.removeMessages(1);
		// A zero delay still queues the work, so the first redraw runs on the handler's looper and
		// not inside this call.
		mTimeoutHandler.sendEmptyMessageDelayed(1, 0);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// expirationTimeEpoch is a Long that stays null until it is first set, so attaching with
		// no target starts nothing.
		if (expirationTimeEpoch != null) {
			mTimeoutHandler.removeMessages(1);
			mTimeoutHandler.sendEmptyMessageDelayed(1, 0);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Pending ticks are removed before super runs, so no redraw runs once the view leaves the
		// window.
		mTimeoutHandler.removeMessages(1);
		super.onDetachedFromWindow();
	}

	private class TimeoutHandler extends Handler {

		/**
		 * The no-argument Handler constructor binds to the Looper of the thread that constructs
		 * the view.
		 */
		TimeoutHandler() {
		}

		@Override
		public void handleMessage(final Message msg) {

			if (msg.what == 1) {
				calculateTheFirstAndSecondValuesAndUnits(expirationTimeEpoch);
				// A null secondUnit posts nothing, which ends the loop.
				if (secondUnit == null) {

				} else if (secondUnit.equals(seconds)) {
					//FIRE IT EVERY SECOND
					secondValue = secondValue - 1;
					// The next tick is posted one second later, so a seconds display refreshes
					// each second.
					this.sendEmptyMessageDelayed(1, oneSecond);
				} else if(secondUnit.equals(minutes)) {
					//FIRE IT EVERY MINUTE
					secondValue = secondValue - 1;
					// The next tick is posted one minute later, while any other unit posts
					// nothing, so its display stays fixed until a new target is set or the view is
					// reattached.
					this.sendEmptyMessageDelayed(1, oneMinute);
				} else {
					//TODO: THE HOURS, DAYS, WEEKS WILL NOT FIRE
				}
			}
		}
	}
}
