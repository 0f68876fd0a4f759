/*
 * Abstract data-binding base for an in-call screen. It holds nineteen final view fields:
 * call-control icons and their labels, an end-call Button, a Chronometer timer, an avatar, and
 * caller name, number and dialing-status texts inside a LinearLayout. A subclass supplies the
 * views through the protected constructor, which passes the binding component and root up to
 * ViewDataBinding and then stores each view in its field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InCallBaseBinding extends ViewDataBinding {
  
  public final ImageView addCallIcon;
  
  public final Button endCallButton;
  
  public final ImageView addNotesIcon;
  
  public final ImageView bluetoothIcon;
  
  public final ImageView speakerIcon;
  
  public final TextView txtAddCall;
  
  public final ImageView keypadIcon;
  
  public final ImageView muteIcon;
  
  /**
   * A Chronometer, so elapsed call time comes from the widget's own base and tick handling rather
   * than from text set on a TextView.
   */
  public final Chronometer callTimer;
  
  public final ImageView avatarImage;
  
  public final TextView txtBlue;
  
  public final TextView txtKeypad;
  
  /**
   * Container of the caller-information views; callerNameText, numberText and dialingText are
   * still referenced directly rather than through this layout.
   */
  public final LinearLayout callInfoLayout;
  
  public final TextView callerNameText;
  
  public final TextView dialingText;
  
  public final TextView txtMute;
  
  public final TextView numberText;
  
  public final TextView txtNotes;
  
  public final TextView txtSpeaker;
  
  /**
   * The parameter order differs from the field order, for example addNotesIcon comes second and
   * endCallButton fourth. Subclasses must pass views in parameter order, since same-typed
   * arguments swapped by mistake still compile.
   */
  protected InCallBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCallIcon, ImageView addNotesIcon, ImageView bluetoothIcon, Button endCallButton,
      ImageView speakerIcon, Chronometer callTimer, ImageView keypadIcon,
      LinearLayout callInfoLayout, ImageView muteIcon, ImageView avatarImage,
      TextView txtAddCall, TextView txtBlue, TextView txtKeypad, TextView callerNameText,
      TextView dialingText, TextView txtMute, TextView numberText, TextView txtNotes,
      TextView txtSpeaker) {
    // ViewDataBinding receives the root and the number of observed local fields before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCallIcon = addCallIcon;
    this.endCallButton = endCallButton;
    this.addNotesIcon = addNotesIcon;
    this.bluetoothIcon = bluetoothIcon;
    this.speakerIcon = speakerIcon;
    this.txtAddCall = txtAddCall;
    this.keypadIcon = keypadIcon;
    this.muteIcon = muteIcon;
    this.callTimer = callTimer;
    this.avatarImage = avatarImage;
    this.txtBlue = txtBlue;
    this.txtKeypad = txtKeypad;
    this.callInfoLayout = callInfoLayout;
    this.callerNameText = callerNameText;
    this.dialingText = dialingText;
    this.txtMute = txtMute;
    this.numberText = numberText;
    this.txtNotes = txtNotes;
    this.txtSpeaker = txtSpeaker;
  }
}
