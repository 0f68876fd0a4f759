/*
 * Dialog fragment that shows a time picker and reports the picked hour and minute through its host
 * activity.
 */
package belsanix;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Time picker opened on the current time. The picked time goes to the host activity, which must
 * implement TimePickerDialog.OnTimeSetListener.
 */
public class TimePickerFragment extends DialogFragment {

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Calendar now = Calendar.getInstance();
    // The cast throws ClassCastException when the activity lacks the listener. The clock style
    // follows the device's 24-hour setting.
    return new TimePickerDialog(requireActivity(), (TimePickerDialog.OnTimeSetListener) requireActivity(),
        now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireActivity()));
  }
}
