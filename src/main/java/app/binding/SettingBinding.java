/*
 * View-binding holder for the activity_setting layout, rooted at a ConstraintLayout. bind checks
 * fifteen required children in a fixed order, each found among rootView's descendants and typed by
 * the variable it is assigned to. It stops at the first missing one with a NullPointerException
 * carrying that id's resource name, and builds the holder when all are present. The inflate
 * overloads only inflate the layout, optionally attach it, and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.fakecallbycelebritieswithvoicerecording.R;
import com.example.fakecallbycelebritieswithvoicerecording.AdaptiveBannerView;
import com.lw.internalmarkiting.ui.view.NativeAdMediaView;

public final class SettingBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AdaptiveBannerView bannerAd;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final CheckBox checkboxBusy;

  @NonNull
  public final Guideline horiGuideline1;

  @NonNull
  public final Guideline horiGuideline2;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final NativeAdMediaView nativeSetting;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final ScrollView scrollViewSetting;

  @NonNull
  public final SwitchCompat switchPower;

  @NonNull
  public final SwitchCompat switchShake;

  @NonNull
  public final SwitchCompat switchVibrate;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAudioSetting;

  /**
   * Only bind calls this, with all fifteen views found, so every field is non-null.
   */
  private SettingBinding(@NonNull ConstraintLayout root, @NonNull AdaptiveBannerView bannerAd,
      @NonNull Button btnSelect, @NonNull CheckBox checkboxBusy, @NonNull Guideline horiGuideline1,
      @NonNull Guideline horiGuideline2, @NonNull ConstraintLayout layoutMiddle,
      @NonNull NativeAdMediaView nativeSetting, @NonNull RelativeLayout rel,
      @NonNull ScrollView scrollViewSetting, @NonNull SwitchCompat switchPower,
      @NonNull SwitchCompat switchShake, @NonNull SwitchCompat switchVibrate,
      @NonNull TextView textView3, @NonNull Toolbar toolbar, @NonNull TextView txtAudioSetting) {
    this.root = root;
    this.bannerAd = bannerAd;
    this.btnSelect = btnSelect;
    this.checkboxBusy = checkboxBusy;
    this.horiGuideline1 = horiGuideline1;
    this.horiGuideline2 = horiGuideline2;
    this.layoutMiddle = layoutMiddle;
    this.nativeSetting = nativeSetting;
    this.rel = rel;
    this.scrollViewSetting = scrollViewSetting;
    this.switchPower = switchPower;
    this.switchShake = switchShake;
    this.switchVibrate = switchVibrate;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.txtAudioSetting = txtAudioSetting;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout params
    // without adding it. attachToParent decides below, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Target of every failed lookup; leaving this block by break means id names a view that was
    // not found.
    missingId: {
      id = R.id.bannerAd;
      // bannerAd is checked first, so when several views are missing, bannerAd is the one
      // reported.
      AdaptiveBannerView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.checkbox_busy;
      CheckBox checkboxBusy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBusy == null) {
        break missingId;
      }

      id = R.id.hori_gl1;
      Guideline horiGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horiGuideline1 == null) {
        break missingId;
      }

      id = R.id.hori_gl2;
      Guideline horiGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (horiGuideline2 == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      ConstraintLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.native_setting;
      NativeAdMediaView nativeSetting = ViewBindings.findChildViewById(rootView, id);
      if (nativeSetting == null) {
        break missingId;
      }

      // R.id.rel is one app-wide id value that other layouts' bindings also use; only its presence
      // under this root matters here.
      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.scrollViewSetting;
      ScrollView scrollViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSetting == null) {
        break missingId;
      }

      id = R.id.switch_power;
      // If the view with this id is not a SwitchCompat, the assignment throws ClassCastException
      // instead of reaching the missing-id path.
      SwitchCompat switchPower = ViewBindings.findChildViewById(rootView, id);
      if (switchPower == null) {
        break missingId;
      }

      id = R.id.switch_shake;
      SwitchCompat switchShake = ViewBindings.findChildViewById(rootView, id);
      if (switchShake == null) {
        break missingId;
      }

      id = R.id.switch_vibrate;
      SwitchCompat switchVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchVibrate == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_audio_setting;
      TextView txtAudioSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioSetting == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById never returns rootView
      // itself.
      return new SettingBinding((ConstraintLayout) rootView, bannerAd, btnSelect, checkboxBusy,
          horiGuideline1, horiGuideline2, layoutMiddle, nativeSetting, rel, scrollViewSetting,
          switchPower, switchShake, switchVibrate, textView3, toolbar, txtAudioSetting);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
