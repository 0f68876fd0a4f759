/*
 * Abstract binding that stores the views a concrete subclass finds in the layout, so a call screen
 * reads them as typed, final fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding the view references for the WhatsApp-style call layout. Each field is set once in the
 * constructor.
 */
public abstract class ActivityWhatsAppCallBinding extends ViewDataBinding {
  /**
   * WhatsAppCallBinding fills this from end_icon.
   */
  @NonNull
  public final ImageView callerImage;

  /**
   * Holds first_button in WhatsAppCallBinding; the call test answers by swiping up on it.
   */
  @NonNull
  public final Button answerButton;

  /**
   * Holds fifth_button; clicking it while ringing declines the call.
   */
  @NonNull
  public final Button declineButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button seventhButton;

  /**
   * Holds sixth_button, which turns activated when clicked.
   */
  @NonNull
  public final Button speakerButton;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final Button thirdButton;

  /**
   * Holds root_layout in WhatsAppCallBinding.
   */
  @NonNull
  public final ConstraintLayout inCallLayout;

  /**
   * Holds second_button, whose click ends an answered call.
   */
  @NonNull
  public final Button endCallButton;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView textMiddle;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final Chronometer timer;

  /**
   * Subclasses must pass views in this parameter order, which differs from the field order. There
   * are seven Buttons and five TextViews, so a swapped pair of the same type still compiles but
   * binds the wrong view.
   */
  protected ActivityWhatsAppCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView callerImage, Button answerButton, Button declineButton, Button fourthButton,
      Button seventhButton, Button speakerButton, Button endCallButton, Button thirdButton,
      ImageView topIcon, TextView textLabel, Chronometer timer, ConstraintLayout inCallLayout,
      TextView textFooter, TextView textMiddle, TextView textBottom, TextView textTop) {
    // WhatsAppCallBinding passes 0 for _localFieldCount, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.callerImage = callerImage;
    this.answerButton = answerButton;
    this.declineButton = declineButton;
    this.fourthButton = fourthButton;
    this.seventhButton = seventhButton;
    this.speakerButton = speakerButton;
    this.textLabel = textLabel;
    this.thirdButton = thirdButton;
    this.inCallLayout = inCallLayout;
    this.endCallButton = endCallButton;
    this.topIcon = topIcon;
    this.textFooter = textFooter;
    this.textMiddle = textMiddle;
    this.textBottom = textBottom;
    this.textTop = textTop;
    this.timer = timer;
  }
}
