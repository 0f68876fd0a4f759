/*
 * Declares the view fields of a data-binding class for a dial-pad screen: twelve key Buttons,
 * backspace and dial ImageButtons, four contact rows, each with an image, call icon, name and
 * number, a number display, a guideline and a banner. Being abstract, it creates no views itself.
 * A subclass looks the views up and passes them into the protected constructor, which stores each
 * one in its same-named final field and hands the root and binding component on to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.example.fakecallbycelebritieswithvoicerecording.AdaptiveBannerView;

public abstract class DialpadBaseBinding extends ViewDataBinding {
  
  /**
   * Key views go by digit. Which layout view lands in each field is decided by the subclass;
   * DialpadBinding, for example, passes the view with id b0 into digit0Button.
   */
  public final Button digit0Button;
  
  public final Button digit1Button;
  
  public final Button digit2Button;
  
  public final Button digit3Button;
  
  public final Button digit4Button;
  
  public final Button digit5Button;
  
  public final Button digit6Button;
  
  public final Button digit7Button;
  
  public final Button digit8Button;
  
  public final Button digit9Button;
  
  public final Button hashButton;
  
  public final Button starButton;
  
  /**
   * The backspace and dial controls are ImageButtons, so they cannot be confused at compile time
   * with the twelve Button keys.
   */
  public final ImageButton backspaceButton;
  
  public final ImageButton dialButton;
  
  /**
   * The four call icons are ImageViews; only the subclass's mapping ties each one to a contact
   * row.
   */
  public final ImageView pizzaCallIcon;
  
  public final ImageView policeCallIcon;
  
  public final ImageView santaCallIcon;
  
  public final ImageView wifeCallIcon;
  
  /**
   * Banner view of the project's own AdaptiveBannerView type, stored as-is alongside the dial-pad
   * views.
   */
  public final AdaptiveBannerView dialBanner;
  
  public final Guideline guideline;
  
  public final ImageView santaImage;
  
  public final ImageView wifeImage;
  
  public final ImageView pizzaImage;
  
  public final ImageView policeImage;
  
  /**
   * Row containers for the four contacts, each a ConstraintLayout; their image, name and number
   * views are held in separate fields rather than reached through the container.
   */
  public final ConstraintLayout layoutPizza;
  
  public final ConstraintLayout layoutPolice;
  
  public final ConstraintLayout layoutSanta;
  
  public final ConstraintLayout layoutWife;
  
  public final TextView pizzaName;
  
  public final TextView pizzaPhoneNo;
  
  public final TextView policeName;
  
  public final TextView policePhoneNo;
  
  public final TextView santaName;
  
  public final TextView santaPhoneNo;
  
  /**
   * The only TextView here that is not part of a contact row.
   */
  public final TextView textPhoneNo;
  
  public final TextView wifeName;
  
  public final TextView wifePhoneNo;
  
  /**
   * Parameters follow the field order exactly, and many of them share a type. A subclass that
   * swaps two Button or TextView arguments still compiles but wires the wrong view into a field.
   */
  protected DialpadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button digit0Button, Button digit1Button, Button digit2Button, Button digit3Button,
      Button digit4Button, Button digit5Button, Button digit6Button, Button digit7Button,
      Button digit8Button, Button digit9Button, Button hashButton, Button starButton,
      ImageButton backspaceButton, ImageButton dialButton, ImageView pizzaCallIcon,
      ImageView policeCallIcon, ImageView santaCallIcon, ImageView wifeCallIcon,
      AdaptiveBannerView dialBanner, Guideline guideline, ImageView santaImage, ImageView wifeImage,
      ImageView pizzaImage, ImageView policeImage, ConstraintLayout layoutPizza,
      ConstraintLayout layoutPolice, ConstraintLayout layoutSanta, ConstraintLayout layoutWife,
      TextView pizzaName, TextView pizzaPhoneNo, TextView policeName, TextView policePhoneNo,
      TextView santaName, TextView santaPhoneNo, TextView textPhoneNo, TextView wifeName,
      TextView wifePhoneNo) {
    // Hands the binding component, the root and the count of observed local fields to
    // ViewDataBinding before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.digit0Button = digit0Button;
    this.digit1Button = digit1Button;
    this.digit2Button = digit2Button;
    this.digit3Button = digit3Button;
    this.digit4Button = digit4Button;
    this.digit5Button = digit5Button;
    this.digit6Button = digit6Button;
    this.digit7Button = digit7Button;
    this.digit8Button = digit8Button;
    this.digit9Button = digit9Button;
    this.hashButton = hashButton;
    this.starButton = starButton;
    this.backspaceButton = backspaceButton;
    this.dialButton = dialButton;
    this.pizzaCallIcon = pizzaCallIcon;
    this.policeCallIcon = policeCallIcon;
    this.santaCallIcon = santaCallIcon;
    this.wifeCallIcon = wifeCallIcon;
    this.dialBanner = dialBanner;
    this.guideline = guideline;
    this.santaImage = santaImage;
    this.wifeImage = wifeImage;
    this.pizzaImage = pizzaImage;
    this.policeImage = policeImage;
    this.layoutPizza = layoutPizza;
    this.layoutPolice = layoutPolice;
    this.layoutSanta = layoutSanta;
    this.layoutWife = layoutWife;
    this.pizzaName = pizzaName;
    this.pizzaPhoneNo = pizzaPhoneNo;
    this.policeName = policeName;
    this.policePhoneNo = policePhoneNo;
    this.santaName = santaName;
    this.santaPhoneNo = santaPhoneNo;
    this.textPhoneNo = textPhoneNo;
    this.wifeName = wifeName;
    this.wifePhoneNo = wifePhoneNo;
  }
}
