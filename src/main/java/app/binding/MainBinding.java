/*
 * View-binding holder for the activity_main layout, whose root is a DrawerLayout. inflate inflates
 * the layout and hands the root to bind. bind finds each required child by id and throws a
 * NullPointerException naming the first id it cannot find. When every lookup succeeds, the views
 * go to the private constructor and are exposed as public final fields, and getRoot returns the
 * same DrawerLayout that drawerLayout holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.example.fakecallbycelebritieswithvoicerecording.MyCustomButton;
import com.fakecallbycelebritieswithvoicerecording.R;
import com.google.android.material.navigation.NavigationView;
import com.lw.internalmarkiting.ui.view.NativeAdView;

public final class MainBinding {
  @NonNull
  private final DrawerLayout root;

  @NonNull
  public final MyCustomButton btnCallLog;

  @NonNull
  public final MyCustomButton btnCallerInfo;

  @NonNull
  public final ImageButton btnDialPad;

  @NonNull
  public final MyCustomButton btnSchedule;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final MyCustomButton btnThemes;

  @NonNull
  public final ConstraintLayout constrainBottom;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Guideline horGuideline1;

  @NonNull
  public final Guideline horGuideline2;

  @NonNull
  public final Guideline horGuideline3;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final Button makeCallNow;

  @NonNull
  public final NativeAdView nativeBottom;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private MainBinding(@NonNull DrawerLayout rootView, @NonNull MyCustomButton btnCallLog,
      @NonNull MyCustomButton btnCallerInfo, @NonNull ImageButton btnDialPad,
      @NonNull MyCustomButton btnSchedule, @NonNull Button btnSetting,
      @NonNull MyCustomButton btnThemes, @NonNull ConstraintLayout constrainBottom,
      @NonNull DrawerLayout drawerLayout, @NonNull Guideline horGuideline1,
      @NonNull Guideline horGuideline2, @NonNull Guideline horGuideline3,
      @NonNull ConstraintLayout layoutButtons, @NonNull TextView mainText,
      @NonNull Button makeCallNow, @NonNull NativeAdView nativeBottom,
      @NonNull NavigationView navView, @NonNull RelativeLayout relativeLayout,
      @NonNull ScrollView scrollView, @NonNull TextView textTimer, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.btnCallLog = btnCallLog;
    this.btnCallerInfo = btnCallerInfo;
    this.btnDialPad = btnDialPad;
    this.btnSchedule = btnSchedule;
    this.btnSetting = btnSetting;
    this.btnThemes = btnThemes;
    this.constrainBottom = constrainBottom;
    this.drawerLayout = drawerLayout;
    this.horGuideline1 = horGuideline1;
    this.horGuideline2 = horGuideline2;
    this.horGuideline3 = horGuideline3;
    this.layoutButtons = layoutButtons;
    this.mainText = mainText;
    this.makeCallNow = makeCallNow;
    this.nativeBottom = nativeBottom;
    this.navView = navView;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.textTimer = textTimer;
    this.toolbar = toolbar;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are computed, and the view is added below
    // only when requested. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, and checking stops there, so later ids are never
    // examined. Reaching the return means all 19 child lookups succeeded.
    missingId: {
      id = R.id.btn_callLog;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is assigned to the declared type, so a view of another class fails with
      // ClassCastException instead of taking the missing-id path.
      MyCustomButton btnCallLog = ViewBindings.findChildViewById(rootView, id);
      if (btnCallLog == null) {
        break missingId;
      }

      id = R.id.btn_caller_info;
      MyCustomButton btnCallerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCallerInfo == null) {
        break missingId;
      }

      id = R.id.btn_dial_pad;
      ImageButton btnDialPad = ViewBindings.findChildViewById(rootView, id);
      if (btnDialPad == null) {
        break missingId;
      }

      id = R.id.btn_schedule;
      MyCustomButton btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_themes;
      MyCustomButton btnThemes = ViewBindings.findChildViewById(rootView, id);
      if (btnThemes == null) {
        break missingId;
      }

      id = R.id.constrain_bottom;
      ConstraintLayout constrainBottom = ViewBindings.findChildViewById(rootView, id);
      if (constrainBottom == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which skips rootView, so it is cast
      // directly. A root that is not a DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.hor_gl1;
      Guideline horGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horGuideline1 == null) {
        break missingId;
      }

      id = R.id.hor_gl2;
      Guideline horGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (horGuideline2 == null) {
        break missingId;
      }

      id = R.id.hor_gl3;
      Guideline horGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (horGuideline3 == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.make_call_now;
      Button makeCallNow = ViewBindings.findChildViewById(rootView, id);
      if (makeCallNow == null) {
        break missingId;
      }

      id = R.id.native_bottom;
      NativeAdView nativeBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeBottom == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast root is passed twice: once as the holder's root and once as the drawerLayout
      // field.
      return new MainBinding(drawerLayout, btnCallLog, btnCallerInfo, btnDialPad,
          btnSchedule, btnSetting, btnThemes, constrainBottom, drawerLayout, horGuideline1,
          horGuideline2, horGuideline3, layoutButtons, mainText, makeCallNow, nativeBottom, navView,
          relativeLayout, scrollView, textTimer, toolbar);
    }
    // Reached only through a break. Example: if btn_dial_pad is absent, the two lookups before it
    // succeed, id holds R.id.btn_dial_pad, and the message ends with that id's full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
