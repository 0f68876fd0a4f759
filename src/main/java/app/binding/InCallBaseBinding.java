package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for the in-call screen. It only holds view references set once in the
 * constructor.
 */
public abstract class InCallBaseBinding extends ViewDataBinding {
  
  public final ImageView keypadIcon;
  
  public final Button endCallButton;
  
  public final ImageView ringIcon;
  
  public final ImageView muteIcon;
  
  public final ImageView speakerIcon;
  
  public final TextView labelText;
  
  public final ImageView recordIcon;
  
  public final ImageView holdIcon;
  
  public final Chronometer callTimer;
  
  public final ImageView avatarImage;
  
  public final TextView nameText;
  
  public final TextView numberText;
  
  public final LinearLayout callInfoLayout;
  
  public final TextView statusText;
  
  public final TextView durationText;
  
  public final TextView subtitleText;
  
  public final TextView extraText;
  
  public final TextView noteText;
  
  public final TextView footerText;
  
  /**
   * The parameter order differs from the field order, for example ringIcon comes second and
   * endCallButton fourth. Subclasses must pass views in parameter order, since same-typed
   * arguments swapped by mistake still compile.
   */
  protected InCallBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView keypadIcon, ImageView ringIcon, ImageView muteIcon, Button endCallButton,
      ImageView speakerIcon, Chronometer callTimer, ImageView recordIcon,
      LinearLayout callInfoLayout, ImageView holdIcon, ImageView avatarImage,
      TextView labelText, TextView nameText, TextView numberText, TextView statusText,
      TextView durationText, TextView subtitleText, TextView extraText, TextView noteText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keypadIcon = keypadIcon;
    this.endCallButton = endCallButton;
    this.ringIcon = ringIcon;
    this.muteIcon = muteIcon;
    this.speakerIcon = speakerIcon;
    this.labelText = labelText;
    this.recordIcon = recordIcon;
    this.holdIcon = holdIcon;
    this.callTimer = callTimer;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.numberText = numberText;
    this.callInfoLayout = callInfoLayout;
    this.statusText = statusText;
    this.durationText = durationText;
    this.subtitleText = subtitleText;
    this.extraText = extraText;
    this.noteText = noteText;
    this.footerText = footerText;
  }
}
