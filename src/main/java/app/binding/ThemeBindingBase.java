/*
 * Abstract data-binding base that holds the theme layout's views as public final fields and
 * forwards the binding component, root view and local field count to ViewDataBinding. A subclass
 * such as ThemeBinding looks the views up and passes them to this constructor. ViewDataBinding's
 * abstract binding methods are left for that subclass to implement.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constrainBottom;

  @NonNull
  public final Guideline horGuideline1;

  @NonNull
  public final Guideline horGuideline2;

  @NonNull
  public final Guideline horGuideline3;

  @NonNull
  public final RadioButton rdTheme1;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RadioButton theme2;

  @NonNull
  public final RadioButton theme4;

  @NonNull
  public final RadioButton theme3;

  @NonNull
  public final RadioButton theme5;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fields are assigned by name, so the parameter order (theme2, theme3, theme4, theme5) can
   * differ from the field declaration order (theme2, theme4, theme3, theme5). Subclasses must pass
   * views in parameter order.
   */
  protected ThemeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constrainBottom, Guideline horGuideline1, Guideline horGuideline2,
      Guideline horGuideline3, RadioButton rdTheme1, RelativeLayout rel, RelativeLayout relativeLayout,
      RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
      RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RadioButton theme2,
      RadioButton theme3, RadioButton theme4, RadioButton theme5, Toolbar toolbar) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks; ThemeBinding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainBottom = constrainBottom;
    this.horGuideline1 = horGuideline1;
    this.horGuideline2 = horGuideline2;
    this.horGuideline3 = horGuideline3;
    this.rdTheme1 = rdTheme1;
    this.rel = rel;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.theme2 = theme2;
    this.theme3 = theme3;
    this.theme4 = theme4;
    this.theme5 = theme5;
    this.toolbar = toolbar;
  }
}
